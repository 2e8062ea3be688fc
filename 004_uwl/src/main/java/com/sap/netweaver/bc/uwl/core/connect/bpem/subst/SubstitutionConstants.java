package com.sap.netweaver.bc.uwl.core.connect.bpem.subst;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * SubstitutionConstants contains all the constants used to generate and parse
 * the SOAP messages sent between UWL and BPEM for substitution
 */
public interface SubstitutionConstants {

  // http header field
  static final String SUBSTITUTION_HEADER_FIELD = "com.sap.bpem.substitution";

  // ~ Elements
  // ------------------------------------------------------------------------

  /** Name of the root element for a SD message with response packet */
  static final String ELEMENT_RESPONSE_ROOT_SUBSTITUTION = "responseSubstitution";

  /** Name of the substitution response get substitution element */
  static final String ELEMENT_RESPONSE_GET_SUBSTITUTIONS = "getSubstitutionsResponse";

  /** Name of the substitution response get assigned substitution element */
  static final String ELEMENT_RESPONSE_GET_ASSIGNED_SUBSTITUTIONS = "getAssignedSubstitutionsResponse";

  /** Name of the substitution create substitution response element */
  static final String ELEMENT_RESPONSE_CREATE_SUBSTITUTION = "createSubstitutionResponse";

  /** Name of the substitution remove substitution response element */
  static final String ELEMENT_RESPONSE_REMOVE_SUBSTITUTION = "removeSubstitutionResponse";

  /** Name of the substitution switch off substitution response element */
  static final String ELEMENT_RESPONSE_SWITCH_OFF_SUBSTITUTION = "switchOffSubstitutionResponse";

  /** Name of the substitution switch on substitution response element */
  static final String ELEMENT_RESPONSE_SWITCH_ON_SUBSTITUTION = "switchOnSubstitutionResponse";

  /** Name of the substitution take over substitution response element */
  static final String ELEMENT_RESPONSE_TAKE_OVER_SUBSTITUTION = "takeOverSubstitutionResponse";

  /** Name of the substitution end take over substitution response element */
  static final String ELEMENT_RESPONSE_END_TAKE_OVER_SUBSTITUTION = "endTakeOverSubstitutionResponse";

  /** Name of inner substitution element in response */
  static final String ELEMENT_SUBSTITUTION = "substitution";

  /** Name of inner status element in response, to get the result */
  static final String ELEMENT_STATUS = "status";

  // ~ Attributes
  // ---------------------------------------------------------------------

  /** Substitution attribute id */
  static final String ATTRIBUTE_ID = "id";

  /** Substitution attribute substituted user */
  static final String ATTRIBUTE_SUBSTITUTED_USER = "substitutedUser";

  /** Substitution attribute substitute user */
  static final String ATTRIBUTE_SUBSTITUTE_USER = "substituteUser";

  /** Substitution attribute start date */
  static final String ATTRIBUTE_START_DATE = "startDate";

  /** Substitution attribute end date */
  static final String ATTRIBUTE_END_DATE = "endDate";

  /** Substitution attribute mode */
  static final String ATTRIBUTE_MODE = "mode";

  /** Substitution attribute enabled */
  static final String ATTRIBUTE_ENABLED = "enabled";

  /** Assigned substitution attribute taken over */
  static final String ATTRIBUTE_TAKEN_OVER = "takenOver";

  /** Substitution mode for receiving tasks */
  static final String MODE_RECEIVE_TASKS = "receiveTasks";

  /** Substitution mode for taking over tasks */
  static final String MODE_TAKE_OVER = "takeOver";

  /** Date format */
  static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
}
