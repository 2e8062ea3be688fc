package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/**
 * Private interface of the <code>UWLItem</code> controller.
 * Should be used only within the component implementation.
 *
 */
public interface IPrivateUWLItem extends IPublicUWLItem {

  /**
   * Fires event <code>initializationComplete</code>.
   */
  public abstract void wdFireEventInitializationComplete();

  /**
   * Returns the declared controller of the <code>UWLMainInterface</code> window.
   *
   * @return The declared controller of the <code>UWLMainInterface</code> window.
   */
  public abstract IPublicUWLMainInterface wdGetUWLMainInterfaceController();

  /**
   * Returns the declared controller of the <code>UWLMain</code> component.
   *
   * @return The declared controller of the <code>UWLMain</code> component.
   */
  public abstract IPublicUWLMain wdGetUWLMainController();

  /**
   * Returns the declared controller of the <code>UWLService</code> component.
   *
   * @return The declared controller of the <code>UWLService</code> component.
   */
  public abstract IPublicUWLService wdGetUWLServiceController();

  /**
   * Creates a new action object with the given event handler and title.
   * The associated action name corresponds to the event handler's name. In
   * other words, a naming convention is applied for the action names. To
   * avoid name clashes with actions created using this method, each action
   * name in the declaration part of this controller is prefixed by '<code>Act_</code>'.
   * <p>
   * If there is a pending action with the same name, then it is returned. Another
   * action is created only if there is no pending action with the same name. If the
   * existing action has another title, then the title of this action is modified.
   * </p>
   *
   * @param value event handler
   * @param title action title
   * @return newly created or existing action
   */
  public IWDAction wdCreateAction(WDActionEventHandler value, String title);

  /**
   * Creates a new action object with the given event handler, name and title. For further actions the following name prefixes must not be used:
   * <ul>
   *    <li><code>CSTM_</code></li>
   *    <li><code>RFWD_</code></li>
   *    <li><code>VA_</code></li>
   *    <li><code>VSC_</code></li>
   * </ul>
   * <p>
   * If there is a pending action with the same name, then it is returned. Another
   * action is created only if there is no pending action with the same name. If the
   * existing action has another title, then the title of this action is modified.
   * </p>
   *
   * @param value event handler
   * @param name action name
   * @param title action title
   * @return newly created or existing action
   */
  public IWDAction wdCreateNamedAction(WDActionEventHandler value, String name, String title);

  /**
   * This class serves to restrict the set of possible parameters to the <code>wdCreateAction(...)</code>
   * and <code>wdCreateNamedAction(...)</code> methods. No event handler method
   * may be passed as parameter to these methods.
   */
  public static final class WDActionEventHandler extends GCIActionEventHandlerEnum {
    /**
     * The serial version identifier is fixed so that serialized instances of this enum class stay
     * compatible; changing it breaks deserialization of stored values.
     */
    private static final long serialVersionUID = 6927939625818203142L;

    /**
     * The constructor is private, so no handler value can be created outside this class; since
     * none are declared, no argument other than null can be passed to wdCreateAction or
     * wdCreateNamedAction.
     */
    private WDActionEventHandler(String s, boolean validate, Object[] declaredParameters) {
      // The name, validation flag and declared parameters are handed to the base enum class, which
      // keeps them for action creation.
      super(s, validate, declaredParameters);
    }
  }

}
