// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a simple name.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface ISimpleName extends IName {

	String getIdentifier();
}
