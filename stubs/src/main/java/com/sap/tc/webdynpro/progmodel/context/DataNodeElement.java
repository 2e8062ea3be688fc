// Stand-in for the UI component framework: element of a value node (keeps its own values; an
// attribute mapped by path ".Controller[.Node...].Attribute" is that controller's attribute).
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;

public class DataNodeElement extends NodeElement {

	public DataNodeElement(IGCINodeInfo info) {
		super(info, null);
	}

	/** the element that an attribute mapped by path reads and writes, else null */
	private NodeElement mapped(IGCIAttributeInfo attribute) {
		String m = attribute.getMappedAttributeName();
		if (m == null || !m.startsWith(".") || node == null)
			return null;
		String[] seg = m.substring(1).split("\\.");
		IWDNode n = node.context.resolveRoot(seg[0]);
		for (int i = 1; n != null && i < seg.length - 1; i++)
			n = n.getChildNode(seg[i], IWDNode.LEAD_SELECTION);
		return n == null ? null : (NodeElement) n.getCurrentElement();
	}

	Object readValue(IGCIAttributeInfo attribute) {
		NodeElement e = mapped(attribute);
		if (e != null)
			return e.getAttributeValue(attribute.getMappedAttributeName().substring(
					attribute.getMappedAttributeName().lastIndexOf('.') + 1));
		return super.readValue(attribute);
	}

	void writeValue(IGCIAttributeInfo attribute, Object value) {
		NodeElement e = mapped(attribute);
		if (e != null)
			e.setAttributeValue(attribute.getMappedAttributeName().substring(
					attribute.getMappedAttributeName().lastIndexOf('.') + 1), value);
		else
			super.writeValue(attribute, value);
	}
}
