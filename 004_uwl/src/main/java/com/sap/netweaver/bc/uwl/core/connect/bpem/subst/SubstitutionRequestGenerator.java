package com.sap.netweaver.bc.uwl.core.connect.bpem.subst;

import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.core.connect.bpem.ConnectionUtils;
import com.sap.netweaver.bc.uwl.core.connect.bpem.RequestGenerator;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.IBaseSubstitution;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;

import javax.xml.stream.XMLInputFactory;

/**
 * Static helper that sends one XML substitution request per call over a fresh HTTP connection and
 * reads the reply through SubstitutionResponseHandler. Each public method maps one RequestType to
 * a handler accessor.
 */
public class SubstitutionRequestGenerator implements SubstitutionConstants {

	/**
	 * An instance of the location object for tracing and logging.
	 */
	private static final Location LOGGER = Location.getLocation(SubstitutionRequestGenerator.class);

	/**
	 * Gets a list of substitutions of the provider system for the given user.
	 * 
	 * @param system
	 *            the provider system
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return a list of substitutions.
	 * @throws SubstitutionException
	 */
	public static List<Substitution> getSubstitutions(String system, IUser uwlUser, XMLInputFactory parserFactory)
			throws SubstitutionException {
		// No substitution is passed, so the request body carries only the user element written by
		// RequestGenerator.writeUser.
		return handleSubstitutionRequest(RequestType.GET_SUBSTITUTIONS, system, null, uwlUser,
				parserFactory).getSubstitutions();
	}

	/**
	 * Gets a list of assigned substitutions of the provider system for the
	 * given user.
	 * 
	 * @param system
	 *            the provider system
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return a list of assigned substitutions.
	 * @throws SubstitutionException
	 */
	public static List<AssignedSubstitution> getAssignedSubstitutions(String system, IUser uwlUser,
			XMLInputFactory parserFactory) throws SubstitutionException {
		return handleSubstitutionRequest(RequestType.GET_ASSIGNED_SUBSTITUTIONS, system, null, uwlUser,
				parserFactory).getAssignedSubstitutions();
	}

	/**
	 * Gets the connection to the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @return the HTTP connection.
	 * @throws IOException
	 */
	private static HttpURLConnection getConnection(String system) throws IOException {
		ProviderStatus providerStatus = new ProviderStatus(false, system, "BPEMUWLConnector");
		// A null connection is the failure signal; the reason is left in providerStatus, which
		// becomes the IOException message and is then logged and wrapped as a
		// SubstitutionException.
		HttpURLConnection http = ConnectionUtils.getInstance().initalizeConnection(system, providerStatus);
		if (http == null) {
			throw new IOException(providerStatus.getMessage());
		}
		
		// Every request carries this header so the provider can tell substitution traffic apart
		// from other connector calls on the same endpoint.
		http.setRequestProperty("com.sap.bpem.substitution", "true");
		return http;
	}

	/**
	 * Handles a substitution request by generating a HTTP request and writing
	 * it to the provider system and processing the response.
	 * 
	 * @param requestType
	 *            the type of the request
	 * @param system
	 *            the provider system
	 * @param baseSubstitution
	 *            the substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return the substitution response handler.
	 * @throws SubstitutionException
	 */
	private static SubstitutionResponseHandler handleSubstitutionRequest(RequestType requestType, String system,
			IBaseSubstitution baseSubstitution, IUser uwlUser, XMLInputFactory parserFactory)
			throws SubstitutionException {
		// Declared outside the try so the finally block can disconnect even when writing or
		// reading fails partway.
		HttpURLConnection http = null;
		try {
			http = getConnection(system);
			OutputStream out = http.getOutputStream();
			try {
				// Autoflush is off; the explicit flush below pushes the whole document before the
				// stream is closed, and the response is only read after that.
				PrintWriter pw = new PrintWriter(out, false);
				try {
					String tagName = requestType.getTagName();
					// Body shape: <requestSubstitution><tagName>user or substitution
					// element</tagName></requestSubstitution>, with tagName taken from the request
					// type, for example createSubstitution.
					pw.println("<?xml version=\"1.0\"?>");
					pw.println("<requestSubstitution>");
					pw.print("<");
					pw.print(tagName);
					pw.println(">");

					//
					// Write substitution or user ID
					//
					if (baseSubstitution == null) {
						RequestGenerator.writeUser(pw, uwlUser);
					} else if (baseSubstitution instanceof Substitution) {
						Substitution substitution = Substitution.class.cast(baseSubstitution);
						writeSubstitution(substitution, uwlUser, pw);
					} else if (baseSubstitution instanceof AssignedSubstitution) {
						AssignedSubstitution assignedSubstitution = AssignedSubstitution.class
								.cast(baseSubstitution);
						writeSubstitution(assignedSubstitution, uwlUser, pw);
					} else {
						// This exception is not an IOException, so it skips the logging catch
						// below. The finally blocks still close the writer and disconnect.
						throw new SubstitutionException("Unknown substitution type!");
					}
					pw.print("</");
					pw.print(tagName);
					pw.println(">");

					pw.println("</requestSubstitution>");
					pw.flush();
				} finally {
					pw.close();
				}
			} finally {
				// The output stream is closed before getInputStream is called, so the request is
				// complete before the reply is read.
				out.close();
			}

			//
			// Process the response.
			//
			SubstitutionResponseHandler handler = new SubstitutionResponseHandler();
			InputStream is = http.getInputStream();
			try {
				// The expected response name is passed along, but the handler chooses its list
				// from the response element it actually finds in the stream.
				handler.handle(requestType.getSubstitutionConstantName(), system, is, parserFactory);
			} finally {
				is.close();
			}
			// The handler holds the parsed lists and status; callers pick the accessor that fits
			// their request type.
			return handler;
		} catch (IOException e) {
			// Only connection and stream failures reach this point. Parse and user-lookup errors
			// already come out of handle as SubstitutionException.
			LOGGER.errorT("Cannot connect to provider system " + system + ": " + e.getLocalizedMessage());
			throw new SubstitutionException(e);
		} finally {
			if (http != null) {
				http.disconnect();
			}
		}
	}

	/**
	 * Creates a substitution at the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @param substitution
	 *            the substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return true if the substitution was successfully created.
	 * @throws SubstitutionException
	 */
	public static boolean createSubstitution(String system, Substitution substitution, IUser uwlUser,
			XMLInputFactory parserFactory) throws SubstitutionException {
		// getStatus is true only if the reply held a status element whose text reads "true". A
		// missing status gives false.
		return handleSubstitutionRequest(RequestType.CREATE_SUBSTITUTION, system, substitution, uwlUser,
				parserFactory).getStatus();
	}

	/**
	 * Removes a substitution on the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @param substitution
	 *            the substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return true if the substitution was successfully removed.
	 * @throws SubstitutionException
	 */
	public static boolean removeSubstitution(String system, Substitution substitution, IUser uwlUser,
			XMLInputFactory parserFactory) throws SubstitutionException {
		return handleSubstitutionRequest(RequestType.REMOVE_SUBSTITUTION, system, substitution, uwlUser,
				parserFactory).getStatus();
	}

	/**
	 * Switches off a substitution at the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @param substitution
	 *            the substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return true if the substitution was successfully switched off.
	 * @throws SubstitutionException
	 */
	public static boolean switchOffSubstitution(String system, Substitution substitution, IUser uwlUser,
			XMLInputFactory parserFactory) throws SubstitutionException {
		return handleSubstitutionRequest(RequestType.SWITCH_OFF_SUBSTITUTION, system, substitution, uwlUser,
				parserFactory).getStatus();
	}

	/**
	 * Switches on a substitution at the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @param substitution
	 *            the substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return true if the substitution was successfully switched on.
	 * @throws SubstitutionException
	 */
	public static boolean switchOnSubstitution(String system, Substitution substitution, IUser uwlUser,
			XMLInputFactory parserFactory) throws SubstitutionException {
		return handleSubstitutionRequest(RequestType.SWITCH_ON_SUBSTITUTION, system, substitution, uwlUser,
				parserFactory).getStatus();
	}

	/**
	 * Takes over an assigned substitution at the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @param assignedSubstitution
	 *            the assigned substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return true if the substitution was successfully taken over.
	 * @throws SubstitutionException
	 */
	public static boolean takeOverSubstitution(String system, AssignedSubstitution assignedSubstitution,
			IUser uwlUser, XMLInputFactory parserFactory) throws SubstitutionException {
		return handleSubstitutionRequest(RequestType.TAKE_OVER_SUBSTITUTION, system, assignedSubstitution,
				uwlUser, parserFactory).getStatus();
	}

	/**
	 * Ends taking over an assigned substitution at the provider system.
	 * 
	 * @param system
	 *            the provider system
	 * @param assignedSubstitution
	 *            the assigned substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param parserFactory
	 *            the parser factory
	 * @return true if taking over the substitution was successfully ended.
	 * @throws SubstitutionException
	 */
	public static boolean endTakeOverSubstitution(String system, AssignedSubstitution assignedSubstitution,
			IUser uwlUser, XMLInputFactory parserFactory) throws SubstitutionException {
		return handleSubstitutionRequest(RequestType.END_TAKE_OVER_SUBSTITUTION, system,
				assignedSubstitution, uwlUser, parserFactory).getStatus();
	}

	/**
	 * Writes a substitution in XML format to the provider system.
	 * 
	 * @param substitution
	 *            the substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param pw
	 *            the print writer
	 * @throws SubstitutionException
	 */
	private static void writeSubstitution(Substitution substitution, IUser uwlUser, PrintWriter pw)
			throws SubstitutionException {
		// The current user is always written as substitutedUser here, and the substitute is
		// resolved from its unique ID to its unique name. In the assigned-substitution overload
		// the roles are reversed.
		pw.print("<substitution ");
		pw.print(" substitutedUser=\"");
		pw.print(uwlUser.getUniqueName());
		pw.print("\" substituteUser=\"");
		try {
			String substituteUserUniqueName = getUniqueNameByUniqueId(substitution.getSubstituteId());
			pw.print(substituteUserUniqueName);

		} catch (UMException e) {
			LOGGER.traceThrowableT(500, "Cannot get user with unique ID: "
					+ substitution.getSubstituteId(), e);
			throw new SubstitutionException(e);
		}
		Date startDate = substitution.getStartDate();
		// A missing start date is sent as the current time. A missing end date is left out
		// entirely, so the provider sees no end date.
		startDate = (startDate == null) ? new Date() : startDate;
		pw.print("\" startDate=\"");
		pw.print(formatDate(startDate));
		Date endDate = substitution.getEndDate();
		if (endDate != null) {
			pw.print("\" endDate=\"");
			pw.print(formatDate(endDate));
		}
		pw.print("\" mode=\"");
		// An unknown mode prints the text "null", because getMode returns null for it.
		pw.print(getMode(substitution.getSubstitutionMode()));
		pw.print("\" enabled=\"");
		// Prints the literal text true or false.
		pw.print(substitution.isSwitchedOn());
		pw.println("\" />");
	}

	/**
	 * Writes an assigned substitution in XML format to the provider system.
	 * 
	 * @param assignedSubstitution
	 *            the assigned substitution
	 * @param uwlUser
	 *            the UWL user
	 * @param pw
	 *            the print writer
	 * @throws SubstitutionException
	 */
	private static void writeSubstitution(AssignedSubstitution assignedSubstitution, IUser uwlUser, PrintWriter pw)
			throws SubstitutionException {
		// The original user becomes substitutedUser and the current user becomes substituteUser.
		// No dates are written for assigned substitutions.
		pw.print("<substitution ");
		pw.print(" substitutedUser=\"");
		try {
			String substitutedUserUniqueName = getUniqueNameByUniqueId(assignedSubstitution.getOriginalUserId());
			pw.print(substitutedUserUniqueName);

		} catch (UMException e) {
			LOGGER.traceThrowableT(500, "Cannot get user with unique ID: "
					+ assignedSubstitution.getOriginalUserId(), e);
			throw new SubstitutionException(e);
		}
		pw.print("\" substituteUser=\"");
		pw.print(uwlUser.getUniqueName());
		pw.print("\" mode=\"");
		pw.print(getMode(assignedSubstitution.getSubstitutionMode()));
		// The attribute is written as isTakenOver, while the response parser reads takenOver.
		pw.print("\" isTakenOver=\"");
		pw.print(assignedSubstitution.hasAlreadySubstituted());
		pw.println("\" />");
	}

	/**
	 * Gets the string representation for the mode of a substitution.
	 * 
	 * @param substMode
	 *            the substitution mode
	 * @return the string representation, or null for an unknown mode.
	 */
	static String getMode(int substMode) {
		String result = null;

		if (SubstitutionResponseHandler.MODE_RECEIVETASKS == substMode) {
			result = "receiveTasks";
		} else if (1 == substMode) {
			result = "takeOver";
		}
		return result;
	}

	/**
	 * Gets the unique name of the user specified by the unique ID.
	 * 
	 * @param uniqueId
	 *            the unique ID
	 * @return the unique name.
	 */
	static String getUniqueNameByUniqueId(String uniqueId) throws UMException {
		// UMException from the user factory is passed to the caller, which wraps it as a
		// SubstitutionException.
		IUser user = UMFactory.getUserFactory().getUser(uniqueId);
		return user.getUniqueName();
	}

	/**
	 * Formats a date, or returns an empty string if the date is null.
	 */
	static String formatDate(Date date) {
		// DATE_FORMAT comes from SubstitutionConstants, and the response handler uses it to parse
		// dates. Both sides must therefore share one format.
		return date != null ? (DATE_FORMAT.format(date)) : "";
	}

	/**
	 * Enumeration for distinct substitution requests.
	 */
	private enum RequestType {

		/**
		 * Create a substitution at provider system.
		 */
		CREATE_SUBSTITUTION("createSubstitution", "createSubstitutionResponse"),

		/**
		 * Remove a substitution at provider system.
		 */
		REMOVE_SUBSTITUTION("removeSubstitution", "removeSubstitutionResponse"),

		/**
		 * Switch off a substitution at provider system.
		 */
		SWITCH_OFF_SUBSTITUTION("switchOffSubstitution", "switchOffSubstitutionResponse"),

		/**
		 * Switch on a substitution at provider system.
		 */
		SWITCH_ON_SUBSTITUTION("switchOnSubstitution", "switchOnSubstitutionResponse"),

		/**
		 * Take over an assigned substitution at provider system.
		 */
		TAKE_OVER_SUBSTITUTION("takeOverSubstitution", "takeOverSubstitutionResponse"),

		/**
		 * End taking over an assigned substitution at provider system.
		 */
		END_TAKE_OVER_SUBSTITUTION("endTakeOverSubstitution", "endTakeOverSubstitutionResponse"),

		/**
		 * Get all substitutions at provider system.
		 */
		GET_SUBSTITUTIONS("getSubstitutions", "getSubstitutionsResponse"),

		/**
		 * Get assigned substitutions at provider system.
		 */
		GET_ASSIGNED_SUBSTITUTIONS("getAssignedSubstitutions", "getAssignedSubstitutionsResponse");

		/**
		 * The tag name of this request.
		 */
		private String tagName;

		/**
		 * The name of the substitution constant in the response of the provider
		 * system.
		 */
		private String substitutionConstantName;

		/**
		 * Creates a new instance of this class.
		 * 
		 * @param tagName
		 *            the tag name of the request
		 * @param substitutionConstantName
		 *            the name of the substitution constant in the response
		 */
		RequestType(String tagName, String substitutionConstantName) {
			// tagName names the request element. substitutionConstantName is the response element
			// that handle is told to expect.
			this.tagName = tagName;
			this.substitutionConstantName = substitutionConstantName;
		}

		/**
		 * Gets the tag name of the request.
		 * 
		 * @return the tag name.
		 */
		private String getTagName() {
			return tagName;
		}

		/**
		 * Gets the name of the substitution constant in the response of the
		 * provider system.
		 * 
		 * @return the name of the substitution constant.
		 */
		private String getSubstitutionConstantName() {
			return substitutionConstantName;
		}
	}
}
