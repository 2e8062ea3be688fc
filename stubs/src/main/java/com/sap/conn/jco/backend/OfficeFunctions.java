// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: the SAP
// office (SOM) function modules over the inbox documents of a system's users, kept as elements of
// the data file under <system>:
//   <office-document id="DOC1" owner="ANNA" title=".." sender="BEN" sent="20261201093000" priority="5" read="false">
//     <office-attachment id="ATT1" title="minutes.txt" type="TXT" content="text of the attachment"/>
//   </office-document>
// (owner and sender are back-end users, sent a time stamp yyyyMMddHHmmss UTC, priority 1..9.)
// A user sees and changes only the documents of his own inbox; a document he does not have fails
// with the ABAP exception DOCUMENT_NOT_EXIST. Sending a document copies it into each receiver's
// inbox as a new, unread document. SO_DOCUMENT_READ_API1 is WorkflowFunctions' (workflow attachments are
// office documents too); it hands the documents of the inbox to the reader this module leaves in the system.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.w3c.dom.Element;

public class OfficeFunctions implements BackendModule {

	public void install(AbapSystem system, final Element data) {
		system.addFunction(FunctionModule.define("SO_FOLDER_READ_API1",
				"I FOLDER_ID C 12, T FOLDER_CONTENT(DOC_ID C 46, OBJ_DESCR C 50, SENDER C 12, SEND_DATE D, SEND_TIME T, PRIORITY N 1, READ_FLAG C 1, ATT_COUNT I)",
				(f, s, user, language) -> {
					if (!"INBOX".equals(Data.in(f).getString("FOLDER_ID")))
						throw new AbapException("FOLDER_NOT_EXIST");
					JCoTable content = Data.table(f, "FOLDER_CONTENT");
					List docs = Data.children(data, "office-document");
					for (int i = 0; i < docs.size(); i++) {
						Element d = (Element) docs.get(i);
						if (!user.equalsIgnoreCase(d.getAttribute("owner")))
							continue;
						String sent = local(d.getAttribute("sent"));
						Data.row(content, new Object[] {"DOC_ID", d.getAttribute("id"), "OBJ_DESCR", d.getAttribute("title"), "SENDER",
								d.getAttribute("sender"), "SEND_DATE", sent.substring(0, 8), "SEND_TIME", sent.substring(8), "PRIORITY",
								d.getAttribute("priority"), "READ_FLAG", Boolean.parseBoolean(d.getAttribute("read")) ? "X" : "",
								"ATT_COUNT", Integer.valueOf(Data.children(d, "office-attachment").size())});
					}
				}));
		// SO_DOCUMENT_READ_API1 (WorkflowFunctions defines it, with the tables ATTACHMENT_LIST(ATT_ID, ATT_DESCR,
		// ATT_TYPE) and CONTENTS_HEX(LINE)) calls this for a document that is no workflow attachment: an inbox
		// document gives its attachment list, an attachment its content
		system.putObject("SO_DOCUMENT_READ_API1", (FunctionModule.Handler) (f, s, user, language) -> {
			String id = Data.in(f).getString("DOCUMENT_ID");
			Element d = document(data, user, id);
			if (d != null) {
				List atts = Data.children(d, "office-attachment");
				for (int i = 0; i < atts.size(); i++) {
					Element a = (Element) atts.get(i);
					Data.row(Data.table(f, "ATTACHMENT_LIST"), new Object[] {"ATT_ID", a.getAttribute("id"), "ATT_DESCR",
							a.getAttribute("title"), "ATT_TYPE", a.getAttribute("type")});
				}
				return;
			}
			Element a = attachment(data, user, id);
			byte[] content = a.getAttribute("content").getBytes(StandardCharsets.UTF_8);
			for (int from = 0; from < content.length; from += 255)
				Data.row(Data.table(f, "CONTENTS_HEX"), new Object[] {"LINE", Arrays.copyOfRange(content, from, Math.min(from + 255, content.length))});
		});
		system.addFunction(FunctionModule.define("SO_DOCUMENT_DELETE_API1", "I DOCUMENT_ID C 46", (f, s, user, language) -> {
			Element d = existing(data, user, Data.in(f).getString("DOCUMENT_ID"));
			d.getParentNode().removeChild(d);
		}));
		system.addFunction(FunctionModule.define("SO_DOCUMENT_SET_STATUS_API1", "I DOCUMENT_ID C 46, I STATUS C 4", (f, s, user, language) -> {
			Element d = existing(data, user, Data.in(f).getString("DOCUMENT_ID"));
			if (!"READ".equals(Data.in(f).getString("STATUS")))
				throw new AbapException("STATUS_NOT_SUPPORTED");
			d.setAttribute("read", "true");
		}));
		system.addFunction(FunctionModule.define("SO_OLD_DOCUMENT_SEND_API1", "I DOCUMENT_ID C 46, T RECEIVERS(RECEIVER C 12)",
				(f, s, user, language) -> {
					Element d = existing(data, user, Data.in(f).getString("DOCUMENT_ID"));
					JCoTable receivers = Data.table(f, "RECEIVERS");
					if (receivers.isEmpty())
						throw new AbapException("NO_RECEIVER");
					receivers.firstRow();
					do {
						Element copy = (Element) d.cloneNode(true);
						copy.setAttribute("id", d.getAttribute("id") + "-" + receivers.getString("RECEIVER") + "-" + Data.now());
						copy.setAttribute("owner", receivers.getString("RECEIVER"));
						copy.setAttribute("sender", user);
						copy.setAttribute("sent", Data.now());
						copy.setAttribute("read", "false");
						data.appendChild(copy);
					} while (receivers.nextRow());
				}));
		// Defined only when no other module has defined it, and with an empty body. In an SAP
		// system ABAP4_COMMIT_WORK runs a COMMIT WORK that ends the logical unit of work; here a
		// call changes nothing, since the other modules in this file change the data elements at
		// once.
		if (system.getFunction("ABAP4_COMMIT_WORK") == null)
			system.addFunction(FunctionModule.define("ABAP4_COMMIT_WORK", "", (f, s, user, language) -> {
			}));
	}

	/** A data-file time stamp (UTC) in the local time of the calling program, yyyyMMddHHmmss. */
	private static String local(String utc) throws AbapException {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
			f.setTimeZone(TimeZone.getTimeZone("UTC"));
			return new SimpleDateFormat("yyyyMMddHHmmss").format(f.parse(utc));
		} catch (java.text.ParseException e) {
			throw new AbapException("INVALID_DATE", "Bad time stamp " + utc);
		}
	}

	/** The user's inbox document, or null. */
	private static Element document(Element data, String user, String id) {
		Element d = Data.find(data, "office-document", "id", id);
		return d != null && user.equalsIgnoreCase(d.getAttribute("owner")) ? d : null;
	}

	private static Element existing(Element data, String user, String id) throws AbapException {
		Element d = document(data, user, id);
		if (d == null)
			throw new AbapException("DOCUMENT_NOT_EXIST", "Document " + id + " is not in the inbox of " + user);
		return d;
	}

	/** An attachment of one of the user's documents. */
	private static Element attachment(Element data, String user, String id) throws AbapException {
		List docs = Data.children(data, "office-document");
		for (int i = 0; i < docs.size(); i++) {
			Element d = (Element) docs.get(i);
			Element a = Data.find(d, "office-attachment", "id", id);
			if (a != null && user.equalsIgnoreCase(d.getAttribute("owner")))
				return a;
		}
		throw new AbapException("DOCUMENT_NOT_EXIST", "Document " + id + " is not in the inbox of " + user);
	}
}
