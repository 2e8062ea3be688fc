// Stand-in for the UI component framework's context node: an element list with lead selection,
// multiple selection, child nodes per element, supply functions and mapping to another
// controller's node. Element and child node objects are made by the root node's generated
// createNode / doCreateElement.
package com.sap.tc.webdynpro.progmodel.context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public abstract class Node implements IWDNode, java.io.Serializable {

	public static final int NO_SELECTION = -1;

	private final IGCINodeInfo info;
	Node parentNode;
	NodeElement parentElement;
	Context context;
	private final List<NodeElement> elements = new ArrayList<NodeElement>();
	/** a bound model list whose objects are wrapped on demand (e.g. a paging list) */
	private List modelList;
	private final Map<Object, NodeElement> wrappers = new IdentityHashMap<Object, NodeElement>();
	private final Set<NodeElement> selection = new LinkedHashSet<NodeElement>();
	private int lead = NO_SELECTION;
	private boolean valid;

	protected Node(IGCINodeInfo info, Node parent) {
		this.info = info;
		this.parentNode = parent;
		this.context = parent != null ? parent.context : new Context(this);
		info.noteNode(this);
	}

	protected Node(IGCINodeInfo info, NodeElement parentElement) {
		this(info, parentElement == null ? null : parentElement.node);
		this.parentElement = parentElement;
	}

	// ---- made by the generated root node ----

	protected Node createNode(IGCINodeInfo nodeInfo, Node parent, NodeElement parentElem) {
		return nodeInfo.isMapped() ? (Node) new MappedNode(nodeInfo, parent) : new DataNode(nodeInfo, parent);
	}

	protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
		if (nodeInfo.isMapped())
			return new MappedNodeElement(nodeInfo, reference);
		if (nodeInfo.isModelNode())
			return new ModelNodeElement(nodeInfo, reference);
		return new DataNodeElement(nodeInfo);
	}

	protected boolean hasSupplyFunction() {
		return false;
	}

	protected void doSupplyElements() {
	}

	protected void traceStart(String what) {
	}

	protected void traceEnd(String what) {
	}

	Node root() {
		return context.root;
	}

	NodeElement newElement(Object reference) {
		NodeElement e = root().doCreateElement(info, reference);
		e.node = this;
		return e;
	}

	// ---- mapping ----

	/** The node this one is mapped to, or null when this node holds its own elements. */
	protected Node origin() {
		return null;
	}

	NodeElement wrap(NodeElement originElement) {
		if (originElement == null)
			return null;
		NodeElement e = wrappers.get(originElement);
		if (e == null) {
			e = newElement(originElement);
			wrappers.put(originElement, e);
		}
		return e;
	}

	static NodeElement unwrap(Object o) {
		return o instanceof MappedNodeElement ? ((MappedNodeElement) o).origin() : (NodeElement) o;
	}

	// ---- elements ----

	/** Supplies the node's elements when it is first read after (re)validation; a mandatory node gets one. */
	private void ensureValid() {
		if (valid)
			return;
		supply();
		if (modelList == null && elements.isEmpty() && info.isMandatory())
			addElement(createElement());
	}

	private void supply() {
		if (valid)
			return;
		valid = true;
		if (hasSupplyFunction())
			doSupplyElements();
	}

	public IGCINodeInfo getGCINodeInfo() {
		return info;
	}

	public IWDNodeInfo getNodeInfo() {
		return info;
	}

	public IWDContext getContext() {
		return context;
	}

	public IWDNodeElement getParentElement() {
		return parentElement;
	}

	public IWDNode getParentNode() {
		return parentNode;
	}

	public int size() {
		Node o = origin();
		if (o != null || info.isMapped())
			return o == null ? 0 : o.size();
		ensureValid();
		return modelList != null ? modelList.size() : elements.size();
	}

	public boolean isEmpty() {
		return size() == 0;
	}

	public IWDNodeElement getElementAt(int index) {
		if (index == NO_SELECTION)
			return null; // the element at "no lead selection"
		Node o = origin();
		if (o != null || info.isMapped())
			return o == null ? null : wrap((NodeElement) o.getElementAt(index));
		ensureValid();
		if (modelList != null) {
			if (index < 0 || index >= modelList.size())
				throw new ContextException("{0}: index {1} out of range", this, Integer.valueOf(index));
			Object m = modelList.get(index);
			NodeElement e = wrappers.get(m);
			if (e == null) {
				e = newElement(m);
				wrappers.put(m, e);
			}
			return e;
		}
		if (index < 0 || index >= elements.size())
			throw new ContextException("{0}: index {1} out of range", this, Integer.valueOf(index));
		return elements.get(index);
	}

	int indexOf(NodeElement e) {
		Node o = origin();
		if (o != null)
			return o.indexOf(unwrap(e));
		if (modelList != null)
			return modelList.indexOf(e.model);
		return elements.indexOf(e);
	}

	public IWDNodeElement createElement() {
		return createElement(null);
	}

	public IWDNodeElement createElement(Object model) {
		Node o = origin();
		if (o != null)
			return wrap((NodeElement) o.createElement(model));
		if (info.isModelNode() && model == null)
			throw new ContextException("{0}: a model node element needs a model object", this);
		return newElement(model);
	}

	public IWDNodeElement createAndAddElement() {
		IWDNodeElement e = createElement();
		addElement(e);
		return e;
	}

	public void addElement(IWDNodeElement element) {
		addElement(-1, element);
	}

	public void addElement(int index, IWDNodeElement element) {
		Node o = origin();
		if (o != null) {
			if (element instanceof MappedNodeElement && ((MappedNodeElement) element).origin() == null) {
				((MappedNodeElement) element).node = this;
				((MappedNodeElement) element).attach(o);
				wrappers.put(((MappedNodeElement) element).origin(), (NodeElement) element);
			}
			o.addElement(index, unwrap(element));
			return;
		}
		supply();
		toElementList();
		NodeElement e = (NodeElement) element;
		e.node = this;
		if (!info.isMultiple() && !elements.isEmpty())
			throw new ContextException("{0}: cardinality allows one element only", this);
		if (index < 0 || index > elements.size())
			elements.add(e);
		else {
			elements.add(index, e);
			if (lead >= index)
				lead++;
		}
		if (lead == NO_SELECTION && info.isInitializeLeadSelection())
			lead = 0;
	}

	public void moveElement(int from, int to) {
		Node o = origin();
		if (o != null) {
			o.moveElement(from, to);
			return;
		}
		toElementList();
		NodeElement current = (NodeElement) getCurrentElement();
		elements.add(to, elements.remove(from));
		lead = current == null ? NO_SELECTION : elements.indexOf(current);
	}

	/** the child nodes of the lead-selected element */
	public java.util.Iterator iterateChildNodes() {
		List l = new ArrayList();
		for (Object c : info.getRecursionTarget().getChildren())
			l.add(getChildNode((IWDNodeInfo) c));
		return l.iterator();
	}

	public boolean removeElement(IWDNodeElement element) {
		Node o = origin();
		if (o != null)
			return o.removeElement(unwrap(element));
		ensureValid();
		toElementList();
		int i = elements.indexOf(element);
		if (i < 0)
			return false;
		elements.remove(i);
		selection.remove(element);
		if (lead > i || lead >= elements.size())
			lead--;
		if (lead == NO_SELECTION && !elements.isEmpty() && info.isInitializeLeadSelection())
			lead = 0;
		return true;
	}

	/** Turns a bound model list into plain elements before the list is changed. */
	private void toElementList() {
		if (modelList == null)
			return;
		List m = modelList;
		modelList = null;
		for (int i = 0; i < m.size(); i++) {
			NodeElement e = wrappers.get(m.get(i));
			elements.add(e != null ? e : newElement(m.get(i)));
		}
	}

	/** Replaces the elements by the given elements (value nodes) or model objects (model nodes). */
	public void bind(Collection items) {
		Node o = origin();
		if (o != null) {
			List l = new ArrayList();
			if (items != null)
				for (Object i : items) {
					if (i instanceof MappedNodeElement && ((MappedNodeElement) i).origin() == null) {
						((MappedNodeElement) i).attach(o);
						wrappers.put(((MappedNodeElement) i).origin(), (NodeElement) i);
					}
					l.add(i instanceof NodeElement ? unwrap(i) : i);
				}
			o.bind(l);
			return;
		}
		valid = true;
		elements.clear();
		wrappers.clear();
		selection.clear();
		modelList = null;
		lead = NO_SELECTION;
		if (items == null)
			return;
		boolean objects = info.isModelNode() && (items.isEmpty() || !(items.iterator().next() instanceof NodeElement));
		if (objects)
			modelList = items instanceof List ? (List) items : new ArrayList(items);
		else
			for (Object i : items) {
				NodeElement e = (NodeElement) i;
				e.node = this;
				elements.add(e);
			}
		if (size() > 0 && info.isInitializeLeadSelection())
			lead = 0;
	}

	public void bind(Object model) {
		if (model instanceof Collection)
			bind((Collection) model);
		else {
			List l = new ArrayList();
			if (model != null)
				l.add(model);
			bind(l);
		}
	}

	public void invalidate() {
		Node o = origin();
		if (o != null) {
			o.invalidate();
			return;
		}
		elements.clear();
		wrappers.clear();
		selection.clear();
		modelList = null;
		lead = NO_SELECTION;
		valid = false;
	}

	public boolean isValid() {
		return valid;
	}

	// ---- selection ----

	public int getLeadSelection() {
		Node o = origin();
		if (o != null || info.isMapped())
			return o == null ? NO_SELECTION : o.getLeadSelection();
		ensureValid();
		return lead;
	}

	public void setLeadSelection(int index) {
		Node o = origin();
		if (o != null) {
			o.setLeadSelection(index);
			return;
		}
		ensureValid();
		if (index < NO_SELECTION || index >= size())
			throw new ContextException("{0}: lead selection {1} out of range", this, Integer.valueOf(index));
		lead = index;
	}

	public IWDNodeElement getCurrentElement() {
		int l = getLeadSelection();
		return l == NO_SELECTION || l >= size() ? null : getElementAt(l);
	}

	public IWDNodeElement getLeadSelectedElement() {
		return getCurrentElement();
	}

	public void moveTo(int index) {
		setLeadSelection(index);
	}

	public void moveFirst() {
		setLeadSelection(size() > 0 ? 0 : NO_SELECTION);
	}

	public void moveNext() {
		if (getLeadSelection() + 1 < size())
			setLeadSelection(getLeadSelection() + 1);
	}

	public void clearSelection() {
		Node o = origin();
		if (o != null)
			o.clearSelection();
		else
			selection.clear();
	}

	public boolean isMultiSelected(int index) {
		Node o = origin();
		if (o != null)
			return o.isMultiSelected(index);
		return selection.contains(getElementAt(index));
	}

	/** An element counts as selected when it is multi-selected or the lead selection. */
	public boolean isSelected(int index) {
		return index == getLeadSelection() || isMultiSelected(index);
	}

	public void setSelected(int index, boolean selected) {
		Node o = origin();
		if (o != null) {
			o.setSelected(index, selected);
			return;
		}
		NodeElement e = (NodeElement) getElementAt(index);
		if (selected)
			selection.add(e);
		else
			selection.remove(e);
	}

	// ---- child nodes ----

	/** The child node of the lead-selected element. */
	public IWDNode getChildNode(IWDNodeInfo childInfo) {
		NodeElement e = (NodeElement) getCurrentElement();
		return e == null ? null : e.childNode((IGCINodeInfo) childInfo);
	}

	public IWDNode getChildNode(String name, int index) {
		IWDNodeInfo ci = childInfo(name);
		if (index == IWDNode.LEAD_SELECTION)
			return getChildNode(ci);
		return ((NodeElement) getElementAt(index)).childNode((IGCINodeInfo) ci);
	}

	IWDNodeInfo childInfo(String name) {
		IWDNodeInfo ci = info.getChild(name);
		if (ci == null)
			throw new ContextException("{0}: no child node {1}", this, name);
		return ci;
	}

	Node makeChild(IGCINodeInfo childInfo, NodeElement owner) {
		Node n = root().createNode(childInfo, this, owner);
		n.parentNode = this;
		n.parentElement = owner;
		n.context = context;
		return n;
	}

	public String toString() {
		return info.getPathDescription();
	}
}
