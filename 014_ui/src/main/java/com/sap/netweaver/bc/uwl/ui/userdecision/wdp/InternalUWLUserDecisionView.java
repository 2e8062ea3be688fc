/*
 * Connects one user-decision screen to its framework view runtime. Each lifecycle call, action,
 * event and context-menu request that reaches this controller is passed on to a
 * UWLUserDecisionView delegate, which holds the screen's own logic. The constructor builds the
 * context node from the node descriptions declared at the bottom, creates the delegate and
 * registers the HandleUserDecision action. wdDoInit then subscribes to the interface controller's
 * resetData and displayData events. wdCreateUITree lays out a header label and two note editors
 * bound to the mapped Data node, whose visibility attributes decide which editor is shown.
 */
package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

import com.sap.netweaver.bc.uwl.ui.userdecision.UWLUserDecisionView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;

/**
 * Implements the private view interface, so the instance handed to the delegate in the constructor
 * exposes the context, action and controller accessors defined below.
 */
public class InternalUWLUserDecisionView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLUserDecisionView,
                                                                                                                      IGCIViewDelegate
{
	private static final long serialVersionUID = -871513278889334833L;
	/**
	 * Framework-side view object: actions, UI elements, event subscriptions and component
	 * interfaces are all obtained through it, and wdGetAPI hands it out as the public controller
	 * API.
	 */
	private final IGCIView wdAlterEgo; //@@gen 1
	/**
	 * Receives the forwarded calls; it is built once in the constructor, after the context node
	 * exists.
	 */
	private final UWLUserDecisionView delegate; //@@gen 1
	/**
	 * Wraps the Context node description (infoContext) in the typed root node, with no parent
	 * node. This relies on the field initializers below having run, which Java does after
	 * super(alterEgo) and before the constructor body that calls this method.
	 */
	private void wdInitContextNode() //@@gen 2
	{
		this.contextNode = new IPrivateUWLUserDecisionView.IContextNode(this, this.infoContext, (Node) null);
	}

	/**
	 * Returns the same object as wdGetContext; it is null until wdInitContextNode has run in the
	 * constructor.
	 */
	public IWDNode wdGetRootNode() //@@gen 1
	{
		return this.contextNode;
	}

	public IPrivateUWLUserDecisionView.IContextNode wdGetContext() //@@gen 1
	{
		return this.contextNode;
	}

	/**
	 * Looks the action up by the name registered in the constructor, so renaming either string
	 * alone breaks the lookup.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetHandleUserDecisionAction() //@@gen 1
	{
		return wdAlterEgo.getAction("HandleUserDecision");
	}

	/**
	 * Differs from wdCreateNamedAction only in passing null instead of a caller-supplied name; an
	 * action meant to be fetched later by name, as wdGetHandleUserDecisionAction does, has to come
	 * from the named variant.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction( IPrivateUWLUserDecisionView.WDActionEventHandler eventHandler, String text ) //@@gen 1
	{
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction( IPrivateUWLUserDecisionView.WDActionEventHandler eventHandler, String name, String text ) //@@gen 1
	{
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * The steps run in a fixed order: alter ego stored, context node built, delegate created,
	 * action registered. The context comes before the delegate so that wdGetContext already
	 * returns the node if the delegate's constructor asks for it.
	 */
	public InternalUWLUserDecisionView( IGCIView alterEgo ) //@@gen 1
	{
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLUserDecisionView(this);
		// Registers the action under the name that wdGetHandleUserDecisionAction reads, with empty
		// strings for the remaining text arguments.
		wdAlterEgo.createAction("HandleUserDecision", IPrivateUWLUserDecisionView.WDActionEventHandler.HANDLE_USER_DECISION, "", "");
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() //@@gen 1
	{
		return wdAlterEgo;
	}

	public void wdDoInit() //@@gen 1
	{
		// Subscribes this view to the resetData and displayData events of the
		// UWLUserDecisionInterface controller. The first argument is the handler name that
		// wdInvokeEventHandler matches, so the two must stay spelled alike. The delegate's own
		// init runs only after both subscriptions exist.
		wdAlterEgo.subscribeSelfToEvent("handleResetData", null, "UWLUserDecisionInterface", "resetData");
		wdAlterEgo.subscribeSelfToEvent("handleLoadData", null, "UWLUserDecisionInterface", "displayData");
		delegate.wdDoInit();
	}

	public void wdDoExit() //@@gen 1
	{
		// Must mirror wdDoInit argument for argument, removing exactly the two subscriptions made
		// there before the delegate's exit runs.
		wdAlterEgo.unsubscribeSelfFromEvent("handleResetData", null, "UWLUserDecisionInterface", "resetData");
		wdAlterEgo.unsubscribeSelfFromEvent("handleLoadData", null, "UWLUserDecisionInterface", "displayData");
		delegate.wdDoExit();
	}

	/**
	 * Dispatches by handler name using string comparison; each match forwards to the delegate and
	 * returns null. Example: handlerName "handleLoadData" calls delegate.handleLoadData(event),
	 * which is the name the displayData subscription in wdDoInit registers.
	 */
	public Object wdInvokeEventHandler( String handlerName, IWDCustomEvent event ) throws NoSuchMethodException //@@gen 1
	{
		if ("onActionHandleUserDecision".equals(handlerName))
		{
			// Unpacks the event's id and groupActionKey parameters as strings before the call; the
			// delegate receives whatever getString returns for them.
			delegate.onActionHandleUserDecision(event, event.getString("id"), event.getString("groupActionKey"));
			return null;
		}
		else
		if ("CancelEvent".equals(handlerName))
		{
			delegate.CancelEvent(event);
			return null;
		}
		else
		if ("ConfirmEvent".equals(handlerName))
		{
			delegate.ConfirmEvent(event);
			return null;
		}
		else
		if ("handleResetData".equals(handlerName))
		{
			delegate.handleResetData(event);
			return null;
		}
		else
		if ("handleLoadData".equals(handlerName))
		{
			delegate.handleLoadData(event);
			return null;
		}
		else
		{
			// Any name not listed above ends here, including a null handlerName, since the
			// literal's equals returns false for null. The message carries both the handler name
			// and the event name.
			throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
		}
	}

	/**
	 * Direct entry point with the parameters already unpacked; it reaches the same delegate method
	 * as the onActionHandleUserDecision branch of wdInvokeEventHandler.
	 */
	public void onActionHandleUserDecision( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, String _id, String _groupActionKey ) //@@gen 1
	{
		delegate.onActionHandleUserDecision(wdEvent, _id, _groupActionKey);
	}

	/**
	 * These handler methods and wdInvokeEventHandler lead to the same delegate methods, so a
	 * handler added to one path also has to be added to the other.
	 */
	public void CancelEvent( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) //@@gen 1
	{
		delegate.CancelEvent(wdEvent);
	}

	public void ConfirmEvent( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) //@@gen 1
	{
		delegate.ConfirmEvent(wdEvent);
	}

	public void handleResetData( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) //@@gen 1
	{
		delegate.handleResetData(wdEvent);
	}

	public void handleLoadData( com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent ) //@@gen 1
	{
		delegate.handleLoadData(wdEvent);
	}

	/**
	 * Fetches the component's public interface registered under this controller name and casts it.
	 * A null result casts to null, while an object of another type throws ClassCastException; the
	 * three getters below work the same way.
	 */
	public com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLCustomUserDecisionInterfaceView wdGetUWLCustomUserDecisionInterfaceViewController() //@@gen 1
	{
		return (com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLCustomUserDecisionInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLCustomUserDecisionInterfaceView");
	}

	public com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLService wdGetUWLServiceController() //@@gen 1
	{
		return (com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService");
	}

	public com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecisionInterface wdGetUWLUserDecisionInterfaceController() //@@gen 1
	{
		return (com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecisionInterface)wdAlterEgo.getComponentGCI().getPublicInterface("UWLUserDecisionInterface");
	}

	public com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecision wdGetUWLUserDecisionController() //@@gen 1
	{
		return (com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPublicUWLUserDecision)wdAlterEgo.getComponentGCI().getPublicInterface("UWLUserDecision");
	}

	/**
	 * Builds the view's element tree: a root transparent container with flow layout whose single
	 * child is the user-decision section.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() //@@gen 1
	{
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"RootUIElementContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);

		_RootUIElementContainer.addChild(wdCreateUITreeForUserDecisionSection());

		return _RootUIElementContainer;
	}

	private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForUserDecisionSection() //@@gen 1
	{
		// Grid-layout container padded 7px above and below inside the root's flow layout. Its
		// children are added in display order: header label, plain note editor, rich note editor,
		// action container.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _UserDecisionSection = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"UserDecisionSection");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData _UserDecisionSection__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData)_UserDecisionSection.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData.class);
		_UserDecisionSection__LayoutData.setPaddingBottom("7px");
		_UserDecisionSection__LayoutData.setPaddingTop("7px");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _UserDecisionSection__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_UserDecisionSection.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);

		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel _DefaultTextView = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel.class,"DefaultTextView");
		// Points the label at the element with ID UserNote, which is the formatted editor created
		// below, not the plain TextEdit.
		_DefaultTextView.setLabelFor("UserNote");
		_DefaultTextView.setWrapping(true);
		// The header text comes from the headerText attribute of the mapped Data node.
		_DefaultTextView.bindText("Data.headerText");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _DefaultTextView__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_DefaultTextView.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_DefaultTextView__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_UserDecisionSection.addChild(_DefaultTextView);

		// Both editors are 320px wide, 120px high and bound to the same Data.userNote attribute;
		// only their visibility bindings differ. The two Visibility attributes therefore decide
		// whether the note is edited as plain or formatted text, and if both allow display the
		// same note appears twice.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit _TextEdit = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextEdit.class,"TextEdit");
		_TextEdit.setHeight("120px");
		_TextEdit.setWidth("320px");
		_TextEdit.bindValue("Data.userNote");
		_TextEdit.bindVisible("Data.textEditVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TextEdit__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_TextEdit.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TextEdit__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_UserDecisionSection.addChild(_TextEdit);

		// Its element ID UserNote is the target of the label's setLabelFor above, so renaming it
		// requires changing that call too.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextEdit _UserNote = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextEdit)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFormattedTextEdit.class,"UserNote");
		_UserNote.setHeight("120px");
		_UserNote.setWidth("320px");
		_UserNote.bindValue("Data.userNote");
		_UserNote.bindVisible("Data.richTextEditVisibility");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _UserNote__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_UserNote.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_UserNote__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_UserDecisionSection.addChild(_UserNote);

		_UserDecisionSection.addChild(wdCreateUITreeForUserDecisionActionContainer());

		return _UserDecisionSection;
	}

	/**
	 * Creates the action container, left-aligned in the section's grid and given a flow layout,
	 * and returns it without children; nothing in this method adds elements to it.
	 */
	private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForUserDecisionActionContainer() //@@gen 1
	{
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _UserDecisionActionContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class,"UserDecisionActionContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _UserDecisionActionContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_UserDecisionActionContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_UserDecisionActionContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout _UserDecisionActionContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout)_UserDecisionActionContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout.class);

		return _UserDecisionActionContainer;
	}

	public void wdDoModifyView( com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime ) //@@gen 1
	{
		// Calls a static method rather than the delegate instance, so this controller and the
		// typed context are passed explicitly along with the view and the first-time flag.
		UWLUserDecisionView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	public final void wdOnContextMenu( Object contextMenuManager, IWDContextMenuEvent event ) //@@gen 1
	{
		// The runtime passes the menu manager as Object; the cast throws ClassCastException if it
		// is any other type.
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	public void wdDoBeforeAction( com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation ) //@@gen 1
	{
		delegate.wdDoBeforeAction(validation);
	}

	/**
	 * Describes the Data node, mapped to the Data node of the UWLUserDecisionInterface controller
	 * and holding at most one element. uwlView and uwlItem are mapped attributes; headerText,
	 * userNote and the two Visibility attributes feed the bindings in
	 * wdCreateUITreeForUserDecisionSection.
	 */
	IGCINodeInfo infoData = GCIContext.createMappedNode( //@@gen 1
                 "Data",
                 null,
                 CMICardinality.ZERO_TO_ONE,
                ".UWLUserDecisionInterface.Data",//@@gen 1
                 true,
                 true,
                 new IGCIAttributeInfo[] {
                GCIContext.createMappedAttribute("uwlView",
                   	"uwlView",
                     false),
                GCIContext.createMappedAttribute("uwlItem",
                   	"uwlItem",
                     false),
                GCIContext.createAttribute("headerText",
                   "ddic:com.sap.dictionary.string",
                   null,
                   null,
                     false,
                     null),
                GCIContext.createAttribute("userNote",
                   "ddic:com.sap.ide.webdynpro.uielementdefinitions.FormattedText",
                   null,
                   null,
                     false,
                     null),
                GCIContext.createAttribute("richTextEditVisibility",
                   "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                   null,
                   null,
                     false,
                     null),
                GCIContext.createAttribute("textEditVisibility",
                   "ddic:com.sap.ide.webdynpro.uielementdefinitions.Visibility",
                   null,
                   null,
                     false,
                     null)
                 },
                 null
              );
	/**
	 * Local value node with at most one element, holding a single long attribute, selectedItemId;
	 * no element in the view tree binds to it.
	 */
	IGCINodeInfo infoStateInformation = GCIContext.createValueNode( //@@gen 1
                 "StateInformation",
                 true,
                 CMICardinality.ZERO_TO_ONE,
                 CMICardinality.ZERO_TO_ONE,
                 true,
                 null,
                 new IGCIAttributeInfo[] {
                GCIContext.createAttribute("selectedItemId",
                   "ddic:com.sap.dictionary.long",
                   null,
                   null,
                     false,
                     null)
                 },
                 null
              );
	/**
	 * Root node description with exactly one element, holding Data and StateInformation as
	 * children. It must be declared after both, because Java runs field initializers in textual
	 * order and an earlier position would capture null child descriptions.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode( //@@gen 1
                 "Context",
                 true,
                 CMICardinality.ONE,
                 CMICardinality.ONE,
                 true,
                 null,
                 null,
                 new IGCINodeInfo[] {
                 infoData,
                 infoStateInformation
                 }
              );
	/**
	 * Typed root node, set once by wdInitContextNode; it cannot be final because a final field
	 * can't be assigned inside a method other than a constructor.
	 */
	private com.sap.netweaver.bc.uwl.ui.userdecision.wdp.IPrivateUWLUserDecisionView.IContextNode contextNode; //@@gen 1
}
