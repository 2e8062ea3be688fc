// Stand-in for the portal content model (com.sap.portal.pcm.admin): the attributes of a content
// object (e.g. an iView's properties).
package com.sap.portal.pcm.admin;

public interface IAttributeSet {

	String getAttribute(String name);
}
