// Stand-in for the UI component framework's context element: attribute values by the node
// info's attribute slots, its child nodes, and its place in the node.
package com.sap.tc.webdynpro.progmodel.context;

import java.util.HashMap;
import java.util.Map;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public abstract class NodeElement implements IWDNodeElement, java.io.Serializable {

	final IGCINodeInfo info;
	Node node;
	/** the model object (model elements) or the element mapped to (mapped elements) */
	Object model;
	final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<IWDNodeInfo, Node> children = new HashMap<IWDNodeInfo, Node>();

	protected NodeElement(IGCINodeInfo info, Object model) {
		this.info = info;
		this.model = model;
	}

	// ---- slots used by the generated accessors ----

	IGCIAttributeInfo attr(int index) {
		return info.getAttributeAt(index);
	}

	protected int wdGetStaticAttributeCount() {
		return 0;
	}

	protected Object wdGetCalculated(IGCIAttributeInfo attribute) {
		return null;
	}

	protected void wdSetCalculated(IGCIAttributeInfo attribute, Object value) {
		throw new ContextException("{0}: attribute {1} is read only", this, attribute.getName());
	}

	protected Object wdGetObject(IGCIAttributeInfo attribute) {
		if (attribute.getIndex() < wdGetStaticAttributeCount())
			return wdGetCalculated(attribute);
		return readValue(attribute);
	}

	protected void wdSetObject(IGCIAttributeInfo attribute, Object value) {
		if (attribute.getIndex() < wdGetStaticAttributeCount())
			wdSetCalculated(attribute, value);
		else
			writeValue(attribute, value);
	}

	protected String wdGetString(IGCIAttributeInfo attribute) {
		Object v = wdGetObject(attribute);
		return v == null ? null : v.toString();
	}

	protected void wdSetString(IGCIAttributeInfo attribute, String value) {
		wdSetObject(attribute, value);
	}

	/** the element's own storage; mapped and model elements read elsewhere */
	Object readValue(IGCIAttributeInfo attribute) {
		return values.get(attribute.getName());
	}

	void writeValue(IGCIAttributeInfo attribute, Object value) {
		values.put(attribute.getName(), value);
	}

	protected Object gciGetObject(int index) {
		return wdGetObject(attr(index));
	}

	protected void gciSetObject(int index, Object value) {
		wdSetObject(attr(index), value);
	}

	protected String gciGetString(int index) {
		return wdGetString(attr(index));
	}

	protected void gciSetString(int index, String value) {
		wdSetString(attr(index), value);
	}

	protected boolean gciGetBoolean(int index) {
		Object v = gciGetObject(index);
		return v instanceof Boolean ? ((Boolean) v).booleanValue() : v != null && Boolean.parseBoolean(v.toString());
	}

	protected void gciSetBoolean(int index, boolean value) {
		gciSetObject(index, Boolean.valueOf(value));
	}

	protected int gciGetInt(int index) {
		Object v = gciGetObject(index);
		return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(v.toString());
	}

	protected void gciSetInt(int index, int value) {
		gciSetObject(index, Integer.valueOf(value));
	}

	protected long gciGetLong(int index) {
		Object v = gciGetObject(index);
		return v == null ? 0 : v instanceof Number ? ((Number) v).longValue() : Long.parseLong(v.toString());
	}

	protected void gciSetLong(int index, long value) {
		gciSetObject(index, Long.valueOf(value));
	}

	// ---- generic access ----

	IGCIAttributeInfo attr(String name) {
		IWDAttributeInfo a = info.getAttribute(name);
		if (a == null)
			throw new ContextException("{0}: no attribute {1}", this, name);
		return (IGCIAttributeInfo) a;
	}

	public Object getAttributeValue(String name) {
		return wdGetObject(attr(name));
	}

	public void setAttributeValue(String name, Object value) {
		wdSetObject(attr(name), value);
	}

	/**
	 * This stub only calls toString on the value and gives an empty string for null, with no
	 * formatting by the attribute's data type, unlike the framework, which formats the value
	 * through that type.
	 */
	public String getAttributeAsText(String name) {
		Object v = getAttributeValue(name);
		return v == null ? "" : v.toString();
	}

	public IWDAttributePointer getAttributePointer(String name) {
		final IGCIAttributeInfo a = attr(name);
		final NodeElement self = this;
		return new IWDAttributePointer() {
			public IWDNodeElement getNodeElement() {
				return self;
			}

			public IWDAttributeInfo getAttributeInfo() {
				return a;
			}

			public Object getObject() {
				return self.wdGetObject(a);
			}

			public void setObject(Object value) {
				self.wdSetObject(a, value);
			}
		};
	}

	public IWDNode node() {
		return node;
	}

	public int index() {
		return node == null ? -1 : node.indexOf(this);
	}

	public Object model() {
		return model;
	}

	public boolean isSelected() {
		int i = index();
		return i >= 0 && node.isSelected(i);
	}

	// ---- child nodes ----

	Node childNode(IGCINodeInfo childInfo) {
		if (childInfo.getRecursionTargetName() != null)
			for (Node n = node; n != null; n = n.parentNode)
				if (n.getGCINodeInfo().getRecursionTarget().getName().equals(childInfo.getRecursionTargetName())) {
					childInfo.setRecursionTarget(n.getGCINodeInfo());
					break;
				}
		Node c = children.get(childInfo);
		if (c == null) {
			c = node.makeChild(childInfo, this);
			children.put(childInfo, c);
		}
		return c;
	}

	protected IWDNode wdGetChildNode(IWDNodeInfo childInfo) {
		return childNode((IGCINodeInfo) childInfo);
	}

	public IWDNode getChildNode(String name) {
		return childNode((IGCINodeInfo) node.childInfo(name));
	}

	public String toString() {
		return info.getPathDescription() + "[" + index() + "]";
	}
}
