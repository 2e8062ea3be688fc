// Stand-in for the UI component framework: a component's message texts by key.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.Locale;

public interface IWDTextAccessor {
	String getText(String key);

	String getText(String key, Object[] arguments);

	String getText(IWDMessage message);

	String getText(IWDMessage message, Object[] arguments);

	String getText(IWDText text);

	Locale getLocale();
}
