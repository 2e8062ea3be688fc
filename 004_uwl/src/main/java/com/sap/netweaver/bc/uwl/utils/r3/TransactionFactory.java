/*
 * Builds a new, unconnected Transaction on each call; its backend connection opens only when a
 * method first calls begin().
 */
package com.sap.netweaver.bc.uwl.utils.r3;

import com.sap.security.api.IUser;

import java.util.Locale;

/**
 * Factory class for ITransaction instances.
 * 
 */
public class TransactionFactory implements ITransactionFactory {

    /**
     * A null locale falls back to the user's locale, then to the JVM default.
     */
    public ITransaction getTransactionInstance(String destination, IUser user, Locale locale) {
        return new Transaction(destination, user, locale);
    }

}
