// Stand-in for the common model interface: a model object whose properties are read and
// written by name.
package com.sap.tc.cmi.model;

public interface ICMIGenericModelClass extends ICMIModelClass {
	Object getAttributeValue(String name);

	void setAttributeValue(String name, Object value);
}
