/*
 * Drives a Web Dynpro screen for personalizing one UWL view: its columns, sorting, filters, table
 * layout and names. viewLoaded copies the view and its display attributes from the UWL view
 * controller into this controller's context, sets which buttons show, fills the controls element
 * through a PersonalizeContextLoadHelper, and builds the column table. Action handlers edit the
 * context and the uwlView object. Cancel, delete, remove, restore, copy and the renames first open
 * a dialog and record a confirmType, which ConfirmEvent later dispatches on. A lazily cloned
 * PersonalizeHelper gathers context edits into a copy of the view, which Save, copy and the
 * renames write into before it is stored or passed on through an outbound plug.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.DateFilterEnum;
import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IMessageUWLPersonalize;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLPersonalizeView;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLPersonalizeInterface;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLView;
import com.sap.netweaver.bc.uwl.ui.utils.NumberComparator;
import com.sap.netweaver.bc.uwl.ui.utils.PersonalizeContextLoadHelper;
import com.sap.netweaver.bc.uwl.ui.utils.PersonalizeHelper;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDInputFieldAlignment;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.progmodel.repository.IWDWindowInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;
import com.sap.tc.webdynpro.services.session.api.WDWindowPos;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class UWLPersonalizeView implements Serializable {

	private static final long serialVersionUID = 7211559929761048614L;

	/**
	 * Log output goes under the location of UWLPersonalize, not under this class.
	 */
	private static final Location logger = Location.getLocation(UWLPersonalize.class);

	/**
	 * The reference to the context private to this view controller
	 */
	private final IPrivateUWLPersonalizeView wdThis;

	/**
	 * The reference to the typed context of this view controller
	 */
	private final IPrivateUWLPersonalizeView.IContextNode wdContext;

	/**
	 * The reference to the API of this view controller
	 */
	private final IWDViewController wdControllerAPI;

	/**
	 * The reference to the API of the component this view controller is defined
	 * in
	 */
	private final IWDComponent wdComponentAPI;

	/**
	 * The constructor of UWLPersonalizeView
	 * 
	 * @param wdThis
	 *            the private view controller
	 */
	public UWLPersonalizeView(IPrivateUWLPersonalizeView wdThis) {
		// Only the context and the controller APIs are cached here; the service, locale and text
		// accessor are set by wdDoInit, so no handler can run before it.
		this.wdThis = wdThis;
		wdContext = wdThis.wdGetContext();
		wdControllerAPI = wdThis.wdGetAPI();
		wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	/**
	 * Initializes the private class variables
	 * 
	 */
	public void wdDoInit() {
		// uwlService, locale and textAccessor are read by the handlers below, so they must be set
		// before viewLoaded runs.
		uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
		locale = uwlService.getUserLocale();
		textAccessor = wdThis.wdGetUWLPersonalizeInterfaceController()
				.getTextAccessor();
		// add a column selection element in the node
		wdContext.nodeColumnSelection().addElement(wdContext.createColumnSelectionElement());
		// validFilterName starts false, so the first Add of a filter checks for a name or asks for
		// one.
		validFilterName = false;

	}

	/**
	 * Called before the controller is destroyed; does nothing.
	 * 
	 */
	public void wdDoExit() {
	}

	/**
	 * Hook to modify the view; does nothing.
	 * 
	 * @param view
	 *            the reference to the attached view
	 * @param firstTime
	 *            <b>true</b> if the method is called for the first time
	 */
	public static void wdDoModifyView(IPrivateUWLPersonalizeView wdThis,
			IPrivateUWLPersonalizeView.IContextNode wdContext, IWDView view,
			boolean firstTime) {
	}

	/**
	 * Context menu hook; does nothing.
	 * 
	 */
	public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
			IWDContextMenuEvent event) {
	}

	/**
	 * Hook method called before action processing; does nothing.
	 */
	public void wdDoBeforeAction(IWDBeforeAction validation) {
	}

	/**
	 * Rebuilds the controls element and loads the current view settings into it
	 */
	public void initializeControls() {
		//remove the old controls & invalidate the context
		IPrivateUWLPersonalizeView.IControlsNode myNode = wdContext
				.nodeControls();
		// Removing from the end backwards keeps the remaining indexes valid while the node
		// shrinks; the node is empty before one fresh controls element is added.
		for (int i = myNode.size() - 1; i >= 0; i--) {
			myNode.removeElement(myNode.getElementAt(i));
		}
		updateHeader(); //update the header
		IPrivateUWLPersonalizeView.IControlsElement myElement = wdContext
				.createControlsElement();
		myNode.addElement(myElement);
		// The loader writes value sets and selections into the fresh controls element, so it is
		// rebuilt each time that element is replaced; later handlers reuse this instance.
		contextLoader = new PersonalizeContextLoadHelper(wdControllerAPI
				.getContext(), wdContext.currentControlsElement(), locale);

		// loadAdditionalColumns and the display attribute reads below need the display attribute
		// node already filled by initializeDisplayAttributes, with a current element whose type
		// can be read.
		IPrivateUWLPersonalizeView.IUWLViewElement curViewElement = wdContext
				.currentUWLViewElement();
		loadAdditionalColumns();
		//load the default setting
		IPrivateUWLPersonalizeView.IDisplayAttributeElement curDisplayElement = wdContext
				.currentDisplayAttributeElement();
		String type = curDisplayElement.getType();
		IWDView view = (IWDView) wdControllerAPI;
		IWDViewElement e = null;
		// Only date, datetime and time columns show the data type and date format drop-downs; any
		// other type, null included, hides them.
		boolean isDateType = "date".equals(type) || "datetime".equals(type)
				|| "time".equals(type);
		if (!isDateType) {
			updateDisplayAttributeVisibility(WDVisibility.NONE);
		} else {
			updateDisplayAttributeVisibility(WDVisibility.VISIBLE);
		}
		contextLoader.loadVAlignment(curDisplayElement.getVAlign());
		contextLoader.loadHAlignment(curDisplayElement.getHAlign());
		contextLoader.loadDataTypesDates(curDisplayElement.getType());
		contextLoader.loadDateFormats(curDisplayElement.getFormat());

		//get the sort setting
		List currentSortSetting = curViewElement.getSortColumns();
		String columnName = null;
		// Up to three sort columns are shown, taken by position from the stored list; a shorter or
		// null list leaves the later selectors at null. For example ["priority","dueDate"] fills
		// sortColumn1 and sortColumn2 and passes null for sortColumn3.
		if (currentSortSetting != null && currentSortSetting.size() > 0) {
			columnName = (String) currentSortSetting.get(0);
		}
		contextLoader.loadSortColumns("Controls.sortColumn1", "sortColumn1",
				columnName, wdThis.wdGetUWLViewController().wdGetContext());
		columnName = null;
		if (currentSortSetting != null && currentSortSetting.size() > 1) {
			columnName = (String) currentSortSetting.get(1);
		}
		contextLoader.loadSortColumns("Controls.sortColumn2", "sortColumn2",
				columnName, wdThis.wdGetUWLViewController().wdGetContext());

		columnName = null;
		if (currentSortSetting != null && currentSortSetting.size() > 2) {
			columnName = (String) currentSortSetting.get(2);
		}
		contextLoader.loadSortColumns("Controls.sortColumn3", "sortColumn3",
				columnName, wdThis.wdGetUWLViewController().wdGetContext());
		// The same list variable is reused for the sort directions, which follow the same
		// three-slot rule as the columns.
		currentSortSetting = curViewElement.getSortDirection();
		String columnDirect = null;
		if (currentSortSetting != null && currentSortSetting.size() > 0) {
			columnDirect = (String) currentSortSetting.get(0);
		}
		contextLoader.loadSortDirection("Controls.sortDirection1",
				"sortDirection1", columnDirect);
		columnDirect = null;
		if (currentSortSetting != null && currentSortSetting.size() > 1) {
			columnDirect = (String) currentSortSetting.get(1);
		}
		contextLoader.loadSortDirection("Controls.sortDirection2",
				"sortDirection2", columnDirect);
		columnDirect = null;
		if (currentSortSetting != null && currentSortSetting.size() > 2) {
			columnDirect = (String) currentSortSetting.get(2);
		}
		contextLoader.loadSortDirection("Controls.sortDirection3",
				"sortDirection3", columnDirect);

		Object qtr = curViewElement.getQueryTimeRange();
		String queryString = null;
		// Only a DateFilterEnum time range yields a key; any other object leaves queryString null.
		if (qtr instanceof DateFilterEnum) {
			queryString = ((DateFilterEnum) qtr).getValue();
		}
		//load the date query
		contextLoader.loadQueryRange("Controls.queryDateRange",
				"queryDateRange", queryString);

		// With no range, or with the UNDEFINED range, the query range drop-down and its label are
		// hidden.
		if (queryString == null
				|| DateFilterEnum.UNDEFINED.getValue().equals(queryString))
			updateViewQueryRangeVisibility(WDVisibility.NONE);
		// Row size, refresh rate and both due date thresholds are numbers on the view element and
		// are passed as decimal strings, e.g. a refresh rate of 300 becomes "300".
		contextLoader.loadRowSizeValues(Integer.toString(curViewElement
				.getVisibleRowSize()));
		contextLoader.loadRefreshValues(Long.toString(curViewElement
				.getRefreshRate()));
		contextLoader.loadDueDate(
				"Controls.indicateDueDateSevere",
				"indicateDueDateSevere",
				Long.toString(curViewElement.getIndicateDueDateSevere()));
		contextLoader.loadDueDate(
				"Controls.indicateDueDateWarning",
				"indicateDueDateWarning",
				Long.toString(curViewElement.getIndicateDueDateWarning()));

		//Get the default filter
		Object df = curViewElement.getDefaultFilter();
		// The read-only default filter label shows a localized none-selected text, unless the
		// default filter is a CompoundExpression with display names; then its short name in the
		// user locale is used.
		String filterText = TextMessageKey.FILTER_NONE_SELECTED
				.getTextMessage(locale);
		if (df instanceof CompoundExpression
				&& ((CompoundExpression) df).getDisplayNames() != null) {
			filterText = ((CompoundExpression) df).getDisplayNames()
					.getNonNullShort(locale);
		}

		e = view.getElement("defaultFilter");
		if (e instanceof IWDTextView) {
			((IWDTextView) e).setText(filterText);
		}
		//load the default filter combo box and the filter sections
		loadFilterSection();

		// Filter editing is offered only for views owned by "personal", and this reads uwlView, so
		// initializeViewContext or initializeActions must have set it. Other owners see the
		// read-only default filter text instead.
		if ("personal".equals(uwlView.getOwner())) {
			updateFilterSectionVisibility(WDVisibility.VISIBLE);
		} else {
			updateFilterSectionVisibility(WDVisibility.NONE);
		}

		//load the table design, header and footer controls.
		contextLoader.loadTableDesign("Controls.tableDesign", "tableDesign",
				curViewElement.getTableDesign());
		contextLoader.loadHeaderFooter("Controls.headerVisible",
				"headerVisible", curViewElement.getHeaderVisible());
		contextLoader.loadHeaderFooter("Controls.footerVisible",
				"footerVisible", curViewElement.getFooterVisible());
		// oldname keeps the name as loaded, so ConfirmEvent can put it back when the user cancels
		// after a rename.
		oldname = wdContext.currentUWLViewElement().getText();
	}

	/**
	 * Copies the display attributes of the UWL view controller into this view's context
	 */
	public void initializeDisplayAttributes() {
		// Each public element is copied field by field into a new private element, in the same
		// order, so the column order matches the UWL view controller's node.
		IPublicUWLView.IContextNode viewContext = wdThis
				.wdGetUWLViewController().wdGetContext();
		IPublicUWLView.IDisplayAttributeNode displayNode = viewContext
				.nodeDisplayAttribute();
		IPrivateUWLPersonalizeView.IDisplayAttributeNode myNode = wdContext
				.nodeDisplayAttribute();
		// Invalidating first drops the elements of an earlier load, so a repeated viewLoaded does
		// not append the columns twice.
		myNode.invalidate();

		for (int i = 0; i < displayNode.size(); i++) {
			IPublicUWLView.IDisplayAttributeElement de = displayNode
					.getDisplayAttributeElementAt(i);

			IPrivateUWLPersonalizeView.IDisplayAttributeElement pde = wdContext
					.createDisplayAttributeElement();
			pde.setActionRef(de.getActionRef());
			pde.setActions(de.getActions());
			pde.setDisplayHeader(de.getDisplayHeader());
			pde.setFormat(de.getFormat());
			pde.setHAlign(de.getHAlign());
			pde.setId(de.getId());
			pde.setMaxTextWidth(de.getMaxTextWidth());
			pde.setProperties(de.getProperties());
			pde.setSortable(de.getSortable());
			pde.setText(de.getText());
			pde.setTooltip(de.getTooltip());
			pde.setType(de.getType());
			pde.setVAlign(de.getVAlign());
			pde.setWidth(de.getWidth());
			wdContext.nodeDisplayAttribute().addElement(pde);
		}

	}

	/**
	 * Copies the current view of the UWL view controller into this view's context
	 */
	public void initializeViewContext() {
		// Only the lead element of the public UWL view node is copied, so the private node ends up
		// holding a single view element.
		IPublicUWLView.IContextNode viewContext = wdThis
				.wdGetUWLViewController().wdGetContext();
		IPublicUWLView.IUWLViewNode viewNode = viewContext.nodeUWLView();
		IPrivateUWLPersonalizeView.IUWLViewNode myNode = wdContext
				.nodeUWLView();
		myNode.invalidate();

		IPublicUWLView.IUWLViewElement ve = viewNode.currentUWLViewElement();

		IPrivateUWLPersonalizeView.IUWLViewElement pve = wdContext
				.createUWLViewElement();
		pve.setActionRef(ve.getActionRef());
		pve.setColumnOrder(ve.getColumnOrder());
		pve.setDefaultFilter(ve.getDefaultFilter());
		pve.setDisplayOnlyDefinedAttributes(ve
				.getDisplayOnlyDefinedAttributes());
		pve.setFilters(ve.getFilters());
		pve.setFooterVisible(ve.getFooterVisible());
		pve.setGlobalActions(ve.getGlobalActions());
		pve.setHeaderVisible(ve.getHeaderVisible());
		pve.setId(ve.getId());
		pve.setIndicateDueDateSevere(ve.getIndicateDueDateSevere());
		pve.setIndicateDueDateWarning(ve.getIndicateDueDateWarning());
		pve.setItemTypes(ve.getItemTypes());
		pve.setOwner(ve.getOwner());
		pve.setQueryTimeRange(ve.getQueryTimeRange());
		pve.setRefreshRate(ve.getRefreshRate());
		pve.setSelectionMode(ve.getSelectionMode());
		pve.setSortColumns(ve.getSortColumns());
		pve.setSortDirection(ve.getSortDirection());
		pve.setTableDesign(ve.getTableDesign());
		pve.setTableNavigationMode(ve.getTableNavigationMode());
		pve.setText(ve.getText());
		pve.setTooltip(ve.getTooltip());
		pve.setVisibleRowSize(ve.getVisibleRowSize());
		pve.setWidth(ve.getWidth());
		wdContext.nodeUWLView().addElement(pve);
		// A failed service lookup is logged and reported to the user but does not stop the load.
		try {
			uwlView = uwlService.getView(ve.getId());
		} catch (UWLException e1) {
			logger.catching(e1);
			logger.warningT("Unable to get view " + ve.getId() + " "
					+ e1.getMessage());
			wdThis.wdGetUWLPersonalizeInterfaceController().reportError(
					textAccessor
							.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
		}
		// uwlView is then taken from the object held by the copied element. That object is what
		// loadFilterSection and onActionAddColumn read, until initializeActions replaces it for
		// non-admin users.
		uwlView = ve.getUwlView();

	}

	/**
	 * Loads the attributes that are not yet displayed into the available attributes drop down
	 */
	public void loadAdditionalColumns() {
		// The drop-down for Controls.availableAttributes is rebuilt from scratch: first a "none"
		// key with a blank label, then the additional attributes not yet shown as columns.
		ISimpleTypeModifiable myType = wdControllerAPI.getContext()
				.getModifiableTypeOf("Controls.availableAttributes");
		IModifiableSimpleValueSet values = myType.getSVServices()
				.getModifiableSimpleValueSet();
		values.clear();
		values.put("none", " ");

		// load the displayed attributes
		Set existingDisplayAttributes = new HashSet();
		IPrivateUWLPersonalizeView.IDisplayAttributeNode displayedNodes = wdContext
				.nodeDisplayAttribute();
		// Ids of the columns already in the table are collected so they can be left out of the
		// choices.
		for (int i = 0; i < displayedNodes.size(); i++) {
			IPrivateUWLPersonalizeView.IDisplayAttributeElement e = displayedNodes
					.getDisplayAttributeElementAt(i);
			existingDisplayAttributes.add(e.getId());
		}

		IPublicUWLView.IContextNode viewContext = wdThis
				.wdGetUWLViewController().wdGetContext();
		IPublicUWLView.IAdditionalDisplayAttributesNode additionalNode = viewContext
				.nodeAdditionalDisplayAttributes();
		// A TreeMap keyed by label puts the entries in natural string order of their labels, and a
		// blank label falls back to the id. Two attributes with the same label share one key, so
		// only the later one is offered.
		Map keys = new TreeMap();
		int size = additionalNode.size();
		for (int i = 0; i < size; i++) {
			IPublicUWLView.IAdditionalDisplayAttributesElement e = additionalNode
					.getAdditionalDisplayAttributesElementAt(i);
			if (!existingDisplayAttributes.contains(e.getId())) {
				String text = e.getText();
				if (text == null || text.trim().length() == 0) {
					text = e.getId();
				}
				keys.put(text, e);
			}

		}
		Iterator it = keys.values().iterator();
		while (it.hasNext()) {
			IPublicUWLView.IAdditionalDisplayAttributesElement e = (IPublicUWLView.IAdditionalDisplayAttributesElement) it
					.next();
			String text = e.getText();
			if (text == null || text.trim().length() == 0) {
				text = e.getId();
			}

			// The value set maps the attribute id to its label, so the selected key is the id that
			// onActionAddColumn looks up.
			values.put(e.getId(), text);
		}
		//set the value to none
		wdContext.currentControlsElement().setAvailableAttributes("none");
	}

	/**
	 * Updates the property header and the column buttons for the selected column
	 */
	public void updateColumnProperty() {
		// Keeps the property caption and the move and remove buttons in line with the lead display
		// attribute; the column handlers call it after each change to the list or the selection.
		IWDView view = (IWDView) wdControllerAPI;

		IWDViewElement e = view.getElement("PropertyGroupHeader");
		if (wdContext.currentDisplayAttributeElement() != null) {
			int index = wdContext.currentDisplayAttributeElement().index();
			if (e instanceof IWDCaption) {
				String displayAttribute = wdContext
						.currentDisplayAttributeElement().getText();
				// A blank column text falls back to the id before it goes into the localized
				// caption pattern.
				if (displayAttribute == null
						|| displayAttribute.trim().length() == 0) {
					displayAttribute = wdContext
							.currentDisplayAttributeElement().getId();
				}
				String title = TextMessageKey.PERSONAL_PROPERTIES
						.getTextMessage(locale);
				((IWDCaption) e).setText(MessageFormat.format(title,
						new String[] { displayAttribute }));
			}
			// The first column cannot move left and the last cannot move right; with a single
			// column both move buttons are disabled.
			e = view.getElement("MoveLeft");
			if (index == 0) {

				if (e instanceof IWDButton) {
					((IWDButton) e).setEnabled(false);

				}
			} else {
				if (e instanceof IWDButton) {
					((IWDButton) e).setEnabled(true);
				}
			}
			e = view.getElement("MoveRight");
			if (index == wdContext.nodeDisplayAttribute().size() - 1) {

				if (e instanceof IWDButton) {
					((IWDButton) e).setEnabled(false);
				}
			} else {
				if (e instanceof IWDButton) {
					((IWDButton) e).setEnabled(true);
				}
			}

			e = view.getElement("Remove");
			if (e instanceof IWDButton) {
				((IWDButton) e).setEnabled(true);
			}
		} else {
			// With no lead element, e.g. after the last column was removed, Remove is disabled and
			// the move buttons keep their previous state.
			e = view.getElement("Remove");
			if (e instanceof IWDButton) {
				((IWDButton) e).setEnabled(false);
			}
		}
	}

	/**
	 * Rebuilds the columns of the display attribute table
	 */
	public void updateTableColumns() {
		// The table is rebuilt on each call: all columns are destroyed, then one column per
		// display attribute is created with the attribute id as element id, which is how
		// onActionColumnSelection finds a column again.
		IWDView view = (IWDView) wdControllerAPI;
		final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) view.getRootElement();
		IWDView rootView = _RootUIElementContainer.getView();
		Object o = view.getElement("DisplayAttributeTable");
		IWDTable table = null;
		if (o instanceof IWDTable) {
			table = (IWDTable) o;
		}
		// Without the table element the user gets a generic error and no columns are built.
		if (table == null) {
			logger.infoT("Unable to find the DisplayAttribute Table element.");
			wdThis
					.wdGetUWLPersonalizeInterfaceController()
					.reportError(
							textAccessor
									.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
			return;
		}
		table.destroyAllColumns();
		IPrivateUWLPersonalizeView.IDisplayAttributeNode displayedNodes = wdContext
				.nodeDisplayAttribute();

		int size = displayedNodes.size();
		int index = 0;
		// The lead index is read only when there are columns, because an empty node has no current
		// element.
		if (size > 0) {
			index = wdContext.currentDisplayAttributeElement().index();
		}
		for (int i = 0; i < size; i++) {
			IPrivateUWLPersonalizeView.IDisplayAttributeElement de = displayedNodes
					.getDisplayAttributeElementAt(i);
			String id = de.getId();
			String text = de.getText();
			if (text == null || text.trim().length() == 0) {
				text = id;
			}
			String tooltip = de.getTooltip();
			// Element ids come from the attribute id (id, id_ColumnHeader, id_TextView), so
			// attribute ids have to be unique within the view.
			IWDTableColumn column = (IWDTableColumn) rootView.createElement(
					IWDTableColumn.class, id);
			IWDCaption column_header = (IWDCaption) rootView.createElement(
					IWDCaption.class, id + "_ColumnHeader");

			// Three known ids get an icon header instead of text; all other columns show their
			// label, or the id when the label is blank.
			if ("attachmentCount".equals(id)) {
				column_header.setImageSource("images/icon_attach.gif");
			} else if ("memoCount".equals(id)) {
				column_header.setImageSource("images/ico16_note.gif");
			} else if ("detailIcon".equals(id)) {
				column_header.setImageSource("images/icon_detail.gif");
			} else {
				column_header.setText(text);
			}
			column_header.setTooltip(tooltip);
			column.setHeader(column_header);
			IWDTextView _TextView = (IWDTextView) rootView.createElement(
					IWDTextView.class, id + "_TextView");
			// Each cell is an emphasized, centred text view, and only the column at the lead index
			// shows the row selection marker, which onActionColumnSelection later moves.
			column.setTableCellEditor(_TextView);
			_TextView.setDesign(WDTextViewDesign.EMPHASIZED);
			_TextView.setHAlign(WDInputFieldAlignment.CENTER);
			if (index == i) {
				_TextView.setText(TextMessageKey.ROW_SELECTION
						.getTextMessage(locale));
			}

			// Every column triggers the same ColumnSelection action with its position as
			// columnIndex, e.g. clicking the third column calls onActionColumnSelection with 2.
			IWDAction _action = rootView.getAction("ColumnSelection");
			_action.setEnabled(true);
			column.setOnAction(_action);
			column.mappingOfOnAction().addParameter("columnIndex", i);
			table.addColumn(column);
		}

	}

	/**
	 * Adds another column to the page
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionAddColumn(IWDCustomEvent wdEvent) {
		// The new column is inserted at the lead position, which pushes the selected column and
		// those after it one place right; with no lead element it goes first. For example, with
		// the lead on index 2 the new column becomes index 2.
		int currentIndex = 0;
		if (wdContext.currentDisplayAttributeElement() != null) {
			currentIndex = wdContext.currentDisplayAttributeElement().index();
		}

		String key = wdContext.nodeControls().currentControlsElement()
				.getAvailableAttributes();

		// The "none" key means nothing was picked, and that only produces a warning.
		if (!key.equals("none")) {
			IPrivateUWLPersonalizeView.IDisplayAttributeElement pde = wdContext
					.createDisplayAttributeElement();
			pde.setId(key);
			// Column settings come from the view definition in uwlView, and its action array is
			// turned into an ArrayList for the context element's actions attribute.
			DisplayAttribute da = uwlView.getDisplayAttribute(key);
			pde.setActionRef(da.getActionRef());
			Action[] a = da.getActions();
			ArrayList act = new ArrayList();
			if (a != null) {
				for (int i = 0; i < a.length; i++) {
					act.add(a[i]);
				}
			}
			pde.setActions(act);
			pde.setDisplayHeader(da.isHeaderDisplayable());
			pde.setFormat(da.getFormat());
			pde.setHAlign(da.getHAlign());
			pde.setId(key);
			pde.setMaxTextWidth(da.getMaxTextWidth());
			pde.setProperties(da.getProperties());
			pde.setSortable(da.isSortable());
			pde.setText(da.getShortText(locale));
			pde.setTooltip(da.getLongText(locale));
			pde.setType(da.getType());
			pde.setVAlign(da.getVAlign());
			pde.setWidth(da.getWidth());
			wdContext.nodeDisplayAttribute().addElement(currentIndex, pde);
			// The table, property panel and drop-down are rebuilt after the insert, so the added
			// attribute drops out of the choices and the move buttons match the new position.
			updateTableColumns();
			updateColumnProperty();
			loadAdditionalColumns();
		} else {
			wdThis.wdGetUWLPersonalizeInterfaceController().reportWarning(
					textAccessor.getText(IMessageUWLPersonalize.NO__SELECTION));
		}

	}

	/**
	 * Add a new filter
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionAddNewFilter(IWDCustomEvent wdEvent) {
		// A name counts as valid when it is non-blank and differs from the localized hint text
		// that loadFilterSection puts in the field. Without such a name the handler only opens a
		// prompt: ConfirmEvent writes the answer into newFilterName, and the filter is built on
		// the next Add click.
		IPrivateUWLPersonalizeView.IControlsElement ce = wdContext
				.currentControlsElement();
		String filterName = ce.getNewFilterName();
		// A null name is treated as empty, so the checks below can run on it.
		if (filterName == null) {
			filterName = "";
		}
		if (!TextMessageKey.FILTER_ADD_DESC.getTextMessage(locale).equals(
				filterName)
				&& filterName.trim().length() != 0) {
			//this is a valid filter name
			validFilterName = true;
		} else if (!validFilterName) {
			//no valid name yet, prompt for one
			displayPrompt(textAccessor
					.getText(IMessageUWLPersonalize.FILTER__NAME__PROMPT),
					filterName, ADD_NEW_FILTER);
		}
		// validFilterName stays true from an earlier valid name until a filter is actually added,
		// so a rejected filter does not force a second prompt.
		if (validFilterName) {
			String displayName = ce.getNewFilterName();
			String attributeId = ce.getFilterColumn1();
			String logicOperation = ce.getFilterCompare1();
			String combineOperation = ce.getFilterOperator(); // filterOperator
			String attributeId2 = ce.getFilterColumn2();
			String logicOperation2 = ce.getFilterCompare2();
			IWDView view = (IWDView) wdControllerAPI;
			IWDViewElement e = view.getElement("filterInputByKey1");
			String value;
			// For each condition the value comes from the key drop-down when that is visible
			// (date, status or priority columns) and from the free text field otherwise;
			// updateFilterInputVisibility shows only one of the two.
			if (e instanceof IWDDropDownByKey
					&& ((IWDDropDownByKey) e).getVisible().toString().equals(
							WDVisibility.VISIBLE.toString())) {
				value = ce.getFilterInput1();
			} else {
				value = ce.getFilterStrInput1();
			}
			e = view.getElement("filterInputByKey2");
			String value2;
			if (e instanceof IWDDropDownByKey
					&& ((IWDDropDownByKey) e).getVisible().toString().equals(
							WDVisibility.VISIBLE.toString())) {
				value2 = ce.getFilterInput2();
			} else {
				value2 = ce.getFilterStrInput2();
			}

			//build the new filter here
			CompoundExpression selectedFilter = null;
			ArrayList expressionList = new ArrayList();
			Expression ex;
			// A condition becomes an Expression only when isValidEntry accepts it, so a filter has
			// one or two conditions; an untouched text field still holds the keyword hint and is
			// skipped.
			if (isValidEntry(attributeId, value)) {
				ex = new Expression(attributeId, value, ComparatorEnum
						.getEnumFromString(logicOperation));
				expressionList.add(ex);
			}
			if (isValidEntry(attributeId2, value2)) {
				ex = new Expression(attributeId2, value2, ComparatorEnum
						.getEnumFromString(logicOperation2));
				expressionList.add(ex);
			}

			// A filterOperator of "true" in any case passes true as the combining flag, and any
			// other value, null included, passes false. The filter is appended to the view
			// element's list, and loadFilterSection then rebuilds the checkboxes and resets the
			// inputs.
			if (expressionList.size() > 0) {
				selectedFilter = new CompoundExpression(expressionList, null,
						new Descriptions(displayName),
						("true".equalsIgnoreCase(combineOperation)) ? true
								: false);
				//make add the filter
				ArrayList filters = wdContext.currentUWLViewElement()
						.getFilters();
				filters.add(selectedFilter);
				loadFilterSection();
				validFilterName = false;
			} else {
				// With no usable condition an error dialog opens instead, and nothing is added.
				displayErrorDialog(textAccessor
						.getText(IMessageUWLPersonalize.INVALID__FILTER));
			}
		}

	}

	/**
	 * Save the current view as a new personal dynamic view and add it to the navigation bar
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionAddToNav(IWDCustomEvent wdEvent) {

		try {
			// uwlView is replaced by a clone, and the clone is renamed and stored as a new
			// personal dynamic view.
			this.uwlView = (com.sap.netweaver.bc.uwl.config.UWLView) uwlView.clone();
			int count = 1;
			String viewPrefixName = uwlView.getName();
			String viewSuffixName = ".dynamic_" + count + "_personal";
			// A name already ending in _personal loses its last dot-separated part so the suffixes
			// do not stack, e.g. "inbox.dynamic_1_personal" becomes "inbox" before a new suffix is
			// picked; a dot at position 0 is not stripped.
			if (viewPrefixName.endsWith("_personal")) {
				// strip off the suffix
				int lastPos = viewPrefixName.lastIndexOf(".");
				if (lastPos > 0) {
					viewPrefixName = viewPrefixName.substring(0, lastPos);
				}
			}
			com.sap.netweaver.bc.uwl.config.UWLView existingView = uwlService.getView(viewPrefixName
					+ viewSuffixName);
			// The count starts at 1 and rises until getView returns null, so the first free name
			// is used: with inbox.dynamic_1_personal taken, the new view becomes
			// inbox.dynamic_2_personal.
			while (existingView != null) {
				count++;
				viewSuffixName = ".dynamic_" + count + "_personal";
				existingView = uwlService.getView(viewPrefixName
						+ viewSuffixName);
			}
			uwlView.setName(viewPrefixName + viewSuffixName);
			uwlView.setOwner("personal");
			// The view is stored, added to the personal navigation node and then passed out
			// through the save plug, in that order; a service failure skips the remaining steps
			// and shows a generic error.
			this.uwlService.updateView(uwlView);
			uwlService.addToPersonalNode(uwlView);
			wdThis.wdGetUWLPersonalizeInterfaceViewController().wdFirePlugSave(
					uwlView);

		} catch (CloneNotSupportedException e) {
			logger.catching(e);

			logger.warningT("Clone failure " + e.getMessage());
			wdThis
					.wdGetUWLPersonalizeInterfaceController()
					.reportError(
							textAccessor
									.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
		} catch (UWLException e1) {
			logger.catching(e1);
			logger.warningT("UWL Service failure " + e1.getMessage());
			wdThis
					.wdGetUWLPersonalizeInterfaceController()
					.reportError(
							textAccessor
									.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
		}

	}

	/**
	 * Cancel the personalization of the current view
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionCancel(IWDCustomEvent wdEvent) {
		// Nothing changes until the user confirms; Yes reaches ConfirmEvent with
		// CONFIRM_TYPE_CANCEL.
		displayConfirmDialog(textAccessor
				.getText(IMessageUWLPersonalize.CONFIRM__CANCEL),
				CONFIRM_TYPE_CANCEL);

	}

	/**
	 * Changes the selected column in the display attribute node
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 * @param columnIndex
	 *            the index to move the selection to
	 */
	public void onActionColumnSelection(IWDCustomEvent wdEvent, int columnIndex) {
		// The id of the column being left is read before the lead selection moves, because it is
		// needed to clear that column's marker.
		String currentId = wdContext.currentDisplayAttributeElement().getId();
		IWDView view = (IWDView) wdControllerAPI;
		final IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) view.getRootElement();
		IWDView rootView = _RootUIElementContainer.getView();
		// The helper receives the context state while the old column is still current, before
		// moveTo switches the property controls to the new column.
		if (initializeHelper()) {
			personalizeHelper.updateDisplayAttributeFromContext();
		}
		IWDTableColumn column = (IWDTableColumn) rootView
				.getElement(currentId);
		// Columns are looked up by attribute id, as updateTableColumns named them, and a missing
		// element is skipped before its cell editor is cast.
		if (column != null) {
			((IWDTextView) column.getTableCellEditor()).setText("");
		}
		wdContext.nodeDisplayAttribute().moveTo(columnIndex);
		IPrivateUWLPersonalizeView.IDisplayAttributeElement curDisplayElement = wdContext
				.currentDisplayAttributeElement();
		column = (IWDTableColumn) rootView.getElement(curDisplayElement
				.getId());
		if (column != null) {
			((IWDTextView) column.getTableCellEditor())
					.setText(TextMessageKey.ROW_SELECTION
							.getTextMessage(locale));
		}

		//load the default setting
		String type = curDisplayElement.getType();
		// The property controls are then reloaded for the new column under the same rules as
		// initializeControls.
		boolean isDateType = "date".equals(type) || "datetime".equals(type)
				|| "time".equals(type);
		if (!isDateType) {
			updateDisplayAttributeVisibility(WDVisibility.NONE);
		} else {
			updateDisplayAttributeVisibility(WDVisibility.VISIBLE);
		}
		contextLoader.loadVAlignment(curDisplayElement.getVAlign());
		contextLoader.loadHAlignment(curDisplayElement.getHAlign());
		contextLoader.loadDataTypesDates(curDisplayElement.getType());
		contextLoader.loadDateFormats(curDisplayElement.getFormat());
		updateColumnProperty();

	}

	/**
	 * Delete the current group view
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionDelete(IWDCustomEvent wdEvent) {
		// Deletion happens only in ConfirmEvent, after the user answers Yes.
		displayConfirmDialog(textAccessor
				.getText(IMessageUWLPersonalize.CONFIRM__DELETE),
				CONFIRM_TYPE_DELETE);

	}

	/**
	 * Delete a filter
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionDeleteFilter(IWDCustomEvent wdEvent) {

		// Checkbox i in the container was added for filter i by createExistingFilterCheckbox, so a
		// checked box at position i removes entry i. Walking from the end keeps lower indexes
		// valid while entries go, e.g. checking boxes 0 and 2 removes entry 2 first and then entry
		// 0.
		IWDView view = (IWDView) wdControllerAPI;
		IWDViewElement e = view.getElement("ExistingFilterContainerArea");
		ArrayList filters = wdContext.currentUWLViewElement().getFilters();
		boolean isfilterremoved = false;
		//remove the selected filters
		if (e instanceof IWDTransparentContainer) {
			IWDTransparentContainer filterContainer = (IWDTransparentContainer) e;

			int size = filterContainer.numberOfChildren();
			for (int i = size - 1; i >= 0; i--) {
				IWDUIElement o = filterContainer.getChild(i);
				if (o instanceof IWDCheckBox) {
					Object value = wdContext.currentControlsElement()
							.getAttributeValue(o.getId());
					if (value instanceof Boolean) {
						boolean checked = ((Boolean) value).booleanValue();
						// The index check keeps a checkbox with no matching filter entry from
						// removing anything.
						if (checked && i < filters.size()) {
							filters.remove(i);
							isfilterremoved = true;
						}
					}
				}
			}
			//reset the checked check boxes
			if (isfilterremoved) {
				size = filterContainer.numberOfChildren();
			}
			// A second pass clears the checked boxes, because the rebuilt list reuses the same
			// existingFilterItem attributes and would otherwise show the ticks on other filters;
			// it compares against the already shortened list.
			for (int i = size - 1; i >= 0; i--) {
				IWDUIElement o = filterContainer.getChild(i);
				if (o instanceof IWDCheckBox) {
					Object value = wdContext.currentControlsElement()
							.getAttributeValue(o.getId());
					if (value instanceof Boolean) {
						boolean checked = ((Boolean) value).booleanValue();
						if (checked && i < filters.size()) {
							wdContext.currentControlsElement()
									.setAttributeValue(o.getId(), false);
						}
					}
				}
			}
			// Reloading rebuilds the checkbox list from the remaining filters.
			loadFilterSection();
		}
	}

	/**
	 * Duplicate the current selected view
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionDuplicate(IWDCustomEvent wdEvent) {

		// The prompt starts with the localized copy prefix, a space and the current name;
		// confirming runs createCopy.
		displayPrompt(
				textAccessor.getText(IMessageUWLPersonalize.NAME__PROMPT),
				TextMessageKey.COPY_PREFIX.getTextMessage(locale) + " "
						+ wdContext.currentUWLViewElement().getText(),
				CONFIRM_COPY);

	}

	/**
	 * Load the data type specific logic and user input fields for the selected filter column
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 * @param DropDownId
	 *            the id of the comparer drop down to load
	 * @param key
	 *            the key for the drop down selection
	 */
	public void onActionFilterColumnSelection(IWDCustomEvent wdEvent,
			String key, String DropDownId) {
		// An empty key, such as the blank entry, changes nothing. DropDownId names the comparer
		// attribute, filterCompare1 or filterCompare2, as loadFilterSection maps it.
		if (key == null || key.trim().length() <= 0) {
			return;
		}
		int size = wdContext.nodeDisplayAttribute().size();
		boolean isDateType = false;
		boolean isInContext = false;
		// The column type is looked up first among the shown columns and then in the view
		// definition, so filters can also use attributes that are not displayed; an unknown key is
		// treated as a text column.
		for (int i = 0; i < size; i++) {
			IPrivateUWLPersonalizeView.IDisplayAttributeElement de = wdContext
					.nodeDisplayAttribute().getDisplayAttributeElementAt(i);
			if (key.equals(de.getId())) {
				String type = de.getType();
				isDateType = "date".equals(type) || "datetime".equals(type)
						|| "time".equals(type);
				isInContext = true;
				break;
			}
		}
		if (!isInContext) {
			DisplayAttribute da = uwlView.getDisplayAttribute(key);
			if (da != null) {
				String type = da.getType();
				isDateType = "date".equals(type) || "datetime".equals(type)
						|| "time".equals(type);
			}
		}

		String currentSelectedItem = (String) wdContext.currentControlsElement()
				.getAttributeValue(DropDownId);
		// status and statusIcon use status values and priority uses priority values; date and
		// priority columns raise the fourth comparer flag and status columns the fifth.
		boolean isStatusEnum = "statusIcon".equals(key)
				|| "status".equals(key);
		boolean isPriorityEnum = "priority".equals(key);
		boolean isEnum = isStatusEnum || isPriorityEnum;
		contextLoader.loadFilterComparers("Controls." + DropDownId, DropDownId,
				currentSelectedItem, isDateType || isPriorityEnum,
				isStatusEnum);
		//Hide all the other content
		if (!isDateType && !isEnum) {
			// The last character of DropDownId picks the input pair, e.g. filterCompare2 gives 2,
			// so filterInputByKey2 and filterString2 are used. Text columns hide the drop-down,
			// show the text field with the keyword hint and stop here.
			updateFilterInputVisibility(WDVisibility.NONE, DropDownId
					.substring(DropDownId.length() - 1), "string");
			return;
		}
		// The drop-down type is "status" for status keys, the key itself for priority, and "date"
		// otherwise, so an enum key takes precedence over a date type.
		String ddType = "date";
		if (isEnum && ("statusIcon".equals(key) || "status".equals(key))) {
			ddType = "status";
		} else if (isEnum) {
			ddType = key;
		}

		updateFilterInputVisibility(WDVisibility.VISIBLE, DropDownId
				.substring(DropDownId.length() - 1), ddType);

	}

	/**
	 * Handler for making a filter the default; does nothing
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 * @param key
	 *            the key of the filter
	 */
	public void onActionMakeDefaultFilter(IWDCustomEvent wdEvent,
			String key) {
	}

	/**
	 * Move the current column left if it is not left most
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionMoveLeft(IWDCustomEvent wdEvent) {
		// Moving the first column left leaves the order as it is, but the table and buttons are
		// still rebuilt.
		int currentIndex = wdContext.currentDisplayAttributeElement().index();
		if (currentIndex > 0) {
			wdContext.nodeDisplayAttribute().moveElement(currentIndex,
					currentIndex - 1);
		}
		updateTableColumns();
		updateColumnProperty();

	}

	/**
	 * Move the current column right if it is not right most
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionMoveRight(IWDCustomEvent wdEvent) {
		// Moving the last column right leaves the order as it is, but the table and buttons are
		// still rebuilt.
		int currentIndex = wdContext.currentDisplayAttributeElement().index();
		if (currentIndex < wdContext.nodeDisplayAttribute().size() - 1) {
			wdContext.nodeDisplayAttribute().moveElement(currentIndex,
					currentIndex + 1);
		}
		updateTableColumns();
		updateColumnProperty();

	}

	/**
	 * Remove the selected column
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionRemoveColumn(IWDCustomEvent wdEvent) {
		// After removal the current element may be null when the last column went;
		// updateColumnProperty and the check below both allow for that.
		wdContext.nodeDisplayAttribute().removeElement(
				wdContext.currentDisplayAttributeElement());
		updateTableColumns();
		updateColumnProperty();
		// Reloading the drop-down offers the removed attribute again.
		loadAdditionalColumns();
		IPrivateUWLPersonalizeView.IDisplayAttributeElement curDisplayElement = wdContext
				.currentDisplayAttributeElement();
		if (curDisplayElement != null) {
			contextLoader.loadDataTypesDates(curDisplayElement.getType());
		}

	}

	/**
	 * Remove the current view from the navigation bar
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionRemoveFromNav(IWDCustomEvent wdEvent) {
		// Removal from navigation is confirmed like a delete, and ConfirmEvent handles both in the
		// same branch.
		displayConfirmDialog(TextMessageKey.REMOVE_CONFIRM
				.getTextMessage(locale), CONFIRM_TYPE_REMOVE);
	}

	/**
	 * Rename the current view
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionRename(IWDCustomEvent wdEvent) {
		// The entered name is applied by renameView once the prompt is confirmed.
		displayPrompt(
				textAccessor.getText(IMessageUWLPersonalize.NAME__PROMPT),
				wdContext.currentUWLViewElement().getText(),
				CONFIRM_RENAME);

	}

	/**
	 * Restore the view to the base view
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionRestore(IWDCustomEvent wdEvent) {
		displayConfirmDialog(textAccessor
				.getText(IMessageUWLPersonalize.CONFIRM__RESTORE),
				CONFIRM_TYPE_RESTORE);
	}

	/**
	 * Save changes to this personal view
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionSave(IWDCustomEvent wdEvent) {
		// Saving needs at least one column; an empty table only gets a warning dialog, whose OK
		// goes to CancelEvent.
		int displaySize = wdContext.nodeDisplayAttribute().size();
		if (displaySize > 0) {
			// The helper's view copy is refreshed from the context and becomes uwlView, and
			// oldname moves to the saved name so a later cancel does not undo it.
			if (initializeHelper()) {
				personalizeHelper.updateViewFromContext();
			}
			uwlView = personalizeHelper.getUwlView();
			oldname = wdContext.currentUWLViewElement().getText();
			// In a separate window the view is stored here through the service and success is
			// reported; otherwise the view goes out through the save plug.
			if (wdContext.currentControlElement().getIsOpenInNewWindow()) {
				try {
					personalizeHelper.save(uwlService);
					wdComponentAPI
							.getMessageManager()
							.reportSuccess(
									TextMessageKey.Action_Successfull
											.getTextMessage(locale));
				} catch (UWLException e) {
					logger.catching(e);

					logger.infoT("Unable to save view " + e.getMessage());
					wdThis
							.wdGetUWLPersonalizeInterfaceController()
							.reportError(
									textAccessor
											.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
				}
			} else {
				wdThis.wdGetUWLPersonalizeInterfaceViewController()
						.wdFirePlugSave(uwlView);
			}
			// Dropping the helper makes the next edit start from a fresh clone of the saved view.
			personalizeHelper = null;
		} else {
			displayWarningDialog(textAccessor
					.getText(IMessageUWLPersonalize.CANNOT__SAVE));
		}

	}

	/**
	 * Called when the view is loaded; resets the view and reloads its content
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void viewLoaded(IWDCustomEvent wdEvent) {
		// The order matters: the view and columns are copied first, initializeActions may replace
		// uwlView with the service's copy, initializeControls reads both, and the table and
		// property panel are built last from the filled node.
		IWDView view = (IWDView) wdControllerAPI;
		view.resetView();
		personalizeHelper = null;
		initializeViewContext();
		initializeDisplayAttributes();
		initializeActions();
		initializeControls();
		updateTableColumns();
		updateColumnProperty();
	}

	/**
	 * Handles the cancel choice of a dialog
	 * 
	 * @param wdEvent        the custom event parent
	 */
	public void CancelEvent(IWDCustomEvent wdEvent) {
		// Dropping the helper makes the next action build a new one from uwlView and the context;
		// confirmType is left as it was.
		personalizeHelper = null;
	}

	/**
	 * Handles the confirm choice of a dialog or prompt
	 * 
	 * @param wdEvent        the custom event parent
	 */
	public void ConfirmEvent(IWDCustomEvent wdEvent) {
		// Dispatches on confirmType, which displayConfirmDialog and displayPrompt set just before
		// opening their window; the -1 set by displayErrorDialog matches no case, so that dialog's
		// button has no effect.
		boolean isOpenInNewWindow = wdContext.currentControlElement()
				.getIsOpenInNewWindow();

		switch (confirmType) {
		case CONFIRM_TYPE_CANCEL:
			//restore the old name without persisting anything
			if (oldname != "") {
				// Cancel puts the name from load or last save back on both the context and uwlView
				// before firing the cancel plug, so a rename made since then is undone.
				wdContext.currentUWLViewElement().setText(oldname);
				Descriptions d = new Descriptions(oldname);
				uwlView.setDisplayName(d);
				uwlView.setReferenceBundle(null);
				updateHeader();
			}

			wdThis.wdGetUWLPersonalizeInterfaceViewController()
					.wdFirePlugCancel();
			break;
		case CONFIRM_TYPE_DELETE:
		case CONFIRM_TYPE_REMOVE:
			// In a separate window the view is deleted through the service, the service cache is
			// cleared with a null argument, and the UWL view controller reloads the view by name,
			// even after a failed delete. Otherwise the delete plug passes the view out.
			if (isOpenInNewWindow) {
				try {
					uwlService.deleteView(uwlView);
					uwlService.clearCachedView(null);
				} catch (UWLException e) {
					logger.catching(e);
					logger.infoT("Unable to restore view " + e.getMessage());
					wdThis
							.wdGetUWLPersonalizeInterfaceController()
							.reportError(
									textAccessor
											.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
				}
				wdThis.wdGetUWLViewController().loadView(uwlView.getName());
			} else {
				wdThis.wdGetUWLPersonalizeInterfaceViewController()
						.wdFirePlugDelete(uwlView);
			}
			break;

		case CONFIRM_TYPE_RESTORE:
			// Restore takes the same service steps as delete in a separate window: it deletes the
			// personal view and reloads by name. Otherwise the restore plug is fired.
			if (isOpenInNewWindow) {
				try {
					uwlService.deleteView(uwlView);
					uwlService.clearCachedView(null);
				} catch (UWLException e) {
					logger.catching(e);
					logger.infoT("Unable to restore view " + e.getMessage());
					wdThis
							.wdGetUWLPersonalizeInterfaceController()
							.reportError(
									textAccessor
											.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
				}

				wdThis.wdGetUWLViewController().loadView(uwlView.getName());
			} else {
				wdThis.wdGetUWLPersonalizeInterfaceViewController()
						.wdFirePlugRestore(uwlView);
			}
			break;
		case CONFIRM_COPY:
			createCopy();
			break;
		case CONFIRM_RENAME:
			renameView();
			break;
		case ADD_NEW_FILTER:
			// The answer only fills newFilterName; the filter itself is built on the next Add
			// click.
			String newName = wdThis.wdGetUWLPersonalizeInterfaceController()
					.wdGetContext().currentInputDialogDataElement()
					.getInputString();
			wdContext.currentControlsElement().setNewFilterName(newName);

			break;
		case CONFIRM_RENAME_DISPLAY:
			renameDisplayAttribute();
			break;

		}
	}

	/**
	 * Rename the current attribute column
	 * 
	 * @param wdEvent
	 *            the custom event parent
	 */
	public void onActionRenameDisplayAttribute(IWDCustomEvent wdEvent) {
		// The prompt starts with the text of the current view element, and the answer is applied
		// to the lead column by renameDisplayAttribute.
		displayPrompt(
				textAccessor.getText(IMessageUWLPersonalize.NAME__PROMPT),
				wdContext.currentUWLViewElement().getText(),
				CONFIRM_RENAME_DISPLAY);

	}

	// *************************************************************************
	// UTILITY METHODS

	/**
	 * Update visibility for the display attribute settings
	 * 
	 * @param vis
	 *            the WebDynpro visibility of the elements
	 */
	private void updateDisplayAttributeVisibility(WDVisibility vis) {
		//set the visibility of the data type settings
		IWDView view = (IWDView) wdControllerAPI;
		// The data type and date format drop-downs and their labels share one visibility.
		IWDViewElement e = view.getElement("dataType");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).setVisible(vis);
		}
		e = view.getElement("typeLabel");
		if (e instanceof IWDLabel) {
			((IWDLabel) e).setVisible(vis);
		}
		e = view.getElement("dateFormat");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).setVisible(vis);
		}
		e = view.getElement("formatLabel");
		if (e instanceof IWDLabel) {
			((IWDLabel) e).setVisible(vis);
		}
	}

	/**
	 * Update the visibility of the input fields
	 * 
	 * @param vis
	 *            the WebDynpro visibility of the elements
	 * @param number
	 *            a string associated to the id of the elements
	 * @param type
	 *            the type of the controls
	 */
	private void updateFilterInputVisibility(WDVisibility vis, String number,
			String type) {
		//the string field is shown when the drop down is hidden
		IWDView view = (IWDView) wdControllerAPI;
		// vis goes to the key drop-down and the opposite to the text field, so only one input of
		// the pair is visible.
		boolean isVisibly = WDVisibility.VISIBLE.toString().equals(
				vis.toString());
		IWDViewElement e = view.getElement("filterInputByKey" + number);
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).setVisible(vis);
		}
		e = view.getElement("filterString" + number);
		if (e instanceof IWDInputField) {
			((IWDInputField) e)
					.setVisible((isVisibly) ? WDVisibility.NONE
							: WDVisibility.VISIBLE);
		}

		// The drop-down's value set is cleared on every call, so a text column leaves it empty and
		// only writes the keyword hint into filterStrInput.
		String key = "Controls.filterInput" + number;
		ISimpleTypeModifiable sortColumns = wdControllerAPI.getContext()
				.getModifiableTypeOf(key);
		IModifiableSimpleValueSet values = sortColumns.getSVServices()
				.getModifiableSimpleValueSet();
		values.clear();
		if ("date".equals(type)) {
			//only place the relevant information
			Iterator it = DateFilterEnum.getIterator();
			// Date filters are ordered by NumberComparator over their numeric type as a string
			// key. The listed type codes are left out, as is UNDEFINED, and a repeated type keeps
			// the later item.
			Map sortTree = new TreeMap(new NumberComparator(true));
			while (it.hasNext()) {

				DateFilterEnum item = (DateFilterEnum) it.next();
				int sortKey;
				switch ((sortKey = item.getType())) {
				case 22:
				case 23:
				case 24:
				case 26:
				case 27:
				case 28:
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
					//these date types are not offered
					break;
				default:
					if (item.equals(DateFilterEnum.UNDEFINED))
						continue;
					sortTree.put(Integer.toString(sortKey), item);
				}

			}
			// Keys are the filter values and labels come from the user locale; TODAY is selected
			// afterwards.
			it = sortTree.keySet().iterator();
			while (it.hasNext()) {
				String sortKey = (String) it.next();
				DateFilterEnum item = (DateFilterEnum) sortTree.get(sortKey);
				String ddKey = item.getValue();
				String displayTitle = item.getText(locale);
				values.put(ddKey, displayTitle);
			}
			//set the default selection
			wdContext.currentControlsElement().setAttributeValue(
					"filterInput" + number, DateFilterEnum.TODAY.getValue());

		} else if ("status".equals(type)) {
			// Status keys are the unlocalized status texts, the same keys that createDetailInfo
			// maps back to labels; NEW is preselected.
			values.put(StatusEnum.NEW.getText(), StatusEnum.NEW
					.getText(locale));
			values.put(StatusEnum.COMPLETED.getText(),
					StatusEnum.COMPLETED.getText(locale));
			values.put(StatusEnum.INPROGRESS.getText(),
					StatusEnum.INPROGRESS.getText(locale));
			values.put(StatusEnum.EXECUTED.getText(), StatusEnum.EXECUTED
					.getText(locale));
			wdContext.currentControlsElement().setAttributeValue(
					"filterInput" + number, StatusEnum.NEW.getText());
		} else if ("priority".equals(type)) {
			// Priority keys come from getKey, again matching createDetailInfo; LOW is preselected.
			values.put(PriorityEnum.LOW.getKey(), PriorityEnum.LOW
					.getText(locale));
			values.put(PriorityEnum.NORMAL.getKey(), PriorityEnum.NORMAL
					.getText(locale));
			values.put(PriorityEnum.HIGH.getKey(), PriorityEnum.HIGH
					.getText(locale));
			values.put(PriorityEnum.VERYHIGH.getKey(), PriorityEnum.VERYHIGH
					.getText(locale));
			wdContext.currentControlsElement().setAttributeValue(
					"filterInput" + number, PriorityEnum.LOW.getKey());
		} else {
			//Only place a keyword in the string
			wdContext.currentControlsElement().setAttributeValue(
					"filterStrInput" + number,
					TextMessageKey.FILTER_KEY_WORDS.getTextMessage(locale));
		}
	}

	/**
	 * Update visibility of date range
	 * 
	 * @param vis
	 *            the WebDynpro visibility of the elements
	 */
	private void updateViewQueryRangeVisibility(WDVisibility vis) {
		IWDView view = (IWDView) wdControllerAPI;
		// The query date range drop-down and its label share one visibility.
		IWDViewElement e = view.getElement("queryDateRange");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).setVisible(vis);
		}

		e = view.getElement("QueryDateLabel");
		if (e instanceof IWDLabel) {
			((IWDLabel) e).setVisible(vis);
		}
	}

	/**
	 * Update visibility of filter section
	 * 
	 * @param vis
	 *            the WebDynpro visibility of the elements
	 */
	private void updateFilterSectionVisibility(WDVisibility vis) {
		// The filter creation area, the default filter selector and its label get vis, while the
		// read-only default filter text and its label get the opposite, so a view shows either the
		// editable default filter or the read-only one.
		IWDView view = (IWDView) wdControllerAPI;
		IWDViewElement e = view.getElement("FilterCreationArea");
		//Enable or disable the Filter Section
		if (e instanceof IWDTransparentContainer) {
			((IWDTransparentContainer) e).setVisible(vis);
		}
		e = view.getElement("defaultFilterSelector");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).setVisible(vis);
		}
		e = view.getElement("DefaultFilterLabel");
		if (e instanceof IWDLabel) {
			((IWDLabel) e).setVisible(vis);
		}

		boolean isVisible = WDVisibility.VISIBLE.toString().equals(
				vis.toString());
		WDVisibility defaultSettings = (isVisible) ? WDVisibility.NONE
				: WDVisibility.VISIBLE;
		e = view.getElement("defaultFilter");
		if (e instanceof IWDTextView) {
			((IWDTextView) e).setVisible(defaultSettings);
		}

		e = view.getElement("CurrentFilterLabel");
		if (e instanceof IWDLabel) {
			((IWDLabel) e).setVisible(defaultSettings);
		}
	}

	/**
	 * Write out to the header the name of the current view
	 * 
	 */
	private void updateHeader() {
		//Set the current view header name
		IWDView view = (IWDView) wdControllerAPI;
		// The header reads the name from the view element, so it has to be called after that name
		// changes, as renameView, createCopy and the cancel branch do.
		IWDViewElement e = view.getElement("PersonalizationViewName");
		if (e instanceof IWDTextView) {
			String viewName = wdContext.currentUWLViewElement().getText();
			String title = TextMessageKey.PERSONAL_HEADER
					.getTextMessage(locale);
			((IWDTextView) e).setText(MessageFormat.format(title,
					new String[] { viewName }));

		}
	}

	/**
	 * Initialize the various buttons
	 * 
	 */
	private void initializeActions() {
		// Both navigation buttons start hidden and are shown only when the service returns the
		// matching action.
		boolean isAdmin = wdContext.currentControlElement().getIsAdminUser();
		boolean isNewWindow = wdContext.currentControlElement()
				.getIsOpenInNewWindow();
		IWDView view = (IWDView) wdControllerAPI;
		//hide the navigation buttons
		IWDButton addToNav = (IWDButton) view.getElement("addToNavButton");
		IWDButton removeFromNav = (IWDButton) view
				.getElement("removeFromNavButton");

		addToNav.setVisible(WDVisibility.NONE);
		removeFromNav.setVisible(WDVisibility.NONE);
		String viewId = wdContext.currentUWLViewElement().getId();
		boolean isInNavigationBar = false;
		boolean isPersonal = false;
		// Admins skip the lookup, so for them isPersonal and isInNavigationBar stay false. For
		// other users uwlView is replaced by the service's copy of the view, and a UWLException
		// leaves isPersonal false.
		if (!isAdmin) {
			try {
				this.uwlView = uwlService.getView(viewId);
				isInNavigationBar = uwlService.isViewInNavigation(uwlView);
				isPersonal = uwlView.getOwner().equals("personal");
			} catch (UWLException e) {
				logger.catching(e);
				logger.warningT("Error getting view " + e.getMessage());
			}
		}

		boolean noActions = false;
		Locale locale = uwlService.getUserLocale();
		// A view that is neither personal nor in navigation can be added. A personal view in
		// navigation whose id contains .dynamic_ after its first character can be removed, and
		// then noActions keeps the rename, delete and restore buttons out of the changes below.
		if (!isAdmin && !isPersonal && !isInNavigationBar) {
			// show add to nav if possible
			Action action = uwlService.getActionForItem(null, "addToNavigation");
			if (action != null) {
				addToNav.setVisible(WDVisibility.VISIBLE);
				addToNav.setText(action.getShortText(locale));
				addToNav.setTooltip(action.getLongText(locale));
			}
		} else if (!isAdmin && isPersonal && isInNavigationBar) {
			//show remove from nav button for dynamic views
			if (viewId.indexOf(".dynamic_") > 0) {
				Action action = uwlService.getActionForItem(null,
						"removeFromNavigation");
				if (action != null) {
					removeFromNav.setVisible(WDVisibility.VISIBLE);
					removeFromNav.setText(action.getShortText(locale));
					removeFromNav.setTooltip(action.getLongText(locale));
					noActions = true;
				}
			}

		}

		//get the various buttons

		IWDButton rename = (IWDButton) view.getElement("RenameButton");
		IWDButton delete = (IWDButton) view.getElement("DeleteButton");
		IWDButton restore = (IWDButton) view.getElement("RestoreButton");
		IWDToolBarButton renameDisplayAttribute = (IWDToolBarButton) view
				.getElement("ToolBarButton1");

		// Personal views may be renamed and deleted; other views may only be restored.
		if (isPersonal && !noActions) {
			// Only allow rename and delete for personal views
			rename.setVisible(WDVisibility.VISIBLE);
			delete.setVisible(WDVisibility.VISIBLE);
			restore.setVisible(WDVisibility.NONE);
		} else if (!noActions) {
			rename.setVisible(WDVisibility.NONE);
			delete.setVisible(WDVisibility.NONE);
			restore.setVisible(WDVisibility.VISIBLE);
		}
		// Admins may rename the view and its columns but cannot delete, restore or copy; the
		// column rename toolbar button is hidden for all other users.
		if (isAdmin) {
			//admins may rename the view and its columns only
			renameDisplayAttribute.setVisible(WDVisibility.VISIBLE);
			rename.setVisible(WDVisibility.VISIBLE);
			delete.setVisible(WDVisibility.NONE);
			restore.setVisible(WDVisibility.NONE);
			IWDButton copy = (IWDButton) view.getElement("CopyButton");
			copy.setVisible(WDVisibility.NONE);
			IWDButton cancel = (IWDButton) view.getElement("CancelButton");
		} else {
			renameDisplayAttribute.setVisible(WDVisibility.NONE);
		}
		// Cancel is hidden when the screen runs in a separate window.
		if (isNewWindow) {
			//no cancel in a new window
			IWDButton cancel = (IWDButton) view.getElement("CancelButton");
			cancel.setVisible(WDVisibility.NONE);
		}

	}

	/**
	 * Create elements to allow for the deletion of existing filters
	 * 
	 */
	private void createExistingFilterCheckbox() {
		// Removal runs from the second-to-last child down to 0 and keeps the container's last
		// child, e.g. with four children the indexes 2, 1 and 0 are removed.
		ArrayList filters = wdContext.currentUWLViewElement().getFilters();
		int size = filters.size();
		IWDView view = (IWDView) wdControllerAPI;
		IWDViewElement e = view.getElement("ExistingFilterContainerArea");
		if (e instanceof IWDTransparentContainer) {
			IWDTransparentContainer filterContainer = (IWDTransparentContainer) e;
			//remove all the previously added elements except the last one
			for (int i = filterContainer.numberOfChildren() - 2; i >= 0; i--) {
				filterContainer.removeChild(i);
			}
			// Each filter i gets checkbox existingFilterItemi, bound to a boolean attribute of the
			// same name, which is added to the Controls node info on first use so the binding has
			// a target. Inserting at i puts the boxes in filter order, ahead of the kept child.
			for (int i = 0; i < size; i++) {
				IWDCheckBox cb = (IWDCheckBox) createElement(
						IWDCheckBox.class, "existingFilterItem" + i);
				if (wdContext.nodeControls().getNodeInfo().getAttribute(
						"existingFilterItem" + i) == null) {
					wdContext.nodeControls().getNodeInfo()
							.addAttribute("existingFilterItem" + i,
									"ddic:com.sap.dictionary.boolean");
				}
				cb.bindChecked("Controls.existingFilterItem" + i);
				CompoundExpression ce = (CompoundExpression) filters.get(i);
				// Without display names a filter is labelled by its index, e.g. "0".
				String text = "" + i;
				if (ce.getDisplayNames() != null) {
					text = ce.getDisplayNames().getNonNullShort(locale);
				}
				cb.setText(text + " - " + createDetailInfo(ce));
				filterContainer.addChild(cb, i);
			}

		}
	}

	/**
	 * Returns the named element, creating it if it does not exist
	 * 
	 * @param elementClass
	 *            the class of the element that is being created
	 * @param name
	 *            the name of the element to create
	 * @return the existing or a new Web Dynpro element
	 */
	private IWDViewElement createElement(Class elementClass, String name) {
		// Reuses an element the view already has under that name, so rebuilding the checkbox list
		// does not create a second element with the same id.
		IWDView view = (IWDView) wdControllerAPI;
		IWDViewElement e = view.getElement(name);
		if (e == null) {
			return view.createElement(elementClass, name);
		} else {
			return e;
		}
	}

	/**
	 * Create a detailed representation of the given filter
	 * 
	 * @param filter
	 *            the compound expression to describe
	 * @return a detailed description of a filter
	 */
	private String createDetailInfo(CompoundExpression filter) {
		// Comparator and value codes are translated through two lookup tables built on each call,
		// and anything not in them is shown raw. Example: priority EQUAL_TO the HIGH key and
		// status EQUAL_TO the NEW text, with isOr false, give the priority label, equals text and
		// high label, then the AND text, then the status label, equals text and new label, joined
		// by spaces.
		StringBuffer details = new StringBuffer();
		Expression[] exp = filter.getExpressions();
		//load up all possible comparers
		Map values = new HashMap();
		values.put(ComparatorEnum.CONTAINS.getValue(),
				TextMessageKey.LOGIC_CONTAINS.getTextMessage(locale));
		values.put(ComparatorEnum.ENDS_WITH.getValue(),
				TextMessageKey.LOGIC_ENDS_WITH.getTextMessage(locale));
		values.put(ComparatorEnum.STARTS_WITH.getValue(),
				TextMessageKey.LOGIC_STARTS_WITH.getTextMessage(locale));
		values.put(ComparatorEnum.NOT_EQUAL_TO.getValue(),
				TextMessageKey.LOGIC_NOT_EQUAL_TO.getTextMessage(locale));
		values.put(ComparatorEnum.EQUAL_TO.getValue(),
				TextMessageKey.LOGIC_EQUALS.getTextMessage(locale));
		values.put(ComparatorEnum.GREATER_THAN.getValue(),
				TextMessageKey.LOGIC_GREATER_THAN.getTextMessage(locale));
		values.put(ComparatorEnum.GREATER_THAN_OR_EQUALTO.getValue(),
				TextMessageKey.LOGIC_GREATER_THAN_OR_EQUAL_TO
						.getTextMessage(locale));
		values.put(ComparatorEnum.LESS_THAN.getValue(),
				TextMessageKey.LOGIC_LESS_THAN.getTextMessage(locale));
		values.put(ComparatorEnum.LESS_THAN_OR_EQUAL_TO.getValue(),
				TextMessageKey.LOGIC_LESS_THAN_OR_EQUAL_TO
						.getTextMessage(locale));

		//load up all possible values
		Map inputValues = new HashMap();

		inputValues.put(PriorityEnum.LOW.getKey(), PriorityEnum.LOW
				.getText(locale));
		inputValues.put(PriorityEnum.NORMAL.getKey(), PriorityEnum.NORMAL
				.getText(locale));
		inputValues.put(PriorityEnum.HIGH.getKey(), PriorityEnum.HIGH
				.getText(locale));
		inputValues.put(PriorityEnum.VERYHIGH.getKey(), PriorityEnum.VERYHIGH
				.getText(locale));

		inputValues.put(StatusEnum.NEW.getText(), StatusEnum.NEW
				.getText(locale));
		inputValues.put(StatusEnum.INPROGRESS.getText(),
				StatusEnum.INPROGRESS.getText(locale));
		inputValues.put(StatusEnum.EXECUTED.getText(), StatusEnum.EXECUTED
				.getText(locale));
		inputValues.put(StatusEnum.COMPLETED.getText(),
				StatusEnum.COMPLETED.getText(locale));

		// A date value is added only when TextMessageKey has an entry for that filter value.
		Iterator it = DateFilterEnum.getIterator();

		while (it.hasNext()) {
			DateFilterEnum item = (DateFilterEnum) it.next();
			TextMessageKey title = TextMessageKey.getEnumFromString(item
					.getValue());
			if (title == null)
				continue;
			inputValues.put(item.getValue(), title.getTextMessage(locale));
		}

		for (int i = 0; i < exp.length; i++) {
			String logicTxt, value;
			// The AND or OR word goes between conditions only, never before the first.
			if (details.length() > 0) {
				String orVal = (filter.isOr()) ? TextMessageKey.LOGIC_OR
						.getTextMessage(locale) : TextMessageKey.LOGIC_AND
						.getTextMessage(locale);
				details.append(" ");
				details.append(orVal);
				details.append(" ");
			}
			// The attribute label comes from the view definition in the user locale and falls back
			// to the raw name.
			Attribute a = uwlView.getDisplayAttribute(exp[i].getName());
			String text = null;
			if (a != null) {
				text = a.getShortText(locale);
			}
			if (text == null || text.trim().length() == 0) {
				text = exp[i].getName();
			}
			logicTxt = null;
			logicTxt = (String) values.get(exp[i].getComparator().getValue());
			if (logicTxt == null) {
				logicTxt = exp[i].getComparator().getValue();
			}
			value = (String) inputValues.get(exp[i].getValue());
			if (value == null) {
				value = exp[i].getValue();
			}

			details.append(text).append(" ").append(logicTxt)
					.append(" ").append(value);
		}

		return details.toString();
	}

	/**
	 * Sets the attribute to the current setting, or to the default value if
	 * the current setting is empty
	 * 
	 * @param attributeKey
	 *            the attribute key path to populate
	 * @param currentSetting
	 *            the current setting of the string
	 * @param defaultValue
	 *            the value used when the current setting is empty
	 */
	private void setDefaultValue(String attributeKey, String currentSetting,
			String defaultValue) {
		// A null or blank setting is replaced by defaultValue before it is written, e.g. "  " with
		// default "10" writes "10".
		if (currentSetting == null || currentSetting.trim().length() == 0) {
			currentSetting = defaultValue;
		}
		wdContext.currentControlsElement().setAttributeValue(attributeKey,
				currentSetting);

	}

	/**
	 * Name the view had when loaded or last saved; empty until initializeControls runs.
	 */
	private String oldname = "";

	/**
	 * Rename the current view
	 * 
	 */
	private void renameView() {
		// The new name goes onto the context element, uwlView and the helper's copy, and the
		// reference bundle is cleared on both view objects.
		String newName = wdThis.wdGetUWLPersonalizeInterfaceController()
				.wdGetContext().currentInputDialogDataElement()
				.getInputString();
		// oldname takes the current text only while it still holds its initial empty value.
		if (oldname == "") {
			oldname = wdContext.currentUWLViewElement().getText();
		}
		wdContext.currentUWLViewElement().setText(newName);
		Descriptions d = new Descriptions(newName);
		uwlView.setDisplayName(d);
		uwlView.setReferenceBundle(null);
		if (initializeHelper()) {
			personalizeHelper.getUwlView().setDisplayName(d);
			personalizeHelper.getUwlView().setReferenceBundle(null);
		}
		updateHeader();
	}

	/**
	 * Rename the currently selected column
	 * 
	 */
	private void renameDisplayAttribute() {
		// The column's text in the context, its definition in uwlView and the matching attribute
		// in the helper's copy all take the new name; a definition that is missing is skipped. The
		// property caption and the table headers are then rebuilt.
		String newName = wdThis.wdGetUWLPersonalizeInterfaceController()
				.wdGetContext().currentInputDialogDataElement()
				.getInputString();
		wdContext.currentDisplayAttributeElement().setText(newName);
		Descriptions d = new Descriptions(newName);
		DisplayAttribute da = uwlView.getDisplayAttribute(wdContext
				.currentDisplayAttributeElement().getId());
		DisplayAttribute daHelper = null;
		if (initializeHelper()) {
			daHelper = personalizeHelper.getUwlView().getDisplayAttribute(
					wdContext.currentDisplayAttributeElement().getId());
		}
		if (daHelper != null) {
			daHelper.setDescriptions(d);
			daHelper.setReferenceBundle(null);
		}
		if (da != null) {
			da.setDescriptions(d);
			da.setReferenceBundle(null);
		}
		updateColumnProperty();
		updateTableColumns();
	}

	/**
	 * Turns the edited view into a new personal copy with the entered name
	 */
	private void createCopy() {
		// The copy is the helper's clone of the view, first refreshed from the context, then given
		// a free technical name, the entered display name and the personal owner; uwlView then
		// points at that same clone. No service write happens here, so a later Save stores it.
		if (initializeHelper()) {
			try {
				personalizeHelper.updateViewFromContext();
				int count = 1;
				String newName = wdThis
						.wdGetUWLPersonalizeInterfaceController()
						.wdGetContext().currentInputDialogDataElement()
						.getInputString();
				wdContext.currentUWLViewElement().setText(newName);
				com.sap.netweaver.bc.uwl.config.UWLView view = personalizeHelper.getUwlView();
				String viewPrefixName = view.getName();
				// Technical names follow prefix.N_personal: an existing _personal suffix is
				// stripped at the last dot, then N counts from 1 until getView returns null, e.g.
				// with inbox.1_personal taken the copy becomes inbox.2_personal.
				String viewSuffixName = "." + count + "_personal";
				String viewNameSpace = view.getNamespace();

				if (viewPrefixName.endsWith("_personal")) {
					// strip off the suffix
					int lastPos = viewPrefixName.lastIndexOf(".");
					if (lastPos > 0) {
						viewPrefixName = viewPrefixName.substring(0, lastPos);
						viewNameSpace = view.getNamespace();
					}
				}
				com.sap.netweaver.bc.uwl.config.UWLView existingView = uwlService.getView(viewPrefixName
						+ viewSuffixName);
				while (existingView != null) {
					count++;
					viewSuffixName = "." + count + "_personal";
					existingView = uwlService.getView(viewPrefixName
							+ viewSuffixName);
				}
				view.setName(viewPrefixName + viewSuffixName);
				view.setNameSpace(viewNameSpace);
				view.setOwner("personal");
				Descriptions d = new Descriptions(newName);
				view.setDisplayName(d);
				view.setReferenceBundle(null);
				this.uwlView = view;
				IWDView iwdview = (IWDView) wdControllerAPI;
				// The buttons are set for a personal copy: rename stays visible, while delete,
				// copy, restore and both navigation buttons are hidden.
				IWDButton rename = (IWDButton) iwdview
						.getElement("RenameButton");
				rename.setVisible(WDVisibility.VISIBLE);
				IWDButton delete = (IWDButton) iwdview
						.getElement("DeleteButton");
				delete.setVisible(WDVisibility.NONE);
				IWDButton copy = (IWDButton) iwdview.getElement("CopyButton");
				copy.setVisible(WDVisibility.NONE);
				IWDButton restore = (IWDButton) iwdview
						.getElement("RestoreButton");
				restore.setVisible(WDVisibility.NONE);
				IWDButton addToNav = (IWDButton) iwdview
						.getElement("addToNavButton");
				addToNav.setVisible(WDVisibility.NONE);
				IWDButton removeFromNav = (IWDButton) iwdview
						.getElement("removeFromNavButton");
				removeFromNav.setVisible(WDVisibility.NONE);

				if ("personal".equals(this.uwlView.getOwner())) {
					updateFilterSectionVisibility(WDVisibility.VISIBLE);
				} else {
					updateFilterSectionVisibility(WDVisibility.NONE);
				}
				updateHeader();
			} catch (UWLException e) {
				logger.catching(e);

				wdThis
						.wdGetUWLPersonalizeInterfaceController()
						.reportError(
								textAccessor
										.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE));
			}

		}

	}

	/**
	 * Make a custom confirm dialog
	 * 
	 * @param text
	 *            the text to display in the confirm windows
	 */
	private void displayErrorDialog(String text) {
		// Unlike displayConfirmDialog it offers only one choice, and it resets confirmType to -1.
		IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo()
				.findInEventHandlers("ConfirmEvent");
		confirmType = -1;
		IWDConfirmationDialog confirm = wdThis
				.wdGetUWLPersonalizeInterfaceController()
				.createConfirmWindow(text, eConfirm,
						TextMessageKey.YES.getTextMessage(locale));
		confirm.setWindowPosition(WDWindowPos.CENTER);
		confirm.open();
	}

	/**
	 * Make a custom warning dialog
	 * 
	 * @param text
	 *            the text to display in the confirm windows
	 */
	private void displayWarningDialog(String text) {
		// The single OK choice leads to CancelEvent, which drops the helper; confirmType is left
		// unchanged.
		IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo()
				.findInEventHandlers("CancelEvent");
		IWDConfirmationDialog cancel = wdThis
				.wdGetUWLPersonalizeInterfaceController()
				.createConfirmWindow(text, eConfirm,
						TextMessageKey.OKMessage.getTextMessage(locale));
		cancel.setWindowPosition(WDWindowPos.CENTER);
		cancel.open();
	}

	/**
	 * Make a confirm dialog
	 * 
	 * @param text
	 *            the text to display in the confirm windows
	 * @param eventHandlerId
	 *            the event id this event is associated with
	 */
	private void displayConfirmDialog(String text, int eventHandlerId) {
		// confirmType is set before the window opens, so ConfirmEvent knows which action Yes
		// confirms, and No goes to CancelEvent. Only one pending type is kept, so opening another
		// dialog overwrites it.
		IWDEventHandlerInfo eConfirm = wdControllerAPI.getControllerInfo()
				.findInEventHandlers("ConfirmEvent");
		confirmType = eventHandlerId;
		IWDConfirmationDialog confirm = wdThis
				.wdGetUWLPersonalizeInterfaceController()
				.createConfirmWindow(text, eConfirm,
						TextMessageKey.YES.getTextMessage(locale));
		IWDEventHandlerInfo eCancel = wdControllerAPI.getControllerInfo()
				.findInEventHandlers("CancelEvent");
		confirm.addChoice(eCancel, TextMessageKey.NO.getTextMessage(locale));
		confirm.setWindowPosition(WDWindowPos.CENTER);
		confirm.open();
	}

	/**
	 * Display a prompt string
	 * 
	 * @param text
	 *            the text to display in the prompt
	 * @param value
	 *            the value to place in the input field
	 * @param eventHandlerId
	 *            the event id to handle the click
	 */
	private void displayPrompt(String text, String value, int eventHandlerId) {
		// confirmType is set even when the UWLInputDialog window is not found, and then nothing
		// opens. The dialog context receives the label, starting text, this object and the event
		// name ConfirmEvent, plus the window handle; ConfirmEvent reads the answer back from the
		// same InputDialogData element.
		confirmType = eventHandlerId;
		IWDWindowInfo prompt = wdThis
				.wdGetUWLPersonalizeInterfaceController().wdGetAPI()
				.getComponent().getComponentInfo().findInWindows(
						"UWLInputDialog");
		IWDWindow promptWindow = null;
		if (prompt != null) {
			IPublicUWLPersonalizeInterface.IInputDialogDataElement idde = wdThis
					.wdGetUWLPersonalizeInterfaceController().wdGetContext()
					.currentInputDialogDataElement();
			idde.setLabel(text);
			idde.setInputString(value);
			idde.setCallingBackClass(this);
			idde.setCallBackEventOnOK("ConfirmEvent");
			promptWindow = wdThis
					.wdGetUWLPersonalizeInterfaceController().wdGetAPI()
					.getComponent().getWindowManager().createWindow(prompt,
							true);
			idde.setWindowHandler(promptWindow);
			promptWindow.setWindowPosition(WDWindowPos.CENTER);
			promptWindow.open();
		}
	}

	/**
	 * Action codes stored in confirmType and dispatched by ConfirmEvent; they must stay distinct
	 * from each other and from -1.
	 */
	private static final int CONFIRM_TYPE_CANCEL = 1;
	private static final int CONFIRM_TYPE_DELETE = 2;
	private static final int CONFIRM_TYPE_REMOVE = 3;
	private static final int CONFIRM_TYPE_RESTORE = 4;
	private static final int CONFIRM_COPY = 5;
	private static final int CONFIRM_RENAME = 6;
	private static final int ADD_NEW_FILTER = 7;
	private static final int CONFIRM_RENAME_DISPLAY = 8;

	private static final int CANNOT_SAVE = 9;

	/**
	 * Loads the default filter selection, the filter creation controls and the existing filters
	 */
	private void loadFilterSection() {
		// The default filter drop-down lists the filters of the view element with the view's
		// default selected, and its onSelect passes the chosen key as parameter key.
		IWDView view = (IWDView) wdControllerAPI;
		contextLoader.loadDefaultFilterSelection("Controls.defaultFilter",
				"defaultFilter", uwlView.getDefaultFilter(), wdContext
						.currentUWLViewElement().getFilters());
		IWDViewElement e = view.getElement("defaultFilterSelector");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).mappingOfOnSelect().addSourceMapping("key",
					"key");
		}
		// The new filter name is reset to the hint text, which onActionAddNewFilter treats as no
		// name.
		wdContext.currentControlsElement().setNewFilterName(
				TextMessageKey.FILTER_ADD_DESC.getTextMessage(locale));
		//load the add filter content
		String viewAttribute = null;
		// viewAttribute is null, so no filter column is preselected and both comparers start with
		// both flags false.
		contextLoader.loadFilterColumns("Controls.filterColumn1",
				"filterColumn1", viewAttribute, uwlView);
		contextLoader.loadFilterColumns("Controls.filterColumn2",
				"filterColumn2", viewAttribute, uwlView);
		// Each column drop-down passes its key and the comparer attribute it controls,
		// filterCompare1 or filterCompare2, to onActionFilterColumnSelection.
		e = view.getElement("filterColumnSelection1");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).mappingOfOnSelect()
					.addSourceMapping("key", "key");
			((IWDDropDownByKey) e).mappingOfOnSelect().addParameter(
					"DropDownId", "filterCompare1");
		}
		e = view.getElement("filterColumnSelection2");
		if (e instanceof IWDDropDownByKey) {
			((IWDDropDownByKey) e).mappingOfOnSelect()
					.addSourceMapping("key", "key");
			((IWDDropDownByKey) e).mappingOfOnSelect().addParameter(
					"DropDownId", "filterCompare2");
		}
		//reset the comparers and hide the drop down inputs
		contextLoader.loadFilterComparers("Controls.filterCompare1",
				"filterCompare1", viewAttribute, false, false);
		contextLoader.loadFilterComparers("Controls.filterCompare2",
				"filterCompare2", viewAttribute, false, false);
		// Both inputs start as text fields holding the keyword hint, and the existing filter
		// checkboxes are rebuilt last from the current list.
		updateFilterInputVisibility(WDVisibility.NONE, "1", "string");
		updateFilterInputVisibility(WDVisibility.NONE, "2", "string");
		contextLoader.loadFilterOperator("Controls.filterOperator",
				"filterOperator", null);

		createExistingFilterCheckbox();
	}

	/**
	 * A condition is accepted only with a real attribute (not null and not "none" in any case) and
	 * a non-blank value that is not the keyword hint in any case; e.g. priority with LOW passes,
	 * while "none" or a blank value fails.
	 */
	private boolean isValidEntry(String attribute, String value) {
		if (value == null
				|| value.trim().length() == 0
				|| value
						.equalsIgnoreCase(TextMessageKey.FILTER_KEY_WORDS
								.getTextMessage(locale))
				|| attribute == null || "none".equalsIgnoreCase(attribute)) {
			return false;
		}
		return true;
	}

	/**
	 * Reference to the UWL Service
	 */
	private ServiceHelper uwlService;

	/**
	 * Accessor for the message texts
	 */
	private IWDTextAccessor textAccessor;

	/**
	 * The current locale
	 */
	private Locale locale;
	/**
	 * The associated view to this UWL Personalization controller
	 */
	private com.sap.netweaver.bc.uwl.config.UWLView uwlView;

	/**
	 * Creates the helper on first use from a clone of uwlView with the owner copied over, and
	 * reuses it until Save, CancelEvent or viewLoaded set it back to null. It returns false only
	 * when cloning fails, after reporting a generic error.
	 */
	private boolean initializeHelper() {
		try {
			if (personalizeHelper == null) {
				personalizeHelper = new PersonalizeHelper(
						wdContext,
						(com.sap.netweaver.bc.uwl.config.UWLView) uwlView
								.clone());
				personalizeHelper.getUwlView().setOwner(uwlView.getOwner());

			}

			return true;
		} catch (CloneNotSupportedException e) {
			logger.catching(e);
			wdComponentAPI
					.getMessageManager()
					.reportException(
							textAccessor
									.getText(IMessageUWLPersonalize.GENERIC__ERROR__MESSAGE),
							false);
			return false;
		}
	}

	/**
	 * The cached personalize helper
	 */
	private PersonalizeHelper personalizeHelper = null;
	/**
	 * Set by initializeControls; the handlers that use it assume the view was loaded first.
	 */
	private PersonalizeContextLoadHelper contextLoader = null;
	/**
	 * -1 means no confirmation action is pending.
	 */
	private int confirmType = -1;

	/**
	 * Holds whether we have a valid filter name before the Add button will save it
	 */
	private boolean validFilterName = false;
	static {
		// Writes this id string to the info log once, when the class is loaded.
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}
}
