package com.sap.netweaver.bc.rf.util.namespace;

/**
 * A fully qualified name in the XML namespace convention: a namespace and a local name, written
 * as <code>{namespace}localName</code>.
 */
public interface IName {

	/**
	 * E.g. the namespace "urn:x" and the local name "a" give "{urn:x}a".
	 */
	public String getNamespace();

	public String getLocalName();

	/**
	 * @return <code>{namespace}localName</code>
	 */
	public String getFullName();
}
