// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a resolved package.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IPackageBinding extends IBinding {

	String getIdentifier();

	String[] getNameComponents();
}
