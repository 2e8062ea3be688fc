/* Stand-in for the engine's Open SQL database services (com.sap.sql.DatabaseServices): asks the database behind the connection for its time. */
package com.sap.sql;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

public final class DatabaseServices {
	private DatabaseServices() {
	}

	/** The database's current time; a Timestamp is an instant, so it reads the same in UTC. */
	public static Timestamp getUTCTimestamp(Connection con) throws SQLException {
		try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("SELECT CURRENT_TIMESTAMP")) {
			rs.next();
			return rs.getTimestamp(1);
		}
	}
}
