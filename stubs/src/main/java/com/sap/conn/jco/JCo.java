// Stand-in for the JCo connector library (com.sap.conn.jco): factory of meta data and records.
package com.sap.conn.jco;

public final class JCo {

	private JCo() {
	}

	public static JCoRecordMetaData createRecordMetaData(String name) {
		return new JCoRecordMetaData(name);
	}

	public static JCoTable createTable(JCoRecordMetaData metaData) {
		return new JCoTable(metaData);
	}
}
