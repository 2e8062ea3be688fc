package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLNavigation;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

import java.util.Locale;
import java.util.Set;

/**
 *  This class handles the creation of the main navigation.
 */
public class NoneNavigationCreator extends AbstractNavigationCreator implements INavigationCreator {

  /**
   * Creates the new NoneNavigationCreator.
   * @param wdThis
   * @param wdContext
   * @param view
   * @param locale
   */
  protected NoneNavigationCreator(IPrivateUWLMainView wdThis, IPrivateUWLMainView.IContextNode wdContext, IWDView view, Locale locale) {
    super(wdThis, wdContext, view, locale);
  }

  /**
   * Intentionally empty: this creator never rebuilds navigation on update.
   */
  public void updateUWLNavigation(Set excludeSet) {

  }

  /**
   *  Creates main navigation ui-elements
   */
  public IWDUIElement createUWLNavigation(Set excludeSet) {
    IPublicUWLNavigation.INavigationNodeNode navNode = navContext.nodeNavigationNode();
    // excludeSet must not be null; the "forward" entry hides the forward view.
    boolean excludeForwardView = excludeSet.contains("forward");

    // (0) determine some ids
    String currentSelectedNavId = wdContext.currentStateInformationElement().getSelectedNavigationId();
    
    // initialise Elements that occurred during a previous PopIn
    super.initializeControlContext(currentSelectedNavId, excludeForwardView);
    
    // (1) create an empty transparent container (Main Navigation Root Container)
    IWDTransparentContainer contentArea = (IWDTransparentContainer)createElement(IWDTransparentContainer.class, "Main_Empty_Container", null);
    contentArea.setWidth("100%");

    // (2) find the current node, first by the current view id, then by the selected navigation id
    final String currentViewId = wdContext.currentControlsElement().getCurrentViewId();
    // The node matching the current view id wins; the selected navigation id is used only when no
    // node matches that view.
    String selectedId = getSelectedIdFor(navNode, currentViewId); 
    if (selectedId == null) {
      selectedId = getSelectedIdFor(navNode, currentSelectedNavId);
    }

    // (4) clear the container and look up the element of the selected node
    contentArea.destroyAllChildren();
    contentArea.createLayout(IWDGridLayout.class);

    int size = navNode.size();
    IPublicUWLNavigation.INavigationNodeElement e = null;
    for (int i = 0; i < size; i++) {
      e = navNode.getNavigationNodeElementAt(i);
      String id = e.getId();
      // With no selected id, the first node becomes selected, so the loop stops at index 0.
      if (selectedId == null) {
        selectedId  = id;
      }
      if (selectedId.equals(id)) {
        break;
      }
      // Reset so that e stays null when no node matches; toolbar and pop-in then receive null, as
      // they do for an empty node list.
      e = null;
    }
    
    // add toolbar and popin to the empty container
    IWDUIElement tb = createNavigationToolBar(e);
    // Either part may be absent; only the ones created are added.
    if (tb != null) {
      contentArea.addChild(tb);
    }
    IWDUIElement popIn = createPopInArea(e);
    if (popIn != null) {
      contentArea.addChild(popIn);
    }
    return contentArea;
  }
}
