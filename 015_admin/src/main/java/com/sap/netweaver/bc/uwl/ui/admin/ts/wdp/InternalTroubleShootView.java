/*
 * Serves as the framework-facing controller of a Web Dynpro view: it declares the view's context
 * tree, registers one "Exit" action and builds the UI element tree. Lifecycle hooks, the context
 * menu hook, the before-action hook and the exit event are forwarded to a TroubleShootView
 * instance created in the constructor. The constructor creates the context node before that
 * delegate, so the delegate is built with a controller whose wdGetContext already returns a node.
 * The Exit action must be registered under the same name that wdGetExitAction and wdCreateUITree
 * look up. The view-modify hook goes to a static TroubleShootView method instead of the delegate
 * instance.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShootView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInvisibleElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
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

/**
 * This class represents the internal controller of the Web Dynpro
 * view 'TroubleShootView'.
 * <br/>
 * Lifecycle calls, event handlers and hooks are forwarded to the
 * associated {@link TroubleShootView} instance.
 */
public class InternalTroubleShootView extends GCIViewController implements IPrivateTroubleShootView, IGCIViewDelegate {
	private static final long serialVersionUID = -8861945375174418271L;

	/**
	 * Framework view object passed to the constructor; action lookup and creation, element
	 * creation and localized text all go through it.
	 */
	private final IGCIView wdAlterEgo;
	/**
	 * Created once in the constructor with this controller as its argument; receives every
	 * forwarded call except the static view-modify hook.
	 */
	private final TroubleShootView delegate;
	
	/**
	 * Metadata for a value node with cardinality MANY, so it can hold any number of elements, each
	 * carrying one string attribute MessageText.
	 */
	IGCINodeInfo infoErrorMessages = GCIContext.createValueNode("ErrorMessages", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("MessageText", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);	
	/**
	 * Same node shape as ErrorMessages, but each element carries three string attributes:
	 * DisplayName, ID and Type.
	 */
	IGCINodeInfo infoSelectedPeople = GCIContext.createValueNode("SelectedPeople", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("DisplayName", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("ID", "ddic:com.sap.dictionary.string", null, null, false, null), GCIContext.createAttribute("Type", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);	
	/**
	 * Cardinality ONE, so this node always has exactly one element; its fourteen attributes are
	 * ten booleans, three integers (Cols, Rows, Size) and one string (Width).
	 */
	IGCINodeInfo infoSettings = GCIContext.createValueNode("Settings", true, CMICardinality.ONE, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[]{GCIContext.createAttribute("AutomaticValidationDialog", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Cols", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("DuplicatePeopleSelection", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Enabled", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("MessageVisible", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("MultipleSelection", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Required", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Rows", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("SearchForUsers", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("SearchForGroups", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("SearchForRoles", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Size", "ddic:com.sap.dictionary.integer", null, null, false, null), GCIContext.createAttribute("Valid", "ddic:com.sap.dictionary.boolean", null, null, false, null), GCIContext.createAttribute("Width", "ddic:com.sap.dictionary.string", null, null, false, null)}, (IGCINodeInfo[])null);	
	/**
	 * Root node with no attributes of its own and the three nodes above as children; instance
	 * field initializers run after super() and before the constructor body, so this is set when
	 * wdInitContextNode reads it.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, (IGCIAttributeInfo[])null, new IGCINodeInfo[]{infoErrorMessages, infoSelectedPeople, infoSettings});
	/**
	 * Assigned once by wdInitContextNode during construction; wdGetRootNode and wdGetContext both
	 * return this same instance.
	 */
	private IPrivateTroubleShootView.IContextNode contextNode;
	
	
	/* context initialization */
	private void wdInitContextNode() {
		// A null parent makes this node the root of the view's context.
		contextNode = new IPrivateTroubleShootView.IContextNode(this, infoContext, (Node) null);
	}
		
	/**
	 * Same object as wdGetContext, typed as the generic node interface for framework callers.
	 */
	public IWDNode wdGetRootNode() {
		return contextNode;
	}
	
	public IPrivateTroubleShootView.IContextNode wdGetContext() {
		return contextNode;
	}
	
	/* ACTION ACCESSORS */
	public IWDAction wdGetExitAction() {
		// Looks the action up by name, so it returns the action registered in the constructor only
		// while both names stay "Exit".
		return wdAlterEgo.getAction("Exit");
	}


	/* (non javadoc)
	 * Internal factory method to create action object.
	 * Returns a newly created action object.
	 * @param eventHandler  mandatory. Object implementing the 
	 *                      IWDActionEventHandler interface.
	 * @param text          optional. The text for the action.
	 */
	public IWDAction wdCreateAction(IPrivateTroubleShootView.WDActionEventHandler eventHandler, String text) {
		// Passes a null name, so the created action is unnamed and cannot be found later through
		// getAction by name.
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	/* (non javadoc)
	 * Internal factory method to create action object.
	 * Returns a newly created action object.
	 * @param eventHandler  mandatory. Object implementing the 
	 *                      IWDActionEventHandler interface.
	 * @param actionName    optional. The name of the action.
	 * @param text          optional. The text for the action.
	 */
	public IWDAction wdCreateNamedAction(IPrivateTroubleShootView.WDActionEventHandler eventHandler,
			String actionName, String text) {
		// Same as wdCreateAction, but the given name lets getAction find the action later.
		return wdAlterEgo.createAction(actionName, eventHandler, text, null);
	}
	
	/**
	 * Steps run in order: store the framework view, build the context, create the delegate, then
	 * register the Exit action.
	 */
	public InternalTroubleShootView(IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;

		// create context
		wdInitContextNode();

		// create delegate
		delegate = new TroubleShootView(this);
		
		// Registers the action that wdCreateUITree binds to LinkToAction1 and that wdGetExitAction
		// returns; both text arguments are empty strings.
		this.wdAlterEgo.createAction("Exit", IPrivateTroubleShootView.WDActionEventHandler.EXIT, "", "");
	}
	
	/**
	 * Returns the framework view passed to the constructor, not this controller.
	 */
	public IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}
	
	/**
	 * Forwards initialisation to the delegate, which exists because the constructor always creates
	 * it.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}
	
	/**
	 * Forwards the exit hook to the delegate.
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Name-based dispatch recognises only "onActionExit"; it returns null because the handler is
	 * void, and any other name throws NoSuchMethodException carrying both the handler name and the
	 * event name.
	 */
	public Object wdInvokeEventHandler(String name, IWDCustomEvent event) throws NoSuchMethodException {
		if ("onActionExit".equals(name)) {
			delegate.onActionExit(event);
			return null;
		} else {
			throw new NoSuchMethodException("Eventhandler " + name + " not found for event " + event.getName());
		}
	}
	
	/**
	 * Event handling method.
	 */
	public void onActionExit(IWDCustomEvent wdEvent) {
		// Reaches the same delegate method as the name dispatch above, so both paths must be kept
		// in step.
		delegate.onActionExit(wdEvent);
	}	
	
	/* INBOUND REFERENCES */
	public IPublicTroubleShootInterfaceView wdGetTroubleShootInterfaceViewController() {
		// Fetches the component's public interface by name and casts it; an object of another type
		// makes the cast throw ClassCastException.
		return (IPublicTroubleShootInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("TroubleShootInterfaceView");
	}
	

	/*
	 * Builds the UI element tree of the view.
	 */	
	public IWDViewElement wdCreateUITree( ) {
		
		// Root container with a grid layout; children appear in the order they are passed to
		// addChild below.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer" );
		 // create layout 
		IWDGridLayout _RootUIElementContainer__Layout  = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		IWDMessageArea _MessageArea1 = (IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class, "MessageArea1" );
		IWDGridData _MessageArea1__LayoutData = (IWDGridData) _MessageArea1.createLayoutData(IWDGridData.class);
		// The message area spans two grid columns and is left-aligned.
		_MessageArea1__LayoutData.setColSpan(2);
		_MessageArea1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_MessageArea1);
		
		// Header-styled title whose text comes from a localized resource key, and which also spans
		// two columns.
		IWDTextView _TextView1 = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "TextView1" );
		_TextView1.setDesign(WDTextViewDesign.valueOf("header1"));
		_TextView1.setText(wdAlterEgo.getLocalizedText("view.TroubleShootView.TextView1.text"));
		IWDGridData _TextView1__LayoutData = (IWDGridData) _TextView1.createLayoutData(IWDGridData.class);
		_TextView1__LayoutData.setColSpan(2);
		_TextView1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_TextView1);
		
		// Unlike the title, this text has no column span set, so it takes a single cell.
		IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView" );
		_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.TroubleShootView.DefaultTextView.text"));
		IWDGridData _DefaultTextView__LayoutData = (IWDGridData) _DefaultTextView.createLayoutData(IWDGridData.class);
		_DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_DefaultTextView);
		
		// An invisible element takes up a grid cell without showing anything.
		IWDInvisibleElement _InvisibleElement1 = (IWDInvisibleElement) wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement1" );
		IWDGridData _InvisibleElement1__LayoutData = (IWDGridData) _InvisibleElement1.createLayoutData(IWDGridData.class);
		_InvisibleElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_InvisibleElement1);
		
		// Gutter placed after the invisible element, before the next view container.
		IWDHorizontalGutter _HorizontalGutter1 = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter1" );
		IWDGridData _HorizontalGutter1__LayoutData = (IWDGridData) _HorizontalGutter1.createLayoutData(IWDGridData.class);
		_HorizontalGutter1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_HorizontalGutter1);
		
		// Only child added without layout data; every other child gets left-aligned grid data.
		IWDViewContainerUIElement _ConfigOrderViewContainer = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ConfigOrderViewContainer" );
		_RootUIElementContainer.addChild(_ConfigOrderViewContainer);
		
		// The invisible element, gutter, view container sequence repeats here and twice more
		// below.
		IWDInvisibleElement _InvisibleElement2 = (IWDInvisibleElement) wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement2" );
		IWDGridData _InvisibleElement2__LayoutData = (IWDGridData) _InvisibleElement2.createLayoutData(IWDGridData.class);
		_InvisibleElement2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_InvisibleElement2);
		
		IWDHorizontalGutter _HorizontalGutter2 = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter2" );
		IWDGridData _HorizontalGutter2__LayoutData = (IWDGridData) _HorizontalGutter2.createLayoutData(IWDGridData.class);
		_HorizontalGutter2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_HorizontalGutter2);
		
		// Container for an embedded view; no view is assigned to it in this method.
		IWDViewContainerUIElement _ViewContainerUIElement1 = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement1" );
		IWDGridData _ViewContainerUIElement1__LayoutData = (IWDGridData) _ViewContainerUIElement1.createLayoutData(IWDGridData.class);
		_ViewContainerUIElement1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_ViewContainerUIElement1);

		// Third invisible element of the repeated sequence.
		IWDInvisibleElement _InvisibleElement = (IWDInvisibleElement) wdAlterEgo.createElement(IWDInvisibleElement.class, "InvisibleElement" );
		IWDGridData _InvisibleElement__LayoutData = (IWDGridData) _InvisibleElement.createLayoutData(IWDGridData.class);
		_InvisibleElement__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_InvisibleElement);
		
		// Third gutter of the repeated sequence.
		IWDHorizontalGutter _HorizontalGutter = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter" );
		IWDGridData _HorizontalGutter__LayoutData = (IWDGridData) _HorizontalGutter.createLayoutData(IWDGridData.class);
		_HorizontalGutter__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_HorizontalGutter);
		
		// Last view container, placed just before the exit link.
		IWDViewContainerUIElement _ViewContainerUIElement2 = (IWDViewContainerUIElement) wdAlterEgo.createElement(IWDViewContainerUIElement.class, "ViewContainerUIElement2" );
		IWDGridData _ViewContainerUIElement2__LayoutData = (IWDGridData) _ViewContainerUIElement2.createLayoutData(IWDGridData.class);
		_ViewContainerUIElement2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_ViewContainerUIElement2);

    	// Link whose text comes from a localized resource key and whose click fires the Exit
    	// action, which reaches the delegate through onActionExit.
    	IWDLinkToAction _LinkToAction1 = (IWDLinkToAction) wdAlterEgo.createElement(IWDLinkToAction.class, "LinkToAction1" );
    	_LinkToAction1.setText(wdAlterEgo.getLocalizedText("view.TroubleShootView.LinkToAction1.text"));
    	_LinkToAction1.setOnAction(this.wdAlterEgo.getAction("Exit"));
    	IWDGridData _LinkToAction1__LayoutData = (IWDGridData) _LinkToAction1.createLayoutData(IWDGridData.class);
    	_LinkToAction1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
    	_RootUIElementContainer.addChild(_LinkToAction1);
    	
		// Returns the root container, which now holds all the elements created above in order.
		return _RootUIElementContainer;
	}
	
	/* view modify hook */
	public void wdDoModifyView(IWDView wdView, boolean firstTime) {
		// Calls a static method, passing this controller and its context node instead of using the
		// delegate instance.
		TroubleShootView.wdDoModifyView(this,this.wdGetContext(),wdView,firstTime);
	}
		
	/* context menu hook */
	final public void wdOnContextMenu(Object wdContextMenuManager, IWDContextMenuEvent wdEvent) {
		// Declared final so subclasses cannot replace it; the manager arrives as Object and is
		// cast, which throws ClassCastException for any other type.
		delegate.wdOnContextMenu((IWDContextMenuManager) wdContextMenuManager, wdEvent);
	}
	
    public void wdDoBeforeAction(IWDBeforeAction validation){
    	// Forwards the before-action hook, with its validation argument, unchanged to the
    	// delegate.
    	delegate.wdDoBeforeAction(validation);
    }
    
}
