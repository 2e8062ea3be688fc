// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: the basis
// function modules every system has - its clock, release, time zone (table TTZCU), logical system,
// the existence checks of transactions and classes (<transaction name=".."/>, <class name=".."/>
// in the data file), the creation of the worklist's service user and the commit. Read from the
// attributes of <system>: release, timezone (default UTC), logsys, client.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;

import java.util.Date;

import org.w3c.dom.Element;

public class BasisFunctions implements BackendModule {

	public void install(AbapSystem system, final Element data) {
		system.addFunction(FunctionModule.define("ABAP4_COMMIT_WORK", "I WAIT C 1", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				// the in-process back end changes its data at once; there is nothing left to commit
			}
		}));
		system.addFunction(FunctionModule.define("MSS_GET_SY_DATE_TIME", "E SAPDATE D, E SAPTIME T", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				java.util.TimeZone tz = java.util.TimeZone.getTimeZone(zone(s));
				java.text.SimpleDateFormat d = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
				d.setTimeZone(tz);
				String now = d.format(new Date());
				Data.out(f).setValue("SAPDATE", now.substring(0, 8));
				Data.out(f).setValue("SAPTIME", now.substring(8));
			}
		}));
		system.addFunction(FunctionModule.define("BDL_GET_SAPRELEASE", "E SAPRELEASE C 4", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				Data.out(f).setValue("SAPRELEASE", s.getProperty("release"));
			}
		}));
		system.addFunction(FunctionModule.define("USER_NAME_GET", "E USER_NAME C 12, E LOGSYS C 10", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				Data.out(f).setValue("USER_NAME", user);
				Data.out(f).setValue("LOGSYS", s.getProperty("logsys"));
			}
		}));
		system.addFunction(FunctionModule.define("RFC_READ_TABLE", "I QUERY_TABLE C 30, I DELIMITER C 1, ET DATA(WA C 512),"
				+ " T FIELDS(FIELDNAME C 30, OFFSET N 6, LENGTH N 6, TYPE C 1, FIELDTEXT C 60)", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				// Only table TTZCU is served, as one DATA row of client, time zone and a flag.
				// DELIMITER and FIELDS are ignored and FIELDS stays empty, unlike RFC_READ_TABLE,
				// which reads any table and fills FIELDS.
				if (!"TTZCU".equals(Data.in(f).getString("QUERY_TABLE")))
					throw new AbapException("TABLE_NOT_AVAILABLE", "Table " + Data.in(f).getString("QUERY_TABLE") + " is not available");
				String client = (s.getProperty(AbapSystem.CLIENT) + "000").substring(0, 3);
				Data.row(Data.table(f, "DATA"), new Object[]{"WA", client + (zone(s) + "      ").substring(0, 6) + "X"});
			}
		}));
		existence(system, data, "RPY_EXISTENCE_CHECK_TRAN", "transaction");
		existence(system, data, "RPY_EXISTENCE_CHECK_CLAS", "class");
		system.addFunction(FunctionModule.define("UWL_CREATE_SERVICE_USER", "E ERROR_MESSAGE C 255", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) {
				String name = s.getProperty(AbapSystem.SERVICE_USER);
				if (name == null)
					Data.out(f).setValue("ERROR_MESSAGE", "No service user is set for system " + s.getName());
				else if (Data.find(data, "user", "id", name) == null)
					Data.add(data, "user", new String[]{"id", name, "service", "X"});
			}
		}));
	}

	private static String zone(AbapSystem s) {
		return s.getProperty("timezone") == null ? "UTC" : s.getProperty("timezone");
	}

	/** An existence check: NOT_EXIST unless the data file names the object. */
	private static void existence(AbapSystem system, final Element data, String name, final String tag) {
		system.addFunction(FunctionModule.define(name, "I NAME C 40", new FunctionModule.Handler() {
			public void call(JCoFunction f, AbapSystem s, String user, String language) throws AbapException {
				if (Data.find(data, tag, "name", Data.in(f).getString("NAME")) == null)
					throw new AbapException("NOT_EXIST", tag + " " + Data.in(f).getString("NAME") + " does not exist");
			}
		}));
	}
}
