// Stand-in for the UI component framework: collects the messages a request reports.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDMessageManager {
	void reportSuccess(String message);

	void reportWarning(String message);

	void reportException(String message);

	void reportException(String message, boolean cancelNavigation);

	void reportMessage(IWDMessage message, Object[] arguments);

	void reportMessage(IWDMessage message, Object[] arguments, boolean cancelNavigation);

	void reportContextAttributeMessage(IWDAttributePointer attribute, IWDMessage message, Object[] arguments);

	void reportContextAttributeMessage(IWDNodeElement element, IWDAttributeInfo attribute, IWDMessage message,
			Object[] arguments, boolean cancelNavigation);

	void reportInvalidContextAttributeException(IWDNodeElement element, IWDAttributeInfo attribute, String message,
			boolean cancelNavigation);

	void reportInvalidContextAttributeException(IWDAttributePointer attribute, String message);

	void cancelNavigation();

	boolean contains(IWDMessage message);

	void removeMessage(IWDMessage message);

	void raiseException(String message, boolean cancelNavigation);

	void raisePendingException();

	void raiseMessage(IWDMessage message, Object[] arguments, boolean cancelNavigation);

	boolean hasExceptions();
}
