/*
 * Fires a Web Dynpro portal event from a UWL action, using the Namespace, Event and optional
 * EventParameter values in the URL parameters. performAction checks that the two required keys are
 * present, trims all values and passes them to WDPortalEventing.fire. A missing required key
 * raises a ConnectorException before anything is fired. performAction returns null rather than a
 * ProviderStatus, and getUrl always throws.
 */
package com.sap.netweaver.bc.uwl.ui.action;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.tc.webdynpro.clientserver.event.api.WDPortalEventing;

import java.util.Map;

public class PortalEventLauncher implements IActionHandler {

  public String getId() {
    return "PortalEventLauncher";
  }

  private static com.sap.tc.logging.Location location =
      com.sap.tc.logging.Location.getLocation((PortalEventLauncher.class).getName());

  public ProviderStatus performAction(UWLContext context, Item item, Action action, Map urlParams)
      throws ConnectorException {

    // Namespace and Event are both required, and each missing key stops the action; the message
    // names the missing key and this handler.
    String namespace = (String) urlParams.get("Namespace");
    if (namespace == null) {
      String msg =
          ErrorMessages.staticGetMessageArgs(
              50,
              new String[] {"Namespace", "PortalEventLauncher"});
      throw new ConnectorException(4, msg);
    }
    namespace = namespace.trim();

    String eventName = (String) urlParams.get("Event");
    if (eventName == null) {
      String msg =
          ErrorMessages.staticGetMessageArgs(
              50,
              new String[] {"Event", "PortalEventLauncher"});
      throw new ConnectorException(4, msg);
    }
    eventName = eventName.trim();

    // EventParameter is optional, so a missing value reaches fire as null.
    String param = (String) urlParams.get("EventParameter");
    if (param != null) {
      param = param.trim();
    }

    if (location.beDebug()) {
      location.debugT(
          "Firing portal event : "
              + eventName
              + "; for namespace"
              + namespace
              + "; with parameter "
              + param);
    }
    WDPortalEventing.fire(namespace, eventName, param);

    // No status object is built; callers receive null once the event has been fired.
    return null;
  }

  public boolean isLauncher() {
    return false;
  }

  public boolean needsItemValidation() {
    return false;
  }

  public String getUrl(UWLContext context, Item item, Action action, Map urlParams)
      throws UWLException {
    throw new ConnectorException(13, " getUrl()");
  }
}
