/*
 * Holds one user's push request for an item type, together with the last backend and worklist
 * update times, which stay null until set. equals and hashCode use only the user's unique ID. Two
 * requests for the same user with different item types or locales therefore count as equal, e.g.
 * as set members or map keys.
 */
package com.sap.netweaver.bc.uwl.core.push;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.security.api.IUser;

import java.util.Date;
import java.util.Locale;

public class Request {
    private Locale locale;
    private IUser user;
    private String itemType;
    private Date lastUpdateSystemTime;
    private Date lastUpdateUwlTime;

    public Request(UWLContext context, String type) {
        user = context.getUser();
        locale = context.getLocale();
        itemType = type;
    }

    public boolean equals(Object o) {
        return ((o instanceof Request) && user.getUniqueID().equals(((Request)o).user.getUniqueID()));
    }

    public int hashCode() {
        return user.getUniqueID().hashCode();
    }

    public Date getLastUpdateSystemTime() {
        return lastUpdateSystemTime;
    }

    public Date getLastUpdateUwlTime() {
        return lastUpdateUwlTime;
    }

    public void setLastUpdateSystemTime(Date date) {
        lastUpdateSystemTime = date;
    }

    public void setLastUpdateUwlTime(Date date) {
        lastUpdateUwlTime = date;
    }

    public String getItemType() {
        return itemType;
    }

    public Locale getLocale() {
        return locale;
    }

    public IUser getUser() {
        return user;
    }
}
