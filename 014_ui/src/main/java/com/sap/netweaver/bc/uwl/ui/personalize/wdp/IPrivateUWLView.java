package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

/**
 * Private interface of the <code>UWLView</code> controller.
 */
public interface IPrivateUWLView extends IPublicUWLView {

  /**
   * Encapsulates the supported action event handlers on this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * Actions are not used; this controller signals others through its event instead.
     */
    private static final long serialVersionUID = 8169922431510021774L;

    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  /**
   * Fires the event <code>InitializationComplete</code>.
   */
  public abstract void wdFireEventInitializationComplete();

  /**
   * @return    the used controller <code>UWLService</code>
   */
  public abstract IPublicUWLService wdGetUWLServiceController();

  /**
   * No handler constants exist to pass here.
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
