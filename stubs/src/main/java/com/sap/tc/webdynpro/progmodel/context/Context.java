// Stand-in for the UI component framework: one controller's context (its root node, the
// lookup of other controllers' nodes for mapping, modifiable attribute types).
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

public class Context implements IWDContext, java.io.Serializable {

	/** Finds the root node of a controller of the component the context is made in. */
	public interface Resolver {
		IWDNode rootNodeOf(String controllerName);

		/** the root node of a controller of the component a usage of this component made */
		IWDNode rootNodeOf(String usageName, String controllerName);
	}

	/** Set by the runtime while it makes a controller (and so its context). */
	public static final ThreadLocal<Resolver> CREATING = new ThreadLocal<Resolver>();

	final Node root;
	private final Resolver resolver;

	Context(Node root) {
		this.root = root;
		this.resolver = CREATING.get();
	}

	IWDNode resolveRoot(String controllerName) {
		if (resolver == null)
			throw new ContextException("{0}: no controller {1} to map to", root, controllerName);
		return resolver.rootNodeOf(controllerName);
	}

	IWDNode resolveRoot(String usageName, String controllerName) {
		if (resolver == null)
			throw new ContextException("{0}: no usage {1} to map to", root, usageName);
		return resolver.rootNodeOf(usageName, controllerName);
	}

	public IWDNode getRootNode() {
		return root;
	}

	public IWDNodeInfo getRootNodeInfo() {
		return root.getNodeInfo();
	}

	public IWDNodeElement getCurrentElement() {
		return root.getCurrentElement();
	}

	public com.sap.dictionary.runtime.ISimpleType getTypeOf(String path) {
		return getModifiableTypeOf(path);
	}

	/** path: "Node.Child.attribute" from the root; the attribute's type with a changeable value set */
	public ISimpleTypeModifiable getModifiableTypeOf(String path) {
		IWDNodeInfo ni = root.getNodeInfo();
		String[] seg = path.split("\\.");
		for (int i = 0; i < seg.length - 1; i++) {
			ni = ni.getChild(seg[i]);
			if (ni == null)
				throw new ContextException("{0}: no node for {1}", root, path);
		}
		if (ni.getAttribute(seg[seg.length - 1]) == null)
			throw new ContextException("{0}: no attribute {1}", root, path);
		return (ISimpleTypeModifiable) ni.getAttribute(seg[seg.length - 1]).getDataType();
	}
}
