package com.sap.tc.jtools.jlint.tests.javadiff.assumptions;

/**
 * Implemented in order to formulate assumptions that must be true (or false) in a given setting.
 * If the assumption is not met, a runtime exception is thrown, with an appropriate message.
 */
public interface IAssumptions {
	public abstract void setParametersEnd(String projectName);

	public abstract boolean setParametersStart();

	public abstract void centralRefDirIsUsed(String filename);

	public abstract void setCentralRefDir(String refDir);

	public abstract State getState();

	public abstract void constructorCalled();

	public abstract void visitWasCalled();

	public abstract void processErrorsStarted();

	public abstract void processErrorsEnded();

	public abstract void setTempDir(String tempFile);

	public abstract void setParametersFailed();

	/**
	 * Order of one run: setParameters brackets, then up to three numbered processErrors rounds,
	 * each In state followed by its After state.
	 */
	public enum State {
		BeforeSetParameters, InSetParameters, AfterSetParameters, InProcessErrors1, AfterProcessErrors1, InProcessErrors2, AfterProcessErrors2, InProcessErrors3, AfterProcessErrors3 ;

		/**
		 * True only while inside one of the processErrors rounds; a null argument throws
		 * NullPointerException.
		 */
		static public boolean inProcessErrors(State tmp) {
			return tmp.equals( IAssumptions.State.InProcessErrors1 ) || tmp.equals( IAssumptions.State.InProcessErrors2) || tmp.equals( IAssumptions.State.InProcessErrors3);
		}
	}
}
