/*
 * Configures the message injector for project use: the project message file comes from the
 * MESSAGE_FILENAME parameter, no central files are used, and the test name keys its own shared
 * state. The remaining visit7 methods return true without acting.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;

/**
 * Message injector that reads the project messages from the file
 * named by the MESSAGE_FILENAME parameter.<br>
 * 
 * 
 */
public class ProjectMessageInjector extends MessageInjector {
	/**
	 * The value is treated as a path relative to each source folder; setParameters0 joins it with
	 * every folder and reads each readable copy.
	 */
	protected String getProjectFilename() {
		ParameterInterface tmp = getParameter("MESSAGE_FILENAME");
		String result = (String) tmp.getValue();
		return result;
	}
	
	/**
	 * An empty array, not null, so the central loop in setParameters0 runs zero times and this
	 * injector emits only project messages.
	 */
	protected String[] getCentralFilenames() {
		return new String[0];
	}
	
	/**
	 * This name is the key into the static state map, so this injector's messages and file names
	 * are kept apart from those of other test names.
	 */
	public String getTestName() {
		return "ProjectMessageInjector";
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation)
	 */
	public boolean visit7(IMethodInvocation node) {
	  // Returns true without any action, like the other visit7 methods below; message output is
	  // driven by the compilation unit and type declaration handlers inherited from
	  // MessageInjector.
	  return true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation)
	 */
	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess)
	 */
	public boolean visit7(IFieldAccess node) {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IAssignment)
	 */
	public boolean visit7(IAssignment node) {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType)
	 */
	public boolean visit7(ISimpleType node) {
		return true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation)
	 */
	public boolean visit7(IClassInstanceCreation node) {
	   return true;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression)
	 */
	public boolean visit7(ICastExpression node) {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.MessageInjector#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation)
	 */
	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}
}
