package com.sap.netweaver.bc.uwl.core.db;

import com.sap.netweaver.bc.uwl.Attachment;
import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.sql.SQLException;

/**
 * A class that checks the constraints defined in the database schema. If any of
 * those are violated, it throws and sql exception. It also patches data in many
 * cases so that exceptions dont occur.
 *  
 */
public class ItemConstraints
{

    static final int CONNECTOR_ID_LENGTH = 50;

    static final int EXTERNAL_ID_LENGTH = 50;

    static final int CREATOR_ID_LENGTH = 255;

    static final int EXTERNAL_TYPE_LENGTH = 255;

    static final int STATUS_LENGTH = 50;

    static final int SUBJECT_LENGTH = 255;
    
    static final int ATTRIBUTE_NAME_LENGTH = 100;
    
    static final int NAMESPACE_LENGTH = 100;
    
    static final int ITEM_TYPE_LENGTH = 255;

    protected static Location location = Location.getLocation(ItemConstraints.class.getName());

    /**
     * Check if this item meets constraints to be put into the database. If the key
     * fields or the item type are null, an SQLException is thrown.
     * 
     * @param item
     * @return true
     * @throws SQLException
     */
    public static boolean check(Item item) throws SQLException
    {
        // Only nullness is checked here. Key lengths are not checked.
        checkKey(item.getUserId(), item.getConnectorId(), item.getSystemId(), item
                .getExternalId());

        checkNull("item_type", item.getItemType());
        return true;
    }

    /**
     * Throws an exception if the attribute is invalid. Mainly checks for string length
     * 
     * @param one
     * @return true
     * @throws SQLException
     */
    public static boolean check(Attribute one) throws SQLException
    {
        if (one == null)
            return true;

        checkLength("attributeName", ATTRIBUTE_NAME_LENGTH, one.getName());
        return true;
    }

    static boolean check(Attachment one) throws SQLException
    {

        checkLength("connector", CONNECTOR_ID_LENGTH, one.getConnectorId());
        // 255 is the limit used for description, title and file name.
        checkLength("description", 255, one.getDescription());
        checkLength("title", 255, one.getTitle());
        checkLength("name", 255, one.getFileName());
        return true;
    }

    static boolean checkKey(String user_id, String connector_id, String system_id, String ext_id)
            throws SQLException
    {
        checkNull("user_id", user_id);
        checkNull("connector_id", connector_id);
        checkNull("system_id", system_id);
        checkNull("external_id", ext_id);
        return true;
    }

    private static void checkNull(String col, String val) throws SQLException
    {
        if (val == null)
            throw new SQLException(" Column <" + col + "> cant be null ");
    }

    /**
     * Checks if this is within the allowed length for the underlying table
     * 
     * @param col
     * @param colLength
     * @param val
     * @throws SQLException
     */
    private static void checkLength(String col, int colLength, String val) throws SQLException
    {
        // A null value passes the length check, so columns that may not be null need checkNull as
        // well.
        if (val == null)
            return;

        int len = val.length();
        if (len > colLength)
            throw new SQLException(" Column <" + col + "> can't exceed length <" + colLength
                    + ">, Value is <" + val + ">");
    }

    /**
     * Is this a valid connector name or not?
     * 
     * @param id the connector id
     * @return true
     * @throws UWLException
     */
    public static boolean checkConnector(String id) throws UWLException
    {
        try
        {
            checkLength("connector", CONNECTOR_ID_LENGTH, id);
            return true;
        }
        catch (SQLException e)
        {
            // Turns the SQLException into a UWLException, using code 4, so callers of this method
            // only deal with UWLException.
            throw new UWLException(4, e);
        }
    }

    /**
     * Adjusts the values of strings if they exceed database column length
     * 
     * @param item
     */
    public static void adjustStrings(Item item)
    {
        String str = item.getAppContext();

        if (str != null && str.length() > 255)
        {

            logWarning(item, "Truncating app Context:" + str);

            item.setAppContext(str.substring(0, 255));
        }

        str = item.getCreatorId();

        // num chars allowed for uwl item db table
        if (str != null && str.length() > ItemConstraints.CREATOR_ID_LENGTH)
        {
            logWarning(item, "Truncating creator id:" + str);

            item.setCreatorId(str.substring(0, ItemConstraints.CREATOR_ID_LENGTH));
        }

        str = item.getExternalObjectId();

        if (str != null && str.length() > 50)
        {
            logWarning(item,"Truncating external object id:" + str);

            item.setExternalObjectId(str.substring(0, 50));
        }

        str = item.getExecutionUrl();

        if (str != null && str.length() > 800)
        {
            logWarning(item, "Truncating Execution Url:" + str);

            item.setExecutionUrl(str.substring(0, 800));
        }

        str = item.getSubject();

        if (str != null && str.length() > 255)
        {
            logWarning(item,"Truncating Subject:" + str);

            item.setSubject(str.substring(0, 255));
        }
    }

    private static void logWarning(Item item, String mesg)
    {
        Logger.logItemWarning(location, Logger.DATABASE, item.getExternalId(),
                item.getSystemId(), mesg);
    }
}
