/*
 * Implements the inbox with back-end function modules. Each public method gets a transaction for
 * the system and user from the TransactionFactory, fills the input record and executes function
 * modules. Results are read from the returned tables into Documents or bytes, and the transaction
 * is ended in a finally block. The attachment and content reads share read, which runs
 * SO_DOCUMENT_READ_API1 for an id. The three changing paths share change, which runs its module
 * with the commit argument set. Any exception inside is wrapped by failure into a
 * SomInboxProviderException that names the step and the system.
 */
package com.sap.netweaver.bc.uwl.core.connect.som.provider;

import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.utils.r3.ITransaction;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.TransactionFactory;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.resource.cci.MappedRecord;

/**
 * The SAP office inbox read and changed with the office function modules of the back-end
 * system, called as the user (through the user's mapping to the system):
 * SO_FOLDER_READ_API1 (FOLDER_ID INBOX; table FOLDER_CONTENT: DOC_ID, OBJ_DESCR, SENDER,
 * SEND_DATE, SEND_TIME, PRIORITY, READ_FLAG, ATT_COUNT), SO_DOCUMENT_READ_API1 (DOCUMENT_ID;
 * tables ATTACHMENT_LIST: ATT_ID, ATT_DESCR, ATT_TYPE, and CONTENTS_HEX: LINE),
 * SO_DOCUMENT_DELETE_API1 and SO_DOCUMENT_SET_STATUS_API1 (DOCUMENT_ID, STATUS READ), and
 * SO_OLD_DOCUMENT_SEND_API1 (DOCUMENT_ID; table RECEIVERS: RECEIVER).
 */
public class SomInboxProvider implements ISomInboxProvider {

	private static final Location location = Location.getLocation(SomInboxProvider.class);

	private final TransactionFactory transactions = new TransactionFactory();

	public List getInbox(IUser user, String system) throws SomInboxProviderException {
		// From the try onward, end runs in every case, including when the call fails.
		ITransaction t = transactions.getTransactionInstance(system, user, null);
		try {
			t.createInput().put("FOLDER_ID", "INBOX");
			MappedRecord out = t.executeFunction("SO_FOLDER_READ_API1");
			IRecordSet content = (IRecordSet) out.get("FOLDER_CONTENT");
			List documents = new ArrayList();
			R3Mapping mapping = R3Mapping.getInstance();
			// beforeFirst places the cursor before the first row, so the loop visits every row
			// from the start.
			content.beforeFirst();
			while (content.next()) {
				// SEND_DATE and SEND_TIME are combined into one Date in the JVM's default time
				// zone. READ_FLAG counts as read only when it is exactly "X", so a blank or null
				// flag means unread. Inbox documents carry no type.
				documents.add(new Document(content.getString("DOC_ID"), content.getString("OBJ_DESCR"),
					content.getString("SENDER"), mapping.convertWFDateTime(content.getDate("SEND_DATE"),
						content.getDate("SEND_TIME"), TimeZone.getDefault()), content.getInt("PRIORITY"),
					"X".equals(content.getString("READ_FLAG")), content.getInt("ATT_COUNT"), null));
			}
			return documents;
		} catch (Exception e) {
			throw failure("Reading the SAP office inbox", system, e);
		} finally {
			t.end();
		}
	}

	public List getAttachments(IUser user, String system, String documentId) throws SomInboxProviderException {
		ITransaction t = transactions.getTransactionInstance(system, user, null);
		try {
			IRecordSet list = (IRecordSet) read(t, documentId).get("ATTACHMENT_LIST");
			List attachments = new ArrayList();
			list.beforeFirst();
			while (list.next()) {
				// Attachments have no sender, date or attachments of their own. They are marked
				// read with priority 0, and only ATT_TYPE fills the type.
				attachments.add(new Document(list.getString("ATT_ID"), list.getString("ATT_DESCR"), null, null, 0, true, 0,
					list.getString("ATT_TYPE")));
			}
			return attachments;
		} catch (Exception e) {
			throw failure("Reading the attachments of document " + documentId, system, e);
		} finally {
			t.end();
		}
	}

	public byte[] getContent(IUser user, String system, String attachmentId) throws SomInboxProviderException {
		ITransaction t = transactions.getTransactionInstance(system, user, null);
		try {
			// The attachment id is read like a document id, and its binary content arrives as
			// CONTENTS_HEX rows.
			IRecordSet lines = (IRecordSet) read(t, attachmentId).get("CONTENTS_HEX");
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			lines.beforeFirst();
			while (lines.next()) {
				byte[] line = lines.getBytes("LINE");
				// Null LINE values are skipped and the other rows are joined in row order. An
				// attachment without rows therefore yields an empty array, not null.
				if (line != null)
					content.write(line);
			}
			return content.toByteArray();
		} catch (Exception e) {
			throw failure("Reading the content of document " + attachmentId, system, e);
		} finally {
			t.end();
		}
	}

	/**
	 * Only the input is set here; the caller owns the transaction and ends it.
	 */
	private static MappedRecord read(ITransaction t, String documentId) throws ConnectorException {
		t.createInput().put("DOCUMENT_ID", documentId);
		return t.executeFunction("SO_DOCUMENT_READ_API1");
	}

	public void deleteItem(IUser user, String system, String documentId) throws SomInboxProviderException {
		change(user, system, documentId, "SO_DOCUMENT_DELETE_API1", null);
	}

	public void setItemAsRead(IUser user, String system, String documentId) throws SomInboxProviderException {
		change(user, system, documentId, "SO_DOCUMENT_SET_STATUS_API1", null);
	}

	public void forwardItem(IUser user, String system, String documentId, IUser[] receivers) throws SomInboxProviderException {
		change(user, system, documentId, "SO_OLD_DOCUMENT_SEND_API1", receivers);
	}

	/** Runs one changing function module for a document, committing its work. */
	private void change(IUser user, String system, String documentId, String function, IUser[] receivers)
		throws SomInboxProviderException {
		ITransaction t = transactions.getTransactionInstance(system, user, null);
		try {
			MappedRecord input = t.createInput();
			input.put("DOCUMENT_ID", documentId);
			// Only the status module gets the STATUS field; delete and send go without it.
			if ("SO_DOCUMENT_SET_STATUS_API1".equals(function))
				input.put("STATUS", "READ");
			// Only forwardItem passes receivers. Null entries are skipped, so {a, null, b} inserts
			// two RECEIVER rows, each user converted by R3Mapping for that system.
			if (receivers != null) {
				IRecordSet table = t.createNewRecordSetInput(function, "RECEIVERS");
				for (int i = 0; i < receivers.length; i++) {
					if (receivers[i] == null)
						continue;
					table.insertRow();
					table.setString("RECEIVER", R3Mapping.getInstance().convertToValidR3User(receivers[i], system));
				}
			}
			t.executeFunction(function, true);
			if (location.beDebug())
				location.debugT(function + " done for document " + documentId + " in system " + system);
		} catch (Exception e) {
			throw failure(function + " for document " + documentId, system, e);
		} finally {
			t.end();
		}
	}

	/**
	 * The cause is kept and its message appended, for example "SO_DOCUMENT_DELETE_API1 for
	 * document 42 in system ABC failed: " followed by the cause's message.
	 */
	private static SomInboxProviderException failure(String what, String system, Exception e) {
		return new SomInboxProviderException(what + " in system " + system + " failed: " + e.getMessage(), e);
	}
}
