// Stand-in for the UI component framework: a window of a component (the view it shows).
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDWindowInfo {
	String getName();
}
