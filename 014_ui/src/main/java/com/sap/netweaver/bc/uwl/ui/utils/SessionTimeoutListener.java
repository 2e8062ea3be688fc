package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.IUWLService;

/**
 * Holds the thread local task and client scopes.
 */
public final class SessionTimeoutListener {
	IScope taskScope;


	/**
	 * Constructor for SessionTimeoutListener.
	 */
	public SessionTimeoutListener(IUWLService uwlService) {
	}

	/**
	 * Initializes the task scope on the first thread access call.
	 */
	private static ThreadLocal taskScopeLocal = new ThreadLocal() {
		// Each thread gets its own task scope on its first get. Here true selects the task variant
		// and false the client variant.
		protected synchronized Object initialValue() {
			return IScope.getInstanceof(true, null);
		}
	};

	/**
	 * Initializes the client scope on the first thread access call.
	 */
	private static ThreadLocal clientTaskScopeLocal = new ThreadLocal() {
		protected synchronized Object initialValue() {
			return IScope.getInstanceof(false, null);
		}
	};

	/**
	 * Get the scope to "store" information in (it may be a session, a thread or other).
	 * @return the client (session) scope.
	 */
	public static IScope getClientScope() {
		return (IScope) clientTaskScopeLocal.get();
	}

	
	/**
	 * Get the scope to "store" information in (it may be a session, a thread or other).
	 * @return the task scope.
	 */
	public static IScope getTaskScope() {
		return (IScope) taskScopeLocal.get();
	}

	/**
	 * @return the task scope object.
	 */
	public IScope getCachedTaskScope() {
		// This reads the same static thread local as getTaskScope, so it does not depend on this
		// instance.
		return (IScope) taskScopeLocal.get();
	}


	/**
	 * remove the local threads.
	 */
	public void remove() {
		//remove all thread local values to prevent memory leaks
		taskScopeLocal.remove();
		// After removal, the next get on this thread creates new scopes, which drops cached
		// profiles, locales and state information.
		clientTaskScopeLocal.remove();
	}

	
}
