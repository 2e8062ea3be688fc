package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;

/**
 * Lets code outside the component reach its controller, build confirmation dialogs, read texts and
 * report messages.
 */
public interface IExternalUWLPersonalizeInterface {
  /**
   * 
   * @return    the controller
   */
  public abstract IWDController wdGetAPI();

  /**
   * Creates a confirmation dialog showing the given text, calling the given handler on confirmation.
   */
  public abstract IWDConfirmationDialog createConfirmWindow(String confirmationText, IWDEventHandlerInfo confirmHandler, String viewName);

  /**
   * 
   * @return    the text accessor
   */
  public abstract IWDTextAccessor getTextAccessor();

  /**
   * 
   * @param     message
   *            the error message to report
   */
  public abstract void reportError(String message);

  /**
   * 
   * @param     message
   *            the message to report
   */
  public abstract void reportMessage(String message);

  /**
   * 
   * @param     message
   *            the warning message to report
   */
  public abstract void reportWarning(String message);
}
