/*
 * Backs a Web Dynpro view that lists alert categories and lets the user subscribe to or
 * unsubscribe from the selected ones. wdDoInit creates one DisplayText element holding localized
 * labels, then initTable loads categories from the alert connector into the Category node, turning
 * each category's state into a tri-state check box value and tooltip. wdDoModifyView caps the
 * visible rows at 20, binds the check box and installs the table sorter that onActionSort later
 * uses. SubscribeAll rebuilds connector category objects from the selected rows and makes one
 * subscribe call. On success it updates those rows in place; on failure it reloads the table and
 * reports a warning.
 */
package com.sap.netweaver.bc.uwl.ui.subscription;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.connect.IAlertConnector;
import com.sap.netweaver.bc.uwl.ui.subscription.wdp.IPrivateUWLAlertSubscriptionView;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.SubscriptionMessages;
import com.sap.netweaver.bc.uwl.ui.utils.TableSorter;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTriStateCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTriState;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * View controller for subscribing to and unsubscribing from alert categories.
 */
public class UWLAlertSubscriptionView implements Serializable {

    private static final long serialVersionUID = -1903426691555546713L;

    /**
     * Log entries are written under the location of UWLAlertSubscription, not this view class.
     */
    private static final Location logger =
        Location.getLocation(UWLAlertSubscription.class);

    static {
        final String id =
            "$Id$";
        // Runs once when the class is loaded and writes the identification string at info level to
        // the Web Dynpro location.
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
    }

    private final IPrivateUWLAlertSubscriptionView wdThis;

    private final IPrivateUWLAlertSubscriptionView.IContextNode wdContext;

    private final IWDViewController wdControllerAPI;

    private final IWDComponent wdComponentAPI;

    /**
     * Constructor.
     */
    public UWLAlertSubscriptionView(
        final IPrivateUWLAlertSubscriptionView wdThis) {

        // Context, controller API and component API are cached once per controller instance; the
        // component API supplies the message manager used for every warning below.
        this.wdThis = wdThis;
        this.wdContext = wdThis.wdGetContext();
        this.wdControllerAPI = wdThis.wdGetAPI();
        this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
    }

    /**
     * Created in wdDoInit, so initTable and SubscribeAll must not run before the framework has
     * called wdDoInit.
     */
    private ServiceHelper uwlService;

    /**
     * Called when view is added to representation.
     */
    public void wdDoInit() {
        this.uwlService = new ServiceHelper();

        final IPrivateUWLAlertSubscriptionView.IDisplayTextElement e =
            this.wdContext.createDisplayTextElement();
        // This is the only element added to DisplayText; initTable and SubscribeAll read it back
        // through getCurrentElement and rely on it being current.
        this.wdContext.nodeDisplayText().addElement(e);

        Locale locale = this.uwlService.getUserLocale();

        // The Subscribe and Unsubscribe labels are also kept in fields; their "" initializers run
        // before the constructor, so these lookups replace them.
        this.subscribe =
            SubscriptionMessages.lookUpTextByKey(
                "Subscribe", locale, null);
        e.setSubscribe(this.subscribe);
        this.unsubscribe =
            SubscriptionMessages.lookUpTextByKey(
                "Unsubscribe", locale, null);
        e.setUnsubscribe(this.unsubscribe);
        e.setSubscribed(SubscriptionMessages.lookUpTextByKey(
            "Subscribed", locale, null));
        e.setCategory(SubscriptionMessages.lookUpTextByKey(
            "Category", locale, null));
        e.setClassification(SubscriptionMessages.lookUpTextByKey(
            "Classification", locale, null));
        e.setUnsubscribed(SubscriptionMessages.lookUpTextByKey(
            "Unsubscribed", locale, null));
        e.setErrorMessageSubscribedAll(SubscriptionMessages.lookUpTextByKey(
            "ErrorMessageSubscribedAll", locale, null));
        e.setErrorMessageSubscribed(SubscriptionMessages.lookUpTextByKey(
            "ErrorMessageSubscribed", locale, null));
        e.setErrorMessageUnsubscribedAll(SubscriptionMessages.lookUpTextByKey(
            "ErrorMessageUnsubscribedAll", locale, null));
        e.setErrorMessageUnsubscribed(SubscriptionMessages.lookUpTextByKey(
            "ErrorMessageUnsubscribed", locale, null));
        e.setPartiallySubscribed(SubscriptionMessages.lookUpTextByKey(
            "PartiallySubscribed", locale, null));
        e.setUnclassified(SubscriptionMessages.lookUpTextByKey(
            "Unclassified", locale, null));

        // Runs after all labels are set, because initTable copies the Subscribed, Unsubscribed,
        // PartiallySubscribed and Unclassified texts into each row's tooltip or classification.
        this.initTable();
    }

    /**
     * Called when view is removed from representation.
     */
    public void wdDoExit() {
    }

    /**
     * Limits the visible table rows to at most 20, binds the tri-state check
     * box and installs the table sorter on first display.
     */
    public static void wdDoModifyView(
        IPrivateUWLAlertSubscriptionView wdThis,
        IPrivateUWLAlertSubscriptionView.IContextNode wdContext,
        IWDView view,
        boolean firstTime) {

        IPrivateUWLAlertSubscriptionView.IContextElement e =
            wdContext.currentContextElement();

        // Visible rows follow the category count up to a cap of 20: 7 categories give 7 rows, 35
        // give 20, and an empty node gives 0.
        int size = wdContext.nodeCategory().size();
        if (size < 20) {
            e.setNumberOfRows(size);
        }
        else {
            e.setNumberOfRows(20);
        }

        IWDTriStateCheckBox box =
            (IWDTriStateCheckBox) view.getElement("TriStateCheckBox");
        // The binding is renewed on every call and points the check box at each Category element's
        // checkBoxState attribute.
        box.bindChecked("Category.checkBoxState");

        // The sorter is built once and stored in the context element, from which onActionSort
        // fetches it on each sort event.
        if (firstTime) {
            IWDTable table = (IWDTable) view.getElement("Table");
            wdContext.currentContextElement().setTableSorter(
                new TableSorter(table, wdThis.wdGetSortAction(), null));
        }
    }

    /**
     * Context menu hook; nothing to prepare.
     */
    public final void wdOnContextMenu(
        IWDContextMenuManager contextMenuManager,
        IWDContextMenuEvent event) {
    }

    /**
     * Called before an action is handled; no validation needed.
     */
    public void wdDoBeforeAction(IWDBeforeAction validation) {
    }

    /**
     * Fills the category node with the alert categories available for
     * subscription, one element per category.
     */
    public void initTable() {
        this.uwlService.getUserLocale();

        // The labels set in wdDoInit are read from the current DisplayText element.
        IPrivateUWLAlertSubscriptionView.IDisplayTextElement e =
            (IPrivateUWLAlertSubscriptionView.IDisplayTextElement) this.wdContext.nodeDisplayText().getCurrentElement();

        try {
            IAlertConnector connector = this.uwlService.getAlertConnector();

            List categories =
                connector.getAlertCategoriesForSubscription(this.uwlService.getUserContext());

            IAlertConnector.AlertCategory category = null;
            IPrivateUWLAlertSubscriptionView.ICategoryElement categoryElement = null;
            for (int i = 0; i < categories.size(); i++) {
                category = (IAlertConnector.AlertCategory) categories.get(i);
                categoryElement = this.wdContext.createCategoryElement();
                this.wdContext.nodeCategory().addElement(categoryElement);

                boolean subscribed = category.isSubscribed();
                boolean partiallySubscribed =
                    category.isPartiallySubscribed();

                // Partial subscription is checked first, so a category flagged both partially
                // subscribed and subscribed shows UNDECIDED; the raw subscribed flag is stored
                // separately below either way.
                if (partiallySubscribed) {
                    categoryElement.setCheckBoxState(WDTriState.UNDECIDED);
                    categoryElement.setTooltip(e.getPartiallySubscribed());
                }
                else if (subscribed) {
                    categoryElement.setCheckBoxState(WDTriState.TRUE);
                    categoryElement.setTooltip(e.getSubscribed());
                }
                else {
                    categoryElement.setCheckBoxState(WDTriState.FALSE);
                    categoryElement.setTooltip(e.getUnsubscribed());
                }
                categoryElement.setSubscribed(subscribed);

                String categoryId = category.getCategoryId();
                categoryElement.setCatId(categoryId);

                String categText = category.getCategory();
                // A missing or empty category text falls back to the category id, so the column is
                // never blank when an id exists.
                if (categText == null || categText.equals("")) {
                    categText = categoryId;
                }

                categoryElement.setCategory(categText);

                String classId = category.getClassification();
                categoryElement.setClassId(classId);

                String classifText = category.getClassificationText();

                // Classification text falls back to the classification id. For example, id "----"
                // with a null text yields "----", which the next test replaces with the localized
                // Unclassified label.
                if (classifText == null || classifText.equals("")) {
                    classifText = classId;
                }
                if (classId.equals("----") && classifText.equals("----")) {
                    classifText = e.getUnclassified();
                }
                categoryElement.setClassification(classifText);

                // system ids are stored as a ';'-separated list
                List systemsId = category.getSystemsId();
                String systemId = "";
                // Joins the system ids with ';' and no trailing separator: ["A","B","C"] becomes
                // "A;B;C", one id stays as it is, and an empty list leaves "". SubscribeAll splits
                // this string again.
                for (int j = 0; j < systemsId.size(); j++) {
                    if (j != systemsId.size() - 1) {
                        systemId += (String) systemsId.get(j) + ";";
                    }
                    else {
                        systemId += (String) systemsId.get(j);
                    }

                }
                categoryElement.setSystemId(systemId);
            }
            // select the first category by default
            IPrivateUWLAlertSubscriptionView.ICategoryNode rNode = this.wdContext.nodeCategory();
            // After loading, the first row is selected; an empty result leaves no selection.
            if (rNode != null && rNode.size() > 0) {
                rNode.setSelected(0, true);
            }
        }
        catch (UWLException e1) {
            logger.errorT("Error " + e1.getMessage());
            logger.catching(e1);
            this.wdComponentAPI.getMessageManager().reportWarning(
                e1.toString());
        }
    }

    /**
     * Subscribes to or unsubscribes from the selected alert categories via the
     * alert connector and sets the tooltip to "subscribed" or "unsubscribed".
     * 
     * @param subscribe
     *            Subscribe or unsubscribe.
     */
    public void SubscribeAll(boolean subscribe) {
        IPrivateUWLAlertSubscriptionView.ICategoryNode rNode = this.wdContext.nodeCategory();
        IPrivateUWLAlertSubscriptionView.IDisplayTextElement e =
            (IPrivateUWLAlertSubscriptionView.IDisplayTextElement) this.wdContext.nodeDisplayText().getCurrentElement();

        // Each selected row is turned back into an AlertCategory. The two lists are filled in
        // step, so index i in categories matches index i in categoryElements.
        if (rNode != null) {

            List categories = new ArrayList();
            List categoryElements = new ArrayList();

            // Rows are visited from last to first, so both lists hold the selected rows in reverse
            // table order.
            for (int i = rNode.size() - 1; i >= 0; i--) {
                if (rNode.isMultiSelected(i)) {

                    IPrivateUWLAlertSubscriptionView.ICategoryElement element =
                        (IPrivateUWLAlertSubscriptionView.ICategoryElement) rNode.getElementAt(i);
                    // Splits the ';'-joined system ids built by initTable. For "A;B", the first
                    // token creates the category with system A and the second is added with
                    // addSystem.
                    StringTokenizer st =
                        new StringTokenizer(element.getSystemId(), ";");
                    int j = 0;
                    String system;
                    IAlertConnector.AlertCategory cat = null;

                    // the first system creates the category, further systems are added to it
                    while (st.hasMoreTokens()) {
                        j++;
                        system = st.nextToken();
                        if (j == 1) {
                            // The subscribed flag comes from the row's stored Subscribed
                            // attribute, not from its check box state.
                            cat =
                                new IAlertConnector.AlertCategory(element.getCatId(),
                                    element.getCategory(), element.getClassId(),
                                    element.getClassification(),
                                    element.getSubscribed(), system);
                        }
                        else {
                            cat.addSystem(system);
                        }
                    }
                    categories.add(cat);
                    categoryElements.add(element);
                }
            }

            try {
                IAlertConnector connector = this.uwlService.getAlertConnector();

                // All selected categories go to the connector in a single call, with one success
                // flag for the whole batch.
                boolean success =
                    connector.subscribe(this.uwlService.getUserContext(), categories, subscribe);
                // On success the rows are updated locally without reloading. An UNDECIDED row
                // becomes TRUE or FALSE to match the requested action.
                if (success) {
                    for (int i = 0; i < categoryElements.size(); i++) {
                        IPrivateUWLAlertSubscriptionView.ICategoryElement categoryElement =
                            (IPrivateUWLAlertSubscriptionView.ICategoryElement) categoryElements.get(i);
                        if (subscribe) {
                            categoryElement
                                .setCheckBoxState(WDTriState.TRUE);
                            categoryElement.setSubscribed(true);
                            categoryElement.setTooltip(e.getSubscribed());
                        }
                        else {
                            categoryElement
                                .setCheckBoxState(WDTriState.FALSE);
                            categoryElement.setSubscribed(false);
                            categoryElement.setTooltip(e.getUnsubscribed());
                        }
                    }
                }
                else {
                    // On failure the Category node is cleared and rebuilt from the connector, so
                    // the table shows the server state again. The user's selection is lost and the
                    // first row is selected.
                    rNode.invalidate();
                    initTable();
                    // The warning depends on the selection count and the action. Several rows pick
                    // the SubscribedAll or UnsubscribedAll text; one row being unsubscribed picks
                    // ErrorMessageUnsubscribed. Every other case, including a single subscribe and
                    // an empty selection, keeps ErrorMessageSubscribed.
                    String warning = e.getErrorMessageSubscribed();
                    if (categoryElements.size() > 1 && subscribe) {
                        warning = e.getErrorMessageSubscribedAll();
                    }
                    else if (categoryElements.size() > 1 && !subscribe) {
                        warning = e.getErrorMessageUnsubscribedAll();
                    }
                    else if (categoryElements.size() == 1 && !subscribe) {
                        warning = e.getErrorMessageUnsubscribed();
                    }

                    this.wdComponentAPI.getMessageManager().reportWarning(
                        warning);
                }

            }
            catch (UWLException e1) {
                // On an exception the table is not reloaded, so the rows keep their earlier state
                // while the warning is shown.
                logger.errorT("Error " + e1.getMessage());
                logger.catching(e1);
                this.wdComponentAPI.getMessageManager().reportWarning(
                    e1.toString());
            }
        }
    }

    /**
     * Action handler for Subscribe; does nothing.
     */
    public void onActionSubscribe(final IWDCustomEvent wdEvent) {
    }

    /**
     * Action handler subscribing the selected categories.
     */
    public void onActionSubscribeAll(final IWDCustomEvent wdEvent) {
        // Subscribes every selected row, whatever its current state.
        SubscribeAll(true);
    }

    /**
     * Action handler unsubscribing the selected categories.
     */
    public void onActionUnsubscribeAll(final IWDCustomEvent wdEvent) {
        // Unsubscribes every selected row through the same path as subscribing.
        SubscribeAll(false);
    }

    /**
     * Sorts the alert categories table.
     */
    public void onActionSort(IWDCustomEvent wdEvent) {

        // Sorts the Category node in place with the sorter installed on the first wdDoModifyView
        // call, using the column information carried by the event.
        this.wdContext.currentContextElement().getTableSorter().sort(
            wdEvent, this.wdContext.nodeCategory());
    }

    private String subscribe = "";

    private String unsubscribe = "";
}
