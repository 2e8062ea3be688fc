/*
 * Declares the private interface of the UWLPersonalizeInterfaceCfg controller, adding action
 * factories tied to its own handler enum.
 */
package com.sap.netweaver.bc.uwl.ui.personalize.wdp;

/**
 * Private interface of the <code>UWLPersonalizeInterfaceCfg</code> controller.
 */
public interface IPrivateUWLPersonalizeInterfaceCfg extends IPublicUWLPersonalizeInterfaceCfg {

  /**
   * Encapsulates the supported action event handlers on this controller.
   */
  public static final class WDActionEventHandler extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum {

    /**
     * The fixed serial version keeps serialized handler instances compatible, and changing it
     * breaks deserialization of older forms.
     */
    private static final long serialVersionUID = 8249067295704964686L;

    private WDActionEventHandler(String name,boolean isValidating,Object[] parameters) {
      super(name,isValidating,parameters);
    }

  }

  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(
    WDActionEventHandler eventHandler,String componentName);

  /**
   * Like wdCreateAction, but also takes an explicit action name.
   */
  public abstract com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(
    WDActionEventHandler eventHandler,String name,String componentName);

}
