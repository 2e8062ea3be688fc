package com.sap.netweaver.bc.uwl.core.connect.webflow.util;

import com.sap.netweaver.bc.uwl.UWLException;

/**
 * An exception that gets raised when the provider fails to properly construct links.
 */
public class ObjectLinkException extends UWLException {

	public ObjectLinkException(int errorNumber, String _description) {
		// Every constructor passes the fixed first argument 4 to UWLException, so all link errors
		// carry the same value.
		super(4, errorNumber, _description);
	}

	public ObjectLinkException(String _description) {
		super(4, _description);
	}

	public ObjectLinkException(Exception e) {
		super(4, e);
	}


}
