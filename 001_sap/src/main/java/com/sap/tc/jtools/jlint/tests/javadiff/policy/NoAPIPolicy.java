/*
 * Stability policy that runs no change comparison. startChecking only takes the warning messages
 * the message center holds for the target's qualified name, caches them through addWarning, and
 * reports them all.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.tests.javadiff.messaging.WarnMessage;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

import java.util.Iterator;

public class NoAPIPolicy extends StabilityPolicy {

	public NoAPIPolicy() {
		super(null, null);
	}

	/* (non-Javadoc)
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.StabilityPolicy#startChecking(com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy)
	 */
	protected void startChecking(ClassProxy target) {
		Iterator it_warns = center.readMessages(target.getQualifiedName()).iterator();
		while(it_warns.hasNext()) {
			WarnMessage msg = (WarnMessage) it_warns.next();
			addWarning(msg);
		}
		reportAllWarnings();
	}

}
