// Stand-in for the UI component framework: element of a mapped node; mapped attributes read and
// write the element it is mapped to, the others are kept here.
package com.sap.tc.webdynpro.progmodel.context;

import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class MappedNodeElement extends NodeElement {

	public MappedNodeElement(IGCINodeInfo info, Object reference) {
		super(info, reference);
	}

	NodeElement origin() {
		return (NodeElement) model;
	}

	public IWDNodeElement wdGetMappedElement() {
		return origin();
	}

	public Object model() {
		return origin() == null ? null : origin().model();
	}

	/**
	 * Ties an element made without the element it maps to (the generated create...Element) to a new
	 * element of the origin node, handing on the values set meanwhile.
	 */
	void attach(Node originNode) {
		model = originNode.createElement();
		for (Map.Entry<String, Object> v : values.entrySet()) {
			IGCIAttributeInfo a = (IGCIAttributeInfo) info.getAttribute(v.getKey());
			if (a == null || a.isMapped())
				origin().setAttributeValue(a == null ? v.getKey() : a.getMappedAttributeName(), v.getValue());
		}
	}

	Object readValue(IGCIAttributeInfo attribute) {
		if (origin() == null)
			return super.readValue(attribute);
		if (attribute.isMapped())
			return origin().getAttributeValue(attribute.getMappedAttributeName());
		return super.readValue(attribute);
	}

	void writeValue(IGCIAttributeInfo attribute, Object value) {
		if (attribute.isMapped() && origin() != null)
			origin().setAttributeValue(attribute.getMappedAttributeName(), value);
		else
			super.writeValue(attribute, value);
	}

	/** Names not declared here are the mapped element's (a mapped generic model node declares none). */
	public Object getAttributeValue(String name) {
		if (info.getAttribute(name) == null && origin() != null)
			return origin().getAttributeValue(name);
		return super.getAttributeValue(name);
	}

	public void setAttributeValue(String name, Object value) {
		if (info.getAttribute(name) == null && origin() != null)
			origin().setAttributeValue(name, value);
		else if (info.getAttribute(name) == null)
			values.put(name, value);
		else
			super.setAttributeValue(name, value);
	}
}
