/*
 * Caches CompoundExpression objects by name from a root's compound-expression references, stored
 * in the layer of the root's owner; lookups read the merged map and return null for a null or
 * empty name.
 */
package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;

import java.util.Map;

public class CompoundExpressionCache extends AbstractCache {
	
	protected CompoundExpressionCache() {}
	
	public CompoundExpression get(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (CompoundExpression) finalCache.get(name);
    }

	public void update(ConfigurationRoot root) {
		Map references = root.getCompoundExpressionReferences();
		update(root.getOwner(), references);
	}
}
