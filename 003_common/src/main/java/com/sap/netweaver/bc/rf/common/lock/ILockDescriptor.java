package com.sap.netweaver.bc.rf.common.lock;

/**
 * This interface specifies additional Lock Descriptor related to the Lockable Resource .
 */
public interface ILockDescriptor
{

	/**
	 * Returns the Lock Depth type.
	 * 
	 * @return The Lock Depth type
	 */
	LockDepthType getDepth();

	/**
	 * Returns the Lock Scope type.
	 * 
	 * @return The Lock Scope type
	 */
	LockScopeType getScope();

	/**
	 * Returns the Lock Kind type.
	 * 
	 * @return The Lock Kind type
	 */
	LockKindType getKind();

	/**
	 * Returns the Lock time-out.
	 * 
	 * @return The Lock time-out
	 */
	long getTimeout();

	/**
	 * Returns the client-supplied Lock Owner.
	 * 
	 * @return The client-supplied Lock Owner (can be <code>null</code>)
	 */
	String getClientSuppliedOwner();

	/**
	 * Sets the Lock Depth type.
	 * 
	 * @param depth
	 *            The Lock Depth type
	 */
	void setDepth( LockDepthType depth );

	/**
	 * Sets the Lock Scope type.
	 * 
	 * @param scope
	 *            The Lock Scope type
	 */
	void setScope( LockScopeType scope );

	/**
	 * Sets the Lock Kind type.
	 * 
	 * @param kind
	 *            The Lock Kind type
	 */
	void setKind( LockKindType kind );

	/**
	 * Sets the Lock time-out.
	 * 
	 * @param timeout
	 *            The Lock time-out
	 */
	void setTimeout( long timeout );

	/**
	 * Specifies the client-supplied Lock Owner.
	 * 
	 * @param clientSuppliedOwner
	 *            The client-supplied Lock Owner (can be <code>null</code>)
	 */
	void setClientSuppliedOwner( String clientSuppliedOwner );

}
