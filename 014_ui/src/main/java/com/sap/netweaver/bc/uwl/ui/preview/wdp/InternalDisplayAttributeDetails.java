/*
 * Backs a Web Dynpro view that shows an item's display attributes. The constructor builds the view
 * context, registers two named actions and creates the DisplayAttributeDetails delegate. Lifecycle
 * calls, actions, context-menu events and before-action validation are all forwarded to that
 * delegate. The context root owns no values of its own: its three child nodes map onto nodes of
 * the UWLPreviewInterface and UWLPreview controllers, so this view reads and writes their data.
 * wdDoModifyView goes to a static method that receives this controller and its context.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.DisplayAttributeDetails;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

public class InternalDisplayAttributeDetails extends GCIViewController implements IPrivateDisplayAttributeDetails, IGCIViewDelegate {
	private static final long serialVersionUID = -4594253845978694653L;
	private final IGCIView wdAlterEgo;
	private final DisplayAttributeDetails delegate;
	
	/**
	 * The mapped node keeps the attribute names uwlView, uwlItem and selectedAttributeId on both
	 * sides. With ZERO_TO_ONE cardinality, the source Data node may hold no element.
	 */
	IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Data", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("uwlView", "uwlView",
			false), GCIContext.createMappedAttribute("uwlItem", "uwlItem", false), GCIContext.createMappedAttribute("selectedAttributeId", "selectedAttributeId", false)}, (IGCINodeInfo[]) null);
  /**
   * Only the displayAttachments flag of the interface's Controls node is visible to this view.
   */
  IGCINodeInfo infoControls = GCIContext.createMappedNode("Controls", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Controls", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute(
			"displayAttachments", "displayAttachments", false)}, (IGCINodeInfo[]) null);
  /**
   * Unlike the other two mapped nodes, this one maps from the UWLPreview controller and not from
   * UWLPreviewInterface. It exposes the exclusion lists and the empty-label flag.
   */
  IGCINodeInfo infoStateInformation = GCIContext.createMappedNode("StateInformation", null, CMICardinality.ZERO_TO_ONE, ".UWLPreview.StateInformation", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute(
			"excludeSections", "excludeSections", false), GCIContext.createMappedAttribute("excludeDisplayAttributes", "excludeDisplayAttributes", false), GCIContext.createMappedAttribute("displayEmptyAttributeLabels",
			"displayEmptyAttributeLabels", false), GCIContext.createMappedAttribute("excludeActions", "excludeActions", false)}, (IGCINodeInfo[]) null);
  /**
   * The root value node has cardinality ONE and holds no attributes. It must be declared after the
   * three mapped nodes, because field initializers run in order and this line reads them.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {infoData,infoControls,infoStateInformation});

  private IPrivateDisplayAttributeDetails.IContextNode contextNode;
	/**
	 * The constructor calls this after super returns. By then the field initializers have run, so
	 * infoContext is already set.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateDisplayAttributeDetails.IContextNode(this, infoContext, (Node) null);
	}
	public IWDNode wdGetRootNode() { return contextNode; }
	public IPrivateDisplayAttributeDetails.IContextNode wdGetContext() { return contextNode; }
		/**
		 * These getters find actions by the names registered in the constructor. A different name
		 * here would not find those actions.
		 */
		public IWDAction wdGetHandlePopMenuAction() { return wdAlterEgo.getAction("HandlePopMenu"); }
	public IWDAction wdGetUWLActionAction() { return wdAlterEgo.getAction("UWLAction"); }
	/**
	 * Passing a null name creates an unnamed action. The named variant below passes the caller's
	 * name and text through.
	 */
	public IWDAction wdCreateAction(IPrivateDisplayAttributeDetails.WDActionEventHandler eventHandler, String text) { return wdAlterEgo.createAction(null, eventHandler, text, null); }
	public IWDAction wdCreateNamedAction(IPrivateDisplayAttributeDetails.WDActionEventHandler eventHandler, String name, String text) { return wdAlterEgo.createAction(name, eventHandler, text, null); }

	  /**
	   * The context node is built before the delegate exists, so it is already present when the
	   * delegate receives this controller.
	   */
	  public InternalDisplayAttributeDetails(IGCIView alterEgo) {
    super(alterEgo);
     wdAlterEgo = alterEgo;
    wdInitContextNode();

		delegate = new DisplayAttributeDetails(this);
		wdAlterEgo.createAction("HandlePopMenu", IPrivateDisplayAttributeDetails.WDActionEventHandler.HANDLE_POP_MENU, "", "");
		wdAlterEgo.createAction("UWLAction", IPrivateDisplayAttributeDetails.WDActionEventHandler.UWL_ACTION, "", "");
  }
  
	public IWDViewController wdGetAPI() { return wdAlterEgo; }

	public void wdDoInit()
	{
		delegate.wdDoInit();
	}

	public void wdDoExit()
	{
		delegate.wdDoExit();
	}

	public void handleUWLAction(String _actionId) {
		delegate.handleUWLAction(_actionId);
	}

	  /**
	   * The framework calls this with a handler name, and the code matches it by string equality.
	   * For example, "onActionUWLAction" reads the event's "id" parameter and passes it on. Any
	   * other name throws NoSuchMethodException carrying the event name. A matched handler always
	   * returns null.
	   */
	  public java.lang.Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws java.lang.NoSuchMethodException {
		if ("onActionHandlePopMenu".equals(handlerName)) {
			// The three handler parameters are read from the event by name, all as strings.
			delegate.onActionHandlePopMenu(event
						, event.getString("menuItemId")
						, event.getString("attributeId")
						, event.getString("actionRef")
			);
		}
		else if ("onActionUWLAction".equals(handlerName)) {
			delegate.onActionUWLAction(event
						, event.getString("id")
			);
		}
		else
		{
			throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());

		}
		return null;
		
	}
	public void onActionHandlePopMenu(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
, java.lang.String _menuItemId, java.lang.String _attributeId, java.lang.String _actionRef) {
		delegate.onActionHandlePopMenu(wdEvent, _menuItemId, _attributeId, _actionRef);
	}
	
	public void onActionUWLAction(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
, java.lang.String _id) {
		delegate.onActionUWLAction(wdEvent, _id);
	}
      /**
       * Each call looks the controller up by name on the component and casts it to the expected
       * public interface.
       */
      public IPublicUWLCustomPreviewInterfaceView wdGetUWLCustomPreviewInterfaceViewController()
  {
  	  return (IPublicUWLCustomPreviewInterfaceView) wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomPreviewInterfaceView");
  }
  public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController()
  {
  	  return (IPublicUWLPreviewInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
  }
  public IPublicUWLPreview wdGetUWLPreviewController()
  {
  	  return (IPublicUWLPreview) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreview");
  }
  public IPublicUWLService wdGetUWLServiceController()
  {
  	  return (IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }
	  /**
	   * Builds a root container with a grid layout and a single child, the attribute container.
	   */
	  public IWDViewElement wdCreateUITree() {
  
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		
				IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
				;

		_RootUIElementContainer.addChild(wdCreateUITreeForDisplayAttributeContainer());

		return _RootUIElementContainer;
  }
	private IWDUIElement wdCreateUITreeForDisplayAttributeContainer() {
  
		IWDTransparentContainer _DisplayAttributeContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "DisplayAttributeContainer");
		
								// Inside the parent grid, the child is left-aligned and 98% wide.
								IWDGridData _DisplayAttributeContainer__LayoutData = (IWDGridData)_DisplayAttributeContainer.createLayoutData(IWDGridData.class);
					_DisplayAttributeContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
										_DisplayAttributeContainer__LayoutData.setWidth("98%");
				;
								IWDGridLayout _DisplayAttributeContainer__Layout = (IWDGridLayout) _DisplayAttributeContainer.createLayout(IWDGridLayout.class);
					// The inner grid has four columns and no children here, so the container is
					// returned empty.
					_DisplayAttributeContainer__Layout.setColCount(4);
				;
	
		return _DisplayAttributeContainer;
  }
		/**
		 * This is a static call, so the delegate instance is not used. The controller and its
		 * context are passed in explicitly.
		 */
		public void wdDoModifyView(IWDView view, boolean firstTime)
 	{
 		DisplayAttributeDetails.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The framework passes the manager as Object, so the cast throws ClassCastException if the
		// object is not an IWDContextMenuManager.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
		
	}
  	public void wdDoBeforeAction(IWDBeforeAction validation)
 	{
 		delegate.wdDoBeforeAction(validation);
  }
}
