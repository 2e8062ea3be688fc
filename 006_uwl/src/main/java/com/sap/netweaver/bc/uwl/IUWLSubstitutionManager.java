package com.sap.netweaver.bc.uwl;

import java.util.List;

import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionResult;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus;

/**
 * Substitution rules of the user across all back-end systems: the rules the user gave others
 * (substitutions) and the rules others gave the user (assigned substitutions), aggregated over the
 * providers' substitution managers.
 */
public interface IUWLSubstitutionManager {
	/** Whether the profile "all" is offered first among the profiles. */
	void setAddAllProfileAsDefault(boolean value);

	/** The substitution profiles of the user's systems; addDefault adds the profile "all". */
	SubstitutionProfile[] getSubProfiles(UWLContext ctx, boolean addDefault);

	SubstitutionProfile getSubProfile(UWLContext ctx, String profileId);

	/** Whether rules can be switched on and off. */
	boolean supportOnOff();

	/** Whether the user has defined a substitution rule; null if that could not be found out. */
	Boolean hasExistingSubstitutionDefined(UWLContext ctx);

	/** The user's rules, aggregated over the systems (SubstitutionAggResult). */
	List getAllSubstitutionResults(UWLContext ctx);

	/** The rules assigned to the user, aggregated over the systems (AssignedSubstitutionAggResult). */
	List getAllAssignedSubstitutionResults(UWLContext ctx);

	/**
	 * These rule changes report a failure by throwing SubstitutionException and return the outcome
	 * as a SubstitutionResult; reconnect instead returns a SubstitutionStatus and declares no
	 * checked exception.
	 */
	SubstitutionResult createSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException;

	SubstitutionResult removeSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException;

	SubstitutionResult switchOnSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException;

	SubstitutionResult switchOffSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException;

	/**
	 * Take-over works on a rule assigned to the user, not on one the user gave; endTakeOver ends
	 * it.
	 */
	SubstitutionResult takeOverSubstitution(UWLContext ctx, AssignedSubstitution assignedSubstitution)
			throws SubstitutionException;

	SubstitutionResult endTakeOver(UWLContext ctx, AssignedSubstitution assignedSubstitution)
			throws SubstitutionException;

	/** Connects the rule again in the systems it failed in. */
	SubstitutionStatus reconnect(UWLContext ctx, Substitution substitution);
}
