/*
 * Classifies substitution outcomes as all good, all bad, partial or unknown, from lists of good
 * and bad entries. Each result also carries a ProviderStatus, a timestamp and a known-problem
 * flag. Instances come only from the static factories, which fix the type once. The add methods
 * later extend the lists but never change the type.
 */
package com.sap.netweaver.bc.uwl.substitution;

import com.sap.netweaver.bc.uwl.ProviderStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SubstitutionResult {
	
	public static final int TYPE_ALL_GOOD = 0;
	public static final int TYPE_ALL_BAD  = 1;
	public static final int TYPE_PARTIAL  = 2;
	public static final int TYPE_UNKNOWN  = -1;

	private ProviderStatus status;
	private boolean hasKnownProblem = false;
	private int type = TYPE_UNKNOWN;
	private List badSubstitutions = new ArrayList();
	private List goodSubstitutions = new ArrayList();
	private Date systemTime;

	private SubstitutionResult(int typ, List goodSubs, List badSubs, ProviderStatus stat) {
		type = typ;
		goodSubstitutions = goodSubs;
		badSubstitutions = badSubs;

		status = stat;
	}

	/**
	 * Chooses by emptiness. No bad entries goes to createGoodResult, no good entries to
	 * createBadResult, and otherwise TYPE_PARTIAL. For example, good [a] with bad [] gives
	 * TYPE_ALL_GOOD, and both empty gives TYPE_UNKNOWN.
	 */
	public static SubstitutionResult createResults(List goodSubs, List badSubs, ProviderStatus stat) {

		if (badSubs == null || badSubs.isEmpty()) {
			return createGoodResult(goodSubs, stat);
		} else if (goodSubs == null || goodSubs.isEmpty()){
			return createBadResult(badSubs, stat);
		}
		
		SubstitutionResult ret = new SubstitutionResult(TYPE_PARTIAL, goodSubs, badSubs, stat);
		return ret;
	}

	public static SubstitutionResult createGoodResult(List goodSubs, ProviderStatus stat) {
		if (goodSubs == null || goodSubs.isEmpty()) {
			// Empty or null input yields TYPE_UNKNOWN with fresh empty lists, so the getters do
			// not return null here.
			return new SubstitutionResult(TYPE_UNKNOWN, new ArrayList(), new ArrayList(), stat);
		}

		SubstitutionResult ret = new SubstitutionResult(TYPE_ALL_GOOD, goodSubs, new ArrayList(), stat);
		return ret;
	}

	public static SubstitutionResult createBadResult(List badSubs, ProviderStatus stat) {

		if (badSubs == null || badSubs.isEmpty()) {
			return new SubstitutionResult(TYPE_UNKNOWN, new ArrayList(), new ArrayList(), stat);
		}
		SubstitutionResult ret = new SubstitutionResult(TYPE_ALL_BAD, new ArrayList(), badSubs, stat);
		return ret;
	}

	/**
	 * The factories store the caller's lists directly, so adding here also changes the list the
	 * caller passed in.
	 */
	public void addToGoodResult(List goodList){
		goodSubstitutions.addAll(goodList);
	}

	public void addToBadResult(List badList){
		badSubstitutions.addAll(badList);
	}
	public boolean isResultAllBad(){
		return type == TYPE_ALL_BAD;
	}
	public boolean isResultAllGood(){
		return type == TYPE_ALL_GOOD;
	}
	public boolean isResultPartial(){
		return type == TYPE_PARTIAL;
	}
	public boolean isResultUnknown(){
		return type == TYPE_UNKNOWN;
	}
	public List getGoodSubstitutions(){
		return goodSubstitutions;
	}
	public List getbadSubstitutions(){
		return badSubstitutions;
	}

	public java.util.Date getSystemTimestamp(){
		return systemTime;
	}
	public void setSystemTimestamp(Date time){
		systemTime = time;
	}

	public void setResultKnownProblem(){
		hasKnownProblem = true;
	}

	/**
	 * Reports only the flag set by setResultKnownProblem, not the result type.
	 */
	public boolean hasError(){
		return hasKnownProblem;
	}
}
