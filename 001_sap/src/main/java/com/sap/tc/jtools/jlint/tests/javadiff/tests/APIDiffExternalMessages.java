/*
 * Configures a MessageInjector that supplies message file names and does no analysis of its own.
 * getCentralFilenames reads the names from a test parameter and getProjectFilename supplies none.
 * Each visit7 override, for invocations, field accesses, assignments, simple types, instance
 * creations and casts, does no work and returns true, so traversal carries on into child nodes.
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
 * Injects a list of messages into the compilation units but
 * does no further analysis.
 */
public class APIDiffExternalMessages extends MessageInjector {

	/** {@inheritDoc} */
	public String getTestName() {
		return "APIDiffExternalMessages";
	}

	/**
	 * Returns null, so no project-level message file name is given.
	 */
	protected String getProjectFilename() {
		return null;
	}
	
	protected String[] getCentralFilenames() {
		// The parameter value is expected to be a String[]. When the parameter is absent, the
		// method returns an empty array rather than null.
		ParameterInterface tmp = this.getParameter("CENTRAL_MESSAGEFILENAME");
		if(tmp != null){
			String result[] = (String[]) tmp.getValue();
			return result;
		}else{
			return new String[0];
		}
	}
	
    /** {@inheritDoc} */
	public boolean visit7(IMethodInvocation node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ISuperMethodInvocation node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IFieldAccess node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IAssignment node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ISimpleType node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(IClassInstanceCreation node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ICastExpression node) {
		return true;
	}
	/** {@inheritDoc} */
	public boolean visit7(ISuperConstructorInvocation node) {
		return true;
	}

}
