package com.sap.netweaver.bc.uwl.ui.control;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.MenuItemCollection;

public interface IDataRetriever {

  
  /**
   * Tells the data retriever that it should ignore the max width for columns
   * @param ignoreMaxWidth
   */
  public void setIgnoreMaxWidth(boolean ignoreMaxWidth);
  /**
   * Returns the column id
   */
  public String getColumnId();
  /**
   * Returns an Object to be used in the column
   * Can be a String, Number, Boolean, punch of data for a list of data in a cell.
   * @param item - Item
   */
  public Object getData(Item item);
  /**
   * Returns null unless the attribute type is numeric; the shown implementation never parses
   * strings for plain int columns.
   */
  public Number getDataAsNumber(Item item);
  /**
   * Result may be shortened to the column's maximum text width, with the full text kept by the
   * retriever.
   */
  public String getDataAsString(Item item);
  /**
   * Implementations may define this as the opposite of isOfTypeNumerical, so boolean columns can
   * also count as strings.
   */
  public boolean isOfTypeString();
  public boolean isOfTypeNumerical();
  public boolean isOfTypeBoolean();
  /**
   * Checks if this Data retriever has Menu items 
   * that need to be shown as a selection list in the table
   * Used for attributes defined in the view that have a list of actions associated with 
   * them and the column is to show a list of the defined actions
   */
  public boolean hasMenuItems();
  /**
   * May return null or an empty collection; check hasMenuItems first.
   */
  public MenuItemCollection getMenuItemCollection();
  
  /**
   * Checks if there is a set of data
   *  Used for attributes defined in the view with multiple value columns
   * @param item
   */
  public boolean hasArrayOfData(Item item);

  
  /**
   * Returns the set of data associated with this attribute of the item
   * Used for attributes defined in the view with multiple value columns
   * @param item
   */
  public Object[] getArrayOfData(Item item);
  
  /**
   * Depending on the Attribute type, this method returns the 
   * Key for data mapping resulting from value for the column action, status,priority attribute
   */
  public String getDataMappingKey(Item item);
  
  /**
   * Return any tool tip object associated with the item and attribute
   */
  public String getTooltip(Item item);
  

  /**
   * Return the color to display for the cell
   * @param item
   */
  public Object getColor(Item item);
  
  /**
  * Returns the link type to be rendered in the table cell - link, button, image
  */
  public Object getLinkType(Item item);
}
