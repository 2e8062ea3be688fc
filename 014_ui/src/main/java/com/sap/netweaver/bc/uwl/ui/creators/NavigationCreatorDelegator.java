package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDView;

import java.util.Locale;

/**
 * Class NavigationCreatorDelegator. This class implements a singleton pattern
 * 
 * This will return the navigation creator matching the configured navigation style.
 * 
 */
public class NavigationCreatorDelegator {

    private static Location location = Location.getLocation(NavigationCreatorDelegator.class
            .getName());

    private final boolean bTraceDebug = location.beDebug();

    /**
     * Created eagerly at class load, so getInstance always returns the same instance without
     * locking.
     */
    private static final NavigationCreatorDelegator myReference = new NavigationCreatorDelegator();

    /***
     * Get an instance of this class.
     * 
     * @return NavigationCreatorDelegator
     */
    public static NavigationCreatorDelegator getInstance() {
        return myReference;
    }

    private NavigationCreatorDelegator() {
    }

    /**
     * Returns the navigation creator to use
     * @param wdThis
     * @param wdContext
     * @param wdView
     * @param locale
     * @return INavigationCreator
     */
    public INavigationCreator getNavigationCreator(IPrivateUWLMainView wdThis,
            IPrivateUWLMainView.IContextNode wdContext, IWDView wdView, Locale locale) {
        INavigationCreator navCreator = null;
        // The style is compared ignoring case; any value other than "workcenter" or "none",
        // including null, gives the tab navigation.
        String style = wdContext.currentStateInformationElement().getNavigationStyle();
        if("workcenter".equalsIgnoreCase(style)){
            // A new creator is built on each call; it is not cached by the singleton.
            navCreator = new WorkCenterNavigationCreator(wdThis, wdContext, wdView, locale);
        }else if("none".equalsIgnoreCase(style)){
            navCreator = new NoneNavigationCreator(wdThis, wdContext, wdView, locale);
        }else {
            navCreator = new TabNavigationCreator(wdThis, wdContext, wdView, locale);
        }
        return navCreator;
    }


}
