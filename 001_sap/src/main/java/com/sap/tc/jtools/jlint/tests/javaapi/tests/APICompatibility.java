package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import com.sap.netweaver.compatibility.eclipse2jlin.MessageConverterLocal;
import com.sap.netweaver.compatibility.eclipse2jlin.MessageWriterJLin;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

/**
 * API compatibility of a delivery (support package or patch): the Eclipse API compatibility report
 * of the delivered sources (parameter ECLIPSE_REPORT) is turned into JLin messages for the classes
 * of the class lists (parameter CLASSLIST). The usage restrictions found in the javadoc of the
 * visited sources (USAGE_NO_CALL / USAGE_NO_INHERIT) lower the priority of changes nobody may
 * depend on. The compatibility rules are taken from the end of the test name (SP or PATCH).
 * Optional parameters: DOCUMENTATION_LINK (base of the links), KNOWN_INCOMPATIBILITIES (properties
 * file of accepted changes).
 */
public abstract class APICompatibility extends APICompatUsage {

	/** Per test name: parameters of the current run and the class lists seen. */
	private static class StaticAttributes {
		private String eclipseReport;
		private String link = "";
		private String knownIncompatibilities;
		private Map<String, Set<String>> classes = new HashMap<String, Set<String>>();
	}

	/**
	 * Shared by all instances and kept across runs until flushStatics9. Keyed by test name, so
	 * each configured test keeps its own parameters and class lists.
	 */
	private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();

	private StaticAttributes getAttributes() {
		// Created on first access for a test name.
		StaticAttributes result = staticAttributes.get(getTestName());
		if (result == null) {
			result = new StaticAttributes();
			staticAttributes.put(getTestName(), result);
		}
		return result;
	}

	@Override
	protected void flushStatics9() {
		staticAttributes.remove(getTestName());
	}

	@Override
	protected boolean setParameters9(ParameterInterface[] parameters, TestObject testObject) {
		StaticAttributes attr = getAttributes();
		// Missing parameters are stored as null. DOCUMENTATION_LINK becomes "" instead.
		attr.eclipseReport = stringParameter("ECLIPSE_REPORT");
		attr.knownIncompatibilities = stringParameter("KNOWN_INCOMPATIBILITIES");
		String link = stringParameter("DOCUMENTATION_LINK");
		attr.link = link == null ? "" : link;
		// Only ECLIPSE_REPORT is mandatory.
		return attr.eclipseReport != null;
	}

	private String stringParameter(String name) {
		ParameterInterface tmp = getParameter(name);
		// The parameter value must be a String, else the cast throws ClassCastException.
		return tmp == null ? null : (String) tmp.getValue();
	}

	@Override
	public boolean visit8(ICompilationUnit node) {
		return true;
	}

	/** Keeps the main class lists, whose classes get the messages. */
	@Override
	public boolean visit8Prio1(ITypeDeclaration node, Map<String, Set<String>> classes) {
		// Each call replaces the map. The one from the last call is what reaches the writer.
		getAttributes().classes = classes;
		return true;
	}

	@Override
	public boolean visit8Prio2(ITypeDeclaration node, Map<String, Set<String>> classes) {
		return true;
	}

	@Override
	public boolean visit8Prio3(ITypeDeclaration node, Map<String, Set<String>> classes) {
		return true;
	}

	// The expressions are not looked at: only the javadoc of declarations matters here.

	@Override
	public boolean visit7(ICastExpression node) {
		return true;
	}

	@Override
	public boolean visit7(ISimpleType node) {
		return true;
	}

	@Override
	public boolean visit7(IClassInstanceCreation node) {
		return true;
	}

	@Override
	public boolean visit7(IAssignment node) {
		return true;
	}

	@Override
	public boolean visit7(IFieldAccess node) {
		return true;
	}

	@Override
	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}

	@Override
	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}

	@Override
	public boolean visit7(IMethodInvocation node) {
		return true;
	}

	/** Converts the report; the messages are added to the collected ones. */
	@Override
	protected void processErrors0(List<ResultInterface> messages) {
		StaticAttributes attr = getAttributes();
		// A missing or unreadable report gives one severe message instead of any conversion.
		if (attr.eclipseReport == null) {
			severe("Parameter ECLIPSE_REPORT is not set, test " + getTestName() + " is skipped");
			return;
		}
		if (!new File(attr.eclipseReport).canRead()) {
			severe("Cannot read the Eclipse report " + attr.eclipseReport);
			return;
		}
		MessageConverterLocal converter = new MessageConverterLocal(getAPIUsage());
		// The writer takes the class lists and link as they stand at this point.
		converter.initWriter(new MessageWriterJLin(this, attr.classes, attr.link, isVerbose()));
		converter.setEclipseFile(attr.eclipseReport);
		String name = getTestName();
		// The rules come from the text after the last '_' of the test name, e.g. "..._PATCH" gives
		// "PATCH". Without '_', the whole name is passed.
		converter.setCompatibilityRules(name.substring(name.lastIndexOf('_') + 1));
		if (attr.knownIncompatibilities != null) {
			// Set only when the parameter is given.
			converter.setKnownErors(new File(attr.knownIncompatibilities));
		}
		converter.setVerbose(isVerbose());
		converter.execute();
	}

	private void severe(String message) {
		Properties params = new Properties();
		params.setProperty("GENERAL_MESSAGE", message);
		addError("apidiff.36.Severe", params);
	}
}
