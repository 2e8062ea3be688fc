// Stand-in for the checker framework's Java object model (jlint.jom.interfaces), backed by Eclipse JDT: a source file.
package com.sap.tc.jtools.jlint.jom.interfaces;

import java.util.List;

public interface ICompilationUnit extends Traversable {

	/** Path relative to the source folder it was found in. */
	String getRelativeFileName();

	/** The package declaration, null for the default package. */
	IPackageDeclaration getPackage();

	ITypeDeclaration[] getTypes();

	/** True if the comment before the package declaration (or first type) holds the marker $JL-SUPPRESS$. */
	boolean isSuppressedByHeaderComment();
}
