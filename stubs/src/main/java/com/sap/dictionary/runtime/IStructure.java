// Stand-in for the data dictionary runtime: a structure type.
package com.sap.dictionary.runtime;

public interface IStructure extends IDataType {
}
