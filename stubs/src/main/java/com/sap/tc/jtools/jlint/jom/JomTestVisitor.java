// Stand-in for the checker framework's base class of Java checks (jlint.jom.JomTestVisitor): a
// check gets its messages and parameters, is walked over each compilation unit of the test
// object (visit / endVisit per node type, children are skipped when visit returns false), collects
// its findings, and finally filters them in processErrors.
package com.sap.tc.jtools.jlint.jom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.Result;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.test.ITestMessageDescription;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

public abstract class JomTestVisitor {

	/** The priority of a message whose key was not registered. */
	public static final int DEFAULT_PRIORITY = 3;

	/** The test object of the current run. */
	protected JavaFileArrayTestObject testObject;

	private String name;
	private ParameterInterface[] parameters = new ParameterInterface[0];
	private final Map<String, Integer> priorities = new HashMap<String, Integer>();
	private final List<ResultInterface> results = new ArrayList<ResultInterface>();

	public abstract String getTestName();

	/** The name the check runs under: the one the runner set, else the simple class name. */
	public String getName() {
		return name == null ? getClass().getSimpleName() : name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMessages(ITestMessageDescription[] messages) {
		for (int i = 0; i < messages.length; i++) {
			priorities.put(messages[i].getKey(), messages[i].getPriority());
		}
	}

	public void setParameters(ParameterInterface[] parameters, TestObject testObject) {
		this.parameters = parameters == null ? new ParameterInterface[0] : parameters;
		this.testObject = testObject instanceof JavaFileArrayTestObject ? (JavaFileArrayTestObject) testObject : null;
	}

	/** The parameter of that name, null if it was not given. */
	public ParameterInterface getParameter(String name) {
		for (int i = 0; i < parameters.length; i++) {
			if (parameters[i].getName().equals(name)) {
				return parameters[i];
			}
		}
		return null;
	}

	/** The registered priority of a message key. */
	protected int getPrio(String key) {
		Integer prio = priorities.get(key);
		return prio == null ? DEFAULT_PRIORITY : prio.intValue();
	}

	/** Records a finding; the key is also kept as parameter __MSG_KEY. */
	protected void addError(TestObjectPosition position, int startPos, int endPos, String messageKey, String link,
			Properties messageParameters, int priority) {
		Properties params = messageParameters == null ? new Properties() : messageParameters;
		params.setProperty("__MSG_KEY", messageKey);
		results.add(new Result(getName(), "Java file list", "40", position, priority, 2, messageKey, params));
	}

	/** Records a finding at the place of the node (file relative to its source folder; none if node is null). */
	public void addError(String key, Properties params, Traversable node) {
		TestObjectPosition position = null;
		int start = 0;
		int length = 0;
		if (node != null) {
			ICompilationUnit unit = node.getCompilationUnit();
			position = new FilePosition(unit == null ? node.getFileName() : unit.getRelativeFileName(), node.getLineNumber(), 0);
			start = node.getStartPosition();
			length = node.getLength();
		}
		addError(position, start, start + length, key, null, params, getPrio(key));
	}

	/** Takes the findings collected since the last call. */
	public ResultInterface[] takeResults() {
		ResultInterface[] result = results.toArray(new ResultInterface[results.size()]);
		results.clear();
		return result;
	}

	/** Filters the findings of the run; returns them as they are. */
	public ResultInterface[] processErrors(ResultInterface[] results) {
		return results;
	}

	public boolean visit(IAnnotation node) {
		return true;
	}

	public void endVisit(IAnnotation node) {
	}

	public boolean visit(IAssignment node) {
		return true;
	}

	public void endVisit(IAssignment node) {
	}

	public boolean visit(ICastExpression node) {
		return true;
	}

	public void endVisit(ICastExpression node) {
	}

	public boolean visit(IClassInstanceCreation node) {
		return true;
	}

	public void endVisit(IClassInstanceCreation node) {
	}

	public boolean visit(ICompilationUnit node) {
		return true;
	}

	public void endVisit(ICompilationUnit node) {
	}

	public boolean visit(IConstructorInvocation node) {
		return true;
	}

	public void endVisit(IConstructorInvocation node) {
	}

	public boolean visit(IFieldAccess node) {
		return true;
	}

	public void endVisit(IFieldAccess node) {
	}

	public boolean visit(IFieldDeclaration node) {
		return true;
	}

	public void endVisit(IFieldDeclaration node) {
	}

	public boolean visit(IImportDeclaration node) {
		return true;
	}

	public void endVisit(IImportDeclaration node) {
	}

	public boolean visit(IInstanceofExpression node) {
		return true;
	}

	public void endVisit(IInstanceofExpression node) {
	}

	public boolean visit(IMethodDeclaration node) {
		return true;
	}

	public void endVisit(IMethodDeclaration node) {
	}

	public boolean visit(IMethodInvocation node) {
		return true;
	}

	public void endVisit(IMethodInvocation node) {
	}

	public boolean visit(IPackageDeclaration node) {
		return true;
	}

	public void endVisit(IPackageDeclaration node) {
	}

	public boolean visit(IQualifiedName node) {
		return true;
	}

	public void endVisit(IQualifiedName node) {
	}

	public boolean visit(ISimpleName node) {
		return true;
	}

	public void endVisit(ISimpleName node) {
	}

	public boolean visit(ISimpleType node) {
		return true;
	}

	public void endVisit(ISimpleType node) {
	}

	public boolean visit(ISuperConstructorInvocation node) {
		return true;
	}

	public void endVisit(ISuperConstructorInvocation node) {
	}

	public boolean visit(ISuperMethodInvocation node) {
		return true;
	}

	public void endVisit(ISuperMethodInvocation node) {
	}

	public boolean visit(ITypeDeclaration node) {
		return true;
	}

	public void endVisit(ITypeDeclaration node) {
	}

	public boolean visit(IVariableDeclaration node) {
		return true;
	}

	public void endVisit(IVariableDeclaration node) {
	}

	public boolean visit(IVariableDeclarationStatement node) {
		return true;
	}

	public void endVisit(IVariableDeclarationStatement node) {
	}
}
