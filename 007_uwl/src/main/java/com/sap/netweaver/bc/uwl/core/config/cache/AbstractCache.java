package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 
 * Base cache class. Keeps group of maps and manages merging them together
 *
 */
public abstract class AbstractCache implements Cloneable {

	/**
	 * Only this map should be used by clients of the cache
	 */
	protected SortedMap finalCache;
	/**
	 * Read-only view over finalCache, so getAll callers always see the latest rebuild but cannot
	 * change it.
	 */
	private Map umCache;

	private Map uwl;
	private Map sap;
	private Map customized;
	/**
	 * Starts true so the first reader that checks isDirty builds finalCache before looking
	 * anything up.
	 */
	private boolean dirty = true;

	public boolean isDirty() {
		return dirty;
	}
	
	/**
	 * Constructor that creates all maps
	 */
	public AbstractCache() {
		finalCache = new TreeMap();
		umCache = Collections.unmodifiableSortedMap(finalCache);
		
		uwl = new HashMap();
		sap = new HashMap();
		customized = new HashMap();
	}
	
	public synchronized Object clone() throws CloneNotSupportedException {
		AbstractCache ret = (AbstractCache)super.clone();
		
		// Each map gets its own copy so later updates to the clone do not leak into this cache;
		// entries are still shared objects.
		ret.finalCache = new TreeMap();
		ret.finalCache.putAll(this.finalCache);
		ret.customized = new HashMap();
		ret.customized.putAll(this.customized);
		ret.sap = new HashMap();
		ret.sap.putAll(this.sap);
		ret.uwl = new HashMap();
		ret.uwl.putAll(this.uwl);
		// Must wrap the clone's own finalCache; the inherited view would still point at the
		// original's map.
		ret.umCache = Collections.unmodifiableSortedMap(ret.finalCache);
		return ret;
	}

	/**
	 * Used to rebuild cache after the update
	 */
	protected synchronized void rebuild() {
		finalCache.clear();
		// Order sets precedence on equal keys: customer entries override SAP ones, which override
		// the rest.
		finalCache.putAll(uwl);
		finalCache.putAll(sap);
		finalCache.putAll(customized);
		dirty = false;
	}

	/**
	 * @return Returns the uwl.
	 */
	protected Map getUwl() {
		return uwl;
	}

	/**
	 * @return Returns the sap.
	 */
	protected Map getSap() {
		return sap;
	}

	/**
	 * @return Returns the customized.
	 */
	protected Map getCustomized() {
		return customized;
	}

	protected synchronized void update(ConfigurationRoot.IConfigurationOwner type, Map newObjects) {
		// Empty or null input leaves the dirty flag alone, so no rebuild is forced.
		if (newObjects == null || newObjects.size() == 0) {
			return;
		}
		if (type == ConfigurationRoot.IConfigurationOwner.CUSTOMER) {
			customized.putAll(newObjects);
		} else if (type == ConfigurationRoot.IConfigurationOwner.SAP) {
			sap.putAll(newObjects);
		} else {
			uwl.putAll(newObjects);
		}
		// Only marks the cache stale; finalCache keeps old content until rebuild is called.
		dirty = true;
	}
	
	public Map getAll() {
		return umCache;
	}
}
