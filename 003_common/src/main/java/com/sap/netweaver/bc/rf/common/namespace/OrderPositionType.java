/*
 * Defines the four fixed position kinds used by OrderPosition as singleton constants, each with a
 * numeric id from 1 to 4 and a description.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

public final class OrderPositionType extends EnumWithDescription {

	public static final OrderPositionType FIRST = new OrderPositionType(1, "First");

	public static final OrderPositionType LAST = new OrderPositionType(2, "Last");

	public static final OrderPositionType BEFORE = new OrderPositionType(3, "Before");

	public static final OrderPositionType AFTER = new OrderPositionType(4, "After");

	/**
	 * Private, so these four constants are the only instances.
	 */
	private OrderPositionType(int id, String description) {
		super(id, description, false);
	}
}
