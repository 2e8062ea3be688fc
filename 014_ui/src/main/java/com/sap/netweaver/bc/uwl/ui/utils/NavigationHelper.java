package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IMessageOverView;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPrivateUWLNavigation;
import com.sap.netweaver.bc.uwl.ui.brief.wdp.IPublicUWLNavigation;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class is taking care of creating the navigation.
 * Attention: This class is not stateless
 */
public class NavigationHelper implements Serializable {
  
    private static final long serialVersionUID = -5405500864914530515L;
    
    private static Location location = Location.getLocation(NavigationHelper.class.getName());
    private final boolean bTraceDebug = location.beDebug();
    
    private static final Category UWL_UI = Category.getCategory("/uwl/brief");
    
    /**
     * Navigation attribute unread.
     */
    private static final String UNREAD = "unread";
    /**
     * Navigation attribute new.
     */
    private static final String NEW = "new";
    /**
     * The webdynpro reference to the view
     */
    private final IPrivateUWLNavigation wdThis;
    /**
     * The webdynpro reference to the view's context
     */
    private final IPublicUWLNavigation.IContextNode wdContext;
    /**
     * Config group, used when loading stuff
     */
    private final String configurationGroup;
    /**
     * The UWLService Wrapper
     */
    private final ServiceHelper uwlService;

    /**
     * Constructor
     * @param thisRef current UWL Navigation UI Handling Class
     * @param contextModel webdynpro context
     * @param configurationGroup current config. group
     * @param uwlService UWL Service helper
     */
    public NavigationHelper(IPrivateUWLNavigation thisRef,
        IPublicUWLNavigation.IContextNode contextModel, String configurationGroup, ServiceHelper uwlService) {
        wdThis = thisRef;
        wdContext = contextModel;
        this.configurationGroup = configurationGroup;
        this.uwlService = uwlService;
    }

    /**
     * Remove all navigation
     * 
     * @param contextNode
     *            to be emptied
     */
    public void removeAllElements(IPublicUWLNavigation.INavigationNodeNode contextNode) {
        // Nothing is invalidated for a null or already empty node.
        if (contextNode == null || contextNode.size() == 0) {
            return;
        }
        contextNode.invalidate();
    }

    /**
     * Create One Root Navigation Element to the List
     * 
     * @param contextNode
     * @param list
     * @throws UWLException
     */
    public void createNavigationElements(IPublicUWLNavigation.INavigationNodeNode contextNode, java.util.List list) throws UWLException {
        if (list == null) {
            return;
        }
        Locale locale = uwlService.getUserLocale();
        for (int i = 0; i < list.size(); i++) {
            NavigationNode node = (NavigationNode) list.get(i);
            // Separators, invisible nodes and null entries produce no element, and their children
            // are skipped too.
            if (node == null || "uwlSeperator".equals(node.getId()) 
                    || !node.isVisible()) {
                continue;
            } else {
                String nodeText = node.getShortText(locale);
                if (nodeText == null || nodeText.trim().length() == 0) {
                    nodeText = node.getId();
                }
                StringBuffer text = new StringBuffer(nodeText);
                String toolTip = null;
                UWLView nodeView = null;
                String viewId = null;
                // A node without a view name gets no totals and a null view id; a node whose view
                // can't be resolved is dropped along with its subtree.
                if (node.getAssociatedViewName() != null && node.getAssociatedViewName().trim().length() > 0) {
                    viewId = node.getAssociatedViewName();
                    nodeView = this.uwlService.getView(node.getAssociatedViewName());
                    if (nodeView == null) {
                        continue;
                    }

                    toolTip = appendTotals(node, text, nodeView);
                }
                IPublicUWLNavigation.INavigationNodeElement e = this.wdContext.createNavigationNodeElement();
                e.setId(node.getId());
                e.setText(text.toString());
                e.setShortText(nodeText);
                e.setTooltip(toolTip);
                e.setUseViewId(viewId);
                contextNode.addElement(e);
                this.createChildrenElement(e, node.getChildren(), nodeView);
            }
        }
    }

    /**
     * Create recursive Navigation Element to the List
     * 
     * @param node
     *            parent navigation element
     * @param list
     *            models of the child navigation nodes
     * @param currentView
     *            view of the parent navigation node
     * @throws UWLException
     */
    private void createChildrenElement(IPublicUWLNavigation.INavigationNodeElement node, java.util.List list,
            UWLView currentView) throws UWLException {
        if (list == null) {
            return;
        }
        Locale locale = this.uwlService.getUserLocale();
        for (int i = 0, size = list.size(); i < size; i++) {
            NavigationNode nodeModel = (NavigationNode) list.get(i);
            if (nodeModel == null || "uwlSeperator".equals(nodeModel.getId()) 
                    || !nodeModel.isVisible()) {
                continue;
            }
            // A node with neither display name nor reference bundle is only a container: its
            // children are attached straight to the current parent, without an element of its own.
            if (nodeModel.getDisplayName() == null
                    && (nodeModel.getReferenceBundle() == null || nodeModel.getReferenceBundle().trim()
                            .length() == 0)) {
                //UWL_PERSONAL is a specific navigation node that can only have dynamic generated subnodes based 
                //on availble personalization views
                if ("UWL_PERSONAL".equals(nodeModel.getReferenceGroup())) 
                { 
                    java.util.List personalizedNodes = uwlService.getNavigationNodesByGroup(nodeModel.getReferenceGroup());
                    // A parent without a view throws NullPointerException here, so UWL_PERSONAL
                    // must sit below a node that has a view.
                    String [] parentItemTypes = currentView.getItemTypes();
                    if (parentItemTypes != null) {
                        this.filterPersonalNavigation(personalizedNodes, parentItemTypes, currentView.isDynamicCreationAllowed()); 
                    }
                    this.createChildrenElement(node, personalizedNodes, currentView);
                } 
                else 
                {
                    this.createChildrenElement(node, nodeModel.getChildren(), currentView);
                }
            } else {
                String nodeText = nodeModel.getShortText(locale);
                if (nodeText == null || nodeText.trim().length() == 0) {
                    // The fallback is the bundle and id, for example "myBundle [node1]"; the short
                    // text below stays the raw, possibly empty, value.
                    nodeText = nodeModel.getReferenceBundle() + " [" + nodeModel.getId() + "]";
                }
                StringBuffer text = new StringBuffer(nodeText);
                String toolTip = null;
                UWLView nodeView = null;
                String viewId = null;
                if (nodeModel.getAssociatedViewName() != null
                        && nodeModel.getAssociatedViewName().trim().length() > 0) {
                    viewId = nodeModel.getAssociatedViewName();
                    nodeView = this.uwlService.getView(nodeModel.getAssociatedViewName());
                    if (nodeView == null) {
                        continue;
                    }

                    toolTip = this.appendTotals(nodeModel, text, nodeView);
                }
                IPublicUWLNavigation.INavigationNodeElement childElement = node.nodeChildren()
                        .createNavigationNodeElement();
                childElement.setId(nodeModel.getId());
                childElement.setText(text.toString());
                childElement.setShortText(nodeModel.getShortText(locale));
                childElement.setTooltip(toolTip);
                childElement.setUseViewId(viewId);
                node.nodeChildren().addElement(childElement);
                this.createChildrenElement(childElement, nodeModel.getChildren(), nodeView);
            }
        }

    }

    /**
     * 
     * @param nodeModel
     * @param text
     * @param nodeView
     * @return tootltip text, null if not valid information exist
     */
    private String appendTotals(NavigationNode nodeModel, StringBuffer text, UWLView nodeView) {
        // Totals are shown by default and suppressed only when the view has a default filter.
        boolean appendTotals = true;
        // don't display totals if the view has a default filter, unless a display_all
        // bundle is referenced or the filter is item type="uwl"
        if (nodeView != null && nodeView.getDefaultFilter() != null) 
        {
            // Take flag value as false when there is a filter defined to check 
            // for the display_all configurations
            appendTotals = false;
            
            CompoundExpression ce = nodeView.getDefaultFilter();
            // If the filter references a display_all bundle, totals should be displayed.
            String bundleName = ce.getReferenceBundle();
            // Matching needs index greater than 0, so a bundle name that starts with "display_all"
            // does not count.
            if(bundleName!= null && bundleName.indexOf("display_all") > 0)
            {
                appendTotals = true;
            }
            
            // inspect default filter to check for "item type = uwl" filter, 
            // if that is the case then the totals are retrieved and displayed
            if (!appendTotals) {
                Expression[] exps = ce.getExpressions();
                boolean displayForAllItemTypes = false;
                // Only a filter with exactly one expression, itemType starting with "uwl", brings
                // totals back.
                if (exps.length == 1) {
                    if ("itemType".equals(exps[0].getName()) 
                            && "uwl".equals(exps[0].getValue())
                            && ComparatorEnum.STARTS_WITH.getValue().equals(exps[0].getComparator().getValue())) 
                    {
                        displayForAllItemTypes = true;
                    }
                }
                appendTotals = displayForAllItemTypes;
            }
        }
        // append totals
        if (nodeView != null && appendTotals) {
            
            if (nodeModel.isDisplayItemCount()) {
                QueryProperties qp = new QueryProperties();
                // A limit of 0 fetches no items and is used only to see whether the result may be
                // outdated, which starts the refresh timer.
                qp.setMaxNumberOfItemsToFetch(0); // fetch count only
                qp.setConfigurationGroup(this.configurationGroup);

                try {
                    QueryResult qr = uwlService.getItemsForView(nodeView, qp, null);
                    // start the timer if the result is possibly outdated
                    int delayTime = this.wdContext.currentStateInformationElement().getDelayOnOutdated();
                    if (qr != null && qr.isPossiblyOutDated() && delayTime > 0) {
                        wdContext.currentQueryInfoElement().setTimer(delayTime);
                    }
                } catch (UWLException e) {
                    location.warningT(UWL_UI, "Error " + e.getMessage());
                    location.catching(UWL_UI, e);
                    this.wdThis.wdGetAPI().getComponent().getMessageManager()
                        .reportMessage(IMessageOverView.GENERIC__ERROR__MESSAGE, null, true);
                }
            }
            
            try {
                String toolTip = null;
                int size[] = uwlService.getTotalAndEmphasizedItemCountForView(nodeView, this.configurationGroup);
                
                // Index 0 is the total and index 1 the emphasized count; with a total of 0 nothing
                // is appended and no tooltip is returned.
                if (size[0] <= 0) {
                    return null;
                } 
                synchronized (text) {
                    // Produces "  (3 / 10)" with 3 emphasized out of 10, or "  (10)" when none are
                    // emphasized.
                    text.append("  (");
                    if (size[1] > 0) {

                        text.append(size[1]);
                        if (nodeView.getEmphasizedItems().equalsIgnoreCase(NEW)) {
                            toolTip = TextMessageKey.NEW_TOOLTIP.getTextMessage(uwlService
                                .getUserLocale());
                        } else if (nodeView.getEmphasizedItems().equalsIgnoreCase(UNREAD)) {
                            toolTip = TextMessageKey.UNREAD_TOOLTIP.getTextMessage(uwlService
                                .getUserLocale());
                        }
                        if (toolTip != null) {
                            // The pattern gets the total as {0} and the emphasized count as {1},
                            // both as strings.
                            toolTip = MessageFormat.format(toolTip, new Object[] {
                                Integer.toString(size[0]), Integer.toString(size[1]) });
                        }
                        text.append(" / ");
                    }
                    text.append(size[0]);
                    text.append(")");

                    return toolTip;
                }
            } catch (UWLException inner) {
                location.warningT(UWL_UI, "Error " + inner.getMessage());
                location.catching(UWL_UI, inner);
                this.wdThis.wdGetAPI().getComponent().getMessageManager()
                    .reportMessage(IMessageOverView.GENERIC__ERROR__MESSAGE, null, true);
            }
        }
        return null;
    }

    private void filterPersonalNavigation(java.util.List navModels, String [] parentItemType, boolean parentAllowsDynamicNavigation) throws UWLException {
        
        if (parentItemType == null) 
        {
            return;
        }
        
        // check if valid nav nodes
        if (navModels == null || navModels.size() == 0) return;
        
        /**
         * Create navigation entry only if the item types match
         */
        for (int i = navModels.size() - 1; i >= 0; i--) 
        {
            NavigationNode nodeModel = (NavigationNode) navModels.get(i);
            if (nodeModel.getAssociatedViewName() != null && nodeModel.getAssociatedViewName().trim().length() > 0) 
            {
                UWLView view = this.uwlService.getView(nodeModel.getAssociatedViewName());
                if (view != null) 
                {
                    // When the parent allows dynamic creation, child views that don't allow it are
                    // removed no matter their item types.
                    if (!view.isDynamicCreationAllowed() && parentAllowsDynamicNavigation)
                    {
                        navModels.remove(i); 
                    } 
                    else 
                    {
                        // Only personalization nav nodes whose view item types match
                        // the parent's item types are kept.
                        String [] itemTypes = view.getItemTypes(); 
                        if (this.itemTypesMatch(itemTypes, parentItemType) == false )
                        {
                            navModels.remove(i);
                        }    
                    }
                }
            } 
            else 
            {
                // Nodes without a view are not removed themselves; their children are filtered
                // recursively.
                this.filterPersonalNavigation(nodeModel.getChildren(), parentItemType, parentAllowsDynamicNavigation);
            }
        }
    }

    /*
     * Verifies if the item type list of the view under construction matches that of the parent views list
     * which is its immidiate parent in navigation tree
     */
    private boolean itemTypesMatch(String[] children, String[] parents) {
        boolean result = false;
        // return type is true if both arrays are null
        if (children == null && parents == null) {
            result = true;
            return result;
        } else if (children != null && parents != null) {
            int size1 = children.length;
            int size2 = parents.length;

            // return type is false if the arrays are not of same length
            if (size1 != size2)
                return result;
            else {

                List parentList = new ArrayList();
                //Add all elements of parents to a list
                for (int i = 0; i < size2; i++) {
                    parentList.add(parents[i]);
                }
                //Checks that every child matches one parent element 
                //& removes that parent element on match
                String cType = null;
                // Each child type has to consume a distinct parent entry; one child with no match
                // fails the whole comparison.
                outerloop: for (int i = 0; i < size1; i++) {
                    for (int j = 0; j < parentList.size(); j++) {
                        String testParent = (String) parentList.get(j);
                        cType = children[i];
                        if (cType != null) {
                            // if item types are same or 
                            // if similar configurations (like "uwl" matching with "uwl_poc_trans". 
                            // check should be from left to right)
                            if (cType.equals(testParent) || cType.startsWith(testParent)) {
                                // remove from list and check for the next entry
                                parentList.remove(j);
                                continue outerloop;
                            }
                        }
                    }
                    return result;
                }

                // return type is true if parent list is empty which means all itemtypes were matching with child item types
                result = parentList.isEmpty();
                return result;
            }
        }
        // if one has values and other doesn't then they can't match
        return result;
    }

}
