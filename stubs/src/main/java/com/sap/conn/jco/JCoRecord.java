// Stand-in for the JCo connector library (com.sap.conn.jco): fields of a structure, a parameter
// list or the current row of a table, typed by the meta data. Values are converted on set the way
// an ABAP field holds them (CHAR cut to its length, NUM / INT / DATE parsed from text).
package com.sap.conn.jco;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Here an abstract class that holds the values and converts them itself; in the real library
 * JCoRecord is an interface that the library implements.
 */
public abstract class JCoRecord {

	protected final JCoMetaData metaData;

	protected JCoRecord(JCoMetaData metaData) {
		this.metaData = metaData;
	}

	/** The values of the current row (the only row of a structure or list). */
	protected abstract Object[] values();

	protected final Object[] newValues() {
		Object[] row = new Object[metaData.getFieldCount()];
		for (int i = 0; i < row.length; i++)
			row[i] = initial(i);
		return row;
	}

	private Object initial(int i) {
		switch (metaData.getType(i)) {
			case JCoMetaData.TYPE_CHAR :
			case JCoMetaData.TYPE_STRING :
				return "";
			case JCoMetaData.TYPE_NUM :
				return zeros(metaData.getLength(i));
			case JCoMetaData.TYPE_INT :
			case JCoMetaData.TYPE_INT1 :
			case JCoMetaData.TYPE_INT2 :
				return Integer.valueOf(0);
			case JCoMetaData.TYPE_FLOAT :
				return Double.valueOf(0);
			case JCoMetaData.TYPE_BCD :
				return BigDecimal.ZERO;
			case JCoMetaData.TYPE_STRUCTURE :
				return new JCoStructure(metaData.getRecordMetaData(i));
			case JCoMetaData.TYPE_TABLE :
				return new JCoTable(metaData.getRecordMetaData(i));
			default :
				return null;
		}
	}

	private static String zeros(int n) {
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < n; i++)
			b.append('0');
		return b.toString();
	}

	/** Puts every table among the values (and in those tables' rows) on its first row. */
	void firstRows() {
		firstRows(values());
	}

	static void firstRows(Object[] row) {
		for (int i = 0; i < row.length; i++)
			if (row[i] instanceof JCoRecord)
				((JCoRecord) row[i]).firstRows();
	}

	public JCoMetaData getMetaData() {
		return metaData;
	}

	public int getFieldCount() {
		return metaData.getFieldCount();
	}

	public Object getValue(int index) {
		return values()[index];
	}

	public Object getValue(String name) {
		return getValue(metaData.checkedIndex(name));
	}

	public String getString(int index) {
		Object v = getValue(index);
		if (v == null)
			return null;
		switch (metaData.getType(index)) {
			case JCoMetaData.TYPE_CHAR :
				return rtrim((String) v);
			case JCoMetaData.TYPE_DATE :
				return new SimpleDateFormat("yyyy-MM-dd").format((Date) v);
			case JCoMetaData.TYPE_TIME :
				return new SimpleDateFormat("HH:mm:ss").format((Date) v);
			case JCoMetaData.TYPE_BCD :
				return ((BigDecimal) v).toPlainString();
			default :
				return v.toString();
		}
	}

	public String getString(String name) {
		return getString(metaData.checkedIndex(name));
	}

	public int getInt(int index) {
		Object v = getValue(index);
		if (v == null)
			return 0;
		if (v instanceof Number)
			return ((Number) v).intValue();
		String s = v.toString().trim();
		if (s.length() == 0)
			return 0;
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw conversion(index, v, "int");
		}
	}

	public int getInt(String name) {
		return getInt(metaData.checkedIndex(name));
	}

	public double getDouble(String name) {
		Object v = getValue(name);
		if (v instanceof Number)
			return ((Number) v).doubleValue();
		String s = v == null ? "" : v.toString().trim();
		return s.length() == 0 ? 0 : Double.parseDouble(s);
	}

	public Date getDate(int index) {
		Object v = getValue(index);
		return v instanceof Date ? (Date) v : null;
	}

	public Date getDate(String name) {
		return getDate(metaData.checkedIndex(name));
	}

	public byte[] getByteArray(String name) {
		Object v = getValue(name);
		// a text field reads as its characters' bytes, as in the real library
		return v instanceof byte[] ? (byte[]) v : v instanceof String ? ((String) v).getBytes() : null;
	}

	public char getChar(String name) {
		String s = getString(name);
		return s == null || s.length() == 0 ? ' ' : s.charAt(0);
	}

	public JCoStructure getStructure(int index) {
		Object v = getValue(index);
		if (v instanceof JCoStructure)
			return (JCoStructure) v;
		throw conversion(index, v, "structure");
	}

	public JCoStructure getStructure(String name) {
		return getStructure(metaData.checkedIndex(name));
	}

	public JCoTable getTable(int index) {
		Object v = getValue(index);
		if (v instanceof JCoTable)
			return (JCoTable) v;
		throw conversion(index, v, "table");
	}

	public JCoTable getTable(String name) {
		return getTable(metaData.checkedIndex(name));
	}

	public void setValue(String name, Object value) {
		setValue(metaData.checkedIndex(name), value);
	}

	public void setValue(int index, Object value) {
		values()[index] = convert(index, value);
	}

	/** Converts a value to the Java form of the field's ABAP type. */
	private Object convert(int index, Object value) {
		int type = metaData.getType(index);
		int length = metaData.getLength(index);
		if (value == null)
			return initial(index);
		try {
			switch (type) {
				case JCoMetaData.TYPE_CHAR :
					String s = value instanceof Date ? new SimpleDateFormat("yyyyMMdd").format((Date) value) : value.toString();
					return length > 0 && s.length() > length ? s.substring(0, length) : s;
				case JCoMetaData.TYPE_STRING :
					return value.toString();
				case JCoMetaData.TYPE_NUM :
					String digits = value.toString().trim();
					for (int i = 0; i < digits.length(); i++)
						if (!Character.isDigit(digits.charAt(i)))
							throw conversion(index, value, "NUMC");
					return length > digits.length() ? zeros(length - digits.length()) + digits : digits;
				case JCoMetaData.TYPE_INT :
				case JCoMetaData.TYPE_INT1 :
				case JCoMetaData.TYPE_INT2 :
					if (value instanceof Number)
						return Integer.valueOf(((Number) value).intValue());
					String t = value.toString().trim();
					return Integer.valueOf(t.length() == 0 ? 0 : Integer.parseInt(t));
				case JCoMetaData.TYPE_FLOAT :
					return value instanceof Number ? Double.valueOf(((Number) value).doubleValue()) : Double.valueOf(value.toString().trim());
				case JCoMetaData.TYPE_BCD :
					return value instanceof BigDecimal ? value : new BigDecimal(value.toString().trim());
				case JCoMetaData.TYPE_DATE :
				case JCoMetaData.TYPE_TIME :
					if (value instanceof Date)
						return value;
					return parseDate(type, value.toString().trim());
				case JCoMetaData.TYPE_BYTE :
				case JCoMetaData.TYPE_XSTRING :
					if (value instanceof byte[])
						return value;
					throw conversion(index, value, "byte[]");
				case JCoMetaData.TYPE_STRUCTURE :
					if (value instanceof JCoStructure)
						return value;
					throw conversion(index, value, "structure");
				case JCoMetaData.TYPE_TABLE :
					if (value instanceof JCoTable)
						return value;
					throw conversion(index, value, "table");
				default :
					return value;
			}
		} catch (NumberFormatException e) {
			throw conversion(index, value, "number");
		} catch (ParseException e) {
			throw conversion(index, value, "date");
		}
	}

	private static Date parseDate(int type, String s) throws ParseException {
		if (s.length() == 0 || s.equals("00000000") || s.equals("0000-00-00"))
			return null;
		String pattern;
		if (type == JCoMetaData.TYPE_TIME)
			pattern = s.indexOf(':') >= 0 ? "HH:mm:ss" : "HHmmss";
		else
			pattern = s.indexOf('-') >= 0 ? "yyyy-MM-dd" : "yyyyMMdd";
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setLenient(false);
		return f.parse(s);
	}

	private JCoRuntimeException conversion(int index, Object value, String to) {
		return new JCoRuntimeException(JCoException.JCO_ERROR_CONVERSION, "CONVERSION_ERROR", "Cannot convert value " + value + " of field "
				+ metaData.getName(index) + " to " + to);
	}

	private static String rtrim(String s) {
		int end = s.length();
		while (end > 0 && s.charAt(end - 1) == ' ')
			end--;
		return s.substring(0, end);
	}
}
