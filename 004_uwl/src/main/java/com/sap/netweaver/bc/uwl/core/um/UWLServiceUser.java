/*
 * Pairs a user with connection properties that are built once, at construction, from that user and
 * its locale; a user without a locale gets the JVM default instead.
 */
package com.sap.netweaver.bc.uwl.core.um;

import com.sap.security.api.IUser;
import com.sapportals.portal.ivs.cg.ConnectionProperties;

import java.util.Locale;

/**
 * A wrapper around an IUser and its connection properties
 */
public final class UWLServiceUser {

  private final ConnectionProperties conProp;
  private final IUser                user;

  public Locale getLocale() {
    Locale ret = this.user.getLocale();
    if (ret == null) {
      ret = Locale.getDefault();
    }

    return ret;
  }

  public IUser getUser() {
    return this.user;
  }

  public ConnectionProperties getConnectionProperties() {
    return this.conProp;
  }

  protected UWLServiceUser(IUser usr) {
    this.user = usr;
    // This must come after the user is assigned, because getLocale reads this.user.
    this.conProp = new ConnectionProperties(this.getLocale(), this.user);
  }

}
