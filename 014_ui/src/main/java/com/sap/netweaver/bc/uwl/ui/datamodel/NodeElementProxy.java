/*
 * Wraps a Web Dynpro node element as a generic CMI model object: attribute reads and writes go
 * straight to the wrapped element. Class metadata comes from one static ClassInfo that every proxy
 * shares. Relations are unsupported: reads give null or an empty list, and writes either throw or
 * return false.
 */
package com.sap.netweaver.bc.uwl.ui.datamodel;

import com.sap.dictionary.runtime.IDataType;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

import java.util.Collection;
import java.util.Collections;

public class NodeElementProxy
implements ICMIGenericModelClass {
	/**
	 * Static, so properties registered through addPropertyInfo apply to every NodeElementProxy.
	 */
	private static final ClassInfo classInfo = new ClassInfo(NodeElementProxy.class.getName());

	public static void addPropertyInfo(final String name, final IDataType type, final boolean readOnly) {
		// The first registration of a name wins; a later call with the same name but another type
		// or read-only flag is ignored.
		if (classInfo.getPropertyInfo(name) == null) {
			classInfo.addPropertyInfo(name, type, readOnly);
		}
	}

	public static ICMIModelClassInfo getModelClassInfo() {
		return classInfo;
	}

	private final IWDNodeElement nodeElement;
	
	public NodeElementProxy(final IWDNodeElement element) {
		nodeElement = element;
	}
	
	public ICMIModel associatedModel() {
		return null;
	}

	public ICMIModelClassInfo associatedModelClassInfo() {
		return classInfo;
	}

	public boolean addRelatedModelObject(final String targetRoleName, final ICMIModelClass o) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Passes any name through to the element, whether or not it was registered here.
	 */
	public Object getAttributeValue(final String name) {
		return nodeElement.getAttributeValue(name);
	}

	public ICMIModelClass getRelatedModelObject(final String targetRoleName) {
		return null;
	}

	public Collection getRelatedModelObjects(final String targetRoleName) {
		return Collections.EMPTY_LIST;
	}

	public boolean removeRelatedModelObject(final String targetRoleName, final ICMIModelClass o) {
		return false;
	}

	public void setAttributeValue(final String name, final Object value) {
		nodeElement.setAttributeValue(name, value);
	}

	public void setRelatedModelObject(final String targetRoleName, final ICMIModelClass o) {
		throw new UnsupportedOperationException();
	}

	public void setRelatedModelObjects(final String targetRoleName, final Collection col) {
		throw new UnsupportedOperationException();
	}
}
