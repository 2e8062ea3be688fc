// Stand-in for the JCo connector library (com.sap.conn.jco): one call of a function module, with
// its parameter lists (null where the interface has no parameter of that kind, as in the real
// library); execute sends it to the ABAP system behind the destination.
package com.sap.conn.jco;

public class JCoFunction {

	private final JCoFunctionTemplate template;
	private final JCoParameterList importing;
	private final JCoParameterList exporting;
	private final JCoParameterList changing;
	private final JCoParameterList tables;

	JCoFunction(JCoFunctionTemplate template) {
		this.template = template;
		importing = list(template.getImportParameterList());
		exporting = list(template.getExportParameterList());
		changing = list(template.getChangingParameterList());
		tables = list(template.getTableParameterList());
	}

	private static JCoParameterList list(JCoListMetaData md) {
		return md == null || md.getFieldCount() == 0 ? null : new JCoParameterList(md);
	}

	public String getName() {
		return template.getName();
	}

	public JCoParameterList getImportParameterList() {
		return importing;
	}

	public JCoParameterList getExportParameterList() {
		return exporting;
	}

	public JCoParameterList getChangingParameterList() {
		return changing;
	}

	public JCoParameterList getTableParameterList() {
		return tables;
	}

	/**
	 * Runs the function in the destination's system. As after a real call, every returned table
	 * (nested ones too) stands on its first row.
	 */
	public void execute(JCoDestination destination) throws JCoException {
		destination.execute(this);
		JCoParameterList[] out = {exporting, changing, tables};
		for (int i = 0; i < out.length; i++)
			if (out[i] != null)
				out[i].firstRows();
	}

	public String toString() {
		return "JCoFunction " + getName();
	}
}
