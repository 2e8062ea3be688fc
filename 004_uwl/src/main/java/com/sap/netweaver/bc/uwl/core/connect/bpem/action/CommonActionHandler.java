package com.sap.netweaver.bc.uwl.core.connect.bpem.action;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.connect.bpem.Constants;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.security.api.IUser;
import com.sap.security.api.IUserFactory;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.util.Locale;
import java.util.Map;

/**
 * Handles the common BPEM actions: mark as read, forward, claim and revoke.
 */
public class CommonActionHandler implements IActionHandler, Constants {

  /**
   * Identifier of the action handler.
   */
  public static final String ID = "BPEM_COMMON_ACTION_HANDLER";

  // logging location
  private static final Location LOGGER = Location.getLocation(CommonActionHandler.class);

  // The provider connector to which this action handler belongs.
  private IProviderConnector connector;

  // The IUWLService instance of UWL to be used.
  private IUWLService uwlService;

  /**
   * Constructor. Creates a new instance of <code>CommonActionHandler</code>.
   * 
   * @param connector - the IProviderConnector instance to which this
   *          action handler belongs
   * @param uwlService - the IUWLService instance of UWL to be used
   */
  public CommonActionHandler(IProviderConnector connector,
                             IUWLService uwlService) {
    this.connector = connector;
    this.uwlService = uwlService;
  }

  /**
   * Returns the identifier of this action handler.
   * 
   * @return the identifier, which is <code><i>BPEM_COMMON_ACTION_HANDLER</i></code>
   */
  public String getId() {
    return ID;
  }

  /**
   * Returns the target URL in case this action handler performs some redirection.
   * 
   * @param context - the UWL context
   * @param item - the item for which action <code>action</code> is to be
   *          performed upon
   * @param action - the action to be executed
   * @param properties - the action's properties as (key, value) pairs
   * @return the target URL. In the case of BPEMConnector, it is always null
   * @throws UWLException in the case of an error
   */
  public String getUrl(UWLContext context,
                       Item item,
                       Action action,
                       Map properties) throws UWLException {
    // always return null in the case of BPEMConnector
    return null;
  }

  /**
   * Returns whether this action handler performs some launch in case the action is
   * selected by the user.
   * 
   * @return true in the case the default behavior (launch action) is performed,
   *         otherwise false
   */
  public boolean isLauncher() {
    // always return false in the case of BPEMConnector
    return false;
  }

  /**
   * Returns whether the action handler requires to check whether the item exists in
   * its provider.
   * 
   * @return true in the case there is need for item validity check; otherwise false
   */
  public boolean needsItemValidation() {
    return false;
  }

  /**
   * Performs the action <code>action</code> on <code>item</code>.
   * 
   * @param uwlCtx - the UWL context
   * @param item - the item for which action <code>action</code> is to be
   *          performed upon
   * @param action - the action to be executed
   * @param properties - the action's properties as (key, value) pairs
   * @return if action execution was successful or not, and messages related to the
   *         performed action
   * @throws ConnectorException in the case of an error
   */
  public ProviderStatus performAction(UWLContext uwlCtx,
                                      Item item,
                                      Action action,
                                      Map properties) throws ConnectorException {
    // The item's external id and the properties map are only logged here; the action itself is
    // selected by its name alone.
    LOGGER.debugT("Executing action " + action.getName() + " with properties " + properties + " on item "
      + item.getExternalId());
    // Action names are matched exactly and are case-sensitive; any name not listed below ends in
    // "UnknownActionError" with success false.
    String actionName = action.getName();
    IUser thisUser = uwlCtx.getUser();
    // Falls back to the JVM default locale when the user has none, so the message bundle lookup at
    // the end always gets a locale.
    Locale locale = thisUser.getLocale();
    if (locale == null) {
      locale = Locale.getDefault();
    }
    // Every branch sets message to a bundle key (or exception text), and success stays false
    // unless the branch completes.
    boolean success = false;
    String message = null;

    if ("markAsRead".equals(actionName)) {
      item.setRead(true);
      success = true;
      message = "ActionSuccessful";
    }
    else if ("forward".equals(actionName)) {
      // The target is read as a single user unique id under "userIdList"; a missing key means no
      // recipient and the action fails without touching UME.
      String user = (String) properties.get("userIdList");
      if (user == null) {
        message = "AlertRecipientUnknownForward";
      }
      else {
        // Forwarding to oneself is rejected before the user lookup.
        if (user.equals(thisUser.getUniqueID())) {
          message = "SelfForwardingError";
        }
        else {
          try {
            // Success here means only that the target user can be resolved; the item object itself
            // is not changed in this branch.
            IUserFactory uf = UMFactory.getUserFactory();
            // verifies that the target user exists
            uf.getUser(user);
            success = true;
            message = "ItemForwardedSuccessfully";
          }
          catch (UMException ce) {
            // UMException is caught before the generic Exception, so an unknown user gets its own
            // message key.
            message = "IncompatiablePortalUser";
            LOGGER.infoT("Error forwarding task, user does not exist -> " + user, ce.getMessage());
          }
          catch (Exception e) {
            message = "ItemNotForwarded";
            LOGGER.infoT("Error forwarding task", e.getMessage());
          }
        }
      }
    }
    else if ("claim".equals(actionName)) {
      try {
        // The claiming user becomes the processor, and IS_ASSIGNED is set to match; both must
        // change together to stay consistent.
        item.setProcessor(uwlCtx.getUser().getUniqueID());
        item.addAttribute(Attribute.createAttribute("IS_ASSIGNED", Boolean.TRUE));
        message = "ActionSuccessful";
        success = true;
      }
      catch (Exception e) {
        // On failure the exception's own text becomes the message, and it is also used as the
        // bundle key below.
        message = e.getLocalizedMessage();
        LOGGER.warningT("Error claiming task", e.getMessage());
      }
    }
    else if ("revoke".equals(actionName)) {
      try {
        // Revoke clears the processor and sets IS_ASSIGNED to false, the reverse of claim.
        item.setProcessor(null);
        item.addAttribute(Attribute.createAttribute("IS_ASSIGNED", Boolean.FALSE));
        message = "ActionSuccessful";
        success = true;
      }
      catch (Exception e) {
        message = e.getLocalizedMessage();
        LOGGER.warningT("Error revoking task", e.getMessage());
      }
    }
    else {
      message = "UnknownActionError";
    }
    // The item is refreshed and pushed only after a successful action; a failed action leaves the
    // UWL copy untouched.
    if (success) {
      try {
        // item's update in UWL after action has been sucessfully
        // executed
        Item updatedItem = uwlService.getItemManager(uwlCtx).refreshAndGetItemByUwlId(uwlCtx, item.getInternalId());

        // A forwarded item is deleted from the push channel, since it now belongs to another user;
        // every other action only updates it.
        if ("forward".equals(actionName)) {
          uwlService.getPushChannel().deleteItem(connector, uwlCtx, updatedItem);
        }
        else {
          uwlService.getPushChannel().updateItem(connector, uwlCtx, item);
        }
      }
      catch (UWLException uwle) {
        // A push failure is only logged, so the action is still reported as successful.
        LOGGER.infoT("Error updating item " + item.getExternalId() + " through push channel", uwle.getMessage());
      }
    }
    // generate localized message to be shown to user as feedback for the
    // executed UWL action
    String displayMessage = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.uwl_configuration", locale, message);
    // The raw key is kept next to the localized text, and "BPEMUWLConnector" matches the id
    // returned by the substitution manager.
    ProviderStatus status = new ProviderStatus(success, message, displayMessage, item.getSystemId(), "BPEMUWLConnector");
    LOGGER.debugT("Action executed -> " + success + ", " + message);

    return status;
  }
}
