// Stand-in for the data dictionary runtime: a simple type of one context attribute whose
// value set (drop-down keys and texts) can be changed.
package com.sap.dictionary.runtime;

public interface ISimpleTypeModifiable extends ISimpleType {

}
