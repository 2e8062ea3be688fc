/*
 * Gives the external Cfg interface it extends a typed root context. Its IContextNode creates
 * IContextElement instances, which carry no attribute accessors. Node and element creation test
 * the requested node info by reference against the delegate's infoContext. A match yields the
 * typed classes, and any other info falls back to the superclass. The typed create and current
 * methods cast to IContextElement on the strength of that check.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLControlCenterConfigurationInterfaceCfg
  extends IExternalUWLControlCenterConfigurationInterfaceCfg
{

  public IContextNode wdGetContext();

  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    private static final long serialVersionUID = 1826076023580650136L;

    /**
     * Provides the infoContext object that createNode and doCreateElement compare against.
     */
    private InternalUWLControlCenterConfigurationInterfaceCfg gen_delegate;

    /*package*/ IContextNode( final InternalUWLControlCenterConfigurationInterfaceCfg delegate, final IGCINodeInfo logicalNodeInfo, final Node parent )
    {
      super(logicalNodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode( final IGCINodeInfo logicalNodeInfo, final Node parent, final NodeElement logicalParent )
    {
      // Only this exact node info object produces an IContextNode; an equal but different object
      // goes to the superclass.
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, logicalNodeInfo, parent);
      }
      //otherwise
      return super.createNode(logicalNodeInfo, parent, logicalParent);
    }

    protected NodeElement doCreateElement( final IGCINodeInfo logicalNodeInfo, final Object element )
    {
      if (logicalNodeInfo == gen_delegate.infoContext) {
        // Building root elements as IContextElement is what makes the casts in
        // createContextElement and currentContextElement hold.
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
      // Null is mapped to an empty list, so no null element is bound.
      this.bind((element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

  }

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    private static final long serialVersionUID = 3406258881795367668L;

    /**
     * Receives, through doCreateElement, the same delegate the owning node holds.
     */
    private InternalUWLControlCenterConfigurationInterfaceCfg gen_delegate;

    /*package*/IContextElement( final InternalUWLControlCenterConfigurationInterfaceCfg delegate, final IGCINodeInfo logicalNodeInfo )
    {
      super(logicalNodeInfo);
      this.gen_delegate = delegate;
    }

  }

}
