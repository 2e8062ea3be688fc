// Stand-in for the UI framework's type services: the keys and display texts a simple type allows.
package com.sap.typeservices;

import java.util.Set;

public interface ISimpleValueSet {
	int size();

	Object get(Object key);

	String getText(Object key);

	boolean containsKey(Object key);

	Set keySet();
}
