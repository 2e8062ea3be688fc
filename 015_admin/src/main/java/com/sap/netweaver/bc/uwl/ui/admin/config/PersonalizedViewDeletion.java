/*
 * Deletes personalized views listed in the views node, either the selected rows or all of them.
 * Both delete actions collect the view names into a list and pass it to deleteViews. deleteViews
 * calls ServiceHelper.deletePersonalizations, reports the count or an error, and invalidates the
 * node. The actions then fire the upload plug, which cancel also fires without deleting anything.
 * wdDoModifyView copies the node size into numOfViews on each render.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivatePersonalizedViewDeletion;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalizedViewDeletion implements Serializable {

  private static final long serialVersionUID = 7648283068625855574L;
  private static final Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  private final IPrivatePersonalizedViewDeletion wdThis;
  private final IPrivatePersonalizedViewDeletion.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  public PersonalizedViewDeletion(IPrivatePersonalizedViewDeletion wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public static void wdDoModifyView(IPrivatePersonalizedViewDeletion wdThis,
    IPrivatePersonalizedViewDeletion.IContextNode wdContext, IWDView view,
    boolean firstTime) {
    // Recomputed on every render, so numOfViews follows the node after it is invalidated.
    wdContext.currentContextElement().setNumOfViews(wdContext.nodeViews().size());
  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
    IWDContextMenuEvent event) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  /**
   * Collects only the rows that isSelected reports. With none selected, deleteViews still runs
   * with an empty array.
   */
  public void onActiondeleteSelected(IWDCustomEvent wdEvent) {
    IPrivatePersonalizedViewDeletion.IViewsNode views = wdContext.nodeViews();
    int size = views.size();

    List vsToDelete = new ArrayList();
    for (int i = 0; i < size; i++) {
      if (views.isSelected(i)) {
        IPrivatePersonalizedViewDeletion.IViewsElement e = (IPrivatePersonalizedViewDeletion.IViewsElement)
          views.getElementAt(i);

        vsToDelete.add(e.getViewName());
      }
    }
    this.deleteViews(vsToDelete);
    // Navigation follows deleteViews whatever its outcome.
    wdThis.wdFirePlugToUpload();
  }

  /**
   * Collects every row of the node regardless of selection.
   */
  public void onActiondeleteAll(IWDCustomEvent wdEvent) {
    IPrivatePersonalizedViewDeletion.IViewsNode views = wdContext.nodeViews();
    int size = views.size();

    List vsToDelete = new ArrayList();
    for (int i = 0; i < size; i++) {
      IPrivatePersonalizedViewDeletion.IViewsElement e = (IPrivatePersonalizedViewDeletion.IViewsElement)
        views.getElementAt(i);
      vsToDelete.add(e.getViewName());
    }
    this.deleteViews(vsToDelete);
    wdThis.wdFirePlugToUpload();
  }

  public void onPlugtoViewDeletion(IWDCustomEvent wdEvent) {
  }

  public void onActiononCancel(IWDCustomEvent wdEvent) {
    wdThis.wdFirePlugToUpload();
  }

  /**
   * Helper used by deleteViews for the deletion and for error text.
   */
  private ServiceHelper sh = new ServiceHelper();

  static {
    // Runs once at class load and writes this id string at info level.
    String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Copies the names into a String array for deletePersonalizations. The message shows the count
   * the service returns, so n = 2 gives " Succesfully deleted (2) Personalizations". Any exception
   * is turned into text by interpretUwlException and reported.
   */
  private void deleteViews(List list) {
    String v[] = new String[list.size()];
    list.toArray(v);

    String message = "Successfully deleted Personalizations :";
    try {
      int n = sh.deletePersonalizations(v);
      message =  " Succesfully deleted (" + n + ") Personalizations";
      wdComponentAPI.getMessageManager().reportSuccess(message);
    } catch (Exception ex) {
      message = sh.interpretUwlException(ex);
      wdComponentAPI.getMessageManager().reportException(message, false);
    }
    // The node is invalidated on both success and failure, so it is cleared before the caller
    // navigates away.
    wdContext.nodeViews().invalidate();
  }
}
