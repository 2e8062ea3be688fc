package com.sap.netweaver.bc.uwl;

import java.util.List;

import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;

/**
 * The views and navigation nodes as one user sees them: the configured ones overlaid by the user's
 * personalized versions, which this manager also stores and deletes.
 */
public interface IUWLViewManager {
	/** The user's personalized version of the view, else the configured one; null if unknown. */
	UWLView getView(String name, UWLContext context);

	/** The view configured for an item type. */
	UWLView getViewForItemType(String itemType, UWLContext context);

	/** Stores the view as the user's personalized version. */
	UWLView updateView(UWLView view, UWLContext context);

	/** Deletes the user's personalized version of the view. */
	void deleteView(UWLView view, UWLContext context);

	/** The user's personalized version of the navigation node, else the configured one. */
	NavigationNode getNavigationNode(String name, UWLContext context);

	/** The navigation nodes (NavigationNode) that show the named view. */
	List getNavigationNodesUsingViewName(String viewName, UWLContext context);

	/** The navigation nodes (NavigationNode) of a group. */
	List getNavigationNodesByGroup(String groupName, UWLContext context);

	/** Adds a node for the view to the user's personal navigation node and returns that node. */
	NavigationNode addToPersonalNode(UWLContext context, UWLView view);

	/**
	 * Appends to the node child nodes for the item types the user has items of (at most
	 * maxAppendNumber, most items first) and returns the item type counts used, so a further call
	 * can pass them in again instead of counting anew (null to count).
	 */
	ItemTypeCount[] appendItemTypesWithItems(NavigationNode navNode, UWLContext context, String configGroup,
			int maxAppendNumber, String currentSelectedViewId, String substitutedUserId, ItemTypeCount[] itemTypeCount);
}
