package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

/**
 * Private interface of the <code>UWLPersonalizeInterface</code> controller.
 */
public interface IPrivateUWLPersonalizeInterface extends IPublicUWLPersonalizeInterface {

  /**
   * Encapsulates the supported action event handlers on this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * No action constants are declared for this controller.
     */
    private static final long serialVersionUID = 4756543696068231234L;

    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  /**
   * @return    the view controller <code>UWLPersonalizeInterfaceView</code>
   */
  public abstract IPublicUWLPersonalizeInterfaceView wdGetUWLPersonalizeInterfaceViewController();

  /**
   * @return    the used controller <code>UWLPersonalize</code>
   */
  public abstract IPublicUWLPersonalize wdGetUWLPersonalizeController();

  /**
   * With no handler constants, these factories have no typed handler to bind.
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
