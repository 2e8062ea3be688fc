package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLNavigation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

import java.util.Locale;
import java.util.Set;

/**
 *  This class handles the creation of the main navigation.
 */
public class TabNavigationCreator extends AbstractNavigationCreator {

  /**
   * location for logging
   */
  private static Location location = Location.getLocation(TabNavigationCreator.class.getName());

  /**
   * Trace Debug shortcut
   */
  private final boolean bTraceDebug = location.beDebug();

  /**
   * Creates the new TabNavigationCreator.
   * @param wdThis
   * @param wdContext
   * @param view
   * @param locale
   */
  protected TabNavigationCreator(IPrivateUWLMainView wdThis, IPrivateUWLMainView.IContextNode wdContext, IWDView view, Locale locale) {
    super(wdThis, wdContext, view, locale);
  }


  /**
   * See {@link INavigationCreator#updateUWLNavigation(Set)}
   */
  public void updateUWLNavigation(Set excludeSet) {
    // the whole navigation is recreated
    createUWLNavigation(excludeSet);
    // The returned tab strip is discarded; rebuilding updates the view's elements in place.
    return;
}
  /**
   *  Creates main navigation ui-elements
   */
  public IWDUIElement createUWLNavigation(Set excludeSet) {
    boolean excludeForwardView = excludeSet.contains("forward");

    // (0) Determine id of node to select
    // brute force: try to match the selected Id exactly and if not possible, try to find
    // any node that is child of the selected id.
    final String currentSelectedNavId = wdContext.currentStateInformationElement().getSelectedNavigationId();

    // initialise Elements that occurred during a previous PopIn
    super.initializeControlContext(currentSelectedNavId, excludeForwardView);
    
    IPublicUWLNavigation.INavigationNodeNode navNode = navContext.nodeNavigationNode();
    IPrivateUWLMainView.IControlsElement ce = wdContext.currentControlsElement();
    // The tab row id is preferred and the first drop-down is the fallback. If both are null, the
    // search below is skipped.
    String parentNavigationId = ce.getTabRow();
    if (parentNavigationId == null) {
      parentNavigationId = ce.getFirstDropDown();
    }
    String selectedId = null;
    int size = navNode.size();

    // The first node under the parent whose subtree holds the selected navigation id wins. This
    // lets a deeper selection still highlight its enclosing tab.
    for (int i = 0; i < size && parentNavigationId != null; i++) {
      IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
      String testId = getNodeIdFor(parentNavigationId, e);
      if (e != null && testId != null && isChildOf(currentSelectedNavId, e)) {
        selectedId = testId;
        break;
      }
    }
    // No node under the parent matched, so fall back to the direct lookup by selected id.
    if (selectedId  == null) {
      selectedId = getSelectedIdFor(navNode, currentSelectedNavId);
    }
    // (2) create tabstrip
    IWDTabStrip tabStrip = (IWDTabStrip)createElement(IWDTabStrip.class, "mainUWLTabStrip", null);
    tabStrip.setWidth("100%");
    tabStrip.setOnSelect(getAction("SelectNavigation"));
    // (2.1) add binding for onSelect action parameter
    tabStrip.mappingOfOnSelect().addSourceMapping("tab", "navigationId");

    IWDGridData layoutData = (IWDGridData)tabStrip.createLayoutData(IWDGridData.class);
    layoutData.setPaddingTop("6px");
    layoutData.setVAlign(WDCellVAlign.valueOf("top"));

    for (int i = 0; i < size; i++) {
      IPublicUWLNavigation.INavigationNodeElement e = navNode.getNavigationNodeElementAt(i);
      final String id = e.getId();
      // With nothing selected yet, the first tab becomes the selected one.
      if (selectedId == null) {
        selectedId  = id;
      }
      IWDTab tab = (IWDTab)createElement(IWDTab.class, id, null);

      /*
       * ...create a container to insert content later.
       */
      IWDTransparentContainer tabContent = (IWDTransparentContainer)createElement(IWDTransparentContainer.class, id, "Content");
      tabContent.setWidth("100%");
      // Clears content from an earlier build; only the selected tab gets new content, and every
      // other tab stays empty.
      tabContent.destroyAllChildren();
      IWDGridLayout tabContentLayout = (IWDGridLayout)tabContent.createLayout(IWDGridLayout.class);

      // If this is the active tab, create and add tab page content
      if (id.equals(selectedId)) {
        IWDUIElement toolbar = createNavigationToolBar(e);
        // The pop-in is added only when the toolbar is a transparent container. Its layout data
        // must then be grid data, or the cast fails.
        if (toolbar instanceof IWDTransparentContainer) {
          tabContent.addChild(toolbar);
          IWDGridData layoutdata = (IWDGridData)((IWDTransparentContainer)toolbar).getLayoutData();
          layoutdata.setCellBackgroundDesign(WDCellBackgroundDesign.TRANSPARENT);
          layoutdata.setPaddingTop("0px");
          layoutdata.setPaddingBottom("0px");
          IWDUIElement popIn = createPopInArea(e);
          if (popIn != null) {
            tabContent.addChild(popIn);
          }
        }
      }
      tab.setContent(tabContent);
      // set header only, without a tab icon
      IWDCaption tabHeader = (IWDCaption)createElement(IWDCaption.class, id, "Header");
      tabHeader.setText(e.getText());
      tabHeader.setTooltip(e.getTooltip());
      // Empty image source, so the tab shows no icon.
      tabHeader.setImageSource("");
      tab.setHeader(tabHeader);
      // A tab is added only while the strip holds i tabs or fewer, so a repeated build doesn't
      // append another tab at position i.
      if (tabStrip.numberOfTabs() <= i)
        tabStrip.addTab(tab);
    }

    // Switch to the selected tab. We have to add the tabs before setting the currently selected
    tabStrip.setSelectedTab(getValidId(selectedId));
    return tabStrip;
  }
}
