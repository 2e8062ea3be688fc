/*
 * Gives every class the same fixed usage, ignoring java doc and class name. It returns "both" when
 * all_usage is set and "none" otherwise; since that is never null, the decorated classifier is
 * never consulted.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.java.JavaFileArrayTestObject;

public class UsageOfAPIDebug extends UsageOfAPI {

	private boolean all_usage;

	public UsageOfAPIDebug(IUsageOfAPI decorated, boolean all_usage) {
		super(decorated);
		this.all_usage = all_usage;	
	}
		
	
    /**
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.UsageOfAPI#getAPIUsage(java.lang.String,
     *      JavaFileArrayTestObject,
     *      java.lang.String)
     */
    protected String getAPIUsage(String java_doc, JavaFileArrayTestObject context, String packageAndClass) {
        if (all_usage) {
            return "both";
        } else {
            return "none";
        }

    }

}
