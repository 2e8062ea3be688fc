package com.sap.netweaver.bc.uwl.core.connect.webflow.util;

import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * A utility instance providing cross-mapping of priorities, statuses and data types.
 */
public final class Mapping {


	/** A static reference to the mapping instance. */
	private static Mapping instance = new Mapping();


	/** Builds the mapping tables. */
	private Mapping() {
		// Map Status
		statusMap.put(Constants.STATUS_COMPLETED, StatusEnum.COMPLETED);
		// Several remote statuses share one UWL status, so a UWL status cannot be mapped back to a
		// single remote status.
		statusMap.put(Constants.STATUS_COMMITTED, StatusEnum.EXECUTED);
		statusMap.put(Constants.STATUS_STARTED,   StatusEnum.INPROGRESS);
		statusMap.put(Constants.STATUS_SELECTED,  StatusEnum.INPROGRESS);
		statusMap.put(Constants.STATUS_READY,     StatusEnum.NEW);
		statusMap.put(Constants.STATUS_WAITING,   StatusEnum.INPROGRESS);
		statusMap.put(Constants.STATUS_CANCELLED, StatusEnum.CANCELLED);

		// single-letter status codes
		statusMap.put("D",  StatusEnum.NEW);
		// The single-letter codes share the map with the full words; an unknown code gets
		// INPROGRESS from mapToUWLStatus.
		statusMap.put("C",  StatusEnum.COMPLETED);
		statusMap.put("E",  StatusEnum.NEW);
		statusMap.put("B",  StatusEnum.INPROGRESS);
		statusMap.put("P",  StatusEnum.INPROGRESS);

		// Map Data Type
		dataTypeMap.put("X", UWLSTRING); // Alpha
		// Keys are case sensitive: "D" is a date while "b" and "s" are integers, so lower-case and
		// upper-case letters must not be merged.
		dataTypeMap.put("y", UWLSTRING); // Alpha, translatable
		dataTypeMap.put("g", UWLSTRING); // Char, translatable
		dataTypeMap.put("D", UWLDATE);   // Date
		dataTypeMap.put("N", UWLINT);    // Numeric
		dataTypeMap.put("F", UWLDOUBLE); // Floating Point
		dataTypeMap.put("I", UWLINT);    // Integer
		dataTypeMap.put("b", UWLINT);    // Byte
		dataTypeMap.put("s", UWLINT);    // Short integer
		dataTypeMap.put("P", UWLDOUBLE); // Packed Number
		dataTypeMap.put("C", UWLSTRING); // Character
		dataTypeMap.put("T", UWLDATE);   // Time
		dataTypeMap.put("o", UWLOBJECT); // Objects
	}


	/**
	 * @name Priority mapping
	 */
	/*@{*/
	private final PriorityEnum[] priorities = { PriorityEnum.UNDEFINED,
			PriorityEnum.VERYHIGH, PriorityEnum.HIGH,      PriorityEnum.HIGH,
			PriorityEnum.NORMAL,   PriorityEnum.NORMAL,    PriorityEnum.NORMAL,
			PriorityEnum.LOW,      PriorityEnum.LOW,       PriorityEnum.LOW };

	/** Get a UWL priority mapped from a Webflow one.
	 * @param wfPriority The Webflow task priority to map.
	 * @return A UWL priority ranging from VERYHIGH to LOW; UNDEFINED on failure. */
	public PriorityEnum mapToUWLPriority(int wfPriority) {
		try {
			// Index 0 holds UNDEFINED, so the array covers 0 to 9; for example priority 3 maps to
			// HIGH and 7 maps to LOW.
			final PriorityEnum ret = priorities[wfPriority];

			return ret;
		} catch (final ArrayIndexOutOfBoundsException ex) {
			// Out-of-range priorities map to an undefined priority.
			return PriorityEnum.UNDEFINED;
		}
	}

	/** Get a Webflow priority from the UWL one.
	 * @param uwlPriority The UWL priority to map.
	 * @return A Webflow priority in range [1-9]; 0 if none or on failure. */
	public int mapToWFPriority(PriorityEnum uwlPriority) {
		if (uwlPriority == null || uwlPriority == PriorityEnum.UNDEFINED) return 0;
		// This picks one representative for each class, so a round trip is not exact: 3 becomes
		// HIGH and then 2.
		if (uwlPriority == PriorityEnum.VERYHIGH) return 1;
		if (uwlPriority == PriorityEnum.HIGH) return 2;
		if (uwlPriority == PriorityEnum.NORMAL) return 5;
		if (uwlPriority == PriorityEnum.LOW) return 9;
		return 0;
	}
	/*@}*/


	/** Fixed mappings of Workflow and UWL information types */
	private final Map statusMap	= new HashMap();
	private final Map dataTypeMap = new HashMap();

	/**
	 * @name Data Type mapping
	 */
	/*@{*/

	private final Character UWLSTRING = new Character('s');
	/**
	 * These must be declared before the maps are filled, since field initializers run in textual
	 * order ahead of the constructor body.
	 */
	private final Character UWLINT    = new Character('i');
	private final Character UWLDOUBLE = new Character('d');
	private final Character UWLDATE   = new Character('t');
	private final Character UWLOBJECT = new Character('o');

	/**
	 * Get a UWL data type mapped from a Webflow one (from containers and object attributes).
	 *
	 * @param wfDataType The Webflow data type to map.
	 * @return UWL data type; The same value as UWLSTRING for defaults/errors.
	 */
	public char mapToUWLDataType(String wfDataType) {
		final Character ret = (Character)dataTypeMap.get(wfDataType);

		// The literal 's' duplicates UWLSTRING and has to be changed together with it.
		if (ret == null) return 's';
		return ret.charValue();
	}
	/*@}*/


	/** @name Status mapping */
	/*@{*/

	/**
	 * Get a translated UWL status from a Webflow one.
	 * @param wfStatus A string describing a Webflow status.
	 * @return UWL status; INPROGRESS for unknown statuses.
	 */
	public StatusEnum mapToUWLStatus(String wfStatus) {
		StatusEnum ret = (StatusEnum)statusMap.get(wfStatus);

		if (ret == null) ret = StatusEnum.INPROGRESS;
		return ret;
	}
	/*@}*/


	/**
	 * Obtain the Mapping singleton.
	 * @return The shared Mapping instance.
	 */
	public static Mapping getInstance() {
		// The instance is built eagerly when the class loads, so the maps are already filled
		// before any caller sees them.
		return instance;
	}

}
