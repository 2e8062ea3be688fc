// Stand-in for the common model interface: a metadata setting.
package com.sap.tc.cmi.metadata;

public interface CMISetting {
	String getValue();
}
