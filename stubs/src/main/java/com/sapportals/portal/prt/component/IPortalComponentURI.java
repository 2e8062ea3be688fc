// Stand-in for the portal runtime (com.sapportals.portal.prt): a URL that starts a portal component
// (iView) given by its context name.
package com.sapportals.portal.prt.component;

public interface IPortalComponentURI {

	void setContextName(String contextName);

	String toString();
}
