// Stand-in for the UI component framework: a node mapped to another controller's node
// (mapping path ".Controller.Node.Child"); elements, lead selection and selection are the
// origin node's.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class MappedNode extends Node {

	public MappedNode(IGCINodeInfo info, Node parent) {
		super(info, parent);
	}

	public MappedNode(IGCINodeInfo info, NodeElement parentElement) {
		super(info, parentElement);
	}

	protected Node origin() {
		String path = getGCINodeInfo().getMappingPath();
		if (path == null) {
			IGCINodeInfo target = (IGCINodeInfo) getGCINodeInfo().getMappingTarget();
			return target == null ? null : (Node) target.lastNode();
		}
		String[] seg = path.substring(path.startsWith(".") ? 1 : 0).split("\\.");
		// a child of a mapped element follows that element's origin
		if (parentElement instanceof MappedNodeElement) {
			IGCINodeInfo pi = parentElement.info;
			if (pi.isMapped() && path.startsWith(pi.getMappingPath() + ".")) {
				NodeElement pe = ((MappedNodeElement) parentElement).origin();
				Node o = pe.childNode((IGCINodeInfo) pe.info.getChild(seg[seg.length - 1]));
				getGCINodeInfo().setOriginInfo(o.getNodeInfo());
				return o;
			}
		}
		// ".Controller.Node" maps inside the component, "Usage.Controller.Node" into a used component
		boolean usage = !path.startsWith(".");
		IWDNode n = usage ? context.resolveRoot(seg[0], seg[1]) : context.resolveRoot(seg[0]);
		for (int i = usage ? 2 : 1; n != null && i < seg.length; i++)
			n = n.getChildNode(seg[i], IWDNode.LEAD_SELECTION);
		if (n != null)
			getGCINodeInfo().setOriginInfo(n.getNodeInfo());
		return (Node) n;
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo getNodeInfo() {
		origin();
		return super.getNodeInfo();
	}
}
