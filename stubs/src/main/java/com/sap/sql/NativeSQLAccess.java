/*
 * Stand-in for the engine's Open SQL native access (com.sap.sql.NativeSQLAccess): statements that
 * go to the database unchanged, and the vendor of the database behind a connection, told from the
 * driver's product name.
 */
package com.sap.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public final class NativeSQLAccess {
	public static final int VENDOR_UNKNOWN = 0;
	public static final int VENDOR_ORACLE = 1;
	public static final int VENDOR_DB2 = 2;
	public static final int VENDOR_MAXDB = 3;
	public static final int VENDOR_MSSQL = 4;
	public static final int VENDOR_DB4 = 5;

	private NativeSQLAccess() {
	}

	public static int getVendorID(Connection con) throws SQLException {
		String name = con.getMetaData().getDatabaseProductName().toUpperCase();
		if (name.contains("ORACLE")) return VENDOR_ORACLE;
		if (name.contains("MICROSOFT") || name.contains("SQL SERVER")) return VENDOR_MSSQL;
		if (name.contains("AS/400") || name.contains("DB2 UDB FOR")) return VENDOR_DB4;
		if (name.contains("DB2")) return VENDOR_DB2;
		if (name.contains("MAXDB") || name.contains("SAP DB")) return VENDOR_MAXDB;
		return VENDOR_UNKNOWN;
	}

	public static PreparedStatement prepareNativeStatement(Connection con, String sql) throws SQLException {
		return con.prepareStatement(sql);
	}

	public static Statement createNativeStatement(Connection con) throws SQLException {
		return con.createStatement();
	}
}
