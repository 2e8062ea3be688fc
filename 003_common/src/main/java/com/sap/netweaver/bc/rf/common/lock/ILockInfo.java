package com.sap.netweaver.bc.rf.common.lock;

import com.sap.netweaver.bc.rf.common.IRid;

import java.util.Date;

/**
 * Generic Lock information.
 */
public interface ILockInfo
{

	/**
	 * Returns the Lock Token of the Lock.
	 * 
	 * @return The Lock Token
	 */
	String getLockToken();

	/**
	 * Returns the <code>Rid</code> of the locked Resource.
	 * 
	 * @return The <code>Rid</code> of the locked Resource
	 */
	IRid getRid();

	/**
	 * @return The Lock Depth
	 */
	LockDepthType getDepth();

	/**
	 * @return The Lock Scope
	 */
	LockScopeType getScope();

	/**
	 * @return The Lock Kind
	 */
	LockKindType getKind();

	/**
	 * Returns the Lock creation Date of the Lock.
	 * 
	 * @return The Lock creation Date
	 */
	Date getCreationDate();

	/**
	 * Returns the Lock expiration <code>Date</code> - when the Lock will automatically time-out.
	 * 
	 * @return The Lock expiration <code>Date</code>
	 */
	Date getExpirationDate();

	/**
	 * Returns the remaining Lock time. After this period of time, the Lock will automatically time-out.
	 * 
	 * @return The remaining Lock time
	 */
	long getTimeRemaining();

	/**
	 * Returns the Lock time-out. After this period of time, the Lock will automatically time-out.
	 * 
	 * @return The Lock time-out
	 */
	long getTimeout();

	/**
	 * Returns the (server-supplied) Owner of the Lock.
	 * 
	 * @return The (server-supplied) Owner of the Lock
	 */
	String getOwner();

	/** Returns the client-supplied Owner of the Lock.
	 * 
	 * @return The client-supplied Owner of the Lock
	 */
	String getClientSuppliedOwner();
}
