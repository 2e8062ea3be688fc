package com.sap.netweaver.bc.rf.common.transaction;

import com.sap.netweaver.bc.rf.common.exception.RepositoryException;

/**
 * Implementations must let setRollbackOnly override a later commit; that method declares no
 * checked exception, unlike the other four.
 */
public abstract interface ITransaction {

	/**
	 * Complete the transactions. Make sure that the operations performed within 
	 * the transaction become persistent.
	 * @throws RepositoryException
	 */
	public void commit() throws RepositoryException;

	/**
	 * The transaction is rolled back.
	 * 
	 * @throws RepositoryException
	 */
	public void rollback() throws RepositoryException;

	/**
	 * Make sure the transaction will be rolled back, independent of 
	 * a commit call.
	 */
	public void setRollbackOnly();

	/**
	 * Get the status of the transaction.
	 * @see Status
	 * 
	 * @return Status of the transaction
	 * @throws RepositoryException
	 */
	public Status getStatus() throws RepositoryException;

	/**
	 * Get the isolation level of the transaction.
	 * @see IsolationLevel
	 * 
	 * @return Isolation level of the transaction
	 * @throws RepositoryException
	 */
	public IsolationLevel getIsolationLevel() throws RepositoryException;
}
