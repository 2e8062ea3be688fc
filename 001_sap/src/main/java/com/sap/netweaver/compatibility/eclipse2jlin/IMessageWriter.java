package com.sap.netweaver.compatibility.eclipse2jlin;

import java.util.Properties;

/**
 * Output of the Eclipse message converter: a header, one entry per converted message, a footer.
 */
public interface IMessageWriter {

	public void writeHeader();

	public void writeFooter();

	/**
	 * Writes one converted Eclipse message.
	 */
	public void writeData(MessageFlags.Data data);

	/**
	 * Writes a message that does not come from an Eclipse report.
	 */
	public void writeData(String className, String message, String messageKey, int prio, String csn, Properties values);

	/**
	 * Number of messages handed to writeData so far.
	 */
	public int getMessageCount();

	/**
	 * Counts the messages and hands them on to the format specific writeData1 of the subclass.
	 */
	public abstract static class DefaultImpl implements IMessageWriter {

		/**
		 * Suppressed messages are counted too, since the handler hands them to writeData as well.
		 */
		private int messageCount = 0;

		/**
		 * Final so every message is counted exactly once. Subclasses do their writing in
		 * writeData1.
		 */
		public final void writeData(MessageFlags.Data data) {
			messageCount++;
			writeData1(data);
		}

		public final void writeData(String className, String message, String messageKey, int prio, String csn, Properties values) {
			messageCount++;
			writeData1(className, message, messageKey, prio, csn, values);
		}

		public int getMessageCount() {
			return messageCount;
		}

		public abstract void writeData1(MessageFlags.Data data);

		public abstract void writeData1(String className, String message, String messageKey, int prio, String csn, Properties values);
	}
}
