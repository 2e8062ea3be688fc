// Stand-in for the UI component framework: formatted (XHTML) text.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDFormattedText {
	String getSAPxmlText();
}
