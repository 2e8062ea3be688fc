/*
 * Reports a type declaration as a finding when its resolved name appears in any supplied API
 * baseline class set and the project's code classification contains "test" or "suppressed".
 * Settings and run state live in static attributes keyed by the test name, so setParameters8 must
 * run before the visits to load the classification, and flushStatics8 clears the classification
 * and message flags between runs. Three priority visits repeat the same check, each with its own
 * message key and reported flag. With one message per project, each priority reports at most once
 * until the next flush.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class APIClassification extends FrameworkWithClassificationList {

	/**
	 * Holds state shared by all instances with the same test name, so it outlives any single
	 * instance until flushed.
	 */
	private static class StaticAttributes {
		private Set<String> classification;

		// TODO: Generate all message or only one?
		private boolean oneMessagePerProject = true;
		/**
		 * Each flag belongs to one priority visit and records that it has already reported.
		 */
		private boolean messageIsGenerated1;
		private boolean messageIsGenerated2;
		private boolean messageIsGenerated3;
		private boolean ignoreHeaderComments = true;

		private StaticAttributes() {
			classification = new HashSet<String>();
			oneMessagePerProject = true;

			messageIsGenerated1 = false;
			messageIsGenerated2 = false;
			messageIsGenerated3 = false;
			ignoreHeaderComments = true;
		}

		/**
		 * Creates the entry on first request, so every caller with the same key shares one object.
		 */
		public static StaticAttributes getAttributes(String key) {
			StaticAttributes result = staticAttributes.get(key);
			if (result == null) {
				result = new StaticAttributes();
				staticAttributes.put(key, result);
			}
			return result;
		}

		/**
		 * Resets only the classification and the three flags; the two settings read in
		 * setParameters8 stay as they were, and an unknown key does nothing.
		 */
		public static void flush(String key) {
			StaticAttributes attr = staticAttributes.get(key);
			if (attr != null) {
				attr.classification = new HashSet<String>();

				attr.messageIsGenerated1 = false;
				attr.messageIsGenerated2 = false;
				attr.messageIsGenerated3 = false;
			}
		}
	}

	private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();

	@Override
	public String getTestName() {
		return "API_Classification";
	}

    @Override
	protected final void processErrors0(List<ResultInterface> messageList) {
        String testName = getTestName();
        for (Iterator<ResultInterface> it = messageList.iterator(); it.hasNext();) {
            ResultInterface oneMessage = it.next();
            String name = oneMessage.getTestName();
            if (testName.equals(name)) {
                Properties props = oneMessage.getErrorParameters();
                props.remove("__SUPPRESSED");
            }
        }
	}

	@Override
	public boolean setParameters8(ParameterInterface[] parameters,
			TestObject testObject) {
		System.out.println("SetParametersA1");
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		String[] classif = testObject.getCodeClassification();
		attr.classification = new HashSet<String>();
		for (String oneClassif : classif) {
			attr.classification.add(oneClassif);
		}
		// TODO: easier to use this call here?
		ParameterInterface tmp1 = getParameter("ONE_MESSAGE_PER_PROJECT");
		if (tmp1 != null) {

			Boolean one = (Boolean) tmp1.getValue();

			attr.oneMessagePerProject = one;

		} else {
			attr.oneMessagePerProject = false;
		}

		// TODO: easier to use this call here?
		ParameterInterface tmp2 = getParameter("IGNORE_HEADER_COMMENTS");

		if (tmp2 != null) {

			Boolean ignore = (Boolean) tmp2.getValue();

			attr.ignoreHeaderComments = ignore;

		} else {
			attr.ignoreHeaderComments = false;
		}
		System.out.println("SetParametersA7");
		return true;

	}

	/**
	 * Adds one error per baseline whose class set contains packageAndClass, provided the
	 * classification contains "test" or "suppressed"; a class in baselines "X" and "Y" gives two
	 * errors. Returns true if any error was added.
	 */
	private boolean visitHelper(Map<String, Set<String>> allAPIClasses,
			Traversable node, String packageAndClass,
			Set<String> classification, String messageKey) {
		boolean result = false;
		for (String baselineName : allAPIClasses.keySet()) {
			Set<String> allvalue = allAPIClasses.get(baselineName);
			if (allvalue.contains(packageAndClass)
					&& (classification.contains("test") || classification
							.contains("suppressed"))) {
				Properties params = new Properties();
				
				params.put("CLASSNAME", packageAndClass);
				params.put("APINAME", baselineName);
				String delivery = getDeliveryName();
				params.put("DELIVERY", delivery);
				addError(
						messageKey,
						params, node);
				result = true;
			}
		}
		return result;

	}
	
	/**
	 * Supplies the DELIVERY message parameter; subclasses can override it to change that parameter
	 * only.
	 */
	protected String getDeliveryName() {return "API";}

	@Override
	public final boolean visit8(ICompilationUnit node) {
		boolean test = node.isSuppressedByHeaderComment();
		boolean result = !test;

		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());

		if (attr.ignoreHeaderComments) {
			result = true;
		}

		return result;
	}

	@Override
	public final boolean visit8Prio1(ITypeDeclaration node,
			Map<String, Set<String>> allAPIClasses) {
		boolean result = true;
		// TODO: save as static var to flush

		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());

		// generate one message if property is set one message per project

		// Todo get classification for local type

		ITypeBinding bind = node.getName().resolveTypeBinding();
		// The binding's name is the lookup key against the baseline class sets.
		String packageAndClass = bind.getName();

		if (attr.messageIsGenerated1
				|| visitHelper(allAPIClasses, node, packageAndClass,
						attr.classification, "apiclassif")) {
			attr.messageIsGenerated1 = true;
			result = false;

		}

		if (attr.oneMessagePerProject == false) {
			attr.messageIsGenerated1 = false;
			result = true;
		}

		return result;

	}

	@Override
	public final boolean visit8Prio2(ITypeDeclaration node,
			Map<String, Set<String>> allAPIClasses) {
		boolean result = true;
		// TODO: save as static var to flush



		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		

		// generate one message if property is set one message per project

		// Todo get classification for local type

		ITypeBinding bind = node.getName().resolveTypeBinding();

		String packageAndClass = bind.getName();

		if (attr.messageIsGenerated2
				|| visitHelper(allAPIClasses, node, packageAndClass,
						attr.classification, "apiclassif2")) {
			attr.messageIsGenerated2 = true;
			result = false;

		}

		if (attr.oneMessagePerProject == false) {
			attr.messageIsGenerated2 = false;
			result = true;
		}

		return result;

	}
	
	@Override
	public final boolean visit8Prio3(ITypeDeclaration node,
			Map<String, Set<String>> allAPIClasses) {
		boolean result = true;
		// TODO: save as static var to flush

		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		

		// generate one message if property is set one message per project

		// Todo get classification for local type

		ITypeBinding bind = node.getName().resolveTypeBinding();
		String packageAndClass = bind.getName();

		if (attr.messageIsGenerated3
				|| visitHelper(allAPIClasses, node, packageAndClass,
						attr.classification, "apiclassif3")) {
			attr.messageIsGenerated3 = true;
			result = false;

		}

		if (attr.oneMessagePerProject == false) {
			attr.messageIsGenerated3 = false;
			result = true;
		}

		return result;

	}
	


	@Override
	public boolean visit7(IPackageDeclaration node) {
		return true;
	}

	@Override
	public void flushStatics8() {
		StaticAttributes.flush(getTestName());
	}
	
    /**
     * The remaining visits record nothing and return true.
     */
    @Override
    public boolean visit8(ITypeDeclaration node) {
        return true;
    }
    
    @Override
    public boolean visit7(IMethodDeclaration node) {
        return true;
    }

    @Override
    public boolean visit7(IMethodInvocation node) {
        return true;
    }

    @Override
    public boolean visit7(ISuperMethodInvocation node) {
        return true;
    }

    @Override
    public boolean visit7(IFieldAccess node) {
        return true;
    }

    @Override
    public boolean visit7(IAssignment node) {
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
    public boolean visit7(ICastExpression node) {
        return true;
    }

    @Override
    public boolean visit7(ISuperConstructorInvocation node) {
        return true;
    }	
}
