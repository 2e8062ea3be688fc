package com.sap.netweaver.bc.uwl.core.connect.som.provider;

import com.sap.security.api.IUser;

import java.util.Date;
import java.util.List;

/**
 * Access to a user's SAP office (SOM) inbox in a back-end system: its documents and their
 * attachments, and the changes the worklist makes to them.
 */
public interface ISomInboxProvider {

	/** A document of the inbox, or an attachment of one. */
	public static final class Document {
		/**
		 * For an attachment, only id, title and type are meaningful; the remaining fields hold
		 * fixed placeholder values.
		 */
		public final String id;
		public final String title;
		public final String sender;
		public final Date sent;
		public final int priority;
		public final boolean read;
		public final int attachmentCount;
		public final String type;

		public Document(String id, String title, String sender, Date sent, int priority, boolean read, int attachmentCount, String type) {
			this.id = id;
			this.title = title;
			this.sender = sender;
			this.sent = sent;
			this.priority = priority;
			this.read = read;
			this.attachmentCount = attachmentCount;
			this.type = type;
		}
	}

	/** The documents of the user's inbox in the system. */
	public List getInbox(IUser user, String system) throws SomInboxProviderException;

	/** The attachments of an inbox document, as Documents with id, title and type. */
	public List getAttachments(IUser user, String system, String documentId) throws SomInboxProviderException;

	/** The content of an attachment. */
	public byte[] getContent(IUser user, String system, String attachmentId) throws SomInboxProviderException;

	public void deleteItem(IUser user, String system, String documentId) throws SomInboxProviderException;

	public void setItemAsRead(IUser user, String system, String documentId) throws SomInboxProviderException;

	/** Sends the document on to the receivers; null receivers (users not found) are skipped. */
	public void forwardItem(IUser user, String system, String documentId, IUser[] receivers) throws SomInboxProviderException;
}
