package com.sap.netweaver.bc.uwl;

import java.io.Serializable;
import java.util.Date;

/**
 * Outcome of one connector call against one back-end system, stamped with its creation time.
 */
public class ProviderStatus implements Serializable {

    private String systemName;

    private String message;

    private String code;

    private boolean success;

    private String connectorName;

    /**
     * Set when the object is constructed, not when the fetch ran.
     */
    private long createdTime = System.currentTimeMillis();

    private int timeSpentByConnector;

    /**
     * Constructor
     * 
     * @param isSuccess
     * @param code
     * @param message
     * @param systemName
     * @param connectorName
     */
    public ProviderStatus(boolean isSuccess, String code, String message, String systemName,
            String connectorName) {
        this.success = isSuccess;
        this.code = code;
        this.message = message;
        this.systemName = systemName;
        this.connectorName = connectorName;
    }

    /**
     * Constructor
     * 
     * @param isSuccess
     * @param code
     * @param ex
     * @param systemName
     * @param connectorName
     */
    public ProviderStatus(boolean isSuccess, String code, Exception ex, String systemName,
            String connectorName) {
        this.success = isSuccess;
        this.code = code;
        this.systemName = systemName;
        this.connectorName = connectorName;
        if (ex == null) {
            message = "";
        } else {
            message = "Exception type:" + ex.getClass().getName() + " Message:" + ex.getMessage();
        }
    }

    /**
     * Constructor
     * 
     * @param isSuccess
     * @param systemName
     * @param connectorName
     */
    public ProviderStatus(boolean isSuccess, String systemName, String connectorName) {
        this.success = isSuccess;
        this.systemName = systemName;
        this.connectorName = connectorName;
    }

    /**
     * Gets the Code.
     * 
     * @return Returns a String
     */
    public String getCode() {
        return code;
    }

    /**
     * Gets the connectorName.
     * 
     * @return Returns a String
     */
    public String getConnectorName() {
        return connectorName;
    }

    /**
     * Gets the message.
     * 
     * @return Returns a String
     */
    public String getMessage() {
        return message;
    }

    /**
     * Gets the status.
     * 
     * @return Returns a boolean
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Gets the systemName.
     * 
     * @return Returns a String
     */
    public String getSystemName() {
        return systemName;
    }

    /**
     * Sets the code.
     * 
     * @param code
     *            The code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets the connectorName.
     * 
     * @param connectorName
     *            The connectorName to set
     */
    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    /**
     * Sets the message.
     * 
     * @param message
     *            The message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Sets the status.
     * 
     * @param status
     *            The status to set
     */
    public void setSuccess(boolean status) {
        this.success = status;
    }

    /**
     * Sets the systemName.
     * 
     * @param systemName
     *            The systemName to set
     */
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Gets the createdTime.
     * 
     * @return Returns a long
     */
    public long getCreatedTime() {
        return createdTime;
    }

    /**
     * Gets the createdTime.
     * 
     * @return Returns a Date
     */
    public Date getCreatedDate() {
        return new Date(createdTime);
    }

    public int getTimeSpentByConnector() {
        return timeSpentByConnector;
    }

    /**
     * The unit is not fixed here; it is whatever the caller measured.
     */
    public void setTimeSpentByConnector(int timeSpent) {
        this.timeSpentByConnector = timeSpent;
    }

}
