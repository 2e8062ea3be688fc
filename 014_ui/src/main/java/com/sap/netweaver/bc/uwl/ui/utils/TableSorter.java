package com.sap.netweaver.bc.uwl.ui.utils;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableCellEditor;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTableColumnSortDirection;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

/**
 * Sorts the node shown in a table by a column when the user clicks its header (the table's onSort
 * action). Clicking the sorted column again reverses the order; the header shows the direction.
 * Used by the end-user and the admin screens alike.
 */
public class TableSorter implements Serializable {

	private static final long serialVersionUID = 1L;

	private final IWDTable table;
	/** column id -> Comparator of attribute values; columns without one compare as text */
	private final Map comparators;
	private String sortedColumn;
	private boolean ascending;

	/**
	 * @param table the table, whose onSort action becomes sortAction
	 * @param sortAction the action that calls sort
	 * @param comparators column id -> Comparator of the column's values, or null
	 */
	public TableSorter(IWDTable table, IWDAction sortAction, Map comparators) {
		this.table = table;
		this.comparators = comparators;
		table.setOnSort(sortAction);
		IWDTableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++)
			if (attributeOf(columns[i]) != null)
				columns[i].setSortState(WDTableColumnSortDirection.NONE);
	}

	/**
	 * Sorts the node by the column named in the event parameter "col"; "direction" ("up" / "down")
	 * sets the order, else the order of a column sorted before is reversed.
	 */
	public void sort(IWDCustomEvent event, IWDNode node) {
		String columnId = event.getString("col");
		IWDTableColumn column = null;
		IWDTableColumn[] columns = table.getColumns();
		for (int i = 0; i < columns.length; i++)
			if (columns[i].getId().equals(columnId))
				column = columns[i];
		final String attribute = column == null ? null : attributeOf(column);
		if (attribute == null)
			return;
		String direction = event.getString("direction");
		if (direction != null)
			ascending = !"down".equalsIgnoreCase(direction);
		else
			ascending = !columnId.equals(sortedColumn) || !ascending;
		sortedColumn = columnId;

		final Comparator values = comparators != null && comparators.get(columnId) != null
				? (Comparator) comparators.get(columnId) : new TextComparator();
		List elements = new ArrayList();
		for (int i = 0; i < node.size(); i++)
			elements.add(node.getElementAt(i));
		Collections.sort(elements, new Comparator() {
			public int compare(Object a, Object b) {
				int c = values.compare(((IWDNodeElement) a).getAttributeValue(attribute),
						((IWDNodeElement) b).getAttributeValue(attribute));
				return ascending ? c : -c;
			}
		});
		node.bind(elements);
		for (int i = 0; i < columns.length; i++)
			if (attributeOf(columns[i]) != null)
				columns[i].setSortState(columns[i] != column ? WDTableColumnSortDirection.NONE
						: ascending ? WDTableColumnSortDirection.UP : WDTableColumnSortDirection.DOWN);
	}

	/** the context attribute the column's cell editor shows, or null */
	private static String attributeOf(IWDTableColumn column) {
		IWDTableCellEditor editor = column.getTableCellEditor();
		String path = editor == null ? null : editor.bindingOfPrimaryProperty();
		return path == null ? null : path.substring(path.lastIndexOf('.') + 1);
	}

	/** nulls first, numbers and dates by value, the rest as text in the user's language order */
	private static class TextComparator implements Comparator, Serializable {
		private static final long serialVersionUID = 1L;

		public int compare(Object a, Object b) {
			if (a == null || b == null)
				return a == null ? (b == null ? 0 : -1) : 1;
			if (a instanceof Comparable && !(a instanceof String) && a.getClass() == b.getClass())
				return ((Comparable) a).compareTo(b);
			return Collator.getInstance().compare(a.toString(), b.toString());
		}
	}
}
