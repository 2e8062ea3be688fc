package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base for the URL launchers: subclasses add their own names to unwantedParams in their
 * constructors, after calling super(), so the shared names here are always excluded too.
 */
public class AbstractLauncher implements Serializable {

    /* Specifies the path to the iview launcher folder */
    protected final String IVIEW_PATH_NEW = SingletonsManager.getServicePropertiesManagerStatic().getIViewFolderPath();

    /**
     * This set defines parameters that shouldn't be send to
     * any of the application launchers if exist. 
     */
    protected Set unwantedParams = new HashSet();

    /**
     * Default Constructor
     */
    public AbstractLauncher() {

        /* The launchers should not have the following parameters send */
        unwantedParams.add("openInNewWindow");
        unwantedParams.add("newWindowFeatures");
        unwantedParams.add("newWindowName");
        unwantedParams.add("display_order_priority");

        /*
         * If these parameters exist the launchers should not send them to the
         * application
         */
        unwantedParams.add("system_id");
        unwantedParams.add("work_id");

    }

    /**
     * Always true here, so every launcher built on this class reports itself as a launcher.
     */
    public boolean isLauncher() {
        return true;
    }

    public ProviderStatus performAction(
        UWLContext context,
        Item item,
        Action action,
        Map properties)
        throws ConnectorException {

        // Launchers build URLs through getUrl and do not perform actions, so this always throws.
        throw new ConnectorException(
            13,
            " performAction() ");
    }
    
    /**
     * Default is true
     * Requires the item to be checked for status on launch.
     */
    public boolean needsItemValidation() {
    	// Subclasses that build the URL purely from properties override this to return false.
    	return true;
    }

}
