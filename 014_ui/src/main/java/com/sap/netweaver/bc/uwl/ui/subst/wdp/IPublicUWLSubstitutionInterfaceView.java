/*
 * Gives access to the substitution interface view's controller API.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDViewController;

public interface IPublicUWLSubstitutionInterfaceView
{
  IWDViewController wdGetAPI();
}
