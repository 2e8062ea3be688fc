/*
 * Adds a typed view of the root context to the external interface it extends. The root
 * IContextNode builds IContextElement instances, which declare no attribute accessors. The node
 * picks its own classes only when the requested node info is the very object the delegate holds as
 * infoContext, and passes any other info to the superclass. The typed create and current methods
 * cast the framework's elements to IContextElement and depend on that routing.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLControlCenterConfigurationInterface
  extends IExternalUWLControlCenterConfigurationInterface
{

  public IContextNode wdGetContext();

  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    private static final long serialVersionUID = -5059366670856776803L;

    /**
     * Source of the infoContext object used in the identity checks below.
     */
    private InternalUWLControlCenterConfigurationInterface gen_delegate;

    /*package*/ IContextNode( final InternalUWLControlCenterConfigurationInterface delegate, final IGCINodeInfo logicalNodeInfo, final Node parent )
    {
      super(logicalNodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode( final IGCINodeInfo logicalNodeInfo, final Node parent, final NodeElement logicalParent )
    {
      // Matches by reference, not by equality, so only the delegate's own infoContext object gets
      // this class.
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, logicalNodeInfo, parent);
      }
      //otherwise
      return super.createNode(logicalNodeInfo, parent, logicalParent);
    }

    protected NodeElement doCreateElement( final IGCINodeInfo logicalNodeInfo, final Object element )
    {
      if (logicalNodeInfo == gen_delegate.infoContext) {
        // Root elements become IContextElement here, which the casts in the accessors below rely
        // on.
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
      // Null becomes an empty list, so binding null adds no null entry.
      this.bind((element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

  }

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    private static final long serialVersionUID = 6977098152579287814L;

    /**
     * Set from the creating node's delegate in doCreateElement.
     */
    private InternalUWLControlCenterConfigurationInterface gen_delegate;

    /*package*/IContextElement( final InternalUWLControlCenterConfigurationInterface delegate, final IGCINodeInfo logicalNodeInfo )
    {
      super(logicalNodeInfo);
      this.gen_delegate = delegate;
    }

  }

}
