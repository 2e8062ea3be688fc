/*
 * Keeps one shared registry of message listeners keyed by user ID and passes each published
 * message to every registered listener. The instance is created lazily on first getInstance call
 * and holds a Hashtable. addUser and removeUser skip null input, and publishEvent calls listeners
 * one by one.
 */
package com.sap.netweaver.rtmf.messagingimpl.usersList;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;
import com.sap.netweaver.rtmf.messagingimpl.messages.RTMFMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class LocalUsers {
    private Map mm_users = null;
    private static LocalUsers mm_localUsers = null;

    private LocalUsers() {
        mm_users = new Hashtable();
    }

    public static LocalUsers getInstance() {

        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH, "LocalUsers.getInstance", "begin");
        }

        if (mm_localUsers == null) {
            synchronized (LocalUsers.class) {
                // Checked again inside the lock so that two threads racing on first use construct
                // only one instance.
                if (mm_localUsers == null) {
                    mm_localUsers = new LocalUsers();
                }
            }
        }

        if (RTMFLogger.beTPath()) {
            RTMFLogger.trace(RTMFLogger.PATH, "LocalUsers.getInstance", "end");
        }

        return mm_localUsers;
    }

    public void addUser(String userId, RTMFMessageListener user) {
        // Hashtable throws on null keys or values, so nulls are skipped silently; an existing
        // listener for the same ID is replaced.
        if (userId != null && user != null) {
            mm_users.put(userId, user);
        }
    }

    public void removeUser(String userId) {
        if (userId != null) {
            mm_users.remove(userId);
        }
    }

    public void publishEvent(RTMFMessage message) {
        // Iterating a copy lets listeners add or remove users during delivery; an exception from
        // one listener stops delivery to the rest.
        Iterator users = new ArrayList(mm_users.values()).iterator();
        RTMFMessageListener user = null;

        while (users.hasNext()) {
            user = (RTMFMessageListener) users.next();
            user.onMessage(message);

        }
    }

    public RTMFMessageListener getUser(String id) {
        return (RTMFMessageListener) mm_users.get(id);
    }

    /**
     * Returns the live map, so changes made by callers alter the registry itself.
     */
    public Map getUsers() {
        return mm_users;
    }

}
