/*
 * Singleton listener that passes pull-channel membership changes on to the ABAP back end. Each
 * callback first maps the portal user to the back-end user of the given system through
 * Konstants.getBackEndUser. It then runs the matching remote function wrapper, passing
 * "GenericAbapConnector" as the caller name.
 */
package com.sap.netweaver.bc.uwl.core.connect.abap;

import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.IPullChannelListener;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.Konstants;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.UwlAssignUserChannel;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.UwlRemoveAllUsesrFromChannel;
import com.sap.netweaver.bc.uwl.core.connect.abap.functions.UwlRemoveUserFromChannel;
import com.sap.tc.logging.Location;

import java.util.Locale;

public final class AbapPullChannelListener implements IPullChannelListener {
  protected static final Location location = Location.getLocation(AbapPullChannelListener.class.getName());
  /**
   * Created eagerly when the class loads; with the constructor private, getInstance is the only
   * way to reach it.
   */
  private static AbapPullChannelListener instance = new AbapPullChannelListener();

  public static AbapPullChannelListener getInstance() {
    return instance;
  }

  private AbapPullChannelListener() {
  }

  public void onUserAssigned(String system, String channelId, UserInfo userInfo) throws ConnectorException {
    String mappedUserId = Konstants.getBackEndUser(userInfo, system);

    // A user without a locale gets the JVM default locale, so the assignment call never receives a
    // null locale.
    Locale loc = userInfo.getLocale() == null ? Locale.getDefault() : userInfo.getLocale();
    try {
      UwlAssignUserChannel.execute(system, channelId, mappedUserId, loc, "GenericAbapConnector");
    } catch (ConnectorException ex) {
      // An assignment failure is printed here and not rethrown, so onUserAssigned returns
      // normally.
      ex.printStackTrace();
    }
  }

  public void onUserRemoved(String system, String channelId, UserInfo userInfo) throws ConnectorException {
    String mappedUserId = Konstants.getBackEndUser(userInfo, system);
    // Removal failures, unlike assignment failures, reach the caller.
    UwlRemoveUserFromChannel.execute(system, channelId, mappedUserId, "GenericAbapConnector");
  }

  public void onChannelClosed(String system, String channelId) throws ConnectorException {
    UwlRemoveAllUsesrFromChannel.execute(system, channelId, "GenericAbapConnector");
  }
}
