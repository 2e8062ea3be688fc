/*
 * Base for tests that read Javadoc on types, fields and methods and record, per class or per
 * member, whether the text contains any configured no-call or no-inherit tag string. The results
 * go into a usage object held in static state keyed by the test name, which subclasses read
 * through getAPIUsage. The final setParameters8 and flushStatics8 handle the shared parameters and
 * state, then call the subclass hooks.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.netweaver.compatibility.eclipse2jlin.IUsageOfAPI;
import com.sap.netweaver.compatibility.eclipse2jlin.UsageOfAPI;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IJavadoc;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.IType;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class APICompatUsage extends FrameworkWithClassificationList {

	/**
	 * One state entry per test name, shared by every instance reporting under that name.
	 */
	private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();
	// TODO: For a set of classes which should be considered as internal
	private Set<String> usageNoCall = new HashSet<String>();
	private Set<String> usageNoInherit = new HashSet<String>();

	/**
	 * Wraps one usage object built over fresh class and element maps.
	 */
	private static class StaticAttributes {
		private UsageOfAPI data;

		private StaticAttributes() {
			Map<String, IUsageOfAPI.CodeClasses> classUsage = new HashMap<String, IUsageOfAPI.CodeClasses>();
			Map<String, IUsageOfAPI.CodeClasses> elementUsage = new HashMap<String, IUsageOfAPI.CodeClasses>();
			data = new UsageOfAPI(classUsage, elementUsage);
		}

		public static StaticAttributes getAttributes(String key) {
			StaticAttributes result = staticAttributes.get(key);
			if (result == null) {
				result = new StaticAttributes();
				staticAttributes.put(key, result);
			}
			return result;
		}

		/**
		 * Replaces the usage object with a new empty one; callers that kept the old one from
		 * getAPIUsage still see the old data.
		 */
		public static void flush(String key) {
			StaticAttributes attr = staticAttributes.get(key);
			if (attr != null) {
				Map<String, IUsageOfAPI.CodeClasses> classUsage = new HashMap<String, IUsageOfAPI.CodeClasses>();
				Map<String, IUsageOfAPI.CodeClasses> elementUsage = new HashMap<String, IUsageOfAPI.CodeClasses>();
				attr.data = new UsageOfAPI(classUsage, elementUsage);
			}
		}
	}

	protected APICompatUsage() {
		super();

	}

	protected IUsageOfAPI getAPIUsage() {
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		return attr.data;
	}

	protected abstract void flushStatics9();
	
	@Override
	public final void flushStatics8() {
		StaticAttributes.flush(getTestName());
        flushStatics9();

	}
	
	protected abstract boolean setParameters9(ParameterInterface[] parameters,
			TestObject testObject);

	@Override
	public final boolean setParameters8(ParameterInterface[] parameters, TestObject testObject) {
		// TODO: easier to use this call here?
		ParameterInterface tmp = getParameter("USAGE_NO_CALL");
		if (tmp != null) {		
			String[] usages = (String[]) tmp.getValue();
			for (String oneUsage : usages) {
				usageNoCall.add(oneUsage);
			}
		}
		tmp = getParameter("USAGE_NO_INHERIT");
		if (tmp != null) {		
			String[] usages = (String[]) tmp.getValue();
			for (String oneUsage : usages) {
				usageNoInherit.add(oneUsage);
			}
		}
		
		setParameters9(parameters, testObject);
		
		return false;

	}

	@Override
	public final boolean visit8(ITypeDeclaration node) {
		IJavadoc doc = node.getJavadoc();
		// TODO: element is package and class
		// TODO:element in case of type comment is null!
		if (doc != null) {
			ISimpleName tmp = node.getName();
			if (tmp == null) {
				throw new RuntimeException("Error: type without a name ");
			}
			String element = super.getPackageAndClass();
			processComments(doc, element, null);
		}

		return true;
	}

	// TODO: add packagePHelper visit

    @Override
    public boolean visit7(IFieldDeclaration node) {
        // A documented field is recorded as an element named by the field name.
        IJavadoc doc = node.getJavadoc();
        // TODO: element is package and class
        // TODO:element in case of type comment is null!
		if (doc != null) {
			String tmp = node.getName();
			if (tmp == null) {
				throw new RuntimeException("Error: field without a name ");
			}
			String element = super.getPackageAndClass();
			processComments(doc, element, tmp);
		}
        return true;
    }

    @Override
    public boolean visit7(IMethodDeclaration node) {
        IJavadoc doc = node.getJavadoc();
        // TODO: element is package and class
        // TODO:element in case of type comment is null!
        // TODO: Parameters only the type binding
		if (doc != null) {
			String name = node.getName();
			if (name == null) {
				throw new RuntimeException("Error: method without a name ");
			}
			name = name + "(";
			String separator = "";
			String element = super.getPackageAndClass();
			List<IVariableDeclaration> params = node.parameters();
			for (Iterator<IVariableDeclaration> it = params.iterator(); it
					.hasNext();) {
				IVariableDeclaration oneParam = it.next();
                IType paramType = oneParam.getType();
                ITypeBinding tmp2 = paramType.resolveBinding();
                String typeName = tmp2.getName();
                
				name = name + separator + typeName;
				separator = ",";
			}
			name = name + ")";
	
			processComments(doc, element, name);
		}
        return true;
    }


	/**
	 * Uses plain substring search over the Javadoc text, so one matching tag string sets its flag.
	 * For example, text matching only a no-call tag gives getValue(false, true). A null element
	 * records class usage; otherwise element usage.
	 */
	private void processComments(IJavadoc comments, String packageAndClass,
			String element) {
		// TODO get usage unset
		StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
		String text = comments.getText();

		boolean noCall = false;

		for (Iterator<String> it1 = usageNoCall.iterator(); it1.hasNext();) {
			String oneTaglet = it1.next();
			if (text.contains(oneTaglet)) {
				noCall = true;
			}
		}
		boolean noInherit = false;

		for (Iterator<String> it2 = usageNoInherit.iterator(); it2.hasNext();) {
			String oneTaglet = it2.next();
			if (text.contains(oneTaglet)) {
				noInherit = true;
			}
		}

		IUsageOfAPI.CodeClasses tmp = IUsageOfAPI.CodeClasses.getValue(
				!noCall, !noInherit);
		if (element == null) {
			attr.data.addUsageClass(packageAndClass, tmp);
		} else {
			attr.data.addUsageElement(packageAndClass, element, tmp);
		}

	}

}
