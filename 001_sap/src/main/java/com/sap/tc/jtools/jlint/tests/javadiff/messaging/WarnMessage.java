package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.PkgClassName;

import java.io.Serializable;
import java.util.Properties;

/**
 * Represents a warning message that is associated with
 * a class.
 */
public class WarnMessage implements Serializable {

    /**
     * The target of this message.
     */
    private PkgClassName target = null;

    /**
     * The message key of this message.
     */
    private String msg_key = null;

    /**
     * The key of this message, without the
     * suffix that indicates the priority.
     */
    private String key_stem = null;

    /**
     * properties that give some more details
     * about the location where this message occurred.
     */
    private java.util.Properties info = null;

    /**
     * the source code location of this message.
     */
    private transient Position pos = null;

    /**
     * Represents the importance of this message. 1 is the highest.
     */
    private int priority = 2;

    /**
     * version information for the serialization mechanism
     * of this class.
     */
    private static final long serialVersionUID = 12346L;

    /**
     * Creates an instance of this class.
     */
    public WarnMessage(PkgClassName target_class, String key, Properties details, Position pos) {
        target = target_class;
        msg_key = key;
        info = details;
        this.pos = pos;
        // The key must be non-null; priority defaults to 2 when it has neither suffix.
        detectPriorityAndKeyStem(key);
    }

    private void detectPriorityAndKeyStem(String key) {
        String suffix = "";
        if (key.endsWith(".Severe")) {
            priority = 1;
            suffix = ".Severe";
        } else {
            if (key.endsWith(".Low")) {
                priority = 3;
                suffix = ".Low";
            }
        }
        // The key_stem is the key without its suffix, for example "X.Severe" becomes "X" with
        // priority 1.
        key_stem = key.substring(0, key.length() - suffix.length());
    }

    /**
     * Get the priority of this message.
     * 1 is the highest, 3 is the lowest priority.
     * @return the priority of this message.
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Set the priority of this message.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Get the detail information as key and value pairs.
     * @return the detail information.
     */
    public Properties getDetails() {
        return info;
    }

    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object wm) {
    	if (wm == null) return false;
    	if (!(wm instanceof WarnMessage)) return false;
    	WarnMessage warn = (WarnMessage) wm;
    	// Equality ignores the priority suffix and the position, so messages that differ only in
    	// severity are equal.
    	if (key_stem.equals(warn.key_stem) && 
    		info.equals(warn.info) &&
    		target.equals(warn.target)) {
    	  return true;
    	}
    	return false;
    }
    
  
    /**
     * Compares two messages including the priority suffix of their
     * message keys.
     * @param msg warning message
     * @return 0 means two messages are the same including their priority, 
     * -1 means two messages are different.
     */
    public int comparesToWithRespectToPriority (WarnMessage msg) {
    	// Returns -1 rather than a positive or negative order, so this is not a Comparable
    	// ordering.
    	if (!equals (msg)) {
    		return -1;
    	}
    	if (msg_key.equals(msg.msg_key)) {
    		return 0;
    	}
    	return -1;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
    	// Built from key_stem, info and target, the same fields as equals; info and target must
    	// not be null.
    	int result = 17;
    	int cons = key_stem.hashCode();
    	result =result * 37 + cons;
    	cons = info.hashCode();
    	result = result  * 37 + cons;
    	cons = target.hashCode();
    	result = result * 37 + cons;
    	return result;
    }
    
    /**
     * Merges two warning messages of the same type, thereby taking the 
     * position given by this message (if available) and the 
     * message key with the highest priority.
     * 
     * @param wm The message which has to be merged into this message.
     */
    public void merge(WarnMessage wm) {
    	if (!equals(wm)) {
    		throw new RuntimeException("Can not merge two messages with different contents!");
    	}
    	// Because pos is transient, it is null after deserialization; this fills it in from the
    	// merged message.
    	if ((wm.pos != null) && (pos == null)) {
    		pos = wm.pos;
    	}
    	// Takes the message key of the higher-priority message so that key and priority stay
    	// consistent. A lower priority number wins.
    	if (wm.priority < priority) {
    		msg_key = wm.msg_key;
    		priority = wm.priority;
    	}
    }

    /**
     * Gets the message key of this WarnMessage.
     * @return the message key of this WarnMessage.
     */
    public String getMsgKey() {
        return msg_key;
    }

    /**
     * Gets the source code position of this WarnMessage.
     * @return the source code position of this WarnMessage.
     */
    public Position getSourceLocation() {
        return pos;
    }

    /**
     * Get the name of the class of this message.
     * 
     * @return the name of the class of this message.
     */
    public PkgClassName getTargetClassName() {
        return target;
    }
}
