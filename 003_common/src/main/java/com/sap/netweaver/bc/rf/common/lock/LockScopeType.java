package com.sap.netweaver.bc.rf.common.lock;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * Defines the scope of a Lock.
 */
public final class LockScopeType extends EnumWithDescription
{

	/**
	 * A Lock that can be shared by several users.
	 */
	public static final LockScopeType SHARED = new LockScopeType( 1, "Shared" );

	/**
	 * A Lock that can be held by only one user at a time.
	 */
	public static final LockScopeType EXCLUSIVE = new LockScopeType( 2, "Exclusive" );

	/**
	 * The constructor is private, so SHARED and EXCLUSIVE are the only scope values. The false
	 * flag goes unchanged to EnumWithDescription.
	 */
	private LockScopeType(final int id, final String description)
	{
		super(id, description, false);
	}

}
