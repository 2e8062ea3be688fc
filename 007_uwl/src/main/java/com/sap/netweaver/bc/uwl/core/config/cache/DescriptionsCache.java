/*
 * Caches Descriptions by name, putting both a root's global and transient descriptions into the
 * same owner layer. The transient map is applied second, so on a shared name it replaces the
 * global entry in that layer.
 */
package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.Descriptions;

import java.util.Map;

/**
 * 
 * Cache for the descriptions. Manages both global and transient descriptions
 *
 */
public final class DescriptionsCache extends AbstractCache {
	
	protected DescriptionsCache() {}
	
    public Descriptions get(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (Descriptions) finalCache.get(name);
    }
    
    public void update(ConfigurationRoot root) {
        Map references = root.getGlobalDescriptions();
        update(root.getOwner(), references);
        references = root.getTransientDescriptions();
        update(root.getOwner(), references);
    }
}
