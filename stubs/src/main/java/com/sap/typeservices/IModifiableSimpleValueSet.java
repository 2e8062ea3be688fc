// Stand-in for the UI framework's type services: a value set the program can change.
package com.sap.typeservices;

public interface IModifiableSimpleValueSet extends ISimpleValueSet {
	void put(Object key, String text);

	void add(Object key, String text);

	void removeKey(Object key);

	void clear();
}
