/*
 * Backs a Web Dynpro view that lists an item's memos inside a scrollable area. Its context has
 * three attributes of its own, expandAll, displaySize and scrollHeight, plus two nodes mapped from
 * the UWLPreviewInterface controller. The constructor registers three named actions and creates
 * the DisplayMemos delegate. The framework's lifecycle calls, action handlers, context-menu events
 * and validation all pass through to that delegate. The UI tree nests a header label and a scroll
 * container, which wraps a three-column memo grid that starts empty. The scroll container's height
 * is bound to the scrollHeight attribute.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview.DisplayMemos;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDScrollContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDScrollingMode;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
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

public class InternalDisplayMemos extends GCIViewController implements IPrivateDisplayMemos, IGCIViewDelegate {
	private static final long serialVersionUID = 835761500413794768L;
	private final IGCIView wdAlterEgo;
	private final DisplayMemos delegate;
	
  /**
   * The mapped node takes displayMemos, attachmentList and currentItemId from the interface's
   * Controls node under the same names.
   */
  IGCINodeInfo infoControls = GCIContext.createMappedNode("Controls", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Controls", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("displayMemos",
			"displayMemos", false), GCIContext.createMappedAttribute("attachmentList", "attachmentList", false), GCIContext.createMappedAttribute("currentItemId", "currentItemId", false)}, (IGCINodeInfo[]) null);
  /**
   * Only uwlView and uwlItem are mapped from the Data node.
   */
  IGCINodeInfo infoData = GCIContext.createMappedNode("Data", null, CMICardinality.ZERO_TO_ONE, ".UWLPreviewInterface.Data", true, true, new IGCIAttributeInfo[]{GCIContext.createMappedAttribute("uwlView", "uwlView",
			false), GCIContext.createMappedAttribute("uwlItem", "uwlItem", false)}, (IGCINodeInfo[]) null);
  /**
   * Unlike the mapped nodes, the root value node holds its own typed attributes: a boolean
   * expandAll, an integer displaySize and a string scrollHeight. It is declared after infoControls
   * and infoData because field initializers run in order and this line reads both.
   */
  IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("expandAll",
			"ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("displaySize", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("scrollHeight",
			"ddic:com.sap.dictionary.string", null, null, false, null)}, new IGCINodeInfo[]{infoControls,infoData});

  private IPrivateDisplayMemos.IContextNode contextNode;
	/**
	 * The constructor runs this after super returns, when the field initializers, including
	 * infoContext, have already been assigned.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateDisplayMemos.IContextNode(this, infoContext, (Node) null);
	}
	public IWDNode wdGetRootNode() { return contextNode; }
	public IPrivateDisplayMemos.IContextNode wdGetContext() { return contextNode; }
		/**
		 * The three getters look up actions by the names registered in the constructor.
		 */
		public IWDAction wdGetHandleUWLAttachmentAction() { return wdAlterEgo.getAction("HandleUWLAttachment"); }
	public IWDAction wdGetDisplayAllNotesAction() { return wdAlterEgo.getAction("DisplayAllNotes"); }
	public IWDAction wdGetToggleExpandAllAction() { return wdAlterEgo.getAction("ToggleExpandAll"); }
	/**
	 * A null name yields an unnamed action, while the named variant passes the caller's name.
	 */
	public IWDAction wdCreateAction(IPrivateDisplayMemos.WDActionEventHandler eventHandler, String text) { return wdAlterEgo.createAction(null, eventHandler, text, null); }
	public IWDAction wdCreateNamedAction(IPrivateDisplayMemos.WDActionEventHandler eventHandler, String name, String text) { return wdAlterEgo.createAction(name, eventHandler, text, null); }

	  /**
	   * The context is built before the delegate is created, so it exists whenever the delegate is
	   * handed this controller.
	   */
	  public InternalDisplayMemos(IGCIView alterEgo) {
    super(alterEgo);
     wdAlterEgo = alterEgo;
    wdInitContextNode();

		delegate = new DisplayMemos(this);
		// The names given here are the ones the getters above use. The text arguments are empty
		// strings.
		wdAlterEgo.createAction("HandleUWLAttachment", IPrivateDisplayMemos.WDActionEventHandler.HANDLE_UWL_ATTACHMENT, "", "");
		wdAlterEgo.createAction("DisplayAllNotes", IPrivateDisplayMemos.WDActionEventHandler.DISPLAY_ALL_NOTES, "", "");
		wdAlterEgo.createAction("ToggleExpandAll", IPrivateDisplayMemos.WDActionEventHandler.TOGGLE_EXPAND_ALL, "", "");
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

	  /**
	   * The framework supplies the handler name, and dispatch matches it by string equality. Only
	   * onActionHandleUWLAttachment reads parameters, namely id, uwlActionId and sapUrl as
	   * strings. The other two handlers pass only the event. An unknown name throws
	   * NoSuchMethodException naming the event, and a matched one returns null.
	   */
	  public java.lang.Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws java.lang.NoSuchMethodException {
		if ("onActionHandleUWLAttachment".equals(handlerName)) {
			delegate.onActionHandleUWLAttachment(event
						, event.getString("id")
						, event.getString("uwlActionId")
						, event.getString("sapUrl")
			);
		}
		else if ("onActionDisplayAllNotes".equals(handlerName)) {
			delegate.onActionDisplayAllNotes(event
			);
		}
		else if ("onActionToggleExpandAll".equals(handlerName)) {
			delegate.onActionToggleExpandAll(event
			);
		}
		else
		{
			throw new java.lang.NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());

		}
		return null;
		
	}
	public void onActionHandleUWLAttachment(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
, java.lang.String _id, java.lang.String _uwlActionId, java.lang.String _sapUrl) {
		delegate.onActionHandleUWLAttachment(wdEvent, _id, _uwlActionId, _sapUrl);
	}
	
	public void onActionDisplayAllNotes(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
) {
		delegate.onActionDisplayAllNotes(wdEvent);
	}
	
	public void onActionToggleExpandAll(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent
) {
		delegate.onActionToggleExpandAll(wdEvent);
	}
      /**
       * Each call fetches the controller by name from the component and casts it to its public
       * interface.
       */
      public IPublicUWLPreviewInterface wdGetUWLPreviewInterfaceController()
  {
  	  return (IPublicUWLPreviewInterface) wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreviewInterface");
  }
  public IPublicUWLService wdGetUWLServiceController()
  {
  	  return (IPublicUWLService) wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
  }
	  /**
	   * Builds the tree from the root down: root, memo container, scroll container, memo area.
	   */
	  public IWDViewElement wdCreateUITree() {
  
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		
				IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
				;

		_RootUIElementContainer.addChild(wdCreateUITreeForMemoContainer());

		return _RootUIElementContainer;
  }
	private IWDUIElement wdCreateUITreeForMemoContainer() {
  
		IWDTransparentContainer _MemoContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "MemoContainer");
		
								// The memo container is left-aligned with no width set, so it
								// keeps the grid's default width.
								IWDGridData _MemoContainer__LayoutData = (IWDGridData)_MemoContainer.createLayoutData(IWDGridData.class);
					_MemoContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				;
								IWDGridLayout _MemoContainer__Layout = (IWDGridLayout) _MemoContainer.createLayout(IWDGridLayout.class);
				;
									// The label uses the header3 design. Its text comes from the
									// localized text key, so the caption changes with the user's
									// language.
									IWDTextView _MemoLabel = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "MemoLabel");
																	_MemoLabel.setDesign(WDTextViewDesign.valueOf("header3"));
												_MemoLabel.setText(wdAlterEgo.getLocalizedText("view.DisplayMemos.MemoContainer.MemoLabel.text"));
													IWDGridData _MemoLabel__LayoutData = (IWDGridData)_MemoLabel.createLayoutData(IWDGridData.class);
					_MemoLabel__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				;
	

		// Children are added in order, so the header sits above the scroll area in the grid.
		_MemoContainer.addChild(_MemoLabel);
		_MemoContainer.addChild(wdCreateUITreeForScrollContainer());

		return _MemoContainer;
  }
	private IWDUIElement wdCreateUITreeForScrollContainer() {
  
		IWDScrollContainer _ScrollContainer = (IWDScrollContainer)wdAlterEgo.createElement(IWDScrollContainer.class, "ScrollContainer");
						// In auto mode, scroll bars appear only when the content overflows the
						// container.
						_ScrollContainer.setScrollingMode(WDScrollingMode.valueOf("auto"));
					_ScrollContainer.setWidth("100%");
					// Binding the height to the context attribute scrollHeight lets the view's
					// code resize the area at runtime. The attribute is a string, so it carries a
					// CSS-style size.
					_ScrollContainer.bindHeight("scrollHeight");
					IWDGridData _ScrollContainer__LayoutData = (IWDGridData)_ScrollContainer.createLayoutData(IWDGridData.class);
					_ScrollContainer__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
										// Both the container and its grid cell are 100% wide, so
										// the area spans the full memo container.
										_ScrollContainer__LayoutData.setWidth("100%");
				;
								IWDGridLayout _ScrollContainer__Layout = (IWDGridLayout) _ScrollContainer.createLayout(IWDGridLayout.class);
				;

		_ScrollContainer.addChild(wdCreateUITreeForMemoArea());

		return _ScrollContainer;
  }
	private IWDUIElement wdCreateUITreeForMemoArea() {
  
		IWDTransparentContainer _MemoArea = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "MemoArea");
		
								IWDGridData _MemoArea__LayoutData = (IWDGridData)_MemoArea.createLayoutData(IWDGridData.class);
					_MemoArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
				;
								IWDGridLayout _MemoArea__Layout = (IWDGridLayout) _MemoArea.createLayout(IWDGridLayout.class);
					// The three-column grid uses a padding and spacing of 2, and the area is
					// returned with no children.
					_MemoArea__Layout.setCellPadding(2);
					_MemoArea__Layout.setCellSpacing(2);
					_MemoArea__Layout.setColCount(3);
				;
	
		return _MemoArea;
  }
		public void wdDoModifyView(IWDView view, boolean firstTime)
 	{
 		// This is a static call, so the controller and its context are passed explicitly rather
 		// than taken from the delegate instance.
 		DisplayMemos.wdDoModifyView(this, wdGetContext(), view, firstTime);
  }
  
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event)
	{
		// The manager arrives as Object, and the cast throws ClassCastException if it is of
		// another type.
		delegate.wdOnContextMenu((IWDContextMenuManager) contextMenuManager, event);
		
	}
  	public void wdDoBeforeAction(IWDBeforeAction validation)
 	{
 		// Before-action validation is forwarded unchanged to the delegate.
 		delegate.wdDoBeforeAction(validation);
  }
}
