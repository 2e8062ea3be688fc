/*
 * Web Dynpro view controller for a wizard page where the user picks which kind of configuration to
 * build next. Initialisation turns Next off, adds one radio-button element and looks up the
 * logged-in client user. The two checkbox actions recompute whether Next is enabled from the same
 * pair of context flags. The next-page and search actions turn the current selection into one of
 * two outbound plugs, so all state they share lives in the view context reached through wdContext.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateListOfConfigurations;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.services.sal.um.api.IWDClientUser;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.io.Serializable;

public class ListOfConfigurations
    implements Serializable
{
    private static final long serialVersionUID = -2818542447483599077L;
    //$JL-LOGGER$
    private static final com.sap.tc.logging.Location logger = com.sap.tc.logging.Location
            .getLocation(UWLControlCenterConfiguration.class);

    static
    {
        String id = "$Id$";
        com.sap.tc.logging.Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    /**
     * The controller handles are captured once in the constructor and never reassigned, so every
     * handler reads and writes the same context.
     */
    private final IPrivateListOfConfigurations wdThis;
    private final IPrivateListOfConfigurations.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    /**
     * A null wdThis fails here with a NullPointerException, because its context and API are read
     * straight away.
     */
    public ListOfConfigurations(IPrivateListOfConfigurations wdThis)
    {
        this.wdThis = wdThis;
        wdContext = wdThis.wdGetContext();
        wdControllerAPI = wdThis.wdGetAPI();
        wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * Next starts disabled, and only the checkbox handlers re-enable it; the radio node gets one
     * element so that onActionGoToNextPage has an element whose selected key it can read.
     */
    public void wdDoInit()
    {
        wdContext.currentContextElement().setEnableNext(false);
        IPrivateListOfConfigurations.IRadioButtonsElement radioElement = wdContext.createRadioButtonsElement();
        wdContext.nodeRadioButtons().addElement(radioElement);

        // Runs after the context set-up above, so the user lookup never affects the initial Next
        // state.
        this.userLogIn();
    }

    public void wdDoExit()
    {}

    public static void wdDoModifyView(IPrivateListOfConfigurations wdThis,
            IPrivateListOfConfigurations.IContextNode wdContext, IWDView view, boolean firstTime)
    {}

    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager,
            IWDContextMenuEvent event)

    {}

    public void wdDoBeforeAction(IWDBeforeAction validation)
    {}

    public void onPlugcontrolReturns(IWDCustomEvent wdEvent)
    {}

    public void onActiontoNavigationNode(IWDCustomEvent wdEvent)
    {
        wdThis.wdFirePlugToNavigationNode();
    }

    public void onActionItemTypeChosen(IWDCustomEvent wdEvent)
    {}

    public void onActionItemLaunchSelected(IWDCustomEvent wdEvent)
    {
        // Next is enabled when at least one option is ticked: customize false and launch true
        // gives true, and both false gives false.
        boolean enableNext = wdContext.currentContextElement().getCustomizeAttributes()
                || wdContext.currentContextElement().getItemLaunchConfiguration();
        wdContext.currentContextElement().setEnableNext(enableNext);
    }

    public void onActionCustomizeSelected(IWDCustomEvent wdEvent)
    {
        // The same formula as the item-launch handler, so the result does not depend on which
        // checkbox was clicked last.
        boolean enableNext = wdContext.currentContextElement().getCustomizeAttributes()
                || wdContext.currentContextElement().getItemLaunchConfiguration();
        wdContext.currentContextElement().setEnableNext(enableNext);
    }

    public void onActionToSearchItemType(IWDCustomEvent wdEvent)
    {
        //search Item Types
        boolean IsItemLaunchSelected = wdContext.currentContextElement().getItemLaunchConfiguration();
        boolean IsCustomizeAttributesSelected = wdContext.currentContextElement()
                .getCustomizeAttributes();
        // Both flags are passed unchanged, in launch-then-customize order, matching the plug's
        // parameter order.
        wdThis.wdFirePlugToSelectItemType(IsItemLaunchSelected, IsCustomizeAttributesSelected);
    }

    public void onActionRadioSelected(IWDCustomEvent wdEvent)
    {

    }

    public void onActionGoToNextPage(IWDCustomEvent wdEvent)
    {
        // Key mapping: "NavigationNode" fires the navigation plug without flags; "ActionLauncher"
        // gives (true, false), "CustomAttributes" gives (false, true),
        // "CustomizeAndActionLauncher" gives (true, true), and any other non-empty key fires the
        // item-type plug with (false, false).
        String selectedKey = wdContext.currentRadioButtonsElement().getSelectedKey();
        // A null or empty key fires no plug, so the wizard stays on this page.
        if ((selectedKey != null) && !selectedKey.equals(""))
        {
            boolean isItemLaunchSelected = false;
            boolean isCustomizeAttributesSelected = false;

            if (selectedKey.equals("NavigationNode"))
            {
                wdThis.wdFirePlugToNavigationNode();
            }
            else
            {
                // These checks are independent ifs on one key, so at most one of them matches, and
                // the flags start false for the unmatched case.
                if (selectedKey.equals("ActionLauncher"))
                {
                    isItemLaunchSelected = true;
                }
                if (selectedKey.equals("CustomAttributes"))
                {
                    isCustomizeAttributesSelected = true;
                }
                if (selectedKey.equals("CustomizeAndActionLauncher"))
                {
                    isItemLaunchSelected = true;
                    isCustomizeAttributesSelected = true;
                }
                wdThis.wdFirePlugToSelectItemType(isItemLaunchSelected,
                        isCustomizeAttributesSelected);
            }
        }
        else
        {
            wdThis.wdGetAPI().getComponent().getTextAccessor()
                    .getText(IMessageUWLControlCenterConfiguration.INVALID__SELECTION);
        }
    }

    private void userLogIn()
    {
        // Reads the current Web Dynpro client user and copies its SAP user into a UWLContext
        // created in this method; it is called once, from wdDoInit.
        IWDClientUser user = WDClientUser.getLoggedInClientUser();
        UWLContext uwlContext = new UWLContext();
        uwlContext.setUser(user.getSAPUser());
    }

}
