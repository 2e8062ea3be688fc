/*
 * Holds the log of one workflow instance: its id, title, creation time, initiator, status,
 * priority, optional completion and due dates, and the list of processed steps. The constructors
 * chain to the nine-argument one and pass null for any dates they omit. The single-argument
 * constructor sets only the step list, so every other getter returns null for it. There are no
 * setters, so fields keep their constructed values.
 */
package com.sap.netweaver.bc.uwl;

import java.util.Date;
import java.util.List;

/**
 * 
 * Value object used to track logs of the work item being considered for
 * processing.
 */
public class WorkLog {

    private String mWorkflowId;

    private String mTitle;

    private Date mCreatedTime;

    private String mInitiator;

    private StatusEnum mStatus;

    private PriorityEnum mPriority;

    private Date mCompletedTime;

    private Date mDueDate;

    private List mStepsProcessed;

    public WorkLog(List stepsProcessed) {
        mStepsProcessed = stepsProcessed;
    }

    public WorkLog(String instanceId, String title, Date createdTime, String initiator, StatusEnum status, PriorityEnum priority, List stepsProcessed) {
        // Neither a completion time nor a due date is known here, so both go in as null.
        this(instanceId, title, createdTime, initiator, status, priority, null, null, stepsProcessed);
    }

    public WorkLog(String instanceId, String title, Date createdTime, String initiator, StatusEnum status, PriorityEnum priority, Date dueDate,
            List stepsProcessed) {
        // Only the completion time is null here. The full constructor takes completedTime before
        // dueDate, both as Date, so swapping them at a call site still compiles.
        this(instanceId, title, createdTime, initiator, status, priority, null, dueDate, stepsProcessed);
    }

    public WorkLog(String instanceId, String title, Date createdTime, String initiator, StatusEnum status, PriorityEnum priority, Date completedTime,
            Date dueDate, List stepsProcessed) {
        this.mWorkflowId = instanceId;
        this.mTitle = title;
        this.mCreatedTime = createdTime;
        this.mInitiator = initiator;
        this.mStatus = status;
        this.mPriority = priority;
        this.mCompletedTime = completedTime;
        this.mDueDate = dueDate;
        // The list reference is kept as given, so getStepsProcessed hands back that same list and
        // edits from either side are shared.
        this.mStepsProcessed = stepsProcessed;
    }

    public String getWorkflowInstanceId() {
        return mWorkflowId;
    }

    public String getTitle() {
        return mTitle;
    }

    public Date getCreatedTime() {
        return mCreatedTime;
    }

    public String getInitiator() {
        return mInitiator;
    }

    public StatusEnum getStatus() {
        return mStatus;
    }

    public PriorityEnum getPriority() {
        return mPriority;
    }

    public Date getCompletedTime() {
        return mCompletedTime;
    }

    public Date getDueDate() {
        return mDueDate;
    }

    /**
     * get the different steps concerning the work item (e.g. approve,
     * decline....)
     * @return List with the different steps the work item went through.
     */
    public List getStepsProcessed() {
        return mStepsProcessed;
    }
}
