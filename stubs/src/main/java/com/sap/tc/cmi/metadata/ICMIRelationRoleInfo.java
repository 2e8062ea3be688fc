// Stand-in for the common model interface: metadata of a relation role between model classes.
package com.sap.tc.cmi.metadata;

public interface ICMIRelationRoleInfo {
	String getName();
}
