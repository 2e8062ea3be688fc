package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

/**
 * Private interface of the <code>UWLPersonalize</code> controller.
 */
public interface IPrivateUWLPersonalize extends IPublicUWLPersonalize {

  /**
   * Encapsulates the supported action event handlers on this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * No action constants exist for this controller.
     */
    private static final long serialVersionUID = 5364249689097342546L;

    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  /**
   * @return    the used controller <code>UWLView</code>
   */
  public abstract IPublicUWLView wdGetUWLViewController();

  /**
   * The enum is empty, so the controller creates no typed actions.
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
