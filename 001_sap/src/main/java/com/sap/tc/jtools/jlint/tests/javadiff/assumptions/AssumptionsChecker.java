package com.sap.tc.jtools.jlint.tests.javadiff.assumptions;

import java.io.File;

/**
 * Tracks the call order of setParameters and processErrors across a run and throws a
 * RuntimeException when that order is broken or a file is read from an unexpected directory.
 */
public class AssumptionsChecker implements IAssumptions {
    
    private String _projectName = null;
    private State state = State.BeforeSetParameters;
    private String _centralRefDir = null;
    private String _tempdir = null;

	/**
	 * Set by visitWasCalled() and cleared at the start of setParameters and processErrors, so it
	 * tells whether a visit ran since the last of those calls.
	 */
	private boolean visitWasCalled = false; // a flag to detect a failed visit 
                                // or dysfunctional processErrors()
    
	public AssumptionsChecker() {
		super();
		visitWasCalled = false;
        _tempdir = null;
        _centralRefDir = null;
        state = State.BeforeSetParameters;
        _projectName = null;
    }
    
    public void setTempDir(String tempFile) {
        _tempdir = unifyFileName(tempFile);
        
    }
   
    /**
     * A null name throws before the state is checked; a differing later name is accepted without
     * change.
     */
    public void setParametersEnd(String projectName) {
        /*
         * There can be several projects; only the first project name is remembered.
         */
        if(projectName == null) {
            throw new RuntimeException("No project name provided.");
        }
        if (_projectName == null) {
            _projectName = projectName;            
        }
        else {
            if (_projectName.equals(projectName)) {
                // Alles gut...
            }
        }
        // The state is checked only after the project name is stored, so a call out of order still
        // records the first name before throwing.
        if(state != State.InSetParameters) {
            throw new RuntimeException("Invalid state change during setParameters1 " + state);
        }
        state = State.AfterSetParameters;
        
    }


	public void setParametersFailed() {
		if(state != State.InSetParameters) {
			throw new RuntimeException("Invalid state change during setParameters2 " + state);
		}
	    state = State.AfterSetParameters;
	}

	/**
	 * The state is set to InSetParameters before the old state is inspected, so even a throwing
	 * call leaves it there.
	 */
	public boolean setParametersStart() {
		boolean result = false;
		
		State oldState = state;
		state = State.InSetParameters;
		
        switch(oldState) {
        case BeforeSetParameters: 
            break;
        case InSetParameters: 
            throw new RuntimeException("Invalid state change during setParameters1 " + oldState);
        // Reached when an earlier setParameters never got to processErrors. Returns true to
        // continue with the next arguments unless a visit ran since, in which case the exception
        // cancels processing.
        case AfterSetParameters: 
        	//this can happen if earlier calls have hit an RuntimeException
        	Exception ex = new RuntimeException("Please investigate: Strange state transition in SetParameters (processing will continue)" + oldState);
    		System.err.println(ex.getMessage());
        	ex.printStackTrace();
        	if(visitWasCalled) {
        		//we're still in a visit and need to stop it - by throwing a runtime exception (= cancel processing...)
        		String message = "visit or processErrors failed. ";
        		throw new RuntimeException(message);
        	}
        	else {
        		//we're currently not in a visit - therefore we may continue (processing of the next arguments)
                result = true;
        	}
        	break;
        case InProcessErrors1: 
            throw new RuntimeException("Invalid state change during setParameters2 " + oldState);
        case InProcessErrors2: 
            throw new RuntimeException("Invalid state change during setParameters3 " + oldState);
        case InProcessErrors3: 
            throw new RuntimeException("Invalid state change during setParameters4 " + oldState);
        // A new setParameters may follow any completed processErrors round.
        case AfterProcessErrors1:
        case AfterProcessErrors2:
        case AfterProcessErrors3:
            break;
        default:
        	throw new RuntimeException("unknown state " + oldState);
        }
        visitWasCalled = false;
        return result;
	}

	/**
	 * Only checks that a temp directory is set; files inside or outside it are both accepted. The
	 * name and the temp dir are both unified before comparison.
	 */
	public void layerRefDirIsUsed(String filename) {
        String uFileName = unifyFileName(filename);
        if(_tempdir == null) {
            throw new RuntimeException("Invalid assumption: tempdir not defined");
        }
        else {
            if(uFileName.startsWith(_tempdir)) {
                // Alles gut, kommt aus dem TempDir
            }
            else {
                // files outside the temp dir are accepted as well
                return;
            }
            
        }
    }

	/**
	 * Before setCentralRefDir the first file is accepted unchecked. Afterwards a file must lie
	 * under the central ref dir or the temp dir, compared as plain string prefixes, so "/ref2/x"
	 * passes for ref dir "/ref".
	 */
	public void centralRefDirIsUsed(String filename) {
        String uFileName = unifyFileName(filename);
        if(_centralRefDir == null) {
            // Alles gut: die erste Ref Datei faellt in diese Kategorie
            // Muss nicht unbedingt gut sein: OK, denn sie wird spaeter validiert!
            return;
        }
        else {
            if(uFileName.startsWith(_centralRefDir)) {
                // Alles gut, ohne Zweifel...
            }
            else {
                if(_tempdir == null) {
                    throw new RuntimeException("Invalid assumption: tempdir not defined");
                }
                else {
                    if(uFileName.startsWith(_tempdir)) {
                        // Alles gut, kommt aus dem TempDir
                    }
                    else
                        throw new RuntimeException("Invalid assumption: file access bypasses centralRefDirs " + filename 
                                + " CentralRefDir: " + _centralRefDir);
                }
            }
        }
    }
    
    public void setCentralRefDir(String refDir)
    {
        _centralRefDir = unifyFileName(refDir);
    }
    
    /**
     * Turns both slash kinds into the platform separator so prefix checks work for mixed
     * notations; null stays null.
     */
    private String unifyFileName(String fileName)
    {
        if(fileName != null) {
            String result = fileName.replace('\\', File.separatorChar);
            result = result.replace('/', File.separatorChar);
            return result;
        }
        else {
            return null;
        }
    }

	public State getState() {
		return state;
	}

	/**
	 * Resets only the state, not visitWasCalled or the directories.
	 */
	public void constructorCalled() {
		 state = State.BeforeSetParameters;
	}

	public void visitWasCalled() {
		visitWasCalled = true;
	}

	/**
	 * Closes the current processErrors round; called outside one, or twice, it throws.
	 */
	public void processErrorsEnded() {
		State oldState = state;
        switch(oldState) {
        case BeforeSetParameters: 
	        throw new RuntimeException("Invalid state change during processErrors0a " + oldState);
       case InSetParameters:
	        throw new RuntimeException("Invalid state change during processErrors0b " + oldState);
           
        case AfterSetParameters: 
            throw new RuntimeException("Invalid state change during processErrors4 " + oldState);
            
        case InProcessErrors1: 
            state = State.AfterProcessErrors1;
            //Alles gut, weiter erlaubt...
            break;
        case AfterProcessErrors1: 
            throw new RuntimeException("Invalid state change during processErrors1 " + oldState);
            
        case InProcessErrors2: 
            state = State.AfterProcessErrors2;
            //Alles gut, weiter erlaubt...
            break;
        case AfterProcessErrors2: 
            throw new RuntimeException("Invalid state change during processErrors2 " + oldState);
           
        case InProcessErrors3:
            state = State.AfterProcessErrors3;
            //Alles gut, weiter erlaubt...
            break;
        case AfterProcessErrors3: 
            throw new RuntimeException("Invalid state change during processErrors3 " + oldState);
        default:
        	throw new RuntimeException("unknown state2 " + oldState);
        }
	}

	/**
	 * Round counting stops at 3: after a third round further rounds reuse InProcessErrors3 instead
	 * of throwing.
	 */
	public void processErrorsStarted() {
		visitWasCalled = false;
		State oldState = state;
		
        switch(oldState) {
        // Starting directly from BeforeSetParameters is allowed, so processErrors may run without
        // any setParameters.
        case BeforeSetParameters: 
            state = State.InProcessErrors1;
            // alles super!
            break;
        case InSetParameters:
	        throw new RuntimeException("Invalid state change during processErrors5 " + oldState);
        case AfterSetParameters: 
            state = State.InProcessErrors1;
            //Alles gut, weiter erlaubt...
            break;
        case InProcessErrors1: 
            throw new RuntimeException("Invalid state change during processErrors6 " + oldState);
        case AfterProcessErrors1: 
            state = State.InProcessErrors2;
            //Alles gut, weiter erlaubt...
            break;
        case InProcessErrors2: 
            throw new RuntimeException("Invalid state change during processErrors7 " + oldState);
        case AfterProcessErrors2: 
            state = State.InProcessErrors3;
            //Alles gut, weiter erlaubt...
            break;
        case InProcessErrors3: 
            throw new RuntimeException("Invalid state change during processErrors8 " + oldState);
        case AfterProcessErrors3: 
            state = State.InProcessErrors3;
            //Alles gut, weiter erlaubt...
            break;
        default:
        	throw new RuntimeException("unknown state3 " + oldState);
        }
        
	}

}
