/*
 * Caches navigation nodes by ID in the owner layers of the base cache, and keeps two node-list
 * indexes, one by group ID and one by associated view name. update walks a root's whole node tree,
 * filling the ID map and both indexes as it goes. The indexes live directly in this object,
 * outside the owner layers, so rebuild never clears them.
 */
package com.sap.netweaver.bc.uwl.core.config.cache;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Cache for navigation nodes. Manages maps for nodes, groups and views<br>
 * Views and Groups are lists containing appropriate nodes
 *
 */
public class NavigationsCache extends AbstractCache {
	
	private Map groups = new HashMap();
	private Map views = new HashMap();
	
	public NavigationsCache() {
	}
	
	/**
	 * The group and view indexes get new lists, so later additions to the copy do not show in the
	 * original; the nodes themselves are shared.
	 */
	public Object clone() throws CloneNotSupportedException {

		NavigationsCache ret = (NavigationsCache)super.clone();
		
		ret.groups = copyLists(this.groups);
		ret.views = copyLists(this.views);
        
        return ret;
	}

	private static Map copyLists(Map source) {
		Map copy = new HashMap();
		for (Iterator it = source.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			copy.put(e.getKey(), new ArrayList((List) e.getValue()));
		}
		return copy;
	}
	
	public NavigationNode get(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (NavigationNode) finalCache.get(name);
	}
	
	/**
	 * Returns the stored list itself, or null for an unknown, null or empty group name.
	 */
	public List getNavigationGroups(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (List) groups.get(name);
	}
	
	public List getNavigationViews(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        return (List) views.get(name);
	}

	/**
	 * A root without a navigation tree changes nothing.
	 */
	public void update(ConfigurationRoot root) {
		NavigationNode nav = root.getNavigationRoot();
		if (nav == null) {
			return;
		}
		Map map = new HashMap();
		buildMap (nav, map);

		update(root.getOwner(), map);
	}
	
    private static Location location = Location.getLocation(NavigationsCache.class.getName());

	/**
	 * Adds an ID of the node to the map of IDs
	 */
	private void buildMap (NavigationNode nav, Map map) {
		String id = nav.getId();
		String group = nav.getGroupId();
		String view = nav.getAssociatedViewName();
		
		if (group != null) {
			List list = (List) groups.get(group);
			if (list == null) {
				list = new ArrayList();
				groups.put(group, list);
			}
			// A node already in the list, as judged by equals, is not added twice and is only
			// logged at debug level.
			if (!list.contains(nav)) {
				list.add(nav);
			} else {
				location.debugT(ErrorMessages.staticGetMessage(
						ErrorMessages.Codes.DUPLICATE_ID_FOUND,
						nav.getId()));
			} 
		}

		if (view != null) {
			List list = (List) views.get(view);
			if (list == null) {
				list = new ArrayList();
				views.put(view, list);
			}
			if (!list.contains(nav)) {
				list.add(nav);
			} else {
				location.debugT("Duplicate node id found (View list) " + nav.getId());
			} 
		}
		
		// The first node seen with an ID wins. The walk is depth-first, parent before children, so
		// a later duplicate in the tree is logged and dropped.
		if (map.get(id) == null) {
			map.put(id, nav);
		} else {
			location.debugT(ErrorMessages.staticGetMessage(
					ErrorMessages.Codes.DUPLICATE_ID_FOUND,
					nav.getId()));
		}
		// Children must not be null; each child subtree is walked recursively into the same map.
		List children = nav.getChildren();
		int size = children.size();
		if (size == 0) {
			return;
		}
		for (int i = 0; i < size; i++) {
			NavigationNode node = (NavigationNode) children.get(i);
			buildMap (node, map);
		}
	}

}
