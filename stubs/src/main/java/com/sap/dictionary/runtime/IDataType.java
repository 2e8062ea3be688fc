// Stand-in for the data dictionary runtime: a data type.
package com.sap.dictionary.runtime;

public interface IDataType {
	String getName();
}
