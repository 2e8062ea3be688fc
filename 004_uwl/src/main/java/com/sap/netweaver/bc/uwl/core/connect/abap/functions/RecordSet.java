package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.conn.jco.JCoTable;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.sql.SQLException;
import java.util.Date;
import java.util.TimeZone;

import javax.resource.cci.ResultSet;

/**
 * simple abstraction layer for a JCO table, a connector record set or a JRA result set
 */
public final class RecordSet {

	/**
	 * Exactly one backing source is set per instance; the useJco and useJra flags select it, and
	 * when both are false the connector record set is used.
	 */
	private JCoTable jcoTable;
	private IRecordSet recordSet;
	private boolean useJco;
	/**
	 * JCo tables start positioned on their first row, so this flag lets the first nextRow() call
	 * report that row instead of skipping past it.
	 */
	private boolean jcoTableAccessed;
	private ResultSet resultSet;
	private boolean useJra;

	public RecordSet(JCoTable table) {
		this.jcoTable = table;
		useJco = true;
		jcoTableAccessed = false;
	}

	public RecordSet(IRecordSet recordset) throws ConnectorException {
		this.recordSet = recordset;
		// Moving before the first row lets callers use the same "call nextRow() first" loop for
		// every source.
		recordSet.beforeFirst();
	}
	
	public RecordSet(ResultSet result) throws SQLException{
		this.resultSet = result;
		resultSet.beforeFirst();
		this.useJra = true;
		
	}

	/**
	 * determine size of table
	 * 
	 * @return number of rows
	 */
	public int size() {
		// Every branch returns the row count (the JRA cursor goes back where it was), and any
		// failure falls through to 0.
		if (useJco) {
			return jcoTable.getNumRows();
		}else if(useJra){
			try {
				int row = this.resultSet.getRow();
				int size = this.resultSet.last() ? this.resultSet.getRow() : 0;
				if (row > 0) this.resultSet.absolute(row); else this.resultSet.beforeFirst();
				return size;
			} catch (SQLException e) {
				Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while getting row from rowset.");
			}
		} else {
			try {
				return this.recordSet.size();
			} catch (ConnectorException e) {
				Logger.logException(location, Logger.CONNECTOR, e, "Problem occured while getting row from rowset.");
			}
		}
		return 0;
	}

	/**
	 * goto next row
	 * 
	 * @return true if next row, false if last record reached
	 */
	public boolean nextRow() {
		if (useJco) {
			if (jcoTable.getNumRows() > 0) {
				if (!jcoTableAccessed) {
					jcoTableAccessed = true;
					// The first call leaves the cursor on the row JCo already points at, so a loop
					// of nextRow() calls visits row 0 as well.
					return true; // stay at current row
				} else {
					return jcoTable.nextRow();
				}
			} else {
				return false;
			}
		} else if(useJra){
			try {
				return this.resultSet.next();
			} catch (SQLException e) {
				return false;
			}
		} else {
			try {
				return recordSet.next();
			} catch (ConnectorException e) {
				return false;
			}
		}
	}

	/**
	 * set cursor to top
	 */
	public void resetToBeginning() throws ConnectorException {
		if (useJco) {
			// The flag must be cleared together with firstRow(), otherwise the next nextRow() call
			// would skip the first row.
			jcoTableAccessed = false;
			jcoTable.firstRow();
		} else if (useJra) {
			try {
				resultSet.beforeFirst();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} else {
			recordSet.beforeFirst();
		}
	}

	/**
	 * return value of a CHAR record element if it contains non-blank characters
	 * 
	 * @param columnName
	 *            name of record element
	 * @return untrimmed string, or null if blank
	 */
	public String getNonEmptyString(String columnName) {
		// On any read failure null is returned, the same value as for a blank field, so callers
		// cannot tell the two apart.
		String ret = null;
		if (useJco) {
			ret = jcoTable.getString(columnName);
		} else if (useJra) {
			try {
				ret = this.resultSet.getString(columnName);
			} catch (SQLException e) {
				return null;
			}
		} else {
			try {
				ret = recordSet.getString(columnName);
			} catch (ConnectorException e) {
				return null;
			}
		}
		if (ret == null)
			return null;
		// look for non-blank characters
		for(int len = ret.length(), idx = 0; idx < len; ++idx) {
			// Every character at or below a space counts as blank, so control characters count
			// too. For example, "  \t" gives null, while " A" is returned untrimmed.
			if (ret.charAt(idx) > ' ') return ret;
		}
		return null;
	}

	/**
	 * return trimmed value of a CHAR record element
	 * 
	 * @param columnName
	 *            name of record element
	 * @return trimmed string
	 */
	public String getString(String columnName) {
		String ret = null;
		if (useJco) {
			ret = jcoTable.getString(columnName);
		} else if (useJra) {
			try {
				ret = this.resultSet.getString(columnName);
			} catch (SQLException e) {
				return null;
			}
		} else {
			try {
				ret = recordSet.getString(columnName);
			} catch (ConnectorException e) {
				return null;
			}
		}

		if (ret != null) {
			ret = ret.trim();
		}
		// Values that are empty after trimming become null, for example "   " becomes null and "
		// ab " becomes "ab".
		if (ret != null && ret.length() == 0)
			ret = null;
		return ret;
	}

	/**
	 * return value of a CHAR record element converted to upper case
	 * 
	 * @param columnName
	 *            name of record element
	 * @return trimmed upper case string
	 */
	public String getUpperCaseString(String columnName) {
		String ret = getString(columnName);
		if (ret != null)
			ret = UMWrapper.toUpperCase(ret);
		return ret;
	}

	/**
	 * return int value of a record element
	 * 
	 * @param col
	 *            name of record element
	 * @return int value
	 */
	public int getInt(String col) {
		// On the JRA and connector paths a read failure gives 0, which cannot be told apart from a
		// real zero.
		if (useJco) {
			return jcoTable.getInt(col);
		} else if (useJra) {
			try {
				return this.resultSet.getInt(col);
			} catch (SQLException e) {
				return 0;
			}
		} else {
			try {
				return recordSet.getInt(col);
			} catch (ConnectorException e) {
				return 0;
			}
		}
	}

	/**
	 * return datetime value of two DATS/TIMS record elements
	 * 
	 * @param dateCol
	 *            name of DATS record element
	 * @param timeCol
	 *            name of TIMS record element
	 * @return Date value
	 */
	public Date getDateTime(String dateCol, String timeCol) {
		// The time column is also read as a Date, and its time of day in the default time zone is
		// added to the date's millis as an offset.
		Date dat = null;
		Date tim = null;

		if (useJco) {
			dat = jcoTable.getDate(dateCol);
			tim = jcoTable.getDate(timeCol);
		} else if (useJra) {
			try {
				dat = this.resultSet.getDate(dateCol);
				tim = this.resultSet.getDate(timeCol);
			} catch (SQLException ex) {
				Logger.logException(location, Logger.CONNECTOR, ex);
				dat = null;
			}
		} else {
			try {
				dat = recordSet.getDate(dateCol);
				tim = recordSet.getDate(timeCol);
			} catch (Exception ex) {
				Logger.logException(location, Logger.CONNECTOR, ex);
				// After an error only dat is cleared. Because of that, a failure on the time
				// column after a successful date read still returns null for the whole value.
				dat = null;
			}
		}
		if (dat == null) {
			return null;
		}

		if (tim == null) {
			// A missing time gives the date alone, which is treated as midnight.
			return dat;
		} else {
			return new Date(dat.getTime() + tim.getTime() + TimeZone.getDefault().getOffset(tim.getTime()));
		}
	}

	/**
	 * return the sub table of a TABLE record element
	 * 
	 * @param col
	 *            name of TABLE record element
	 * @return corresponding table
	 */
	public RecordSet getRecordSet(String col) {
		if (useJco) {
			// Each nested table gets its own RecordSet, with a fresh accessed flag and its own
			// cursor.
			return new RecordSet(jcoTable.getTable(col));
		} else if (useJra) {
			try {
				ResultSet rs = (javax.resource.cci.ResultSet) this.resultSet.getObject(col);
				return new RecordSet(rs);
			} catch (SQLException e) {
				Logger.logException(location, Logger.CONNECTOR, e);
				return null;
			}
		
		} else {
			try {
				IRecordSet rs = (IRecordSet) recordSet.getObject(col);
				return new RecordSet(rs);
			} catch (ConnectorException e) {
				Logger.logException(location, Logger.CONNECTOR, e);
				return null;
			}
		}
	}

	/**
	 * Declared after the methods, but it is static, so it is initialised before any instance code
	 * can use it.
	 */
	private static Location location = Location.getLocation(RecordSet.class.getName());

	public Date getDate(String dateCol) {
		Date dat = null;

		if (useJco) {
			dat = jcoTable.getDate(dateCol);
		} else if (useJra) {
			try {
				dat = this.resultSet.getDate(dateCol);
			} catch (SQLException e) {
				Logger.logException(location, Logger.CONNECTOR, e);
				dat = null;
			}
		} else {
			try {
				dat = recordSet.getDate(dateCol);
			} catch (Exception ex) {
				Logger.logException(location, Logger.CONNECTOR, ex);
				dat = null;
			}
		}

		return dat;

	}
}
