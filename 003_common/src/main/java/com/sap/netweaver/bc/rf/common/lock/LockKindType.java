package com.sap.netweaver.bc.rf.common.lock;

import com.sap.netweaver.bc.rf.util.enums.EnumWithDescription;

/**
 * Describes the kind of a Lock.
 */
public final class LockKindType extends EnumWithDescription
{

	/**
	 * Lock the Lockable-Resource for read.
	 */
	public static final LockKindType READ = new LockKindType( 1, "Read" );

	/**
	 * Lock the Lockable-Resource for write.
	 */
	public static final LockKindType WRITE = new LockKindType( 2, "Write" );

	/**
	 * The constructor is private, so READ and WRITE are the only instances. Each id is given once,
	 * in its own declaration.
	 */
	private LockKindType(final int id, final String description)
	{
		super(id, description, false);
	}

}
