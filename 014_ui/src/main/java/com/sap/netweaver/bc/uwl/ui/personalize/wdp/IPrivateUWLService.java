/*
 * Declares the private interface of the UWLService controller, adding only action factories tied
 * to its own handler enum.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

/**
 * Private interface of the <code>UWLService</code> controller.
 */
public interface IPrivateUWLService extends IPublicUWLService {

  /**
   * Encapsulates the supported action event handlers on this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    private static final long serialVersionUID = 5709029041346010354L;

    /**
     * The class declares none of the constants that could call this constructor, so the controller
     * has no actions.
     */
    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  /**
   * Creating an action requires an instance of this handler enum plus a component name.
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
