package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;

import java.util.List;

/**
 * Represents the news provider interface for the optest.
 * Via this interface all kinds of data that are to be
 * transfered between source code of one already certified 
 * version of the client class and an actual version of
 * the client class can be transfered.
 */
public interface EventCenter {

    /**
     * Here a request for something to be checked for 
     * a certain class can be stored.
     *  
     * @param msg The request for something to be checked for 
     * a certain class.
     * @param db_node A node from the Traversable tree that is
     * representing the class for which something is to be
     * checked.
     */
    public void sendRequest(CheckRequest msg, Traversable db_node);


    /**
     * Here a warn message that relates to a certain class can be stored.
     *  
     * @param msg The message which is associated with the class.
     * @param db_node A node from the Traversable tree that is
     * the class for which something is to be associated with
     * the message.
     */
    public void sendMessage(WarnMessage msg, Traversable db_node);


    /**
     * Get all warning messages for a certain class.
     * 
     * @param client_class The name of the class for which 
     * warning messages shall be selected.
     * @return all warning messages for a certain class.
     */
    public List<WarnMessage> readMessages(String client_class);


}
