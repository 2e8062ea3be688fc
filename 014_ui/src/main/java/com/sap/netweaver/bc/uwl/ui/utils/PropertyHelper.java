package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.portal.pcm.admin.IAttributeSet;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.services.sal.adapter.api.IWDProtocolAdapter;
import com.sap.tc.webdynpro.services.sal.adapter.api.WDProtocolAdapter;

/**
 * Simple PCD helper
 */
public class PropertyHelper {
  //Trace & Logging init

  private static Location location = Location.getLocation(PropertyHelper.class.getName());

  private final boolean bTraceDebug;

  private final IWDProtocolAdapter adapter;

  private String pcd = null;

  private IAttributeSet result = null;

  /**
   * Constructor for PropertyHelper.
   */
  public PropertyHelper() {
    // Passing null makes the other constructor read the PCD location from the "pcdLocation"
    // request parameter.
    this(null);
  }

  /**
   * Constructor for PropertyHelper.
   */
  public PropertyHelper(String pcd) {
    bTraceDebug = location.beDebug();
    adapter = WDProtocolAdapter.getProtocolAdapter();
    if (pcd == null) {
      // get pcd id from our view parameters
      this.pcd = adapter.getRequestParameter("pcdLocation"); 
    } else {
      this.pcd = pcd;
    }
    // Without a PCD location no profile is looked up, so result stays null and getIviewAttribute
    // returns null for every property.
    if (this.pcd != null) {
      // getProfile returns a profile already cached in the task scope under this PCD id if there
      // is one, and returns null when there is no logged in SAP user or the lookup throws.
      result = (IAttributeSet) ServiceManagerHelper.getProfile(this.pcd);
    }
  }

  /**
   * Returns the pcd.
   * 
   * @return String
   */
  public String getPcdLocation() {
    return pcd;
  }

  /**
   * Returns the result.
   * 
   * @return IAttributeSet
   */
  public IAttributeSet getResult() {
    return result;
  }

  /**
   * Gets an attribute of the iView properties in the PCD
   * 
   * @param iViewProperty
   *          the name of the iView property to get
   * 
   * @return the value of the property or null if not found
   */
  public String getIviewAttribute(String iViewProperty) {
    if (result != null) {
      return result.getAttribute(iViewProperty);
    }
    return null;
  }

  /**
   * Returns the String value of the requested parameter. The HTTP parameter
   * value is returned, or if the requested parameter was not supplied, null is
   * returned.
   * 
   * @param key
   *          The name of the requested parameter
   * @return The value of the parameter
   */
  public String getRequestParameter(String key) {
    String value = null;
    // The value comes straight from the protocol adapter, and a missing parameter stays null.
    String parameter = adapter.getRequestParameter(key);
    if (parameter != null) {
      value = parameter;
    }
    return value;
  }

}
