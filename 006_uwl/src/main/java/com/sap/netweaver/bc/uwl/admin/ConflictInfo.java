/*
 * Holds one external type paired with a list of item types, serializable and set only through its
 * constructor.
 */
package com.sap.netweaver.bc.uwl.admin;

import java.io.Serializable;
import java.util.List;

public class ConflictInfo implements Serializable {
	private String externalType;
	private List itemTypes;

	public String getExternalType() {
		return externalType;
	}

	public List getItemTypes() {
		return itemTypes;
	}

	/**
	 * constructor, internal use
	 * @param extlType
	 * @param its
	 */
	public ConflictInfo(String extlType, List its) {
		externalType = extlType;
		// Stores the given list reference as is.
		itemTypes = its;
	}
}
