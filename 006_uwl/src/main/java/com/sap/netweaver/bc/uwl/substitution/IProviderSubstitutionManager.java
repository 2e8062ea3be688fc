package com.sap.netweaver.bc.uwl.substitution;

import com.sap.netweaver.bc.uwl.UWLContext;

import java.util.List;

/**
 * Interface SubstitutionManager should be implemented by the connectors,
 * which want to support substitution functionality
 * the naming of the methods reflects their behaviour
 */
public interface IProviderSubstitutionManager {
	
	/**
	 * Stored as the substitution mode; createInvalidInstance in AssignedSubstitution uses -1,
	 * which matches none of these.
	 */
	public int MODE_UNDEFINED 		= 0;
	public int MODE_TAKEOVER	 	= 1;
	public int MODE_RECEIVETASKS	= 2;

    public static final String BWF_SUBSTITUTION_MGR_ID = "WebFlowConnector";
    public static final String AWF_SUBSTITUTION_MGR_ID = "AdHocWorkflowConnector";

    /**
     * Profile ID for the default profile that covers all tasks.
     */
    public static final String DEFAULT_PROFILE_ALL = "DEFAULT_ALL_TASKS";

    /**
     * Returns ID of implementation of the provider
     */
    public String getId();

	/**
	 * Returns, if the provider supports switching on/off substitutions and returning
	 * the state of the substitution (on/off)
	 */
	public boolean supportOnOff();

    /**
     * Returns available substitution profiles
     */
    public SubstitutionProfile[] getSubProfiles(UWLContext substitutionContext, String language) throws SubstitutionException;

    /**
     * Returns all the substitutions for the given the user who will substitute the current user
     */
    public List getAllSubstitutions(UWLContext substitutionContext, String providerId) throws SubstitutionException;

    /**
     * Returns substitutions for the given the user, for whom the current user will substitute
     */
    public List getSubstitutions(UWLContext substitutionContext, String providerId,String forUserId) throws SubstitutionException;

    /**
     * Creates a substitution for substitution context
     */
    public void createSubstitution(UWLContext substitutionContext, Substitution substitution) throws SubstitutionException;

    /**
     * Removes a substitution for substitution context
     */
    public void removeSubstitution(UWLContext substitutionContext, Substitution substitution) throws SubstitutionException;

    /**
     * Switches on a substitution for substitution context
     */
    public void switchOnSubstitution(UWLContext substitutionContext, Substitution substitution) throws SubstitutionException;

    /**
     * Switches off a substitution for substitution context
     */
    public void switchOffSubstitution(UWLContext substitutionContext, Substitution substitution) throws SubstitutionException;

    /**
     * Returns substitutions for substitution context for which it acts as a substitute
     */
    public List getAssignedSubstitutions(UWLContext substitutionContext, String forUser) throws SubstitutionException;

    /**
     * Takes over a substitution
     */
    public void takeOverSubstitution(UWLContext substitutionContext, AssignedSubstitution assignedSubstitution) throws SubstitutionException;

    /**
     * Ends taking over a substitution
     */
    public void endTakeOver(UWLContext substitutionContext, AssignedSubstitution assignedSubstitution) throws SubstitutionException;

}
