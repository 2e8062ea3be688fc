package com.sap.netweaver.bc.uwl.core.db;

import java.sql.SQLException;
import java.util.Map;

/**
 * Interface to access DAO objects whose are related to
 * Configuration properties.
 */
public interface IConfigPropertiesAccessor {
    /**
     * Returns an Map containing all Configuration properties.
     * The key is property name and value is the String value.
     * @param objectKey
     * @return Map of configuration Properties
     * @throws SQLException
     */
    public Map get(String objectKey)throws SQLException;

    /**
     * Retrieve all the properties, for all OBJECT_IDs.
     * The returned Map contains one Map for each Object ID, containing
     * this particular Object ID's properties.
     * @return Map of Maps where key=objectID
     * and value=other Map of property name/property value for that objectID.
     * @throws SQLException
     */
    public Map getAll() throws SQLException;

    /**
     * Save a property map in the database
     * @param objectKey which should be stored properties
     * @param properties to store
     * @throws SQLException
     */
    public void save(String objectKey, Map properties)throws SQLException;

    /**
     * Delete configuration properties
     * @param objectKey objectkey to delete
     * @throws SQLException
     */
    public void delete(String objectKey) throws SQLException;

    /**
     * whether any configurations have been changed since the specified time
     * @param time in millisecond
     * @return true if any configurations have been changed since the specified time, false if no configuration changed or no table created
     */
    boolean changedSince(long time);

}
