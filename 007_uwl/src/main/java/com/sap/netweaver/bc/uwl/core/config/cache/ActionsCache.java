/*
 * Caches Action objects by name from a root's action references, stored in the layer of the root's
 * owner; lookups read the merged map and return null for a null or empty name.
 */
package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;

import java.util.Map;

public class ActionsCache extends AbstractCache {

	protected ActionsCache() {
	}
	
	public Action get(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (Action) finalCache.get(name);
	}

	public void update(ConfigurationRoot root) {
		Map references = root.getActionReferences();
		update(root.getOwner(), references);
	}
}
