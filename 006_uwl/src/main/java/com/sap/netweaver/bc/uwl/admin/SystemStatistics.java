/*
 * Counts successes, failures and timeouts per system through two synchronized increase methods,
 * and derives integer percentages and an average call time from these counters.
 */
package com.sap.netweaver.bc.uwl.admin;

public final class SystemStatistics {

	private String systemId;
	private int success = 0;
	private int failure = 0;
	private int timeOuts = 0;
	private long timeSpent = 0;

	public SystemStatistics( String system) {
		systemId = system;
	}

	public int getFailure() {
		return failure;
	}

	public int getSuccess() {
		return success;
	}

	public int getSuccessPercentage() {
		int total = success + failure;
		// With no calls yet this reports 100; otherwise 3 successes and 1 failure give 300 / 4 =
		// 75.
		if( total == 0 ) {  return 100; }
		return (success * 100) / total;
	}

	public int getFailurePercentage() {
		int total = success + failure;
		if( failure == 0) { return 0; }
		return (failure * 100) / total;
	}

	public int getTimeoutPercentage() {
		int total = success + failure;
		if( timeOuts == 0) { return 0; }
		// Timeouts are also counted as failures, so they are divided by the same success plus
		// failure total.
		return (timeOuts * 100) / total;
	}

	public String getSystem() {
		return systemId;
	}

	public int getTimeOuts() {
		return timeOuts;
	}

	public long getAverageTimeInMillisecondsPerCall() {
		if( success == 0 ) { return 0; }
		// Only successes add time, so the average divides by successes alone.
		return timeSpent / success;
	}

	public synchronized void increaseFailure(boolean bTimedOut) {
		failure++;
		if( bTimedOut ) { timeOuts++; }
	}

	public synchronized void increaseSuccess(int timeSpentInMillis) {
		success++;
		timeSpent += timeSpentInMillis;
	}
}
