/*
 * A view controller for a single-person selection dialog: it declares the view's context,
 * registers the Cancel, Search and Apply actions, builds the widget tree in code, and hands each
 * lifecycle hook and event to a UWLSingleSelectionView delegate. The constructor must run in a
 * fixed order: context root, then delegate, then actions, because wdCreateUITree later looks the
 * actions up by name to attach them to buttons. The search field writes into the local
 * SearchString attribute. The results table reads the local SearchResult node. Settings, selected
 * people, error messages and three root attributes are mapped to paths under ".UWLPicker". Events
 * come in either through the named onAction methods or through the string dispatch in
 * wdInvokeEventHandler, and both routes reach the same delegate methods.
 */
package com.sap.netweaver.bc.uwl.ui.picker.wdp;

import com.sap.netweaver.bc.uwl.ui.picker.UWLSingleSelectionView;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.pattern.api.IWDMessageArea;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDImage;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDButtonDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDLayoutCellDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableSelectionMode;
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

// VIEW DECLARATION
public class InternalUWLSingleSelectionView extends
		GCIViewController implements IPrivateUWLSingleSelectionView, IGCIViewDelegate {


	/**
	 * Fixed serialization version number for this controller class.
	 */
	private static final long serialVersionUID = 7593728009361311382L;
	
	
	/**
	 * The framework-side view object. Every action registration and lookup, element creation and
	 * localized text in this class goes through it, and wdGetAPI exposes it.
	 */
	private final IGCIView                   wdAlterEgo;
	/**
	 * Receives every lifecycle call, action event, context-menu call and view modification. The
	 * constructor builds it only after the context root exists.
	 */
	private final UWLSingleSelectionView           delegate;


	/**
	 * Mapped node holding at most one element, with a MessageText attribute taken from
	 * ".UWLPicker.ErrorMessages".
	 */
	IGCINodeInfo infoErrorMessages = GCIContext.createMappedNode("ErrorMessages", null, CMICardinality.ZERO_TO_ONE, ".UWLPicker.ErrorMessages", true, true, new IGCIAttributeInfo[] {
		GCIContext.createMappedAttribute("MessageText", "MessageText", false),
	}, (IGCINodeInfo[]) null);

	/**
	 * Mapped node with any number of elements. Each one carries the DisplayName, ID and Type of a
	 * person taken from ".UWLPicker.SelectedPeople".
	 */
	IGCINodeInfo infoSelectedPeople = GCIContext.createMappedNode("SelectedPeople", null, CMICardinality.MANY, ".UWLPicker.SelectedPeople", true, true, new IGCIAttributeInfo[] {
		GCIContext.createMappedAttribute("DisplayName", "DisplayName", false),
		GCIContext.createMappedAttribute("ID", "ID", false),
		GCIContext.createMappedAttribute("Type", "Type", false),
	}, (IGCINodeInfo[]) null);

	/**
	 * Mapped node holding at most one element whose attributes all mirror same-named attributes
	 * under ".UWLPicker.Settings".
	 */
	IGCINodeInfo infoSettings = GCIContext.createMappedNode("Settings", null, CMICardinality.ZERO_TO_ONE, ".UWLPicker.Settings", true, true, new IGCIAttributeInfo[] {
		GCIContext.createMappedAttribute("AutomaticValidationDialog", "AutomaticValidationDialog", false),
		GCIContext.createMappedAttribute("Cols", "Cols", false),
		GCIContext.createMappedAttribute("DuplicatePeopleSelection", "DuplicatePeopleSelection", false),
		GCIContext.createMappedAttribute("Enabled", "Enabled", false),
		GCIContext.createMappedAttribute("MessageVisible", "MessageVisible", false),
		GCIContext.createMappedAttribute("MultipleSelection", "MultipleSelection", false),
		GCIContext.createMappedAttribute("Required", "Required", false),
		GCIContext.createMappedAttribute("Rows", "Rows", false),
		GCIContext.createMappedAttribute("SearchForUsers", "SearchForUsers", false),
		GCIContext.createMappedAttribute("SearchForGroups", "SearchForGroups", false),
		GCIContext.createMappedAttribute("SearchForRoles", "SearchForRoles", false),
		GCIContext.createMappedAttribute("Size", "Size", false),
		GCIContext.createMappedAttribute("Valid", "Valid", false),
		GCIContext.createMappedAttribute("Width", "Width", false),
	}, (IGCINodeInfo[]) null);

	/**
	 * Local value node with any number of string-typed rows and a selection cardinality of zero or
	 * one, which matches the table's single selection mode. The table binds its rows here, its
	 * image column to Image and its text column to DisplayName.
	 */
	IGCINodeInfo infoSearchResult = GCIContext.createValueNode("SearchResult", true, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null, new IGCIAttributeInfo[] {
		GCIContext.createAttribute("DisplayName", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("ID", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("Type", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("Image", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("FirstName", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("LastName", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createAttribute("ImageTooltip", "ddic:com.sap.dictionary.string", null, null, false, null),
	}, (IGCINodeInfo[]) null);

	/**
	 * Root node with exactly one element. It must be declared after the four child node infos,
	 * because Java runs field initializers in textual order, and moving it higher would put nulls
	 * into its child array. Only SearchString is local; the other three attributes map to
	 * ".UWLPicker".
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null, new IGCIAttributeInfo[] {
		GCIContext.createAttribute("SearchString", "ddic:com.sap.dictionary.string", null, null, false, null),
		GCIContext.createMappedAttribute("DisplayUserList", ".UWLPicker.DisplayUserList", false),
		GCIContext.createMappedAttribute("windowHandler", ".UWLPicker.windowHandler", false),
		GCIContext.createMappedAttribute("skipValidation", ".UWLPicker.skipValidation", false),
	}, new IGCINodeInfo[] {
		infoErrorMessages,
		infoSelectedPeople,
		infoSettings,
		infoSearchResult,
	});

	
	
	// CONTEXT ACCESS
	
	private IPrivateUWLSingleSelectionView.IContextNode contextNode;
	
	
	/**
	 * Builds the root context node from infoContext with no parent node. It can only run after the
	 * field initializers, which the constructor guarantees by calling it after super().
	 */
	private void wdInitContextNode() {
		contextNode = new IPrivateUWLSingleSelectionView.IContextNode(this, infoContext, (Node) null);
	}
	
	
	/**
	 * Returns the same root node as wdGetContext, typed as a plain IWDNode.
	 */
	public IWDNode wdGetRootNode(){
		return contextNode;	
	}

	// VIEW CONTEXT ACCESS
	
	public IPrivateUWLSingleSelectionView.IContextNode wdGetContext() {
		// Typed access to the root node. It returns null only until wdInitContextNode has run in
		// the constructor.
		return contextNode;
	}
	
	// METHODS TO ACCESS ACTIONS DEFINED IN CURRENT VIEW
	
	public IWDAction wdGetCancelAction() {
		// The name must match the one the constructor registers. Otherwise this lookup does not
		// find the Cancel action.
		return wdAlterEgo.getAction("Cancel");
	}
	
	
	public IWDAction wdGetSearchAction() {
		return wdAlterEgo.getAction("Search");
	}
	
	
	public IWDAction wdGetApplyAction() {
		return wdAlterEgo.getAction("Apply");
	}
	
	
	/**
	 * Passes null as the action name, unlike wdCreateNamedAction, which passes the caller's name.
	 * Both pass null as the last argument.
	 */
	public IWDAction wdCreateAction(IPrivateUWLSingleSelectionView.WDActionEventHandler eventHandler,	String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	
	public IWDAction wdCreateNamedAction(IPrivateUWLSingleSelectionView.WDActionEventHandler eventHandler,	String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	

	
	/**
	 * The steps run in order: store the alter ego, build the context, create the delegate,
	 * register actions. The delegate is handed this after wdGetContext already returns a node.
	 */
	public InternalUWLSingleSelectionView(IGCIView wdAlterEgo) {
		super(wdAlterEgo);
		this.wdAlterEgo = wdAlterEgo;
		// Must come before the delegate is created, because wdGetContext returns null until this
		// line runs.
		wdInitContextNode();
		this.delegate = new UWLSingleSelectionView(this);
		// These three names are also used by the wdGet...Action methods and by the button wiring
		// in wdCreateUITree, so renaming one means renaming every occurrence.
		wdAlterEgo.createAction("Cancel", IPrivateUWLSingleSelectionView.WDActionEventHandler.CANCEL, "", "");
		wdAlterEgo.createAction("Search", IPrivateUWLSingleSelectionView.WDActionEventHandler.SEARCH, "", "");
		wdAlterEgo.createAction("Apply", IPrivateUWLSingleSelectionView.WDActionEventHandler.APPLY, "", "");
	}
	
	/**
	 * Exposes the alter ego as the public controller API.
	 */
	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}
	
	/**
	 * Forwards initialization to the delegate.
	 */
	public void wdDoInit(){
		//@@begin wdDoInit()
		delegate.wdDoInit();
		//@@end
	}
	
	/**
	 * Forwards cleanup to the delegate.
	 */
	public void wdDoExit(){
		//@@begin wdDoExit()
		delegate.wdDoExit();
		//@@end
	}
	

	/**
	 * Dispatches by exact, case-sensitive handler name, and each known name returns null after
	 * forwarding. For example, "onActionSearch" reaches delegate.onActionSearch, while
	 * "onactionsearch" falls through to the exception.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException{
		if ("onActionCancel".equals(handlerName)) {
			delegate.onActionCancel(event);
			return null;
		}
		if ("onActionSearch".equals(handlerName)) {
			delegate.onActionSearch(event);
			return null;
		}
		if ("onActionApply".equals(handlerName)) {
			delegate.onActionApply(event);
			return null;
		} throw new NoSuchMethodException("Eventhandler "+handlerName+" not found for event " + event.getName());
	}
	 
	
	/**
	 * Direct entry point for the Cancel event. It reaches the same delegate method as the
	 * "onActionCancel" branch of wdInvokeEventHandler.
	 */
	public void onActionCancel(IWDCustomEvent wdEvent ){
		//@@begin onActionCancel(ServerEvent)
		delegate.onActionCancel(wdEvent);
		//@@end
	}
	
	
	/**
	 * Direct entry point for the Search event, forwarded unchanged to the delegate.
	 */
	public void onActionSearch(IWDCustomEvent wdEvent ){
		//@@begin onActionSearch(ServerEvent)
		delegate.onActionSearch(wdEvent);
		//@@end
	}
	
	
	/**
	 * Direct entry point for the Apply event, forwarded unchanged to the delegate.
	 */
	public void onActionApply(IWDCustomEvent wdEvent ){
		//@@begin onActionApply(ServerEvent)
		delegate.onActionApply(wdEvent);
		//@@end
	}
	
	
	/**
	 * Looks up the component interface registered as "UWLPicker" and casts it. If the registered
	 * object has another type, the cast throws ClassCastException.
	 */
	public IPublicUWLPicker wdGetUWLPickerController() {
		return (IPublicUWLPicker)wdAlterEgo.getComponentGCI().getPublicInterface("UWLPicker");
	}
	
	
	/**
	 * Same lookup pattern for the "UWLSingleSelection" interface.
	 */
	public IPublicUWLSingleSelection wdGetUWLSingleSelectionController() {
		return (IPublicUWLSingleSelection)wdAlterEgo.getComponentGCI().getPublicInterface("UWLSingleSelection");
	}

	
	// UI CREATION
	
	public IWDViewElement wdCreateUITree(){
	
		// Root grid container with 3-pixel cell padding and spacing. The order of the addChild
		// calls below sets the layout order: message area, search row, results table, button row.
		IWDTransparentContainer _RootUIElementContainer = 
			(IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);
		_RootUIElementContainer__Layout.setCellPadding(3);
		_RootUIElementContainer__Layout.setCellSpacing(3);
		
		IWDMessageArea _MessageArea =
			(IWDMessageArea) wdAlterEgo.createElement(IWDMessageArea.class,"MessageArea" );
		IWDGridData _MessageArea__LayoutData = (IWDGridData) _MessageArea.createLayoutData(IWDGridData.class);
		// Left alignment with 7px left padding, the same as the search row and the table so they
		// line up. The button row uses 15px.
		_MessageArea__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_MessageArea__LayoutData.setPaddingLeft("7px");
		_RootUIElementContainer.addChild(_MessageArea);
		
		_RootUIElementContainer.addChild( wdCreateUITreeForTransparentContainer1() );
		
		IWDTable _SearchTable =
			(IWDTable) wdAlterEgo.createElement(IWDTable.class,"SearchTable" );
		// Hides the footer, allows a single selected row to match the zero-or-one selection of
		// SearchResult, and shows 11 rows at a time.
		_SearchTable.setFooterVisible(false);
		_SearchTable.setSelectionMode(WDTableSelectionMode.valueOf("single"));
		_SearchTable.setVisibleRowCount(11);
		_SearchTable.setWidth("98%");
		// The node path is relative to the root, which is why the cell editors below bind to
		// "SearchResult."-prefixed attribute paths.
		_SearchTable.bindDataSource("SearchResult");
		IWDGridData _SearchTable__LayoutData = (IWDGridData) _SearchTable.createLayoutData(IWDGridData.class);
		_SearchTable__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_SearchTable__LayoutData.setPaddingLeft("7px");
		_SearchTable__LayoutData.setWidth("98%");
		
		IWDTableColumn _TableColumn1 =
			(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class,"TableColumn1" );
		// A narrow 10px first column that shows the row's Image attribute as a picture.
		_TableColumn1.setWidth("10px");
		IWDImage _Image =
			(IWDImage) wdAlterEgo.createElement(IWDImage.class,"Image" );
		_Image.bindSource("SearchResult.Image");
		_TableColumn1.setTableCellEditor(_Image);
		// Columns appear in the order they are added: image first, then the display name.
		_SearchTable.addGroupedColumn(_TableColumn1);
		
		IWDTableColumn _TableColumn =
			(IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class,"TableColumn" );
		IWDCaption _Header1 =
			(IWDCaption) wdAlterEgo.createElement(IWDCaption.class,"Header1" );
		// Header texts come from localized text keys rather than literal strings.
		_Header1.setText(wdAlterEgo.getLocalizedText("view.UWLSingleSelectionView.SearchTable.OutgoingAggregation.GroupedColumns.AggregatedObject.TableColumn.Header.text"));
		_TableColumn.setHeader(_Header1);
		
		IWDTextView _TextView =
			(IWDTextView) wdAlterEgo.createElement(IWDTextView.class,"TextView" );
		_TextView.bindText("SearchResult.DisplayName");
		_TableColumn.setTableCellEditor(_TextView);
		_SearchTable.addGroupedColumn(_TableColumn);
		
		IWDCaption _Header =
			(IWDCaption) wdAlterEgo.createElement(IWDCaption.class,"Header" );
		_Header.setText(wdAlterEgo.getLocalizedText("view.UWLSingleSelectionView.SearchTable.Header.text"));
		_SearchTable.setHeader(_Header);
		_RootUIElementContainer.addChild(_SearchTable);
		
		// The Apply/Cancel row is added last, so it sits below the table.
		_RootUIElementContainer.addChild( wdCreateUITreeForTransparentContainer2() );
		return _RootUIElementContainer;
	}
	
	
	
 	private IWDUIElement wdCreateUITreeForTransparentContainer1() {
		
		IWDTransparentContainer _TransparentContainer1 =
			(IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,"TransparentContainer1" );
		IWDGridData _TransparentContainer1__LayoutData = (IWDGridData) _TransparentContainer1.createLayoutData(IWDGridData.class);
		_TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer1__LayoutData.setPaddingLeft("7px");
		IWDFlowLayout _TransparentContainer1__Layout = (IWDFlowLayout) _TransparentContainer1.createLayout(IWDFlowLayout.class);
		
		IWDLabel _SearchLabel =
			(IWDLabel) wdAlterEgo.createElement(IWDLabel.class,"SearchLabel" );
		// Must match the element ID "SearchInput" given to the input field created below, or the
		// label is not attached to it.
		_SearchLabel.setLabelFor("SearchInput");
		_SearchLabel.setText(wdAlterEgo.getLocalizedText("view.UWLSingleSelectionView.TransparentContainer1.SearchLabel.text"));
		_SearchLabel.setWidth("5%");
		IWDFlowData _SearchLabel__LayoutData = (IWDFlowData) _SearchLabel.createLayoutData(IWDFlowData.class);
		_TransparentContainer1.addChild(_SearchLabel);
		
		IWDInputField _SearchInput =
			(IWDInputField) wdAlterEgo.createElement(IWDInputField.class,"SearchInput" );
		// Ten characters wide. It reads and writes the local SearchString attribute of the root
		// element.
		_SearchInput.setLength(10);
		_SearchInput.bindValue("SearchString");
		IWDFlowData _SearchInput__LayoutData = (IWDFlowData) _SearchInput.createLayoutData(IWDFlowData.class);
		_SearchInput__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lrPad"));
		_TransparentContainer1.addChild(_SearchInput);
		
		IWDButton _SearchButton =
			(IWDButton) wdAlterEgo.createElement(IWDButton.class,"SearchButton" );
		_SearchButton.setText(wdAlterEgo.getLocalizedText("view.UWLSingleSelectionView.TransparentContainer1.SearchButton.text"));
		// Attaches the Search action, which exists only because the constructor registered it
		// before the UI tree is built.
		_SearchButton.setOnAction(wdAlterEgo.getAction("Search"));
		IWDFlowData _SearchButton__LayoutData = (IWDFlowData) _SearchButton.createLayoutData(IWDFlowData.class);
		_TransparentContainer1.addChild(_SearchButton);
		return _TransparentContainer1;
	}
	
 	private IWDUIElement wdCreateUITreeForTransparentContainer2() {
		
		IWDTransparentContainer _TransparentContainer2 =
			(IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class,"TransparentContainer2" );
		IWDGridData _TransparentContainer2__LayoutData = (IWDGridData) _TransparentContainer2.createLayoutData(IWDGridData.class);
		_TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer2__LayoutData.setPaddingLeft("15px");
		IWDFlowLayout _TransparentContainer2__Layout = (IWDFlowLayout) _TransparentContainer2.createLayout(IWDFlowLayout.class);
		
		IWDButton _ApplyButton =
			(IWDButton) wdAlterEgo.createElement(IWDButton.class,"ApplyButton" );
		// Emphasized design. The button starts disabled, and this class never enables it itself.
		_ApplyButton.setDesign(WDButtonDesign.valueOf("emphasized"));
		_ApplyButton.setText(wdAlterEgo.getLocalizedText("view.UWLSingleSelectionView.TransparentContainer2.ApplyButton.text"));
		_ApplyButton.setEnabled(false);
		// Apply and Cancel are wired to the actions registered in the constructor, looked up by
		// the same names.
		_ApplyButton.setOnAction(wdAlterEgo.getAction("Apply"));
		IWDFlowData _ApplyButton__LayoutData = (IWDFlowData) _ApplyButton.createLayoutData(IWDFlowData.class);
		_TransparentContainer2.addChild(_ApplyButton);
		
		IWDButton _CancelButton =
			(IWDButton) wdAlterEgo.createElement(IWDButton.class,"CancelButton" );
		_CancelButton.setText(wdAlterEgo.getLocalizedText("view.UWLSingleSelectionView.TransparentContainer2.CancelButton.text"));
		_CancelButton.setOnAction(wdAlterEgo.getAction("Cancel"));
		IWDFlowData _CancelButton__LayoutData = (IWDFlowData) _CancelButton.createLayoutData(IWDFlowData.class);
		// Left-padded cell so Cancel is spaced from Apply in the flow layout.
		_CancelButton__LayoutData.setCellDesign(WDLayoutCellDesign.valueOf("lPad"));
		_TransparentContainer2.addChild(_CancelButton);
		return _TransparentContainer2;
	}
	
	

	
	
	
	
	/**
	 * Passes this controller, its root context, the view and the firstTime flag to the delegate on
	 * every view modification.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime){
  		delegate.wdDoModifyView(this, this.wdGetContext(),  view, firstTime);
 	}

	/**
	 * Final and casts the untyped manager to IWDContextMenuManager, so any other object type
	 * throws ClassCastException.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event){
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}


	/**
	 * Hands the pre-action validation object to the delegate before an action runs.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation){
		//@@begin wdDoBeforeAction(validation)
		delegate.wdDoBeforeAction(validation);
		//@@end
	}
	


}
