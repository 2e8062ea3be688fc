/*
 * Renders the work-center navigation area as one full-width grid container showing a title, a
 * navigation toolbar and a pop-in area for a single navigation node. The set-based entry reads the
 * selected navigation id from state information and initializes the inherited navigation context
 * before rendering. In that context the forward view is excluded when the set contains "forward".
 * The string-based update renders straight from the given id without that initialization step.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.ui.wdp.IMessageUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLNavigation;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellBackgroundDesign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

import java.util.Locale;
import java.util.Set;

public class WorkCenterNavigationCreator
    extends AbstractNavigationCreator implements INavigationCreator {
    
    private static Location location = Location.getLocation(WorkCenterNavigationCreator.class.getName());
    private final boolean bTraceDebug = location.beDebug();
    
    /**
     * Constructs a WorkCenterNavigationCreator object.
     * 
     * @param wdThis
     *            The view.
     * @param wdContext
     *            The UWL view context.
     * @param view
     *            The UWL view.
     * @param locale
     *            The assigned locale object.
     */
    protected WorkCenterNavigationCreator(IPrivateUWLMainView wdThis, IPrivateUWLMainView.IContextNode wdContext, IWDView view, Locale locale) {         
        super(wdThis, wdContext, view, locale);         
    }

    public void updateUWLNavigation(String selectedNavId) {
        createUWLNavigation(selectedNavId);
    }
    
    public void updateUWLNavigation(Set excludeSet) {        
        createUWLNavigation(excludeSet);        
    }
    
    /**
     * Creates the work center navigation area.
     */
    public IWDUIElement createUWLNavigation(Set excludeSet) {
        IPrivateUWLMainView.IStateInformationElement stateInfo = wdContext.currentStateInformationElement();      
        final String currentSelectedNavId =  stateInfo.getSelectedNavigationId();            

        // excludeSet must not be null. Its only effect here is whether the forward view is left
        // out of the navigation context.
        boolean excludeForwardView = excludeSet.contains("forward") ? true : false;        
        super.initializeControlContext(currentSelectedNavId, excludeForwardView);               
        return createUWLNavigation(currentSelectedNavId);
        
    }   
    
    private IWDUIElement createUWLNavigation(String currentSelectedNavId) {

        IPublicUWLNavigation.INavigationNodeNode navNode = navContext
            .nodeNavigationNode();
        // The id resolved from the navigation nodes and the current selection decides which single
        // node is rendered below.
        String selectedId = getSelectedIdFor(navNode, currentSelectedNavId);

        IWDTransparentContainer _contentArea = (IWDTransparentContainer) createElement(
                    IWDTransparentContainer.class,
                    "Main_WorkCenter_Container",
                    null);
        _contentArea.setWidth("100%");
        // Existing children are destroyed before the grid layout is created, so each call rebuilds
        // the area instead of appending to it.
        _contentArea.destroyAllChildren();

        _contentArea.createLayout(IWDGridLayout.class);

        for (int i = 0, size = navNode.size(); i < size; i++) {
            IPublicUWLNavigation.INavigationNodeElement e = navNode
                .getNavigationNodeElementAt(i);
            final String id = e.getId(); 
            
            // If no id was resolved, the first node's id is taken, so the first node is shown.
            // With no nodes the container is returned empty.
            if (selectedId == null) {
                selectedId = id;                
            }

        	// Nodes other than the selected one are skipped, and the break after rendering means
        	// at most one node is shown even if ids repeat.
        	if (!selectedId.equals(id)) {
            	continue;
            }

            // Title, toolbar and pop-in are added in that order, each only when its builder
            // returns an element.
            IWDUIElement title = createTitleArea(e, currentSelectedNavId);
                
            if (title != null) {
                _contentArea.addChild(title);
            }

            IWDUIElement toolbar = createNavigationToolBar(e);
            if (toolbar != null) {
                _contentArea.addChild(toolbar);

            }

            IWDUIElement popIn = createPopInArea(e);
            if (popIn != null) {
                _contentArea.addChild(popIn);
            }
            
            break;
        }       

        return _contentArea;
    }
    
    private IWDUIElement createTitleArea(
                               IPublicUWLNavigation.INavigationNodeElement e,
                               String currentSelectedNav) {

        final String id = e.getId();
        // The title container is keyed by the node id with a _Content suffix. It is emptied and
        // given a one-column grid so its children stack vertically.
        IWDTransparentContainer title_context = (IWDTransparentContainer) createElement(
                IWDTransparentContainer.class,
                id,
                "_Content");
        title_context.setWidth("100%");
        // completely remove all existing children
        title_context.destroyAllChildren();
        IWDGridLayout title_context_Layout = (IWDGridLayout) title_context
              .createLayout(IWDGridLayout.class);
        title_context_Layout.setColCount(1);

        /* Context Layout */
        IWDGridData gridData = (IWDGridData) title_context
            .createLayoutData(IWDGridData.class);
        gridData.setCellBackgroundDesign(WDCellBackgroundDesign.FILL3);
        gridData.setPaddingBottom("3px");
        gridData.setPaddingLeft("3px");
        gridData.setPaddingRight("3px");
        gridData.setPaddingTop("3px");
            
        // The description text comes from the message texts and is the same for every node; only
        // the text view's key, the node id plus _Title_Description, varies.
        final String text = textAccessor
            .getText(IMessageUWLMain.WORK__CENTER__DESCRIPTION);
  
        IWDTextView title = (IWDTextView) createElement(
            IWDTextView.class,
            id,
            "_Title_Description");               
        
        title.setDesign(WDTextViewDesign.LABEL_SMALL);        
        title.setText(text);     
            
        title_context.addChild(title);    
            
        return title_context;
    }
}
