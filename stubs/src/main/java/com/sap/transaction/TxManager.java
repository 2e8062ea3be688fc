/*
 * Stand-in for the engine's transaction API (com.sap.transaction.TxManager): transaction levels per
 * thread. A level that began the transaction ends it on commitLevel (failing if it was marked
 * rollback-only); an inner level (required inside a running transaction) joins it.
 */
package com.sap.transaction;

public final class TxManager {
	private static final class Tx {
		boolean rollbackOnly;
		Tx outer;
	}

	private static final ThreadLocal<Tx> CURRENT = new ThreadLocal<>();

	private TxManager() {
	}

	public static TransactionTicket required() throws TxException {
		if (CURRENT.get() != null) return new TransactionTicket(false);
		return requiresNew();
	}

	public static TransactionTicket requiresNew() throws TxException {
		Tx tx = new Tx();
		tx.outer = CURRENT.get();
		CURRENT.set(tx);
		return new TransactionTicket(true);
	}

	public static void setRollbackOnly() throws TxException {
		Tx tx = CURRENT.get();
		if (tx == null) throw new TxException("no transaction");
		tx.rollbackOnly = true;
	}

	public static void commitLevel(TransactionTicket ticket) throws TxException {
		Tx tx = CURRENT.get();
		if (tx == null) throw new TxException("no transaction");
		if (ticket.began) {
			ticket.done = true;
			CURRENT.set(tx.outer);
			if (tx.rollbackOnly) throw new TxException("transaction marked for rollback");
		}
	}

	public static void leaveLevel(TransactionTicket ticket) throws TxException {
		if (ticket.began && !ticket.done) {
			ticket.done = true;
			Tx tx = CURRENT.get();
			CURRENT.set(tx == null ? null : tx.outer);
		}
	}
}
