package com.sap.netweaver.bc.uwl.utils.r3;

import com.sap.security.api.IUser;

import java.util.Locale;

/**
 * The interface of the transaction factory.
 */
public interface ITransactionFactory {

  /**
   * Get an instance of ITransaction
   * 
   * @return an instance of ITransaction
   */
  public ITransaction getTransactionInstance( String languageFilter, IUser user, Locale locale );

}
