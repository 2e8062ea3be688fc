// Stand-in for the JCo connector library (com.sap.conn.jco): the row type of a structure or table.
package com.sap.conn.jco;

public class JCoRecordMetaData extends JCoMetaData {

	public JCoRecordMetaData(String name) {
		super(name);
	}

	/** Adds a field; the offsets of the real library are accepted and not needed here. */
	public void add(String fieldName, int type, int length, int offset, int unicodeLength, int unicodeOffset) {
		addField(fieldName, type, length, 0, null);
	}

	/** Adds a field with decimals, or a nested structure / table field of the given row type. */
	public void add(String fieldName, int type, int length, int decimals, JCoRecordMetaData rowType) {
		addField(fieldName, type, length, decimals, rowType);
	}
}
