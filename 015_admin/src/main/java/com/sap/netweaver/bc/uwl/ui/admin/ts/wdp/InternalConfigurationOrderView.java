/*
 * Web Dynpro view controller for the configuration order screen: it declares the view context,
 * registers the ShowConfigurations action, builds the UI tree and hands every lifecycle, event and
 * context-menu callback to a ConfigurationOrderView delegate. The root context node holds three
 * nodes mapped from the TroubleShoot controller (ErrorMessages, SelectedPeople, Settings) and one
 * local node, Configurations, which feeds the table. The constructor fixes the setup order:
 * context first, then the delegate, then the action. Named events reach the delegate through
 * wdInvokeEventHandler, which dispatches on the handler name.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.ts.ConfigurationOrderView;
import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixHeadData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMatrixLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement;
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

public class InternalConfigurationOrderView extends GCIViewController
	implements IPrivateConfigurationOrderView, IGCIViewDelegate {

	private final static long serialVersionUID = 1675650714121569000L;
	/**
	 * Runtime view object passed to the constructor; action lookup and creation, UI element
	 * creation, localized texts and component lookups all go through it.
	 */
	private final IGCIView wdAlterEgo;

	
	/**
	 * Holds the view logic; the constructor creates it only after wdInitContextNode, so
	 * wdGetContext() already returns a non-null node when the delegate is built.
	 */
	private final ConfigurationOrderView delegate;
	
	/**
	 * Zero or one element with a single MessageText attribute, mapped to the ErrorMessages node of
	 * the TroubleShoot controller context.
	 */
	IGCINodeInfo infoErrorMessages
	= GCIContext
		.createMappedNode(
			"ErrorMessages",
			null,
			CMICardinality.ZERO_TO_ONE,
			".TroubleShoot.ErrorMessages",
			true,
			true,
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("MessageText", "MessageText", false),
			},
			(IGCINodeInfo[])null);
	/**
	 * Many elements, each carrying DisplayName, ID and Type, mapped from the TroubleShoot
	 * controller's SelectedPeople node.
	 */
	IGCINodeInfo infoSelectedPeople
	= GCIContext
		.createMappedNode(
			"SelectedPeople",
			null,
			CMICardinality.MANY,
			".TroubleShoot.SelectedPeople",
			true,
			true,
			new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("DisplayName", "DisplayName", false),
				GCIContext.createMappedAttribute("ID", "ID", false),
				GCIContext.createMappedAttribute("Type", "Type", false),
			},
			(IGCINodeInfo[])null);
	/**
	 * Zero or one element whose attributes are mapped one-to-one, by the same names, to the
	 * TroubleShoot controller's Settings node.
	 */
	IGCINodeInfo infoSettings
	= GCIContext
		.createMappedNode(
			"Settings",
			null,
			CMICardinality.ZERO_TO_ONE,
			".TroubleShoot.Settings",
			true,
			true,
			new IGCIAttributeInfo[] {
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
			},
			(IGCINodeInfo[])null);
	/**
	 * Unlike the three nodes above, this node is not mapped, so its rows live only in this view;
	 * the string attributes and the integer priorityOrder are the sources of the four table
	 * columns built in wdCreateUITree.
	 */
	IGCINodeInfo infoConfigurations
		= GCIContext.createValueNode(
			"Configurations",
			true,
			CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE,
			true, 
			null,
			new IGCIAttributeInfo[] {
				GCIContext.createAttribute("Configuration", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("Priority", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("Principals", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("priorityOrder", "ddic:com.sap.dictionary.integer", null, null, false, null),				
			},
			(IGCINodeInfo[])null);
	/**
	 * Root node with cardinality ONE and no own attributes; field initializers run in declaration
	 * order, so the four child infos already exist here, and moving this field above them would
	 * pass null children.
	 */
	IGCINodeInfo infoContext
		= GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true, 
			null,
			(IGCIAttributeInfo[])null,
			new IGCINodeInfo[] {
				infoErrorMessages, 
				infoSelectedPeople,
				infoSettings,
				infoConfigurations,
			});
			
	/**
	 * Built once in the constructor; wdGetRootNode and wdGetContext both return this same
	 * instance.
	 */
	private IPrivateConfigurationOrderView.IContextNode contextNode;
	
	private void wdInitContextNode() {
		// The parent is null because this is the root of the view context.
		contextNode = new IPrivateConfigurationOrderView.IContextNode(this, infoContext, (Node)null);
	}
	
	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPrivateConfigurationOrderView.IContextNode wdGetContext() {
		return contextNode;
	}
	
	/**
	 * Finds the action by the name the constructor registers, so it is only meaningful after
	 * construction has finished.
	 */
	public IWDAction wdGetShowConfigurationsAction() {
		return wdAlterEgo.getAction("ShowConfigurations");
	}
	/**
	 * Passes a null name, so the created action is unnamed; wdCreateNamedAction differs only in
	 * supplying the name.
	 */
	public IWDAction wdCreateAction(IPrivateConfigurationOrderView.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}
	
	public IWDAction wdCreateNamedAction(IPrivateConfigurationOrderView.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}
	
	
	  
	/**
	 * Setup order matters: the context node must exist before the delegate is created, and the
	 * ShowConfigurations action is registered last, after the delegate, while wdCreateUITree later
	 * fetches it by name.
	 */
	public InternalConfigurationOrderView(final IGCIView alterEgo) {
		super(alterEgo);
		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new ConfigurationOrderView(this);
		// init defined WDActions
        wdAlterEgo.createAction("ShowConfigurations", IPrivateConfigurationOrderView.WDActionEventHandler.SHOW_CONFIGURATIONS, "", "");
	}

	public IWDViewController wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	/**
	 * Dispatches by handler name: "onActionshowConfigurations" calls the delegate and returns
	 * null; any other name, e.g. "onActionFoo", throws NoSuchMethodException whose message
	 * includes that name and the event's name.
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event)
		throws NoSuchMethodException {
			if ("onActionshowConfigurations".equals(handlerName)) {
				delegate.onActionshowConfigurations(event);
				return null;
			} else {
				throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
			}
	}

	/**
	 * Typed entry point for the same event; it makes the same delegate call as the name-based
	 * dispatch.
	 */
	public void onActionshowConfigurations(IWDCustomEvent wdEvent) {
		delegate.onActionshowConfigurations(wdEvent);
	}

	/**
	 * Fetches the public interface registered under "TroubleShoot" on the owning component and
	 * casts it; the mapped nodes above read from this controller's context.
	 */
	public IPublicTroubleShoot wdGetTroubleShootController() {
	    return (IPublicTroubleShoot)wdAlterEgo.getComponentGCI().getPublicInterface("TroubleShoot");
	}
	/**
	 * Resolves the "UWLCustomPicker" component usage and casts its interface controller.
	 */
	public IExternalUWLCustomPicker wdGetUWLCustomPickerInterface() {
	  return (IExternalUWLCustomPicker)wdAlterEgo.getComponentGCI()
	    .getComponentUsage("UWLCustomPicker")
	    .getInterfaceController();
	}
	/**
	 * Builds the view as one matrix-layout container that is not stretched either way; in a matrix
	 * layout, head data starts a new row and plain matrix data continues the current row, which
	 * sets the rows below.
	 */
	public IWDViewElement wdCreateUITree() {
				IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer)wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
					IWDMatrixLayout _RootUIElementContainer__Layout = (IWDMatrixLayout)_RootUIElementContainer.createLayout(IWDMatrixLayout.class);
					_RootUIElementContainer__Layout.setStretchedHorizontally(false);
					_RootUIElementContainer__Layout.setStretchedVertically(false);
						IWDTextView _DefaultTextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
						_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.DefaultTextView.text"));
							IWDMatrixHeadData _DefaultTextView__LayoutData = (IWDMatrixHeadData)_DefaultTextView.createLayoutData(IWDMatrixHeadData.class);
							// Spans two columns so this heading covers both cells of the next row,
							// the TextView and the people picker container.
							_DefaultTextView__LayoutData.setColSpan(2);
					_RootUIElementContainer.addChild(_DefaultTextView);
						IWDTextView _TextView = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "TextView");
						_TextView.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.TextView.text"));
							IWDMatrixHeadData _TextView__LayoutData = (IWDMatrixHeadData)_TextView.createLayoutData(IWDMatrixHeadData.class);
					_RootUIElementContainer.addChild(_TextView);
						IWDViewContainerUIElement _UWLPeoplePickerViewContainer = (IWDViewContainerUIElement)wdAlterEgo.createElement(IWDViewContainerUIElement.class, "UWLPeoplePickerViewContainer");
							// Plain matrix data keeps the picker container in the same row as the
							// TextView before it.
							IWDMatrixData _UWLPeoplePickerViewContainer__LayoutData = (IWDMatrixData)_UWLPeoplePickerViewContainer.createLayoutData(IWDMatrixData.class);
					_RootUIElementContainer.addChild(_UWLPeoplePickerViewContainer);
						// Button on its own row; its action object is the one the constructor
						// registered, which is why this method depends on construction having
						// finished.
						IWDButton _ShowConfigurationsButton = (IWDButton)wdAlterEgo.createElement(IWDButton.class, "ShowConfigurationsButton");
						_ShowConfigurationsButton.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.ShowConfigurationsButton.text"));
						_ShowConfigurationsButton.setOnAction(wdAlterEgo.getAction("ShowConfigurations"));
							IWDMatrixHeadData _ShowConfigurationsButton__LayoutData = (IWDMatrixHeadData)_ShowConfigurationsButton.createLayoutData(IWDMatrixHeadData.class);
					_RootUIElementContainer.addChild(_ShowConfigurationsButton);
						// Read-only display table: rows cannot be selected, ten rows are visible,
						// and its data source is the local Configurations node.
						IWDTable _Table = (IWDTable)wdAlterEgo.createElement(IWDTable.class, "Table");
						_Table.setRowSelectable(false);
						_Table.setVisibleRowCount(10);
						_Table.bindDataSource("Configurations");
							IWDMatrixHeadData _Table__LayoutData = (IWDMatrixHeadData)_Table.createLayoutData(IWDMatrixHeadData.class);
							// Columns are added in the order priorityOrder, Configuration,
							// Priority, Principals, which is their display order; each cell is a
							// TextView bound to Configurations plus the attribute name.
							IWDTableColumn _priorityOrder = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "priorityOrder");
								IWDCaption _priorityOrder_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "priorityOrder_header");
								_priorityOrder_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.priorityOrder.Header.text"));
							_priorityOrder.setHeader(_priorityOrder_header);
								IWDTextView _priorityOrder_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "priorityOrder_editor");
								_priorityOrder_editor.bindText("Configurations.priorityOrder");
							_priorityOrder.setTableCellEditor(_priorityOrder_editor);
							
							
							
						_Table.addGroupedColumn(_priorityOrder);
														IWDTableColumn _Configuration = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Configuration");
								IWDCaption _Configuration_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Configuration_header");
								_Configuration_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Configuration.Header.text"));
							_Configuration.setHeader(_Configuration_header);
								IWDTextView _Configuration_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "Configuration_editor");
								_Configuration_editor.bindText("Configurations.Configuration");
							_Configuration.setTableCellEditor(_Configuration_editor);
							
							
							
						_Table.addGroupedColumn(_Configuration);
											IWDTableColumn _Priority = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Priority");
								IWDCaption _Priority_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Priority_header");
								_Priority_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Priority.Header.text"));
							_Priority.setHeader(_Priority_header);
								IWDTextView _Priority_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "Priority_editor");
								_Priority_editor.bindText("Configurations.Priority");
							_Priority.setTableCellEditor(_Priority_editor);
							
							
							
						_Table.addGroupedColumn(_Priority);
											IWDTableColumn _Principals = (IWDTableColumn)wdAlterEgo.createElement(IWDTableColumn.class, "Principals");
								IWDCaption _Principals_header = (IWDCaption)wdAlterEgo.createElement(IWDCaption.class, "Principals_header");
								_Principals_header.setText(wdAlterEgo.getLocalizedText("view.ConfigurationOrderView.Table.OutgoingAggregation.GroupedColumns.AggregatedObject.Principals.Header.text"));
							_Principals.setHeader(_Principals_header);
								IWDTextView _Principals_editor = (IWDTextView)wdAlterEgo.createElement(IWDTextView.class, "Principals_editor");
								_Principals_editor.bindText("Configurations.Principals");
							_Principals.setTableCellEditor(_Principals_editor);
							
							
							
						_Table.addGroupedColumn(_Principals);
											
					_RootUIElementContainer.addChild(_Table);
			return _RootUIElementContainer;
	}

	/**
	 * Calls the delegate class's static method, handing it this controller and the context because
	 * the static method has no delegate instance.
	 */
	public void wdDoModifyView(IWDView view, boolean firstTime) {
		ConfigurationOrderView.wdDoModifyView(this, wdGetContext(), view, firstTime);
	}

	/**
	 * The manager arrives as Object and is cast to IWDContextMenuManager before being passed on.
	 */
	public final void wdOnContextMenu(Object contextMenuManager, IWDContextMenuEvent event) {
		delegate.wdOnContextMenu((IWDContextMenuManager)contextMenuManager, event);
	}

	/**
	 * Hands the pending-action validation object straight to the delegate.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
		delegate.wdDoBeforeAction(validation);
	}

}
