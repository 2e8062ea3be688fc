// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: an annotation.
package com.sap.tc.jtools.jlint.jom.interfaces;

public interface IAnnotation extends Traversable {

	IName getTypeName();
}
