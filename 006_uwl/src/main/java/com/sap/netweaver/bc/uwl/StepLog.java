/*
 * Holds the log record of one step: its id, title, created, executed and due times, processor,
 * priority, status, and either the eligible processors or a result and comment. The two shorter
 * constructors pass to the full one and set to null the fields they do not take. Every constructor
 * leaves the subprocess flag false. After construction only the status and that flag can change.
 */
package com.sap.netweaver.bc.uwl;

import java.util.Date;

/**
 * Value object used to track logs pertaining to a step.
 */
public class StepLog {

    private String mStepId;

    private String mTitle;

    private Date mCreatedTime;

    private Date mExecutedTime;

    private Date mDueDate;

    private String mProcessor;

    private PriorityEnum mPriority;

    private StatusEnum mStatus;

    private String[] mEligibleProcessors;

    private String mResult;

    private String mAdditionalComment;

    private boolean mSubProcessLog;

    public StepLog(String stepId, String title, Date createdTime, Date dueDate, String processor, PriorityEnum priority, StatusEnum status,
            String[] eligibleProcessors) {
        // This form is for a step that has not run yet, so the executed time, result and comment
        // go in as null.
        this(stepId, title, createdTime, null, dueDate, processor, priority, status, eligibleProcessors, null, null);
    }

    public StepLog(String stepId, String title, Date createdTime, Date executedTime, Date dueDate, String processor, PriorityEnum priority,
            StatusEnum status, String result) {
        // This form passes null for the eligible processors and the comment, so
        // getEligibleProcessors returns null for such logs.
        this(stepId, title, createdTime, executedTime, dueDate, processor, priority, status, null, result, null);
    }

    public StepLog(String stepId, String title, Date createdTime, Date executedTime, Date dueDate, String processor, PriorityEnum priority,
            StatusEnum status, String[] eligibleProcessors, String result, String additionalComment) {
        this.mStepId = stepId;
        this.mTitle = title;
        this.mCreatedTime = createdTime;
        this.mExecutedTime = executedTime;
        this.mDueDate = dueDate;
        this.mProcessor = processor;
        this.mPriority = priority;
        this.mStatus = status;
        // The caller's array reference is stored as it is, so later changes the caller makes to
        // its elements show through getEligibleProcessors.
        this.mEligibleProcessors = eligibleProcessors;
        this.mResult = result;
        this.mAdditionalComment = additionalComment;
        mSubProcessLog = false; // default false

    }

    public String getStepId() {
        return mStepId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Date getCreatedTime() {
        return mCreatedTime;
    }

    /**
     * Returns null for logs built with the eligible-processors constructor, which never takes an
     * executed time.
     */
    public Date getExecTime() {
        return mExecutedTime;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    public String getProcessor() {
        return mProcessor;
    }

    public PriorityEnum getPriority() {
        return mPriority;
    }

    public StatusEnum getStatus() {
        return mStatus;
    }

    /**
     * Status is one of only two fields that can change after construction; priority, times and
     * processor keep their constructed values.
     */
    public void setStatus(StatusEnum _status) {
        mStatus = _status;
    }

    public String[] getEligibleProcessors() {
        return mEligibleProcessors;
    }

    public String getResult() {
        return mResult;
    }

    public String getComment() {
        return mAdditionalComment;
    }

    /**
     * test if the log is generated as part of a subprocess handling
     * @return true if log is generated as part of subprocess otherwise false
     */
    public boolean isSubprocessLog() {
        return mSubProcessLog;
    }

    /**
     * set the subprocess flag
     * @param flag true if subprocess
     */
    public void setSubprocessLogFlag(boolean flag) {
        mSubProcessLog = flag;
    }

}
