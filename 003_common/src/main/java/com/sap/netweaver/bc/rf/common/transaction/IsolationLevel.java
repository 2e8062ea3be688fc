package com.sap.netweaver.bc.rf.common.transaction;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * This class is used to represent the different isolation levels of a transaction.
 * 
 * Unknown - Cannot be determined or shall not be returned to the outside.
 * Read_Uncommitted - repeater problem
 * Read_Committed - 
 * Repeatable_Read - phantom loop
 * Serializable - lost updates
 *
 */
public final class IsolationLevel extends EnumWithDescription {

	/**
	 * Ids rise from 0 for unknown to 4 with increasing isolation, in the order of the standard SQL
	 * levels.
	 */
	public final static IsolationLevel UNKNOWN = new IsolationLevel(0, "Unknown");

	public final static IsolationLevel READ_UNCOMMITTED = new IsolationLevel(1, 
			"Read Uncommitted");

	public final static IsolationLevel READ_COMMITTED = new IsolationLevel(2, 
			"Read Committed");

	public final static IsolationLevel REPEATABLE_READ = new IsolationLevel(3, 
			"Repeatable Read");

	public final static IsolationLevel SERIALIZABLE = new IsolationLevel(4, "Serializable");

	/**
	 * Private, so these five constants are the only instances.
	 */
	private IsolationLevel(final int id, final String description) {
		super(id, description, false);
	}
}
