/*
 * Connects one Web Dynpro view for managing attachments to the framework and hands its behavior to
 * a separate UWLManageAttachmentsView delegate. The field initializers build the context metadata:
 * a mapped "Data" node, an "ExistingAttachments" list node and an "UploadControl" node, all hung
 * under a root "Context" node. The constructor then creates the typed context node and the
 * delegate, and registers four named actions. wdCreateUITree builds the screen and binds it to
 * those nodes and actions: a message area, a header and description, an attachments table with a
 * Remove toolbar button, a file upload field with an Upload button, and a Cancel button. Lifecycle
 * calls, string-named event dispatch, before-action validation and context-menu calls are all
 * forwarded to the delegate.
 */
package com.sap.netweaver.bc.uwl.ui.attachments.wdp;

import com.sap.netweaver.bc.uwl.ui.attachments.UWLManageAttachmentsView;

/**
 * Plays two roles at once: it is the framework's view controller (through the superclass and
 * IGCIViewDelegate), and it is the IPrivateUWLManageAttachmentsView object given to the delegate.
 * The delegate therefore reaches context, actions and other controllers only through the methods
 * here.
 */
public class InternalUWLManageAttachmentsView extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements IPrivateUWLManageAttachmentsView, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate    {

	/**
	 * Fixed serialization version; it must change only when the serialized form of this class
	 * changes incompatibly.
	 */
	private static final long serialVersionUID = 8785381923297941406L;

	/**
	 * Framework view object passed to the constructor. Every action lookup, action creation, UI
	 * element creation, localized text lookup and component interface lookup in this class goes
	 * through it.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo ;
	/**
	 * Built in the constructor with this object as its argument. Every lifecycle and event method
	 * below forwards to it, so it must be non-null before the framework calls any of them.
	 */
	private final UWLManageAttachmentsView delegate ; 


	
	/**
	 * Metadata for the "Data" node, which holds zero or one element and is mapped to the
	 * ".UWLManageAttachments.Data" path. Each of its four attributes maps to a source attribute of
	 * the same name. Field initializers run in textual order before the constructor body, so this
	 * value exists by the time infoContext below refers to it.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoData = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedNode(  "Data",
																																																															null,
																																																				com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
																																																															".UWLManageAttachments.Data",
																																																															true,
																																																															true,
																																																															new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { 	com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute(  "UWLItem",
																																																																																												"UWLItem",
																																																																																												false), 
																																																																																  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute(  "cachedAttachments",
																																																																																												"cachedAttachments",
																																																																																												false), 
																																																																																  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute(  "isOpenInNewWindow",
																																																																																												"isOpenInNewWindow",
																																																																																												false), 
																																																																																  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createMappedAttribute(  "isNoteExcluded",
																																																																																												"isNoteExcluded",
																																																																																												false), 
																																																																																    },
																																																															(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);


	/**
	 * Metadata for the attachments list. Its first cardinality, MANY, lets it hold any number of
	 * elements, one per table row. Seven attributes are typed as dictionary strings and "context"
	 * as binary. Only subject, from, fileExtension and size are bound to table columns in
	 * wdCreateUITree. filename, attachmentId, context and mimeType are kept on each element
	 * without being displayed.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoExistingAttachments = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(  "ExistingAttachments",
																																																										true,
																																																									com.sap.tc.cmi.metadata.CMICardinality.MANY,
																																																									com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
																																																									true,
																																																									null,
																																																									new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { 	com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "subject",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "from",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "size",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "filename",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "attachmentId",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "context",
																																																																																									"ddic:com.sap.dictionary.binary",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "mimeType",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												  com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "fileExtension",
																																																																																									"ddic:com.sap.dictionary.string",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												    },
																																																										(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);


	/**
	 * Metadata for the upload holder, with zero or one element and one binary attribute "data".
	 * The FileUpload field in wdCreateUITreeForTransparentContainer1 binds to
	 * "UploadControl.data", so the chosen file's content ends up on this node.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoUploadControl = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(  "UploadControl",
																																																											true,
																																																									com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
																																																									com.sap.tc.cmi.metadata.CMICardinality.ZERO_TO_ONE,
																																																									true,
																																																									null,
																																																									new com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[] { 	com.sap.tc.webdynpro.progmodel.gci.GCIContext.createAttribute(  "data",
																																																																																									"ddic:com.sap.dictionary.binary",
																																																																																									null,
																																																																																									null,
																																																																																									false,
																																																																																									null), 
																																																																												    },
																																																											(com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[])null);


	/**
	 * Root node metadata with cardinality ONE and no attributes of its own; its children are the
	 * three nodes above. It must stay declared after them: a field initializer that read them
	 * before their own initializers ran would get null entries in the child array.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode(  "Context",
																																																							true,
																																																					com.sap.tc.cmi.metadata.CMICardinality.ONE,
																																																					com.sap.tc.cmi.metadata.CMICardinality.ONE,
																																																					true,
																																																					null,
																																																					(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo[])null,
																																																					new com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo[] {infoData, infoExistingAttachments, infoUploadControl });


	/**
	 * Typed root context node, set once by wdInitContextNode during construction. wdGetRootNode
	 * and wdGetContext both return this same object.
	 */
	private IPrivateUWLManageAttachmentsView.IContextNode contextNode;
	
  
	/**
	 * Builds the root from infoContext with a null parent, since it is the top of this view's
	 * context tree. It is called before the delegate is created, so anything the delegate
	 * constructor reads through wdGetContext is already non-null.
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateUWLManageAttachmentsView.IContextNode(this, infoContext, (com.sap.tc.webdynpro.progmodel.context.Node) null);
	}
  
	/**
	 * Framework-facing access to the root node, typed as the generic IWDNode.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() {
		return contextNode;
	}
  
	/**
	 * Typed access to the same root node that wdGetRootNode returns; the delegate and
	 * wdDoModifyView use this typed form.
	 */
	public IPrivateUWLManageAttachmentsView.IContextNode wdGetContext() {
		return contextNode;
	}
	

	/**
	 * Looks up the action registered under "Cancel" in the constructor. Each getter here depends
	 * on its name string matching the name used in the matching createAction call exactly.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetCancelAction() {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.getAction("Cancel");
	}

	/**
	 * Action registered under "Remove", which the Remove toolbar button of the attachments table
	 * fires.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetRemoveAction() {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.getAction("Remove");
	}

	/**
	 * Action registered under "UploadFile", which the Upload button next to the file field fires.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetUploadFileAction() {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.getAction("UploadFile");
	}

	/**
	 * Action registered under "RowSelection", which the attachments table fires on lead selection.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdGetRowSelectionAction() {
		return (com.sap.tc.webdynpro.progmodel.api.IWDAction)wdAlterEgo.getAction("RowSelection");
	}

	/**
	 * Creates an action with a null name. Such an action cannot later be found by name through
	 * getAction, so the caller has to keep the returned reference.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(IPrivateUWLManageAttachmentsView.WDActionEventHandler eventHandler, String text){
		return wdAlterEgo.createAction((String) null, eventHandler, text, null);
	}

	/**
	 * Creates an action under the caller's name, so the getAction lookups used in this class can
	 * find it. The last argument is null here, while the constructor passes "".
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(IPrivateUWLManageAttachmentsView.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Order matters here. The superclass and wdAlterEgo are set first, then the context node, then
	 * the delegate, and the four named actions are created last. Because of this order the
	 * delegate constructor already sees the context, but the named actions are not yet registered
	 * while it runs.
	 */
	public InternalUWLManageAttachmentsView(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLManageAttachmentsView(this);
		// Each action pairs a name with the WDActionEventHandler constant that dispatches it, with
		// empty text and a final "" argument. The UI tree later attaches these same names to the
		// buttons and the table.
		wdAlterEgo.createAction("Cancel", IPrivateUWLManageAttachmentsView.WDActionEventHandler.CANCEL, "", "");
		wdAlterEgo.createAction("Remove", IPrivateUWLManageAttachmentsView.WDActionEventHandler.REMOVE, "", "");
		wdAlterEgo.createAction("UploadFile", IPrivateUWLManageAttachmentsView.WDActionEventHandler.UPLOAD_FILE, "", "");
		wdAlterEgo.createAction("RowSelection", IPrivateUWLManageAttachmentsView.WDActionEventHandler.ROW_SELECTION, "", "");
	}
	 
	/**
	 * Exposes the framework view object as the public controller API.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}
	
	/**
	 * Initialization is handled entirely by the delegate. Because of the constructor's order, the
	 * context node and all four actions already exist when this runs.
	 */
	public void wdDoInit() {
		delegate.wdDoInit();
	}
	
	/**
	 * Cleanup on exit is handled entirely by the delegate.
	 */
	public void wdDoExit() {
		delegate.wdDoExit();
	}
	
	// event handling

	public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event)
		throws NoSuchMethodException{
		// Dispatches by exact, case-sensitive string comparison, testing the six handler names in
		// turn, and forwards to the delegate method of the same name. Every match returns null.
		// CancelEvent and ConfirmEvent have no action in this class, so they are reached only
		// through this lookup or a direct call. Any other name falls through to
		// NoSuchMethodException, whose message includes the event's name.
		if ("onActionCancel".equals(handlerName)) {
			delegate.onActionCancel(event);
			return null;
		}
		if ("onActionRemove".equals(handlerName)) {
			delegate.onActionRemove(event);
			return null;
		}
		if ("onActionUploadFile".equals(handlerName)) {
			delegate.onActionUploadFile(event);
			return null;
		}
		if ("CancelEvent".equals(handlerName)) {
			delegate.CancelEvent(event);
			return null;
		}
		if ("ConfirmEvent".equals(handlerName)) {
			delegate.ConfirmEvent(event);
			return null;
		}
		if ("onActionRowSelection".equals(handlerName)) {
			delegate.onActionRowSelection(event);
			return null;
		}
		// Reached only when none of the six names matched; the caller gets a checked exception
		// instead of the event being silently ignored.
		throw new NoSuchMethodException(
			"Eventhandler " + handlerName + " not found for event " + event.getName());
	}
	
	/**
	 * Direct-call counterpart to the "onActionCancel" branch above. Each method below forwards to
	 * the same delegate method as its string branch, so adding a handler means updating both
	 * places.
	 */
	public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.onActionCancel(wdEvent);
	}

	/**
	 * Forwards the Remove action's event to the delegate unchanged.
	 */
	public void onActionRemove(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.onActionRemove(wdEvent);
	}

	/**
	 * Forwards the UploadFile action's event to the delegate unchanged.
	 */
	public void onActionUploadFile(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.onActionUploadFile(wdEvent);
	}

	/**
	 * Forwards to the delegate's CancelEvent, which no action in this class is bound to.
	 */
	public void CancelEvent(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.CancelEvent(wdEvent);
	}

	/**
	 * Forwards to the delegate's ConfirmEvent, which no action in this class is bound to.
	 */
	public void ConfirmEvent(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.ConfirmEvent(wdEvent);
	}

	/**
	 * Forwards the table's lead-selection event to the delegate unchanged.
	 */
	public void onActionRowSelection(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
		delegate.onActionRowSelection(wdEvent);
	}



	/**
	 * Fetches the component's public interface under "UWLManageAttachmentsInterfaceView" on every
	 * call and casts it. A different registered name or type would surface only at run time, as a
	 * null or a ClassCastException.
	 */
	public IPublicUWLManageAttachmentsInterfaceView wdGetUWLManageAttachmentsInterfaceViewController(){
		return (IPublicUWLManageAttachmentsInterfaceView)wdAlterEgo.getComponentGCI().getPublicInterface("UWLManageAttachmentsInterfaceView") ;
	}



	/**
	 * Looks up the public interface named "UWLManageAttachments" on every call and casts it. The
	 * Data node's mapping path uses the same name.
	 */
	public IPublicUWLManageAttachments wdGetUWLManageAttachmentsController(){
		return (IPublicUWLManageAttachments)wdAlterEgo.getComponentGCI().getPublicInterface("UWLManageAttachments") ;
	}



	/**
	 * Looks up the public interface named "UWLService" on every call and casts it.
	 */
	public IPublicUWLService wdGetUWLServiceController(){
		return (IPublicUWLService)wdAlterEgo.getComponentGCI().getPublicInterface("UWLService") ;
	}
	
	/**
	 * Builds the view's element tree from top to bottom. Each addChild on the root grid container
	 * appends an element, so the call order fixes the on-screen order: message area, header,
	 * description, attachments table, upload description, upload row, and finally the Cancel row.
	 * No column count is set on the root layout here.
	 */
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea _MessageArea = (com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea.class, "MessageArea");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _MessageArea__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _MessageArea.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		// The alignment is chosen by enum constant name through valueOf. A name the enum does not
		// define would fail only when the view is built.
		_MessageArea__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_MessageArea__LayoutData.setPaddingLeft("3px");
		_RootUIElementContainer.addChild(_MessageArea);
		// Header text uses the "header3" text design. Like every other visible label, its text
		// comes from a localized text key, not from a literal.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _ManagerAttachmentHeader = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "ManagerAttachmentHeader");
		_ManagerAttachmentHeader.setDesign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign.valueOf("header3"));
		_ManagerAttachmentHeader.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ManagerAttachmentHeader.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ManagerAttachmentHeader__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ManagerAttachmentHeader.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_ManagerAttachmentHeader__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_ManagerAttachmentHeader__LayoutData.setPaddingLeft("3px");
		_RootUIElementContainer.addChild(_ManagerAttachmentHeader);
		// The description has 7px top and 3px bottom padding to separate it from the header and
		// the table.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _ManageDescription = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "ManageDescription");
		_ManageDescription.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ManageDescription.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ManageDescription__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ManageDescription.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_ManageDescription__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_ManageDescription__LayoutData.setPaddingBottom("3px");
		_ManageDescription__LayoutData.setPaddingLeft("3px");
		_ManageDescription__LayoutData.setPaddingTop("7px");
		_RootUIElementContainer.addChild(_ManageDescription);
		// The table's rows come from the ExistingAttachments node, so every element there shows up
		// as one row. Lead selection fires the RowSelection action, which reaches the delegate's
		// onActionRowSelection.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable _ExistingAttachments = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable.class, "ExistingAttachments");
		_ExistingAttachments.setWidth("100%");
		_ExistingAttachments.bindDataSource("ExistingAttachments");
		_ExistingAttachments.setOnLeadSelect((com.sap.tc.webdynpro.progmodel.api.IWDAction) wdAlterEgo.getAction("RowSelection"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ExistingAttachments__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ExistingAttachments.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_ExistingAttachments__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_ExistingAttachments__LayoutData.setPaddingLeft("3px");
		_ExistingAttachments__LayoutData.setPaddingTop("3px");
		// First column: a read-only text view bound to each row's subject. Each column path starts
		// with "ExistingAttachments." so that it resolves against the row element.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Subject = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "Subject");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Columns1_header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Columns1_header");
		_Columns1_header.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ExistingAttachments.Column.Subject.Header.text"));
		_Subject.setHeader(_Columns1_header);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView3");
		_TextView3.bindText("ExistingAttachments.subject");
		_Subject.setTableCellEditor(_TextView3);
		_ExistingAttachments.addColumn(_Subject);
		// Second column shows each row's "from" attribute, under a localized header.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Columns3 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "Columns3");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Columns3_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Columns3_header1");
		_Columns3_header1.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ExistingAttachments.Column.Columns3.Header.text"));
		_Columns3.setHeader(_Columns3_header1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView1");
		_TextView1.bindText("ExistingAttachments.from");
		_Columns3.setTableCellEditor(_TextView1);
		_ExistingAttachments.addColumn(_Columns3);
		// Third column shows each row's fileExtension, under a localized header.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Column1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "Column1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Column1_header1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Column1_header1");
		_Column1_header1.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ExistingAttachments.Column.Column1.Header.text"));
		_Column1.setHeader(_Column1_header1);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView4 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView4");
		_TextView4.bindText("ExistingAttachments.fileExtension");
		_Column1.setTableCellEditor(_TextView4);
		_ExistingAttachments.addColumn(_Column1);
		// Last column shows each row's size and is fixed at 5% of the table width. The table
		// itself spans 100%.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn _Columns5 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn.class, "Columns5");
		_Columns5.setWidth("5%");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption _Columns5_header = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption.class, "Columns5_header");
		_Columns5_header.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ExistingAttachments.Column.Columns5.Header.text"));
		_Columns5.setHeader(_Columns5_header);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _TextView2 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "TextView2");
		_TextView2.bindText("ExistingAttachments.size");
		_Columns5.setTableCellEditor(_TextView2);
		_ExistingAttachments.addColumn(_Columns5);
		// The table's toolbar holds one button. Its text and tooltip come from localized keys, and
		// it fires the Remove action, which reaches the delegate's onActionRemove.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar _ToolBar0 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBar.class, "ToolBar0");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton _RemoveButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton.class, "RemoveButton");
		_RemoveButton.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ExistingAttachments.ToolBar.ToolBarItem.RemoveButton.text"));
		_RemoveButton.setTooltip(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ExistingAttachments.ToolBar.ToolBarItem.RemoveButton.tooltip"));
		_RemoveButton.setOnAction((com.sap.tc.webdynpro.progmodel.api.IWDAction) wdAlterEgo.getAction("Remove"));
		_ToolBar0.addToolBarItem(_RemoveButton);
		_ExistingAttachments.setToolBar(_ToolBar0);
		_RootUIElementContainer.addChild(_ExistingAttachments);
		// This description gets 15px of top padding, more than the earlier one, to set the upload
		// area apart from the table above it.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView _UploadDescription = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView.class, "UploadDescription");
		_UploadDescription.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.UploadDescription.text"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _UploadDescription__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _UploadDescription.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_UploadDescription__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_UploadDescription__LayoutData.setPaddingBottom("3px");
		_UploadDescription__LayoutData.setPaddingLeft("3px");
		_UploadDescription__LayoutData.setPaddingTop("15px");
		_RootUIElementContainer.addChild(_UploadDescription);
		// The upload row and the actions row are built by the helpers below and appended last, so
		// they sit below the upload description.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());
		_RootUIElementContainer.addChild(wdCreateUITreeForActionsContainer());
		return _RootUIElementContainer;
	}
	/**
	 * Builds a two-column grid with the file field in the first cell and the Upload button in the
	 * second. It is placed under the upload description.
	 */
	private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForTransparentContainer1(){
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _TransparentContainer1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "TransparentContainer1");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _TransparentContainer1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _TransparentContainer1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_TransparentContainer1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _TransparentContainer1__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _TransparentContainer1.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_TransparentContainer1__Layout.setColCount(2);
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileUpload _FileUpload1 = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileUpload) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFileUpload.class, "FileUpload1");
		_FileUpload1.setWidth("400px");
		// The file chosen in this field is bound to UploadControl.data, the binary attribute the
		// delegate can read when the Upload action runs.
		_FileUpload1.bindData("UploadControl.data");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _FileUpload1__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _FileUpload1.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_FileUpload1__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_FileUpload1__LayoutData.setPaddingLeft("3px");
		_TransparentContainer1.addChild(_FileUpload1);
		// The Upload button fires the UploadFile action, which reaches the delegate's
		// onActionUploadFile. Its cell is 80% wide with 7px left padding.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _Upload = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "Upload");
		_Upload.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.TransparentContainer1.Upload.text"));
		_Upload.setOnAction((com.sap.tc.webdynpro.progmodel.api.IWDAction) wdAlterEgo.getAction("UploadFile"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _Upload__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _Upload.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_Upload__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_Upload__LayoutData.setPaddingLeft("7px");
		_Upload__LayoutData.setWidth("80%");
		_TransparentContainer1.addChild(_Upload);
		return _TransparentContainer1;
	}
	/**
	 * Builds a two-column grid that receives only the Cancel button, so its second column is left
	 * empty.
	 */
	private com.sap.tc.webdynpro.progmodel.api.IWDUIElement wdCreateUITreeForActionsContainer(){
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _ActionsContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "ActionsContainer");
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _ActionsContainer__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _ActionsContainer.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_ActionsContainer__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _ActionsContainer__Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout) _ActionsContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		_ActionsContainer__Layout.setColCount(2);
		// The Cancel button fires the Cancel action, which reaches the delegate's onActionCancel.
		// It has localized text and tooltip and a cell 98% wide.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton _CancelButton = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton) wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton.class, "CancelButton");
		_CancelButton.setText(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ActionsContainer.CancelButton.text"));
		_CancelButton.setTooltip(wdAlterEgo.getLocalizedText("view.UWLManageAttachmentsView.ActionsContainer.CancelButton.tooltip"));
		_CancelButton.setOnAction((com.sap.tc.webdynpro.progmodel.api.IWDAction) wdAlterEgo.getAction("Cancel"));
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _CancelButton__LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData) _CancelButton.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_CancelButton__LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_CancelButton__LayoutData.setPaddingBottom("7px");
		_CancelButton__LayoutData.setPaddingLeft("3px");
		_CancelButton__LayoutData.setPaddingTop("15px");
		_CancelButton__LayoutData.setWidth("98%");
		_ActionsContainer.addChild(_CancelButton);
		return _ActionsContainer;
	}
	
	/**
	 * Unlike the other lifecycle methods, this goes to a static method on
	 * UWLManageAttachmentsView, passing this controller and its typed context instead of using the
	 * delegate instance. The firstTime flag is passed through unchanged.
	 */
	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime) {
		UWLManageAttachmentsView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

// --- CTXMENU start ---
public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
{
  // The manager arrives as Object and is cast to IWDContextMenuManager before forwarding. An
  // object of any other type causes a ClassCastException here, before the delegate is reached.
  delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event);
}
// --- CTXMENU end ---

    public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
    {
      // Validation before an action runs is left entirely to the delegate, which receives the
      // framework's IWDBeforeAction object unchanged.
      delegate.wdDoBeforeAction(validation);
    }

}
