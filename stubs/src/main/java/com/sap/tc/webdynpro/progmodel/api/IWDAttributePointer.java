// Stand-in for the UI component framework: points at one attribute of one element (used to
// report messages against an input field).
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDAttributePointer {
	IWDNodeElement getNodeElement();

	IWDAttributeInfo getAttributeInfo();

	Object getObject();

	void setObject(Object value);
}
