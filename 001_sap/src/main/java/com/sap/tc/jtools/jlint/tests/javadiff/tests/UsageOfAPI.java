package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

/*
 * Implementation of decorator pattern.
 */
public abstract class UsageOfAPI implements IUsageOfAPI {

	/**
	 * May be null, which makes this the end of the fallback chain.
	 */
	private IUsageOfAPI _decorated;

	public UsageOfAPI(IUsageOfAPI decorated) {

		_decorated = decorated;
	}

	public boolean isFreeForInheritance(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
		String use = getAPIUsageType(java_doc, context, packageAndClass);
		if (use == null) {
			return false;
		} else if (use.equals("both")) {
			return true;
		} else if (use.equals("inherit")) {
			return true;
		}
		return false;
	}
	
	public boolean isFreeForCall(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
		String use = getAPIUsageType(java_doc, context, packageAndClass);
		if (use == null) {
			return false;
		} else if (use.equals("both")) {
			return true;
		} else if (use.equals("call")) {
			return true;
		}
		return false;
	}

	public boolean isFreeForAnyUsage(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
		String use = getAPIUsageType(java_doc, context, packageAndClass);
		if (use == null) {
			return false;
		} else if (use.equals("both")) {
			return true;
		}
		return false;
	}
	
	/**
	 * An unknown (null) usage counts as not free, so each unrecognised value lands here too.
	 */
	public boolean isNotFreeForUsage(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
		String use = getAPIUsageType(java_doc, context, packageAndClass);
		if (use == null) {
			return true;
		} else if (use.equals("none")) {
			return true;
		} else if (use.equals("invalid_usage")) {
			return true;
		}
		return false;
	}
		/**
	 * abstract template method: determine usage value means call, inheritance
	 * or both
	 * 
	 * @param java_doc
	 *            java doc of the code to be checked for stability.
	 * @param context
	 *            the test object being checked.
	 * @param packageAndClass
	 *            name of the class where this java code appears.
	 * @return null means not known. Any other value means usage of call,
	 *         inherit, both or none. Any other value will imply not free for
	 *         inheritance and not free for call
	 */
	protected abstract String getAPIUsage(String java_doc,
			JavaFileArrayTestObject context, String packageAndClass);

	/**
	 * Asks this classifier first and falls back to the decorated one if the
	 * usage is not known.
	 */
	public final String getAPIUsageType(String java_doc,
			JavaFileArrayTestObject context, String packageAndClass) {
		String result= null;
		result= getAPIUsage(java_doc, context, packageAndClass);
		// The decorated classifier is consulted only when this one returns null. Any non-null
		// value, including "invalid_usage", stops the chain.
		if (result == null && _decorated != null) {
			result= _decorated.getAPIUsageType(java_doc, context, packageAndClass);
		}
		return result;
	}

	/**
	 * map from values used in the serialisation file ("both", "call",
	 * "inherit", "none", "invalid_usage") to constants
	 */
	protected String mapAPIUsageDef2Constant(String api_use) {
		// Matching is exact and case sensitive; for example, "Both" or " call" map to
		// "invalid_usage". A null argument would throw.
		if (api_use.equals("both")) {
			return "both";
		} else if (api_use.equals("call")) {
			return "call";
		} else if (api_use.equals("inherit")) {
			return "inherit";
		} else if (api_use.equals("none")) {
			return "none";
		}
		return "invalid_usage";
	}

}
