/* Stand-in for the engine's transaction API (com.sap.transaction): a failure of a transaction level. */
package com.sap.transaction;

public class TxException extends Exception {
	public TxException(String message) {
		super(message);
	}
}
