/*
 * Interface controller logic that gives callers the UWLPersonalize component's window, text and
 * message services. wdDoInit must run before the other methods. It looks up the main component
 * controller, caches that component's window manager and message manager, and adds one
 * InputDialogData element to this controller's context. createConfirmWindow, getTextAccessor and
 * the report methods then forward to those cached objects.
 */
package com.sap.netweaver.bc.uwl.ui.personalize;

import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPrivateUWLPersonalizeInterface;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLPersonalize;
import com.sap.netweaver.bc.uwl.ui.personalize.wdp.IPublicUWLPersonalizeInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.services.session.api.IWDWindowManager;

import java.io.Serializable;

public class UWLPersonalizeInterface implements Serializable
{
	private static final long serialVersionUID = -602492023804410385L;

	private static final String id = "$Id$";

	@SuppressWarnings("unused")
	private static final Location logger = Location.getLocation(UWLPersonalize.class);

	static
	{
		Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
	}

	private final IPrivateUWLPersonalizeInterface wdThis; // can be used to
															// access own Data
															// controller
															// (IPrivate...)

	private final IPublicUWLPersonalizeInterface.IContextNode wdContext; // can
																			// be
																			// used
																			// to
																			// access
																			// context
																			// fields
																			// (IPublic...)

	@SuppressWarnings("unused")
	private final IWDController wdControllerAPI; // can be used to access
													// WDController API (mostly
													// Internal...)

	@SuppressWarnings("unused")
	private final IWDComponent wdComponentAPI; // can be used to access
												// WDComponent API (Public...)

	private IPublicUWLPersonalize wdUWLMainController;

	/**
	 * This field, wdUWLMainController and the two managers stay null until wdDoInit runs; calling
	 * createConfirmWindow, getTextAccessor or a report method before then throws a
	 * NullPointerException.
	 */
	private IWDComponent wdUWLMainComponentAPI;

	private IWDWindowManager wdWindowManager;

	private IWDMessageManager wdMessageManager;

	public UWLPersonalizeInterface(final IPrivateUWLPersonalizeInterface wdThis)
	{

		this.wdThis = wdThis;

		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = this.wdThis.wdGetAPI();
		this.wdComponentAPI = this.wdThis.wdGetAPI().getComponent();

	}

	public void wdDoInit()
	{

		// Reference the UWLPersonalize from the api of this controller
		this.wdUWLMainController = wdThis.wdGetUWLPersonalizeController();
		this.wdUWLMainComponentAPI = wdUWLMainController.wdGetAPI();

		// Both managers come from the main component's API, not from this controller's own
		// component.
		this.wdWindowManager = wdUWLMainComponentAPI.getWindowManager();
		this.wdMessageManager = wdUWLMainComponentAPI.getMessageManager();
		
		// Creates one InputDialogData element and appends it, so the node is not empty after init.
		this.wdContext.nodeInputDialogData().addElement(wdContext.createInputDialogDataElement());

	}

	public void wdDoExit()
	{

	}

	public IWDConfirmationDialog createConfirmWindow(String prompt, IWDEventHandlerInfo actionEvent, String actionPrompt)
	{
		// The three arguments go unchanged to the window manager; the returned dialog is not
		// opened here.
		return this.wdWindowManager.createConfirmationWindow(prompt, actionEvent, actionPrompt);
	}

	public IWDTextAccessor getTextAccessor()
	{
		return this.wdUWLMainComponentAPI.getTextAccessor();
	}

	 public void reportError(String message) {
	  // Errors go through reportException with false as the second argument, while reportMessage
	  // and reportWarning use the success and warning levels.
	  this.wdMessageManager.reportException(message, false);
	 }
	 
	 public void reportMessage(String message) {
		  this.wdMessageManager.reportSuccess(message);
	 }
	 
	 public void reportWarning(String message) {
		  this.wdMessageManager.reportWarning(message);
	 }
}
