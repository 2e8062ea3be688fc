// Stand-in for the UI component framework's message manager: the messages reported while a
// request runs are kept (with their severity) until the client has shown them.
package com.sap.tc.webdynpro.standin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDMessage;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;

public class WDMessages implements IWDMessageManager {

	/** a message: severity ("SUCCESS", "WARNING", "ERROR"), text, pool entry (or null) */
	public static class Message {
		public final String severity;
		public final String text;
		final IWDMessage source;

		Message(String severity, String text, IWDMessage source) {
			this.severity = severity;
			this.text = text;
			this.source = source;
		}

		public String toString() {
			return severity + ": " + text;
		}
	}

	/** Thrown by raise...: ends the request's event handling; the message is kept. */
	public static class Raised extends RuntimeException {
		Raised(String text) {
			super(text);
		}
	}

	final List<Message> messages = new ArrayList<Message>();

	static String format(String pattern, Object[] arguments) {
		if (arguments == null || arguments.length == 0 || pattern == null)
			return pattern;
		return MessageFormat.format(pattern.replace("'", "''"), arguments);
	}

	private void add(String severity, String text, IWDMessage source) {
		messages.add(new Message(severity, text, source));
	}

	public List<Message> take() {
		List<Message> l = new ArrayList<Message>(messages);
		messages.clear();
		return l;
	}

	public void reportSuccess(String message) {
		add("SUCCESS", message, null);
	}

	public void reportWarning(String message) {
		add("WARNING", message, null);
	}

	public void reportException(String message) {
		add("ERROR", message, null);
	}

	/**
	 * The cancelNavigation flag is ignored in this stub, so navigation still takes place; in the
	 * framework, true also cancels the navigation pending for the request.
	 */
	public void reportException(String message, boolean cancelNavigation) {
		add("ERROR", message, null);
	}

	public void reportMessage(IWDMessage message, Object[] arguments) {
		add(message.getType().toString(), format(message.getMessageText(), arguments), message);
	}

	public void reportMessage(IWDMessage message, Object[] arguments, boolean cancelNavigation) {
		reportMessage(message, arguments);
	}

	public void reportContextAttributeMessage(IWDAttributePointer attribute, IWDMessage message, Object[] arguments) {
		add(message.getType().toString(), attribute.getAttributeInfo().getName() + ": "
				+ format(message.getMessageText(), arguments), message);
	}

	public void reportContextAttributeMessage(IWDNodeElement element, IWDAttributeInfo attribute, IWDMessage message,
			Object[] arguments, boolean cancelNavigation) {
		add(message.getType().toString(), attribute.getName() + ": " + format(message.getMessageText(), arguments),
				message);
	}

	public void reportInvalidContextAttributeException(IWDNodeElement element, IWDAttributeInfo attribute,
			String message, boolean cancelNavigation) {
		add("ERROR", attribute.getName() + ": " + message, null);
	}

	public void reportInvalidContextAttributeException(IWDAttributePointer attribute, String message) {
		add("ERROR", attribute.getAttributeInfo().getName() + ": " + message, null);
	}

	public void raiseException(String message, boolean cancelNavigation) {
		add("ERROR", message, null);
		throw new Raised(message);
	}

	public void raiseMessage(IWDMessage message, Object[] arguments, boolean cancelNavigation) {
		reportMessage(message, arguments);
		throw new Raised(format(message.getMessageText(), arguments));
	}

	/** Ends the request's event handling if an error was reported. */
	public void raisePendingException() {
		if (hasExceptions())
			throw new Raised("pending errors");
	}

	public boolean hasExceptions() {
		for (Message m : messages)
			if (m.severity.equals("ERROR"))
				return true;
		return false;
	}

	/**
	 * Empty in this stub, so a later navigation still happens; the framework's cancelNavigation
	 * stops the navigation pending for the current request.
	 */
	public void cancelNavigation() {
	}

	public boolean contains(IWDMessage message) {
		for (Message m : messages)
			if (m.source == message)
				return true;
		return false;
	}

	public void removeMessage(IWDMessage message) {
		for (int i = messages.size() - 1; i >= 0; i--)
			if (messages.get(i).source == message)
				messages.remove(i);
	}
}
