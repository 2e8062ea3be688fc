// Stand-in for the UI component framework: metadata of a context node.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.Iterator;

public interface IWDNodeInfo {
	String getName();

	String getPathDescription();

	IWDNodeInfo getParent();

	IWDNodeInfo getChild(String name);

	Iterator iterateChildren();

	IWDAttributeInfo getAttribute(String name);

	Iterator iterateAttributes();

	IWDAttributeInfo addAttribute(String name, String typeName);

	IWDAttributeInfo addAttribute(String name, com.sap.dictionary.runtime.IDataType type);

	IWDAttributeInfo addMappedAttribute(String name, String mappedName);

	void removeAttribute(String name);

	/** maps this (mapped) node to the given node at run time */
	void setMapping(IWDNodeInfo target, boolean all);

	IWDNodeInfo addChild(String name, Class elementClass, boolean singleton, boolean mandatory, boolean multiple,
			boolean mandatorySelection, boolean multipleSelection, boolean initializeLeadSelection, Object dataType,
			Object supplier, Object disposer);

	IWDAttributeInfo addValueAttribute(String name, String typeName);

	/** a mapped node gets the attributes of the node it is mapped to */
	void addAttributesFromDataNode();

	void setModelClassInfo(com.sap.tc.cmi.metadata.ICMIModelClassInfo info);

	boolean isSingleton();

	boolean isMultiple();

	boolean isMandatory();
}
