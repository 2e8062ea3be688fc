/*
 * Exposes a component's API and a typed view of its root context. The context's element carries
 * two string attributes: a new configuration name and a selected configuration name. IContextNode
 * builds IContextElement instances only when the requested node info is the delegate's own
 * infoContext object, which lets the typed accessors cast the elements they get back. The two
 * names sit in fixed slots, 0 for the new name and 1 for the selected one.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLControlCenterConfiguration
{

  public  IWDComponent wdGetAPI();

  public IContextNode wdGetContext();

  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    private static final long serialVersionUID = -5214632759147395603L;

    /**
     * Holds infoContext, the node info that the two factory methods below compare against.
     */
    private InternalUWLControlCenterConfiguration gen_delegate;

    /*package*/ IContextNode( final InternalUWLControlCenterConfiguration delegate, final IGCINodeInfo logicalNodeInfo, final Node parent )
    {
      super(logicalNodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode( final IGCINodeInfo logicalNodeInfo, final Node parent, final NodeElement logicalParent )
    {
      // Reference comparison: any node info other than the delegate's infoContext object goes to
      // the superclass.
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, logicalNodeInfo, parent);
      }
      //otherwise
      return super.createNode(logicalNodeInfo, parent, logicalParent);
    }

    protected NodeElement doCreateElement( final IGCINodeInfo logicalNodeInfo, final Object element )
    {
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, logicalNodeInfo);
      }
      //otherwise
      return super.doCreateElement(logicalNodeInfo, element);
    }

    public com.sap.tc.webdynpro.progmodel.api.IWDContext wdGetAPI()
    {
      return this.getContext();
    }

    public IContextElement createContextElement()
    {
      return (IContextElement) this.createElement();
    }

    public IContextElement createAndAddContextElement()
    {
      return (IContextElement) this.createAndAddElement();
    }

    public void bind( final IContextElement element )
    {
      // A null element turns into an empty list instead of a list containing null.
      this.bind((element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

  }

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    private static final long serialVersionUID = -6868884587824859899L;

    private InternalUWLControlCenterConfiguration gen_delegate;

    /**
     * Attribute names in slot order: NEW_CONFIGURATION_NAME is slot 0 and
     * SELECTED_CONFIGURATION_NAME is slot 1 in the accessors below.
     */
    public static final java.lang.String NEW_CONFIGURATION_NAME = "NewConfigurationName";
    public static final java.lang.String SELECTED_CONFIGURATION_NAME = "SelectedConfigurationName";

    /*package*/IContextElement( final InternalUWLControlCenterConfiguration delegate, final IGCINodeInfo logicalNodeInfo )
    {
      super(logicalNodeInfo);
      this.gen_delegate = delegate;
    }

    public java.lang.String getNewConfigurationName()
    {
      // Reads slot 0, the same slot setNewConfigurationName writes; if the attributes are
      // reordered, both indices must change together.
      return this.gciGetString(0);
    }

    public void setNewConfigurationName( java.lang.String newConfigurationName )
    {
      this.gciSetString(0, newConfigurationName);
    }

    public java.lang.String getSelectedConfigurationName()
    {
      // Slot 1, shared with setSelectedConfigurationName.
      return this.gciGetString(1);
    }

    public void setSelectedConfigurationName( java.lang.String selectedConfigurationName )
    {
      this.gciSetString(1, selectedConfigurationName);
    }

  }

}
