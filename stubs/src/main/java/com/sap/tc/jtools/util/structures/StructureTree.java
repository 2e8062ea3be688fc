/*
 * Stand-in for the checker framework's StructureTree (com.sap.tc.jtools.util.structures): a named
 * node with attributes ("parameters"), text and ordered children, the in-memory form of an XML
 * element. Only the members the checks and the stand-ins built on it call.
 */
package com.sap.tc.jtools.util.structures;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StructureTree {

	private final String tag;
	private final Map<String, String> parameters = new LinkedHashMap<String, String>();
	private final List<StructureTree> children = new ArrayList<StructureTree>();
	private String text;

	public StructureTree(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	/** A null value removes the parameter. */
	public void setParameter(String name, String value) {
		if (value == null) {
			parameters.remove(name);
		} else {
			parameters.put(name, value);
		}
	}

	public String getParameter(String name) {
		return parameters.get(name);
	}

	/** Parameter names in the order they were set. */
	public String[] getParameterNames() {
		return parameters.keySet().toArray(new String[0]);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void addNewChild(StructureTree child) {
		children.add(child);
	}

	public StructureTree[] getChildren() {
		return children.toArray(new StructureTree[0]);
	}

	public StructureTree[] getChildren(String childTag) {
		List<StructureTree> result = new ArrayList<StructureTree>();
		for (StructureTree child : children) {
			if (child.tag.equals(childTag)) {
				result.add(child);
			}
		}
		return result.toArray(new StructureTree[0]);
	}

	public StructureTree getOnlyChild(String childTag) {
		for (StructureTree child : children) {
			if (child.tag.equals(childTag)) {
				return child;
			}
		}
		return null;
	}
}
