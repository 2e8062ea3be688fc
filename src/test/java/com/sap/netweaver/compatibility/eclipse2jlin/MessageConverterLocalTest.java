/*
 * Feeds a small API delta report into MessageConverterLocal and checks what it writes. The tests
 * cover a delta file read back with the compatibility checks' SAX handler, CSV results filtered by
 * API usage and rule set, and an XML result that keeps escaped text and links well-formed. They
 * also check the exceptions for bad input. Each test gets a fresh temporary folder, and converter
 * writes the report there and sets the file and rules. The delta test then sets an output folder
 * and type, the others a writer from MessageWriterFactory; errorPaths shows execute failing when
 * neither is set.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.tc.jtools.jlint.tests.javaapi.tests.DeltaFileAttributes;
import com.sap.tc.jtools.jlint.tests.javaapi.tests.DeltaFileAttributesList;
import com.sap.tc.jtools.jlint.tests.javaapi.tests.HandlerDeltaFile2JLin;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessageConverterLocalTest {

	/**
	 * Three deltas: an incompatible removed method and a compatible added method on a.b.Api, and
	 * an incompatible added method on a.b.Other whose second message argument is IOException. The
	 * modifier values are Java access-flag bits: 1 is public, 9 is public static, as the
	 * assertions show.
	 */
	private static final String REPORT = "<deltas>\n"
			+ "<delta compatible='false' element_type='METHOD_ELEMENT_TYPE' flags='25' key='send(Ljava/lang/String;[I)V' kind='REMOVED' oldModifiers='1' type_name='a.b.Api'/>\n"
			+ "<delta compatible='true' element_type='METHOD_ELEMENT_TYPE' flags='25' key='close()Ljava/util/List;' kind='ADDED' newModifiers='1025' type_name='a.b.Api'/>\n"
			+ "<delta compatible='false' element_type='METHOD_ELEMENT_TYPE' flags='5' key='open()V' kind='ADDED' newModifiers='9' type_name='a.b.Other'>"
			+ "<message_arguments><message_argument value='a.b.Other'/><message_argument value='java.io.IOException'/></message_arguments></delta>\n"
			+ "</deltas>";

	@TempDir
	File dir;

	/**
	 * A null usage selects the no-argument constructor; the report is rewritten on every call, so
	 * calling this twice in one test reuses the same file.
	 */
	private MessageConverterLocal converter(IUsageOfAPI usage, String rules) throws Exception {
		File report = new File(dir, "report.xml");
		Files.writeString(report.toPath(), REPORT);
		MessageConverterLocal task = usage == null ? new MessageConverterLocal() : new MessageConverterLocal(usage);
		task.setEclipseFile(report.getPath());
		task.setCompatibilityRules(rules);
		return task;
	}

	@Test
	void deltaFileIsReadByTheCompatibilityChecks() throws Exception {
		MessageConverterLocal task = converter(null, "EHP");
		task.setOutFolder(dir);
		task.setOutFileType("delta");
		task.setBaselineName("R1");
		// The known-errors file accepts a.b.Other, which shows up as SUPPRESS="TRUE" for class
		// Other in the delta file checked at the end.
		File known = new File(dir, "known.properties");
		Files.writeString(known.toPath(), "a.b.Other=accepted\n");
		task.setKnownErors(known);
		task.execute();
		// the compatible addition is no message under enhancement package rules
		assertEquals(3, task.getEclipseMessageCount());
		assertEquals(2, task.getJLinMessageCount());

		DeltaFileAttributesList list = new DeltaFileAttributesList();
		SAXParserFactory.newInstance().newSAXParser().parse(new File(dir, "deltaSource.xml"), new HandlerDeltaFile2JLin(list));
		DeltaFileAttributes removed = list.getDeltaEntries("a.b.Api").iterator().next();
		assertEquals("send(String, int[])", removed.getSignature());
		assertEquals("send", removed.getMethodName());
		assertEquals("removed", removed.getChangeKind());
		assertEquals("method", removed.getElemType());
		assertEquals(25, removed.getFlag());
		assertEquals("METHOD", removed.getFlagDescription());
		assertEquals("public", removed.getModifiers());
		assertEquals("void", removed.getReturnType());
		assertEquals("1", removed.getPriority());
		DeltaFileAttributes exception = list.getDeltaEntries("a.b.Other").iterator().next();
		// For a.b.Other the element name is taken from the second message argument, not from the
		// method key.
		assertEquals("java.io.IOException", exception.getElemName());
		assertEquals("public static", exception.getModifiers());
		assertTrue(Files.readString(new File(dir, "deltaSource.xml").toPath()).contains("SUPPRESS=\"TRUE\" CLASS=\"Other\""));
	}

	@Test
	void usageOfTheApiAndTheRulesDecideWhatIsReported() throws Exception {
		Map<String, IUsageOfAPI.CodeClasses> classes = new HashMap<String, IUsageOfAPI.CodeClasses>();
		UsageOfAPI usage = new UsageOfAPI(classes, new HashMap<String, IUsageOfAPI.CodeClasses>());
		// call only: an added method does not hurt, a removed one does; a.b.Other is unknown
		usage.addUsageClass("a.b.Api", IUsageOfAPI.CodeClasses.getValue(true, false));
		// Ignoring missing classes lets the run go on past a.b.Other, which the usage does not
		// know, and report nothing for it.
		MessageConverterLocal task = converter(usage, "PATCH_COMPATIBILITY");
		task.setIgnoreMissingClasses(true);
		task.initWriter(new MessageWriterFactory().createWriter(dir, "csv", "R1", null));
		task.execute();
		// Two lines: the one read at index 1 is the single message, the line before it comes first
		// in the file.
		List<String> lines = Files.readAllLines(new File(dir, "JLResults_.csv").toPath());
		assertEquals(2, lines.size());
		// Columns: the message key built from flags, change kind and element type, then priority,
		// type name and text.
		assertEquals("25.removed.method, 1, a.b.Api, The method a.b.Api.send(String, int[]) has been removed", lines.get(1));

		// the member may be inherited: the addition is reported, with the patch rule's priority
		usage.addUsageElement("a.b.Api", "close()", IUsageOfAPI.CodeClasses.INHERIT);
		// A new task under the patch rules overwrites the same JLResults_.csv; now the addition is
		// among the lines, with priority 2.
		task = converter(usage, "patch");
		task.initWriter(new MessageWriterFactory().createWriter(dir, "csv", "R1", null));
		task.execute();
		lines = Files.readAllLines(new File(dir, "JLResults_.csv").toPath());
		assertEquals(4, lines.size());
		assertTrue(lines.contains("25.added.method, 2, a.b.Api, The method a.b.Api.close() has been added"));
	}

	@Test
	void xmlReportStaysWellFormed() throws Exception {
		File report = new File(dir, "generic.xml");
		Files.writeString(report.toPath(), "<deltas><delta compatible='false' element_type='METHOD_ELEMENT_TYPE' flags='25'"
				+ " key='get(Ljava/util/List;)V' kind='REMOVED' oldModifiers='1' type_name='a.b.Api'"
				+ " message='The method a.b.Api.get(List&lt;String&gt;) has been removed'/></deltas>");
		MessageConverterLocal task = new MessageConverterLocal();
		task.setEclipseFile(report.getPath());
		task.setCompatibilityRules("SP");
		// The link base holds '?' and '&', which the writer has to escape in the attribute, or the
		// parse below fails.
		task.initWriter(new MessageWriterFactory().createWriter(dir, "xml", "R1", "https://wiki.example/page?space=api&v=2"));
		task.execute();
		org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(dir, "JLResults_.xml"));
		org.w3c.dom.Element message = (org.w3c.dom.Element) doc.getElementsByTagName("MESSAGE").item(0);
		// The link is the base plus '#' and the message key.
		assertEquals("https://wiki.example/page?space=api&v=2#25.removed.method", message.getAttribute("__LINK"));
		// getTextContent returns unescaped text, so seeing List<String> means the writer escaped
		// the message once, not twice.
		assertTrue(message.getTextContent().contains("a.b.Api.get(List<String>) has been removed"), message.getTextContent());
	}

	@Test
	void errorPaths() throws Exception {
		MessageConverterLocal task = new MessageConverterLocal();
		// A missing report is refused already by the setter, so this task never gets a report
		// file.
		assertThrows(RuntimeException.class, () -> task.setEclipseFile(new File(dir, "missing.xml").getPath()));
		assertThrows(RuntimeException.class, () -> task.execute());
		// MAJOR is refused as a rule name, while EHP, SP, PATCH_COMPATIBILITY and patch are
		// accepted elsewhere in this class.
		assertThrows(RuntimeException.class, () -> task.setCompatibilityRules("MAJOR"));
		assertThrows(RuntimeException.class, () -> new MessageWriterFactory().createWriter(dir, "html", "R1", null));
		MessageConverterLocal noWriter = converter(null, "SP");
		RuntimeException e = assertThrows(RuntimeException.class, () -> noWriter.execute());
		assertEquals("IMessageWriter is not set.", e.getMessage());
		// Without a writer no XML result file is created.
		assertFalse(new File(dir, "JLResults_.xml").exists());
	}
}
