// Stand-in for the UI component framework: a component's metadata.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDComponentInfo {
	String getName();

	IWDWindowInfo findInWindows(String name);
}
