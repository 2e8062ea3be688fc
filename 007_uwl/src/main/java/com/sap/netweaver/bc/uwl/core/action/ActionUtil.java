package com.sap.netweaver.bc.uwl.core.action;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.core.TaskUtils;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.security.api.UMException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This Class provides helpful functions for actions.
 *
 */
public final class ActionUtil {

    private static ActionUtil instance = new ActionUtil();

    public static final String NULL = "null";
    public static final String WEBFLOW_USER = "webflowUser";

    /**
     * A private constructor to disable the creation of more objects
     */
    private ActionUtil() {

    }

    /**
     * Returns an instance of ActionUtil
     */
    public static ActionUtil getInstance(){
        return instance;
    }

    /**
     * Prefix lengths used to cut "item." and "context." from an expression; these are 5 and 8.
     */
    private final int itemLength = "item.".length();
    private final int contextLength = "context.".length();

    /**
     * Takes an equation (${...}...) and evaluates it based on the item.
     * Returns the equation with the parameters of ${}... replaced
     * with the real values.
     */
    private String fillOneValue(
        UWLContext context,
        Item item,
        String equation){

        /* Finds the position of the '${' that is not '\${' */
        int index = -1;
        char prevChar;
        do{
            // Skips any "${" preceded by a backslash. A "${" at position 0 is taken at once
            // because there is no preceding character to test.
            index = equation.indexOf("${", index+1);
            if (index<0){
                break;
            }else{
                int prev = index-1;
                if (prev<0){
                    break;
                }else{
                    prevChar = equation.charAt(prev);
                }
            }
        }while (prevChar=='\\');

        if (index>=0){
            // Only the first '}' after the marker closes the expression, so nested braces are not
            // supported.
            int end = equation.indexOf('}',index);
            if (end>index){
                String expression = equation.substring(index+2,end);
                // A null item leaves "${item...}" untouched, so the string comes back unchanged
                // and fillDynamicProperty stops looping.
                if ((item!=null) && (expression.startsWith("item."))){
                    String attrName = expression.substring(itemLength);
                    Object objVal = TaskUtils.getItemAttributeValue(item, attrName);
                    String strVal = NULL;
                    if (objVal!=null){
                        strVal = objVal.toString();
                    }
                    // The attribute value is spliced in place of "${...}". A null value becomes
                    // the literal text "null", not an empty string.
                    equation = equation.substring(0, index) + strVal +
                                                equation.substring(end+1);

                }else if (expression.startsWith("context.")){
                    String attrName = expression.substring(contextLength);
                    Object objVal = TaskUtils.getContextAttributeValue(context, attrName);
                    String strVal = NULL;
                    if (objVal!=null){
                        strVal = objVal.toString();
                    }
                    equation = equation.substring(0, index) + strVal +
                                                equation.substring(end+1);

                }else if ((item!=null) && expression.equalsIgnoreCase(WEBFLOW_USER)){
                    String strVal = NULL;
                    UMWrapper map = UMWrapper.getInstance();
                    // The external user mapping is tried first. The portal user name is the
                    // fallback, and "null" is used if the lookup throws.
                    strVal = map.mapToExternalUser(item.getUserId(), item.getSystemId());
                    if (strVal == null){
                        try {
                            strVal = map.getportalUserName(item.getUserId());
                        }
                        catch (UMException e1) {
                            strVal = NULL;
                        }
                    }

                    equation = equation.substring(0, index) + strVal +
                                                equation.substring(end+1);

                }
            }
        }// if(index>=0) - There is an equation

        return equation;
    }

    /**
     * Takes an action's properties fills the dynamic parameters and
     * adds the alreadyFilledProps properties.
     */
    public Map fillAllActionProperties(UWLContext context,
            Action action, Item item, Map alreadyFilledProps) {

        Map dynamicProperties = action.getProperties(true);
        Map ret;
        // Filled dynamic properties are applied first, then static ones, then alreadyFilledProps,
        // so later sources override earlier ones on the same key.
        if (dynamicProperties.size() > 0){
            ret = fillDynamicProperties(context, item, dynamicProperties);
            ret.putAll(action.getProperties(false));

            if(alreadyFilledProps != null){
               ret.putAll(alreadyFilledProps);
            }
        }else if((alreadyFilledProps != null) &&
                                    (alreadyFilledProps.size() > 0)){
                ret = new HashMap();
                ret.putAll(action.getProperties());
                ret.putAll(alreadyFilledProps);
        }else {
            // With nothing to fill or merge, the action's own map is returned directly rather than
            // copied.
            ret = action.getProperties();
        }
        return ret;
    }

    /**
     * Fills the string with the dynamicParams.
     */
    public final String fillDynamicProperty(
        UWLContext context,
        Item item,
        String equation){

        String tmpRet = equation;
        String value = null;
        /*
         * Repeats until a pass fills nothing more (the same string
         * instance is returned).
         */
        do {
            value = tmpRet;
            tmpRet = fillOneValue(context, item, value);
        } while (value != tmpRet);
        return value;
    }

    /**
     * Fills the string with the default values.
     */
    public final String fillDynamicProperty(
        UWLContext context,
        String equation){

        String tmpRet = equation;
        String value = null;
        /*
         * Repeats until a pass fills nothing more (the same string
         * instance is returned).
         */
        do {
            value = tmpRet;
            tmpRet = fillOneValue(context, null, value);
        } while (value != tmpRet);
        return value;
    }

    /**
     * Fills the dynamic properties with the item.
     */
    public final Map fillDynamicProperties(
        UWLContext context,
        Item item,
        Map mapOfDynamicProperties){

        Map ret = new HashMap();
        Iterator it = mapOfDynamicProperties.entrySet().iterator();

        /* loop on each */
        while(it.hasNext()){

            Map.Entry entry = (Map.Entry)it.next();

            Object val = entry.getValue();
            // Only String values are expanded; any other value is copied through unchanged.
            if (val instanceof String){
                val = fillDynamicProperty(context, item, (String)val);
            }

            ret.put(entry.getKey(), val);
        }// while

        return ret;
    }


}
