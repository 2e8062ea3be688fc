// Stand-in for the common model interface: an object of a model class.
package com.sap.tc.cmi.model;

import com.sap.tc.cmi.metadata.ICMIModelClassInfo;

public interface ICMIModelClass {
	ICMIModel associatedModel();

	ICMIModelClassInfo associatedModelClassInfo();
}
