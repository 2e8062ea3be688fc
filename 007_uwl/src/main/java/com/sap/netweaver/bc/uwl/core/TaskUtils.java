/*
 * Reads a named value from an Item, a UWLContext or its session, and unwraps a context into its
 * session and configuration. For items, getItemAttributeValue first asks the item for an
 * Attribute. If there is none, it falls back to reflection: getMethod finds a no-argument method
 * declared on Item, getObjectsAttributeValue caches that lookup per name in a shared synchronized
 * map, and invokeMethod calls it, logging failures and returning null.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.Attribute;
import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationManager;
import com.sap.netweaver.bc.uwl.core.session.UWLSession;
import com.sap.tc.logging.Location;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final  class TaskUtils {  
    private static Location location = Location.getLocation(TaskUtils.class.getName() );
    private static final Object [] ARGS = new Object[0]; 
    private static final Class [] ARG_TYPES = new Class[0];
    private static final Class taskClass = Item.class;      
    
    /**
     * Tries "get" plus the name with its first letter upper-cased in the English locale, then the
     * bare name, each as a no-argument method declared directly on clazz, so inherited methods are
     * not found. For name "status" it tries getStatus, then status. Returns null when neither
     * exists or access is refused; an empty name makes substring throw.
     */
    public static Method getMethod(Class clazz, String name) {
        Method  m = null;
        try {
            String methodName = "get" +name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1); 
            m = clazz.getDeclaredMethod(methodName, ARG_TYPES);
        }
        catch (NoSuchMethodException ex) {
            m = null;
        }
        catch (SecurityException ex) {
            m = null;
        }
        
        if( m != null) {
            return m;
        }
        
        try {
            String methodName = name; 
            m = clazz.getDeclaredMethod(methodName, ARG_TYPES);
        }
        catch (NoSuchMethodException ex) {
            m = null;
        }
        catch (SecurityException ex) {
            m = null;
        }
        return m;
    }
    
    /**
     * Access and invocation errors are only logged at debug level and returned as null, so a
     * failed call looks the same as a getter that returned null; an exception thrown inside the
     * getter arrives wrapped as InvocationTargetException.
     */
    public static Object invokeMethod(Method m, Object object){
        try {
            Object ret = m.invoke(object,ARGS);
            return ret;
        }
        catch (IllegalAccessException e) {
            location.debugT(e.toString());
        }
        catch (InvocationTargetException e) {
            location.debugT(e.toString());
        }
        return null;

    }
    
    /**
     * Maps an attribute name to the Method found on Item. A name with no matching method is stored
     * with a null value, so the reflective lookup runs once per name whether or not it succeeds.
     */
    private static Map cachedMethods =  Collections.synchronizedMap(new HashMap());
    private static Object getObjectsAttributeValue(Item item, String name )  {
        // Get the method from the internal cache
        Method  m = null;
        
        // This first check runs outside the block, on the synchronized map, whose own lock is the one
        // taken below. The check is repeated inside the lock so that only one thread does the lookup
        // and insert.
        if(cachedMethods.containsKey( name) ) {
            m  = (Method) cachedMethods.get( name);
        }
        else { 
            synchronized(cachedMethods) {
                if(cachedMethods.containsKey( name) ) {
                    m  = (Method) cachedMethods.get( name);
                }
                else {
                    m = getMethod(taskClass, name);
                    cachedMethods.put( name,m);
                }
            }
        } 
        if( m != null) {
            Object ret = invokeMethod( m,item);
            return ret;
        }
        else { // There is no such attribute. Log
            location.debugT(" No attribute found :" + name);
        }
        return null;
    }
     
    /**
     * Attribute objects take priority over methods: reflection is only tried when
     * item.getAttribute returns null.
     */
    public static Object getItemAttributeValue(Item item,String name) {
        Object ret = null;
        // Check if there is an attribute object in the underlying item
        Attribute a = item.getAttribute(name);
        if( a != null)
            ret = a.getValue();
        else  // try to get from the object directly
             ret = TaskUtils.getObjectsAttributeValue(item, name);
        return ret;
    }
    
    /**
     * Casts the context's session to UWLSession, so a session of any other type makes this throw
     * ClassCastException.
     */
    public static UWLSession contextToSession(UWLContext ctx) { 
        return (UWLSession) ctx.getSession();
    }
    
    public static IUWLConfigurationManager contextToConfig(UWLContext ctx) {
        return contextToSession(ctx).getConfig();
    }
    
    /**
     * The names appContext and userId are answered from the context itself, and any other name
     * from the session's attributes, so a session attribute with one of those two names is never
     * returned.
     */
    public static Object getContextAttributeValue(UWLContext context,
                                                  String name) {
        if ("appContext".equals(name)) {
            return context.getAppContext();
        }
        if ("userId".equals(name)) {
            return context.getUserId();
        }
        Object ret = context.getSession().getAttribute(name);
        return ret;
    }

        
    private TaskUtils () {        
    }
}
