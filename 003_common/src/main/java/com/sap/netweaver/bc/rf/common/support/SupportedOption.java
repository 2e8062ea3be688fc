package com.sap.netweaver.bc.rf.common.support;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * This class describes which options (concepts) are supported by
 * a custom repository factory implementation.
 * 
 *
 */
public class SupportedOption extends EnumWithDescription {

	/**
	 * Protected so subclasses can add options; the variant subclass uses ids from 100 up, clear of
	 * 1 and 2 here.
	 */
	protected SupportedOption(final int id, final String description) {
		super(id, description, false);
	}

	/** 
	 * Here we use the internal TUCC implementation.
	 * On resource, the manager's implementation forwards to the resource itself. 
	 * No additional "transaction" will be created. 
	 */
	public static final SupportedOption TUCC = new SupportedOption(1, "TUCC");
	
	/**
	 * The repositories database implementation supports transactions.
	 * If a resources's save method throws a ResourceModifiedException operations can be 
	 * rolled back to the state of the last persisted ("saved") version.
	 */
	public static final SupportedOption DB_TRANSACTIONS = new SupportedOption(2, "DB_TRANSACTIONS");

}
