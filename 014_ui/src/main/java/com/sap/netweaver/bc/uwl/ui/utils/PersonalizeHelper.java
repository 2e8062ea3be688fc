/*
 * Copies the user's personalization choices from a Web Dynpro context back into a UWLView and
 * stores that view. updateViewFromContext first applies the view-wide settings and then the
 * settings of the currently selected column, while updateDisplayAttributeFromContext applies only
 * the column settings. Both do something only when the held node is the personalization view's
 * context node. save then clears the cached view and passes the view to the view manager together
 * with the user context.
 */
package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLPersonalizeView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.context.Node;

import java.util.ArrayList;

public class PersonalizeHelper {
	private final Node wdContext;
	private final UWLView uwlView;

	private static Location location = Location.getLocation(PersonalizeHelper.class.getName());
	private final boolean bTraceDebug = location.beDebug();

	/**
	 * Both fields stay null, and because the instanceof tests fail on null, the update methods do
	 * nothing on such an instance.
	 */
	public PersonalizeHelper() {
		wdContext = null;
		uwlView = null;
	}

	public PersonalizeHelper(Node wdContext, UWLView uwlView) {
		this.wdContext = wdContext;
		this.uwlView = uwlView;
	}

	public void updateViewFromContext() {
		updateView();
		updateDisplayAttributes();
	}

	public void updateDisplayAttributeFromContext() {
		updateDisplayAttributes();
	}

	public void save(ServiceHelper uwlService) throws UWLException {
		uwlService.clearCachedView(null);
		uwlService.getViewManager().updateView(uwlView, uwlService.getUserContext());
	}

	private void updateView() {

		if (wdContext instanceof IPrivateUWLPersonalizeView.IContextNode) {
			updateView((IPrivateUWLPersonalizeView.IContextNode) wdContext);
		}
	}

	private void updateView(IPrivateUWLPersonalizeView.IContextNode wdContext) {

		IPrivateUWLPersonalizeView.IUWLViewNode vNode = wdContext.nodeUWLView();
		IPrivateUWLPersonalizeView.IUWLViewElement vElement = vNode.currentUWLViewElement();

		IPrivateUWLPersonalizeView.IControlsNode cNode = wdContext.nodeControls();
		IPrivateUWLPersonalizeView.IControlsElement cElement = cNode.currentControlsElement();
		String data = null;

		/* Update the column order */
		IPrivateUWLPersonalizeView.IDisplayAttributeNode dNode = wdContext.nodeDisplayAttribute();

		// The column order follows the element order of the DisplayAttribute node.
		int size = dNode.size();
		String[] columnOrder = new String[size];

		for (int i = 0; i < size; ++i) {

			columnOrder[i] = (dNode.getDisplayAttributeElementAt(i)).getId();

		}
		uwlView.setColumnOrder(columnOrder);

		/* Set the sort columns */
		ArrayList sortData = new ArrayList();
		// Each sort level is stored as "column:direction", for example "subject:asc". A blank or
		// "none" level is left out, so later levels move up: column 1 "none" with column 2 "date"
		// descending gives ["date:desc"].
		data = cElement.getSortColumn1();
		if (data != null && data.trim().length() > 0 && !"none".equals(data))
			sortData.add(data + ':' + cElement.getSortDirection1());

		data = cElement.getSortColumn2();
		if (data != null && data.trim().length() > 0 && !"none".equals(data))
			sortData.add(data + ':' + cElement.getSortDirection2());

		data = cElement.getSortColumn3();
		if (data != null && data.trim().length() > 0 && !"none".equals(data))
			sortData.add(data + ':' + cElement.getSortDirection3());

		String[] sortColumnIds = new String[sortData.size()];
		sortColumnIds = (String[]) sortData.toArray(sortColumnIds);

		uwlView.setSortColumns(sortColumnIds);

		/* Set the visible row size */
		data = cElement.getVisibleRowSize();
		if (data != null) {
			// An empty or non-numeric row size keeps the earlier size.
			try {
				uwlView.setVisbleRowSize(Integer.parseInt(data.trim()));
			} catch (NumberFormatException e) {
				location.catching(e);
			}
		}

		/* Set the refresh rate */
		data = cElement.getRefreshRate();
		// Only null keeps the earlier refresh rate, so a blank value is passed on as it is. The
		// query range below, however, also needs a non-blank value.
		if (data != null) {

			uwlView.setRefreshRate(data);
		}

		/* Set the Query date range */
		data = cElement.getQueryDateRange();
		if (data != null && data.trim().length() > 0) {

			uwlView.setQueryTimeRange(data);
		}
		/* Set the severe warning period */
		data = cElement.getIndicateDueDateSevere();
		if (data != null) {
			uwlView.setIndicateDueDateSevere(data);
		}

		data = cElement.getIndicateDueDateWarning();
		if (data != null) {
			uwlView.setIndicateDueDateWarning(data);
		}

		/* Set the table design */
		data = cElement.getTableDesign();
		if (data != null) {

			uwlView.setTableDesign(data);
		}

		/* update the filters */
		/* Get the resulting filter */
		CompoundExpression[] compoundFilters = null;
		ArrayList filters = vElement.getFilters();
		if (filters != null && !filters.isEmpty()) {
			compoundFilters = new CompoundExpression[filters.size()];
			compoundFilters = (CompoundExpression[]) filters.toArray(compoundFilters);
		}
		// With no filters, or an empty list, the view receives null rather than an empty array.
		uwlView.setFilters(compoundFilters);

		/* Update the default filter */
		int filterIndex = -1;
		try {
			// The default filter key is a position in the filter list. A null or non-numeric key
			// makes parseInt throw, which keeps the index at -1.
			filterIndex = Integer.parseInt(cElement.getDefaultFilter());
		} catch (NumberFormatException e) {
			/* Not a number: the default filter stays unset */
			if (bTraceDebug)
				Logger.logException(location, Logger.UWL_UI, e);
		}
		// An index of -1, an index outside the array, or a view with no filters clears the default
		// filter.
		if (compoundFilters != null && filterIndex >= 0 && filterIndex < compoundFilters.length) {

			uwlView.setDefaultFilter(compoundFilters[filterIndex]);
		} else {
			uwlView.setDefaultFilter(null);
		}

		uwlView.setHeaderVisible(cElement.getHeaderVisible());
		uwlView.setFooterVisible(cElement.getFooterVisible());
	}

	private void updateDisplayAttributes() {

		if (wdContext instanceof IPrivateUWLPersonalizeView.IContextNode) {
			updateDisplayAttributes((IPrivateUWLPersonalizeView.IContextNode) wdContext);
		}
	}

	private void updateDisplayAttributes(IPrivateUWLPersonalizeView.IContextNode wdContext) {

		wdContext.nodeDisplayAttribute();
		IPrivateUWLPersonalizeView.IControlsNode cNode = wdContext.nodeControls();
		IPrivateUWLPersonalizeView.IControlsElement cElement = cNode.currentControlsElement();

		/* Update the column width */

		IPrivateUWLPersonalizeView.IDisplayAttributeElement element = wdContext.currentDisplayAttributeElement();

		// The config attribute is found through the id of the currently selected display attribute
		// element. Its width and horizontal alignment are always copied.
		DisplayAttribute da = uwlView.getDisplayAttribute(element.getId());

		da.setWidth(element.getWidth());
		da.setHAlign(cElement.getHAlignment());

		String type = da.getType();
		// The test uses the type from before the update, so format and type change only for a
		// column that is already a date, datetime or time column.
		if ("date".equals(type) || "datetime".equals(type) || "time".equals(type)) {
			da.setFormat(cElement.getDateFormat());
			da.setType(cElement.getDataType());
		}
	}

	public UWLView getUwlView() {
		return uwlView;
	}
}
