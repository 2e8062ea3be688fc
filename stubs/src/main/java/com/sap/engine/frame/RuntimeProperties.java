/*
 * Stand-in for the engine's runtime properties (com.sap.engine.frame.RuntimeProperties): 2 is the
 * user of the current thread's security context (the first principal of the Subject the thread runs
 * as, null outside one), 4 the id of this cluster node (system property "node.id", default 0).
 */
package com.sap.engine.frame;

import java.security.AccessController;
import java.security.Principal;
import java.util.Iterator;

import javax.security.auth.Subject;

public final class RuntimeProperties {
	private RuntimeProperties() {
	}

	@SuppressWarnings("removal")
	public static String get(int key) {
		if (key == 2) {
			Subject subject = Subject.getSubject(AccessController.getContext());
			if (subject == null) return null;
			Iterator<Principal> it = subject.getPrincipals().iterator();
			return it.hasNext() ? it.next().getName() : null;
		}
		if (key == 4) return System.getProperty("node.id", "0");
		return null;
	}
}
