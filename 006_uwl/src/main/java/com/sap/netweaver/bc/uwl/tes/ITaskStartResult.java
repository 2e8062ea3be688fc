/*
 * Extends IRefBOInfo with typed messages and a string parameter map, and names the ptnSessionId
 * key.
 */
package com.sap.netweaver.bc.uwl.tes;

import java.util.Map;

public interface ITaskStartResult extends IRefBOInfo {
	final class TEMessage {
		public final String message;
		public final MessageType messageType;

		public TEMessage(String message, MessageType messageType) {
			this.message = message;
			this.messageType = messageType;
		}

		/**
		 * A null type prints Untyped: first; otherwise the type name is joined directly, e.g.
		 * ERRORdisk full.
		 */
		public String toString() {
			return new StringBuilder((messageType != null ? messageType.name() : "Untyped: ")).append(message)
					.toString();
		}
	}

	enum MessageType {
		WARNING, ERROR
	}

	String PARAMETER_SESSION_ID = "ptnSessionId";

	TEMessage[] getMessages();

	Map<String, String> getParameters();
}
