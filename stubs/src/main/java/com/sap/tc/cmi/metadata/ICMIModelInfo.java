// Stand-in for the common model interface: metadata of a model.
package com.sap.tc.cmi.metadata;

public interface ICMIModelInfo {
	String getName();
}
