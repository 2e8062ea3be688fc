package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IName;
import com.sap.tc.jtools.jlint.jom.interfaces.IType;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 *
 * This visitor returns errors for the external usage of public API classes.
 *
 *
 */

public class APIUsage extends APIUsageClient {

	/**
	 * Maps a type's name to the names of its superclass and interfaces. It is filled only for
	 * non-private types of API classes, and later visits use it to skip reporting calls, field
	 * accesses and instantiations that target the class's own ancestors.
	 */
	private Map<String,Set<String>> ancestors = new HashMap<String,Set<String>>();

	/**
	 * These identify types of API usage.
	 */

	private final static String REASON_INHERITANCE = "inherit";
	/**
	 * These strings select the branch in handleOneType and so the error key: inherit gives
	 * apidiff.51, call_method apidiff.52, call_access apidiff.53, class_inst apidiff.57. Any other
	 * reason, including the empty string, reports only unclassified or non-API types.
	 */
	private final static String REASON_METHOD_CALL = "call_method";
	private final static String REASON_FIELD_ACCESS = "call_access";
	private final static String REASON_CLASS_INST = "class_inst";

	/**
	 * Checks the declared type of every non-private field in an API class, with no reason given,
	 * so only non-API or unclassified field types are reported.
	 */
	public boolean visit7(IFieldDeclaration node) {
		// Check for private field
		super.visit(node);
		if (super.currentClassIsApi()) {
			int modifiers = node.getModifiers();
			if (!Modifier.isPrivate(modifiers)) {
				IType type = node.getType();
				handleOneType(type, "");
			}
		}
		return true;
	}

	public boolean visit7(IVariableDeclaration node) {
		return true;
	}

	/**
	 * A non-private method of an API class exposes its return type, each parameter type and each
	 * declared exception. Each is checked with no reason, so only non-API or unclassified types
	 * are reported.
	 */
	public boolean visit7(IMethodDeclaration node) {
		// Check for private method
		if (super.currentClassIsApi()) {
			// get modifiers for current ast node
			int modifiers = node.getModifiers();
			// skip private methods
			if (!Modifier.isPrivate(modifiers)) {
				// check return type
				IType type = node.getReturnType();
				handleOneType(type, "");
				// loop over all parameters
				List<IVariableDeclaration> params = node.parameters();
				Iterator<IVariableDeclaration> paramIterator = params.iterator();
				while (paramIterator.hasNext()) {
					// current parameter
					IVariableDeclaration parameter = paramIterator.next();
					// Get parameters type
					type = parameter.getType();
					// handle one parameter type
					handleOneType(type, "");
				}
				// loop over all thow declared exceptions
				List<IName> exceptions = node.thrownExceptions();
				// Exceptions are names, not types, so the binding name is passed to the string
				// overload. This assumes resolveTypeBinding returns a binding for every listed
				// exception.
				Iterator<IName> exceptionIterator = exceptions.iterator();
				while (exceptionIterator.hasNext()) {
					// save current exception
					IName ex = exceptionIterator.next();
					// get binding for exception
					ITypeBinding bind = ex.resolveTypeBinding();
					// skip primitive types
					if (!bind.isPrimitive()) {
						// get name of current exception
						String name = bind.getName();
						// handle IExceptions
						handleOneType(name, ex, "");
					}
				}
			}
		}
		return true;
	}

	/**
	 * Store the inherited classes / interfaces of the current class
	 */

	public boolean visit7(ITypeDeclaration node) {

		// Check for private Classes
		super.visit7(node);
		// Ancestors are recorded only for non-private types of API classes. For other classes the
		// later ancestor lookups return null, and every target type is then checked.
		if (super.currentClassIsApi()) {
			int modifiers = node.getModifiers();
			if (!Modifier.isPrivate(modifiers)) {

				// HashSet with names of ancestors of current ast node
				HashSet<String> ancestorList = new HashSet<String>();

				// Check extension of current node
				// name of current super class
				IType parent = node.getSuperClassType();

				// An API class with no explicit superclass also takes this branch and logs the
				// message, and its ancestor set then holds only its interfaces.
				if (parent != null) {
					// Get parents binding
					ITypeBinding bind = parent.resolveBinding();
					// skip primitive types
					if (!bind.isPrimitive()) {
						// Get name of current parent
						String name = bind.getName();
						// Add name to ancestorList
						ancestorList.add(name);
						// Handle current IType
						handleOneType(name, parent, REASON_INHERITANCE);
					}
				} else {

					String message = "Unexpected error: SuperClassType of "
							+ node.resolveBinding().getName() + " is null.";
					super.logMessage(message, node);
				}

				// check implementation of current node
				List<IType> interfaces = node
						.getSuperInterfaceTypes();
				// Iterate over all implemented Interfaces
				for (int i = 0; i < interfaces.size(); i++) {

					// Each interface name is both recorded as an ancestor and checked under the
					// inheritance rule, so apidiff.51 can apply to interfaces as well as to the
					// superclass.
					IType oneInterface = interfaces.get(i);
					// Get interface binding
					ITypeBinding bind = oneInterface.resolveBinding();
					// skip primitive types
					if (!bind.isPrimitive()) {
						// Get name of interface
						String name = bind.getName();
						// Add name to ancestor list
						ancestorList.add(name);
						// Handle current IType
						handleOneType(name, oneInterface, REASON_INHERITANCE);
					}

				}
				// remember the ancestors of the current node
				ancestors.put(node.resolveBinding().getName(), ancestorList);
			}
		}
		return true;
	}

	/**
	 * Checks the static type of the receiver expression. Calls without an explicit receiver are
	 * not checked and are only logged in verbose mode.
	 */
	public boolean visit7(IMethodInvocation node) {

		if (super.currentClassIsApi()) {

			String packageAndClass = getPackageAndClass();
			Set<String> ancestorList = ancestors.get(packageAndClass);
			if (node.getExpression() != null) {
				String typeName = node.getExpression().resolveTypeBinding()
						.getName();
				// A null ancestor set means the current class was not recorded, so the call is
				// always checked. Calls on a type the class itself extends or implements are
				// skipped.
				if (ancestorList == null || !ancestorList.contains(typeName)) {
					handleOneType(typeName, node, REASON_METHOD_CALL);
				}
			} else if (super.isVerbose()) {
				super.logMessage("Unexpected error: MethodName of "
								+ node.resolveMethodBinding().getName()
								+ " is null.",
						node);
			}
		}
		return true;
	}

	/**
	 * The binding of field access is used / logged
	 */

	public boolean visit7(IFieldAccess node) {
		if (super.currentClassIsApi()) {

			String packageAndClass = getPackageAndClass();
			Set<String> ancestorList = ancestors.get(packageAndClass);

			try {
				IVariableBinding binding = node.resolveBinding();
				ITypeBinding declaringClass = binding.getDeclaringClass();
				// A field with no declaring class gives no type to check. Array length is the one
				// case accepted silently; any other such field is reported as a framework error,
				// and false stops the visit of its children.
				if (declaringClass != null) {
					String typeName = declaringClass.getName();

					if (ancestorList == null || !ancestorList.contains(typeName))
						handleOneType(typeName, node, REASON_FIELD_ACCESS);

				} else {
					if ("length".equals(node.getName()))
						// length of array is fine to use
						return true;
					String message = "Framework error: Declaring class of "
							+ node.getName() + " can not be resolved.";
					super.logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, node);
					return false;
				}
			} catch (Exception e) {
				super.logException(e);
				if (super.isVerbose())
					super.logMessage("Cannot resolve field declaring class! "
							+ node.getName(), node);
			}
		}
		return true;
	}

	/**
	 * Check the creation of classes
	 */

	public boolean visit7(IClassInstanceCreation node) {
		if (super.currentClassIsApi()) {

			String packageAndClass = getPackageAndClass();
			Set<String> ancestorList = ancestors.get(packageAndClass);

			try {
				// The created type is exempt when it is one of the current class's own recorded
				// ancestors, in the same way as method calls and field accesses.
				String typeName = node.getType().resolveBinding().getName();
				if (ancestorList == null || !ancestorList.contains(typeName))
					handleOneType(typeName, node, REASON_CLASS_INST);
			} catch (Exception e) {
				super.logException(e);
				if (super.isVerbose())
					super.logMessage("Cannot resolve constructor class !",
							node);
			}
		}
		return true;
	}

	/**
	 * This method adds an error message for the current node if the current
	 * type must not be used.
	 */

	private void handleOneType(IType type, String reason) {

		//Check for missing type
		if (type == null)
			return;
		// Get binding of type
		ITypeBinding typeBinding = type.resolveBinding();
		// Primitive types never reach the string check. A null binding here would throw, because
		// only a null type is guarded.
		if (!typeBinding.isPrimitive()) {
			// Get name of current bound type
			String typeName = typeBinding.getName();
			handleOneType(typeName, type, reason);
		}
	}

	private void handleOneType(String typeName, Traversable pos, String reason) {

		// Types from java.lang, java.io and java.util are never reported. java.io and java.util
		// are matched without a trailing dot, so any package name that begins with those letters
		// is skipped as well.
		if (typeName.startsWith("java.lang.")) {
			return;
		}
		if (typeName.startsWith("java.io")) {
			return;
		}
		if (typeName.startsWith("java.util")) {
			return;
		}

		// Array names are stripped one [] at a time and checked again. For example, Foo[][]
		// becomes Foo[] and then Foo, so only the element type is classified.
		String baseName = typeName;
		// Array index
		if (baseName.endsWith("[]")) {
			// Remove array index
			baseName = baseName.substring(0, baseName.length() - 2);
			//Handle basetype of array again
			handleOneType(baseName, pos, reason);
		} else {
			// Some primitive types that somehow seem to pass the second test-
			// maybe modifiers ?
			final String[] primitiveTypes = { "boolean", "byte", "char",
					"double", "float", "int", "long", "unsigned", "short" };
			// Extra test for bytes,ints etc.
			for (int i = 0; i < primitiveTypes.length; i++) {
				// Primitive names can arrive here through array element types, such as int[]
				// stripped to int, which never passes the isPrimitive test, so they are filtered
				// by name.
				if (baseName.equals(primitiveTypes[i]))
					return;
			}

			// Determine whether to print a warning, an error or nothing at all
			InstanceMetaInfoCListGen info = (InstanceMetaInfoCListGen) data
					.getInstanceMetaInfo(baseName);
			// Check for classes not classified
			if (info == null || !info.isAPI()) {
				// An unknown or non-API type always gives apidiff.41, whatever the reason. Unknown
				// names are registered with addClass after being reported.
				Properties prop = new Properties();
				prop.put("IMPORT", baseName);
				super.addError("apidiff.41", prop, pos);
				// Add some info to classes that have not been detected before
				if (info == null)
					data.addClass(baseName);
				return;
			}
			// Find name of current project if valid instance info
			String project = info.getProjectName();
			// On API, so check whether using it is allowed
			if (project.equals(getProjectName())
					|| (getFriendProjects() != null && getFriendProjects()
							.contains(project)))
				// Accessing classes in your own project is allowed anyway
				return;

			// Distinguish "inherit" <-> { "call_method", "call_access", "class_inst" }
			if (reason.equals(REASON_INHERITANCE)) {
				if (!info.isFreeForInheritance()) {
					Properties prop = new Properties();
					prop.put("PACK_AND_CLASS", baseName);
					prop.put("USAGE", info.getResAPIUsage());
					super.addError("apidiff.51", prop, pos);
				}

			} else if (reason.equals(REASON_METHOD_CALL)) {
				if (!info.isFreeForCall()) {
					Properties prop = new Properties();
					prop.put("PACK_AND_CLASS", baseName);
					prop.put("USAGE", info.getResAPIUsage());
					super.addError("apidiff.52", prop, pos);
				}
			} else if (reason.equals(REASON_FIELD_ACCESS)) {
				// Field access and instantiation use the same isFreeForCall test as method calls
				// and differ only in their error key.
				if (!info.isFreeForCall()) {
					Properties prop = new Properties();
					prop.put("PACK_AND_CLASS", baseName);
					prop.put("USAGE", info.getResAPIUsage());
					super.addError("apidiff.53", prop, pos);
				}
			} else if (reason.equals(REASON_CLASS_INST)) {
				if (!info.isFreeForCall()) {
					Properties prop = new Properties();
					prop.put("PACK_AND_CLASS", baseName);
					prop.put("USAGE", info.getResAPIUsage());
					super.addError("apidiff.57", prop, pos);
				}
			}
		}
	}

	/**
	 * Counts API, open-work, test and implementation classes from a fixed local folder. A class
	 * that is both API and test is counted in both apiClasses and testClasses, and never in
	 * implClasses.
	 */
	public static void main(String[] args) {
		//temp folder
		String tempfolder = "c:/temp/api/test";
		String rootfolder = "C:\\WINNT\\temp\\jlin\\outdir";
		ILogHandler log = new ConsoleLog();
		IAssumptions assumptions = new AssumptionsChecker();
		// Instantiate new api info
		data = new APIMetaInfo("APIDiff_", log, assumptions);
		data.addAPIMetaInfo(tempfolder, rootfolder);
		//Some counters
		int apiClasses = 0;
		int openWork = 0;
		int testClasses = 0;
		int implClasses = 0;
		// Iterate through all processed classes
		Iterator<String> it = data.iterateProcessedClasses();
		while (it.hasNext()) {
			boolean counted = false;
			String packageAndClass = it.next();
			if (packageAndClass.startsWith("com.sap.ejbql.schema")) {
				;
			}
			// This cast assumes each processed class's info is an InstanceMetaInfoClassif, and a
			// null entry would throw.
			InstanceMetaInfoClassif oneClass = (InstanceMetaInfoClassif) data.getInstanceMetaInfo(packageAndClass);
			// Check for api classes
			if (oneClass.isAPI()) {
				apiClasses++;
				counted = true;
			}
			// Check for open work
			else if (oneClass.isRequiredAsApi())
				openWork++;

			if (oneClass.isTest()) {
				testClasses++;
				counted = true;
			}
			if (!counted)
				implClasses++;			
		}
		
		

	}

}
