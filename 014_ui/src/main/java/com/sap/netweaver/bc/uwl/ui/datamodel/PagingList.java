/*
 * Presents a list that is read one fixed-size page at a time, keeps only the current page, and
 * pads a short page with empty rows on access.
 */
package com.sap.netweaver.bc.uwl.ui.datamodel;

import com.sap.tc.cmi.util.CMIAbstractObservableList;

import java.util.List;

public abstract class PagingList
extends CMIAbstractObservableList {
	
	int lastIndex = -1;
	List page = null;

	protected abstract List readPage(int pageNo);

	protected abstract int getPageSize();
	
	public Object get(int index) {
		List page = getPage(index);
		// Offset within the page: with page size 20, index 45 reads page 2 at slot 5, and if that
		// page holds 3 rows, empty rows fill slots 3 to 5 first.
		index %= getPageSize();
		if (index >= page.size()) {
			for (int i = page.size(); i <= index; i++) {
				page.add(createEmptyRow());
			}
		}
		return page.get(index);
	}

	public abstract Object createEmptyRow();
	
	public boolean isEmpty() {
		return getPage(0).isEmpty();
	}
	
	private List getPage(final int i) {
		int index = i;
		index /= getPageSize();
		if (index < 0) index = 0;
		// Page numbers are clamped to the range 0 to 10000.
		if (index > 10000) index = 10000;
		if (lastIndex != index) {
			if (page != null) page.clear();
			page = readPage(index);
		}
		return page;
	}

}
