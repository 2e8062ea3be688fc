package com.sap.netweaver.bc.uwl.ui.admin.config.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

/**
 * Typed view of the ConfirmationDialog view context: a root node 'Context' with one mapped child
 * 'InputDialogData'. The inner classes are bound to the view through the
 * InternalConfirmationDialog delegate.
 */
public interface IPrivateConfirmationDialog {

  /*****************************************************************************************
    Strongly typed context node for the root node 'Context'.
  *****************************************************************************************/

   public static class IContextNode extends com.sap.tc.webdynpro.progmodel.context.DataNode
    {

      /**
       * Changing this value makes earlier serialized instances of this node incompatible.
       */
      private static final long serialVersionUID = 1304540172248242248L;

      private InternalConfirmationDialog gen_delegate;

      /**
       * Package-private, so only code in this package that holds the delegate can build typed
       * nodes.
       */
      IContextNode(InternalConfirmationDialog delegate, IGCINodeInfo nodeInfo, Node parent)
      {
        super(nodeInfo, parent);
        gen_delegate = delegate;
      }

      protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement)
      {
        // Nodes are matched by identity against the delegate's node infos, not by name. Each info
        // then gets its typed subclass, so the casts in the accessors below hold only for nodes
        // made here.
        if (nodeInfo == gen_delegate.infoContext)
        {
          return new IContextNode(gen_delegate, nodeInfo, parentNode);
        }
        if (nodeInfo == gen_delegate.infoInputDialogData)
        {
          return new IInputDialogDataNode(gen_delegate, nodeInfo, parentNode);
        }
        // Any node info the delegate does not list falls back to the untyped base node, so casting
        // it to a typed node would fail.
        return super.createNode(nodeInfo, parentNode, parentElement);
      }

      protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference)
      {
        // Elements are dispatched the same way as nodes. The root element takes no reference,
        // while the mapped InputDialogData element carries the reference it is mapped to.
        if (nodeInfo == gen_delegate.infoContext)
        {
          return new IContextElement(gen_delegate, nodeInfo);
        }
        if (nodeInfo == gen_delegate.infoInputDialogData)
        {
          return new IInputDialogDataElement(gen_delegate, nodeInfo, reference);
        }
        return super.doCreateElement(nodeInfo, reference);
      }

      public IWDContext wdGetAPI()
      {
        return getContext();
      }

      public IContextElement createContextElement()
      {
        return (IContextElement) this.createElement();
      }

      public IContextElement createAndAddContextElement()
      {
        return (IContextElement) createAndAddElement();
      }

      public void bind(IContextElement element)
      {
        // A null element binds an empty list, which leaves the node without elements. A non-null
        // element becomes the only element of the node.
        bind((element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)));
      }

      public IContextElement currentContextElement()
      {
        return (IContextElement) getCurrentElement();
      }

      /**
       *
       * Returns the child node 'InputDialogData' from this node instance
       * @return Child node instance
       * @see #currentInputDialogDataElement
       * @see #createInputDialogDataElement
       */
      public IInputDialogDataNode nodeInputDialogData()
      {
        return (IInputDialogDataNode)getChildNode(gen_delegate.infoInputDialogData);
      }

      /**
       * @return The current element of the mapped node instance nodeInputDialogData
       * @see #nodeInputDialogData
       * @see #createInputDialogDataElement
       */
      public IInputDialogDataElement currentInputDialogDataElement()
      {
        return (IInputDialogDataElement) nodeInputDialogData().getCurrentElement();
      }

      /**
       * @return A newly created element for the 'InputDialogData' node. If you want to add this newly
       *	created element to 'InputDialogData', please use the add method of the accordant node.
       * @see #nodeInputDialogData
       * @see #currentInputDialogDataElement
       */
      public IInputDialogDataElement createInputDialogDataElement()
      {
        // This goes through this node's own factory with a null reference, so the element belongs
        // to no node. It must be added to 'InputDialogData' before it shows up there.
        return (IInputDialogDataElement) doCreateElement(gen_delegate.infoInputDialogData, null);
      }

      /**
       * Creates an empty element and adds it to node <code>InputDialogData</code>
       * @return The created element.
       * @see #createInputDialogDataElement
       * @see #nodeInputDialogData
       */
      public IInputDialogDataElement createAndAddInputDialogDataElement() {
        // Unlike createInputDialogDataElement, this adds the new element to the child node in the
        // same step.
        return (IInputDialogDataElement) nodeInputDialogData().createAndAddElement();
      }

    }

    /**
     * Strongly typed context element for the node 'Context' of the enclosing view.
     */
   public static class IContextElement extends com.sap.tc.webdynpro.progmodel.context.DataNodeElement
    {

       private static final long serialVersionUID = -1509783946339798825L;

       private InternalConfirmationDialog gen_delegate;

      IContextElement(InternalConfirmationDialog delegate, IGCINodeInfo info)
      {
        super(info);
        gen_delegate = delegate;
      }

    }

    /**
     * Strongly typed context node for the node 'InputDialogData'.
     */
    public static class IInputDialogDataNode extends com.sap.tc.webdynpro.progmodel.context.MappedNode
    {

      private static final long serialVersionUID = -2052706105568869945L;

      private InternalConfirmationDialog gen_delegate;

      IInputDialogDataNode(InternalConfirmationDialog delegate, IGCINodeInfo nodeInfo, Node parent)
      {
        super(nodeInfo, parent);
        gen_delegate = delegate;
      }

      public IInputDialogDataElement createInputDialogDataElement()
      {
        return (IInputDialogDataElement) this.createElement();
      }

      public IInputDialogDataElement createAndAddInputDialogDataElement()
      {
        return (IInputDialogDataElement) createAndAddElement();
      }

      public void bind(IInputDialogDataElement element)
      {
        bind((element == null ? java.util.Collections.EMPTY_LIST : java.util.Collections.singletonList(element)));
      }

      public IInputDialogDataElement currentInputDialogDataElement()
      {
        return (IInputDialogDataElement) getCurrentElement();
      }

    }

    /**
     * Strongly typed mapped context element for the node 'InputDialogData' of the enclosing view.
     * <p/>
     * The element is mapped to an element of 'IPublicConfigurationInterface'.
     */
   public static class IInputDialogDataElement extends com.sap.tc.webdynpro.progmodel.context.MappedNodeElement
    {

       private static final long serialVersionUID = 1012819612494098544L;

       private InternalConfirmationDialog gen_delegate;

       /**
        * Attribute name constants. These strings must match the attribute names declared on the
        * node.
        */
       public static final String WINDOW_HANDLER = "windowHandler";
       public static final String CALLING_BACK_CLASS = "callingBackClass";
       public static final String DELETE_CONFIGURATION = "deleteConfiguration";
       public static final String DELETE_CACHE = "deleteCache";
       public static final String SHOW_DELETE_CONFIG = "showDeleteConfig";
       public static final String METHOD_NAME = "methodName";

      IInputDialogDataElement(InternalConfirmationDialog delegate, IGCINodeInfo info, Object reference)
      {
        super(info, reference);
        gen_delegate = delegate;
      }

     /**
      * Returns the mapped element wrapped by this context element.
      * @return The wrapped mapped data element
      */
     public IPublicConfigurationInterface.IInputDialogDataElement mappedInputDialogDataElement()
     {
       // The cast holds only while this node stays mapped to the 'InputDialogData' node of
       // IPublicConfigurationInterface.
       return (IPublicConfigurationInterface.IInputDialogDataElement) this.wdGetMappedElement();
     }

     // attribute index of windowHandler
     protected static final int ATTRIBUTE____________________________WINDOW_HANDLER= 0;

     /**
      * @return attribute windowHandler of node nodeInputDialogData
      */
     public IWDWindow getWindowHandler() {
       return (IWDWindow) gciGetObject(ATTRIBUTE____________________________WINDOW_HANDLER);
     }
     /**
      * @param value the target value to set
      * @see #getWindowHandler
      */
     public void setWindowHandler(IWDWindow value) {
       gciSetObject(ATTRIBUTE____________________________WINDOW_HANDLER, value);
     }
     // attribute index of callingBackClass
     protected static final int ATTRIBUTE______________________CALLING_BACK_CLASS= 1;

     /**
      * @return attribute callingBackClass of node nodeInputDialogData
      */
     public Object getCallingBackClass() {
       // Stored untyped, so callers must cast the value to whatever class they put in.
       return (Object) gciGetObject(ATTRIBUTE______________________CALLING_BACK_CLASS);
     }
     /**
      * @param value the target value to set
      * @see #getCallingBackClass
      */
     public void setCallingBackClass(Object value) {
       gciSetObject(ATTRIBUTE______________________CALLING_BACK_CLASS, value);
     }
     // attribute index of deleteCache
     protected static final int ATTRIBUTE____________DELETE_CACHE= 3;

     /**

      * @return value of attribute deleteCache of node nodeInputDialogData
      */
     public boolean getDeleteCache() {
       return gciGetBoolean(ATTRIBUTE____________DELETE_CACHE);
     }
     /**
      * @param value the target value to set
      * @see #getDeleteCache
      */
     public void setDeleteCache(boolean value) {
       gciSetBoolean(ATTRIBUTE____________DELETE_CACHE, value);
     }
     // attribute index of deleteConfiguration
     protected static final int ATTRIBUTE_________DELETE_CONFIGURATION= 2;

     /**

      * @return value of attribute deleteConfiguration of node nodeInputDialogData
      */
     public boolean getDeleteConfiguration() {
       return gciGetBoolean(ATTRIBUTE_________DELETE_CONFIGURATION);
     }
     /**
      * @param value the target value to set
      * @see #getDeleteConfiguration
      */
     public void setDeleteConfiguration(boolean value) {
       gciSetBoolean(ATTRIBUTE_________DELETE_CONFIGURATION, value);
     }
     // attribute index of showDeleteConfig
     protected static final int ATTRIBUTE_________SHOW_DELETE_CONFIG= 4;

     /**

      * @return value of attribute showDeleteConfig of node nodeInputDialogData
      */
     public boolean getShowDeleteConfig() {
       return gciGetBoolean(ATTRIBUTE_________SHOW_DELETE_CONFIG);
     }
     /**
      * @param value the target value to set
      * @see #getShowDeleteConfig
      */
     public void setShowDeleteConfig(boolean value) {
       gciSetBoolean(ATTRIBUTE_________SHOW_DELETE_CONFIG, value);
     }
     // attribute index of methodName
     protected static final int ATTRIBUTE_____________________METHOD_NAME= 5;

     /**

      * @return value of attribute methodName of node nodeInputDialogData
      */
     public String getMethodName() {
       // Read as a String attribute, so null can come back if nothing was set.
       return gciGetString(ATTRIBUTE_____________________METHOD_NAME);
     }
     /**
      * @param value the target value to set
      * @see #getMethodName
      */
     public void setMethodName(String value) {
       gciSetString(ATTRIBUTE_____________________METHOD_NAME, value);
     }
    }

    //Constants identifying the EventHandlers.
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel", "ConfirmationDialog", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");;
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_DONE = new GCIEventHandlerId("onActionDone", "ConfirmationDialog", "com.sap.netweaver.bc.uwl.ui.admin.config.Configuration");;


    /** Action event handlers of this view, with their validation flag and declared parameters **/
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {

      private static final long serialVersionUID = -8691250002206505247L;

      /**
       * true marks the action as validating, and NO_PARAMETERS means the handler gets no declared
       * event parameters.
       */
      public final static WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel",true,WDActionEventHandler.NO_PARAMETERS);;
      public final static WDActionEventHandler DONE = new WDActionEventHandler("onActionDone",true,WDActionEventHandler.NO_PARAMETERS);;

      private WDActionEventHandler(String value, boolean isValidating, Object[]declaredParameters)
      {
        super(value,isValidating,declaredParameters);
      }
    }

    public IWDViewController wdGetAPI();

    public IContextNode wdGetContext();

    public void onActionCancel(IWDCustomEvent wdEvent);

    public void onActionDone(IWDCustomEvent wdEvent);

    public IPublicConfigurationInterface wdGetConfigurationInterfaceController();

    public IWDAction wdGetCancelAction();

    public IWDAction wdGetDoneAction();

    /**
     * Creates the action for the given action event handler.
     * @return The created action.
     */
    public IWDAction wdCreateAction(WDActionEventHandler eventHandler, String actionName);

    /**
     * Creates the action for the given action event handler, with a description of the action as well.
     * @return The created action.
     */
    public IWDAction wdCreateNamedAction(WDActionEventHandler eventHandler, String actionName, String namedActionDescription);

}
