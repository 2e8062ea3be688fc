/*
 * Defines the transaction states as enum-like constants on EnumWithDescription, each pairing a
 * numeric id with a display text. The class is final and its constructor private, so these eleven
 * constants are the only instances. Their ids run from 1 to 11 with no gaps or repeats, but
 * declaration order does not follow the ids.
 */
package com.sap.netweaver.bc.rf.common.transaction;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * ACTIVE|MARKED_ROLLBACK|PREPARING_COMMIT|COMMITTING|COMMITED
 * NO_TRANSACTION
 * 
 *
 */
public final class Status extends EnumWithDescription {

	public final static Status UNKNOWN = new Status(1, "Unknown");

	public final static Status NO_TRANSACTION = new Status(6,  "No Transaction");

	public final static Status ACTIVE = new Status(2, "Active");

	public final static Status MARKED_ROLLBACK = new Status(5, "Marked Rollback");

	/**
	 * Id 11 is the highest in use, though this constant is declared fifth.
	 */
	public final static Status REQUESTING_COMMIT = new Status(11, "Requesting Commit");
	
	public final static Status PREPARING_COMMIT = new Status(9, "Preparing Commit");

	public final static Status PREPARED_COMMIT = new Status(10, "Prepared Commit");
	
	public final static Status COMMITTING = new Status(4, "Committing");
	
	public final static Status COMMITED = new Status(3, "Commited");

	public final static Status ROLLING_BACK = new Status(8, "Rolling Back");

	public final static Status ROLLED_BACK = new Status(7, "Rolled Back");
	
	
	private Status(final int id, final String description) {
		super(id, description, false);
	}
}
