package com.sap.netweaver.bc.uwl.ui.utils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the main list remembers for one iView in the user's session, so that reopening it shows
 * the same view, navigation tab, item, sort, page and substitution choice. The state belongs to
 * the start parameters it was made for (see isValid / initialize). ServiceManagerHelper keeps
 * one instance per iView in the client scope.
 */
public class WDSessionStateInfo implements Serializable {

	/**
	 * Instances are kept in the client scope, so every field has to stay serializable. The sets
	 * and maps hold only strings and Booleans.
	 */
	private static final long serialVersionUID = 1L;

	private String startView;
	private String startNavigationId;
	private String appContext;
	private String group;

	/**
	 * -1 means that no item is selected. initialize sets it back to -1.
	 */
	private long selectedItemId = -1L;
	private String selectedViewId;
	private String selectedNavigationId;
	private String selectedSortColumn;
	private String selectedSortColumnDirection;
	private String selectedSortGroup;
	private String selectedSortGroupDirection;
	private String substitutionRadioButtonSelection;
	private String substitutionUserId;
	private String search;
	private String filterIndex;
	/**
	 * 0 is the first row, that is, the first page.
	 */
	private int startingRow;
	private boolean displayPopup;
	/** true until the first connection to the back ends was made (the first load is delayed) */
	private boolean delayConnectionTime = true;
	/** the command an embedded screen (preview, detail) leaves for the main list on return */
	private String actionCommandLine;
	private boolean checkedSubstitutionRulesActive;
	/** item types for which the "still loading" message was shown */
	private final Set messageDisplayedFor = new HashSet();
	/** group header -> Boolean expanded */
	private final Map groupExpandedState = new HashMap();

	/** true if this state was made for the same start view, navigation, application context and group */
	public boolean isValid(String startView, String startNavigationId, String appContext, String group) {
		// A null startView never matches, so a state can't be valid for a missing start view. The
		// other parameters match when both values are null.
		return startView != null && same(this.startView, startView) && same(this.startNavigationId, startNavigationId)
				&& same(this.appContext, appContext) && same(this.group, group);
	}

	private static boolean same(String a, String b) {
		// Null-safe equality: two nulls count as the same.
		return a == null ? b == null : a.equals(b);
	}

	/** Forgets the remembered choices and ties the state to the given start parameters. */
	public void initialize(String startView, String startNavigationId, String appContext, String group) {
		// displayPopup, delayConnectionTime and checkedSubstitutionRulesActive are not reset here.
		// They keep their values when the start parameters change.
		this.startView = startView;
		this.startNavigationId = startNavigationId;
		this.appContext = appContext;
		this.group = group;
		selectedItemId = -1L;
		// The selected view and tab go back to the start view and start tab, not to null.
		selectedViewId = startView;
		selectedNavigationId = startNavigationId;
		selectedSortColumn = null;
		selectedSortColumnDirection = null;
		selectedSortGroup = null;
		selectedSortGroupDirection = null;
		search = null;
		filterIndex = null;
		startingRow = 0;
		actionCommandLine = null;
		messageDisplayedFor.clear();
		groupExpandedState.clear();
		// The substitution choice is tied to the start parameters too, so it is cleared with them.
		resetSubstitutionState();
	}

	/** Back to the user's own items. */
	public void resetSubstitutionState() {
		substitutionRadioButtonSelection = null;
		substitutionUserId = null;
	}

	public long getSelectedItemId() {
		return selectedItemId;
	}

	public void setSelectedItemId(long selectedItemId) {
		this.selectedItemId = selectedItemId;
	}

	public String getSelectedViewId() {
		return selectedViewId;
	}

	public void setSelectedViewId(String selectedViewId) {
		this.selectedViewId = selectedViewId;
	}

	public String getSelectedNavigationId() {
		return selectedNavigationId;
	}

	public void setSelectedNavigationId(String selectedNavigationId) {
		this.selectedNavigationId = selectedNavigationId;
	}

	public String getSelectedSortColumn() {
		return selectedSortColumn;
	}

	public void setSelectedSortColumn(String selectedSortColumn) {
		this.selectedSortColumn = selectedSortColumn;
	}

	public String getSelectedSortColumnDirection() {
		return selectedSortColumnDirection;
	}

	public void setSelectedSortColumnDirection(String selectedSortColumnDirection) {
		this.selectedSortColumnDirection = selectedSortColumnDirection;
	}

	public String getSelectedSortGroup() {
		return selectedSortGroup;
	}

	public void setSelectedSortGroup(String selectedSortGroup) {
		this.selectedSortGroup = selectedSortGroup;
	}

	public String getSelectedSortGroupDirection() {
		return selectedSortGroupDirection;
	}

	public void setSelectedSortGroupDirection(String selectedSortGroupDirection) {
		this.selectedSortGroupDirection = selectedSortGroupDirection;
	}

	public String getSubstitutionRadioButtonSelection() {
		return substitutionRadioButtonSelection;
	}

	public void setSubstitutionRadioButtonSelection(String substitutionRadioButtonSelection) {
		this.substitutionRadioButtonSelection = substitutionRadioButtonSelection;
	}

	public String getSubstitutionUserId() {
		return substitutionUserId;
	}

	public void setSubstitutionUserId(String substitutionUserId) {
		this.substitutionUserId = substitutionUserId;
	}

	public String getSearch() {
		return search;
	}

	public String getFilterIndex() {
		return filterIndex;
	}

	public void setFilterIndex(String filterIndex) {
		this.filterIndex = filterIndex;
	}

	/** Forgets the quick filter and search of the filter pop-in. */
	public void clearPopInStateInformation() {
		// Clearing the pop-in state also hides the pop-up.
		displayPopup = false;
		search = null;
		filterIndex = null;
	}

	public String getActionCommandLine() {
		return actionCommandLine;
	}

	public void setActionCommandLine(String actionCommandLine) {
		this.actionCommandLine = actionCommandLine;
	}

	public boolean hasCheckedSubstitutionRulesActive() {
		return checkedSubstitutionRulesActive;
	}

	public void setCheckedSubstitutionRulesActive(boolean checked) {
		this.checkedSubstitutionRulesActive = checked;
	}

	/** Notes that the "still loading" message was shown for these item types. */
	public void setMessageDisplayed(String[] itemTypes) {
		// A null array adds nothing. Item types stay noted until initialize clears them.
		if (itemTypes != null)
			messageDisplayedFor.addAll(Arrays.asList(itemTypes));
	}

	/** true if the "still loading" message was shown already for all these item types */
	public boolean wasWaitingMessageDisplayed(List itemTypes) {
		// A null or empty list gives false, so that case never counts as "already shown".
		return itemTypes != null && !itemTypes.isEmpty() && messageDisplayedFor.containsAll(itemTypes);
	}

	public int getStartingRow() {
		return startingRow;
	}

	public void setStartingRow(int startingRow) {
		this.startingRow = startingRow;
	}

	public boolean isDisplayPopup() {
		return displayPopup;
	}

	public void setDisplayPopup(boolean displayPopup) {
		this.displayPopup = displayPopup;
	}

	public boolean getDelayConnectionTime() {
		return delayConnectionTime;
	}

	public void setDelayConnectionTime(boolean delayConnectionTime) {
		this.delayConnectionTime = delayConnectionTime;
	}

	/**
	 * This is the live map, not a copy, so changes by the caller are stored in this state.
	 */
	public Map getGroupExpandedState() {
		return groupExpandedState;
	}
}
