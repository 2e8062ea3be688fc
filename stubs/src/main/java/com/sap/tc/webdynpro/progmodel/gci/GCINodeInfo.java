// Stand-in for the UI component framework: metadata of one context node (attributes, child
// nodes, cardinality, mapping path).
package com.sap.tc.webdynpro.progmodel.gci;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

class GCINodeInfo implements IGCINodeInfo {

	private final String name;
	private final boolean singleton;
	private final CMICardinality cardinality;
	private final CMICardinality selection;
	private final boolean initLeadSelection;
	private final Class modelClass;
	private final String mappingPath;
	private final List<GCIAttributeInfo> attributes = new ArrayList<GCIAttributeInfo>();
	private final List<GCINodeInfo> children = new ArrayList<GCINodeInfo>();
	private GCINodeInfo parent;
	String recursionTarget;
	private IGCINodeInfo target;
	private IWDNodeInfo origin;
	boolean mapped;
	/** the node info a mapped node without mapping path is mapped to at run time (setMapping) */
	private IWDNodeInfo mappingTarget;
	/** the node made last for this info */
	private transient Object lastNode;

	GCINodeInfo(String name, boolean singleton, CMICardinality cardinality, CMICardinality selection,
			boolean initLeadSelection, Class modelClass, String mappingPath, IGCIAttributeInfo[] attrs,
			IGCINodeInfo[] kids) {
		this.name = name;
		this.singleton = singleton;
		this.cardinality = cardinality;
		this.selection = selection;
		this.initLeadSelection = initLeadSelection;
		this.modelClass = modelClass;
		this.mappingPath = mappingPath;
		if (attrs != null)
			for (IGCIAttributeInfo a : attrs)
				add((GCIAttributeInfo) a);
		if (kids != null)
			for (IGCINodeInfo k : kids) {
				((GCINodeInfo) k).parent = this;
				children.add((GCINodeInfo) k);
			}
	}

	private GCIAttributeInfo add(GCIAttributeInfo a) {
		a.node = this;
		a.index = attributes.size();
		attributes.add(a);
		return a;
	}

	public String getName() {
		return name;
	}

	public String getPathDescription() {
		return parent == null ? name : parent.getPathDescription() + "." + name;
	}

	public boolean isSingleton() {
		return singleton;
	}

	public CMICardinality getCardinality() {
		return cardinality == null ? CMICardinality.MANY : cardinality;
	}

	public CMICardinality getSelection() {
		return selection;
	}

	public boolean isMultiple() {
		return getCardinality().isMultiple();
	}

	public boolean isMandatory() {
		return getCardinality().isMandatory();
	}

	public boolean isInitializeLeadSelection() {
		return initLeadSelection;
	}

	public Class getModelClass() {
		return modelClass;
	}

	public boolean isModelNode() {
		return modelClass != null;
	}

	public boolean isMapped() {
		return mapped;
	}

	public void setMapping(IWDNodeInfo target, boolean all) {
		mappingTarget = target;
		origin = target;
	}

	public IWDNodeInfo getMappingTarget() {
		return mappingTarget;
	}

	public void noteNode(Object node) {
		lastNode = node;
	}

	public Object lastNode() {
		return lastNode;
	}

	public String getMappingPath() {
		return mappingPath;
	}

	public IWDNodeInfo getParent() {
		return parent;
	}

	/** For a recursive node: the ancestor info whose structure it repeats. */
	public IGCINodeInfo getRecursionTarget() {
		return target != null ? target : this;
	}

	public String getRecursionTargetName() {
		return recursionTarget;
	}

	/** Ties a recursive node to the node (found among its ancestors at run time) it repeats. */
	public void setRecursionTarget(IGCINodeInfo repeated) {
		target = repeated.getRecursionTarget();
	}

	public int getAttributeCount() {
		return target != null ? target.getAttributeCount() : attributes.size();
	}

	public IGCIAttributeInfo getAttributeAt(int index) {
		return target != null ? target.getAttributeAt(index) : attributes.get(index);
	}

	public IWDAttributeInfo getAttribute(String attributeName) {
		if (target != null)
			return target.getAttribute(attributeName);
		for (GCIAttributeInfo a : attributes)
			if (a.getName().equals(attributeName))
				return a;
		return null;
	}

	public Iterator iterateAttributes() {
		return new ArrayList(attributes).iterator();
	}

	public IWDAttributeInfo addAttribute(String attributeName, String typeName) {
		return add(new GCIAttributeInfo(attributeName, typeName, null, false));
	}

	public IWDAttributeInfo addAttribute(String attributeName, com.sap.dictionary.runtime.IDataType type) {
		return addAttribute(attributeName, type.getName());
	}

	public IWDAttributeInfo addMappedAttribute(String attributeName, String mappedName) {
		return add(new GCIAttributeInfo(attributeName, null, mappedName, false));
	}

	public void removeAttribute(String attributeName) {
		attributes.remove(getAttribute(attributeName));
		for (int i = 0; i < attributes.size(); i++)
			attributes.get(i).index = i;
	}

	/**
	 * The supplier, disposer, element class and data type are ignored here, so the child is never
	 * filled on demand; the framework calls the supplier to fill the node.
	 */
	public IWDNodeInfo addChild(String childName, Class elementClass, boolean singletonChild, boolean mandatory,
			boolean multiple, boolean mandatorySelection, boolean multipleSelection, boolean initializeLeadSelection,
			Object dataType, Object supplier, Object disposer) {
		GCINodeInfo c = new GCINodeInfo(childName, singletonChild,
				mandatory ? (multiple ? CMICardinality.ONE_TO_MANY : CMICardinality.ONE)
						: (multiple ? CMICardinality.ZERO_TO_MANY : CMICardinality.ZERO_TO_ONE),
				multipleSelection ? CMICardinality.ZERO_TO_MANY : CMICardinality.ZERO_TO_ONE, initializeLeadSelection,
				null, null, null, null);
		c.parent = this;
		children.add(c);
		return c;
	}

	public IWDAttributeInfo addValueAttribute(String attributeName, String typeName) {
		return addAttribute(attributeName, typeName.indexOf(':') < 0 ? "java:" + typeName : typeName);
	}

	/** Set by a mapped node once it has found the node it is mapped to. */
	public void setOriginInfo(IWDNodeInfo originInfo) {
		this.origin = originInfo;
	}

	public void addAttributesFromDataNode() {
		if (origin == null)
			throw new IllegalStateException(name + ": the node it is mapped to is not known yet");
		for (Iterator i = origin.iterateAttributes(); i.hasNext();) {
			String n = ((IWDAttributeInfo) i.next()).getName();
			if (getAttribute(n) == null)
				addMappedAttribute(n, n);
		}
	}

	public void setModelClassInfo(ICMIModelClassInfo info) {
		for (Object o : info.getPropertyInfos()) {
			ICMIModelClassPropertyInfo p = (ICMIModelClassPropertyInfo) o;
			if (getAttribute(p.getName()) == null)
				addAttribute(p.getName(), p.getDataType() == null ? "java:java.lang.Object" : p.getDataType().getName());
		}
	}

	public List getChildren() {
		return target != null ? target.getChildren() : children;
	}

	public IWDNodeInfo getChild(String childName) {
		if (target != null)
			return target.getChild(childName);
		for (GCINodeInfo c : children)
			if (c.name.equals(childName))
				return c;
		return null;
	}

	public Iterator iterateChildren() {
		return new ArrayList(children).iterator();
	}

	public String toString() {
		return getPathDescription();
	}
}
