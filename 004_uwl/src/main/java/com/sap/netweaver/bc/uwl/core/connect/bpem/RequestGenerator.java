/*
 * Builds XML request bodies for BPEM delta and snapshot pulls, posts them over an
 * HttpURLConnection obtained from ConnectionUtils, and turns the reply into a ConnectorResult. On
 * HTTP 200 the response stream goes to a new ResponseHandler along with the mode, user, item type,
 * system and a ProviderStatus. Any other status yields an empty result whose ProviderStatus
 * carries the server's response message. An IOException is logged, the error stream is drained,
 * and null is returned. The connection is disconnected in a finally block in every case where one
 * was obtained.
 */
package com.sap.netweaver.bc.uwl.core.connect.bpem;

import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.ProviderStatus;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.stream.XMLInputFactory;

/**
 * Utility class to generate HTTP Requests and handle responses for the BPEM connector.
 */
public class RequestGenerator implements Constants {

	private static final Location LOGGER = Location.getLocation(RequestGenerator.class);

	/**
	 * Sends the delta request.
	 * @param channel - the BPEM delta channel
	 * @param parserFactory - the XMLInputFactory object
	 * @return {@link ConnectorResult}
	 */
	static ConnectorResult delta(final IPullChannel channel, final XMLInputFactory parserFactory) {

		HttpURLConnection http = null;
		ConnectorResult result = null;

		try {
			// The status starts as unsuccessful and is set to successful only after the handler
			// has parsed a 200 response.
			final ProviderStatus providerStatus = new ProviderStatus(false, channel.getSystem(), "BPEMUWLConnector");
			http = ConnectionUtils.getInstance().initalizeConnection(channel.getSystem(), providerStatus);
			// When no connection can be initialized, no request is sent and null is returned.
			if (http != null) {
				//write request
				final Date lastSynch = channel.getLastSystemSynchronizationTime();
				String lastSynchStr = null;
				if (lastSynch != null)
				{
					lastSynchStr = DateFormatRFC3339.format(lastSynch);
				}

				// A missing or unformattable last synchronization time only produces a warning;
				// the request is still sent.
				if(lastSynchStr == null){
				   LOGGER.warningT("Error while parsing the last synchronization time {0}", new Object[] {lastSynch});
				}

				final List<UserInfo> users = channel.getUserInfos();
				// With no users nothing is sent and the result stays null. A sent body looks like
				// <request><delta timestamp="..."><user .../>...</delta></request>.
				if(users != null && !users.isEmpty()){
					OutputStream out = http.getOutputStream();
					try {
						// The PrintWriter has no autoflush, so the explicit flush before close is
						// what pushes the body out. The outer finally closes the raw stream even
						// if the writer step fails.
						final PrintWriter pw = new PrintWriter(out,false);
						try {
							pw.println("<?xml version=\"1.0\"?>");
							pw.println("<request>");

							pw.print("<delta timestamp=\"");
							pw.print(lastSynchStr);
							pw.println("\">");
							for (int i=0,s=users.size(); i<s; i++){
								final UserInfo u = users.get(i);
						    	RequestGenerator.writeUser(pw, u.getUser());
						    }
							pw.println("</delta>");

							pw.println("</request>");

							pw.flush();
						} finally {
							pw.close();
						}
					} finally {
						out.close();
					}

					//read response
					if(http.getResponseCode() == HttpURLConnection.HTTP_OK){

						final ResponseHandler handler = new ResponseHandler();
						final InputStream is = http.getInputStream();

						try {
							// A delta is multi-user, so no user name or item type is passed,
							// unlike the snapshot call.
							result = handler.handle(null, "delta", null, channel.getSystem(), providerStatus, is, parserFactory);
						} finally {
							is.close();
						}

						providerStatus.setSuccess(true);
					}
					else {

						providerStatus.setMessage(http.getResponseMessage());
						// A non-200 reply yields a delta result with a null collection and the
						// server's response message.
						result = ConnectorResult.createMultiUserDeltaResult(null, providerStatus);
					}
	            }
	            else {
	                LOGGER.warningT("Empty PullChannel " + channel.getId() +", no data will be pulled.");
	            }
			}
		}
		catch (final IOException ioe) {
			LOGGER.warningT("Cannot connect to provider system " + channel.getSystem() + ": " + ioe.getLocalizedMessage());
			RequestGenerator.handleErrorStream(http);
		}
		finally {
			if(http != null){
				http.disconnect();
			}
		}

		return result;
	}

	/**
	 * Sends the snapshot request.
	 * @param user - the user for the snapshot request
	 * @param itemType - the type of the item
	 * @param system - the system
	 * @param parserFactory - the XMLInputFactory object
	 * @return {@link ConnectorResult}
	 */
	static ConnectorResult snapshot(final IUser user, final String itemType, final String system, final XMLInputFactory parserFactory) {
	    // Defaults to the requested type; each of the three matched families below swaps in its
	    // ".bpem" variant.
	    String snapshotItemType = itemType;
		HttpURLConnection http = null;
		ConnectorResult result = null;

		try {
			final ProviderStatus providerStatus = new ProviderStatus(false, system, "BPEMUWLConnector");
			http = ConnectionUtils.getInstance().initalizeConnection(system, providerStatus);

			if (http != null) {

				final OutputStream out = http.getOutputStream();
				try {
					final PrintWriter pw = new PrintWriter(out, false);
					try {

						pw.println("<?xml version=\"1.0\"?>");
						pw.println("<request>");
						pw.println("<snapshot>");
						RequestGenerator.writeUser(pw, user);
						pw.print("<category>");
						pw.print("category_task");
						pw.println("</category>");

						//an uwl.substituted item for a substituted user is fetched differently
                        if (ItemType.matchType(itemType, "uwl.substituted")) {
                            pw.print("<assignment>");
                            pw.print("substitutedUser");
                            pw.println("</assignment>");
                        } else {
							pw.print("<assignment>");
							pw.print("unassigned");
							pw.println("</assignment>");

							pw.print("<assignment>");
							pw.print("selfassigned");
							pw.println("</assignment>");
						}

						// Only the first matching branch runs. For example, "uwl.task" adds the
						// statuses new and inprogress and maps to "uwl.task.bpem". A type that
						// matches none of the three adds no status element and keeps its own name.
						if (ItemType.matchType(itemType, "uwl.task")) {
							pw.print("<status>");
							pw.print("new");
							pw.println("</status>");

							pw.print("<status>");
							pw.print("inprogress");
							pw.println("</status>");

						    snapshotItemType = "uwl.task.bpem";

						} else if (ItemType.matchType(itemType, "uwl.completedtask")) {

							pw.print("<status>");
							pw.print("completed");
							pw.println("</status>");

						    snapshotItemType = "uwl.completedtask.bpem";
						} else if (ItemType.matchType(itemType, "uwl.substituted")) {
                            pw.print("<status>");
                            pw.print("new");
                            pw.println("</status>");

                            pw.print("<status>");
                            pw.print("inprogress");
                            pw.println("</status>");

                            pw.print("<status>");
                            pw.print("completed");
                            pw.println("</status>");

                            snapshotItemType = "uwl.substituted.bpem";
                        }


						pw.println("</snapshot>");
						pw.println("</request>");

						pw.flush();
					} finally {
						pw.close();
					}
				} finally {
					out.close();
				}

				//read response
				if (http.getResponseCode() == HttpURLConnection.HTTP_OK) {

					final ResponseHandler handler = new ResponseHandler();
					// Unlike delta, success is marked before the response is parsed.
					providerStatus.setSuccess(true);

					final InputStream is = http.getInputStream();
					try {
						result = handler.handle(user.getUniqueName(), "snapshot", snapshotItemType, system, providerStatus, is, parserFactory);
					} finally {
						is.close();
					}
				} else {
					providerStatus.setMessage(http.getResponseMessage());
					// A non-200 reply yields an empty snapshot collection and the server's
					// response message.
					result = ConnectorResult.createSnapshotResult(ItemCollection.EMPTY_COLLECTION, providerStatus);
				}
			}
		} catch (final IOException ioe) {
			LOGGER.warningT("Cannot connect to provider system " + system + ": " + ioe.getLocalizedMessage());
			RequestGenerator.handleErrorStream(http);
		} finally {
			if (http != null) {
				http.disconnect();
			}
		}

		return result;
	}

	/**
	 * Reads the error body until read returns a value that is not positive, then closes it; read
	 * and close failures are only logged, so the caller's IOException handling goes on.
	 */
	private static void handleErrorStream(final HttpURLConnection httpUrlConnection) {
		// read the error stream and close it
		final InputStream errorStream = httpUrlConnection.getErrorStream();
		if(errorStream != null){
			try{
				while (errorStream.read() > 0) {}
			}
			catch(final IOException e){
				LOGGER.warningT("Error while reading the HttpURLConnection error stream: " + e.getLocalizedMessage());
			} finally {
				try{
					errorStream.close();
				}
				catch(final IOException e){
					LOGGER.warningT("Error while closing the HttpURLConnection error stream: " + e.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * Write the specified {@link IUser} on the specified {@link PrintWriter}.
	 *
	 * @param pw - the {@link PrintWriter}
	 * @param user - the {@link IUser}
	 */
	public static void writeUser(final PrintWriter pw, final IUser user)
	{
    	// default values
    	Locale loc = user.getLocale();
		// A missing user locale or time zone falls back to the JVM defaults.
		if (loc == null) {
			loc = Locale.getDefault();
		}
		TimeZone tz = user.getTimeZone();
		if (tz == null) {
			tz = TimeZone.getDefault();
		}
		//end default values

    	pw.print("<user id=\"");
    	// Only the id is escaped; locale and time zone are printed as is. For example, user "a&b"
    	// with en_US and UTC gives <user id="a&amp;b" locale="en_US" timezone="UTC" />.
    	pw.print(RequestGenerator.escapeXml(user.getUniqueName()));
    	pw.print("\" locale=\"");
        pw.print(loc);
        pw.print("\" timezone=\"");
        pw.print(tz.getID());
        pw.println("\" />");
	}

	// escapes characters that are not allowed inside an XML attribute value
	private static String escapeXml(final String value)
	{
		if (value == null) {
			return null;
		}
		// The ampersand is replaced first so that the entities added afterwards are not escaped
		// again. For example, "a&b<" becomes "a&amp;b&lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
			.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
