package com.sap.netweaver.bc.rf.util.context;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the context factories that keep a context per thread, independent of any context
 * handling of the server: each thread has its own stack of contexts, the top one is current.
 * Subclasses offer typed methods over these untyped ones.
 */
public abstract class AbstractIndependentThreadContextFactory {

	/**
	 * initialValue gives each thread its own empty list on first access, so threads never share or
	 * see each other's stacks.
	 */
	private final ThreadLocal contexts = new ThreadLocal() {
		protected Object initialValue() {
			return new ArrayList();
		}
	};

	private List stack() {
		return (List) contexts.get();
	}

	/**
	 * @return the current context of this thread
	 * @throws ContextUnavailableException if none is set
	 */
	protected Object getTypeUnsafeContext() throws ContextUnavailableException {
		Object context = getTypeUnsafeContextOrNullIfUnavailable();
		if (context == null) {
			throw new ContextUnavailableException("no context set for thread " + Thread.currentThread().getName());
		}
		return context;
	}

	protected Object getTypeUnsafeContextOrNullIfUnavailable() {
		List stack = stack();
		// A null context on top reads the same as an empty stack.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/**
	 * Makes the context the current one, replacing the current one if there is one.
	 */
	protected void setTypeUnsafeContext(Object context) {
		List stack = stack();
		// On an empty stack, set behaves like push; otherwise it replaces only the top and keeps
		// the contexts below it.
		if (stack.isEmpty()) {
			stack.add(context);
		} else {
			stack.set(stack.size() - 1, context);
		}
	}

	/**
	 * Removes all contexts of this thread.
	 */
	protected void removeTypeUnsafeContext() {
		// Discards the whole stack. The next access on this thread starts again with a fresh empty
		// list.
		contexts.remove();
	}

	/**
	 * Makes the context the current one; the former current one comes back with
	 * {@link #popTypeUnsafeContext}.
	 */
	protected void pushTypeUnsafeContext(Object context) {
		stack().add(context);
	}

	/**
	 * Removes and returns the current context.
	 * 
	 * @throws ContextUnavailableException if none is set
	 */
	protected Object popTypeUnsafeContext() throws ContextUnavailableException {
		// Read first so that an empty stack throws ContextUnavailableException instead of an
		// IndexOutOfBoundsException. If the top is null, it throws and leaves that entry in place.
		Object context = getTypeUnsafeContext();
		List stack = stack();
		stack.remove(stack.size() - 1);
		return context;
	}
}
