package com.sap.netweaver.bc.rf.common.lock;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * Describes the depth of a Lock.
 */
public final class LockDepthType extends EnumWithDescription
{

	/**
	 * Lock the Lockable-Resource only (shallow).
	 */
	public static final LockDepthType SHALLOW = new LockDepthType( 1, "Shallow" );

	/**
	 * Lock the Lockable-Resource and its Sub-Lockable-Resources (deep).
	 */
	public static final LockDepthType DEEP = new LockDepthType( 2, "Deep" );

	/**
	 * The constructor is private, so SHALLOW and DEEP are the only instances. The false flag is
	 * passed unchanged to EnumWithDescription.
	 */
	private LockDepthType(final int id, final String description)
	{
		super(id, description, false);
	}

}
