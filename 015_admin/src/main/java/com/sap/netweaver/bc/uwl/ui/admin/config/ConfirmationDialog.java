package com.sap.netweaver.bc.uwl.ui.admin.config;

import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Confirmation popup view; on Done it calls a method named by the caller, and on both actions it
 * closes its own window.
 */
public class ConfirmationDialog implements java.io.Serializable {
  /**
	 * 
	 */
	private static final long serialVersionUID = 8323629336215077326L;

private static final com.sap.tc.logging.Location logger = Location.getLocation(Configuration.class);
  
  /*
   * The current api, controller, and context are available as final members
   * for convenience. 
   */
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfirmationDialog wdThis;  
  private final com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfirmationDialog.IContextNode wdContext; 
  private final com.sap.tc.webdynpro.progmodel.api.IWDViewController wdControllerAPI;  
  private final com.sap.tc.webdynpro.progmodel.api.IWDComponent wdComponentAPI; 
  
  /** Logs the version information for this class. */
  static {
    String id = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(id);
  }
  public ConfirmationDialog(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfirmationDialog wdThis)
  {
      this.wdThis           = wdThis;                
      this.wdContext        = this.wdThis.wdGetContext();
      this.wdControllerAPI  = wdThis.wdGetAPI();                
      this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
  }
  
  public void wdDoInit()
  {
    
  }

  
  /*
   * Implement this method to perform cleanup logic when the controller instance is destroyed.
   * If you need to perform preparation logic upon creation of the controller instance, 
   * add this logic to the (overriding) default constructor of the private controller class 
   * in the dictionary so that it is only executed once and at the proper time.
   */
  public void wdDoExit()
  {

  }

  
  /*
   * This hook method can be used to execute additional preparation logic just before a view is rendered.
   * Shows the delete checkbox only when requested by the caller.
   */
  public static void wdDoModifyView(com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfirmationDialog wdThis, com.sap.netweaver.bc.uwl.ui.admin.config.wdp.IPrivateConfirmationDialog.IContextNode wdContext, com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime)
  {
	  // Reads the caller's flag from the current InputDialogData element; that element must be
	  // bound or this fails.
	  boolean checkboxvisible = wdContext.currentInputDialogDataElement().getShowDeleteConfig();
	  // The cast relies on the view element "CheckBox1" being a check box.
	  com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox cb = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox)view.getElement("CheckBox1");
	  if(checkboxvisible == true)
	  {
		  cb.setVisible(WDVisibility.VISIBLE);
	  }
	  else
	  {
		  // NONE hides the check box and leaves no layout space for it.
		  cb.setVisible(WDVisibility.NONE);
	  }
  }  
  /*
   * Default event which is generated if the user right-clicks in the browser.
   * To enable, set property isNative to true.
   * This is a client-side event with a mandatory server-side processing.
   */
  public final void wdOnContextMenu(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event)
  {
     
  }
  
  public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation)
  {
  }
  
  public void onActionCancel(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {  
	  // The window handle is stored in the dialog data by the caller; closing goes through it.
	  IWDWindow thisWindowHandler = this.wdContext.currentInputDialogDataElement().getWindowHandler();  
	  thisWindowHandler.destroyInstance(); 
  }
  /*
   * Calls back the no-argument method named in the dialog data on the calling object, then closes the dialog.
   */
  public void onActionDone(com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent )
  {
	  // The callback must be public and take no arguments, because getMethod looks it up with a
	  // null parameter list.
	  String methodName;
	  Method method = null;
	  methodName = this.wdContext.currentInputDialogDataElement().getMethodName();
	  Object callingProgram = this.wdContext.currentInputDialogDataElement().getCallingBackClass();
	  try 
	  {
		// A null callback object or method name ends in an unchecked exception here, which none of
		// the catches below handle.
		method = callingProgram.getClass().getMethod(methodName, null);
		method.invoke(callingProgram, null);
	} 
	  catch (NoSuchMethodException e)
	  {
		// A missing or failing callback is only logged; the window still closes below.
		logger.catching(e);
		
	} catch (IllegalArgumentException e1)
	{
		logger.catching(e1);
	} 
	  catch (IllegalAccessException e1) 
	{
		logger.catching(e1);
	} 
	catch (InvocationTargetException e1)
	{
		logger.catching(e1);
	} 
	  // Runs after the callback whether it succeeded or was logged.
	  IWDWindow thisWindowHandler = this.wdContext.currentInputDialogDataElement().getWindowHandler();  
	  thisWindowHandler.destroyInstance(); 
  }
}
