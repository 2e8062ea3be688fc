/*
 * Caches UWLView objects by name from a root's views map, stored in the layer of the root's owner;
 * lookups read the merged map and return null for a null or empty name.
 */
package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.UWLView;

import java.util.Map;

/**
 * 
 * Cache for the view
 *
 */
public final class ViewsCache extends AbstractCache {
	
	protected ViewsCache() {}
	
	public UWLView get(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (UWLView) finalCache.get(name);
	}

	public void update(ConfigurationRoot root) {
		Map views = root.getViewsMap();
		update(root.getOwner(), views);
	}

}
