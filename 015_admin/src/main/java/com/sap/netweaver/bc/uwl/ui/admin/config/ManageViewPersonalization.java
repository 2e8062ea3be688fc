/*
 * Lets an administrator list and delete the personalized views stored for a user. loadViewTable
 * resolves the logon ID in userName, fetches that user's personalized view ids, filters them by id
 * and by short text, and refills the viewList node. wdDoModifyView then enables the reset button
 * only while that node holds rows. onActiononSubmit deletes either one view of one user or,
 * through ServiceHelper.deletePersonalizations, a wider set, then reports the outcome. It also
 * clears the filter and view fields and reloads the table when a user was resolved. Row selection
 * copies the chosen id into viewName, which submit then acts on.
 */
package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IMessageUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateManageViewPersonalization;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.Locale;

public class ManageViewPersonalization implements Serializable {


  private static final long serialVersionUID = 8232994566251119182L;
  /**
   * Shares the logging location named after UWLConfigurationAdmin.
   */
  private static final Location logger = Location.getLocation(UWLConfigurationAdmin.class);
  private final IPrivateManageViewPersonalization wdThis;
  private final IPrivateManageViewPersonalization.IContextNode wdContext;
  private final IWDViewController wdControllerAPI;
  private final IWDComponent wdComponentAPI;


  public ManageViewPersonalization(IPrivateManageViewPersonalization wdThis) {
    this.wdThis = wdThis;
    wdContext = wdThis.wdGetContext();
    wdControllerAPI = wdThis.wdGetAPI();
    wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }

  public void wdDoInit() {
  }

  public void wdDoExit() {
  }

  public static void wdDoModifyView(IPrivateManageViewPersonalization wdThis,
    IPrivateManageViewPersonalization.IContextNode wdContext, IWDView view,
    boolean firstTime) {
    // Checked on every render, so the button tracks the list after each reload.
    if (wdContext.nodeViewList().size() > 0) {
      wdContext.currentContextElement().setResetButtonEnabled(true);
    } else {
      wdContext.currentContextElement().setResetButtonEnabled(false);
    }

  }

  public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
    IWDContextMenuEvent event) {
  }

  public void wdDoBeforeAction(IWDBeforeAction validation) {
  }

  /**
   * Handling of the user field: null or blank leaves iuser null, and "*" also sets it to null on
   * purpose. Any other value is looked up by logon ID. A failed lookup fills message, which blocks
   * every deletion step below.
   */
  public void onActiononSubmit(IWDCustomEvent wdEvent) {

    IPrivateManageViewPersonalization.IContextElement e =
        wdContext.currentContextElement();


    String user = e.getUserName();
    String viewName = e.getViewName();
    // Stays empty unless the user lookup fails; only an empty message lets deletion proceed.
    String message = "";
    IUser iuser = null;

    // user
    if (user != null) {
      user = user.trim();
      if (user.length() > 0) {
        if ("*".equals(user)) {
          iuser = null;
        } else {
          try {
            iuser = UMFactory.getUserFactory().getUserByLogonID(user);
          } catch (UMException ex) {
            logger.catching(ex);
            String text =
              wdComponentAPI.getTextAccessor().
              getText(IMessageUWLConfigurationAdmin.NO_USER);
            message = text + " " + user;
            wdComponentAPI.getMessageManager().reportException(message, false);
          }
        }
      }
    }

    // Check view name.
    if (viewName != null) {
      // A blank view name is turned into null so the fallback below can choose one.
      viewName = viewName.trim();
      if (viewName.length() == 0) {
        viewName = null;
      }
    }

    // If no view name --> get the first personalized view
    if (viewName == null) {
      // With a resolved user this takes the first id from getPersonalizedViewIds, so an empty view
      // field deletes just one view when the user has any. With no user it stays null.
      viewName = this.getViewName(iuser);
    }

    // OK
    if (message.length() == 0) {

      // Settings for one view.
      if (iuser != null && viewName != null && viewName.length() > 0) {
        // Set the needed values in the UWLContext.
        UWLContext dummy = new UWLContext();
        // A fresh UWLContext carries the target user plus the session of ServiceHelper's own
        // context, so deleteView runs against that user's data.
        dummy.setUser(iuser);
        dummy.setSession(serviceHelper.getUWLContext().getSession());

        try {
          UWLView view =
            serviceHelper.getConfigAdmin().getPersonalizedView(iuser.
            getUniqueID(), viewName);
          // The count argument is fixed at "1" because this branch deletes at most one view.
          Object args[] = new String[1];
          args[0] = new Integer(1).toString();
          // Only a view that was found is deleted, and message is set only in that case.
          if (view != null) {
            serviceHelper.getViewManager().deleteView(view, dummy);
            message =
              wdComponentAPI.getTextAccessor().
              getText(IMessageUWLConfigurationAdmin.SUCCESSFUL_DELETION, args);
          }
          wdComponentAPI.getMessageManager().reportSuccess(message);
        } catch (UWLException ex) {
          // A UWLException from the lookup or the deletion is shown as the "no personalized view"
          // text and reported as success, not as an exception.
          message =
            wdComponentAPI.getTextAccessor().
            getText(IMessageUWLConfigurationAdmin.NO_PERSONALIZED_VIEW);
          wdComponentAPI.getMessageManager().reportSuccess(message);
        }
      } else {

        // Reached when iuser is null, for a blank or "*" user, or when the user has no view name.
        // In the second case, a resolved user whose fallback found no view, "*" is passed as the
        // view name.
        if (iuser != null && ((viewName == null) || (viewName.length() == 0))) {
          viewName = "*";
        }

        try {
          // n is the number deleted. For example, n = 3 yields SUCCESSFUL_DELETION with argument
          // "3", and n = 0 yields NO_PERSONALIZED_VIEW.
          int n = serviceHelper.deletePersonalizations(iuser, viewName);
          if (n > 0) {
            Object args[] = new String[1];
            args[0] = new Integer(n).toString();
            message =
              wdComponentAPI.getTextAccessor().
              getText(IMessageUWLConfigurationAdmin.SUCCESSFUL_DELETION, args);
          } else {
            message =
              wdComponentAPI.getTextAccessor().
              getText(IMessageUWLConfigurationAdmin.NO_PERSONALIZED_VIEW);
          }
          wdComponentAPI.getMessageManager().reportSuccess(message);
        } catch (Exception ex) {
          message = serviceHelper.interpretUwlException(ex);
          wdComponentAPI.getMessageManager().reportException(message, false);
        }
      }
    }

    // Clean page
    e.setFilterViewId(null);
    // The filter and view fields are cleared whatever happened above, including after a failed
    // user lookup.
    e.setFilterViewName(null);
    e.setViewName(null);

    // Update table
    if (iuser != null)
      loadViewTable();
  }

  /**
   * Reloads the table from the service using the current filter fields.
   */
  public void onActionFilter(IWDCustomEvent wdEvent) {
    loadViewTable();
  }

  /**
   * Clears both filters and the view name before reloading, so the table shows every view of the
   * user.
   */
  public void onActionSelect(IWDCustomEvent wdEvent) {
    // Clean page
    IPrivateManageViewPersonalization.IContextElement e =
        wdContext.currentContextElement();

    e.setFilterViewId(null);
    e.setFilterViewName(null);
    e.setViewName(null);

    loadViewTable();
  }

  /**
   * Copies the id of the lead row into viewName, so the next submit targets exactly that view.
   */
  public void onActionRowSelection(IWDCustomEvent wdEvent) {
    wdContext.currentContextElement().setViewName(wdContext.
      currentViewListElement().getViewName());

  }

  /**
   * Returns true only for a non-blank filter and a non-null value whose lowercased text does not
   * contain the lowercased filter. For example, filter "inb" keeps "MyInbox" and skips "Tasks".
   * The blank test trims the filter but the contains test does not, so a leading space in the
   * filter must also match.
   */
  private boolean skipOnFilter(String includeFilter, String value) {
    boolean skip = false;
    if ((includeFilter != null) && (includeFilter.trim().length() > 0) &&
        (value != null)) {

      String testFilter = includeFilter.toLowerCase(Locale.ENGLISH);
      String testValue = value.toLowerCase(Locale.ENGLISH);

      if (testValue.indexOf(testFilter) < 0) {
        skip = true;
      }
    }
    return skip;
  }

  /**
   * Refills viewList for the user named in the context and prefixes the Header caption with that
   * user's display name.
   */
  private void loadViewTable() {
    // Get the context
    IPrivateManageViewPersonalization.IContextElement e =
        wdContext.currentContextElement();

    // Check user.
    String user = e.getUserName();
    // A blank user stops here with USER_REQUIRED, before the view is reset.
    if ((user == null) || (user.trim().length() == 0)) {
      String message =
        wdComponentAPI.getTextAccessor().
        getText(IMessageUWLConfigurationAdmin.USER_REQUIRED);
      wdComponentAPI.getMessageManager().reportException(message);
      return;
    }

    // Reset the view
    IWDView wdView = (IWDView) wdControllerAPI;
    // The controller API is cast to IWDView, and its UI elements are reset before the Header
    // caption is changed below.
    wdView.resetView();

    // Caption header
    IWDCaption header = (IWDCaption) wdView.getElement("Header");

    // user
    user = user.trim();
    IUser iuser = null;
    if (user.length() > 0) {
      // Submit accepts "*" by leaving the user object null, but listing needs one concrete user,
      // so "*" is rejected here.
      if ("*".equals(user)) {
        String message = wdComponentAPI.getTextAccessor().getText(IMessageUWLConfigurationAdmin.USER_REQUIRED);
        wdComponentAPI.getMessageManager().reportException(message);
        return;
      } else {
        try {
          iuser = UMFactory.getUserFactory().getUserByLogonID(user);
          header.setText(iuser.getDisplayName() + " - " + header.getText());
        } catch (UMException ex) {
          // On a failed lookup iuser stays null, so the viewList node is left untouched.
          logger.catching(ex);
          String text =
            wdComponentAPI.getTextAccessor().
            getText(IMessageUWLConfigurationAdmin.NO_USER);
          String message = text + " " + user;
          wdComponentAPI.getMessageManager().reportException(message);
        }
      }
    }
    
    if (iuser != null) {

      // Prepare the filter
      String filterViewName = e.getFilterViewName();
      String filterViewId = e.getFilterViewId();
      
      try {
        // Each id is fetched as a full view only after it passes the id filter, since the name
        // filter needs the view's short text.
        String[] ids = serviceHelper.getConfigAdmin().getPersonalizedViewIds(iuser.getUniqueID());
        // Clears the node before refilling so that rows from an earlier load do not remain.
        wdContext.nodeViewList().invalidate();

        for (int i = 0; i < ids.length; i++) {
          if (!this.skipOnFilter(filterViewId, ids[i])) {
            UWLView view =
              serviceHelper.getConfigAdmin().getPersonalizedView(iuser.
              getUniqueID(), ids[i]);
            // A view that cannot be loaded gives null text, and skipOnFilter never skips null, so
            // such ids stay listed without text under any name filter.
            if (!this.skipOnFilter(filterViewName,
                view != null ? view.getShortText(Locale.getDefault()) : null)) {
              IPrivateManageViewPersonalization.IViewListElement element = wdContext.createViewListElement();
              element.setViewName(ids[i]);
              if (view != null) {
                String text = view.getShortText(Locale.getDefault());
                element.setText(text);
              }
              wdContext.nodeViewList().addElement(element);
            }
          }
        }
      } catch (UWLException ex) {
        // Rows added before the failure stay in the node.
        String message = serviceHelper.interpretUwlException(ex);
        wdComponentAPI.getMessageManager().reportException(message);
      }

    }

  }

  /**
   * One helper per controller instance, used for the configuration admin lookups and the
   * deletions. It is declared below the methods but is set when the instance is created.
   */
  private ServiceHelper serviceHelper = new ServiceHelper();
  static {
    // Runs once at class load and writes this id string at info level.
    String id = "$Id$";
    Location.getLocation("ID." + "com.sap.tc.webdynpro").infoT(id);
  }

  /**
   * Returns the first personalized view id of the user. It returns null when there is no user,
   * when the user has no ids, or on a UWLException, which is also reported as an error.
   */
  private String getViewName(IUser iuser) {
    if (iuser != null) {
      try {
        String[] ids = serviceHelper.getConfigAdmin().getPersonalizedViewIds(iuser.getUniqueID());
        // No personalized view --> no view name
        if (ids == null || ids.length == 0) {
          return null;
        }
        return ids[0];
      } catch (UWLException ex) {
        String message = serviceHelper.interpretUwlException(ex);
        wdComponentAPI.getMessageManager().reportException(message);
        return null;
      }
    } else {
      return null;
    }
  }
}
