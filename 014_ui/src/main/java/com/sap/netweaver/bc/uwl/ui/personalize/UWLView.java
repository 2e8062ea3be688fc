/*
 * Copies a UWL view configuration into the Web Dynpro context for personalization. loadView
 * fetches the view by id through the ServiceHelper taken from the UWLService controller in
 * wdDoInit, then passes it to personalizeView. personalizeView empties the UWLView,
 * DisplayAttribute and AdditionalDisplayAttributes nodes and rebuilds them from the configuration.
 * It then fires the initialization-complete event.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLView;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLView;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class UWLView implements Serializable {
	private static final long serialVersionUID = -617907039422433553L;
	private static final Location logger = Location
			.getLocation(UWLPersonalize.class);
	static {
		String id = "$Id$";
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
		// Read once at class load, so later changes to the log level do not switch debug output
		// here; the declaration below has no initializer and so keeps this value.
		bDebug = logger.beDebug();
	}
	private static boolean bDebug;

	private final IPrivateUWLView wdThis;
	private final IPublicUWLView.IContextNode wdContext;
	private final IWDController wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	/**
	 * Holds the view most recently shown; loadView resets it to null before fetching.
	 */
	private com.sap.netweaver.bc.uwl.config.UWLView uwlView;
	private ServiceHelper uwlService; 

	public UWLView(IPrivateUWLView wdThis) {
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}

	public void wdDoInit() {
	 uwlService =
	 wdThis.wdGetUWLServiceController().getUWLServiceHelper();
	}

	public void wdDoExit() {
	}

	public void loadView(String viewId) {
		String id = null;
		// id is always null here, so only a null viewId skips loading and leaves the context
		// untouched.
		if (id == null && viewId != null) {
			if (bDebug) { logger.debugT ("Load View " + viewId); }
			uwlView = null;
			try {
				uwlView = uwlService.getView(viewId);
				personalizeView(uwlView);
			} catch (UWLException e) {
				logger.infoT("Get View error: (" + viewId + ") msg: " + e.getMessage());
			}
		}
	}

	public void personalizeView(com.sap.netweaver.bc.uwl.config.UWLView view) {
		int size;
		IPublicUWLView.IUWLViewNode vNode = wdThis.wdGetContext().nodeUWLView();
		// The argument replaces the stored view and may be null.
		uwlView = view;

		IPublicUWLView.IDisplayAttributeNode dNode = wdThis.wdGetContext()
				.nodeDisplayAttribute();
		size = dNode.size();
		// Removing from the last index backwards keeps the indices of the remaining elements
		// stable during removal.
		for (int i = size - 1; i >= 0; i--)
			dNode.removeElement(dNode.getElementAt(i));

		IPublicUWLView.IAdditionalDisplayAttributesNode additionalNode = wdThis.wdGetContext()
				.nodeAdditionalDisplayAttributes();
		size = additionalNode.size();
		for (int i = size - 1; i >= 0; i--)
			additionalNode.removeElement(additionalNode.getElementAt(i));


		size = vNode.size();
		for (int i = size - 1; i >= 0; i--)
			vNode.removeElement(vNode.getElementAt(i)); // clear list

		// The element is added even when the view is null, so the node always ends with exactly
		// one element, left unfilled in that case.
		IPublicUWLView.IUWLViewElement ve = wdContext.createUWLViewElement();
		Locale locale = uwlService.getUserLocale();
		if (uwlView != null) {
			if (bDebug) { logger.debugT ("Create new View element " + uwlView.getName()); }
			ve.setId(uwlView.getName());
			ve.setText(uwlView.getShortText(locale));
			ve.setWidth(uwlView.getWidth()); 
			ve.setHeaderVisible(uwlView.isHeaderVisible());
			ve.setFooterVisible(uwlView.isFooterVisible());
			ve.setDisplayOnlyDefinedAttributes(uwlView.isDisplayOnlyDefinedAttributes());
			ve.setVisibleRowSize(uwlView.getVisbleRowSize());
			ve.setSelectionMode(uwlView.getSelectionMode()); 
			ve.setTableDesign(uwlView.getTableDesign()); 
			ve.setIndicateDueDateSevere(uwlView.getIndicateDueDateSevere());
			ve.setIndicateDueDateWarning(uwlView.getIndicateDueDateWarning());
			ve.setQueryTimeRange(uwlView.getQueryTimeRange());
			ve.setGlobalActionPosition(uwlView.getActionPosition());
			ve.setEmphasizedItemsUnread(uwlView.isEmphasizedItemsUnread());
			ve.setUwlView(uwlView);
			// The value is narrowed to int and negatives clamp to 0; for example -1 becomes 0.
			int refreshRate = (int) uwlView.getRefreshRate();
			if (refreshRate < 0 ) {
				refreshRate = 0;
			}  
			ve.setRefreshRate(refreshRate);  
			ArrayList globalActions = new ArrayList();
			Action[] gActions = uwlView.getGlobalActions();
			// A null array leaves the list empty; the same null guard sits in each copying loop
			// below.
			for (int i = 0; gActions != null && i < gActions.length; i++) {
				if (bDebug) { logger.debugT("Create Global Action " + gActions[i].getName()); }
				globalActions.add(gActions[i]);
			}
			ve.setGlobalActions(globalActions);

			CompoundExpression[] ce = uwlView.getFilters();
			ArrayList ceList = new ArrayList();
			for (int i = 0; ce != null && i < ce.length; i++) {
				ceList.add(ce[i]);
			}
			ve.setFilters(ceList);

			ve.setDefaultFilter(uwlView.getDefaultFilter());

			ArrayList sortColumns = new ArrayList();
			String[] columnIds = uwlView.getSortColumnNames();
			for (int i = 0; columnIds != null && i < columnIds.length; i++) {
				sortColumns.add(columnIds[i]);
			}
			ve.setSortColumns(sortColumns); 

			ArrayList sortColumnDirection = new ArrayList();
			boolean[] sortDirection = uwlView.getSortOrder();
			for (int i = 0; sortDirection != null && i < sortDirection.length; i++) {
				// Maps true to "asc" and false to "desc", matched to sortColumns by index; for
				// example {true, false} gives ["asc", "desc"].
				sortColumnDirection.add(sortDirection[i] ? "asc" : "desc");
			}
			ve.setSortDirection(sortColumnDirection); 
		}
		wdContext.nodeUWLView().addElement(ve);

		// Display attributes are only built when a view exists, so a null view leaves both
		// attribute nodes empty.
		if (uwlView != null) {
			// Only attributes that have a table column go into the DisplayAttribute node.
			DisplayAttribute[] dList = uwlView
					.getDisplayAttributesWhichHaveColumns();
			for (int i = 0; dList != null && i < dList.length; i++) {
				IPublicUWLView.IDisplayAttributeElement de = wdContext
						.createDisplayAttributeElement();
				DisplayAttribute da = dList[i];
				if (bDebug) { logger.debugT("Create DisplayAttribute element " + da.getName()); }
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
				// A null or empty collection gives hasMenu false and the element's menu collection
				// is left unset.
				if (da.getMenuItemCollection() == null || da.getMenuItemCollection().size() == 0) {
					hasMenu = false;
				} else {
					de.setMenuItemCollection(da.getMenuItemCollection());
				}
				de.setHasMenu(hasMenu);
				ArrayList actionList = new ArrayList();
				Action[] dActions = da.getActions();
				for (int j = 0; dActions != null && j < dActions.length; j++) {
					actionList.add(dActions[j]);
				}
				de.setActions(actionList);
				wdContext.nodeDisplayAttribute().addElement(de);
			}

			DisplayAttributes daList = uwlView.getDisplayAttributes();
			// The array is sized to daList.size(), so toArray fills it in place instead of
			// allocating a new one.
			DisplayAttribute[] dArray = new DisplayAttribute[daList.size()];
			dArray = (DisplayAttribute[]) daList.values().toArray(dArray);
			size = dArray.length;
			// Every display attribute is listed here, including those without a column, carrying
			// only id and localized text in the order values() returns them.
			for (int i = 0; i < size; i++) {
				IPublicUWLView.IAdditionalDisplayAttributesElement de = wdContext
						.createAdditionalDisplayAttributesElement();
				DisplayAttribute da = dArray[i];

				de.setId(da.getId());
				de.setText(da.getShortText(locale));
				wdContext.nodeAdditionalDisplayAttributes().addElement(de);
			}
		}
		// Fired on every call, even with a null view, so listeners always run after the context is
		// rebuilt.
		wdThis.wdFireEventInitializationComplete();
	}
}
