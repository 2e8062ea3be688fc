/*
 * Shows a table of connection states read from the client scope. wdDoInit puts one element into
 * the RowData node. Each wdDoModifyView call then clears the ConnectionStatus node, refills it
 * with one element per map found in the scope entry UWLConnectionStatusData, and sets the size on
 * the RowData element from the resulting count. The remaining hooks and the refresh action handler
 * have empty bodies, so the list is rebuilt only in wdDoModifyView.
 */
package com.sap.netweaver.bc.uwl.ui.connectionstatus;

import com.sap.netweaver.bc.uwl.ui.connectionstatus.wdp.IPrivateUWLConnectionStatusView;
import com.sap.netweaver.bc.uwl.ui.utils.IScope;
import com.sap.netweaver.bc.uwl.ui.utils.SessionTimeoutListener;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class UWLConnectionStatusView implements Serializable {

  private static final long serialVersionUID = -2004191151724825561L;

  private static final Location logger = Location.getLocation(UWLConnectionStatus.class);

  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }

  private final IPrivateUWLConnectionStatusView wdThis;

  private final IPrivateUWLConnectionStatusView.IContextNode wdContext;

  private final IWDViewController wdControllerAPI;

  private final IWDComponent wdComponentAPI;

  public UWLConnectionStatusView(IPrivateUWLConnectionStatusView wdThis) {
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
    // Adds the single RowData element that wdDoModifyView later sizes through
    // currentRowDataElement(). Without it there would be no element to set the size on.
    wdContext.nodeRowData().addElement(wdContext.createRowDataElement());
  }

  public void wdDoExit() {
  }

  public static void wdDoModifyView(IPrivateUWLConnectionStatusView wdThis,
                                    IPrivateUWLConnectionStatusView.IContextNode wdContext,
                                    IWDView view,
                                    boolean firstTime) {
    IScope data = SessionTimeoutListener.getClientScope();

    // The node is emptied before the scope is read, so old rows are dropped even when there is no
    // client scope. In that case the row size keeps its previous value.
    wdContext.nodeConnectionStatus().invalidate();

    if (data != null) {

      // The entry must be a Set of Maps whose values are Strings, and rows are added in the set's
      // iteration order.
      Set result = (Set) data.get("UWLConnectionStatusData");
      if (result != null) {
        Iterator it = result.iterator();
        while (it.hasNext()) {

          IPrivateUWLConnectionStatusView.IConnectionStatusElement ce =
              wdContext.createConnectionStatusElement();

          Map system = (Map) it.next();

          // A key missing from the map leaves that attribute null, because Map.get returns null
          // for absent keys.
          ce.setAccessDate((String) system.get("UWLConnectionAccessDateKey"));
          ce.setMessage((String) system.get("UWLConnectionMessageKey"));
          ce.setStatus((String) system.get("UWLConnectionStatusKey"));
          ce.setSystemId((String) system.get("UWLConnectionSystemKey"));
          ce.setConnectorType((String) system.get("UWLConnectorTypeKey"));

          wdContext.nodeConnectionStatus().addElement(ce);

        }

      }

      // row count follows the number of connections, at least one
      if (wdContext.nodeConnectionStatus() != null && wdContext.nodeConnectionStatus().size() > 0) {
        // For example, three maps give three elements and a size of 3, while an empty or absent
        // set gives a size of 1.
        wdContext.currentRowDataElement().setSize(wdContext.nodeConnectionStatus().size());
      } else {
        wdContext.currentRowDataElement().setSize(1);
      }

    }
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
                                    IWDContextMenuEvent event) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  public void onActionRefresh(IWDCustomEvent wdEvent) {
  }

}
