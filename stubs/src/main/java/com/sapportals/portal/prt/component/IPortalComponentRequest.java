// Stand-in for the portal runtime (com.sapportals.portal.prt): the request a portal component runs
// for: the servlet request under it, the user and locale, and URLs to other components.
package com.sapportals.portal.prt.component;

import com.sap.security.api.IUser;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public interface IPortalComponentRequest {

	HttpServletRequest getServletRequest();

	IUser getUser();

	Locale getLocale();

	IPortalComponentURI createPortalComponentURI();
}
