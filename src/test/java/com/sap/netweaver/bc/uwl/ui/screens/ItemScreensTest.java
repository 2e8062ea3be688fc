/*
 * Drives the worklist's item screens through scripted browser commands and service commands, then
 * checks both what the screens print and what the back end holds afterwards. A one-time setup
 * starts the service with sample back-end and user files, begins a session and waits for the first
 * sample item to reach the main list. row and id find an item in the main list by its back-end id,
 * and backend reads a work item's attribute directly from a back-end system, so each test acts on
 * a screen and verifies the effect at the source. All tests share one service, session and
 * back-end data set for the class run. Some tests undo their own changes before ending, such as a
 * registered configuration or a personalized view.
 */
package com.sap.netweaver.bc.uwl.ui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.conn.jco.backend.WorkflowFunctions;
import com.sap.engine.host.Worklist;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.standin.WDClient;

/**
 * The worklist's item screens run through their real components on the UI
 * framework stand-in, against the running service with the ABAP back-end stand-in's sample data;
 * what they change is read back from the back end.
 */
class ItemScreensTest extends ScreenTestBase {

	/**
	 * Runs once for the class. The wait loop polls the main list at most 50 times, 100 ms apart,
	 * so it gives the background pull about five seconds. If the item never shows, setup still
	 * ends without failing.
	 */
	@BeforeAll
	static void start() throws Exception {
		start("sample-backend.xml", "sample-users.properties", "uwlscreens");
		command("gentypes");
		command("begin anna");
		// the items are pulled in the background
		for (int i = 0; i < 50 && id("000000001001") < 0; i++)
			Thread.sleep(100);
	}

	/** opens the main list; the row of anna's item with that back-end id, or -1 */
	static int row(String externalId) throws Exception {
		// Reopens the main list on every call, so the index matches the list as it is now. The
		// scan returns the first item whose external id equals the argument; a null argument would
		// throw, because equals is called on it.
		run("open UWL anna");
		List<Object> items = column("UWLMainView", "UWLItem", "item");
		for (int i = 0; i < items.size(); i++)
			if (externalId.equals(((Item) items.get(i)).getExternalId()))
				return i;
		// Minus one tells the setup wait loop and id that the item is not listed yet.
		return -1;
	}

	/** the internal id of anna's item with that back-end id, as the main list shows it (-1: none) */
	static long id(String externalId) throws Exception {
		// The column is read a second time, with no command in between, so the row index from row
		// still points at the same item.
		int row = row(externalId);
		// The internal id is what the screen-opening commands below pass as sap_uwl_selecteditem.
		return row < 0 ? -1 : ((Item) column("UWLMainView", "UWLItem", "item").get(row)).getInternalId();
	}

	/** the work item's attribute as the back end holds it */
	static String backend(String workitem, String attribute) {
		// Uses the system that holds most of the sample items; items on other systems need the
		// three-argument form.
		return backend("SAP_R3", workitem, attribute);
	}

	static String backend(String system, String workitem, String attribute) {
		// Looks up the workflow functions object registered under its key on the named system,
		// fetches the work item's element and returns one attribute of it.
		return ((WorkflowFunctions) AbapBackend.getSystem(system).getObject(WorkflowFunctions.KEY)).getWorkitem(workitem)
				.getAttribute(attribute);
	}

	@Test
	void previewAndDetailShowTheItemWithItsDescriptionDecisionsAndActions() throws Exception {
		// Selecting the row renders the preview. Its printed output must show the decision header,
		// two decision buttons and the forward button.
		String out = run("select UWLMainView UWLItem " + row("000000001001"));
		assertEquals(List.of("Approve purchase order 4500000001"), column("Subject", "Data", "subject"));
		assertTrue(String.valueOf(column("DescriptionAttachments", "Data", "description").get(0))
				.startsWith("Please check the order 4500000001 of 1200.00 EUR"));
		assertPrinted(out, "headerText=Approve the purchase order?", "button GroupAction_1 \"Approve\"",
				"button GroupAction_2 \"Reject\"", "button forward \"Forward\"");

		// The detail page still offers forward and shows the same subject as the preview.
		out = run("fire UWLMainView ViewDetail");
		assertPrinted(out, "view UWLDetail.UWLDetailView", "button forward \"Forward\"");
		assertEquals(List.of("Approve purchase order 4500000001"), column("Subject", "Data", "subject"));
	}

	@Test
	void userDecisionInThePreviewDecidesTheWorkItem() throws Exception {
		run("select UWLMainView UWLItem " + row("000000001015"));
		// a decision the item does not offer is refused
		assertPrinted(run("fire UWLUserDecisionView HandleUserDecision id=nodecision"), "message WARNING: ");
		// The status is still READY, which shows that the refused decision changed nothing in the
		// back end.
		assertEquals("READY", backend("000000001015", "status"));

		// GroupAction_1 is the first decision button. The screen output is passed as the assertion
		// message, so a failure shows what the screen printed.
		String out = run("press UWLUserDecisionView GroupAction_1");
		assertPrinted(out, "message SUCCESS: The action was carried out");
		assertEquals("COMPLETED", backend("000000001015", "status"), out);
	}

	@Test
	void refreshReloadsTheListWithoutError() throws Exception {
		// a new work item of anna's in the back end, pushed as the back end pushes it
		Element other = ((WorkflowFunctions) AbapBackend.getSystem("SAP_R3").getObject(WorkflowFunctions.KEY))
				.getWorkitem("000000001016"), item = (Element) other.cloneNode(true);
		// The cloned element copies every attribute and child of an existing work item. Only id,
		// text and agents are replaced before it is appended next to the original.
		item.setAttribute("id", "000000004713");
		item.setAttribute("text", "Order paper");
		item.setAttribute("agents", "ANNA");
		other.getParentNode().appendChild(item);
		run("open UWL anna");
		// Notifies the service of the new item the way the back end would, with its system, id,
		// type, subject, priority and status.
		command("push anna WebFlowConnector SAP_R3 000000004713 uwl.task.webflow.TS1 \"Order paper\" LOW NEW 5");
		String out = run("fire UWLMainView UWLActions uwlAction=refresh");
		// Any printed message, including a warning, fails the refresh.
		assertTrue(!out.contains("message "), out);
		assertTrue(column("UWLMainView", "UWLItem", "subject").contains("Order paper"), out);
	}

	@Test
	void priorityChangeInThePreviewChangesTheWorkItem() throws Exception {
		run("select UWLMainView UWLItem " + row("000000001017"));
		// The action runs on the item selected in the preview; the back end must then hold
		// priority "2" for it.
		assertPrinted(run("press PreviewActions priorityChange"), "message SUCCESS: The priority was changed");
		assertEquals("2", backend("000000001017", "priority"));
	}

	@Test
	void decisionAndForwardOnTheDetailPageEndWithTheNewStateOfTheItem() throws Exception {
		// the decision completes the item: back to the list, which shows it no more
		run("select UWLMainView UWLItem " + row("000000003001"));
		run("fire UWLMainView ViewDetail");
		String out = run("press UWLUserDecisionView GroupAction_1");
		assertPrinted(out, "message SUCCESS: ");
		assertTrue(!out.contains("failed") && !out.contains("message ERROR"), out);
		// This item lives on another system, so the three-argument lookup is used.
		assertEquals("COMPLETED", backend("SAP_46C", "000000003001", "status"));
		// A completed item leaves the list, so its subject must be gone.
		assertTrue(!column("UWLMainView", "UWLItem", "subject").contains("Approve leave request of Carl"), out);

		// forward leads to the forward page, and the item goes to the picked user
		run("select UWLMainView UWLItem " + row("000000002002"));
		run("fire UWLMainView ViewDetail");
		run("press PreviewActions forward");
		run("set UWLPeoplePickerView DisplayUserList ben");
		assertPrinted(run("fire UWLForwardView Submit"), "message SUCCESS: The item was forwarded");
		// Only the picked user remains as agent, in upper case.
		assertEquals("BEN", backend("SAP_ECC", "000000002002", "agents"));
	}

	@Test
	void forwardSendsTheItemToThePickedUser() throws Exception {
		// the shipped forward action asks for no user: a customer configuration gives it the parameter
		File f = File.createTempFile("forward", ".xml");
		f.deleteOnExit();
		// Binds the forward action of the webflow item type to a provider handler with a
		// userIdList property. The property is filled from the ${users} placeholder.
		Files.writeString(f.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE UWLConfiguration PUBLIC "
				+ "\"-//SAP//UWL1.0//EN\" \"uwl_configuration.dtd\">\n<UWLConfiguration version=\"1.0\"><ItemTypes>"
				+ "<ItemType name=\"uwl.task.webflow\" connector=\"WebFlowConnector\" defaultView=\"WorkItemsView\">"
				+ "<ItemTypeCriteria connector=\"WebFlowConnector\"/><Actions><Action name=\"forward\" "
				+ "handler=\"ProviderActionHandler\" referenceBundle=\"forward\"><Properties><Property name=\"userIdList\" "
				+ "value=\"${users}\"/></Properties></Action></Actions></ItemType></ItemTypes></UWLConfiguration>");
		// Registers the configuration for the test user under a name, which the finally block uses
		// to unregister it.
		assertPrinted(command("register anna com.customer.forward " + f), "registered com.customer.forward");
		// a new browser session sees the configuration
		client = new WDClient(new PrintStream(printed));
		// The finally block unregisters the configuration and starts a fresh client even if
		// forward fails. This way later tests see the shipped configuration in a new session.
		try {
			forward();
		} finally {
			command("unregister anna com.customer.forward");
			client = new WDClient(new PrintStream(printed));
		}
	}

	/**
	 * Forwarding runs in three stages on one item: with no input, with an unknown name, and with
	 * two picked users. Only then does a single user succeed. The back-end agents are checked
	 * after each failed stage to prove nothing was forwarded.
	 */
	private void forward() throws Exception {
		long id = id("000000001002");
		// Opens the forward page in new-window mode for the item's internal id.
		run("open UWLForward anna UWLActionId=forward isnewwindow=yes sap_uwl_selecteditem=" + id);
		// An empty user field is refused before anything reaches the back end.
		assertPrinted(run("fire UWLForwardView Submit"), "message ERROR: DisplayUserList: Entry required");
		// a name nobody has: the picker reports it and opens its search window
		run("set UWLPeoplePickerView DisplayUserList nobody");
		assertPrinted(run("fire UWLForwardView Submit"), "message ERROR: ", "popup UWLPicker.UWLMultipleSelectionView");
		assertEquals("ANNA,BEN", backend("000000001002", "agents"));

		// two people picked in the search window: the workflow forwards to one only
		for (String name : new String[] { "Br", "Cl" }) {
			// Each round searches by a name prefix, selects the first result and adds it, so two
			// users end up selected.
			run("set UWLMultipleSelectionView SearchString " + name);
			run("fire UWLMultipleSelectionView Search");
			run("select UWLMultipleSelectionView SearchResult 0");
			run("fire UWLMultipleSelectionView AddUser");
		}
		// Apply must close the search window without opening another popup.
		assertTrue(!run("fire UWLMultipleSelectionView Apply").contains("popup "), printed.toString());
		assertEquals(List.of("Ben Brown", "Carl Clark"), column("UWLPeoplePickerView", "SelectedPeople", "DisplayName"));
		// More than one picked user is refused with a warning.
		assertPrinted(run("fire UWLForwardView Submit"), "message WARNING: Select the user to forward to");
		assertEquals("ANNA,BEN", backend("000000001002", "agents"));

		// the window is done with its action: a new one forwards to one user
		run("open UWLForward anna UWLActionId=forward isnewwindow=yes sap_uwl_selecteditem=" + id);
		// This is a fresh forward window, because the earlier one has finished its action. A
		// single user id is set directly in the field.
		run("set UWLPeoplePickerView DisplayUserList ben");
		assertPrinted(run("fire UWLForwardView Submit"), "message SUCCESS: The item was forwarded");
		assertEquals("BEN", backend("000000001002", "agents"));
	}

	@Test
	void historyListsTheWorkLogOfTheItem() throws Exception {
		// Opens the history page for the item's internal id.
		run("open UWLDisplayHistory anna sap_uwl_selecteditem=" + id("000000001001"));
		assertEquals(List.of("Purchase order 4500000001 approval"), column("UWLDisplayHistoryView", "WFLogNode", "Title"));
		// The step log must include the item's creation step.
		assertTrue(column("UWLDisplayHistoryView", "StepLogNode", "Result").contains("Work item created"));
	}

	@Test
	void attachmentsAreUploadedAndRemovedAndAMemoIsAdded() throws Exception {
		long id = id("000000001010");
		File f = File.createTempFile("note", ".txt");
		f.deleteOnExit();
		Files.writeString(f.toPath(), "a note");
		run("open UWLManageAttachments anna sap_uwl_selecteditem=" + id);
		// Puts the temporary file into the upload control's data before the upload event fires.
		run("upload UWLManageAttachmentsView UploadControl.data " + f);
		assertPrinted(run("fire UWLManageAttachmentsView UploadFile"), "message SUCCESS: The attachment was added");
		assertEquals(List.of(f.getName()), column("UWLManageAttachmentsView", "ExistingAttachments", "filename"));
		assertTrue(backend("000000001010", "id") != null);

		run("select UWLManageAttachmentsView ExistingAttachments 0");
		// Removing asks for confirmation. Answering 1 accepts it, as the following success message
		// shows.
		assertPrinted(run("fire UWLManageAttachmentsView Remove"), "confirmation \"Do your really want to remove this attachment?\"");
		assertPrinted(run("answer 1"), "message SUCCESS: The attachment was removed");
		assertEquals(List.of(), column("UWLManageAttachmentsView", "ExistingAttachments", "filename"));

		run("open UWLAddMemo anna sap_uwl_selecteditem=" + id);
		run("set UWLAddMemoView MemoControl.data \"Please check the amount\"");
		assertPrinted(run("fire UWLAddMemoView SubmitMemo"), "message SUCCESS: The memo was added");
		// The memo text must appear in the text content of the work item's element in the back
		// end.
		assertTrue(((WorkflowFunctions) AbapBackend.getSystem("SAP_R3").getObject(WorkflowFunctions.KEY))
				.getWorkitem("000000001010").getTextContent().contains("Please check the amount"));

		// a notification takes no attachments
		run("open UWLManageAttachments anna sap_uwl_selecteditem=" + id("000000001005"));
		// The same file is uploaded to a notification item, which must be refused with a warning.
		run("upload UWLManageAttachmentsView UploadControl.data " + f);
		assertPrinted(run("fire UWLManageAttachmentsView UploadFile"), "message WARNING: This action is not valid for this item");
	}

	@Test
	void substitutionRuleIsCreatedSwitchedOffAndRemoved() throws Exception {
		run("open UWLSubstitution anna");
		// carl's rule makes anna his substitute
		assertEquals(List.of("Clark, Carl"), column("SubstitutionListView", "OthersSubstitution", "user"));

		// Starting a rule and pressing Next with no user chosen must fail on the user field.
		run("fire SubstitutionListView CreateRule");
		assertPrinted(run("fire SubstitutionRuleView Next"), "message ERROR: user: ");
		// the people picker's search window
		assertPrinted(run("press UWLPeoplePickerView SelectButton"), "popup UWLPicker.UWLSingleSelectionView");
		// A search with an empty search string is refused with an error.
		assertPrinted(run("fire UWLSingleSelectionView Search"), "message ERROR: ");
		run("set UWLSingleSelectionView SearchString Br");
		run("fire UWLSingleSelectionView Search");
		assertEquals(List.of("Ben Brown"), column("UWLSingleSelectionView", "SearchResult", "DisplayName"));
		run("fire UWLSingleSelectionView Apply");
		run("fire SubstitutionRuleView Next");
		run("fire SubstitutionRuleSaveView Save");
		// The rule list shows the substitute as last name, first name.
		assertEquals(List.of("Brown, Ben"), column("SubstitutionListView", "MySubstitution", "user"));
		// The service's own rule listing must show the new rule as switched on for the default
		// profile.
		assertPrinted(command("subst anna list"), "substitute USER.PRIVATE_DATASOURCE.un:ben | profile DEFAULT_ALL_TASKS | on true");

		run("select SubstitutionListView MySubstitution 0");
		// TurnOn on an active rule switches it off, as the switchedOn column and the service
		// listing both show.
		assertPrinted(run("fire SubstitutionListView TurnOn"), "message SUCCESS: ");
		assertEquals(List.of(false), column("SubstitutionListView", "MySubstitution", "switchedOn"));
		assertTrue(!command("subst anna list").contains("un:ben | profile DEFAULT_ALL_TASKS | on true"), commandOut.toString());

		// Deleting asks for confirmation. After the answer, the rule is gone both from the list
		// and from the service.
		assertPrinted(run("fire SubstitutionListView Delete"), "confirmation ");
		run("answer 1");
		assertEquals(List.of(), column("SubstitutionListView", "MySubstitution", "user"));
		assertTrue(!command("subst anna list").contains("un:ben"), commandOut.toString());
	}

	@Test
	void eachPeoplePickerShowsTheLabelItsOwnPageGaveIt() throws Exception {
		long id = id("000000001002");
		run("open UWLSubstitution anna");
		run("fire SubstitutionListView CreateRule");
		// The picker on the rule page is labelled for substitution.
		assertTrue(tooltip().startsWith("Substitute"), tooltip());
		// a forward page in another browser window labels its own picker
		new WDClient(new PrintStream(new java.io.ByteArrayOutputStream()))
				.run(Worklist.words("open UWLForward anna UWLActionId=forward isnewwindow=yes sap_uwl_selecteditem=" + id));
		// Another client, whose output is discarded, has opened a forward page with its own picker
		// in between. This page's picker must still keep its substitution label.
		run("fire SubstitutionRuleView Next");
		assertTrue(tooltip().startsWith("Substitute"), tooltip());
	}

	private static String tooltip() {
		// Reads the tooltip of the input field in the picker view of the current client.
		return ((IWDInputField) view("UWLPeoplePickerView").getElement("InputField")).getTooltip();
	}

	@Test
	void connectionStatusAndSupportInformationShowTheSystemsAndTheItem() throws Exception {
		// The flag makes the main list show support information with the user id and the displayed
		// attributes.
		run("open UWL anna displaySupportInformation=true");
		assertTrue(column("SupportInformation", "Data", "userId").get(0).toString().startsWith("USER.PRIVATE_DATASOURCE.un:anna"));
		assertTrue(column("SupportInformation", "DisplayAttributes", "name").contains("subject"));
		// The status popup must open and show its button.
		assertPrinted(run("fire UWLMainView DisplayConnectionStatus"), "popup UWLMain.ConnectionStatus", "button Button1 ");

		// the status window shows the systems of the list's last refresh
		run("fire UWLMainView UWLActions uwlAction=refresh");
		run("open UWLConnectionStatus anna");
		// Polls at most 50 times. Each round reopens the main list and then the status window,
		// until the status window lists at least one system.
		for (int i = 0; i < 50 && column("UWLConnectionStatusView", "ConnectionStatus", "systemId").isEmpty(); i++) {
			Thread.sleep(100); // the refresh pulls in the background
			run("open UWL anna");
			run("open UWLConnectionStatus anna");
		}
		assertTrue(List.of("SAP_R3", "SAP_46C", "SAP_ECC").containsAll(column("UWLConnectionStatusView", "ConnectionStatus", "systemId")));
		// Requires at least one status row, and the first one must report success.
		assertEquals("Successful", column("UWLConnectionStatusView", "ConnectionStatus", "status").get(0));
	}

	@Test
	void personalizedViewIsKeptByTheServiceAndRestored() throws Exception {
		run("open UWL anna");
		run("fire UWLMainView PersonalizeView");
		// By default the first column is the attachment count; the test removes it and saves.
		assertEquals("attachmentCount", column("UWLPersonalizeView", "DisplayAttribute", "id").get(0));
		run("select UWLPersonalizeView DisplayAttribute 0");
		run("fire UWLPersonalizeView RemoveColumn");
		run("fire UWLPersonalizeView Save");
		view("UWLMainView");
		// The service's personal store for the user now holds a DefaultView entry.
		assertPrinted(command("personal anna"), "[DefaultView]");
		// the list of a new window has the personalized columns
		run("open UWL anna");
		// A new window lists the remaining columns in this order.
		assertEquals(List.of("priority", "subject", "createdDate", "dueDate", "status"), column("UWLMainView", "DisplayAttribute", "id"));

		run("fire UWLMainView PersonalizeView");
		// Restoring asks for confirmation. Once accepted, the store is empty and the default first
		// column comes back.
		assertPrinted(run("fire UWLPersonalizeView Restore"), "confirmation \"Confirm restore\"");
		run("answer 1");
		view("UWLMainView");
		assertPrinted(command("personal anna"), "[]");
		run("open UWL anna");
		assertEquals("attachmentCount", column("UWLMainView", "DisplayAttribute", "id").get(0));
	}

	@Test
	void anEmptyRowSizeKeepsTheRowSizeOfTheSavedView() throws Exception {
		run("open UWL anna");
		run("fire UWLMainView PersonalizeView");
		run("set UWLPersonalizeView Controls.visibleRowSize \"\"");
		run("fire UWLPersonalizeView Save");
		// An empty row size is saved without replacing the row size: the view keeps 10 rows.
		assertEquals(List.of(10), column("UWLMainView", "UWLView", "visbleRowSize"), printed.toString());
		assertPrinted(command("personal anna"), "[DefaultView]");

		// Restores the default view so later tests start from the shipped columns.
		run("fire UWLMainView PersonalizeView");
		run("fire UWLPersonalizeView Restore");
		run("answer 1");
	}
}
