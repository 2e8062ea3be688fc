/* Stand-in for the engine's transaction API (com.sap.transaction): the ticket of one entered transaction level. */
package com.sap.transaction;

public final class TransactionTicket {
	final boolean began;
	boolean done;

	TransactionTicket(boolean began) {
		this.began = began;
	}
}
