/*
 * Keeps one shared instance that wraps the superclass's service user when it is built or
 * refreshed. The constructor and setInstance also store that instance in the inherited umWrapper
 * field.
 */
package com.sap.netweaver.bc.uwl.core.um;

import com.sap.security.api.IUser;

public class UserManagementMap extends UMWrapper
{
   private static UserManagementMap instance = new UserManagementMap();
   private UWLServiceUser uwlServiceUser = null;

   public UserManagementMap()
   {
      super();
      this.refresh();
      umWrapper = this;
   }

   public void refresh()
   {
      IUser uwlService = super.getServiceUser();
      // When no service user is returned, the previous wrapper stays, which is null on first
      // construction.
      if( uwlService != null) {
         this.uwlServiceUser = new UWLServiceUser(uwlService);
      }
   }

   public UWLServiceUser getUwlServiceUser()
   {
      return uwlServiceUser;
   }

  public static UserManagementMap getInstanceIntl()            { return instance; }
  public static void setInstance( UserManagementMap um ) {
      instance = um;
    umWrapper = um;
  }

}
