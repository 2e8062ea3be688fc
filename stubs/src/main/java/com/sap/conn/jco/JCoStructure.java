// Stand-in for the JCo connector library (com.sap.conn.jco): a structure (one row of fields).
package com.sap.conn.jco;

public class JCoStructure extends JCoRecord {

	private final Object[] values;

	public JCoStructure(JCoRecordMetaData metaData) {
		super(metaData);
		this.values = newValues();
	}

	protected Object[] values() {
		return values;
	}

	public JCoRecordMetaData getRecordMetaData() {
		return (JCoRecordMetaData) metaData;
	}
}
