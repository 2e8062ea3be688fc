/*
 * Gives typed access to one shared access context by casting the untyped results of the inherited
 * context operations to IAccessContext. Every method delegates to the static inst rather than
 * this, so all calls act on that single factory. Setters and pushes accept only IAccessContext.
 */
package com.sap.netweaver.bc.rf.common.context;

import com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory;
import com.sap.netweaver.bc.rf.util.context.ContextUnavailableException;

/**
 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory
 */
public class AccessContextFactory extends AbstractIndependentThreadContextFactory {
	/**
	 * Created eagerly when the class loads, so getInstance hands it out without locking or lazy
	 * checks.
	 */
	private static AccessContextFactory inst = new AccessContextFactory();

	/**
	 * @return the instance of this factory
	 */
	public static AccessContextFactory getInstance() {
		return inst;
	}

	/**
	 * 
	 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory#getTypeUnsafeContext()
	 */
	public IAccessContext getContext() throws ContextUnavailableException {
		// The cast throws ClassCastException if the stored context is not an IAccessContext.
		return (IAccessContext) inst.getTypeUnsafeContext();
	}

	/**
	 * 
	 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory#getTypeUnsafeContextOrNullIfUnavailable()
	 */
	public IAccessContext getContextOrNullIfUnavailable() {
		// A null result passes the cast unchanged.
		return (IAccessContext) inst.getTypeUnsafeContextOrNullIfUnavailable();
	}

	/**
	 * 
	 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory#setTypeUnsafeContext(com.sap.netweaver.bc.rf.util.context.IContext)
	 */
	public void setContext(IAccessContext context) {
		inst.setTypeUnsafeContext(context);
	}
	/**
	 * 
	 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory#removeTypeUnsafeContext()
	 */
	public void removeContext() {
		inst.removeTypeUnsafeContext();
	}

	/**
	 * 
	 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory#popTypeUnsafeContext()
	 */
	public IAccessContext popContext() throws ContextUnavailableException {
		// Also cast, so a stored context of another type fails here rather than at push time.
		return (IAccessContext) inst.popTypeUnsafeContext();
	}
	/**
	 * 
	 * @see com.sap.netweaver.bc.rf.util.context.AbstractIndependentThreadContextFactory#pushTypeUnsafeContext(com.sap.netweaver.bc.rf.util.context.IContext)
	 */
	public void pushContext(IAccessContext context) {
		inst.pushTypeUnsafeContext(context);
	}
}
