/*
 * Tests calls of ABAP function modules on a simulated system T01 in two ways. One goes through the
 * connector framework's Transaction, with mapped records in and out; the other goes through JCo
 * functions and destinations from R3SystemInfo. The one-time setup registers users, builds
 * function metadata and registers T01 with two modules whose handlers run in the test process.
 * Transaction tests end each transaction in a finally block.
 */
package com.sap.netweaver.bc.uwl.core.connect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.Properties;

import javax.resource.cci.MappedRecord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.AbapSystem;
import com.sap.conn.jco.backend.FunctionModule;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.security.api.UMFactory;
import com.sapportals.connector.execution.structures.IRecordSet;

/**
 * Calls of function modules of an ABAP system, through the connector framework (Transaction)
 * and through JCo (R3SystemInfo): parameters in and out, tables, the logon user and language, and
 * the answers for unknown modules and ABAP exceptions.
 */
class AbapBackendCallTest {

	private static UWLContext anna;

	@BeforeAll
	static void backend() throws Exception {
		// anna has a German locale and a mapping to ANNA_BE on T01. bob has no mapping, which the
		// error test relies on.
		Properties users = new Properties();
		users.setProperty("user.anna.locale", "de_DE");
		users.setProperty("user.anna.mapping.T01", "ANNA_BE");
		users.setProperty("user.bob.locale", "en_US");
		UMFactory.initialize(users);

		// The module's metadata: a row with a 12-character OBJID, imports PREFIX of length 4 and
		// NAME, exports for the logon user, language and row count, and the USERS table of such
		// rows.
		JCoRecordMetaData row = new JCoRecordMetaData("ZROW");
		row.add("OBJID", JCoMetaData.TYPE_CHAR, 12, 0, 0, 0);
		JCoListMetaData imp = new JCoListMetaData("IMPORT");
		imp.add("PREFIX", JCoMetaData.TYPE_CHAR, 4, 0);
		imp.add("NAME", JCoMetaData.TYPE_CHAR, 20, 0);
		JCoListMetaData exp = new JCoListMetaData("EXPORT");
		exp.add("UNAME", JCoMetaData.TYPE_CHAR, 12, 0);
		exp.add("LANGU", JCoMetaData.TYPE_CHAR, 1, 0);
		exp.add("COUNT", JCoMetaData.TYPE_INT, 4, 0);
		JCoListMetaData tab = new JCoListMetaData("TABLES");
		tab.add("USERS", JCoMetaData.TYPE_TABLE, row);

		AbapSystem t01 = new AbapSystem("T01", new Properties());
		t01.addFunction(new FunctionModule(new JCoFunctionTemplate("Z_PREFIX_USERS", imp, exp, null, tab),
				(f, system, user, language) -> {
					JCoTable users1 = f.getTableParameterList().getTable("USERS");
					String prefix = f.getImportParameterList().getString("PREFIX");
					for (int i = 0; i < users1.getNumRows(); i++) {
						users1.setRow(i);
						users1.setValue("OBJID", prefix + users1.getString("OBJID"));
					}
					f.getExportParameterList().setValue("UNAME", user);
					f.getExportParameterList().setValue("LANGU", language);
					f.getExportParameterList().setValue("COUNT", users1.getNumRows());
				}));
		// This module reuses the same import list and throws the ABAP exception NOT_EXIST for any
		// NAME other than SWNWIEX. hasTransaction reads that exception as the transaction being
		// absent.
		t01.addFunction(new FunctionModule(new JCoFunctionTemplate("RPY_EXISTENCE_CHECK_TRAN", imp, null, null, null),
				(f, system, user, language) -> {
					if (!"SWNWIEX".equals(f.getImportParameterList().getString("NAME")))
						throw new AbapException("NOT_EXIST");
				}));
		AbapBackend.register(t01);

		anna = new UWLContext();
		anna.setUser(UMFactory.getUserFactory().getUserByLogonID("anna"));
		anna.setLocale(Locale.GERMAN);
	}

	@Test
	void functionRunsThroughTheConnectorFrameworkAsTheMappedUser() throws Exception {
		// Scalar inputs go into the input record and table rows into a record set made for the
		// module's USERS table, both before executeFunction runs it.
		Transaction t = new Transaction("T01", anna);
		try {
			t.createInput().put("PREFIX", "US");
			IRecordSet in = t.createNewRecordSetInput("Z_PREFIX_USERS", "USERS");
			in.insertRow();
			in.setString("OBJID", "ANNA");
			in.insertRow();
			in.setString("OBJID", "BOB");
			MappedRecord out = t.executeFunction("Z_PREFIX_USERS");

			// The call runs as the mapped back-end user, and the German context locale becomes the
			// one-letter language D.
			assertEquals("ANNA_BE", out.get("UNAME"));
			assertEquals("D", out.get("LANGU"));
			assertEquals("D", t.getLanguage());
			assertEquals(Integer.valueOf(2), out.get("COUNT"));
			// The returned record set starts on its first row, so the first value is read before
			// next is called.
			IRecordSet users = (IRecordSet) out.get("USERS");
			assertEquals("USANNA", users.getString("OBJID"));
			assertTrue(users.next());
			assertEquals("USBOB", users.getString("OBJID"));
			assertFalse(users.next());
		} finally {
			t.end();
		}
	}

	@Test
	void unknownModulesAndAbapExceptionsAnswerAsTheSystemDoes() throws Exception {
		Transaction t = new Transaction("T01", anna);
		try {
			assertFalse(t.hasFunctionModule("Z_MISSING"));
			// An unknown module fails with a ConnectorException that wraps the JCo exception with
			// key FU_NOT_FOUND.
			ConnectorException e = assertThrows(ConnectorException.class, () -> t.executeFunction("Z_MISSING"));
			assertEquals("FU_NOT_FOUND", ((JCoException) e.getOriginalException()).getKey());
		} finally {
			t.end();
		}
		assertTrue(R3SystemInfo.hasTransaction("T01", "SWNWIEX", anna));
		assertFalse(R3SystemInfo.hasTransaction("T01", "SWK9", anna));

		UWLContext bob = new UWLContext();
		bob.setUser(UMFactory.getUserFactory().getUserByLogonID("bob"));
		// Without a mapping for T01 the failure comes from begin, not from the constructor.
		ConnectorException noMapping = assertThrows(ConnectorException.class, () -> new Transaction("T01", bob).begin());
		assertTrue(noMapping.getMessage().contains("No User mapping"), noMapping.getMessage());
	}

	@Test
	void functionRunsThroughJCoDestinations() throws Exception {
		// createJCOFunction returns null for an unknown module instead of throwing.
		assertNull(R3SystemInfo.createJCOFunction("Z_MISSING", "T01", "WebFlowConnector"));
		JCoDestination dest = R3SystemInfo.createJCoDestination("T01", "WebFlowConnector");
		JCoFunction f = R3SystemInfo.createJCOFunction("Z_PREFIX_USERS", "T01", "WebFlowConnector");
		// PREFIX is 4 characters long, so XYZWV is cut to XYZW and the row becomes XYZWC.
		f.getImportParameterList().setValue("PREFIX", "XYZWV");
		JCoTable in = f.getTableParameterList().getTable("USERS");
		in.appendRow();
		in.setValue("OBJID", "C");
		f.execute(dest);
		assertEquals("XYZWC", f.getTableParameterList().getTable("USERS").getString("OBJID"));
		assertEquals(1, f.getExportParameterList().getInt("COUNT"));
		// A system that was never registered fails as soon as its destination is created.
		assertThrows(Exception.class, () -> R3SystemInfo.createJCoDestination("NOPE", "WebFlowConnector"));
	}
}
