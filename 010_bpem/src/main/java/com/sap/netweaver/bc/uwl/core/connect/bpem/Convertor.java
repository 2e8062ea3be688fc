package com.sap.netweaver.bc.uwl.core.connect.bpem;

import com.sap.netweaver.bc.uwl.PriorityEnum;
import com.sap.netweaver.bc.uwl.StatusEnum;

/**
 * Aux functions converting UWL Registration and Push XML files elements values into values usable by UWL.
 * <p/>
 */

public class Convertor implements Constants {

	/**
	 * Converts BPEM task status into UWL status.
	 * 
	 * @param status
	 *            BPEM task status XML_STATUS_NEW, XML_STATUS_INROGRESS, XML_STATUS_COMPLETED or XML_STATUS_CANCELED.
	 * @return UWL Status
	 */
	public static StatusEnum getUWLStatus(String status) {
		// A null status and any unrecognized string both return null rather than a default status,
		// so callers must handle null.
		if (null != status) {
			if (XML_STATUS_NEW.equals(status)) {
				return StatusEnum.NEW;
			} else if (XML_STATUS_INROGRESS.equals(status)) {
				return StatusEnum.INPROGRESS;
			} else if (XML_STATUS_COMPLETED.equals(status)) {
				return StatusEnum.COMPLETED;
			} else if (XML_STATUS_CANCELED.equals(status)) {
				return StatusEnum.CANCELLED;
			}	
		}
		return null;
	}
	
	/**
	 * Converts BPEM task status used in push API into UWL Status
	 * @param status - BPEM task status in push API:
	 * BPEM_STATUS_READY
	 * BPEM_STATUS_IN_PROGRESS
	 * BPEM_STATUS_CANCELED
	 * BPEM_STATUS_COMPLETED
	 * @return UWL Status
	 */
	public static StatusEnum getUWLStatusForPush(String status) {
		// INACTIVE, null and any unknown value all return null.
		if (null != status) {
			if (BPEM_STATUS_READY.equals(status)) {
				return StatusEnum.NEW;
			} else if (BPEM_STATUS_IN_PROGRESS.equals(status)) {
				return StatusEnum.INPROGRESS;
			} else if (BPEM_STATUS_COMPLETED.equals(status)) {
				return StatusEnum.COMPLETED;
			} else if (BPEM_STATUS_CANCELED.equals(status)) {
				return StatusEnum.CANCELLED;
			}	
		}
		return null;		
	}
	
	
	/**
	 * Converts priority by String identifier.
	 * 
	 * @param priority
	 *            priority
	 * @return UWL priority
	 */
	public static PriorityEnum getUWLPriority(String priority) {
		// The string is the receiver of equals, so a null priority is safe here and yields
		// UNDEFINED.
		if (XML_PRIO_1.equals(priority)) {
			return PriorityEnum.VERYHIGH;
		} else if (XML_PRIO_2.equals(priority)) {
			return PriorityEnum.HIGH;
		} else if (XML_PRIO_3.equals(priority)) {
			return PriorityEnum.NORMAL;
		} else if (XML_PRIO_4.equals(priority)) {
			return PriorityEnum.LOW;
		} else if (XML_PRIO_5.equals(priority)) {
			// prio_5 has no own UWL priority and falls through to UNDEFINED
		}
		// Reached for prio_5, null or any unknown string.
		return PriorityEnum.UNDEFINED;
	}
	
	
	/**
	 * Converts priority by integer identifier.
	 * 
	 * @param priority
	 *            priority
	 * @return UWL priority
	 */
	public static PriorityEnum getUWLPriority(int priority) {
		// The ints 5, 0, negatives and any other unmatched value all fall through to UNDEFINED.
		if (PRIO_1 == priority) {
			return PriorityEnum.VERYHIGH;
		} else if (PRIO_2 == priority) {
			return PriorityEnum.HIGH;
		} else if (PRIO_3 == priority) {
			return PriorityEnum.NORMAL;
		} else if (PRIO_4 == priority) {
			return PriorityEnum.LOW;
		}
		return PriorityEnum.UNDEFINED;
	}		
	

	/** Creates unique item ID by combining item ID and user ID.
	 * @param id - ID string
	 * @param userID - user ID. 
	 * @return full external item ID - keys and user
	 */
	public static String constructFullExternalItemID(String id, String userID) {
		// For example, "42" and "u1" become "42@u1". Neither part is escaped, so an id that
		// already contains '@' makes the split ambiguous. A null argument is concatenated as the
		// text "null".
		return id	 + '@' + userID;
	}
}
