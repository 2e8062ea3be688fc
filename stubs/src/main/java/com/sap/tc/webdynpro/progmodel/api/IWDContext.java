// Stand-in for the UI component framework: a controller's context.
package com.sap.tc.webdynpro.progmodel.api;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;

public interface IWDContext {
	IWDNode getRootNode();

	IWDNodeInfo getRootNodeInfo();

	IWDNodeElement getCurrentElement();

	ISimpleTypeModifiable getModifiableTypeOf(String path);

	com.sap.dictionary.runtime.ISimpleType getTypeOf(String path);
}
