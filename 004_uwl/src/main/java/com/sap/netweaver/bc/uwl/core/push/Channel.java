package com.sap.netweaver.bc.uwl.core.push;

/**
 * A <code>Channel</code> holds a cookie and the time it was last contacted.
 *
 */
public class Channel {

    // Members

    private String cookie;
    private long lastContactTime;

    // Constructor

    public Channel(String cookieValue) {
        cookie = cookieValue;
        // A new channel starts with an idle time of about zero.
        touch();
    }

    // Methods

    public void touch() {
        lastContactTime = System.currentTimeMillis();
    }

    /**
     * Returns milliseconds since the last touch; setLastContactTime to a future value makes this
     * negative.
     */
    public long idleTime() {
        return System.currentTimeMillis() - lastContactTime;
    }

    // Accessors

    public String getCookie() {
        return cookie;
    }

    public long getLastContactTime() {
        return lastContactTime;
    }

    public void setLastContactTime(long time) {
        lastContactTime = time;
    }
}
