/*
 * Describes where a resource goes in an ordered sequence: one of four kinds from
 * OrderPositionType, the resource handle name and, for the relative kinds, a reference point name.
 * Callers outside the package build instances through the static factories, which decide which
 * kinds carry a reference point. The protected constructor lets subclasses and same-package code
 * pair any kind with any reference point.
 */
package com.sap.netweaver.bc.rf.common.namespace;

public class OrderPosition {
	
	protected OrderPositionType type;

	protected String resourceHandleName;

	protected String referencePointName;

	protected OrderPosition(OrderPositionType type, String resourceHandleName, String referencePointName) {
		this.type = type;
		this.resourceHandleName = resourceHandleName;
		this.referencePointName = referencePointName;
	}
	
	public static OrderPosition createFirstPosition(String resourceHandleName) {
		// FIRST and LAST are absolute positions, so the reference point stays null and
		// getReferencePointName returns null for them.
		return new OrderPosition(OrderPositionType.FIRST, resourceHandleName, null);
	}

	public static OrderPosition createLastPosition(String resourceHandleName) {
		return new OrderPosition(OrderPositionType.LAST, resourceHandleName, null);
	}
	
	public static OrderPosition createBeforePosition(String resourceHandleName, String referencePointName) {
		return new OrderPosition(OrderPositionType.BEFORE, resourceHandleName, referencePointName);
	}
	
	public static OrderPosition createAfterPosition(String resourceHandleName, String referencePointName) {
		return new OrderPosition(OrderPositionType.AFTER, resourceHandleName, referencePointName);
	}
	
	/**
	 * @return the type
	 */
	public OrderPositionType getType() {
		return type;
	}

	/**
	 * @return the resourceHandleName
	 */
	public String getResourceHandleName() {
		return resourceHandleName;
	}

	/**
	 * @return the referencePointName
	 */
	public String getReferencePointName() {
		return referencePointName;
	}

}
