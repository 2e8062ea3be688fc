/* Stand-in for the content-management framework's base exception (com.sapportals.wcm.WcmException). */
package com.sapportals.wcm;

public class WcmException extends Exception {

	public WcmException(String message) {
		super(message);
	}
}
