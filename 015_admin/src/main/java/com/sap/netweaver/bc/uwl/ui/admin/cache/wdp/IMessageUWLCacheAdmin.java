/*
 * Holds the texts for confirming the two clear operations, along with the labels of the OK and
 * Cancel buttons. Each text is created once as a static constant, pairs the UWLCacheAdmin class
 * with a text key, and is shared by every user of the interface.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

import com.sap.netweaver.bc.uwl.ui.admin.cache.UWLCacheAdmin;
import com.sap.tc.webdynpro.progmodel.api.IWDText;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIText;

public interface IMessageUWLCacheAdmin
{
  //~ Static fields/initializers -----------------------------------------------

  public static final IWDText CONFIRM_CLEAR_CACHE = new GCIText(UWLCacheAdmin.class, "ConfirmClearCache");
  public static final IWDText CONFIRM_CLEAR_EXPIRED_ITEMS = new GCIText(UWLCacheAdmin.class, "ConfirmClearExpiredItems");

  public static final IWDText OK_BUTTON_TEXT = new GCIText(UWLCacheAdmin.class, "OkButtonText");
  public static final IWDText CANCEL_BUTTON_TEXT = new GCIText(UWLCacheAdmin.class, "CancelButtonText");

}
