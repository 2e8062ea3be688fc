// Stand-in for the data dictionary runtime: a simple (scalar) type.
package com.sap.dictionary.runtime;

import com.sap.typeservices.IModifiableSimpleValueSet;

public interface ISimpleType extends IDataType {
	interface ISVServices {
		IModifiableSimpleValueSet getModifiableSimpleValueSet();

		com.sap.typeservices.ISimpleValueSet getValues();
	}

	Class getAssociatedClass();

	ISVServices getSVServices();
}
