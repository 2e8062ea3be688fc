package com.sap.netweaver.bc.uwl.core.connect.bpem.subst;

import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The response handler is able to handle distinct substitution requests like
 * get substitutions.
 */
public class SubstitutionResponseHandler implements SubstitutionConstants {
	/**
	 * An instance of the location object for tracing and logging.
	 */
	private static final Location LOGGER = Location
			.getLocation(SubstitutionResponseHandler.class);

	/**
	 * The provider system.
	 */
	private String system;

	/**
	 * The name of the current response.
	 */
	private String currentResponse;

	/**
	 * The text of the current token.
	 */
	private String text;

	/**
	 * The status of the response (true or false).
	 */
	private Boolean status;

	/**
	 * The substitution mode RECEIVE TASKS.
	 */
	public static final int MODE_RECEIVETASKS = 2;

	/**
	 * The list of substitutions of the provider system.
	 */
	private List<Substitution> substitutions;

	/**
	 * The list of assigned substitutions of the provider system.
	 */
	private List<AssignedSubstitution> assignedSubstitutions;

	/**
	 * Handles an substitution response.
	 * 
	 * @param expectedResponse
	 *            the name of the expected substitution response
	 * @param system
	 *            the provide system
	 * @param is
	 *            the input stream
	 * @param factory
	 *            the XML input factory
	 * @throws SubstitutionException
	 */
	public void handle(String expectedResponse, String system, InputStream is,
			XMLInputFactory factory) throws SubstitutionException {
		// Parses a reply with StAX and fills the lists and status. All state is reset first, so a
		// handler can be reused, but every call replaces the previous results.
		final String SIGNATURE = "handle(String, String, InputStream, XMLInputFactory)";
		LOGGER.entering(SIGNATURE, new Object[] { expectedResponse, system, is,
				factory });
		this.system = system;
		// A null status stays null if no status element arrives, and every accessor then reports
		// false.
		status = null;
		substitutions = new ArrayList<Substitution>();
		assignedSubstitutions = new ArrayList<AssignedSubstitution>();
		try {
			XMLStreamReader parser = factory.createXMLStreamReader(is);
			try {
				while (parser.hasNext()) {
					int event = parser.next();
					String elementName;
					switch (event) {
					case XMLStreamReader.START_ELEMENT:
						elementName = parser.getLocalName();
						// Only these response names set currentResponse. Take-over responses leave
						// it unchanged, so any substitution elements inside them are ignored.
						if ("getSubstitutionsResponse".equals(elementName)) {
							currentResponse = "getSubstitutionsResponse";
						} else if ("getAssignedSubstitutionsResponse"
								.equals(elementName)) {
							currentResponse = "getAssignedSubstitutionsResponse";
						} else if ("createSubstitutionResponse"
								.equals(elementName)) {
							currentResponse = "createSubstitutionResponse";
						} else if ("removeSubstitutionResponse"
								.equals(elementName)) {
							currentResponse = "removeSubstitutionResponse";
						} else if ("switchOffSubstitutionResponse"
								.equals(elementName)) {
							currentResponse = "switchOffSubstitutionResponse";
						} else if ("switchOnSubstitutionResponse"
								.equals(elementName)) {
							currentResponse = "switchOnSubstitutionResponse";
						} else if ("substitution".equals(elementName)) {
							String substituteUserUniqueName = parser
									.getAttributeValue(null, "substituteUser");
							// Each user lookup runs on every substitution element, whatever the
							// response type. A failed lookup aborts the whole parse.
							String substituteUserId = getUniqueIdByUniqueName(substituteUserUniqueName);
							String substitutedUserUniqueName = parser
									.getAttributeValue(null, "substitutedUser");
							String substitutedUserId = getUniqueIdByUniqueName(substitutedUserUniqueName);
							Date startDate = getDate(parser.getAttributeValue(
									null, "startDate"));
							Date endDate = getDate(parser.getAttributeValue(
									null, "endDate"));
							int mode = getSubstitutionMode(parser
									.getAttributeValue(null, "mode"));
							boolean enabled = Boolean
									.parseBoolean(parser.getAttributeValue(
											null, "enabled"));
							boolean isTakenOver;
							// Receive-tasks mode always counts as taken over. Otherwise the
							// takenOver attribute decides, and an absent attribute parses to
							// false.
							if (mode == SubstitutionResponseHandler.MODE_RECEIVETASKS) {
								isTakenOver = true;
							} else {
								isTakenOver = Boolean.parseBoolean(parser
										.getAttributeValue(null,
												"takenOver"));
							}
							// The substitution ID is passed as null; elements outside the two get
							// responses are dropped.
							if ("getSubstitutionsResponse"
									.equals(currentResponse)) {
								Substitution substitution = new Substitution(
										"BPEMUWLConnector",
										this.system, null, substituteUserId,
										mode, startDate, endDate, enabled);
								substitutions.add(substitution);
							} else if ("getAssignedSubstitutionsResponse"
									.equals(currentResponse)) {
								AssignedSubstitution assignedSubstitution = new AssignedSubstitution(
										"BPEMUWLConnector", this.system,
										null, substitutedUserId, mode,
										isTakenOver);
								assignedSubstitutions.add(assignedSubstitution);
							}
						} else if ("status".equals(elementName)) {
							// nothing!
						}
						break;
					case XMLStreamReader.END_ELEMENT:
						elementName = parser.getLocalName();
						if ("status".equals(elementName)) {
							// text holds the last non-blank character run seen anywhere, so an
							// empty status element reuses earlier text. Boolean.valueOf is true
							// only for "true", ignoring case.
							status = Boolean.valueOf(text);
						}
						break;
					case XMLStreamReader.CHARACTERS:
						String tmp = parser.getText();
						// Whitespace-only runs are skipped so that indentation between elements
						// does not overwrite text.
						if (tmp != null && tmp.length() != 0) {
							tmp = tmp.trim();
							if (tmp.length() != 0) {
								this.text = tmp.trim();
							}
						}
					}
				}
			} catch (ParseException e) {
				LOGGER.catching(e);
				throw new SubstitutionException(e);
			} catch (UMException e) {
				LOGGER.catching(e);
				throw new SubstitutionException(e);
			} finally {
				try {
					// A failure to close is only traced, so it cannot hide an earlier exception or
					// a successful result.
					parser.close();
				} catch (XMLStreamException e) {
					if (LOGGER.beWarning()) {
						LOGGER.traceThrowableT(400,
								"Can't close the XML steam parser.", e);
					}
				}
			}
		} catch (XMLStreamException e) {
			LOGGER.catching(e);
			throw new SubstitutionException(e);
		} finally {
			try {
				// The caller closes the stream as well; closing it twice here is harmless.
				is.close();
			} catch (IOException ignored) {
			}
		}
		LOGGER.exiting(SIGNATURE);
	}

	/**
	 * Gets the list of substitutions.
	 * 
	 * @return the list of substitutions.
	 */
	public List<Substitution> getSubstitutions() {
		return substitutions;
	}

	/**
	 * Gets the list of assigned substitutions.
	 * 
	 * @return the list of assigned substitutions.
	 */
	public List<AssignedSubstitution> getAssignedSubstitutions() {
		return assignedSubstitutions;
	}

	/**
	 * Gets the status where <em>true</em> means that the substitution was
	 * successfully created at the provider side.
	 * 
	 * @return the status.
	 */
	public boolean createSubstitution() {
		return Boolean.TRUE.equals(status);
	}

	/**
	 * Gets the status where <em>true</em> means that the substitution was
	 * successfully removed at the provider side.
	 * 
	 * @return the status.
	 */
	public boolean removeSubstitution() {
		return Boolean.TRUE.equals(status);
	}

	/**
	 * Gets the status where <em>true</em> means that the substitution was
	 * successfully switched off at the provider side.
	 * 
	 * @return the status.
	 */
	public boolean switchOffSubstitution() {
		return Boolean.TRUE.equals(status);
	}

	/**
	 * Gets the status where <em>true</em> means that the substitution was
	 * successfully switched on at the provider side.
	 * 
	 * @return the status.
	 */
	public boolean switchOnSubstitution() {
		return Boolean.TRUE.equals(status);
	}


	/**
	 * Gets the status where <em>true</em> means that the substitution was
	 * successfully taken over at the provider side.
	 * 
	 * @return the status.
	 */
	public boolean takeOverSubstitution() {
		return Boolean.TRUE.equals(status);
	}

    public boolean endTakeOverSubstitution() {
			return Boolean.TRUE.equals(status);
		}
	/**
	 * Gets the status.
	 * 
	 * @return true in case of success, false otherwise.
	 */
	public boolean getStatus() {
		return Boolean.TRUE.equals(status);
	}

	/**
	 * Gets the substitution mode specified by the given string.
	 * 
	 * @param substMode
	 *            the substitution mode as String
	 * @return the substitution mode as integer, 0 if unknown.
	 */
	private int getSubstitutionMode(String substMode) {
		// Unknown or absent mode strings map to 0, which getMode in turn maps back to null.
		int result = 0;
		if ("receiveTasks".equals(substMode)) {
			result = SubstitutionResponseHandler.MODE_RECEIVETASKS;
		} else if ("takeOver".equals(substMode)) {
			result = 1;
		}
		return result;
	}

	/**
	 * Gets the date represented by the given string.
	 * 
	 * @param strDate
	 *            the string representation of a date
	 * @return the date.
	 * @throws ParseException
	 *             if the string cannot be parsed.
	 */
	private Date getDate(String strDate) throws ParseException {
		// A missing attribute yields null. A present but malformed date throws ParseException,
		// which fails the whole response.
		return strDate != null ? DATE_FORMAT.parse(strDate) : (Date) null;
	}

	/**
	 * Gets the unique ID of the user specified by the unique name.
	 * 
	 * @param uniqueName
	 *            the unique name
	 * @return the unique ID.
	 */
	private String getUniqueIdByUniqueName(String uniqueName) throws UMException {
		// A null or unknown unique name leads to whatever the user factory does. The returned user
		// is used without a null check.
		IUser user = UMFactory.getUserFactory().getUserByUniqueName(
				uniqueName);
		return user.getUniqueID();
	}
}
