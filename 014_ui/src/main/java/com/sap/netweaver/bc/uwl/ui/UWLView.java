/*
 * Copies a configured UWL view from the service helper into this controller's context for the UI.
 * This gives one UWLView element for the view's settings, one DisplayAttribute element per
 * attribute that has a column, and one AdditionalDisplayAttributes element per attribute the view
 * defines. loadView empties all three nodes before refilling them and fires the
 * initialization-complete event when done. The loaded configuration view is kept in a field, so
 * initializeControlContext, called after loadView, can seed the main view's sort column and
 * current view id from it.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.config.UWLSortGroup;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class UWLView implements Serializable 
{

	private static final long serialVersionUID = -5403882856865759059L;

	private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
			.getLocation(UWLMain.class);

	/**
	 * Reference to the context private interface ...
	 */
	private final com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLView wdThis;

	/**
	 * Reference to the context public interface ...
	 */
	private final com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLView.IContextNode wdContext;

	/**
	 * Reference to the used API's
	 */
	private final com.sap.tc.webdynpro.progmodel.api.IWDController wdControllerAPI;

	/**
	 * Reference to the component controlling interface
	 */
	private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI;

	/**
	 * The configuration view from the last loadView; null when the lookup failed, and then
	 * initializeControlContext does nothing.
	 */
	private com.sap.netweaver.bc.uwl.config.UWLView uwlView;

	private ServiceHelper uwlService;

	/**
	 * Debug tracing flag, read once from the logger when the class loads.
	 */
	private static boolean bDebug;

	public UWLView(com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();

		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

	}

	/*
	 * Traces the version id of this class
	 */
	static {
		final String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
		
		bDebug = logger.beDebug();
	}

	public void wdDoInit() {

	}

	public void wdDoExit() {

	}

	/**
	 * Returns false without changes when not forced and the requested id equals the current
	 * element's id. Otherwise it rebuilds all three nodes and returns true, even when the view
	 * could not be found.
	 */
	public boolean loadView(String viewId, boolean forceReload) {
		IPublicUWLView.IUWLViewNode vNode = this.wdThis.wdGetContext().nodeUWLView();
		String id = null;
		if (vNode.currentUWLViewElement() != null) {
			id = vNode.currentUWLViewElement().getId();
		}
		if (forceReload == false && id != null && id.equals(viewId))
			return false;

		if(bDebug)
		{
			logger.debugT("Load View "+id);
		}
		
		this.uwlService = this.wdThis.wdGetUWLServiceController()
				.getUWLServiceHelper();
		uwlView = null;
		try {
			// A failed lookup is only logged at info level; with uwlView null, the nodes end up
			// with one empty view element and no attributes.
			uwlView = uwlService.getView(viewId);
		} catch (UWLException e) {
			logger.infoT("Get View error: (" + viewId + ") msg: "
					+ e.getMessage());
		}
		IPublicUWLView.IDisplayAttributeNode dNode = this.wdThis.wdGetContext()
				.nodeDisplayAttribute();
		int size = dNode.size();
		// Elements are removed from the last index down, so each removal leaves the indices still
		// to be visited unchanged.
		for (int i = size - 1; i >= 0; i--) {
			IPublicUWLView.IDisplayAttributeElement de = (IPublicUWLView.IDisplayAttributeElement) dNode.getElementAt(i);
			dNode.removeElement(de);
		}
		

		IPublicUWLView.IAdditionalDisplayAttributesNode additionalNode = this.wdThis.wdGetContext()
				.nodeAdditionalDisplayAttributes();
		size = additionalNode.size();
		for (int i = size - 1; i >= 0; i--) {
			IPublicUWLView.IAdditionalDisplayAttributesElement de = (IPublicUWLView.IAdditionalDisplayAttributesElement) additionalNode.getElementAt(i);
			additionalNode.removeElement(de);
		}
		size = vNode.size();
		for (int i = size - 1; i >= 0; i--) {
			IPublicUWLView.IUWLViewElement de = (IPublicUWLView.IUWLViewElement) vNode.getElementAt(i);
			vNode.removeElement(de);
		}
		// Created even when the view is missing, so after loadView the UWLView node always holds
		// exactly one element.
		IPublicUWLView.IUWLViewElement ve = (IPublicUWLView.IUWLViewElement) wdContext
				.createUWLViewElement();
		Locale locale = uwlService.getUserLocale();

		if (uwlView != null) {

			if (bDebug)
				logger.debugT("Create new View element "
					+ uwlView.getName());
			
			// The view's name becomes the element id, which the next loadView compares with the
			// requested id.
			ve.setId(uwlView.getName());
			ve.setText(uwlView.getShortText(locale));
			ve.setWidth(uwlView.getWidth());
			ve.setHeaderVisible(uwlView.isHeaderVisible());
			ve.setFooterVisible(uwlView.isFooterVisible());
			ve.setDisplayOnlyDefinedAttributes(uwlView
					.isDisplayOnlyDefinedAttributes());
			ve.setVisibleRowSize(uwlView.getVisbleRowSize());
			ve.setSelectionMode(uwlView.getSelectionMode());
			ve.setTableDesign(uwlView.getTableDesign());
			ve.setIndicateDueDateSevere(uwlView.getIndicateDueDateSevere());
			ve.setIndicateDueDateWarning(uwlView.getIndicateDueDateWarning());
			ve.setQueryTimeRange(uwlView.getQueryTimeRange()); 

			ve.setGlobalActionPosition(uwlView.getActionPosition());
			ve.setEmphasizedItemsUnread(uwlView.isEmphasizedItemsUnread());
			ve.setIsPersonalizedView(uwlView.isPersonalized()); 
			// The refresh rate is narrowed to int and negative values are clamped, so -1 becomes
			// 0.
			int refreshRate = (int)uwlView.getRefreshRate();
			if(refreshRate < 0)
				refreshRate = 0;
			ve.setRefreshRate(refreshRate);
			
			// Configuration arrays are copied into ArrayLists here and below; a null array gives
			// an empty list.
			ArrayList globalActions = new ArrayList();
			Action gActions[] = uwlView.getGlobalActions();
 
			for (int i = 0; gActions != null && i < gActions.length; i++) {
				if (bDebug)
				{
					logger.debugT("Loading Global Action "
						+ gActions[i].getName());
				}
				globalActions.add(gActions[i]);
			}
			ve.setGlobalActions(globalActions);

			CompoundExpression ce[] = uwlView.getFilters();
			ArrayList ceList = new ArrayList();
			for (int i = 0; ce != null && i < ce.length; i++) {
				ceList.add(ce[i]);
			}
			ve.setFilters(ceList);
			ve.setDefaultFilter(uwlView.getDefaultFilter());
			
			ArrayList itemTypes = new ArrayList();
			String[] iTypes = uwlView.getItemTypes();
			for (int i = 0; iTypes != null && i < iTypes.length; i++) { 
				if(bDebug)
					logger.debugT("Loading Item Type into view controller" + iTypes[i]);
				itemTypes.add(iTypes[i]);
			}
			ve.setItemTypes(itemTypes);
			
			//Retrieve selected sort group from session context
			WDSessionStateInfo ssi = ServiceHelper.getSessionStateInformation();
			// The sort group selected in the session picks both the sort columns and their
			// directions, so the two lists line up by index.
			String sel = ssi.getSelectedSortGroup();
			
			ArrayList sortColumns = new ArrayList();
			String[] columnIds = uwlView.getSortColumnNames(sel);
			for (int i = 0; columnIds != null && i < columnIds.length; i++) {
				sortColumns.add(columnIds[i]);
			}
			ve.setSortColumns(sortColumns);
			
			//Build dummy main sort group to hold sub groups
			UWLSortGroup sg[] = uwlView.getSortGroups();
			// Configured sort groups are wrapped as secondary groups of one placeholder group
			// named dummyMainSortGroup; with none configured, the sort group is set to null.
			if(sg != null)
			{
				UWLSortGroup main = new UWLSortGroup("dummyMainSortGroup", "", null);
				for(int i =0; i < sg.length; i++)
				{
					main.addSecondarySortGroup(sg[i]);
				}
				ve.setSortGroup(main);
			}
			else
				ve.setSortGroup(null);
			

			ArrayList sortColumnDirection = new ArrayList();
			boolean sortDirection[] = uwlView.getSortOrder(sel);
			for (int i = 0; sortDirection != null && i < sortDirection.length; i++) {
				// true maps to asc and false to desc, so {true, false} gives [asc, desc].
				sortColumnDirection.add(sortDirection[i] ? "asc" : "desc");
			}
			ve.setSortDirection(sortColumnDirection);

		}
		wdContext.nodeUWLView().addElement(ve);
		if (uwlView != null) {
			DisplayAttribute[] dList = uwlView
			.getDisplayAttributesWhichHaveColumns();
			for (int i = 0; dList != null && i < dList.length; i++) {
				// Each column element takes alignment, sortability, header flag, type, width,
				// format, properties and action reference, with texts in the user's locale.
				IPublicUWLView.IDisplayAttributeElement de = (IPublicUWLView.IDisplayAttributeElement) wdContext
						.createDisplayAttributeElement();
				DisplayAttribute da = dList[i];
				if (bDebug) 
					logger.debugT("Create DisplayAttribute element "
						+ da.getName());
				de.setHAlign(da.getHAlign());
				de.setVAlign(da.getVAlign());
				de.setSortable(da.isSortable());
				de.setId(da.getName());
				de.setDisplayHeader(da.isHeaderDisplayable());
				de.setText(da.getShortText(locale));
				de.setTooltip(da.getLongText(locale));
				de.setType(da.getType());
				de.setWidth(da.getWidth());
				de.setFormat(da.getFormat());
				de.setProperties(da.getProperties());
				de.setActionRef(da.getActionRef());
				
				boolean hasMenu = true;
				// An attribute has a menu only with a non-empty menu collection; otherwise the
				// collection is left unset and hasMenu is false.
				if(da.getMenuItemCollection() == null || da.getMenuItemCollection().size() == 0)
					hasMenu = false; 
				else
					de.setMenuItemCollection(da.getMenuItemCollection()); 
				
				de.setHasMenu(hasMenu);
				ArrayList actionList = new ArrayList();
				Action dActions[] = da.getActions();
				for (int j = 0; dActions != null && j < dActions.length; j++) {
					actionList.add(dActions[j]);
				}
				de.setActions(actionList);
				wdContext.nodeDisplayAttribute().addElement(de);
			}
			
			DisplayAttributes daList  = uwlView
			.getDisplayAttributes();
			// Every defined display attribute, with or without a column, gets an element with its
			// id and short text, in the order of the DisplayAttributes values collection.
			DisplayAttribute dArray[] = new DisplayAttribute[daList.size()];
			dArray = (DisplayAttribute[])(DisplayAttribute[])daList.values().toArray(dArray);
			size = dArray.length;
			for (int i = 0; i < size; i++) {
				IPublicUWLView.IAdditionalDisplayAttributesElement de = (IPublicUWLView.IAdditionalDisplayAttributesElement) wdContext
						.createAdditionalDisplayAttributesElement();
				DisplayAttribute da = dArray[i];
				// These elements take getId as their id, while the column elements above take
				// getName.
				de.setId(da.getId());
				de.setText(da.getShortText(locale));
				wdContext.nodeAdditionalDisplayAttributes().addElement(de);
			}
			
		}
		if(bDebug)
			logger.debugT("Fire done event");
		// The event fires only after all nodes are filled, including when the view was missing.
		wdThis.wdFireEventInitializationComplete();
		return true;
	}

	/**
	 * Seeds the main view's controls element from the loaded view. The sort column is set only
	 * when the view changed or no column is selected, and the view has sort columns for the
	 * session's sort group. The first column and its direction are used, so columns [a, b] with
	 * order [false, true] give a and desc.
	 */
	public void initializeControlContext(IPrivateUWLMainView.IControlsElement context) {
		if (uwlView != null) {
			String newViewId = uwlView.getName();
			String oldViewId = context.getCurrentViewId();
			
			WDSessionStateInfo ssi = ServiceHelper.getSessionStateInformation();
			String sel = ssi.getSelectedSortGroup();
			
			//initialize sort column only when the view changed or none is selected
			if((!newViewId.equals(oldViewId)  ||
			   context.getSelectedSortColumn() == null) &&
			   uwlView.getSortColumnNames(sel) != null)
			{    
				
				String[] sortColumnId = uwlView.getSortColumnNames(sel);
				boolean[] sortOrder = uwlView.getSortOrder(sel);
				if(sortColumnId.length > 0)
				{
				    context.setSelectedSortColumn(sortColumnId[0]);
				    context.setSelectedSortColumnDirection(sortOrder[0]?"asc":"desc");
				}
			}
			if(bDebug)
				logger.debugT("Setting current view to "+ newViewId);
			
			// The current view id is updated on every call with a loaded view, so the next call
			// compares against this view.
			context.setCurrentViewId(newViewId);
		}

	}

}
