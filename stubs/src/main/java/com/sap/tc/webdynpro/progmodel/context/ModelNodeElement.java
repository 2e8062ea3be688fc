// Stand-in for the UI component framework: element of a model node; its attributes are the
// model object's properties.
package com.sap.tc.webdynpro.progmodel.context;

import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

public class ModelNodeElement extends NodeElement {

	public ModelNodeElement(IGCINodeInfo info, Object modelObject) {
		super(info, modelObject);
	}

	public Object wdGetModelObject() {
		return model;
	}

	Object readValue(IGCIAttributeInfo attribute) {
		if (model instanceof ICMIGenericModelClass)
			return ((ICMIGenericModelClass) model).getAttributeValue(attribute.getName());
		return super.readValue(attribute);
	}

	void writeValue(IGCIAttributeInfo attribute, Object value) {
		if (model instanceof ICMIGenericModelClass)
			((ICMIGenericModelClass) model).setAttributeValue(attribute.getName(), value);
		else
			super.writeValue(attribute, value);
	}

	/** A generic model node declares no attributes: every name is the model object's. */
	IGCIAttributeInfo attr(String name) {
		if (info.getAttribute(name) == null && model instanceof ICMIGenericModelClass)
			info.addAttribute(name, "java:java.lang.Object");
		return super.attr(name);
	}
}
