/*
 * Lets an administrator rework the tabs under a first-level navigation node, personalize the view
 * behind a tab entry, and register the edited node tree as a customer configuration. wdDoInit
 * works on a copy of the "root" navigation node and offers its "Main" child for selection. The
 * inbound plug stores the view and calls onActionFirstLevelNodeSelected. That method builds the
 * tab strip through populateTabs or reloadTabsStrip, which create the tab UI with createTab, and
 * it fills the available/removed tables. The tab handlers change visibility and order in the tab
 * strip and the NNtoBeAdded value set, and recreateTheOrdering writes the order back into the
 * copied tree. Saving and the return from personalization unregister and then re-register
 * configurations through the admin service. mView must be set by the inbound plug before any
 * handler that looks up "strip_NavigationTabs" runs.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard;

import com.sap.dictionary.runtime.ISimpleType;
import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.admin.util.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IMessageUWLControlCenterConfiguration;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp.IPrivateNavigationNodeConfiguration;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDScrollContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.typeservices.IModifiableSimpleValueSet;
import com.sap.typeservices.ISimpleValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** View controller logic for configuring navigation nodes and their tabs. */
public class NavigationNodeConfiguration implements Serializable {


    private static final long serialVersionUID = 3100496758719176916L;
    //logger
    private static final Location logger =
        Location.getLocation(UWLControlCenterConfiguration.class);
    /**
     * Handles taken from the generated controller interface. wdContext is the typed context root,
     * wdControllerAPI reaches the dictionary types whose value sets back the drop downs, and
     * wdThis creates actions and fires plugs.
     */
    private final IPrivateNavigationNodeConfiguration wdThis;
    private final IPrivateNavigationNodeConfiguration.IContextNode wdContext;
    private final IWDViewController wdControllerAPI;
    private final IWDComponent wdComponentAPI;

    /**
     * First-level nodes, the children of the copied root, set in wdDoInit. They are searched by id
     * in onActionFirstLevelNodeSelected, recreateTheOrdering and reloadTabsStrip.
     */
    private ArrayList mNavigationNodes;



    static {
        // trace component version
        String id = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    /**
     * Only caches the controller handles. Loading the configuration waits for wdDoInit.
     */
    public NavigationNodeConfiguration(IPrivateNavigationNodeConfiguration wdThis) {
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();

    }

    /** Hook method called to initialize controller. */
    public void wdDoInit() {


        // The admin is reached through ServiceHelper. The entry under key "root" in its node map
        // is the tree this page edits.
        IUWLConfigurationAdmin configAdmin = getUWLConfigurationAdmin();
        Map tempNodes = configAdmin.getNavigationNodes();
        mRootNavigationNode = (NavigationNode) tempNodes.get("root");
        //Create deep copy of the Navigation Node
        try {
            // The clone with a null argument gives the working copy, so edits stay off the admin's
            // tree until a registration call. If cloning throws, the message is logged, the
            // assignment does not happen, and mRootNavigationNode stays the reference taken from
            // the map.
            mRootNavigationNode = mRootNavigationNode.clone(null);
        } catch (CloneNotSupportedException e) {
            String message =
            		wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CLONE__NOT__SUPPORTED);
            logger.errorT(message);
        }
        mNavigationNodes = mRootNavigationNode.getChildren();


        // The modifiable value set of the selectedNavigationNode dictionary type supplies the drop
        // down's keys and display texts.
        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("selectedNavigationNode");
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        // "none" is the value onActionFirstLevelNodeSelected treats as nothing selected, so the
        // context starts in that state.
        wdContext.currentContextElement().setSelectedNavigationNode("none");
        String selectedNode = "none";
        // Only a child whose id is "Main" is put into the drop down and becomes the selection. For
        // children Main and Substitution, the drop down gets one entry, Main. With no "Main" child
        // the selection stays "none".
        for (int i = 0; i < mNavigationNodes.size(); i++) {
            String nodeName = ((NavigationNode) mNavigationNodes.get(i)).getShortText(mLocale);
            if (((NavigationNode) mNavigationNodes.get(i)).getId().equals("Main")) {
                values.put(((NavigationNode) mNavigationNodes.get(i)).getId(), nodeName);
                selectedNode = ((NavigationNode) mNavigationNodes.get(i)).getId();
            }

        }
        // The context keeps the chosen id, and the inbound plug later reads it through
        // onActionFirstLevelNodeSelected.
        wdContext.currentContextElement().setSelectedNavigationNode(selectedNode);
    }



    /** Hook method called to clean up controller. */
    public void wdDoExit() {
    }

    /** Hook method called to modify a view just before rendering.
     * @param view   The view that is to be modified
     * @param firstTime   Indicates whether these view elements were newly created
     *          during the current request
     */
    public static void wdDoModifyView(IPrivateNavigationNodeConfiguration wdThis, IPrivateNavigationNodeConfiguration.IContextNode wdContext, IWDView view, boolean firstTime) {
    }

    /** Hook method called for context menu processing. 
     * @param contextMenuManager  Menu Manager
     * @param event               Context menu event
     */
    public final void wdOnContextMenu(IWDContextMenuManager contextMenuManager, IWDContextMenuEvent event) {
    }

    /** Hook method called before processing inbound actions.
     * @param validation supports access to the current action
     */
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }



    /** Entered from the list of configurations: remembers the view and shows the selected node's tabs. */
    public void onPlugfromListOfConfigurations(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        // The view stored here is used by this instance only.
        mView = (IWDView) wdControllerAPI;
        // The handler ignores its event, so passing null builds the tabs for whatever wdDoInit
        // selected. mView is assigned first because every tab method looks the tab strip up
        // through it.
        onActionFirstLevelNodeSelected(null);
    }





    /** Builds or reloads the tabs for the selected first level navigation node. */
    public void onActionFirstLevelNodeSelected(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        NavigationNode navigationNode = null;
        // The id is kept in a field because recreateTheOrdering, reloadTabsStrip, populateTabs and
        // onActionCheckBoxForDropDownToggled build element ids and lookups from it.
        mSelectedFirstLevelNNID = wdContext.currentContextElement().getSelectedNavigationNode();
        // An empty or "none" selection returns before the tab strip or tables are touched.
        if (mSelectedFirstLevelNNID.equals("") || mSelectedFirstLevelNNID.equals("none")) {
            return;
        }

        // Linear search of the first-level nodes for the one whose id matches the selection.
        java.util.Iterator iter = mNavigationNodes.iterator();
        while (iter.hasNext()) {
            NavigationNode nn = (NavigationNode) iter.next();
            if (nn.getId().equals(mSelectedFirstLevelNNID)) {
                navigationNode = nn;
                break;
            }
        }



        // On the first visit to a node, its children list is cached under its id and populateTabs
        // builds fresh tabs for all of them. On later visits reloadTabsStrip reuses the tab
        // elements already in the view and creates only those that are missing.
        if (!mTabLevelNNs.containsKey(mSelectedFirstLevelNNID)) {
            ArrayList secondLevelNNs = navigationNode.getChildren();
            mTabLevelNNs.put(mSelectedFirstLevelNNID, secondLevelNNs);
            populateTabs();
        } else {
            reloadTabsStrip();
        }

        // Runs on every selection, whichever branch ran. It refills the available/removed tables
        // from the cache for the node selected in the context.
        populateTabLevelNN(mTabLevelNNs);

    }

    /** Moves the selected available tabs to the removed tabs. */
    public void onActionmoveRight(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        int nodeSizeOfAvailableFeatures = wdContext.nodeTabLevelAvailableFeatures().size();
        ArrayList toBeRemoved = new ArrayList();
        // The context node's row i is assumed to be element i of mAvailableTabs, because the node
        // is always bound to that list. Each selected row yields a new removed-features element
        // carrying the same TabID.
        for (int i = 0; i < wdContext.nodeTabLevelAvailableFeatures().size(); i++) {
            boolean isSelected = wdContext.nodeTabLevelAvailableFeatures().isSelected(i);
            if (isSelected) {
                IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement node = wdContext.createTabLevelRemovedFeaturesElement();
                IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement nn =
                    (IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement) mAvailableTabs.get(i);
                node.setTabID(nn.getTabID());
                mRemovedTabs.add(node);
                // Rows are collected and removed after the loop, so the indices used by isSelected
                // and get stay aligned while iterating.
                toBeRemoved.add(mAvailableTabs.get(i));
            }
        }
        // Rebinding to the list makes the removed table show the appended rows.
        wdContext.nodeTabLevelRemovedFeatures().bind(mRemovedTabs);
        for (int i = 0; i < toBeRemoved.size(); i++) {
            // Removal is by element object, so only the moved entries leave the list even when
            // TabIDs repeat.
            mAvailableTabs.remove(toBeRemoved.get(i));
        }
        wdContext.nodeTabLevelAvailableFeatures().bind(mAvailableTabs);
        // Lead selection -1 leaves no row preselected after the rebind, in both tables.
        wdContext.nodeTabLevelAvailableFeatures().setLeadSelection(-1);
        wdContext.nodeTabLevelRemovedFeatures().setLeadSelection(-1);
        // The "tab to work on" drop down mirrors mAvailableTabs, so tabs moved out disappear from
        // it.
        populateTabDropDowns();
    }

    /** Moves the selected removed tabs back to the available tabs. */
    public void onActionmoveLeft(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {

        int nodeSizeOfRemovedFeatures = wdContext.nodeTabLevelRemovedFeatures().size();
        ArrayList toBeRemoved = new ArrayList();
        // Mirrors onActionmoveRight with the roles swapped. The moved tabs are appended to the end
        // of the available list rather than put back at their old positions.
        for (int i = 0; i < wdContext.nodeTabLevelRemovedFeatures().size(); i++) {
            boolean isSelected = wdContext.nodeTabLevelRemovedFeatures().isSelected(i);
            if (isSelected) {
                IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement node = wdContext.createTabLevelAvailableFeaturesElement();
                IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement nn =
                    (IPrivateNavigationNodeConfiguration.ITabLevelRemovedFeaturesElement) mRemovedTabs.get(i);
                node.setTabID(nn.getTabID());
                mAvailableTabs.add(node);
                toBeRemoved.add(mRemovedTabs.get(i));
            }
        }

        // The available table is rebound before the removed list shrinks. Both tables are bound
        // again before the lead selections are cleared.
        wdContext.nodeTabLevelAvailableFeatures().bind(mAvailableTabs);
        for (int i = 0; i < toBeRemoved.size(); i++) {
            mRemovedTabs.remove(toBeRemoved.get(i));
        }

        wdContext.nodeTabLevelRemovedFeatures().bind(mRemovedTabs);
        wdContext.nodeTabLevelAvailableFeatures().setLeadSelection(-1);
        wdContext.nodeTabLevelRemovedFeatures().setLeadSelection(-1);
        populateTabDropDowns();
    }

    /** Opens the view personalization for the entry selected in the current tab. */
    public void onActionNext(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        // The selected tab's id is the suffix that createTab used. It therefore names the per-tab
        // context node "DropDownEntries" + id and its attributes.
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        String selectedTabID = tabstrip.getSelectedTab();
        String suffix = selectedTabID;

        IWDNode nodeForDataPopulate = wdContext.wdGetAPI().getRootNode().getChildNode("DropDownEntries" + selectedTabID, -1);
        // The current element of that node is the table row the user acted on. Its NavigationNode
        // attribute holds the entry node stored by createTab, and that node becomes the one whose
        // view is personalized.
        mNNForViewModification =
            (NavigationNode) nodeForDataPopulate.getCurrentElement().getAttributeValue("NavigationNode" + selectedTabID);
        String selectedRow = (String) nodeForDataPopulate.getCurrentElement().getAttributeValue("DropDownEntry" + selectedTabID);

        // The tab id is kept as the generated configuration name. onPlugFromViewPersonalization
        // uses it as the namespace when the node tree's configuration is UWL-owned.
        mGeneratedConfigName = suffix;

        // Passes the entry's associated view name, a null, true, the label "NavigationNode" and
        // the generated name to the personalization plug.
        wdThis.wdFirePlugToViewPersonalization(mNNForViewModification.getAssociatedViewName(), null, true, "NavigationNode", mGeneratedConfigName);
    }

    /** Fills the drop down entries of the tab chosen to work on. */
    public void onActionTabsDropDownSelect(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        // The key comes from selectedTabToWorkOn, whose values populateTabDropDowns fills with
        // bare tab ids. These are compared below against child ids.
        java.lang.String selectedTab = wdContext.currentContextElement().getSelectedTabToWorkOn();
        Collection tempCollection = mTabLevelNNs.values();
        // Takes the first list in the map's iteration order. When only one first-level node has
        // been cached, which is the case when only "Main" is offered, that is its tab list.
        ArrayList tabs = (ArrayList) tempCollection.toArray()[0];
        java.util.Iterator iter = tabs.iterator();
        while (iter.hasNext()) {
            NavigationNode tabLevelNN = (NavigationNode) iter.next();
            if (tabLevelNN.getId().equals(selectedTab)) {
                java.util.ArrayList dropDownEntried4Tab = tabLevelNN.getChildren();
                // Invalidate drops the previous tab's entries before the refill.
                wdContext.nodeDropDownEntries().invalidate();

                java.util.Iterator itr = dropDownEntried4Tab.iterator();
                while (itr.hasNext()) {
                    // One unselected row per child, labelled with the child's id. For a tab with
                    // children E1 and E2, the node ends with two rows and NumberOfDropDownEntries
                    // becomes 2.
                    IPrivateNavigationNodeConfiguration.IDropDownEntriesElement node = wdContext.createDropDownEntriesElement();
                    NavigationNode nn = (NavigationNode) itr.next();
                    node.setDropDownEntry(nn.getId());
                    node.setSelected(false);
                    wdContext.nodeDropDownEntries().addElement(node);
                }
                int size = wdContext.nodeDropDownEntries().size();
                wdContext.currentDropDownEntriesElement().setNumberOfDropDownEntries(size);
                // Tab ids are matched one at a time, so the loop stops at the first matching tab.
                break;
            }
        }

    }

    /** Shows a previously removed tab again. */
    public void onActionAddTab(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        String addTabID = wdContext.currentContextElement().getNNtoBeAdded();
        // "-1" is the placeholder key of the drop down, so choosing it adds nothing.
        if (addTabID.equals("-1")) {
            return;
        }

        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        // mTabIDandNN keys are the suffixes (first-level id + tab id), the same strings used as
        // tab element ids. One key therefore finds both the node and its tab.
        NavigationNode nn = (NavigationNode) mTabIDandNN.get(addTabID);
        // Marking the node visible is what makes the restored tab count on save. The tab is
        // appended at the right end of the strip.
        nn.setVisible(true);
        IWDTab tab = (IWDTab) mView.getElement(addTabID);
        tabstrip.addTab(tab);

        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("NNtoBeAdded");
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        // The restored tab leaves the "to add" list, and the selection goes back to the
        // placeholder.
        values.removeKey(addTabID);
        wdContext.currentContextElement().setNNtoBeAdded("-1");
        // A size of 1 means only the placeholder is left, so its text becomes "None". For example,
        // a placeholder plus two removed tabs gives 3 entries, and two additions bring it to 1.
        if (values.size() == 1) {
            values.put("-1", "None");
            wdContext.currentContextElement().setNNtoBeAdded("-1");
        }
    }

    /** Hides the selected tab and offers it in the list of tabs to add. */
    public void onActionRemoveTab(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        String removeTabID = wdContext.currentContextElement().getNNtoBeRemoved();
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        IWDTab[] displayedTabs = tabstrip.getTabs();
        // Also keeps move-left/right from running on an empty strip.
        if (displayedTabs.length <= 1) { // cannot remove all tabs
            return;
        }
        NavigationNode nn = (NavigationNode) mTabIDandNN.get(removeTabID);
        // The node is hidden rather than deleted, so it stays in the tree and can be added back.
        nn.setVisible(false);
        tabstrip.removeTab(removeTabID);
        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("NNtoBeAdded");
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        // The "to add" label uses the English short text, while the tabs themselves use mLocale.
        values.put(removeTabID, nn.getShortText(java.util.Locale.ENGLISH));
        // A size above 1 means the placeholder plus at least one removed tab, so the placeholder
        // is relabelled and selected. The first removal already gives 2.
        if (values.size() > 1) {
            values.put("-1", "Removed Tabs");
            wdContext.currentContextElement().setNNtoBeAdded("-1");
        }
        // Points the remove/move selector at the first remaining tab, so it never names the tab
        // just hidden.
        IWDTab[] allTabs = tabstrip.getTabs();
        wdContext.currentContextElement().setNNtoBeRemoved(allTabs[0].getId());
    }

    public void onActionSaveNNandView(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    }

    /** Registers the personalized view together with the navigation node configuration. */
    public void onPlugFromViewPersonalization(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent, UWLView view) {
        // Starts empty. In the branch where the tree's namespace is not registered, it stays empty
        // except for the personalized view, so the registration holds only that view.
        java.util.Map views = new java.util.HashMap();
        UWLContext uwlContext = sh.getUWLContext();

        try {
            String configurationName = view.getNamespace();
            IUWLConfigurationAdmin configAdmin = sh.getConfigAdmin();
            // The view's namespace names the configuration that owns it. That configuration's
            // owner decides whether the view is changed in place.
            ConfigurationRoot configRootView = configAdmin.getConfigurationRoot(configurationName);
            // A view in a UWL-owned or unregistered configuration is not changed in place. It is cloned, its owner
            // is set to "system", and it is registered again with the CUSTOMER owner.
            if (configRootView == null || configRootView.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue()) {
                //Work on a copy of the system view
                try {
                    // A clone failure is logged, and processing continues with the passed view
                    // itself.
                    view = (UWLView) view.clone();
                    view.setOwner("system");
                } catch (CloneNotSupportedException e2) {
                    logger.catching(e2);
                }
                // Looks up the configuration that holds the edited node tree, which can differ
                // from the view's.
                ConfigurationRoot configRootNN = configAdmin.getConfigurationRoot(mRootNavigationNode.getNameSpace());
                // If that namespace is not registered, the tree's own namespace is still used as
                // the registration name.
                String configNameForRegisteration = configRootNN != null ? configRootNN.getNamespace() : mRootNavigationNode.getNameSpace();
                // UWL-owned tree: the view and the tree move into the generated namespace, the tab
                // id from onActionNext. The view is named after the entry node; node id "Tasks"
                // gives "Tasks_View".
                if (configRootNN != null && configRootNN.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue()) {
                    view.setNameSpace(mGeneratedConfigName);
                    view.setName(mNNForViewModification.getId() + "_View");
                    mRootNavigationNode.setNameSpace(view.getNamespace());
                    configNameForRegisteration = mGeneratedConfigName;

                } else if (configRootNN != null) {
                    // Customer-owned tree: the view joins the tree's namespace and is added to
                    // that configuration's existing views.
                    view.setNameSpace(mRootNavigationNode.getNameSpace());
                    view.setName(mNNForViewModification.getId() + "_View");
                    views = configRootNN.getViewsMap();
                }
                // Links the entry node to the view under the name it will be registered with.
                mNNForViewModification.setAssociatedViewName(view.getName());
                views.put(view.getName(), view);
                // Unregistering first lets registerConfiguration replace an existing configuration
                // of the same name.
                if (configAdmin.isConfigurationRegistered(configNameForRegisteration)) {
                    configAdmin.unregisterConfiguration(uwlContext, configNameForRegisteration);
                }


                // An existing tree configuration contributes its item types. Otherwise an empty
                // item type list is registered.
                if (configRootNN != null) {
                    configAdmin.registerConfiguration(
                        uwlContext,
                        configNameForRegisteration,
                        configRootNN.getItemTypesMap().values(),
                        views.values(),
                        mRootNavigationNode,
                        ConfigurationRoot.IConfigurationOwner.CUSTOMER);
                } else {
                    configAdmin.registerConfiguration(
                        uwlContext,
                        configNameForRegisteration,
                        new ArrayList(),
                        views.values(),
                        mRootNavigationNode,
                        ConfigurationRoot.IConfigurationOwner.CUSTOMER);
                }
            } else {
                // The view's configuration is customer-owned here. The tree's namespace must be
                // registered, since its owner is read without a null check.
                ConfigurationRoot configRootNN = configAdmin.getConfigurationRoot(mRootNavigationNode.getNameSpace());
                // UWL-owned tree: the tree moves into the view's namespace and is registered there
                // together with the view configuration's item types and views.
                if (configRootNN.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue()) {

                    views = configRootView.getViewsMap();
                    views.put(view.getName(), view);
                    mNNForViewModification.setAssociatedViewName(view.getName());
                    mRootNavigationNode.setNameSpace(view.getNamespace());
                    if (configAdmin.isConfigurationRegistered(view.getNamespace())) {
                        configAdmin.unregisterConfiguration(uwlContext, view.getNamespace());
                    }
                    configAdmin.registerConfiguration(
                        uwlContext,
                        view.getNamespace(),
                        configRootView.getItemTypesMap().values(),
                        views.values(),
                        mRootNavigationNode,
                        ConfigurationRoot.IConfigurationOwner.CUSTOMER);
                } else {

                    views = configRootView.getViewsMap();
                    views.put(view.getName(), view);

                    // If both configurations share one namespace, a single registration holds the
                    // view and the node tree. Otherwise each namespace is registered again: the
                    // view's with its own navigation root, and the node tree's with its own item
                    // types and views.
                    if (view.getNamespace().equals(mRootNavigationNode.getNameSpace())) {
                        if (configAdmin.isConfigurationRegistered(view.getNamespace())) {
                            configAdmin.unregisterConfiguration(uwlContext, view.getNamespace());
                        }
                        configAdmin.registerConfiguration(
                            uwlContext,
                            view.getNamespace(),
                            configRootView.getItemTypesMap().values(),
                            views.values(),
                            mRootNavigationNode,
                            ConfigurationRoot.IConfigurationOwner.CUSTOMER);
                    } else {
                        if (configAdmin.isConfigurationRegistered(view.getNamespace())) {
                            configAdmin.unregisterConfiguration(uwlContext, view.getNamespace());
                        }
                        // The view configuration keeps its own navigation root, so only the views
                        // change in that namespace.
                        configAdmin.registerConfiguration(
                            uwlContext,
                            view.getNamespace(),
                            configRootView.getItemTypesMap().values(),
                            views.values(),
                            configRootView.getNavigationRoot(),
                            ConfigurationRoot.IConfigurationOwner.CUSTOMER);

                        if (configAdmin.isConfigurationRegistered(mRootNavigationNode.getNameSpace())) {
                            configAdmin.unregisterConfiguration(uwlContext, mRootNavigationNode.getNameSpace());
                        }
                        // The tree's namespace is registered again with its own item types and
                        // views and the edited tree.
                        configAdmin.registerConfiguration(
                            uwlContext,
                            mRootNavigationNode.getNameSpace(),
                            configRootNN.getItemTypesMap().values(),
                            configRootNN.getViewsMap().values(),
                            mRootNavigationNode,
                            ConfigurationRoot.IConfigurationOwner.CUSTOMER);

                    }


                }

            }
        } catch (UWLException e) {
            // Any admin failure in the steps above is logged together with a localized message.
            // Nothing is shown to the user here.
            String message =
                wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.ERROR__WHILE__CONFIGREGISTRATION);
            logger.catching(e);
            logger.errorT(message);
        }

    }


    /** Saves the navigation node configuration and moves on to the summary page. */
    public void onActionSaveAndReturn(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        ConfigurationRoot configRoot;
        try {
            // Looks up the configuration holding the edited tree by its current namespace, which
            // may have been changed by the personalization return.
            configRoot = getUWLConfigurationAdmin().getConfigurationRoot(mRootNavigationNode.getNameSpace());
            // Attaches the working tree to that configuration before it is registered.
            configRoot.setNavigationRoot(mRootNavigationNode);
            saveConfiguration(configRoot);
        } catch (UWLException ex) {
            String message = 
            		wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.ERROR__WHILE__CONFIGREGISTRATION);
            // On failure the summary plug in saveConfiguration is not reached, so the page stays
            // where it is.
            logger.errorT(message);
        }
    }




    /** Shows or hides a drop down entry of the current tab according to its check box. */
    public void onActionCheckBoxForDropDownToggled(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {

        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        String selectedTabID = tabstrip.getSelectedTab();
        String suffix = mSelectedFirstLevelNNID + selectedTabID;

        // The selected tab id is the createTab suffix, so it names the tab's context node and its
        // attributes.
        IWDNode nodeForDataPopulate = wdContext.wdGetAPI().getRootNode().getChildNode("DropDownEntries" + selectedTabID, -1);
        NavigationNode nn = (NavigationNode) nodeForDataPopulate.getCurrentElement().getAttributeValue("NavigationNode" + selectedTabID);


        // Selected is bound to the row's check box by createTab, so it already holds the toggled
        // value.
        Boolean selected = (Boolean) nodeForDataPopulate.getCurrentElement().getAttributeValue("Selected" + selectedTabID);
        // Visibility of the entry node follows the check box and is saved with the tree.
        nn.setVisible(selected.booleanValue());

        // The tab's drop down uses keys of entry id + tab id, as in createTab. Entry "E1" in tab
        // "MainT1" has key "E1MainT1", so showing puts that key and hiding removes it.
        ISimpleTypeModifiable myTypeForDropDown = wdControllerAPI.getContext().getModifiableTypeOf("dropDownEntryCombo" + selectedTabID);
        IModifiableSimpleValueSet valuesForDropDown = myTypeForDropDown.getSVServices().getModifiableSimpleValueSet();
        if (nn.isVisible()) {
            valuesForDropDown.put(nn.getId() + selectedTabID, nn.getShortText(mLocale));
        } else {
            valuesForDropDown.removeKey(nn.getId() + selectedTabID);
        }
    }

    /** Returns to the main page. */
    public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        wdThis.wdFirePlugToMainPage();
    }

    /** Moves the selected tab one position to the left. */
    public void onActionMoveTabLeft(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        IWDTab[] allTabs = tabstrip.getTabs();
        // With one tab or none there is nothing to reorder.
        if (allTabs.length <= 1) {
            return;
        }
        // NNtoBeRemoved doubles as the tab picked for moving, the same selector used for removal.
        String selectedTabID = wdContext.currentContextElement().getNNtoBeRemoved();
        IWDTab selectedTab = (IWDTab) mView.getElement(selectedTabID);


        int indexOfSelectedTab = tabstrip.indexOfTab(selectedTab);
        // Index 0 is the leftmost tab, which cannot move further left.
        if (indexOfSelectedTab == 0) {
            return;
        }
        // Swaps within the copied array. With tabs [A, B, C] and B selected at index 1, the array
        // becomes [B, A, C].
        IWDTab previousTab = tabstrip.getTab(indexOfSelectedTab - 1);
        allTabs[indexOfSelectedTab] = previousTab;
        allTabs[indexOfSelectedTab - 1] = selectedTab;

        // The strip is reordered by removing every tab and re-adding them in array order.
        tabstrip.removeAllTabs();
        for (int i = 0; i < allTabs.length; i++) {
            tabstrip.addTab(allTabs[i]);
        }
        // Writes the new order into the selected node's children, so saving keeps it.
        recreateTheOrdering();
    }

    /** Moves the selected tab one position to the right. */
    public void onActionMoveTabRight(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        IWDTab[] allTabs = tabstrip.getTabs();
        if (allTabs.length <= 1) {
            return;
        }
        String selectedTabID = wdContext.currentContextElement().getNNtoBeRemoved();
        IWDTab selectedTab = (IWDTab) mView.getElement(selectedTabID);
        int indexOfSelectedTab = tabstrip.indexOfTab(selectedTab);
        // The last tab cannot move further right.
        if (indexOfSelectedTab == (allTabs.length - 1)) {
            return;
        }
        // Swaps with the right neighbour. With [A, B, C] and B at index 1, the array becomes [A,
        // C, B].
        IWDTab nextTab = tabstrip.getTab(indexOfSelectedTab + 1);
        allTabs[indexOfSelectedTab] = nextTab;
        allTabs[indexOfSelectedTab + 1] = selectedTab;
        tabstrip.removeAllTabs();
        for (int i = 0; i < allTabs.length; i++) {
            tabstrip.addTab(allTabs[i]);
        }
        recreateTheOrdering();
    }

    public void onPlugBackFromPersonalization(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
    }

    /** Navigates to adding a new navigation node. */
    public void onActionAddNewTab(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent) {
        // Hands the working copy of the tree, with its unsaved edits, to the add-node page.
        wdThis.wdFirePlugToAddNavNode(mRootNavigationNode);
    }

    /** Reorders the children of the selected node: displayed tabs first, then the removed ones. */
    private void recreateTheOrdering() {
        NavigationNode nn = null;
        ArrayList orderedChldrenNN = new ArrayList();
        java.util.Iterator iter = mNavigationNodes.iterator();
        while (iter.hasNext()) {
            nn = (NavigationNode) iter.next();
            if (nn.getId().equals(mSelectedFirstLevelNNID)) {
                break;
            }
        }
        // An empty first-level list leaves nn null, and nothing is reordered.
        if (nn == null) {
            return;
        }
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        IWDTab[] allTabs = tabstrip.getTabs();
        // The displayed tabs come first, in strip order. Element ids map to nodes through
        // mTabIDandNN, and ids without a mapping are skipped.
        for (int i = 0; i < allTabs.length; i++) {
            NavigationNode childNN = (NavigationNode) mTabIDandNN.get(allTabs[i].getId());
            if (childNN != null) {
                orderedChldrenNN.add(childNN);
            }
        }


        // The hidden tabs follow, taken from the NNtoBeAdded value set. Its "-1" placeholder has
        // no mapping and is skipped.
        ISimpleType myType = wdControllerAPI.getContext().getTypeOf("NNtoBeAdded");
        if (myType != null && myType.getSVServices() != null) {
            ISimpleValueSet values = myType.getSVServices().getValues();
            java.util.Iterator itr = values.keySet().iterator();
            while (itr.hasNext()) {
                NavigationNode childNN = (NavigationNode) mTabIDandNN.get((String) itr.next());
                if (childNN != null) {
                    orderedChldrenNN.add(childNN);
                }

            }
        }
        // Replaces the children list. A strip [B, A] with C removed gives children [B, A, C].
        nn.setChildren(orderedChldrenNN);
    }
    /** Registers the configuration as a customer configuration and opens the summary page. */
    private void saveConfiguration(ConfigurationRoot configRoot) throws UWLException {
        IUWLConfigurationAdmin configAdmin = sh.getConfigAdmin();
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        // The registration name is the selected tab id plus "NavNode"; tab "MainTasks" gives
        // "MainTasksNavNode".
        String selectedTabID = tabstrip.getSelectedTab();
        String configNameForRegistration = selectedTabID + "NavNode";
        // A UWL-owned configuration is not overwritten. The tree moves to the new namespace, and a
        // customer configuration reuses its own namespace.
        if (configRoot != null && configRoot.getOwner().getValue() == ConfigurationRoot.IConfigurationOwner.UWL.getValue()) {
            mRootNavigationNode.setNameSpace(configNameForRegistration);
        } else {
            configNameForRegistration = configRoot.getNamespace();
        }
        // Unregistering first lets the registration replace an existing configuration of the same
        // name.
        if (configAdmin.isConfigurationRegistered(configNameForRegistration)) {
            configAdmin.unregisterConfiguration(sh.getUWLContext(), configNameForRegistration);
        }
        // Registers the working tree as a CUSTOMER configuration, together with the item types and
        // views of configRoot.
        getUWLConfigurationAdmin().registerConfiguration(
            sh.getUWLContext(),
            configNameForRegistration,
            configRoot.getItemTypesMap().values(),
            configRoot.getViewsMap().values(),
            mRootNavigationNode,
            ConfigurationRoot.IConfigurationOwner.CUSTOMER);
        // The summary page receives the name the configuration was registered under.
        wdThis.wdFirePlugToSummaryPage(configNameForRegistration);
    }
    /** Rebuilds the tab strip from already created tabs, creating missing ones. */
    private void reloadTabsStrip() {
        ArrayList navigationTabs = new ArrayList();
        // Reads the children fresh from the tree rather than from mTabLevelNNs, so an order set by
        // recreateTheOrdering is shown.
        java.util.Iterator iter = mNavigationNodes.iterator();
        while (iter.hasNext()) {
            NavigationNode node = (NavigationNode) iter.next();
            if (node.getId().equals(mSelectedFirstLevelNNID)) {
                navigationTabs = node.getChildren();
            }
        }

        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        // The strip is rebuilt from scratch, and tab elements created earlier are re-added by id.
        tabstrip.removeAllTabs();

        //Remove all the values from the select to Add dropdown. This drop down will be populated based on removed tabs
        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("NNtoBeAdded");
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        // The "to add" list is rebuilt from the hidden tabs below, so old entries from another
        // node must go.
        values.clear();
        boolean hasSetDefaultNode = false;
        java.util.Iterator iter1 = navigationTabs.iterator();
        while (iter1.hasNext()) {
            NavigationNode nn = (NavigationNode) iter1.next();
            String suffix = mSelectedFirstLevelNNID + nn.getId();
            // Tabs that already exist are reused. A missing one is mapped in mTabIDandNN and
            // created, and the map is not cleared, so mappings from earlier nodes remain.
            IWDTab tab = (IWDTab) mView.getElement(suffix);
            if (tab == null) {
                mTabIDandNN.put(suffix, nn);
                tab = createTab(nn, suffix);
            }
            if (nn.isVisible()) {
                // The first visible tab becomes the default for remove/move. Unlike populateTabs,
                // the strip's selected tab is not set here.
                if (!hasSetDefaultNode) {
                    wdContext.currentContextElement().setNNtoBeRemoved(suffix);
                    hasSetDefaultNode = true;
                }
                tabstrip.addTab(tab);
            } else {
                values.put(suffix, nn.getShortText(mLocale));
            }

        }
        // The placeholder reads as the "removed tabs" text when hidden tabs exist and as "None"
        // otherwise. Size is checked before the placeholder is added, so 0 means no hidden tabs.
        String insStr = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.REMOVED__TABS);
        if (values.size() == 0) {
            insStr = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.NONE);
        }
        values.put("-1", insStr);
        // Resets the "to add" selection to the placeholder.
        wdContext.currentContextElement().setNNtoBeAdded("-1");
    }
    /** Creates a tab with a drop down and a table of the node's drop down entries. */
    private com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab createTab(NavigationNode nn, String suffix) {
        // Every element id is derived from the suffix, which keeps ids unique per first-level node
        // and tab. Handlers find the elements through mView.getElement with the same strings.
        IWDTab tab = (IWDTab) mView.createElement(IWDTab.class, suffix);
        IWDScrollContainer content = (IWDScrollContainer) mView.createElement(IWDScrollContainer.class, "tabContent" + suffix);
        IWDLabel label_Combo = (IWDLabel) mView.createElement(IWDLabel.class, "label_Combo" + suffix);
        label_Combo.setText(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.DD__CONTENTS));
        IWDDropDownByKey dropDownEntries = (IWDDropDownByKey) mView.createElement(IWDDropDownByKey.class, "dropDownEntries" + suffix);

        // A root context attribute per tab holds the drop down's selected key. The value set of
        // its dictionary type lists the visible entries and is filled below.
        IWDAttributeInfo attribute = wdContext.getContext().getRootNodeInfo().addAttribute("dropDownEntryCombo" + suffix, "com.sap.dictionary.string");
        dropDownEntries.bindSelectedKey(attribute);


        ISimpleTypeModifiable myTypeForDropDown = wdControllerAPI.getContext().getModifiableTypeOf("dropDownEntryCombo" + suffix);
        IModifiableSimpleValueSet valuesForDropDown = myTypeForDropDown.getSVServices().getModifiableSimpleValueSet();
        valuesForDropDown.clear();
        // The table has three columns: a check box for visibility, the entry text, and a customize
        // button.
        IWDTable table = (IWDTable) mView.createElement(IWDTable.class, "dropDownSelectionTable" + suffix);
        IWDTableColumn column = (IWDTableColumn) table.getView().createElement(IWDTableColumn.class, "Select" + suffix);
        IWDCheckBox editor1 = (IWDCheckBox) table.getView().createElement(IWDCheckBox.class, "chk_Select" + suffix);
        IWDCaption caption1 = (IWDCaption) table.getView().createElement(IWDCaption.class, null);
        caption1.setText(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.ADD__REMOVE__DD));
        column.setHeader(caption1);
        column.setWidth("10%");
        // A toggle runs onActionCheckBoxForDropDownToggled, which keeps node visibility and the
        // drop down values in step with the check box.
        IWDAction dropDownChkBoxToggled =
            wdThis.wdCreateAction(IPrivateNavigationNodeConfiguration.WDActionEventHandler.CHECK_BOX_FOR_DROP_DOWN_TOGGLED, "");
        editor1.setOnToggle(dropDownChkBoxToggled);
        column.setTableCellEditor(editor1);
        table.addColumn(column);
        IWDTableColumn column2 = (IWDTableColumn) table.getView().createElement(IWDTableColumn.class, "DropDownEntry" + suffix);
        IWDTextView text2 = (IWDTextView) table.getView().createElement(IWDTextView.class, null);
        IWDTextView editor2 = (IWDTextView) table.getView().createElement(IWDTextView.class, "txt_DropDownEntry" + suffix);
        column2.setTableCellEditor(text2);
        IWDCaption caption2 = (IWDCaption) table.getView().createElement(IWDCaption.class, null);
        caption2.setText(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.DD__CONTENTS));
        column2.setHeader(caption2);
        column2.setTableCellEditor(editor2);
        table.addColumn(column2);
        IWDTableColumn column3 = (IWDTableColumn) table.getView().createElement(IWDTableColumn.class, "Customize" + suffix);
        IWDButton editor3 = (IWDButton) table.getView().createElement(IWDButton.class, "btn_Customize" + suffix);
        editor3.setText(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CUST__VIEW)
            + " ->");
        IWDCaption caption3 = (IWDCaption) table.getView().createElement(IWDCaption.class, null);
        caption3.setText(wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.CUSTOMIZE));
        column3.setHeader(caption3);
        column3.setTableCellEditor(editor3);
        table.addColumn(column3);


        // The customize button triggers the GO_TO_PERSONALIZE action.
        IWDAction goToPersonalize = wdThis.wdCreateAction(IPrivateNavigationNodeConfiguration.WDActionEventHandler.GO_TO_PERSONALIZE, "");
        editor3.setOnAction(goToPersonalize);


        //Create node to add the mapping between table name and node name
        IWDNodeInfo node = wdContext.getNodeInfo().addChild("DropDownEntries" + suffix, null, true, false, true, false, false, true, null, null, null);

        // Each row carries a display text, a visibility flag and the entry's NavigationNode
        // object. Attribute names are suffixed so several tabs can coexist in one context.
        node.addAttribute("DropDownEntry" + suffix, "com.sap.dictionary.string");
        node.addAttribute("Selected" + suffix, "com.sap.dictionary.boolean");
        node.addAttribute("NavigationNode" + suffix, "java.lang.Object");
        // Bindings use the path "DropDownEntries<suffix>.<attribute><suffix>", which handlers
        // rebuild from the selected tab id.
        table.bindDataSource("DropDownEntries" + suffix);
        editor1.bindChecked("DropDownEntries" + suffix + "." + "Selected" + suffix);
        editor2.bindText("DropDownEntries" + suffix + "." + "DropDownEntry" + suffix);


        //Fill the table from the children of the navigation node
        ArrayList tableEntries = nn.getChildren();
        // The runtime node for the node info just added, which receives the rows.
        IWDNode nodeForDataPopulate = wdContext.wdGetAPI().getRootNode().getChildNode("DropDownEntries" + suffix, -1);

        java.util.Iterator iterator = tableEntries.iterator();
        while (iterator.hasNext()) {
            NavigationNode nnElement = (NavigationNode) iterator.next();
            //Create a new node element for each row in the table
            IWDNodeElement nodeElem = nodeForDataPopulate.createElement();
            // Rows show the short text, while only visible entries enter the drop down, keyed by
            // entry id + suffix.
            nodeElem.setAttributeValue("DropDownEntry" + suffix, nnElement.getShortText(mLocale));
            nodeElem.setAttributeValue("Selected" + suffix, nnElement.isVisible() ? Boolean.TRUE : Boolean.FALSE);
            if (nnElement.isVisible()) {
                // put the entry in the dropdown
                valuesForDropDown.put(nnElement.getId() + suffix, nnElement.getShortText(mLocale));
            }
            // The node object is stored so handlers reach the entry without searching the tree.
            nodeElem.setAttributeValue("NavigationNode" + suffix, nnElement);

            nodeForDataPopulate.addElement(nodeElem);
        }

        // The content holds the label, then the drop down, then the table.
        content.addChild(label_Combo);
        content.addChild(dropDownEntries);
        content.addChild(table);
        tab.setContent(content);

        IWDCaption tabCaption = (IWDCaption) mView.createElement(IWDCaption.class, "caption" + suffix);
        // The tab header shows the node's short text in mLocale.
        tabCaption.setText(nn.getShortText(mLocale));
        tab.setHeader(tabCaption);
        return tab;
    }
    /** Creates the tabs of the selected first level node and fills the tab strip. */
    private void populateTabs() {
        // Reads the children list cached by onActionFirstLevelNodeSelected.
        ArrayList navigationTabs = (ArrayList) mTabLevelNNs.get(mSelectedFirstLevelNNID);
        IWDTabStrip tabstrip = (IWDTabStrip) mView.getElement("strip_NavigationTabs");
        tabstrip.removeAllTabs();
        int tabCount = 0;
        // Clearing leaves only this node's tabs mapped.
        mTabIDandNN.clear();
        //Remove all the values from the select to Add dropdown. This drop down will be populated based on removed tabs
        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("NNtoBeAdded");
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        values.clear();
        boolean hasSetDefaultNode = false;
        java.util.Iterator iter = navigationTabs.iterator();
        while (iter.hasNext()) {
            NavigationNode nn = (NavigationNode) iter.next();
            // Null children are skipped, so they get no tab and no mapping.
            if (nn == null) {
                continue;
            }
            String suffix = mSelectedFirstLevelNNID + nn.getId();
            mTabIDandNN.put(suffix, nn);
            // Tab elements are created for hidden tabs too, so onActionAddTab can later find them
            // by id and add them to the strip.
            IWDTab tab = createTab(nn, suffix);
            if (nn.isVisible()) {
                tabstrip.addTab(tab);
                // The first visible tab is selected here.
                if (!hasSetDefaultNode) {
                    tabstrip.setSelectedTab(tab.getId());
                }
                if (!hasSetDefaultNode) {
                    wdContext.currentContextElement().setNNtoBeRemoved(suffix);
                    hasSetDefaultNode = true;
                }
            } else {
                // Hidden tabs are offered in the "to add" drop down under their suffix key.
                values.put(suffix, nn.getShortText(mLocale));
            }
            tabCount++;
        }

        // The placeholder reads as the "removed tabs" text when something is hidden and as "None"
        // otherwise. The size is checked before the placeholder is added.
        String insStr = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.REMOVED__TABS);
        if (values.size() == 0) {
            insStr = wdThis.wdGetAPI().getComponent().getTextAccessor().getText(IMessageUWLControlCenterConfiguration.NONE);
        }
        values.put("-1", insStr);
        wdContext.currentContextElement().setNNtoBeAdded("-1");
    }
    /** Fills the available tabs table for the selected node and empties the removed tabs table. */
    private void populateTabLevelNN(Map tabLevelNNs) {
        // The list is looked up by the context selection, which equals mSelectedFirstLevelNNID
        // after onActionFirstLevelNodeSelected.
        ArrayList navigationTabs = (ArrayList) tabLevelNNs.get(wdContext.currentContextElement().getSelectedNavigationNode());
        wdContext.nodeTabLevelAvailableFeatures().invalidate();
        // Both backing lists are emptied, so each selection starts with every tab available and
        // none removed.
        mAvailableTabs.removeAll(mAvailableTabs);
        wdContext.nodeTabLevelRemovedFeatures().invalidate();
        mRemovedTabs.clear();
        java.util.Iterator iter = navigationTabs.iterator();
        while (iter.hasNext()) {
            IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement node = wdContext.createTabLevelAvailableFeaturesElement();
            NavigationNode nn = (NavigationNode) iter.next();
            if (nn == null) {
                continue;
            }
            // TabID is the bare child id, not the suffix used for tab elements.
            node.setTabID(nn.getId());
            mAvailableTabs.add(node);
        }
        // Binding both nodes to their lists keeps row index and list index aligned, which the move
        // handlers rely on.
        wdContext.nodeTabLevelAvailableFeatures().bind(mAvailableTabs);
        wdContext.nodeTabLevelAvailableFeatures().setLeadSelection(-1);
        wdContext.nodeTabLevelRemovedFeatures().bind(mRemovedTabs);
        wdContext.nodeTabLevelRemovedFeatures().setLeadSelection(-1);
        populateTabDropDowns();
    }
    /** Offers the available tabs in the drop down of tabs to work on. */
    private void populateTabDropDowns() {
        // Keys and texts are both bare tab ids, which onActionTabsDropDownSelect compares with
        // child ids.
        ISimpleTypeModifiable myType = wdControllerAPI.getContext().getModifiableTypeOf("selectedTabToWorkOn");
        IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
        values.clear();
        for (int i = 0; i < mAvailableTabs.size(); i++) {
            String nodeName =
                ((IPrivateNavigationNodeConfiguration.ITabLevelAvailableFeaturesElement) mAvailableTabs.get(i)).getTabID();
            values.put(nodeName, nodeName);
        }
    }
    private IUWLConfigurationAdmin getUWLConfigurationAdmin() {
        // All admin access goes through the instance's ServiceHelper.
        return sh.getConfigAdmin();
    }


   

	/**
	 * These two lists are bound as the element collections of the available/removed table nodes,
	 * with row i equal to element i.
	 */
	private ArrayList mAvailableTabs = new ArrayList();
    private ArrayList mRemovedTabs = new ArrayList();
    /**
     * Maps a first-level id to the children list captured on its first selection. Its presence
     * decides between populateTabs and reloadTabsStrip.
     */
    private Map mTabLevelNNs = new HashMap();
    /**
     * The view reference of this instance.
     */
    private IWDView mView;
    /**
     * Set on each first-level selection and used to build tab suffixes and lookups.
     */
    private String mSelectedFirstLevelNNID;
    /**
     * Maps each created tab's suffix (first-level id + tab id) to its node.
     */
    private Map mTabIDandNN = new HashMap();
    /**
     * The entry node chosen in onActionNext, whose associated view is set when personalization
     * returns.
     */
    private NavigationNode mNNForViewModification;
    private NavigationNode mRootNavigationNode;
    /**
     * The tab id stored by onActionNext, used as a namespace for UWL-owned trees.
     */
    private String mGeneratedConfigName;
    /**
     * The locale for short texts in tabs, tables and drop downs.
     */
    private Locale mLocale;
    /**
     * Created per controller instance and used for both the admin service and the UWL context.
     */
    private ServiceHelper sh = new ServiceHelper();

}
