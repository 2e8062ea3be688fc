package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.tests.javadiff.messaging.ErrorReporter;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.EventCenter;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

/**
 * This interface has to be implemented by the diverse checkers that check for
 * different incompatibilities of the new version compared to the older version.
 */
public interface APIDiffPolicy {

	/** Priority for a warning that may be considered as severe: 0. */
	public final static int PRIORITY_SEVERE= 0;

	/** High priority warning: 1. */
	public final static int PRIORITY_HIGH=PRIORITY_SEVERE+1;
	
	/** Medium priority warning: 2. */
	public final static int PRIORITY_MEDIUM=PRIORITY_HIGH+1;
	
	/** Low priority warning: 3. */
	public final static int PRIORITY_LOW=PRIORITY_MEDIUM+1;

	/** Priority for a warning that shall not be reported: 10. */
	public final static int PRIORITY_NOT_IMPORTANT=PRIORITY_LOW+7;

	/**
	 * Set the instance that shall be used as error reporter. This is the
	 * container for the found incompatibilities.
	 * 
	 * @param reporter - the instance that shall be used to report
	 *            incompatibilities.
	 */
	void setErrorReporter(ErrorReporter reporter);

	/**
	 * Set the event center that shall be used for cross-checker communication.
	 * 
	 * @param ev - the event center.
	 */
	void setEventCenter(EventCenter ev);

	/**
	 * Check for potential API incompatibilities between the old and new version
	 * of the class with the specified name. Errors should be reported using the
	 * error reporter.
	 * 
	 * @param clas_new - the subclass of <code>ClassProxy</code> that
	 *            describes the new lib files.
	 */
	void check(ClassProxy clas_new);

	/**
	 * Set the warning priority that shall be used for reporting.
	 * @param prio - an integer describing the warning priority (from
	 * <code>PRIORITY_SEVERE</code> to <code>PRIORITY_NOT_IMPORTANT</code>).
	 */
	void setPriority(int prio);
}
