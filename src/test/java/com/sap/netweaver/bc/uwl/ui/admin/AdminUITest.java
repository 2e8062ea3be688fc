/*
 * Drives the administration applications (system settings, configuration upload and deletion, view
 * personalization reset, runtime, cache, troubleshooting and the configuration wizard) through a
 * scripted UI client against one worklist service on an in-memory H2 database. start loads the
 * sample back end plus an extra system, starts the service with the sample users and an
 * administrator, logs users in, and registers the configurations the troubleshooting and wizard
 * tests rely on. All tests share the service and the printed buffer, so configurations, settings
 * and items a test creates remain for later tests. Helpers read context values by view, node and
 * attribute, the service's system settings, and the configuration the service serves to one sample
 * user.
 */
package com.sap.netweaver.bc.uwl.ui.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sap.conn.jco.backend.AbapBackend;
import com.sap.engine.host.WorkflowCommands;
import com.sap.engine.host.Worklist;
import com.sap.engine.host.WorklistCommands;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CustomAttributes;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.core.portal.UWLPortalService;
import com.sap.security.api.UMFactory;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTab;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTabStrip;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.standin.WDClient;
import com.sap.tc.webdynpro.standin.WDController;
import com.sap.tc.webdynpro.standin.WDSession;
import com.sap.typeservices.ISimpleValueSet;

/**
 * The administration applications (015) run through their real components on the UI framework
 * stand-in against the running worklist service, opened by an administrator (permission UWLAdmin).
 */
class AdminUITest {

	static UWLPortalService service;
	static WorklistCommands commands;
	/**
	 * Collects all client output for the whole run; tests reset it before checks that search it.
	 */
	static ByteArrayOutputStream printed = new ByteArrayOutputStream();
	static WDClient client = new WDClient(new PrintStream(printed));

	@BeforeAll
	static void start() throws Exception {
		// the sample back end and its users, an administrator, and a back-end system not configured yet
		String users = new String(AdminUITest.class.getResourceAsStream("/backend/sample-users.properties").readAllBytes(),
				"UTF-8") + "\nuser.admin.firstName=Ada\nuser.admin.locale=en\nuser.admin.permissions=UWLAdmin\n"
				+ "user.admin.mapping.SAP_R3=BEN\nuser.admin.mapping.SAP_46C=BEN\nrole.uwl_users.displayName=Worklist users\n"
				+ "role.managers.displayName=Managers\nuser.carl.roles=managers\n";
		WorkflowCommands.load(new File(AdminUITest.class.getResource("/backend/sample-backend.xml").toURI()).getPath());
		// Adds SAP_NEW, a back-end system with no service settings yet, which
		// systemsAreAddedEditedDeactivatedAndDeleted configures and then deletes.
		AbapBackend.load(temp("backend", ".xml", "<backend><system alias=\"SAP_NEW\" sid=\"NEW\" client=\"400\"/></backend>"));
		service = Worklist.start("jdbc:h2:mem:uwladmin;DB_CLOSE_DELAY=-1", temp("users", ".properties", users).getPath(), null);
		WorkflowCommands.configure(service);
		WDSession.services.put("UniversalWorklistService", service);
		commands = new WorklistCommands(service, new PrintStream(new ByteArrayOutputStream()));
		// Sessions for a sample user and the administrator, started one after the other with a
		// pause between them.
		login("anna");
		login("admin");
		// configurations the troubleshooting works on, registered before the
		// administrator's screens first read the configuration (the service keeps what a user read)
		register("com.acme.managers", XML_HEAD + "<Principals><Principal uniqueID=\"ROLE.managers\"/></Principals>"
				+ "<ItemTypes><ItemType name=\"uwl.task.webflow.managers\" connector=\"WebFlowConnector\" defaultView=\"WorkItemsView\">"
				+ "<ItemTypeCriteria systemId=\"SAP_R3\" externalType=\"TS20000200\" connector=\"WebFlowConnector\"/></ItemType>"
				+ "</ItemTypes></UWLConfiguration>");
		// Both copies replace acme and TS900, giving com.acme.clerks with item type
		// uwl.task.webflow.clerks and com.acme.buyers with uwl.task.webflow.buyers, both for task
		// TS77 on SAP_R3: the conflict the troubleshooting test expects.
		for (String name : new String[] { "clerks", "buyers" })
			register("com.acme." + name, CONFIG_XML.replace("acme", name).replace("TS900", "TS77"));
		// An item type without a systemId, which the wizard test extends for SAP_46C.
		register("com.acme.orders", XML_HEAD + "<ItemTypes><ItemType name=\"uwl.task.webflow.orders\" connector=\"WebFlowConnector\">"
				+ "<ItemTypeCriteria externalType=\"TS66\" connector=\"WebFlowConnector\"/></ItemType></ItemTypes></UWLConfiguration>");
		// A self-closed ItemType element with no criteria, whose XML the troubleshooting test
		// displays.
		register("com.acme.short", XML_HEAD + "<ItemTypes><ItemType name=\"uwl.task.webflow.short\" connector=\"WebFlowConnector\"/>"
				+ "</ItemTypes></UWLConfiguration>");
	}

	/**
	 * A user's session; its pull-channel assignment runs in the background, and logins close
	 * together can start the service's pull manager twice (as WorkflowBackendTest notes).
	 */
	static void login(String user) throws Exception {
		commands.run(Worklist.words("begin " + user));
		// The 300 ms pause keeps the background pull-channel assignment of one login apart from
		// the next login.
		Thread.sleep(300);
	}

	@AfterAll
	static void stop() {
		service.destroy();
	}

	/**
	 * Writes the content to a temporary file removed when the JVM exits; FileWriter uses the
	 * platform's default charset.
	 */
	static File temp(String name, String suffix, String content) throws Exception {
		File f = File.createTempFile(name, suffix);
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(content);
		w.close();
		return f;
	}

	static void run(String command) throws Exception {
		client.run(Worklist.words(command));
	}

	static WDController view(String name) {
		for (WDController v : client.application().visibleViews())
			if (v.getName().equals(name))
				return v;
		throw new AssertionError(name + " not shown; printed:\n" + printed);
	}

	static IWDNode node(String view, String node) {
		IWDNode n = view(view).rootNode();
		// A null node name returns the view's root node itself, used for attributes that sit
		// directly on the root.
		return node == null ? n : n.getChildNode(node, IWDNode.LEAD_SELECTION);
	}

	static Object value(String view, String node, String attribute) {
		// Reads the attribute of the node's current element, which is the row selected last.
		return node(view, node).getCurrentElement().getAttributeValue(attribute);
	}

	static void assertPrinted(String text) {
		// The failure message is the whole printed output.
		assertTrue(printed.toString().contains(text), printed.toString());
	}

	/** the configuration the service serves to anna */
	static IUWLConfigurationManager configuration() throws Exception {
		// A fresh context for the sample user on each call, so assertions see what the service
		// serves after the administrator's changes.
		UWLContext ctx = new UWLContext();
		ctx.setUser(UMFactory.getUserFactory().getUserByLogonID("anna"));
		return service.getConfigurationManager(ctx);
	}

	/** the service's settings of a system ("ALIAS@CONNECTOR"), read through IPropertiesManager */
	static Map settings(String id) {
		// Keys are system ids such as "SAP_NEW@WebFlowConnector" and also
		// "defaultUWLConfiguration" for the global properties; a missing key gives null, which the
		// delete check relies on.
		return (Map) service.getPropertiesManager().getConfigurations().get(id);
	}

	static Object setting(String id, String name) {
		// Fails with the printed output when the system has no settings, rather than a
		// NullPointerException on the next line.
		assertNotNull(settings(id), printed.toString());
		return settings(id).get(name);
	}

	/** the row of a system in the systems table */
	static int row(String alias) {
		// Looks rows up by alias because their positions change as systems are added and deleted.
		IWDNode n = node("ConfigurationView", "System");
		for (int i = 0; i < n.size(); i++)
			if (alias.equals(n.getElementAt(i).getAttributeValue("Alias")))
				return i;
		throw new AssertionError(alias + " not listed; printed:\n" + printed);
	}

	@Test
	void systemsAreAddedEditedDeactivatedAndDeleted() throws Exception {
		printed.reset();
		run("open Configuration admin");
		run("fire ConfigurationView New");
		// The connector is chosen and its selection event fired before the alias and roles are
		// entered; uwl_users is a role defined in the user file.
		run("set ConfigurationView NewSystem.Connector WebFlowConnector");
		run("fire ConfigurationView SelectConnector");
		run("set ConfigurationView NewSystem.Alias SAP_NEW");
		run("set ConfigurationView NewSystem.Roles uwl_users");
		run("fire ConfigurationView Save");
		// The service keeps settings as strings, so active reads "true" rather than a Boolean.
		assertEquals("uwl_users", setting("SAP_NEW@WebFlowConnector", "Roles"), printed.toString());
		assertEquals("true", setting("SAP_NEW@WebFlowConnector", "active"));

		// edit the new system's item types
		run("select ConfigurationView System " + row("SAP_NEW"));
		run("fire ConfigurationView Edit");
		run("set ConfigurationView NewSystem.ItemTypes uwl.task.webflow");
		run("fire ConfigurationView Save");
		assertEquals("uwl.task.webflow", setting("SAP_NEW@WebFlowConnector", "ItemTypes"), printed.toString());

		// deactivate it through the confirmation popup, then delete it (inactive: no popup)
		run("fire ConfigurationView Activate");
		run("fire ConfirmationDialog Done");
		assertEquals("false", setting("SAP_NEW@WebFlowConnector", "active"), printed.toString());
		run("fire ConfigurationView Delete");
		assertNull(settings("SAP_NEW@WebFlowConnector"), printed.toString());

		// a back-end system's work item types are registered
		run("select ConfigurationView System " + row("SAP_46C"));
		// Registering the work item types of SAP_46C from the sample back end sets the row's
		// alreadyRegistered flag.
		run("fire ConfigurationView Register");
		assertEquals(Boolean.TRUE, node("ConfigurationView", "System").getElementAt(row("SAP_46C"))
				.getAttributeValue("alreadyRegistered"), printed.toString());

		// the global properties
		run("fire ConfigurationView EditConfiguration");
		// The global timeout is stored under defaultUWLConfiguration as the string "45".
		run("set ConfigurationView Configuration.timeout 45");
		run("fire ConfigurationView SaveConfiguration");
		assertEquals("45", setting("defaultUWLConfiguration", "timeout"));
	}

	/**
	 * Opens the root element only; each caller appends its body and the closing UWLConfiguration
	 * tag.
	 */
	static final String XML_HEAD = "<?xml version=\"1.0\"?>\n"
			+ "<!DOCTYPE UWLConfiguration PUBLIC \"-//SAP//UWL1.0//EN\" \"uwl_configuration.dtd\">\n<UWLConfiguration version=\"1.0\">";

	/**
	 * One item type for task TS900 on SAP_R3; start and the refusal test derive variants of it by
	 * string replacement.
	 */
	static final String CONFIG_XML = XML_HEAD + "<ItemTypes>"
			+ "<ItemType name=\"uwl.task.webflow.acme\" connector=\"WebFlowConnector\" defaultView=\"WorkItemsView\">"
			+ "<ItemTypeCriteria systemId=\"SAP_R3\" externalType=\"TS900\" connector=\"WebFlowConnector\"/></ItemType>"
			+ "</ItemTypes></UWLConfiguration>";

	/** the browser's file upload into the Upload view */
	static void upload(String name, String content) throws Exception {
		// The name and the uploaded file must both be set before the upload event reads them.
		run("set Upload configName " + name);
		run("upload Upload data " + temp(name, ".xml", content).getPath());
		run("fire Upload upload");
	}

	@Test
	void configurationIsUploadedShownDownloadedAndDeleted() throws Exception {
		printed.reset();
		run("open UWLConfigurationAdmin admin");
		upload("com.acme", CONFIG_XML);
		assertPrinted("Successfully registered the configuration");
		assertNotNull(configuration().getItemType("uwl.task.webflow.acme"));

		// listed with its XML; the download and the DTD
		run("fire Display RefreshDisplay");
		IWDNode list = node("Display", "Configurations");
		int row = -1;
		for (int i = 0; i < list.size(); i++)
			if ("com.acme".equals(list.getElementAt(i).getAttributeValue("name")))
				row = i;
		assertTrue(row >= 0, printed.toString());
		run("select Display Configurations " + row);
		run("fire Display SelectionChanged");
		assertTrue(String.valueOf(value("Display", null, "xmlText")).contains("uwl.task.webflow.acme"), printed.toString());
		// The DTD arrives as bytes and is decoded as UTF-8 before the text check.
		assertTrue(new String((byte[]) value("Display", null, "dtdFile"), "UTF-8").contains("<!ELEMENT UWLConfiguration"));
		run("fire Display onDownload");
		assertTrue(new String((byte[]) value("Download", null, "downloadData"), "UTF-8").contains("uwl.task.webflow.acme"),
				printed.toString());

		// deleted after the confirmation
		run("fire Display onDelete");
		// The deletion runs on the confirmation event; afterwards the service no longer serves the
		// uploaded item type.
		run("fire Display onDeleteOk");
		assertPrinted("com.acme");
		assertNull(configuration().getItemType("uwl.task.webflow.acme"));
	}

	@Test
	void viewPersonalizationOfAUserIsReset() throws Exception {
		// Creates a personalized view MyTasks for the sample user; the lookup below uses the
		// user's unique ID, not the logon ID.
		commands.run(Worklist.words("addview anna WorkItemsView MyTasks subject"));
		String anna = UMFactory.getUserFactory().getUserByLogonID("anna").getUniqueID();
		assertNotNull(configuration().getConfigAdmin(null).getPersonalizedView(anna, "MyTasks"));

		printed.reset();
		run("open UWLConfigurationAdmin admin");
		run("set ManageViewPersonalization userName anna");
		run("fire ManageViewPersonalization onSubmit");
		assertPrinted("message SUCCESS: Successful deletion");
		assertNull(configuration().getConfigAdmin(null).getPersonalizedView(anna, "MyTasks"));
	}

	@Test
	void configurationAdministrationRefusesWhatItCannotDo() throws Exception {
		printed.reset();
		run("open UWLConfigurationAdmin admin");
		// a file that is no configuration is not registered
		upload("com.broken", CONFIG_XML.replace("<ItemTypeCriteria", "<Unknown/><ItemTypeCriteria"));
		assertFalse(printed.toString().contains("Successfully registered"), printed.toString());
		run("fire Display RefreshDisplay");
		assertFalse(printed.toString().contains("name=com.broken"), printed.toString());

		// the shipped configuration is not deleted; an unknown one leaves the list as it is
		printed.reset();
		int listed = node("Display", "Configurations").size();
		// Sets the configuration to delete directly and fires the confirmation event, skipping the
		// popup; uwl.standard is refused with a message and an unknown name leaves the number of
		// listed configurations unchanged.
		run("set Display configToDelete uwl.standard");
		run("fire Display onDeleteOk");
		assertPrinted("Operation not allowed on standard configuration:uwl.standard");
		run("set Display configToDelete com.unknown");
		run("fire Display onDeleteOk");
		run("fire Display RefreshDisplay");
		assertEquals(listed, node("Display", "Configurations").size(), printed.toString());

		// an unknown user's personalization
		printed.reset();
		run("set ManageViewPersonalization userName nobody");
		run("fire ManageViewPersonalization onSubmit");
		assertPrinted("No user nobody");
	}

	@Test
	void runtimeShowsThePullChannelsWithTheirUsers() throws Exception {
		// Generates item types, logs in the user with the managers role and opens a view, so a
		// pull channel for that user's system exists before the runtime screen refreshes.
		commands.run(Worklist.words("gentypes"));
		login("carl");
		commands.run(Worklist.words("view carl WorkItemsView"));
		printed.reset();
		run("open RuntimeAdmin admin");
		run("fire RuntimeAdminView onRefresh");
		// carl's back-end system with a refresh period is pulled by a channel that lists him
		assertEquals("SAP_ECC", value("RuntimeAdminView", "pullChannel", "system"), printed.toString());
		// The channel's user entry shows the logon ID followed by the back-end user in
		// parentheses.
		assertEquals("carl(CARL)", node("RuntimeAdminView", "pullChannel").getChildNode("usersInfo", IWDNode.LEAD_SELECTION)
				.getElementAt(0).getAttributeValue("id"));
	}

	@Test
	void runtimeListsTheItemsItsSessionReceivedNewestFirst() throws Exception {
		printed.reset();
		run("open RuntimeAdmin admin");
		for (int n = 1; n <= 2; n++) {
			// Item ids are built by concatenation: 7001 for n=1 and 7002 for n=2.
			commands.run(Worklist.words("push admin WebFlowConnector SAP_R3 700" + n + " uwl.task.webflow Item" + n));
			// the session's listener hears of the item on a thread of its own
			for (int i = 0; i < 50 && node("RuntimeAdminView", "odiChannel").size() < n; i++) {
				Thread.sleep(100);
				run("fire RuntimeAdminView onRefresh");
			}
		}
		IWDNode items = node("RuntimeAdminView", "odiChannel");
		assertEquals(2, items.size(), printed.toString());
		assertEquals("Item2", items.getElementAt(0).getAttributeValue("subject"));
		assertEquals("Item1", items.getElementAt(1).getAttributeValue("subject"));
	}

	@Test
	void cacheOfThePickedSystemIsCleared() throws Exception {
		for (String system : new String[] { "SAP_R3", "SAP_46C" })
			commands.run(Worklist.words("push admin WebFlowConnector " + system + " 7100 uwl.task.webflow Cached"));
		printed.reset();
		run("open UWLCacheAdmin admin");
		IWDNode systems = node("UWLCacheAdminView", "availableSystems");
		// The row order is read rather than assumed; the second row is picked, cleared and
		// confirmed, and only the first system may still have cached items.
		Object first = systems.getElementAt(0).getAttributeValue("system"), second = systems.getElementAt(1).getAttributeValue("system");
		run("select UWLCacheAdminView availableSystems 1");
		run("fire UWLCacheAdminView onClearCache");
		run("answer 1");
		List<String> cached = Arrays.asList(service.getAdmin(null).getSystemsWithItemsInCache());
		assertTrue(cached.contains(first) && !cached.contains(second), cached + " " + printed);
	}

	/** registers a configuration in the service as the Worklist start's "register" command does */
	static void register(String namespace, String xml) throws Exception {
		// Builds the argument array directly instead of splitting a command line, so the temporary
		// file path stays one argument.
		commands.run(new String[] { "register", "admin", namespace, temp(namespace, ".xml", xml).getPath() });
	}

	@Test
	void troubleshootingShowsTheConfigurationsOfAPickedUserAndTheItemTypes() throws Exception {
		printed.reset();
		run("open TroubleShoot admin");
		// the configuration for the managers' role is in the order only for a user with that role
		assertFalse(configurationOrder().contains("com.acme.managers"), printed.toString());
		run("set UWLPeoplePickerView DisplayUserList carl");
		run("fire ConfigurationOrderView ShowConfigurations");
		assertEquals("com.acme.managers", configurationOrder().get(0), printed.toString());

		// an item type with the configuration that defines it and its XML
		IWDNode types = node("ItemTypesView", "ItemTypeInfo");
		// Selects the row of uwl.task.webflow; when no row has that name, the selection is left as
		// it was.
		for (int i = 0; i < types.size(); i++)
			if ("uwl.task.webflow".equals(types.getElementAt(i).getAttributeValue("name")))
				run("select ItemTypesView ItemTypeInfo " + i);
		run("fire ItemTypesView FillXmls");
		assertEquals("uwl.webflow", value("ItemTypesView", "ItemTypeInfo", "effectiveConfig"));
		assertTrue(String.valueOf(value("ItemTypesView", "xmls", "itemType")).contains("name=\"uwl.task.webflow\""),
				printed.toString());

		// two item types for one task of a system are a conflict
		run("fire ItemTypeConflictsView load");
		// The clerks and buyers configurations both define an item type for TS77 on SAP_R3, which
		// is reported as a conflict.
		assertEquals("TS77", value("ItemTypeConflictsView", "ConflictInfo", "ExternalType"), printed.toString());
	}

	@Test
	void troubleshootingShowsTheXmlOfAnItemTypeWrittenLastAndSelfClosed() throws Exception {
		printed.reset();
		run("open TroubleShoot admin");
		IWDNode types = node("ItemTypesView", "ItemTypeInfo");
		// Selects the item type registered from com.acme.short, the last one registered in start,
		// whose ItemType element is self-closed.
		for (int i = 0; i < types.size(); i++)
			if ("uwl.task.webflow.short".equals(types.getElementAt(i).getAttributeValue("name")))
				run("select ItemTypesView ItemTypeInfo " + i);
		run("fire ItemTypesView FillXmls");
		assertTrue(String.valueOf(value("ItemTypesView", "xmls", "itemType")).contains("name=\"uwl.task.webflow.short\""),
				printed.toString());
	}

	static List<Object> configurationOrder() {
		// Reads the Configuration attribute of every row in the order shown, which is the order
		// the service applies the configurations.
		IWDNode n = node("ConfigurationOrderView", "Configurations");
		List<Object> l = new ArrayList<Object>();
		for (int i = 0; i < n.size(); i++)
			l.add(n.getElementAt(i).getAttributeValue("Configuration"));
		return l;
	}

	@Test
	void wizardCreatesAnItemTypeWithLauncherAttributeSystemAndViewThatTheServiceServes() throws Exception {
		printed.reset();
		run("open UWLControlCenterConfiguration admin");
		// Wizard path for a new item type: the configuration name and task ID, then the launch
		// iView, systems, one custom attribute, the view with that column, and last the target
		// system.
		run("set ListOfConfigurations RadioButtons.SelectedKey CustomizeAndActionLauncher");
		run("fire ListOfConfigurations GoToNextPage");
		// a new item type for a back-end task, launched by an iView
		run("set SelectItemTypeView SelectedFunctionality New");
		run("set SelectItemTypeView NewConfigurationName com.acme.invoices");
		run("set SelectItemTypeView NewTaskID TS99000001");
		run("fire SelectItemTypeView toActionDefinition");
		run("set ActionDefinition LaunchProperties.PROPERTYVALUE pcd:portal_content/acme/invoice");
		run("fire ActionDefinition ToCustomAttributes");
		// its systems, a custom attribute of the work item's container, the view with that column
		run("fire SelectSystems Next");
		run("fire CustomAttributes addAttribute");
		run("set CustomAttributes attributeInfoWebFlow.attributeName INVOICE");
		run("set CustomAttributes attributeInfoWebFlow.attributeDescription Invoice");
		run("fire CustomAttributes CreateItemTypeWithSelectedAttr");
		run("fire UWLPersonalizeView Save");
		// for one system
		run("set SelectSystems SystemDependancy SAP_R3");
		run("fire SelectSystems ApplyToSystems");
		// The saved configuration is named name.task.wiz, here "com.acme.invoices" + ".TS99000001"
		// + ".wiz", and the item type is uwl.task.<task>.<system>, here
		// uwl.task.TS99000001.SAP_R3.
		assertEquals("com.acme.invoices.TS99000001.wiz", value("Summary", null, "ConfigurationName"), printed.toString());

		ItemType type = configuration().getItemType("uwl.task.TS99000001.SAP_R3");
		// The default action of the created type must be handled by IViewLauncher, the launcher
		// chosen on the action page.
		assertEquals("IViewLauncher", ((Action) type.getActionsMap().get(type.getDefaultAction())).getHandler());
		assertEquals("INVOICE", type.getCustomAttributes()[0].getAttributes()[0].getName());
		assertTrue(Arrays.asList(configuration().getView(type.getViewName()).getColumnOrder()).contains("INVOICE"));
	}

	@Test
	void wizardSuggestsTheBusinessObjectAttributesOfATaskAndCreatesTheTickedOnes() throws Exception {
		run("open UWLControlCenterConfiguration admin");
		run("set ListOfConfigurations RadioButtons.SelectedKey CustomizeAndActionLauncher");
		run("fire ListOfConfigurations GoToNextPage");
		run("set SelectItemTypeView SelectedFunctionality New");
		run("set SelectItemTypeView NewConfigurationName com.acme.po");
		run("set SelectItemTypeView NewTaskID TS20000166");
		run("fire SelectItemTypeView toActionDefinition");
		run("set ActionDefinition LaunchProperties.PROPERTYVALUE pcd:portal_content/acme/po");
		run("fire ActionDefinition ToCustomAttributes");
		printed.reset();
		run("fire SelectSystems Next");
		// Moving on from the systems page fills the suggested attributes of the task's business
		// object; PURCHASEORDER is the current row.
		assertEquals("PURCHASEORDER", value("CustomAttributes", "attributeInfo", "attributeName"), printed.toString());
		// Ticks the first two suggested rows and names them Attribute0 and Attribute1, so the
		// created type has one ABAP_BOR attribute group with 2 attributes.
		for (int i = 0; i < 2; i++) {
			run("select CustomAttributes attributeInfo " + i);
			run("set CustomAttributes attributeInfo.isSelected true");
			run("set CustomAttributes attributeInfo.attributeDescription Attribute" + i);
		}
		run("fire CustomAttributes CreateItemTypeWithSelectedAttr");
		run("fire UWLPersonalizeView Save");
		run("set SelectSystems SystemDependancy SAP_R3");
		run("fire SelectSystems ApplyToSystems");
		CustomAttributes bor = configuration().getItemType("uwl.task.TS20000166.SAP_R3").getCustomAttributes()[0];
		assertEquals("ABAP_BOR 2", bor.getSource() + " " + bor.getAttributes().length, printed.toString());
	}

	@Test
	void wizardAddsAnAttributeToEveryItemTypeOfAnExistingConfiguration() throws Exception {
		printed.reset();
		run("open UWLControlCenterConfiguration admin");
		run("set ListOfConfigurations RadioButtons.SelectedKey CustomAttributes");
		run("fire ListOfConfigurations GoToNextPage");
		run("set SelectItemTypeView SelectedFunctionality ExistingConfiguration");
		// The dropdown's keys are unknown, so the value set is searched for the key whose text is
		// com.acme.orders.
		ISimpleValueSet configurations = node("SelectItemTypeView", null).getNodeInfo().getAttribute("selectedConfiguration")
				.getModifiableSimpleType().getSVServices().getModifiableSimpleValueSet();
		for (Object key : configurations.keySet())
			if ("com.acme.orders".equals(configurations.getText(key)))
				run("set SelectItemTypeView selectedConfiguration " + key);
		run("fire SelectItemTypeView toActionDefinition");
		run("fire SelectSystems Next");
		run("fire CustomAttributes addAttribute");
		run("set CustomAttributes attributeInfoWebFlow.attributeName AMOUNT");
		run("set CustomAttributes attributeInfoWebFlow.attributeDescription Amount");
		run("fire CustomAttributes CreateItemTypeWithSelectedAttr");
		run("fire UWLPersonalizeView Save");
		run("set SelectSystems SystemDependancy SAP_46C");
		run("fire SelectSystems ApplyToSystems");
		// For an existing configuration the name gets only ".wiz" appended, and the item type name
		// gets the system: uwl.task.webflow.orders.SAP_46C.
		assertEquals("com.acme.orders.wiz", value("Summary", null, "ConfigurationName"), printed.toString());
		ItemType type = configuration().getItemType("uwl.task.webflow.orders.SAP_46C");
		assertEquals("AMOUNT", type.getCustomAttributes()[0].getAttributes()[0].getName());
	}

	@Test
	void wizardAddsANavigationNodeThatTheServiceServes() throws Exception {
		printed.reset();
		run("open UWLControlCenterConfiguration admin");
		run("set ListOfConfigurations RadioButtons.SelectedKey NavigationNode");
		run("fire ListOfConfigurations GoToNextPage");
		run("fire NavigationNodeConfiguration AddNewTab");
		run("set AddNewNavigationNode TabDisplayName Purchasing");
		run("fire AddNewNavigationNode AddEntryForDropDown");
		run("set AddNewNavigationNode ChildNAvNodes.DisplayName Orders");
		run("fire AddNewNavigationNode Save");
		// a tab of the node Main, on the wizard's tab strip
		IWDTab[] tabs = ((IWDTabStrip) view("NavigationNodeConfiguration").getElement("strip_NavigationTabs")).getTabs();
		assertEquals("MainPurchasing", tabs[tabs.length - 1].getId(), printed.toString());
		run("fire NavigationNodeConfiguration SaveAndReturn");
		// the shipped navigation's tabs, saved under the name of the tab shown first
		assertEquals("MaintasksNavNode", value("Summary", null, "ConfigurationName"), printed.toString());

		Map nodes = configuration().getConfigAdmin(null).getNavigationNodes();
		// A child entry is keyed tab name, underscore, child name, as in Purchasing_Orders, and
		// the Purchasing tab becomes a child of Main.
		assertNotNull(nodes.get("Purchasing_Orders"), String.valueOf(nodes.keySet()));
		assertTrue(((NavigationNode) nodes.get("Main")).getChildren().contains(nodes.get("Purchasing")));
	}

	@Test
	void wizardKeepsTheTooltipOfANewTab() throws Exception {
		printed.reset();
		run("open UWLControlCenterConfiguration admin");
		run("set ListOfConfigurations RadioButtons.SelectedKey NavigationNode");
		run("fire ListOfConfigurations GoToNextPage");
		run("fire NavigationNodeConfiguration AddNewTab");
		run("set AddNewNavigationNode TabDisplayName Travel");
		// The quotes keep the tooltip text as one value although it contains a space.
		run("set AddNewNavigationNode Tooltip \"Travel requests\"");
		run("fire AddNewNavigationNode AddEntryForDropDown");
		run("set AddNewNavigationNode ChildNAvNodes.DisplayName Trips");
		run("set AddNewNavigationNode ChildNAvNodes.ToolTip \"Booked trips\"");
		run("fire AddNewNavigationNode Save");
		run("fire NavigationNodeConfiguration SaveAndReturn");
		Map nodes = configuration().getConfigAdmin(null).getNavigationNodes();
		NavigationNode tab = (NavigationNode) nodes.get("Travel");
		assertNotNull(tab, printed.toString());
		// The tooltips are read back as the long texts in the JVM's default locale.
		assertEquals("Travel requests", tab.getLongText(java.util.Locale.getDefault()));
		assertEquals("Booked trips", ((NavigationNode) nodes.get("Travel_Trips")).getLongText(java.util.Locale.getDefault()));
	}
}
