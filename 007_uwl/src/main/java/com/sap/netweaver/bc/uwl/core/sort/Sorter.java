/*
 * Sorts the list returned by an item collection by several fields in priority order. A static
 * table maps field names to comparators, and any name not in it falls back to one comparator for
 * custom attributes. go rejects refused field names, fills in an all-ascending order when none is
 * given, then sorts with a Sorter whose compare tries each field in turn until one yields a
 * non-zero result. getComparator exposes the same lookup and fallback to other callers.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLException;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Sorter implements Comparator {

	/**
	 * Field names refused as sort keys; go throws UWLException for any of them before touching the
	 * collection.
	 */
	private static Set disallowedKeys = new HashSet();
	/**
	 * Shared by every Sorter instance; it is filled once in the static block and only read
	 * afterwards.
	 */
	private static Map fieldsComparaers = new HashMap();

	private static String[] disallowedArray = { "internalId", "connectorId",
			"description", "executionUrl", "userId" };

	private static IFieldComparator customAttrComparator = null;

	static {
		for (int i = 0; i < disallowedArray.length; i++) {
			disallowedKeys.add(disallowedArray[i]);
		}
		fieldsComparaers.put("appContext",
				new AppContextComparator());
		fieldsComparaers.put("attachmentCount",
				new AttachmentComparator());
		fieldsComparaers.put("connectorId",
				new ConnectorIdComparator());
		fieldsComparaers.put("createdDate",
				new CreatedDateComparator());
		fieldsComparaers.put("creatorId",
				new CreatorIdComparator());
		fieldsComparaers.put("isEscalated",
				new IsEscalatedComperator());
		// One instance is registered under four keys; compare passes the field name along, so this
		// single object serves all four date fields.
		DueDateComparator tmp = new DueDateComparator();
		fieldsComparaers.put("dueDate", tmp);
		fieldsComparaers.put("futureDate", tmp);
		fieldsComparaers.put("completedDate", tmp);
		fieldsComparaers.put("forwardedDate", tmp);
		fieldsComparaers.put("processor",
				new ProcessorComparator());
		fieldsComparaers.put("expiryDate",
				new ExpiryDateComparator());
		fieldsComparaers.put("externalId",
				new ExternalIdComparator());
		fieldsComparaers.put("externalObjectId",
				new ExternalObjectIdComparator());
		fieldsComparaers.put("externalType",
				new ExternalTypeComparator());
		fieldsComparaers.put("itemType",
				new ItemTypeComparator());
		fieldsComparaers.put("internalId",
				new InternalIdComparator());
		fieldsComparaers.put("priority", new PriorityComparator());
		fieldsComparaers.put("status",
				new StatusComparator());
		fieldsComparaers.put("subject", new SubjectComparator());
		fieldsComparaers
				.put("systemId", new SystemIdComparator());
		fieldsComparaers.put("userId", new UserIdComparator());
		fieldsComparaers.put("internalStatusFlag",
				new InternalStatusFlagComparator());
		// memoCount reuses AttachmentComparator but builds it with true, unlike the default
		// instance under attachmentCount.
		fieldsComparaers.put("memoCount", new AttachmentComparator(true));

		// The fallback for any field name missing from the table, used by both compare and
		// getComparator.
		customAttrComparator = new CustomAttributeComparator();

	}

	private String[] sortFields;
	private boolean[] ascending;
	private int size = 0;

	/**
	 * sFields and acending must be non-null, and acending must be at least as long as sFields,
	 * because compare reads ascending[i] for every i below size.
	 */
	private Sorter(String[] sFields, boolean[] acending) {
		// todo check not null sFields and for strArr and acending
		sortFields = sFields;
		ascending = acending;
		size = sFields.length;
	}

	public int compare(Object o1, Object o2) {
		Item one = (Item) o1;
		Item two = (Item) o2;
		int ret = 0;
		int i = 0;
		IFieldComparator comp = null;
		String field;
		boolean asc;
		// Later fields only break ties. With fields {priority, dueDate}, equal priorities give ret
		// 0, so dueDate decides. If every field ties, 0 is returned and the stable
		// Collections.sort keeps the items' existing order.
		while (ret == 0 && i != size) {

			field = sortFields[i];
			asc = ascending[i];
			comp = (IFieldComparator) fieldsComparaers.get(field);
			if (comp == null) {
				comp = customAttrComparator;
			}
			ret = comp.compare(one, two, field, asc);
			i++;
		}

		return ret;
	}

	public static void go(ItemCollection col, String[] sortFields,
			boolean[] sortOrder) throws UWLException {
		// A null field list means no sorting and no validation.
		if (sortFields == null)
			return;
		// Only a null order is filled in, here as all ascending; a non-null array is used as
		// given.
		if (sortOrder == null) {
			sortOrder = new boolean[sortFields.length];
			for (int i = 0; i < sortFields.length; i++)
				sortOrder[i] = true;
		}
		// Validation runs before the list is read, so a refused key throws even for an empty
		// collection.
		for (int i = 0; i < sortFields.length; i++) {
			if (disallowedKeys.contains(sortFields[i]))
				throw new UWLException(5, 18, sortFields[i]);
		}
		List items = col.list();
		// Fewer than two items have nothing to reorder.
		if (items.size() < 2)
			return;

		Collections.sort(items, new Sorter(sortFields, sortOrder));
	}

	/**
	 * Never returns null, since the static block always sets customAttrComparator.
	 */
	public static IFieldComparator getComparator(String fieldName) {
		IFieldComparator fc = (IFieldComparator) fieldsComparaers
				.get(fieldName);
		if(fc == null) fc = customAttrComparator;
		return fc;
	}

}
