// Stand-in for the UI component framework: a context node.
package com.sap.tc.webdynpro.progmodel.api;

import java.util.Collection;

public interface IWDNode {
	int LEAD_SELECTION = -1;
	int NO_SELECTION = -1;

	IWDNodeInfo getNodeInfo();

	IWDContext getContext();

	IWDNodeElement getParentElement();

	IWDNode getParentNode();

	int size();

	boolean isEmpty();

	IWDNodeElement getElementAt(int index);

	IWDNodeElement createElement();

	IWDNodeElement createElement(Object model);

	IWDNodeElement createAndAddElement();

	void addElement(IWDNodeElement element);

	void addElement(int index, IWDNodeElement element);

	boolean removeElement(IWDNodeElement element);

	void moveElement(int from, int to);

	java.util.Iterator iterateChildNodes();

	void bind(Collection elements);

	void bind(Object model);

	void invalidate();

	boolean isValid();

	int getLeadSelection();

	void setLeadSelection(int index);

	IWDNodeElement getCurrentElement();

	IWDNodeElement getLeadSelectedElement();

	void moveTo(int index);

	void moveFirst();

	void moveNext();

	void clearSelection();

	boolean isMultiSelected(int index);

	boolean isSelected(int index);

	void setSelected(int index, boolean selected);

	IWDNode getChildNode(IWDNodeInfo childInfo);

	IWDNode getChildNode(String name, int index);
}
