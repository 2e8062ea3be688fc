// Stand-in for the JCo connector library (com.sap.conn.jco): the field descriptions of a
// structure, table row or parameter list (name, ABAP type, length, nested row type).
package com.sap.conn.jco;

import java.util.ArrayList;
import java.util.List;

/**
 * Here a class whose fields are added through the protected addField; in the real library
 * JCoMetaData is an interface, and its instances come from factory methods such as
 * JCo.createRecordMetaData.
 */
public class JCoMetaData {

	public static final int TYPE_CHAR = 0;
	public static final int TYPE_DATE = 1;
	public static final int TYPE_BCD = 2;
	public static final int TYPE_TIME = 3;
	public static final int TYPE_BYTE = 4;
	public static final int TYPE_NUM = 6;
	public static final int TYPE_FLOAT = 7;
	public static final int TYPE_INT = 8;
	public static final int TYPE_INT2 = 9;
	public static final int TYPE_INT1 = 10;
	public static final int TYPE_STRUCTURE = 17;
	public static final int TYPE_STRING = 29;
	public static final int TYPE_XSTRING = 30;
	public static final int TYPE_TABLE = 99;

	private final String name;
	private final List fields = new ArrayList();

	static final class Field {
		final String name;
		final int type;
		final int length;
		final int decimals;
		final JCoRecordMetaData rowType;

		Field(String name, int type, int length, int decimals, JCoRecordMetaData rowType) {
			this.name = name;
			this.type = type;
			this.length = length;
			this.decimals = decimals;
			this.rowType = rowType;
		}
	}

	protected JCoMetaData(String name) {
		this.name = name;
	}

	protected final void addField(String fieldName, int type, int length, int decimals, JCoRecordMetaData rowType) {
		if (indexOf(fieldName) >= 0)
			throw new JCoRuntimeException(JCoException.JCO_ERROR_CONFIGURATION, "DUPLICATE_FIELD", "Field " + fieldName + " already in " + name);
		fields.add(new Field(fieldName, type, length, decimals, rowType));
	}

	final Field field(int index) {
		return (Field) fields.get(index);
	}

	public String getName() {
		return name;
	}

	public String getName(int index) {
		return field(index).name;
	}

	public int getFieldCount() {
		return fields.size();
	}

	public int indexOf(String fieldName) {
		for (int i = 0; i < fields.size(); i++)
			if (field(i).name.equals(fieldName))
				return i;
		return -1;
	}

	public int getType(int index) {
		return field(index).type;
	}

	public int getType(String fieldName) {
		return getType(checkedIndex(fieldName));
	}

	public int getLength(int index) {
		return field(index).length;
	}

	public JCoRecordMetaData getRecordMetaData(int index) {
		return field(index).rowType;
	}

	public boolean isTable(int index) {
		return getType(index) == TYPE_TABLE;
	}

	int checkedIndex(String fieldName) {
		int i = indexOf(fieldName);
		if (i < 0)
			throw new JCoRuntimeException(JCoException.JCO_ERROR_FIELD_NOT_FOUND, "FIELD_NOT_FOUND", "Field " + fieldName + " not a member of " + name);
		return i;
	}
}
