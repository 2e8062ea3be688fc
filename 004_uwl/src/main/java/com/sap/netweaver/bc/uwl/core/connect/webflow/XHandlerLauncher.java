/*
 * Builds the URL that launches a workflow work item in an external handler. The handler comes from
 * either the xhandler_url or the webservice_url action property. The item's id, system, task, the
 * backend user and the UI language are URL-encoded and appended as query parameters. Unless the
 * action opens a new window without a portal frame, the finished URL is encoded again and passed
 * as forcedURL to the portal's URL launcher iView. The handler only produces URLs and performs no
 * action itself.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IActionHandler;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.R3SystemInfo;
import com.sap.tc.logging.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;

/**
 * Launcher action handler that builds an xhandler or webservice URL for a work item.
 */
public class XHandlerLauncher implements IActionHandler {

  // the URL of the URL launcher iView
  public static final String URL_LAUNCHER_IVIEW = "ROLES://portal_content/com.sap.pct/every_user/general/iViews/com.sap.netweaver.bc.uwl.iviews/com.sap.netweaver.bc.uwl.uwlURLLaunch";

  // the parameter name in the URL
  public static final String URL_PARAMETER = "forcedURL";

  /** Parameter name for additional xhandler url */
  public static final String XHANDLER_URL = "xhandler_url";

  /** Parameter name for additional webservice url */
  public static final String WEBSERVICE_URL = "webservice_url";

  private static Location location = Location.getLocation(XHandlerLauncher.class.getName());

  /**
   * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#getId()
   */
  public String getId() {
    return "XhandlerLauncher";
  }

  /**
   * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#isLauncher()
   */
  public boolean isLauncher() {
    return true;
  }

  /**
   * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#getUrl(com.sap.netweaver.bc.uwl.UWLContext,
   *      com.sap.netweaver.bc.uwl.Item,
   *      com.sap.netweaver.bc.uwl.config.Action, java.util.Map)
   */
  public String getUrl(UWLContext context, Item item, Action action, Map properties) throws UWLException {
    String thisMethod = "getUrl()";

    // Values are trimmed so that a property made only of whitespace counts as empty and falls
    // through to the next option.
    String xhandler = (String) properties.get(XHANDLER_URL);
    if (xhandler != null) {
      xhandler = xhandler.trim();
    }

    String webservice = (String) properties.get(WEBSERVICE_URL);
    if (webservice != null) {
      webservice = webservice.trim();
    }

    // get some backend information
    String system = item.getSystemId();
    String workitmeID = item.getExternalId();
    String taskID = item.getExternalType();
    // The portal user is converted to a valid user name for the item's backend system.
    String user = R3Mapping.getInstance().convertToValidR3User(context.getUser(), system);

    // URLEncoding
    try {
      // Each value is encoded so that characters such as '&' or spaces cannot break the query
      // string. If an encoding call throws, that value and the ones after it stay unencoded.
      workitmeID = URLEncoder.encode(workitmeID, "UTF-8");
      system = URLEncoder.encode(system, "UTF-8");
      taskID = URLEncoder.encode(taskID, "UTF-8");
      user = URLEncoder.encode(user, "UTF-8");
    }
    catch (UnsupportedEncodingException e1) {
      location.catching(e1);
    }

    // When both properties are set, the xhandler URL wins and webservice_url is ignored.
    if ((xhandler != null) && (!xhandler.equals(""))) {
      // assemble the URL
      String url = xhandler + "?wi_id=" + workitmeID + "&logsys=" + system + "&destination=" + system + "&task="
          + taskID + "&uname=" + user + "&langu=" + context.getLocale().getLanguage().toUpperCase(Locale.ENGLISH);

      // The raw URL is returned only for a plain new window. In every other case it is wrapped for
      // the launcher iView.
      if (action.openInNewWindow() && !action.isOpenInNewWindowWithPortalFrame()) {
        return url;
      }
      else {
        // encoding for portal
        String encodedUrl = null;
        try {
          // The whole URL becomes a single parameter value, so its '?' and '&' are encoded too, as
          // %3F and %26, so that they do not mix with the iView's own query.
          encodedUrl = URLEncoder.encode(url, "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
          // should never happen UTF-8 must be supported
          encodedUrl = url;
        }

        // build URL for launch iView
        return URL_LAUNCHER_IVIEW + "?" + URL_PARAMETER + "=" + encodedUrl;
      }
    }
    else if (webservice != null && !webservice.equals("")) {
      // The webservice variant needs the backend's logical system id, because it is sent as
      // _saplogsys.
      String backendSystLogicalId = R3SystemInfo.getSystLogicalId(system, context);
      if (backendSystLogicalId != null && !backendSystLogicalId.equals("")) {
        // assemble the URL
        String url = webservice + "?_sapwiid=" + workitmeID + "&_saplogsys=" + backendSystLogicalId + "&_saptask="
            + taskID + "&_sapuname=" + user + "&_saplangu="
            + context.getLocale().getLanguage().toUpperCase(Locale.ENGLISH);

        // Same choice as for the xhandler URL between returning it directly and wrapping it for
        // the iView.
        if (action.openInNewWindow() && !action.isOpenInNewWindowWithPortalFrame()) {
          return url;
        }
        else {
          // encoding for portal
          String encodedUrl = null;
          try {
            encodedUrl = URLEncoder.encode(url, "UTF-8");
          }
          catch (UnsupportedEncodingException ex) {
            // should never happen UTF-8 must be supported
            encodedUrl = url;
          }

          // build URL for launch iView
          return URL_LAUNCHER_IVIEW + "?" + URL_PARAMETER + "=" + encodedUrl;
        }
      }
      else {
        // no logical system id for the backend
        Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod,
            "No logical system id available for backend system <" + system + ">");
        // No URL can be built without a logical system id, so the launch fails with an exception.
        throw new UWLException(4, 8);
      }
    }
    else {
      // Neither property holds a usable URL, so a warning is logged and an exception is thrown.
      String errMsg = ErrorMessages.staticGetMessage(20, null);
      Logger.CONNECTOR_WEBFLOW.warningT(location, thisMethod, errMsg);
      throw new UWLException(4, 20);
    }
  }

  /**
   * @see com.sap.netweaver.bc.uwl.connect.IActionHandler#performAction(com.sap.netweaver.bc.uwl.UWLContext,
   *      com.sap.netweaver.bc.uwl.Item,
   *      com.sap.netweaver.bc.uwl.config.Action, java.util.Map)
   */
  public ProviderStatus performAction(UWLContext context, Item item, Action action, Map properties)
      throws ConnectorException {
    // As a launcher, this handler only supplies URLs, so any direct action request is rejected.
    throw new ConnectorException(13, " performAction() ");
  }

  public boolean needsItemValidation() {
  	return false;
  }

}
