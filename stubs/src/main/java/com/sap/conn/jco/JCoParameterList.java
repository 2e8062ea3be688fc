// Stand-in for the JCo connector library (com.sap.conn.jco): the importing, exporting, changing
// or tables parameters of one function call.
package com.sap.conn.jco;

public class JCoParameterList extends JCoRecord {

	private final Object[] values;

	public JCoParameterList(JCoListMetaData metaData) {
		super(metaData);
		this.values = newValues();
	}

	protected Object[] values() {
		return values;
	}

	public JCoListMetaData getListMetaData() {
		return (JCoListMetaData) metaData;
	}
}
