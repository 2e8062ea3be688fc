/*
 * Exposes a controller's API and a typed view of its context. The context has a root node with no
 * attributes and one child node, UWLObjects, whose element holds four object references: a
 * configuration manager, a configuration admin, a UWL context and a UWL service. The root
 * IContextNode picks wrapper classes by comparing the requested node info, by reference, against
 * the delegate's infoContext and infoUWLObjects. As a result the child node is an IUWLObjectsNode
 * and its elements are IUWLObjectsElement instances. The root's UWLObjects accessors reach the
 * child through nodeUWLObjects(), and each element stores its four objects in fixed slots 0 to 3.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicCustomAttributesController
{

  public  IWDController wdGetAPI();

  public IContextNode wdGetContext();

  public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    private static final long serialVersionUID = -7823445004074764599L;

    /**
     * Provides both node info objects, infoContext and infoUWLObjects, that the factory methods
     * below test against.
     */
    private InternalCustomAttributesController gen_delegate;

    /*package*/ IContextNode( final InternalCustomAttributesController delegate, final IGCINodeInfo logicalNodeInfo, final Node parent )
    {
      super(logicalNodeInfo, parent);
      this.gen_delegate = delegate;
    }

    protected Node createNode( final IGCINodeInfo logicalNodeInfo, final Node parent, final NodeElement logicalParent )
    {
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextNode(gen_delegate, logicalNodeInfo, parent);
      }
      // Second identity check: it routes the child node's info to IUWLObjectsNode, and
      // nodeUWLObjects relies on that when it casts the child.
      if (logicalNodeInfo == gen_delegate.infoUWLObjects) {
        return new IUWLObjectsNode(gen_delegate, logicalNodeInfo, parent);
      }
      //otherwise
      return super.createNode(logicalNodeInfo, parent, logicalParent);
    }

    protected NodeElement doCreateElement( final IGCINodeInfo logicalNodeInfo, final Object element )
    {
      if (logicalNodeInfo == gen_delegate.infoContext) {
        return new IContextElement(gen_delegate, logicalNodeInfo);
      }
      // Elements built for infoUWLObjects get the typed getters and setters of IUWLObjectsElement;
      // the element argument is not used on this path.
      if (logicalNodeInfo == gen_delegate.infoUWLObjects) {
        return new IUWLObjectsElement(gen_delegate, logicalNodeInfo);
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
      // A null element is replaced by an empty list, so no null entry is bound.
      this.bind((element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)));
    }

    public IContextElement currentContextElement()
    {
      return (IContextElement) this.getCurrentElement();
    }

    public IUWLObjectsNode nodeUWLObjects()
    {
      // Looks the child up by the delegate's infoUWLObjects; the cast holds because createNode
      // builds that child as IUWLObjectsNode.
      return (IUWLObjectsNode) this.getChildNode(gen_delegate.infoUWLObjects);
    }

    public IUWLObjectsElement currentUWLObjectsElement()
    {
      // Goes through the child node, so the result is that node's current element, not an element
      // of the root.
      return (IUWLObjectsElement) this.nodeUWLObjects().getCurrentElement();
    }

    public IUWLObjectsElement createUWLObjectsElement()
    {
      // Calls doCreateElement directly with a null element. The new element is typed for the child
      // node but, unlike createAndAddUWLObjectsElement, is not added to any node; the caller must
      // add or bind it.
      return (IUWLObjectsElement) this.doCreateElement(gen_delegate.infoUWLObjects, null);
    }

    public IUWLObjectsElement createAndAddUWLObjectsElement()
    {
      // Adds the element to the UWLObjects child node, not to the root.
      return (IUWLObjectsElement) this.nodeUWLObjects().createAndAddElement();
    }

  }

  public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    private static final long serialVersionUID = 8585073678489887982L;

    private InternalCustomAttributesController gen_delegate;

    /*package*/IContextElement( final InternalCustomAttributesController delegate, final IGCINodeInfo logicalNodeInfo )
    {
      super(logicalNodeInfo);
      this.gen_delegate = delegate;
    }

  }

  public static class IUWLObjectsNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
  {

    private static final long serialVersionUID = -6603656366876206555L;

    private InternalCustomAttributesController gen_delegate;

    /*package*/ IUWLObjectsNode( final InternalCustomAttributesController delegate, final IGCINodeInfo logicalNodeInfo, final Node parent )
    {
      super(logicalNodeInfo, parent);
      this.gen_delegate = delegate;
    }

    public IUWLObjectsElement createUWLObjectsElement()
    {
      return (IUWLObjectsElement) this.createElement();
    }

    public IUWLObjectsElement createAndAddUWLObjectsElement()
    {
      return (IUWLObjectsElement) this.createAndAddElement();
    }

    public void bind( final IUWLObjectsElement element )
    {
      // Null becomes an empty list; otherwise the node is bound to exactly this one element.
      this.bind((element == null ? Collections.EMPTY_LIST : Collections.singletonList(element)));
    }

    public IUWLObjectsElement currentUWLObjectsElement()
    {
      return (IUWLObjectsElement) this.getCurrentElement();
    }

    public IUWLObjectsElement getUWLObjectsElementAt( final int index )
    {
      // The index goes unchanged to getElementAt, so the valid range and the out-of-range
      // behaviour are those of that method.
      return (IUWLObjectsElement) this.getElementAt(index);
    }

  }

  public static class IUWLObjectsElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
  {

    private static final long serialVersionUID = 7222472640232348710L;

    private InternalCustomAttributesController gen_delegate;

    /**
     * Attribute names listed in slot order: configurationManager is slot 0, configurationAdmin 1,
     * uwlContext 2 and uwlService 3 in the accessors below.
     */
    public static final java.lang.String CONFIGURATION_MANAGER = "configurationManager";
    public static final java.lang.String CONFIGURATION_ADMIN = "configurationAdmin";
    public static final java.lang.String UWL_CONTEXT = "uwlContext";
    public static final java.lang.String UWL_SERVICE = "uwlService";

    /*package*/IUWLObjectsElement( final InternalCustomAttributesController delegate, final IGCINodeInfo logicalNodeInfo )
    {
      super(logicalNodeInfo);
      this.gen_delegate = delegate;
    }

    public com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager getConfigurationManager()
    {
      // Slot 0; each getter and its setter must use the same index, or a getter would cast another
      // attribute's object to the wrong type.
      return (com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager)this.gciGetObject(0);
    }

    public void setConfigurationManager( com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager configurationManager )
    {
      this.gciSetObject(0, configurationManager);
    }

    public com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin getConfigurationAdmin()
    {
      // Slot 1, written by setConfigurationAdmin below.
      return (com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin)this.gciGetObject(1);
    }

    public void setConfigurationAdmin( com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin configurationAdmin )
    {
      this.gciSetObject(1, configurationAdmin);
    }

    public com.sap.netweaver.bc.uwl.UWLContext getUwlContext()
    {
      // Slot 2; the value is read back with a cast to UWLContext, matching the setter's parameter
      // type.
      return (com.sap.netweaver.bc.uwl.UWLContext)this.gciGetObject(2);
    }

    public void setUwlContext( com.sap.netweaver.bc.uwl.UWLContext uwlContext )
    {
      this.gciSetObject(2, uwlContext);
    }

    public com.sap.netweaver.bc.uwl.IUWLService getUwlService()
    {
      // Slot 3, the last of the four object slots.
      return (com.sap.netweaver.bc.uwl.IUWLService)this.gciGetObject(3);
    }

    public void setUwlService( com.sap.netweaver.bc.uwl.IUWLService uwlService )
    {
      this.gciSetObject(3, uwlService);
    }

  }

}
