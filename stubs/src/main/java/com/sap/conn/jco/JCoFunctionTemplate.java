// Stand-in for the JCo connector library (com.sap.conn.jco): the interface of a function module
// as the repository describes it; each getFunction() gives a fresh call object.
package com.sap.conn.jco;

public class JCoFunctionTemplate {

	private final String name;
	private final JCoListMetaData importing;
	private final JCoListMetaData exporting;
	private final JCoListMetaData changing;
	private final JCoListMetaData tables;

	public JCoFunctionTemplate(String name, JCoListMetaData importing, JCoListMetaData exporting, JCoListMetaData changing,
			JCoListMetaData tables) {
		this.name = name;
		this.importing = importing;
		this.exporting = exporting;
		this.changing = changing;
		this.tables = tables;
	}

	public String getName() {
		return name;
	}

	public JCoListMetaData getImportParameterList() {
		return importing;
	}

	public JCoListMetaData getExportParameterList() {
		return exporting;
	}

	public JCoListMetaData getChangingParameterList() {
		return changing;
	}

	public JCoListMetaData getTableParameterList() {
		return tables;
	}

	public JCoFunction getFunction() {
		return new JCoFunction(this);
	}
}
