// Stand-in for the data dictionary runtime: hands out types.
package com.sap.dictionary.runtime;

public interface IBroker {
	ISimpleType getPredefinedSimpleType(Class javaClass) throws DdException;
}
