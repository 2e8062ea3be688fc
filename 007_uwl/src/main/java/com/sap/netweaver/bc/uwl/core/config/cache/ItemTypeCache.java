package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 
 * Cache for the item_type. Managed the index as well
 *
 */
public final class ItemTypeCache extends AbstractCache {
	
	protected ItemTypeCache() {}
	
	/**
	 * The index maps are copied together with their per-key sorted maps, so the clone does not
	 * share them with the original.
	 */
	public synchronized Object clone() throws CloneNotSupportedException {
		ItemTypeCache ret = (ItemTypeCache)super.clone();
		ret.cseCacheCustomized = copyIndex(this.cseCacheCustomized);
		ret.cseCacheSap = copyIndex(this.cseCacheSap);
		ret.cseCacheUwl = copyIndex(this.cseCacheUwl);
		ret.parentsMap = new HashMap();
		ret.parentsMap.putAll(this.parentsMap);
        return ret;
	}

	private static Map copyIndex(Map src) {
		Map ret = new HashMap();
		Iterator it = src.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry)it.next();
			ret.put(e.getKey(), new TreeMap((SortedMap)e.getValue()));
		}
		return ret;
	}
	
	/**
	 * @param name Name of the item type to be retrieved
	 * @return Item type or <code>null</code> if such item type doesn't exist
	 */
	public ItemType getBOItemType(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
		// Looks only at customer-owned item types, skipping the merged view and any rebuild.
		ItemType it = (ItemType) super.getCustomized().get(name);
        return it;
	}
	
	/**
	 * @param name Name of the item type to be retrieved
	 * @return Item type or <code>null</code> if such item type doesn't exist
	 */
	public ItemType get(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (ItemType) finalCache.get(name);
	}

	public Map getOwnedByUwl(String cse, String cs, String ce) {
		String key = getKey(cse, cs, ce);
		Map ret = (Map)cseCacheUwl.get(key);
        if (ret == null) {
			key = getKey(cse, "*", ce);
			ret = (Map)cseCacheUwl.get(key);        	
        }
		if (ret == null) {
			ret = Collections.EMPTY_MAP;
		}
		return ret;
	}

	public Map getOwnedBySap(String cse, String cs, String ce) {
		String key = getKey(cse, cs, ce);
		Map ret = (Map)cseCacheSap.get(key);
        if (ret == null) {
			key = getKey(cse, "*", ce);
			ret = (Map)cseCacheSap.get(key);        	
        }
		if (ret == null) {
			ret = Collections.EMPTY_MAP;
		}
		return ret;
	}

	public Map getCustomized(String cse, String cs, String ce) {
		String key = getKey(cse, cs, ce);
		Map ret = (Map)cseCacheCustomized.get(key);
        if (ret == null) {
			key = getKey(cse, "*", ce);
			ret = (Map)cseCacheCustomized.get(key);        	
        }
		if (ret == null) {
			ret = Collections.EMPTY_MAP;
		}
		return ret;
	}

	/**
	 * The index is built straight into the owner's map and needs no rebuild, unlike finalCache,
	 * which waits for rebuild.
	 */
	public synchronized void update(ConfigurationRoot root) {

		Map itemTypes = root.getItemTypesMap();
		Map targetMap = cseCacheUwl;
		
		if (root.getOwner() == ConfigurationRoot.IConfigurationOwner.CUSTOMER) {
			targetMap = cseCacheCustomized;
		} else if (root.getOwner() == ConfigurationRoot.IConfigurationOwner.SAP) {
			targetMap = cseCacheSap;
		} else {
			targetMap = cseCacheUwl;
		}
		
		buildIndex(targetMap, itemTypes);
		update(root.getOwner(), itemTypes);
	}

	/**
	 * @param it itemType
	 * @return parent for the item type if any, <code>null</code> otherwise.
	 */
	public ItemType getParent(ItemType it) {
		String name = it.getName();
		return getParent(name);
	}
	
	/**
	 * Finds the nearest ancestor by trimming dot segments. Example: "uwl.a.b" tries "uwl.a", then
	 * "uwl", and stops when the last dot sits before position 3. Only hits are cached.
	 */
	public ItemType getParent(String typeName) {
		if (parentsMap.containsKey(typeName)) {
			return (ItemType)parentsMap.get(typeName);
		}
		if ("uwl".equals(typeName)) {
			return null;
		}
        ItemType ret = null;
    	String tmpName = typeName;
    	while (ret == null) {
    		// strip the last dot-separated segment of the name
    		int i = tmpName.lastIndexOf( (int) '.');
    		// Stops at a dot before index 3, so a name is never cut shorter than the length of
    		// "uwl".
    		if ( i < minLen) {
    			break;
    		}
    		tmpName = tmpName.substring(0, i);
    		ret = get(tmpName);
    	}
        if (ret != null) {
        	// Locks parentsMap for the write, while the containsKey and get above read it without
        	// a lock.
        	synchronized (parentsMap) {
        		parentsMap.put(typeName, ret);
			}
        }
        return ret;
	}
	

	/** 
	 * 
	 * Actual component system ID might be missed in ItemType criteria
	 */
	private Map cseCacheUwl = new HashMap();
	private Map cseCacheSap = new HashMap();
	private Map cseCacheCustomized = new HashMap();
    private HashMap parentsMap = new HashMap();
	
	private final int minLen = "uwl".length();

	/**
	 * Creates a key for two level index
	 * @param cse component system name
	 * @param cs component system ID
	 * @param ce external type
	 * @return key for the index
	 */
	private static String getKey(String cse, String cs, String ce) {
        StringBuffer buff = new StringBuffer();
		synchronized(buff) {
			buff.append(cse);
			buff.append('@');
			buff.append(cs);
			buff.append('@');
	        buff.append(ce);
	        return buff.toString();
		}
	}
	
	/** 
	 * 
	 * It index is used to return only item types that belong
	 * to the particular component system and external type.
	 *
	 * @param indexMap
	 * @param itemTypes
	 */
	private void buildIndex(Map indexMap, Map itemTypes) {
		Iterator it = itemTypes.values().iterator();
		while (it.hasNext()) {
			ItemType one = (ItemType)it.next();
			String id = one.getName();
			ItemTypeCriteria criteria = one.getCriteria();
			if (criteria == null) {
				continue;
			}
			// The criteria's connector takes precedence; the item type's own connector is only a
			// fallback.
			String conn = criteria.getConnectorName();
			if (conn == null) {
				conn = one.getConnector();
			}
			String sys =	criteria.getSystemId();
			String extl =	criteria.getExternallType();
			// A missing system ID is indexed under "*", which the lookups use as their fallback
			// key.
			if (sys == null) {
				sys = "*";
			}
			//if the criteria is not valid, skip it
			if (conn == null || extl == null) {
				continue;
			}
			
			String key = getKey(conn, sys, extl);
			SortedMap sm = (SortedMap)indexMap.get(key);
			if (sm == null) {
				// Reverse name order puts longer, more specific names such as "uwl.a.b" before
				// "uwl.a".
				sm = new TreeMap(Collections.reverseOrder());
				indexMap.put(key, sm);
			}
			sm.put(id, one);
		}
	}
	
}
