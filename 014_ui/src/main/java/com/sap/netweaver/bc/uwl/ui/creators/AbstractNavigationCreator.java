/*
 * Builds the navigation toolbar of the work list main view and fills the dropdown value sets it
 * shows. initializeControlContext fills value sets for the first and second navigation levels, the
 * filter list and the sort group list. It takes them from the navigation tree and the current
 * view, and writes each chosen key into the Controls element. createNavigationToolBar reads how
 * many values each set holds to decide which dropdowns to create, so the context must be
 * initialized first. The tree searches match an entry when the id equals either its own id or its
 * useViewId, and they recurse through whole subtrees.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.dictionary.runtime.ISimpleTypeModifiable;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.UWLSortGroup;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.utils.ActionHelper;
import com.sap.netweaver.bc.uwl.ui.utils.Logger;
import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.utils.TextMessageKey;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLNavigation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDDropDownByKey;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLinkToAction;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenu;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuActionItem;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDMenuSeparator;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDToolBarButtonChoice;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.typeservices.IModifiableSimpleValueSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class AbstractNavigationCreator extends
    AbstractComponentUtil implements INavigationCreator
{
  private static Location location = Location.getLocation(AbstractNavigationCreator.class.getName());
  /**
   * Evaluated once when the instance is built, so exception logging in
   * getViewForSelectedNavigation follows the debug level in effect at construction.
   */
  private final boolean bTraceDebug = location.beDebug();

  /**
   * The main view controller; it gives access to the view, navigation, item and main interface
   * controllers used throughout.
   */
  protected final IPrivateUWLMainView wdThis;
  /**
   * The view's own context, holding the Controls, UWLView and StateInformation elements that
   * selections are written to and read from.
   */
  protected final IPrivateUWLMainView.IContextNode wdContext;
  /**
   * The navigation controller's context, whose NavigationNode tree is searched to fill the two
   * navigation dropdowns.
   */
  protected final IPublicUWLNavigation.IContextNode navContext;
  /**
   * The item controller's context; the modifiable types for the "Controls.*" keys hold the
   * dropdown value sets, while the selected keys live in wdContext's Controls element.
   */
  protected final IWDContext wdModifyContext;

  public AbstractNavigationCreator(IPrivateUWLMainView wdThis, IPrivateUWLMainView.IContextNode wdContext, 
      IWDView view, Locale locale) {
    // The superclass gets the component's message manager and text accessor plus the view and
    // locale used by createElement and text lookups.
    super(wdThis.wdGetAPI().getComponent().getMessageManager(), 
        wdThis.wdGetAPI().getComponent().getTextAccessor(), view, locale);
    this.wdThis = wdThis;
    this.wdContext = wdContext;
    this.wdModifyContext = wdThis.wdGetUWLItemController().wdGetAPI().getContext();
    this.navContext = wdThis.wdGetUWLNavigationController().wdGetContext();
  }

//////////////////////////////////////////////////////////////////////////////
////Implementation methods for INavigationCreator that are common to all
//////////////////////////////////////////////////////////////////////////////

  protected void initializeControlContext(String currentSelectedNav, boolean excludeFowardToView) {
    // Finds the children of the top-level entry that matches currentSelectedNav or contains it
    // further down; null when no id is given or nothing matches.
    IPublicUWLNavigation.INavigationNodeNode children = getChildrenOf(
        navContext.nodeNavigationNode(), currentSelectedNav);
    String currentViewId = wdThis.wdGetUWLViewController().wdGetContext()
        .currentUWLViewElement().getId();

    // With no match and an empty tree, the value sets are left as they were; with no match but a
    // non-empty tree, the root's children become the first-level list.
    if (children == null && navContext.nodeNavigationNode().isEmpty()) {
      return;
    } else if (children == null) {
      children = navContext.nodeNavigationNode().nodeChildren();
    }

    // look up the entry that holds the current view
    String selectedId = null;
    // Ids starting with "uwlItemTypeCount" skip the lookup by current view and go straight to the
    // lookup by the navigation id.
    if (currentSelectedNav != null && !currentSelectedNav.startsWith("uwlItemTypeCount")) {
      selectedId = getSelectedIdFor(children, currentViewId);
    }

    // otherwise fall back to the selected navigation entry
    if (selectedId == null) {
      selectedId = getSelectedIdFor(children, currentSelectedNav);
    }

    ////////////////////// first dropdown

    selectedId = loadDropdown("Controls.firstDropDown", "firstDropDown", children, selectedId,
        false, excludeFowardToView);

    // selectedId now holds the key the first dropdown resolved to, either the matching entry or
    // its default first entry. Its children fill the second level, preferring the entry that leads
    // to the current view. Example: if the first level resolves to an entry with children B and C,
    // and C holds the current view id, the second dropdown selects C.
    IPublicUWLNavigation.INavigationNodeNode subchildren = getChildrenOf(children, selectedId);
    selectedId = getSelectedIdFor(subchildren, currentViewId);
    if (selectedId == null) {
      selectedId = getSelectedIdFor(subchildren, currentSelectedNav);
    }

    ////////////// second dropdown

    loadDropdown("Controls.secondDropDown", "secondDropDown", subchildren, selectedId, true,
        excludeFowardToView);

    ////////////// filter dropdown

    loadFilters("Controls.filterDropDown", "filterDropDown", wdContext.currentControlsElement()
        .getSelectedFilter());

    ///////////// sort group

    UWLSortGroup mainSortGroup = wdContext.currentUWLViewElement().getSortGroup();
    // The sort group dropdown takes its selection from session state rather than from the Controls
    // element.
    loadDropdown("Controls.sortGroupDropDown", "sortGroupDropDown", mainSortGroup,
        ServiceHelper.getSessionStateInformation().getSelectedSortGroup());
  }

  /**
   * Scans only the top level of fromNode, which must not be null. It returns the children of the
   * first entry that is the match or holds it anywhere in its subtree. It returns the top-level
   * entry's children, not those of the deeper matching entry.
   */
  protected IPublicUWLNavigation.INavigationNodeNode getChildrenOf(
      IPublicUWLNavigation.INavigationNodeNode fromNode, String id) {
    if (id == null) {
      return null;
    }

    IPublicUWLNavigation.INavigationNodeNode navNode = fromNode;
    int size = navNode.size();
    for (int i = 0; i < size; i++) {
      IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
      if (e != null) {
        if(id.equals(e.getId()) || id.equals(e.getUseViewId())) {
          return e.nodeChildren();
        }
      }

      // isChildOf returns false for a null element, so a null slot just falls through to the next
      // index.
      if (isChildOf(id, e)) {
        return e.nodeChildren();
      }
    }

    return null;
  }

  /**
   * Looks only one level deep. It returns the parent's id when id equals the parent id or a direct
   * child's id or useViewId. It returns null otherwise, or when either argument is null.
   */
  protected String getNodeIdFor(String id, IPublicUWLNavigation.INavigationNodeElement parent) {
    if (parent == null || id == null) {
      return null;
    }

    if(id.equals(parent.getId())) {
      return parent.getId();
    }

    IPublicUWLNavigation.INavigationNodeNode childrenNode = parent.nodeChildren();
    int size = childrenNode.size();
    for (int i = 0; i < size; i++) {
      IPublicUWLNavigation.INavigationNodeElement e = childrenNode.getNavigationNodeElementAt(i);
      if (e != null) {
        if (id.equals(e.getId()) || id.equals(e.getUseViewId())) {
          return parent.getId();
        }
      }
    }

    return null;
  }

  /**
   * Depth-first search of the parent's whole subtree; the parent itself is not compared. Example:
   * parent P with child A whose child has useViewId "V" gives true for "V" through the recursive
   * call on A.
   */
  protected boolean isChildOf(String id, IPublicUWLNavigation.INavigationNodeElement parent) {
    boolean isChild = false;
    if (parent == null || id == null) {
      return isChild;
    }

    IPublicUWLNavigation.INavigationNodeNode childrenNode = parent.nodeChildren();
    int size = childrenNode.size();
    // The !isChild condition ends the loop at the first hit; without it a later sibling's false
    // result would overwrite a true found earlier.
    for (int i = 0; i < size && !isChild; i++) {
      IPublicUWLNavigation.INavigationNodeElement e = childrenNode.getNavigationNodeElementAt(i);
      if (e != null) {
        if (id.equals(e.getId()) || id.equals(e.getUseViewId())) {
          isChild = true;
        } else {
          isChild = isChildOf(id, e);
        }
      }
    }

    return isChild;
  }

  /**
   * Returns the id of the top-level entry in navNode that is the match or contains it. Example:
   * for a tree A → B → (useViewId "V") and id "V", the result is "A", not "B". Null when either
   * argument is null or nothing matches.
   */
  protected String getSelectedIdFor(IPublicUWLNavigation.INavigationNodeNode navNode, String id) {
    String navNameId = null;
    if (id != null && navNode != null) {
      int size = navNode.size();
      for (int i = 0; i < size && navNameId == null; i++) {
        IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
        if (e != null) {
          if (id.equals(e.getId()) || id.equals(e.getUseViewId())) {
            navNameId = e.getId();
          } else if (isChildOf(id, e)) {
            navNameId = e.getId();
          }
        }
      }
    }

    return navNameId;
  }

  protected UWLView getViewForSelectedNavigation(IPublicUWLNavigation.INavigationNodeNode navNode,
     String id){
    // Null when nothing matches or the matching entry has no useViewId; both cases yield a null
    // view.
    String viewName = getViewNameForID(navNode, id);
    if (viewName != null) {
      // A UWLException from the lookup is swallowed and only logged when debug tracing was on at
      // construction; the caller just sees null.
      try {
        return wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper().getViewByName(
            viewName);
      } catch (UWLException e) {
        if (bTraceDebug) {
          Logger.logException(location, Logger.UWL_UI, e);
        }
      }
    }

    return null;
  }

  /**
   * Find the view for the given ID, descending into the entry whose children contain it
   *
   * @param navNode the navigation nodes to start with
   * @param id the id to get the view
   * @return the view id associated with the given navigation node ID
   */
  private String getViewNameForID(IPublicUWLNavigation.INavigationNodeNode navNode, String id) {
    String viewName = null;

    // Unlike getSelectedIdFor, this walks down to the deepest entry that matches exactly and
    // returns its useViewId. That value may be null if the match was made on the entry's id alone.
    if (id != null && navNode != null) {
      int size = navNode.size();
      for (int i = 0; i < size && viewName == null; i++) {
        IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
        if (e != null) {
          if (id.equals(e.getId()) || id.equals(e.getUseViewId())) {
            viewName = e.getUseViewId();
          } else if (isChildOf(id, e)) {
            // Returns straight from the recursion, so the result of the containing subtree is
            // final even if it is null.
            return getViewNameForID(e.nodeChildren(), id);
          }
        }
      }
    }

    return viewName;
  }

  /**
   * Same search as getSelectedIdFor but returns the top-level element itself, so callers can reach
   * its children and attributes.
   */
  protected IPublicUWLNavigation.INavigationNodeElement getSelectedNodeElementFor(
      IPublicUWLNavigation.INavigationNodeNode navNode, String id) {
    IPublicUWLNavigation.INavigationNodeElement element = null;
    if (id != null && navNode != null) {
      int size = navNode.size();
      for (int i = 0; i < size && element == null; i++) {
        IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
        if (e != null) {
          if (id.equals(e.getId()) || id.equals(e.getUseViewId())) {
            element = e;
          } else if (isChildOf(id, e)) {
            element = e;
          }
        }
      }
    }

    return element;
  }

  private void loadFilters(String key, String attributeKey, String currentSetting) {
    // Filters and the default filter come from the view in wdContext; the default is cast to
    // CompoundExpression, so it must be of that type or null.
    List filters = wdContext.currentUWLViewElement().getFilters();
    CompoundExpression defaultFilter = (CompoundExpression) wdContext.currentUWLViewElement()
        .getDefaultFilter();
    loadFilters(key, attributeKey, currentSetting, filters, defaultFilter);
  }

  protected void loadFilters(String key, String attributeKey, String currentSetting,
      List filters, CompoundExpression defaultFilter) {
    // Value keys are the filter's list index as a string, plus an optional "none" entry; the
    // selected key is later sent as filterIndex.
    ISimpleTypeModifiable myType = wdModifyContext.getModifiableTypeOf(key);
    IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
    values.clear();

    String defaultSelection = "0"; // Need this line in case there is no default filter ..
    // A "No filter" entry appears only when filters exist but none is the default, and it then
    // becomes the default choice.
    if (defaultFilter == null && filters != null && filters.size() > 0) {
      values.put("none", TextMessageKey.FILTER_NONE.getTextMessage(locale));
      defaultSelection = "none";
    }
    if (filters != null) {
      int size = filters.size();
      for (int i = 0; i < size; i++) {
        CompoundExpression ce = (CompoundExpression) filters.get(i);
        if (defaultFilter != null) {
          // Compared with CompoundExpression.equals; if several list entries equal the default,
          // the last one's index wins. Example: three filters with the default equal to the second
          // gives defaultSelection "1".
          if (ce.equals(defaultFilter)) {
            defaultSelection = Integer.toString(i);
          }
        }
        // Display text falls back from the short display name to the reference bundle string to an
        // empty string, with a warning logged in both fallback cases.
        String filterText = "";
        if (ce.getDisplayNames() != null) {
          filterText = ce.getDisplayNames().getNonNullShort(locale);
        } else {
          if (ce.getReferenceBundle() != null) {
            filterText = ce.getReferenceBundle();
          }
          location.warningT(Logger.UWL_UI, "There is no text defined for the filter at " + i);
        }
        values.put(Integer.toString(i), filterText);
      }
    }

    // if the current setting is larger than the number of filters, then the default needs to be
    // selected
    // otherwise select the current setting ("none" is kept, an empty setting falls back to the
    // default).
    if (currentSetting != null && !currentSetting.equals("none")
        && currentSetting.trim().length() > 0
        && (filters == null || filters.size() <= Integer.parseInt(currentSetting))) {
      // Reached for a non-blank setting other than "none" whose index is out of range. Example:
      // two filters and a stored setting "5" gives 2 <= 5, so the default is chosen; setting "1"
      // is kept by the other branch. The setting must be numeric here, since it goes through
      // Integer.parseInt.
      setDefaultValue(attributeKey, defaultSelection, defaultSelection);
    } else {
      // A null or blank setting is replaced by defaultSelection inside setDefaultValue, while
      // "none" passes through unchanged.
      setDefaultValue(attributeKey, currentSetting, defaultSelection);
    }
  }
  /**
   * Returns the key finally selected so that initializeControlContext can use the first level's
   * choice to pick the second level's entries.
   */
  protected String loadDropdown(String key, String attributeKey, IPublicUWLNavigation.INavigationNodeNode navNode,
      String currentSetting, boolean addSelectionLine, boolean excludeFowardToView) {
    ISimpleTypeModifiable myType = wdModifyContext.getModifiableTypeOf(key);
    IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
    values.clear();
    // With a null navNode the value set stays cleared, nothing is written to the Controls element,
    // and currentSetting is returned as is.
    if (navNode != null) {
      String defaultSelection = null;
      int size = navNode.size();

      // The placeholder "none" line is added ahead of the real entries and becomes the default.
      // The second dropdown therefore starts with no sub-entry chosen, and its text asks the user
      // to choose when nothing is set yet.
      if (size > 0 && addSelectionLine) {
        String text = TextMessageKey.VIEW_NAVIGATION_NO_VIEW.getTextMessage(locale);
        if (currentSetting == null || currentSetting.trim().length() == 0) {
          text = TextMessageKey.VIEW_NAVIGATION_SELECT_SUB.getTextMessage(locale);
        }

        values.put("none", text);
        defaultSelection = "none";
      }

      for (int i = 0; i < size; i++) {
        String dKey = navNode.getNavigationNodeElementAt(i).getId();
        String viewName = navNode.getNavigationNodeElementAt(i).getUseViewId();
        // Entries whose view is "WorkItemsForwardedView" are left out when requested, and they can
        // then never become the default first key.
        if (excludeFowardToView && "WorkItemsForwardedView".equals(viewName)) {
          continue;
        }

        String text = navNode.getNavigationNodeElementAt(i).getText();
        // Without a placeholder line, the first entry kept becomes the default selection.
        if (defaultSelection == null) {
          defaultSelection = dKey;
        }
        values.put(dKey, text);
      }
      return setDefaultValue(attributeKey, currentSetting, defaultSelection);
    }

    return currentSetting;
  }

  /**
   * Fills the sort group dropdown from the main group's secondary sort groups, keyed by their ids,
   * with the first group as default. With a null main group the set stays cleared, nothing is
   * written, and currentSetting is returned.
   */
  protected String loadDropdown(String key, String attributeKey, UWLSortGroup main, String currentSetting) {
    ISimpleTypeModifiable myType = wdModifyContext.getModifiableTypeOf(key);
    IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
    values.clear();
    if (main != null) {
      String defaultSelection = null;
      UWLSortGroup[] groupList = main.getSecondarySortGroups();
      if (groupList != null) {
        int size = groupList.length;
        for (int i = 0; i < size; i++) {
          String dKey = groupList[i].getId();
          String text = groupList[i].getShortText(locale);
          if (defaultSelection == null) {
            defaultSelection = dKey;
          }
          values.put(dKey, text);
        }
      }

      return setDefaultValue(attributeKey, currentSetting, defaultSelection);
    }

    return currentSetting;
  }

  /**
   * Writes the setting into the named attribute of the Controls element and returns it. A null or
   * blank setting is replaced by defaultValue, and the value is not checked against the value set.
   */
  private String setDefaultValue(String attributeKey, String currentSetting, String defaultValue) {
    if (currentSetting == null || currentSetting.trim().length() == 0) {
      currentSetting = defaultValue;
    }

    wdContext.currentControlsElement().setAttributeValue(attributeKey, currentSetting);

    return currentSetting;
  }

  ///////////////////////////////////////////////////////////////////////////
  /////////////// Toolbar
  ///////////////////////////////////////////////////////////////////////////

  protected IWDUIElement createNavigationToolBar(
      IPublicUWLNavigation.INavigationNodeElement navElement) {
    // Chooses the accessibility variants of the dropdown tooltips below.
    boolean isAccessibilityIndicated = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper().requiresAccessibility();

    // Prefix for every element id created here; "Navigation_ToolBar" is used when no navigation
    // element is given.
    String id = "Navigation_ToolBar";
    if (navElement != null) {
      id = navElement.getId();
    }

    // Add the toolbar
    IWDTransparentContainer toolbar_context = (IWDTransparentContainer) createElement(
        IWDTransparentContainer.class, id, "_ToolBar");
    toolbar_context.setWidth("100%");
    IWDGridLayout toolbar_context_Layout = (IWDGridLayout) toolbar_context
        .createLayout(IWDGridLayout.class);
    // The outer grid has two columns: the left container with dropdowns and actions, and the right
    // container with the icon links.
    toolbar_context_Layout.setColCount(2);
    toolbar_context_Layout.setCellPadding(2);
    toolbar_context_Layout.setCellSpacing(2);
    IWDGridData toolbar_context_LayoutData = (IWDGridData) toolbar_context
        .createLayoutData(IWDGridData.class);
    toolbar_context_LayoutData.setCellBackgroundDesign(WDCellBackgroundDesign.FILL1);
    toolbar_context_LayoutData.setPaddingTop("3px");
    toolbar_context_LayoutData.setPaddingBottom("3px");
    toolbar_context_LayoutData.setWidth("100%");

    // Container for the left section of the navigation bar
    IWDTransparentContainer left_context = (IWDTransparentContainer) createElement(
        IWDTransparentContainer.class, id, "_ToolBar_Left_Container");
    IWDGridData left__LayoutData = (IWDGridData) left_context.createLayoutData(IWDGridData.class);
    left__LayoutData.setHAlign(WDCellHAlign.LEFT);
    left__LayoutData.setPaddingLeft("3px");
    IWDGridLayout left_context_Layout = (IWDGridLayout) left_context
        .createLayout(IWDGridLayout.class);
    // Counts each child added to the left container so its grid gets one column per child at 627,
    // keeping them all on one row.
    int columnCount = 0;
    left_context.createLayoutData(IWDGridData.class);
    toolbar_context.addChild(left_context);

    // Depending on the number of values in each of the dropdown lists, create them. If there are no
    // options in the list, then the list is not displayed.

    int firstDropDownSize = getNumberOfValues("Controls.firstDropDown");
    int secondDropDownSize = getNumberOfValues("Controls.secondDropDown");
    int filterDropDownSize = getNumberOfValues("Controls.filterDropDown");
    int sortGroupDropDownSize = getNumberOfValues("Controls.sortGroupDropDown");


    // last dropdown is used to show the right most part of the control.
    IWDGridData lastDropDown = null;
    // The label's labelFor must equal the id that createElement produces for the dropdown it
    // names. It targets the first navigation dropdown if that is shown, otherwise the second,
    // otherwise the filter dropdown.
    if (firstDropDownSize > 1 || secondDropDownSize > 1 || filterDropDownSize > 0) {
      IWDLabel _ShowLabel = (IWDLabel) createElement(IWDLabel.class, id, "_Show_label");
      _ShowLabel.setText(TextMessageKey.VIEW_FILTER_SELECTION.getTextMessage(locale));
      String labelForKeyId=getValidId(combineWithUnderscore(id,  "_ViewFilter_DropDown"));
      if(firstDropDownSize >1){
        labelForKeyId=getValidId(combineWithUnderscore(id,  "_First_Navigation_DropDown"));
      }else if(secondDropDownSize >1){
        labelForKeyId=getValidId(combineWithUnderscore(id,  "_Second_Navigation_DropDown"));
      }

      _ShowLabel.setLabelFor(labelForKeyId);
      IWDGridData _ShowLabel__LayoutData = (IWDGridData) _ShowLabel.createLayoutData(IWDGridData.class);
      _ShowLabel__LayoutData.setPaddingLeft("3px");
      _ShowLabel__LayoutData.setHAlign(WDCellHAlign.LEFT);
      _ShowLabel__LayoutData.setVAlign(WDCellVAlign.TOP);
      columnCount++;
      left_context.addChild(_ShowLabel);
    }
    // The first dropdown is also shown when only the second level has choices, so the user can
    // still switch the parent entry.
    if (firstDropDownSize > 1 || secondDropDownSize > 1) {
      IWDDropDownByKey _firstNavigationDropDown = (IWDDropDownByKey) createElement(
          IWDDropDownByKey.class, id, "_First_Navigation_DropDown");
      // Binds through the attribute info when the Controls node declares the attribute, otherwise
      // through the path string.
      IWDAttributeInfo aInfo = wdContext.nodeControls().getNodeInfo().getAttribute("firstDropDown");
      if (aInfo == null) {
        _firstNavigationDropDown.bindSelectedKey("Controls.firstDropDown");
      } else {
        _firstNavigationDropDown.bindSelectedKey(aInfo);
      }
      IWDGridData _firstNavigationDropDown__LayoutData = (IWDGridData) _firstNavigationDropDown
          .createLayoutData(IWDGridData.class);
      _firstNavigationDropDown__LayoutData.setPaddingLeft("3px");
      columnCount++;
      left_context.addChild(_firstNavigationDropDown);

      IWDAction action = getAction("SelectNavigation");
      _firstNavigationDropDown.setOnSelect(action);
      // The selected key reaches the SelectNavigation action as its navigationId parameter.
      _firstNavigationDropDown.mappingOfOnSelect().addSourceMapping("key", "navigationId");
      String tooltip = TextMessageKey.FIRST_NAV_DROPDOWN_TOOLTIP.getTextMessage(locale);
      _firstNavigationDropDown.setTooltip(tooltip);

      // Only whether any dropdown was added matters later, when the advanced button's width is
      // decided.
      lastDropDown=_firstNavigationDropDown__LayoutData;
    }

    if (secondDropDownSize > 1) {
      IWDDropDownByKey _secondNavigationDropDown = (IWDDropDownByKey) createElement(
          IWDDropDownByKey.class, id, "_Second_Navigation_DropDown");
      IWDAttributeInfo aInfo = wdContext.nodeControls().getNodeInfo().getAttribute(
          "secondDropDown");
      if (aInfo == null) {
        _secondNavigationDropDown.bindSelectedKey("Controls.secondDropDown");
      } else {
        _secondNavigationDropDown.bindSelectedKey(aInfo);
      }
      IWDGridData _secondNavigationDropDown__LayoutData = (IWDGridData) _secondNavigationDropDown
          .createLayoutData(IWDGridData.class);
      _secondNavigationDropDown__LayoutData.setPaddingLeft("3px");
      columnCount++;
      left_context.addChild(_secondNavigationDropDown);

      IWDAction action = getAction("SelectNavigation");
      _secondNavigationDropDown.setOnSelect(action);
      _secondNavigationDropDown.mappingOfOnSelect().addSourceMapping("key", "navigationId");
      String tooltip = null;
      if(isAccessibilityIndicated){
        tooltip = TextMessageKey.SECOND_NAV_DROPDOWN_TOOLTIP_ACC.getTextMessage(locale);
      }else{
        tooltip = TextMessageKey.SECOND_NAV_DROPDOWN_TOOLTIP.getTextMessage(locale);
      }
      _secondNavigationDropDown.setTooltip(tooltip);

      lastDropDown=_secondNavigationDropDown__LayoutData;
    }

    // A count of 1 can only mean one filter and no "none" line, that is, a filter that is also the
    // default. Offering that single choice adds nothing, so the dropdown is suppressed.
    if (filterDropDownSize == 1 && wdThis.wdGetUWLViewController().wdGetContext().currentUWLViewElement().getDefaultFilter() != null) {
      // There is only one filter and there is a default selected; therefore, there is
      // no need to allow filtering via the drop down
      filterDropDownSize = 0;
    }
    if (filterDropDownSize > 0) {
      IWDDropDownByKey _viewFilter = (IWDDropDownByKey) createElement(IWDDropDownByKey.class, id,
          "_ViewFilter_DropDown");
      IWDAttributeInfo aInfo = wdContext.nodeControls().getNodeInfo().getAttribute(
          "filterDropDown");
      if (aInfo == null) {
        _viewFilter.bindSelectedKey("Controls.filterDropDown");
      } else {
        _viewFilter.bindSelectedKey(aInfo);
      }
      IWDGridData _viewFilter__LayoutData = (IWDGridData) _viewFilter
          .createLayoutData(IWDGridData.class);
      _viewFilter__LayoutData.setPaddingLeft("3px");
      columnCount++;
      left_context.addChild(_viewFilter);

      IWDAction fAction = getAction("SelectFilter");
      _viewFilter.setOnSelect(fAction);
      // The key passed as filterIndex is a filter's list index or "none", matching the keys built
      // in loadFilters.
      _viewFilter.mappingOfOnSelect().addSourceMapping("key", "filterIndex");
      String tooltip = null;
      if(isAccessibilityIndicated){
        tooltip = TextMessageKey.FILTER_DROPDOWN_TOOLTIP_ACC.getTextMessage(locale);
      }else{
        tooltip = TextMessageKey.FILTER_DROPDOWN_TOOLTIP.getTextMessage(locale);
      }
      _viewFilter.setTooltip(tooltip);

      lastDropDown=_viewFilter__LayoutData;
    }

    if (sortGroupDropDownSize > 0) {
      IWDLabel _ShowLabel = (IWDLabel) createElement(IWDLabel.class, id, "_Show_Sort_Group_label");
      _ShowLabel.setText(TextMessageKey.SORT_GROUP_SELECTION.getTextMessage(locale));
      IWDGridData _ShowLabel__LayoutData = (IWDGridData) _ShowLabel.createLayoutData(IWDGridData.class);
      _ShowLabel__LayoutData.setPaddingLeft("3px");
      _ShowLabel__LayoutData.setHAlign(WDCellHAlign.LEFT);
      _ShowLabel__LayoutData.setVAlign(WDCellVAlign.TOP);
      columnCount++;
      left_context.addChild(_ShowLabel);

      IWDDropDownByKey _viewFilter = (IWDDropDownByKey) createElement(IWDDropDownByKey.class, id,
          "_ViewSortGroup_DropDown");

      // Points the label at the id actually assigned to the sort group dropdown.
      _ShowLabel.setLabelFor(_viewFilter.getId());
      IWDAttributeInfo aInfo = wdContext.nodeControls().getNodeInfo().getAttribute("sortGroupDropDown");
      if (aInfo == null) {
        _viewFilter.bindSelectedKey("Controls.sortGroupDropDown");
      } else {
        _viewFilter.bindSelectedKey(aInfo);
      }

      IWDGridData _viewFilter__LayoutData = (IWDGridData) _viewFilter
          .createLayoutData(IWDGridData.class);
      _viewFilter__LayoutData.setPaddingLeft("3px");
      columnCount++;
      left_context.addChild(_viewFilter);

      IWDAction fAction = getAction("SelectSortGroup");
      _viewFilter.setOnSelect(fAction);
      // The secondary sort group id reaches SelectSortGroup as sortGroupIndex.
      _viewFilter.mappingOfOnSelect().addSourceMapping("key", "sortGroupIndex");
      String tooltip = TextMessageKey.SORT_GROUP_DROPDOWN_TOOLTIP.getTextMessage(locale);
      _viewFilter.setTooltip(tooltip);

      lastDropDown=_viewFilter__LayoutData;
    }

    // Now add the global actions
    Action a = null;

    // The state element's exclude list decides which actions and menu items are left out here and
    // in createLastButtonMenus.
    IPublicUWLMainInterface.IStateInformationElement stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();
    //assign the groupActions
    List actions = getGlobalActionAndGroupActions("defaultGlobalWizard");
    int size = actions.size();

    for (int i = 0; i < size; i++) {
      a = (Action) actions.get(i);
      String buttonWidth = null;
      // The first button gets a 99% width.
      if(i==0) {
        buttonWidth = "99%";
      }
      // The exclude set only filters the other members of a group inside createButton; the action
      // passed in is used either way.
      IWDUIElement button = createButton(a,
          ActionHelper.createExcludeSetFromString(
              stateInfo.getExcludeActions(), false),
          buttonWidth);

      if (button != null) {
        columnCount++;
        left_context.addChild(button);
      }
    }

    // Spread the global actions on the left side so they are not clumped together.
    IWDUIElement dummyButton = (IWDUIElement)createElement(IWDButton.class, id, "DummyPlaceHolder");
    dummyButton.setVisible(WDVisibility.BLANK);
    IWDGridData dummyButton_grid_data = (IWDGridData) dummyButton.createLayoutData(IWDGridData.class);
    dummyButton_grid_data.setWidth("90%");
    columnCount++;
    left_context.addChild(dummyButton);

    // Must come after every addChild above, because columnCount is only complete at this point.
    left_context_Layout.setColCount(columnCount);

    // Container for the rigth section of the navigation bar
    IWDTransparentContainer right_context = (IWDTransparentContainer) createElement(
        IWDTransparentContainer.class, id, "_ToolBar_Rigth_Container");
    IWDGridLayout right_context_Layout = (IWDGridLayout) right_context
        .createLayout(IWDGridLayout.class);
    int buttons = 0;
    IWDGridData right__LayoutData = (IWDGridData)right_context.createLayoutData(
        IWDGridData.class);
    right__LayoutData.setHAlign(WDCellHAlign.RIGHT);
    toolbar_context.addChild(right_context);

    IWDLinkToAction lastButton = null;
    String[] globalActionDisplay = new String[] { "refresh" };
    for (int i = 0; i < globalActionDisplay.length; i++) {
      // Each entry is either excluded by the state's exclude list or looked up among the view's
      // global actions. After the loop, a holds the last lookup result, and that result decides
      // the advanced button's width.
      if (ActionHelper.excludeAction(globalActionDisplay[i], stateInfo)) {
        a = null;
      } else {
        a = getGlobalAction(globalActionDisplay[i]);
      }
      if (a != null) {
        String actionName = a.getName();
        String text = a.getShortText(locale);
        String tooltip = a.getLongText(locale);
        if (tooltip == null) {
          tooltip = text;
        }
        // The element id combines the action name with the loop index.
        IWDLinkToAction _ToolBarButton = (IWDLinkToAction) createElement(IWDLinkToAction.class,
            actionName, "_Button"+i);

        _ToolBarButton.setTooltip(tooltip);
        _ToolBarButton.setImageSource("images/refresh.gif");

        lastButton = _ToolBarButton;

        IWDGridData grid_data = (IWDGridData) _ToolBarButton
            .createLayoutData(IWDGridData.class);
        grid_data.setPaddingLeft("3px");
        _ToolBarButton.setTooltip(tooltip);

        // Personalize links open the personalization dialog; any other action goes through
        // UWLActions with its name as the uwlAction parameter.
        if ("personalize".equals(actionName)) {
          IWDAction _action = getAction("PersonalizeView");
          _ToolBarButton.setOnAction(_action);
        } else {
          IWDAction _action = getAction("UWLActions");
          _ToolBarButton.setOnAction(_action);
          _ToolBarButton.mappingOfOnAction().addParameter("uwlAction", actionName);
        }

        right_context.addChild(_ToolBarButton);

        buttons++;
      }
    }

    // The advanced link is always added; it toggles the pop-in filter area. Its image, alt text
    // and tooltip reflect whether that area is currently displayed.
    IWDLinkToAction _addvancedButton = (IWDLinkToAction) createElement(IWDLinkToAction.class, id,
        "_Advanced_Button");
    lastButton = _addvancedButton;

    if (wdContext.currentControlsElement().getDisplayPopIn()) {
      _addvancedButton.setImageSource("images/filter_row_toggle_on.gif");
      _addvancedButton.setImageAlt(TextMessageKey.Close_Filter_Area.getTextMessage(locale));
      _addvancedButton.setTooltip(TextMessageKey.Close_Popin_Tooltip.getTextMessage(locale));
    } else {
      _addvancedButton.setImageSource("images/filter_row_toggle_off.gif");
      _addvancedButton.setImageAlt(TextMessageKey.Advanced_Button.getTextMessage(locale));
      _addvancedButton.setTooltip(TextMessageKey.Advanced_Tooltip.getTextMessage(locale));
    }

    _addvancedButton.setEnabled(true);
    IWDAction aa = getAction("Advance");
    _addvancedButton.setOnAction(aa);
    
    IWDGridData _addvancedButton__LayoutData = (IWDGridData) _addvancedButton
        .createLayoutData(IWDGridData.class);

    //only if neither the lastDropdown nor the last action is present then set the width to 98% of the total space
    if(a ==null && lastDropDown == null ) {
      // Only when no refresh link and no dropdown exist does this link fill the row, keeping it
      // pushed to the right.
      _addvancedButton__LayoutData.setWidth("98%");
    }
    
    _addvancedButton__LayoutData.setHAlign(WDCellHAlign.RIGHT);
    right_context.addChild(_addvancedButton);
    buttons++;

    String selectionMode = wdThis.wdGetUWLViewController().wdGetContext()
        .currentUWLViewElement().getSelectionMode();

    boolean displayPreviewButton = !(ActionHelper.excludeAction("viewPreviewDetail", stateInfo));
    // The preview toggle needs the preview action not to be excluded, and a selection mode that is
    // set and not "none" in any case.
    if (displayPreviewButton && (selectionMode != null && !selectionMode.equalsIgnoreCase("none"))) {

      IWDLinkToAction _hideButton = (IWDLinkToAction) createElement(IWDLinkToAction.class, id,
          "_Toggle_Button");
      lastButton = _hideButton;

      if (wdContext.currentStateInformationElement().getDisplayPreview()) {
        _hideButton.setImageSource("images/details_toggle_on.gif");
        _hideButton.setImageAlt(TextMessageKey.Hide_Preview_Button.getTextMessage(locale));
        _hideButton.setTooltip(TextMessageKey.Hide_Preview_tooltip.getTextMessage(locale));
      } else {
        _hideButton.setImageSource("images/details_toggle_off.gif");
        _hideButton.setImageAlt(TextMessageKey.Display_Preview_Button.getTextMessage(locale));
        _hideButton.setTooltip(TextMessageKey.Display_Preview_Tooltip.getTextMessage(locale));
      }

      IWDGridData _hideButton__LayoutData = (IWDGridData) _hideButton
          .createLayoutData(IWDGridData.class);
      _hideButton__LayoutData.setPaddingLeft("3px");
       right_context.addChild(_hideButton);

      buttons++;

      IWDAction previewAction = getAction("TogglePreviewDisplay");
      _hideButton.setOnAction(previewAction);
    } else {

      // Make sure that the toggle button is false if not displayed.
      wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement()
          .setDisplayPreview(false);

    }

    // lastButton is the preview toggle when one was created, otherwise the advanced link. It gets
    // the menu only if at least one item survived the exclusions.
    if (!wdContext.currentStateInformationElement().getDisplayTray()) {
      // the tray is not shown, we need to put the Personalize, refresh, and Manage
      // Substition as a menu items

      IWDMenu menu = createLastButtonMenus();

      if (menu.numberOfItems() > 0) {
        lastButton.setMenu(menu);
        lastButton.setWrapping(false);
        IWDGridData grid_data = (IWDGridData) lastButton.getLayoutData();
        grid_data.setPaddingRight("3px");
      }
    }

    // The column count must equal the number of links added, so the right-hand links share one
    // row.
    right_context_Layout.setColCount(buttons);

    // Dynamically determine toolbar width based on number of buttons.
    right_context.setWidth((Integer.toString(buttons*25))+"px");

    return toolbar_context;
  }

  
  /**
   * Need to create a button based on the given action. If the action is part of
   * a group, then this will be a dropdown list of actions
   * 
   * @param a the action
   * @param excludeActions action that should not be displayed
   * @param width the width of the button, or null
   * @return the component
   */
  
  private IWDUIElement createButton(Action a, Set excludeActions, String width) {
    // Returns null only for a null action; otherwise it returns a choice button or a plain button,
    // with grid data always set.
    IWDUIElement button = null;
    // add the choice button if any of the action is part of a group
    if (a == null)
      return null;
    
    // An action with a non-blank group name is checked for other members of its group among the
    // view's global actions.
    if(a.getGroupName()!=null && a.getGroupName().trim().length()>0) {
      String groupName = a.getGroupName();
      
      IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
      List globalActions = viewElement.getGlobalActions();
      
      Object o;
      Action ga;
      List groupActions = new ArrayList();
      groupActions.add(a);

      // Members are other actions with the same group name whose names are not excluded; the
      // action passed in stays first, so it becomes the selected choice.
      for (int i = 0 ; i < globalActions.size() ; i++) {
        o = globalActions.get(i);
        if (o instanceof Action) {
          ga = (Action) o;
          if (excludeActions != null && excludeActions.contains(ga.getName())) {
            continue;
          }
          if (groupName.equals(ga.getGroupName()) && !a.getName().equals(ga.getName())) {
            groupActions.add(ga);
          }
        }
      }
      // A group with a single remaining member falls through to a plain button.
      if (groupActions.size() > 1) {
        // The group has more than one element; therefore, we need to create a
        // ChoiceButton UI component.
        button = createChoiceButton(a.getShortText(locale), groupActions, a.getName());        
      }
    }

    // if the choice UI Component is not yet created then it would be a normal button.
    if (button == null) {
      // The plain button's id comes from the action name plus "_Button". Clicking it fires
      // UWLActions with the action name as uwlAction.
      String actionName = a.getName();
      String text = a.getShortText(locale);
      String tooltip = a.getLongText(locale);
      IWDButton _ToolBarButton = (IWDButton) createElement(IWDButton.class, actionName, "_Button");
      _ToolBarButton.setText(text);
      _ToolBarButton.createLayoutData(IWDGridData.class);
      _ToolBarButton.setTooltip(tooltip);

      IWDAction _action = getAction("UWLActions");
      _ToolBarButton.setOnAction(_action);
      _ToolBarButton.mappingOfOnAction().addParameter("uwlAction", actionName);
      button = _ToolBarButton;
    }

    if (button != null) {
      // Both paths created grid data on the button, so getLayoutData is non-null here.
      IWDGridData grid_data = (IWDGridData) button.getLayoutData();
      grid_data.setPaddingLeft("3px");
      grid_data.setHAlign(WDCellHAlign.RIGHT);
      if (width != null) {
        grid_data.setWidth(width);
      }
    }

    return button;
  }

  /**
   * Returns null for a null list. Each action becomes a menu item that fires the shared UWLActions
   * action with its own name, and the element id is built from "ChoiceButtonMain" and the given
   * id.
   */
  private IWDUIElement createChoiceButton(String text, List actions, String id) {
    if (actions == null)
      return null;

    IWDToolBarButtonChoice _ChoiceButton = (IWDToolBarButtonChoice) createElement(
        IWDToolBarButtonChoice.class, "ChoiceButtonMain", id);
    _ChoiceButton.createLayoutData(IWDGridData.class);
    _ChoiceButton.setText(text);

    IWDAction _action = getAction("UWLActions");

    for (int i = 0; i < actions.size(); i++) {
      Action a = (Action) actions.get(i);
      String actionName = a.getName();

      IWDGridData _MyTestingButtonMain__LayoutData = (IWDGridData) _ChoiceButton
          .createLayoutData(IWDGridData.class);
      _MyTestingButtonMain__LayoutData.setHAlign(WDCellHAlign.LEFT);

      // contextMenuElement
      IWDMenuActionItem _Choice1 = (IWDMenuActionItem) createElement(IWDMenuActionItem.class,
          "Choice" + i, actionName);

      _Choice1.setText(a.getShortText(locale));
      _Choice1.setOnAction(_action);
      _Choice1.mappingOfOnAction().addParameter("uwlAction",actionName);

      _ChoiceButton.addChoice(_Choice1);

      // The first item, the group's representative action, is preselected so the button shows its
      // choice.
      if (i == 0) {
        // set the first one as selected
        _ChoiceButton.setSelectedActionItem(_Choice1.getId());
      }
    }

    return _ChoiceButton;
  }

  /**
   * Builds the menu attached to the last link when the tray is hidden, in this order: refresh,
   * personalize, substitution management, then a separator and connection status. Each item is
   * skipped when its action is excluded. Substitution also needs the substituted users display
   * enabled, and connection status needs a display type other than "None" (ignoring case). The
   * menu may come back empty.
   */
  private IWDMenu createLastButtonMenus() {

    IPublicUWLMainInterface.IStateInformationElement stateInfo = wdThis.wdGetUWLMainInterfaceController().wdGetContext().currentStateInformationElement();

    IWDMenu _PopupMenu0 = (IWDMenu) createElement(IWDMenu.class, "MainNavButtonMenu", null);
    if(!ActionHelper.excludeAction("refresh", stateInfo)){
      IWDMenuActionItem _RefreshTableMenu = (IWDMenuActionItem) createElement(
        IWDMenuActionItem.class, "MainNavRefreshTableMenu", null);
      String text = TextMessageKey.Refresh.getTextMessage(locale);
      _RefreshTableMenu.setText(text);
      _RefreshTableMenu.setOnAction(getAction("EventRefresh"));
      _PopupMenu0.addItem(_RefreshTableMenu);
    }

    if(!ActionHelper.excludeAction("personalize", stateInfo)){
      IWDMenuActionItem _PersonalizeMenu = (IWDMenuActionItem) createElement(
        IWDMenuActionItem.class, "MainNavPersonalizeMenu", null);
      String text = TextMessageKey.Personalize_View.getTextMessage(locale);
      _PersonalizeMenu.setText(text);
      _PersonalizeMenu.setOnAction(getAction("PersonalizeView"));
      _PopupMenu0.addItem(_PersonalizeMenu);
    }

    if(!ActionHelper.excludeAction("launchSubstitutionManager", stateInfo)){
      boolean displaySubstitutedUsers = stateInfo.getDisplaySubstitutedUsers();
      if (displaySubstitutedUsers) {
        IWDMenuActionItem _SubstitutionMenu = (IWDMenuActionItem) createElement(
            IWDMenuActionItem.class, "MainNavSubstitutionMenu", null);
        String text = TextMessageKey.Manage_Substitution.getTextMessage(locale);
        _SubstitutionMenu.setText(text);
         _SubstitutionMenu.setOnAction(getAction("SubstitutionRules"));
        _PopupMenu0.addItem(_SubstitutionMenu);
      }
    }

    String displayStatusType = stateInfo.getDisplayConnectionType();
    if(!ActionHelper.excludeAction("connectionstatus", stateInfo) && !("None".equalsIgnoreCase(displayStatusType))){
      IWDMenuSeparator _MenuSeparator1 = (IWDMenuSeparator) createElement(IWDMenuSeparator.class,
          "MainNavMenuSeparator1", null);
      _PopupMenu0.addItem(_MenuSeparator1);

      IWDMenuActionItem _ConnectionStatusMenu = (IWDMenuActionItem) createElement(
          IWDMenuActionItem.class, "MainNavConnectionStatusMenu", null);
      String text = TextMessageKey.Connection_Status.getTextMessage(locale);
      _ConnectionStatusMenu.setText(text);
      _ConnectionStatusMenu.setOnAction(getAction("DisplayConnectionStatus"));
      _PopupMenu0.addItem(_ConnectionStatusMenu);
    }
    return _PopupMenu0;
  }

  /**
   * The base version returns null, so there is no pop-in area unless a subclass overrides it.
   */
  protected IWDUIElement createPopInArea(
      IPublicUWLNavigation.INavigationNodeElement navElement) {
    // this should be implemented by the subclass
    return null;
  }

  /**
   * Returns the first global action of the current view whose name equals name, skipping entries
   * that are not Action objects. Null when none matches; name must not be null.
   */
  protected Action getGlobalAction(String name) {
    IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
    List globalActions = viewElement.getGlobalActions();
    if (globalActions.size() > 0) {
      for (int i = 0; i < globalActions.size(); i++) {
        Object o = globalActions.get(i);
        if (o instanceof Action) {
          Action a = (Action) o;
          String actionName = a.getName();
          if (name.equals(actionName)) {
            return a;
          }
        }
      }
    }

    return null;
  }

  /**
   * Get the global actions from the view: the action with the given name plus the first action
   * of each group. Actions belonging to a group that was already processed are skipped, so every
   * group is only taken once.
   */
  private List getGlobalActionAndGroupActions(String name) {

    List actions = new ArrayList();

    // Holds the group names already represented, so each group contributes one action.
    Set processed = new HashSet();
    IPrivateUWLMainView.IUWLViewElement viewElement = wdContext.nodeUWLView().currentUWLViewElement();
    List globalActions = viewElement.getGlobalActions();

    ServiceHelper sh = wdThis.wdGetUWLMainInterfaceController().getUWLServiceHelper();
    if (globalActions.size() > 0) {
      for (int i = 0; i < globalActions.size(); i++) {
        Object o = globalActions.get(i);
        if (o instanceof Action) {
          Action a = (Action) o;
          // actionName must not be null, because equals is called on it directly.
          String actionName = a.getName();

          // the default global wizard is only shown when the ad hoc connector and system are registered
          if (actionName.equals("defaultGlobalWizard")
              && (!sh.isAdHocConnectorRegistered() || !sh.isAdHocSystemRegistered())) {
            continue;
          }

          // always include the action with the given name.
          if (name != null && name.equals(actionName)) {

            // Process the group categories depending if the group is already processed
            if (a.getGroupName() != null && a.getGroupName().trim().length() > 0) {
              // A named action belonging to a group already taken is dropped; otherwise its group
              // is recorded before it is added.
              if (processed.contains(a.getGroupName())) {
                continue;
              } else {
                processed.add(a.getGroupName());
              }
            }
            actions.add(a);
          } else if (!a.isGroupAction()) {// need to ignore actions that are sub elements of a
                                          // group action
            if (a.getGroupName() != null && a.getGroupName().trim().length() > 0
                && !"no".equalsIgnoreCase(a.getGroupName())) {
              // Only actions that are not group sub-actions and whose group name is non-blank and
              // not "no" (ignoring case) qualify; ungrouped actions are never added here unless
              // they are the named one.
              if (processed.contains(a.getGroupName())) {
                continue;
              }
              // Example: the list X(group g), Y(group g), Z(no group) without the named action
              // yields only X, because Y's group is already recorded and Z has no group.
              actions.add(a);
              processed.add(a.getGroupName());
            }
          }
        }
      }
    }

    return actions;
  }

  /**
   * Returns the size of the value set that the load methods filled for this key in the item
   * controller's context, including any "none" placeholder line.
   */
  protected int getNumberOfValues(String key) {
    ISimpleTypeModifiable myType = wdModifyContext.getModifiableTypeOf(key);
    IModifiableSimpleValueSet values = myType.getSVServices().getModifiableSimpleValueSet();
    return values.size();
  }
}
