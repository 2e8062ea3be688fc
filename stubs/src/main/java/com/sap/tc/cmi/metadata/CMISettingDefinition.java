// Stand-in for the common model interface: the definition of a metadata setting.
package com.sap.tc.cmi.metadata;

public interface CMISettingDefinition {
	String getName();
}
