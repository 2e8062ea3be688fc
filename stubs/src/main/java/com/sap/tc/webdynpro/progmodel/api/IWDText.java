// Stand-in for the UI component framework: a text of a message pool.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDText {
	String getKey();

	String getText();
}
