package com.sap.netweaver.bc.uwl.ui.datamodel;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;

import java.util.ArrayList;
import java.util.List;

public class PagingNodeList
extends PagingList {
	
	private final IWDNode node;
	private final int pagesize = 20;
	
	public PagingNodeList(IWDNode node) {
		this.node = node;
	}
	
	protected int getPageSize() {
		return pagesize;
	}
	
	/**
	 * Reads up to a full page, stopping at node.size(), so the last page may be partial.
	 */
	protected List readPage(int pageno) {
		List page = new ArrayList();
		int index = pageno * pagesize;
		for (int i = 0; i < pagesize && index < node.size(); i++, index++) {
			page.add(new NodeElementProxy(node.getElementAt(index)));
		}
		return page;
	}
	
	public int size() {
		return node.size();
	}
	
	public Object createEmptyRow() {
		return new NodeElementProxy(node.createElement());
	}
}
