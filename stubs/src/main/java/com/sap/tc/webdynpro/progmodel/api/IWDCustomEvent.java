// Stand-in for the UI component framework: an event with named parameters.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.Map;

public interface IWDCustomEvent {
	String getName();

	Object getObject(String parameter);

	Object getObject(String parameter, Class type);

	String getString(String parameter);

	boolean getBoolean(String parameter);

	int getInt(String parameter);

	long getLong(String parameter);

	Map getParameters();
}
