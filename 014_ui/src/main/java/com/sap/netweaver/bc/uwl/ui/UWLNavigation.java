/*
 * Builds the Web Dynpro navigation tree for the work list from a configured NavigationNode
 * hierarchy, with item counts and tooltips for nodes tied to views. loadNavigation clears the
 * NavigationNode context node, fetches and merges the root node, and hands the root's children to
 * createNavigationElements, which builds the top level and recurses through createChildrenElement.
 * appendTotals decorates each view-backed node's text, caching counts per view name in a map
 * shared within one top-level subtree. Personal navigation nodes are looked up by group and pruned
 * by filterPersonalNavigation and itemTypesMatch. The fields uwlService and group are set only by
 * loadNavigation, so the helpers depend on it having run first.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.QueryProperties;
import com.sap.netweaver.bc.uwl.QueryResult;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.utils.WDSessionStateInfo;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLNavigation;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLNavigation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class UWLNavigation  implements Serializable 
{
	
  static {
    // Logs the id string at info level once, when the class is loaded.
    final String id = "$Id$";
    final Location inlineLocation = Location.getLocation("ID.com.sap.tc.webdynpro");
    inlineLocation.infoT(id);
  }
  private static final Location logger = Location.getLocation(UWLMain.class);
private static final long serialVersionUID = -8596215707415859951L;
  /**
   * Category location for all logging in this class.
   */
  private static final Location location = Location.getLocation(UWLNavigation.class.getName());  

  /**
   * The four controller handles are fixed in the constructor from the generated private interface.
   */
  private final IPrivateUWLNavigation wdThis;
  private final IPublicUWLNavigation.IContextNode wdContext;
  private final IWDController wdControllerAPI;
  private final IWDComponent wdComponentAPI;

  /**
   * Assigned in loadNavigation; every helper below dereferences it, so none may run before
   * loadNavigation.
   */
  private ServiceHelper uwlService;
  /**
   * Configuration group read back in loadNavigation and used by appendTotals for both the count
   * query and the cached totals.
   */
  private String group;
  /**
   * Debug level is captured once at construction, so later changes to the location's severity do
   * not affect the messages guarded by this flag.
   */
  private final boolean bTraceDebug = UWLNavigation.location.beDebug();
  public UWLNavigation(IPrivateUWLNavigation wdThis)
  {	  
    this.wdThis = wdThis;
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI = wdThis.wdGetAPI().getComponent(); 
  }

  /**
   * Hook method called to initialize controller.
   */
  public void wdDoInit() {  	
    // Adds a state element so that loadNavigation has a current element to read and write the
    // configure group on.
    wdContext.nodeStateInformation().addElement(wdContext.createStateInformationElement());
  }

  /**
   * Hook method called to clean up controller.
   */
  public void wdDoExit() {  	
  }

  
  /**
   * Load Navigation into array of it's children.
   */
  public void loadNavigation(String navigationId, final String configurationGroup, final boolean forceReload)
  {   
    // The group is stored here and then read back into the group field below.
    wdContext.currentStateInformationElement().setConfigureGroup(configurationGroup);    
    
    IPublicUWLNavigation.INavigationNodeNode mainNode = wdContext.nodeNavigationNode();
    // Clears the previous tree so a reload does not add the same elements a second time.
    removeAllElements(mainNode);
    
    uwlService = wdThis.wdGetUWLServiceController().getUWLServiceHelper();
    try
    {
      NavigationNode main = uwlService.getNavigationNode(navigationId);
      if (main != null)    
      {  
        group = wdContext.currentStateInformationElement().getConfigureGroup();          
        // The dynamic view size is clamped to at least 1, so a stored 0 or -3 becomes 1.
        int size = wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getDynamicViewSize();
        size = Math.max(1, size);
        String currentViewId = wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getSelectedViewId();  
        main = uwlService.megerAdditionalNodes(navigationId, main, group, currentViewId, size);
        // Only the root's children become top-level elements; the root itself is not shown.
        java.util.List list = main.getChildren();     
        createNavigationElements(mainNode, list);
      }
    } catch (UWLException e)
    {
      // On failure, elements added before the exception stay in the context; the event below still
      // fires.
      location.warningT(Logger.UWL_UI, "Getting UWL Navigation Node (" + navigationId + ") error " + e.getMessage());
      Logger.logException(location, Logger.UWL_UI, e);
    }
    // Fired on every path, including when no root node is found.
    this.wdThis.wdFireEventInitializationComplete();
  }

  /** Remove all elements in given INavigationNodeNode*/
  private void removeAllElements(IPublicUWLNavigation.INavigationNodeNode contextNode)
  {
    // An empty or missing node needs no invalidation.
    if (contextNode == null || contextNode.size() == 0)
    {
      return;
    }
    contextNode.invalidate();
  }    

  /** Build up the context structure from the given list */
  private void createNavigationElements(IPublicUWLNavigation.INavigationNodeNode contextNode, List list)
      throws UWLException
  {
    Locale locale = uwlService.getUserLocale();
    // The selected view id comes from the service controller's state, while loadNavigation reads
    // it from the main controller's state.
    String selectedViewId = wdThis.wdGetUWLServiceController().wdGetContext().currentStateInformationElement().getSelectedViewId();
    // Ids of nodes whose view equals the selected view; it is passed into every recursive call, so
    // it covers the whole tree.
    Set navigationViewSet = new HashSet();
    for (int i = 0; i < list.size(); i++)
    {
      NavigationNode node = (NavigationNode) list.get(i);
      if (bTraceDebug && node != null)
      {
        location.debugT(Logger.UWL_UI,  "Determine if node " + node.getId() + " should be added to navigation");        
      }

      // Separator entries, identified by the "uwlSeperator" id, produce no element.
      if (node == null || "uwlSeperator".equals(node.getId()))
      {
        continue;
      }
      
      if (!node.isVisible())
      {
        if (bTraceDebug && node != null)
        {
          location.debugT(Logger.UWL_UI,  "Node " + node.getId() + " is indicated as not visible (Skipping).");        
        }
        continue;
      }
      
      // Get Short Text for this navigation
      String nodeText = node.getShortText(locale);
      // Blank or missing short text falls back to the node id.
      if (nodeText == null || nodeText.trim().length() == 0)
      {
        nodeText = node.getId();  
      }
      
      StringBuffer text = new StringBuffer(nodeText);
      
      com.sap.netweaver.bc.uwl.config.UWLView nodeView = null;
      String tooltip = null;
      String viewId = null;
      // Count cache for this top-level node and its descendants only; a view that appears twice
      // within the subtree is counted once.
      Map itemTotalsForView = new HashMap();
      // If there is a view associated with this view node, append number of items in this view
      if (node.getAssociatedViewName() != null && node.getAssociatedViewName().trim().length() > 0 )
      {        
        viewId = node.getAssociatedViewName();
        if (bTraceDebug)
        {
          location.debugT(Logger.UWL_UI,  "Node " + node.getId() + " is assiociated with view "+ viewId);
        }
        nodeView = uwlService.getView(node.getAssociatedViewName());
        if (nodeView == null)
        {
          if (bTraceDebug)
          {
            location.debugT(Logger.UWL_UI,  "No view found for " + node.getAssociatedViewName());
          }
          
          // A view name that does not resolve drops the node together with its whole subtree.
          continue;
        }
        if (viewId.equals(selectedViewId))
        {
          navigationViewSet.add(node.getId());          
        }
        
        // May append a suffix such as "  (3 / 10)" to text; the tooltip stays null unless
        // emphasized items have a message.
        tooltip = appendTotals(node, text, nodeView, itemTotalsForView);
      }
      
      IPublicUWLNavigation.INavigationNodeElement e = wdContext.createNavigationNodeElement();
      e.setId(node.getId());
      e.setText(text.toString());
      // The short text keeps the plain label without counts.
      e.setShortText(nodeText);
      e.setTooltip(tooltip);
      e.setUseViewId(viewId);
      contextNode.addElement(e);                   
    	    
      // Create children elements in node
      createChildrenElement(e, node.getChildren(), nodeView, selectedViewId, navigationViewSet, itemTotalsForView);
    }
    // Corrects the selected navigation id only when at least one node shows the selected view;
    // otherwise the selection is left as it was.
    String currentNavigationSelection = this.wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getSelectedNavigationId();
    if (!navigationViewSet.isEmpty())
    {
      if (!navigationViewSet.contains(currentNavigationSelection))
      {        
        // Takes an arbitrary member of the HashSet; when several nodes show the selected view,
        // which one becomes selected is not defined.
        currentNavigationSelection = (String)(navigationViewSet.iterator().next());
      }
      this.wdThis.wdGetUWLServiceController().wdGetContext().currentStateInformationElement().setSelectedNavigationId(currentNavigationSelection);
    }
  }    

  /** Create children elements which belongs to given parent elements */
  private void createChildrenElement(IPublicUWLNavigation.INavigationNodeElement parent, List list, com.sap.netweaver.bc.uwl.config.UWLView currentView, String selectedViewId, Set navigationViewSet, Map itemTotalsForView)
  throws UWLException
  {
    // A missing child list ends the recursion for this branch.
    if (list == null) {
      return;
    }
    Locale locale = uwlService.getUserLocale();
    int size = list.size();
    for (int i = 0; i < size; i++)
    {
      NavigationNode node = (NavigationNode) list.get(i);
      if (node == null || "uwlSeperator".equals(node.getId()))
      {
        continue;
      }
      
      if (!node.isVisible())
      {
        if (bTraceDebug && node != null)
        {
          location.debugT(Logger.UWL_UI,  "Node " + node.getId() + " is indicated as not visible (Skipping).");        
        }
        continue;
      }
      
      // A node with no display name and no reference bundle is never rendered; its children, or
      // the personal nodes of its group, are attached directly to parent, which flattens that
      // level away.
      if (node.getDisplayName() == null && (node.getReferenceBundle() == null || node.getReferenceBundle().trim().length() == 0))
      {
      	// Handle personalized navigation nodes
    		if ("UWL_PERSONAL".equals(node.getReferenceGroup()))
    		{
          // Collect current level item types		  	
          List ItemTypeList = new ArrayList();
          
          // Item types are gathered only when this level has more than one entry, from leaf
          // entries (no children) that have a view; a view lookup failure just skips that entry.
          if (size > 1)
          {
          	for (int k = 0; k < size; k++)
          	{
          		NavigationNode sameLevelNode = (NavigationNode) list.get(k);
          		if (sameLevelNode.getAssociatedViewName() != null)
          		{
                 if (sameLevelNode.getChildren() == null || sameLevelNode.getChildren().size() == 0)
                 {
                 	  // Same levle views
                 	  try
                 	  {
                 		  com.sap.netweaver.bc.uwl.config.UWLView sameLevelView = uwlService.getView(sameLevelNode.getAssociatedViewName());
                       if (sameLevelView != null)
                       {
                         Set supportItemTypes = sameLevelView.getItemTypesSet();                              
                         ItemTypeList.add(supportItemTypes);
                       }
                 	  } catch (UWLException e1)
                 	  {
                 		  if (bTraceDebug)
                 		  {
                 		    Logger.logException(location, Logger.UWL_UI, e1);
                 		  }
                 	  }
                 }
          		}
          	}
          }  		  
          // Personal nodes come from the node's reference group rather than from its own children.
          List personalizedNodes = uwlService.getNavigationNodesByGroup(node.getReferenceGroup());
          // With no sibling types and no current view, the filter receives an empty list, so every
          // personal node whose view resolves is removed and only view-less nodes and their
          // filtered children remain.
          if (ItemTypeList.size() > 0 || currentView != null)
          {
            if (currentView != null)
            {
            	currentView.getItemTypes();
            	ItemTypeList.add(currentView.getItemTypesSet());
            }
            // When there is no current view, dynamic navigation is assumed allowed, so views that
            // disallow dynamic creation are filtered out.
            filterPersonalNavigation(personalizedNodes, ItemTypeList, currentView == null ? true : currentView.isDynamicCreationAllowed());
            
          } else
          {
            filterPersonalNavigation(personalizedNodes, ItemTypeList, false);
          }          
    			
          // The filtered personal nodes are added at this level under the same parent.
          createChildrenElement(parent, personalizedNodes, currentView, selectedViewId, navigationViewSet, itemTotalsForView);
    		} else
    		{
    		  createChildrenElement(parent, node.getChildren(), currentView, selectedViewId, navigationViewSet, itemTotalsForView);
    		}
        continue;
      }
      
      // Get Short Text for this navigation
      String nodeText = node.getShortText(locale);
      if (nodeText == null || nodeText.trim().length() == 0)
      {
        // Fallback text combines bundle and id, e.g. bundle "tasks" and id "n1" give "tasks [n1]".
        nodeText = node.getReferenceBundle() + " [" + node.getId() + "]";  
      }
      
      StringBuffer text = new StringBuffer(nodeText);
      
      com.sap.netweaver.bc.uwl.config.UWLView nodeView = null;
      String tooltip = null;
      String viewId = null;
      // If there is a view associated with this view node, append number of items in this view
      if (node.getAssociatedViewName() != null && node.getAssociatedViewName().trim().length() > 0 )
      {        
        viewId = node.getAssociatedViewName();
        nodeView = uwlService.getView(node.getAssociatedViewName());        
        if (bTraceDebug)
        {
          location.debugT(Logger.UWL_UI,  "Node " + node.getId() + " is assiociated with view "+ viewId);
        }
        if (nodeView == null)
        {
          if (bTraceDebug)
          {
            location.debugT(Logger.UWL_UI,  "No view found for " + node.getAssociatedViewName());
          }
          
          continue;
        }
        
        if (viewId.equals(selectedViewId))
        {
          navigationViewSet.add(node.getId());          
        }
        
        tooltip = appendTotals(node, text, nodeView, itemTotalsForView);
      }
      
      IPublicUWLNavigation.INavigationNodeElement e = parent.nodeChildren().createNavigationNodeElement();
      e.setId(node.getId());
      e.setText(text.toString());
      // Unlike the top level, the short text here gets no fallback and is the raw localized value.
      e.setShortText(node.getShortText(locale));
      e.setTooltip(tooltip);      
      e.setUseViewId(viewId);
      parent.nodeChildren().addElement(e);

      // Create sub elements
      createChildrenElement(e, node.getChildren(), nodeView, selectedViewId, navigationViewSet, itemTotalsForView);
    }
  }  
    
  /**
   * Helper method used to append totals items to the text
   * 
   * @return the emphasized item tool tip, otherwise null
   */
  private String appendTotals(NavigationNode node, StringBuffer text, com.sap.netweaver.bc.uwl.config.UWLView nodeView, Map itemTotalsForView)
  {
    // Counts are shown only when the node asks for them in its title; a view default filter
    // disables them unless one of the two exceptions below applies.
    boolean appendTotals = true;
    
    if (!node.isDisplayItemCountInTitle())
    {
      appendTotals = false;
    } else if (nodeView != null && nodeView.getDefaultFilter() != null) 
    {
      appendTotals = false;
      // no totals if the defaultfilter is a general expression as of now
      CompoundExpression ce = nodeView.getDefaultFilter();
      String bundleName = ce.getReferenceBundle();
      if (null != bundleName)
      {
        
        // The bundle name must contain "display_all" after its first character: "x_display_all"
        // enables counts, while a name starting with it gives index 0 and does not.
        if (bundleName.indexOf("display_all") > 0)
        {
          // then display the itemcount
          appendTotals = true;
        }
      }
      if (!appendTotals)
      {
        Expression [] exps = ce.getExpressions();
        // The second exception is a filter with exactly one expression, itemType STARTS_WITH
        // "uwl".
        if (exps.length == 1 && "itemType".equals(exps[0].getName()))
        {
          if ("uwl".equals(exps[0].getValue()) && ComparatorEnum.STARTS_WITH.getValue().equals(exps[0].getComparator().getValue()))
          {
            appendTotals = true;
          }
        }
      }
    }

    // No view or counts disabled: no query is made and no tooltip is returned.
    if (nodeView == null || !appendTotals)
    {
      return null;
    }
    
    if (node.isDisplayItemCount()) {
      //	Set configuration group
      QueryProperties qp = new QueryProperties();
      // Fetches no items; the query is run only to learn whether the provider's data may be
      // outdated.
      qp.setMaxNumberOfItemsToFetch(0);
      qp.setConfigurationGroup(group);     
            
      // For substitution support, retrieve session state information
      WDSessionStateInfo ssi = ServiceHelper.getSessionStateInformation();
      String selection = ssi.getSubstitutionRadioButtonSelection();
      if(location.beDebug()){
        location.debugT(Logger.UWL_UI,
            "UWLNavigation.appendTotals retrieved substitution selection: " + selection);
      }
     
     
      // userId is used to determine what possible values are for substitution selections
      // it can be null.  Called methods handle a null value.
      String userId = null;
      // If no selection is made or set, behave as part of "My Items" group and set substitute to current user.
      if (selection == null || "MyItems".equalsIgnoreCase(selection)
          || !wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement().getDisplaySubstitutedUsers())
      {
        try {
          userId = uwlService.getUserContext().getUserId();
        } catch (UWLException e) {
          Logger.logException(location, Logger.UWL_UI, e);
        }
      }
      else if ("UserItems".equalsIgnoreCase(selection))
      {
        // A chosen substituted user is kept only if it is in the allowed substitution set; any
        // other selection value leaves userId null.
        userId = ssi.getSubstitutionUserId();
  
        Set userSet = uwlService.getSubstitutionUsers();
        // Make sure user id is allowed
        if (!userSet.contains(userId))
          userId = null;
      }
          
      qp.setSubstitutedUser(userId);
      
      try {
        QueryResult qr = uwlService.getItemsForView(nodeView, qp, null);
        // check if the queryResult is possibly outdated
        if (qr != null && qr.isPossiblyOutDated())
        {
          IPublicUWLMain.IStateInformationElement _stateInfo =
            this.wdThis.wdGetUWLMainController().wdGetContext().currentStateInformationElement();
          // do this only if the duration at which the Polling on the provider has to happen is not set
          if (_stateInfo.getDelayProviderOnLoadDuration() <= 0)
          {
            // check if wee are to turn polling on the provider if the query result is outdated
            int delayTime = _stateInfo.getDelayOnOutdated();
            // so check if the delayTime is a valid one to delay/pause/resume
            if (delayTime > 0) 
            {
              _stateInfo.setDelayProviderOnLoadDuration(delayTime);
            }
          }
        }
      } catch (UWLException e) {
        location.warningT(Logger.UWL_UI, "Error " + e.getMessage());
        Logger.logException(location, Logger.UWL_UI, e);
      }
    }
      
    try
      {
      String tooltip = null;
      int[] totals;
      
      // Totals are cached by view name; index 0 is the total count and index 1 the emphasized
      // count.
      if(itemTotalsForView.containsKey(nodeView.getName())){
        totals = (int[])(int []) itemTotalsForView.get(nodeView.getName());
      }else{
        totals = uwlService.getTotalAndEmphasizedItemCountForView(nodeView, group);
        itemTotalsForView.put(nodeView.getName(), totals);
      }
      
      Locale locale = uwlService.getUserLocale();
      
      // A zero total adds no suffix and no tooltip, though the result stays cached.
      if (totals[0] <= 0) {
        return null;
      }
            
      synchronized (text){
      // With 3 emphasized out of 10 the text gets "  (3 / 10)"; with no emphasized items it gets "
      // (10)".
      text.append("  (");
          
        if (totals[1] > 0)
        {
          text.append(totals[1]);
          // A tooltip exists only for emphasized items of type "new" or "unread", compared without
          // case.
          if (nodeView.getEmphasizedItems().equalsIgnoreCase("new")) {
            tooltip = TextMessageKey.NEW_TOOLTIP.getTextMessage(locale);
          } else if (nodeView.getEmphasizedItems().equalsIgnoreCase("unread")) {
            tooltip = TextMessageKey.UNREAD_TOOLTIP.getTextMessage(locale); 
          }
          if (tooltip != null)
          {  
            String[] args = new String[2];
            args[0] = Integer.toString(totals[0]);
            args[1] = Integer.toString(totals[1]);
            // The message pattern receives the total as argument 0 and the emphasized count as
            // argument 1.
            tooltip = MessageFormat.format(tooltip, args);
          }
          text.append(" / ");
        }
        text.append(totals[0]);
        text.append(")");
        return tooltip;
      }
    } catch (UWLException inner) {
      location.warningT(Logger.UWL_UI, "Error " + inner.getMessage());
      Logger.logException(location, Logger.UWL_UI, inner);
    }
    // Reached only after the count lookup failed.
    return null;
  }
  
  /**
   * Helper method used to filter navigation based on what is supported by a passed in list Item types.
   * If the parent allows dynamic navigation, nodes whose views do not allow dynamic creation are removed.
   * 
   * 
   * @param navModels
   * @param parents
   * @throws UWLException
   */
  private void filterPersonalNavigation(List navModels, List parents, boolean parentAllowsDynamicNavigation) throws UWLException
  {
    if (navModels == null || navModels.size() == 0)
    {
      return;
    }
    
    // Walks backward so that remove(i) never shifts entries not yet visited.
    for (int i = navModels.size() - 1; i >= 0; i--)
    {
      NavigationNode node = (NavigationNode) navModels.get(i);
      if (node.getAssociatedViewName() != null && node.getAssociatedViewName().trim().length() > 0)
      {
          com.sap.netweaver.bc.uwl.config.UWLView view = uwlService.getView(node.getAssociatedViewName());
          if (view != null)
          {
            
            // When the parent allows dynamic navigation, views that disallow dynamic creation are
            // removed before any type check.
            if (!view.isDynamicCreationAllowed() && parentAllowsDynamicNavigation)
            {
              navModels.remove(i);
              if (bTraceDebug)
              {
                location.debugT(Logger.UWL_UI, "Filter out " + node.getId() + " with assiociated view " + view.getName());
              }
              continue;
            }
            // A node is kept if its view's item types match any one collected type set; a view
            // that does not resolve leaves the node untouched.
            String[] itemTypes = view.getItemTypes();
            boolean foundMatch = false;
            for (int k = 0; k < parents.size(); k++)
            {
            	Set parentSet = (Set) parents.get(k);
            
	            String[] parentItemType = new String[parentSet.size()];
	            parentItemType = (String[]) parentSet.toArray(parentItemType);
	            // If parent item type matches the child 
	            boolean matched = itemTypesMatch(itemTypes, parentItemType);
	            if (matched)
	            {
	              foundMatch = true;
	              break;
	            }
            }
            if (!foundMatch)
            {
              navModels.remove(i);
            }
          }        
      } else
      {
        // A node without a view is kept and its children list is filtered with the same sets and
        // flag.
        filterPersonalNavigation(node.getChildren(), parents, parentAllowsDynamicNavigation);
      }
    }
  }
  
  private boolean itemTypesMatch(String[] children, String[] parents)
  {
    // Two null arrays match; a single null never does.
    if (children == null && parents == null) return true;
    
    if (children == null || parents == null)
    {
      if (bTraceDebug)
      {
        location.debugT(Logger.UWL_UI, "Item types don't match  child is " + children + " parent is " + parents);
      }
      return false;
    }
    
    int size1 = children.length;
    int size2 = parents.length;
    
    // Equal counts are required, so every child type must consume a distinct parent type.
    if (size1 != size2)
    {
      if (bTraceDebug)
      {
        location.debugT(Logger.UWL_UI, "Item types don't match child size is " + size1 + " parent size is " + size2);
      }      
      return false;
    }
    
    List parentList = new ArrayList();
    for (int i = 0; i < size2; i++)
    {
      parentList.add(parents[i]);
    }
    
    // Stop at the first child type without a matching parent type
    loop:
    for (int i = 0; i < size1; i++)
    {
      for (int k = 0; k < parentList.size(); k++)
      {
        String testParent = (String) parentList.get(k);
        String cType = children[i];
        // A child type matches by equality or by starting with the parent type: children
        // {"uwl.task.x","uwl.alert"} against parents {"uwl.task","uwl.alert"} consume both
        // parents, leaving the list empty and returning true.
        if (cType != null && (cType.equals(testParent) || cType.startsWith(testParent)))
        {
          parentList.remove(k);
          if (bTraceDebug)
          {
            location.debugT(Logger.UWL_UI, "Item types match " + cType + " parent " + testParent + "... Checking next one.");
          }          
          continue loop;
        }
      }
      // The first child type with no remaining parent ends the scan, so parents are left over and
      // the result is false.
      break;
    }
    
    if (bTraceDebug)
    {
      location.debugT(Logger.UWL_UI, "Item types match test returning " + parentList.isEmpty());
    }    
    return parentList.isEmpty();
  }
  
}
