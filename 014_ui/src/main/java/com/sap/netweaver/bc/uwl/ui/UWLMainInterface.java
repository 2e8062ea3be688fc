/*
 * Gives other components access to services of the main component: confirmation dialogs, message
 * reporting, texts, the service helper, the user locale and mapping of an import context node.
 * wdDoInit must run before the dialog, message and text methods, because it caches the main
 * component's API, window manager and message manager. It also seeds one inactive InputDialogData
 * element and one ForwardWindowData element. The displayMessages flag, switched by displayMessage,
 * silences all three report methods at once.
 */
package com.sap.netweaver.bc.uwl.ui;

import com.sap.netweaver.bc.uwl.ui.utils.ServiceHelper;
import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainInterface;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMain;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLMainInterface;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDMessageManager;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;
import com.sap.tc.webdynpro.progmodel.repository.IWDEventHandlerInfo;
import com.sap.tc.webdynpro.services.session.api.IWDConfirmationDialog;
import com.sap.tc.webdynpro.services.session.api.IWDWindowManager;

import java.io.Serializable;
import java.util.Locale;

public class UWLMainInterface 
        implements Serializable 
{
 
  private final IPrivateUWLMainInterface wdThis;

  @SuppressWarnings("unused")
  private final IPublicUWLMainInterface.IContextNode wdContext;
  @SuppressWarnings("unused")
  private final IWDController wdControllerAPI;
  @SuppressWarnings("unused")
  private final IWDComponent wdComponentAPI;
 
  /**
   * These are set only in wdDoInit and are null before it runs.
   */
  private IPublicUWLMain wdUWLMainController;
  private IWDComponent   wdUWLMainComponentAPI;
 
  private IWDWindowManager wdWindowManager;
  private IWDMessageManager wdMessageManager;


  private static final long serialVersionUID = 9099941796133114494L;

  private final static Location logger = Location.getLocation(UWLMain.class);

  static {
    String revision = "$Id$";
    Location.getLocation("ID.com.sap.tc.webdynpro").infoT(revision);  
   
  }
 

  public UWLMainInterface(IPrivateUWLMainInterface wdThis) 
  {
    this.wdThis = wdThis;  
    this.wdContext = wdThis.wdGetContext();
    this.wdControllerAPI = wdThis.wdGetAPI();
    this.wdComponentAPI =  wdThis.wdGetAPI().getComponent();
  }

  
  public void wdDoInit()
  {    
     wdUWLMainController = wdThis.wdGetUWLMainController();
     wdUWLMainComponentAPI = wdUWLMainController.wdGetAPI();
     wdWindowManager = wdUWLMainComponentAPI.getWindowManager();
     wdMessageManager = wdUWLMainComponentAPI.getMessageManager();
     // Adding the element first gives the next line a current element to mark as inactive.
     wdContext.nodeInputDialogData().addElement(wdContext.createInputDialogDataElement());
     wdContext.currentInputDialogDataElement().setDialogIsActive(false);
     wdContext.nodeForwardWindowData().addElement(wdContext.createForwardWindowDataElement());
  }

  
  public void wdDoExit()
  { 
  } 
 
  public IWDConfirmationDialog createConfirmWindow(String prompt, IWDEventHandlerInfo actionEvent, String actionPrompt)
  {
    return wdWindowManager.createConfirmationWindow(prompt, actionEvent, actionPrompt);
  }
  

  public void reportWarning(String message)
  {
    if (displayMessages == true) {
      wdMessageManager.reportWarning(message);
    }
  }
  
  public void reportError(String message)
  {
    if (displayMessages == true) {
      // Errors are reported through the message manager's exception channel rather than as
      // warnings.
      wdMessageManager.reportException(message,false);
    }
  }

  public void reportMessage(String message)
  {
    if (displayMessages == true) {
      wdMessageManager.reportSuccess(message);
    }
  }
  
  public IWDTextAccessor getTextAccessor()
  {
    return  wdUWLMainComponentAPI.getTextAccessor();
      
  } 
  
  public ServiceHelper getUWLServiceHelper() {
    return wdThis.wdGetUWLServiceController().getUWLServiceHelper();
  }  
  
  public Locale getUserLocale() {
    return wdThis.wdGetUWLServiceController().getUserLocale();
  } 
  
  /**
   * Attributes are copied from the data node that the import node is mapped to, so setMapping is
   * expected to run first.
   */
  public void initImportNode()
  { 
   IWDNode node = wdContext.nodeImportNode();
   IWDNodeInfo nodeInfo = node.getNodeInfo();
   
   nodeInfo.addAttributesFromDataNode();
  } 
  
  public void setMapping(IWDNodeInfo nodeInfo)
  { 
   IWDNode node = wdContext.nodeImportNode();
   IWDNodeInfo localNodeInfo = node.getNodeInfo();
   localNodeInfo.setMapping(nodeInfo, true);
  }

  /**
   * Messages are shown until displayMessage(false) is called, and the flag stays as set for later
   * reports.
   */
  private boolean displayMessages = true;
  
  public void displayMessage(boolean display)
  { 
    displayMessages = display; 
  }
}
