package com.sap.netweaver.bc.uwl.connect;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;

/**
 * This interface is used in the predefined attribute computation
 * framework for attachment-typed attributes. The interface is
 * mixed-in to connectors that are aware of attachments.
 * 
 */
public interface IAttachmentConnector {
	/**
	 * Fixed ID used to look up the workflow attachment connector; implementations returning it
	 * from getId() are matched by this exact string.
	 */
	String WF_ATTACHMENT_CONNECTOR_ID = "WFAttachmentConnector";

	/**
	 * Returns an ID identifying this attachment connector.
	 *
	 * @return the ID identifying this attachment connector
	 */
	String getId();

	/**
	 * Resolves the given attachment to its binary content.
	 *
	 * @param context context for the current operation
	 * @param item item of interest
	 * @param attachment the given attachment
	 * @throws ConnectorException
	 * 
	 */
	void populateAnAttachment(
		UWLContext context,
		Item item,
		Attachment attachment) throws ConnectorException;

	/**
	 * Resolves the given attachments to their corresponding binary contents.
	 * This method is invoked for performance reasons in order to enable connectors
	 * to achieve better performance through grouping data transfers.
	 *
	 * @param context context for the current operation
	 * @param item item of interest
	 * @param attachments the given attachments
	 * @throws ConnectorException
	 * 
	 */
	void populateAttachments(
		UWLContext context,
		Item item,
		Attachment[] attachments) throws ConnectorException;
}
