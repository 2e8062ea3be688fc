/*
 * Reads a user's attributes from the user-management API for the names in an attribute collection
 * and returns a map from name to Attribute. Only the object type "user", in any case, is served.
 * For each name, a getter found by TaskUtils.getMethod on the user's runtime class is invoked when
 * one exists; otherwise the first value of the user's attribute of that name is used. Lookups are
 * cached per connector instance, keyed by name only, so the Method found on the first user's class
 * is reused for later users.
 */
package com.sap.netweaver.bc.uwl.core.um;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.AttributeCollection;
import com.sap.netweaver.bc.uwl.connect.IAttributeAccessConnector;
import com.sap.netweaver.bc.uwl.core.TaskUtils;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @see IAttributeAccessConnector
 */
public class UMAttributeAccessConnector implements IAttributeAccessConnector
{

    public String getId() {
        return "UM";
    }
	private static Location location = Location.getLocation(UMAttributeAccessConnector.class.getName());
	/**
	 * Maps an attribute name to its getter. A null value records that no getter was found. The map
	 * is guarded by its own monitor.
	 */
	private HashMap cachedMethods = new HashMap();
	
	public Map getAttributes(UWLContext context, Item item,
			String objectType, String userId, AttributeCollection attributes)
	{
		if ("user".equalsIgnoreCase(objectType))
		{
			String []attributeNames = attributes.getAttributeNames();
			IUser user  = null;
			
			try
			{
				// If the user cannot be loaded, the exception is logged and an empty map is
				// returned, never a partial one.
				user = UMFactory.getUserFactory().getUser(userId);
			} 
			catch (UMException e)
			{
			    Logger.logException(location, Logger.SERVICE, e);
				return Collections.EMPTY_MAP;
			}
			
			Map ret = new HashMap();
			Class  userClass  = user.getClass   ();
			for ( int i = 0; i < attributeNames.length; i++ )
			{
				String one = attributeNames[i];
				Method		method = null;
				// getter lookups are cached per attribute name, including misses
				synchronized(cachedMethods)
				{
				// containsKey, not get, tells a cached null (no getter) apart from a name not yet
				// looked up.
				if(cachedMethods.containsKey(one))
					method = (Method) cachedMethods.get(one);
				else
				{
					// Double-checked under the lock so each name is looked up only once. The first
					// containsKey also runs under the lock, as the map is a plain HashMap.
					synchronized(cachedMethods)
					{
						if(cachedMethods.containsKey(one))
						{
							method = (Method)cachedMethods.get(one);
						}
						else
						{
							method = TaskUtils.getMethod(userClass, one);
							cachedMethods.put(one, method);
						}
					}
				}
				}
				if(method != null)
				{
					Object obj = TaskUtils.invokeMethod(method, user);
					// A null getter result is left out of the map.
					if( obj != null)
					{
						Attribute attr = Attribute.createAttribute(one, obj);
						ret.put(one, attr);
					}
				}
				else
				{
					try
					{
						// Only the first value is kept, so {"a","b"} yields "a". An exception here
						// is logged as a warning and the loop moves on to the next name.
						String values [] = user.getAttribute(null, one);
						if( values != null && values.length > 0 )
						{
							String obj  = values[0]; 
							if( obj != null)
							{
								Attribute attr = Attribute.createAttribute(one, obj);
								ret.put(one, attr);
							}
						}
					}
					catch(Exception e)
					{
						Logger.SERVICE.warningT(location," getAttribute of user "+user.getUniqueID());
					}
					
				}
			}
			// Holds only the names that produced a non-null value; names that failed are simply
			// absent.
			return ret;
		}
		
		// Any other object type is logged at debug level and gets an empty map.
		location.debugT(" Un supported Object type :" + objectType);
		return Collections.EMPTY_MAP;
	}

	

}
