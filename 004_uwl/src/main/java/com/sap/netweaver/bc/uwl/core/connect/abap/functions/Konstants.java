package com.sap.netweaver.bc.uwl.core.connect.abap.functions;

import com.sap.netweaver.bc.uwl.connect.UserInfo;
import com.sap.netweaver.bc.uwl.core.um.UserManagementMap;

public class Konstants {
    
    public final static String USERS =  "USERS";
    public final static String SYSTEM =  "SYSTEM";
    public final static String CONNECTOR =  "CONNECTOR";
    public final static String PROVIDER_CLASS = "PROVIDER_OBJECT";
    public final static String CHANNEL_ID =  "CHANNEL_ID";
    public final static String SYSTEM_TIMESTAMP = "SYSTEM_TIMESTAMP";

    public final static String LANGU = "LANGU";
        
  // Back end user of the given user info; the mapping is looked up once and cached in the user info
  public static String getBackEndUser(UserInfo userInfo, String system) {
    // A null mapping is not cached, so the lookup repeats on each call until one is found. Once an
    // id is stored, it is returned without regard to the system argument.
    String mappedUserId = userInfo.getBackEndUser();
    if (mappedUserId == null) {
      UserManagementMap um = UserManagementMap.getInstanceIntl();
      mappedUserId = um.mapToExternalUser(userInfo.getUser(), system);
      userInfo.setBackEndUser(mappedUserId);
    }
    return mappedUserId;
  }  
}
