// Stand-in for the common model interface: metadata of a model class (its properties).
package com.sap.tc.cmi.metadata;

import java.util.Collection;

public interface ICMIModelClassInfo {
	String getName();

	Collection getPropertyInfos();

	ICMIModelClassPropertyInfo getPropertyInfo(String name);
}
