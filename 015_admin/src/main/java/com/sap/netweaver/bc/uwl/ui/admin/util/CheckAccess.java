package com.sap.netweaver.bc.uwl.ui.admin.util;

import com.sap.security.api.permissions.NamePermission;

/**
 * Name permission used for access checks.
 *
 */
public class CheckAccess extends NamePermission {

  /**
   * Create a permission with the given name
   * @param name Name of the permission
   */
  public CheckAccess( String name ) {
    super( name );
  }

  /**
   * The action string is passed unchanged to NamePermission together with the name.
   */
  public CheckAccess( String name, String action ) {
    super( name, action );
  }

}
