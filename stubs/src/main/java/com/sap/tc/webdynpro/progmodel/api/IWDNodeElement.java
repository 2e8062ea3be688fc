// Stand-in for the UI component framework: a context element.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDNodeElement {
	Object getAttributeValue(String name);

	void setAttributeValue(String name, Object value);

	String getAttributeAsText(String name);

	IWDAttributePointer getAttributePointer(String name);

	IWDNode node();

	int index();

	Object model();

	boolean isSelected();

	IWDNode getChildNode(String name);
}
