// Stand-in for the UI component framework: a message of a message pool.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.tc.webdynpro.services.message.WDMessageType;

public interface IWDMessage {
	String getMessageKey();

	String getMessageText();

	WDMessageType getType();
}
