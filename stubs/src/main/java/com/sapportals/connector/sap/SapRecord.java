// Stand-in for the portal connector framework (com.sapportals.connector), its connector to SAP systems:
// a structure record over a JCo structure, and the base of the table record set. JCo's unchecked
// field errors come out as ConnectorException.
package com.sapportals.connector.sap;

import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRuntimeException;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordMetaData;

import java.util.Date;

public class SapRecord implements IRecord, IRecordMetaData {

	protected final JCoRecord record;

	public SapRecord(JCoRecord record) {
		this.record = record;
	}

	public JCoRecord getJCoRecord() {
		return record;
	}

	/** Positions the JCo record on the current row before a field access (tables). */
	protected JCoRecord current() throws ConnectorException {
		return record;
	}

	/** A value as the connector hands it out: text trimmed, structures and tables wrapped. */
	static Object toJava(JCoRecord r, int i) {
		int type = r.getMetaData().getType(i);
		switch (type) {
			case JCoMetaData.TYPE_STRUCTURE :
				return new SapRecord(r.getStructure(i));
			case JCoMetaData.TYPE_TABLE :
				return new SapRecordSet(r.getTable(i));
			case JCoMetaData.TYPE_CHAR :
			case JCoMetaData.TYPE_NUM :
			case JCoMetaData.TYPE_STRING :
				return r.getString(i);
			default :
				return r.getValue(i);
		}
	}

	/** Unwraps a record handed in by the caller, to be stored in a JCo field. */
	static Object toJCo(Object value) {
		if (value instanceof SapRecord)
			return ((SapRecord) value).record;
		return value;
	}

	static ConnectorException wrap(JCoRuntimeException e) {
		return new ConnectorException(e.getMessage(), e);
	}

	public String getString(String name) throws ConnectorException {
		try {
			return current().getString(name);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public int getInt(String name) throws ConnectorException {
		try {
			return current().getInt(name);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public double getDouble(String name) throws ConnectorException {
		try {
			return current().getDouble(name);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		} catch (NumberFormatException e) {
			throw new ConnectorException(e.getMessage(), e);
		}
	}

	public Date getDate(String name) throws ConnectorException {
		try {
			return current().getDate(name);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public char getChar(String name) throws ConnectorException {
		try {
			return current().getChar(name);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public String getString(int column) throws ConnectorException {
		try {
			return current().getString(column);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		} catch (IndexOutOfBoundsException e) {
			throw new ConnectorException("Column " + column + " not in " + record.getMetaData().getName());
		}
	}

	public byte[] getBytes(String name) throws ConnectorException {
		try {
			return current().getByteArray(name);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public Object getObject(String name) throws ConnectorException {
		try {
			JCoRecord r = current();
			int i = r.getMetaData().indexOf(name);
			if (i < 0)
				throw new ConnectorException("Field " + name + " not found");
			return toJava(r, i);
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public void setString(String name, String value) throws ConnectorException {
		setObject(name, value);
	}

	public void setObject(String name, Object value) throws ConnectorException {
		try {
			current().setValue(name, toJCo(value));
		} catch (JCoRuntimeException e) {
			throw wrap(e);
		}
	}

	public IRecordMetaData retrieveMetaData() {
		return this;
	}

	public int getColumnCount() {
		return record.getFieldCount();
	}

	public String getColumnName(int index) {
		return record.getMetaData().getName(index);
	}

	public String toString() {
		return getClass().getName() + "[" + record.getMetaData().getName() + "]";
	}
}
