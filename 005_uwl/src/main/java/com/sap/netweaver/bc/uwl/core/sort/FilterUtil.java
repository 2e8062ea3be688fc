/*
 * Filters collections of work items and tests single items against nested filter expressions. A
 * CompoundExpression holds plain Expressions and child CompoundExpressions joined by one AND or OR
 * flag. applyCompoundExpression and matches walk this tree recursively and hand each leaf to a
 * comparator looked up by field name in Sorter. Condition values may contain ${...} placeholders,
 * which the shared ActionUtil resolves from the context or per item. AND narrows the collection
 * step by step and stops once it is empty, while OR evaluates each branch only on items not yet
 * accepted, so no item is added twice.
 */
package com.sap.netweaver.bc.uwl.core.sort;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.config.ComparatorEnum;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.core.action.ActionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class FilterUtil {
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    private final static FilterUtil instance = new FilterUtil();
    
    /**
     * Resolves placeholders in condition values, either from the context alone or from the context
     * plus one item.
     */
    private final ActionUtil actionUtil;
    
    private FilterUtil() {
        actionUtil = ActionUtil.getInstance();
    }
    
    public static FilterUtil getInstance() {
        return instance;
    }

    /**
     * If we know the field name, we can get its value based on this function.
     */
    public Object getItemAttributeValue(Item item, String fieldName)
    {
      // The comparator chosen for the field name is also the one that reads that field's value
      // from the item.
      return Sorter.getComparator(fieldName).getFieldValue(item, fieldName);
    }
    
    
    /**
     * Applies the provided CompoundExpression onto the provided ItemCollection.
     */
    public ItemCollection filterItems(UWLContext context, ItemCollection items, CompoundExpression ce) {
        return applyCompoundExpression(context, items, ce);
    }
    
    /**
     * Keeps only the items whose item type matches the given item type.
     */
    public ItemCollection filterItems(ItemCollection tmpItems, String item_type)
    {
        // A wildcard type returns the input collection itself, not a copy.
        if(ItemType.isAllTypes(item_type)) {
            return tmpItems;
        }
        
        List ret = new ArrayList();
        int size = tmpItems.size();
        
        for(int i=0; i < size; ++i) {
            Item one = tmpItems.get(i);
            String it = one.getItemType();
        
            // Matching is done by ItemType.matchType rather than by string equality.
            if(ItemType.matchType(it, item_type)) {
                ret.add(one);
            }
        }
        return new ItemCollection(ret);   
    }
    
    /**
     * Filters the item based on a given application context.
     *  
     * @param col
     * @param appContext
     * @return List of filtered items.
     */
    public ItemCollection filterItemsOnAppContext(ItemCollection col,
                                                  String appContext)
    {
      // A null appContext or an empty collection returns the input unchanged; otherwise items
      // whose app context differs, or is null, are dropped.
      if(appContext == null) {
        return col;
      }
      if(col == null || col.size() == 0) {
        return col;
      }
      List ret = new ArrayList();
      int size = col.size();
      
      for(int i=0; i < size; ++i) {
        Item one = col.get(i);
      
        if(appContext.equals(one.getAppContext())) {
          ret.add(one);
        }
      }
      return new ItemCollection(ret);   
    }
  
    /**
     * Keeps only the items whose item type is contained in the given set
     * or matches one of the given item types.
     */
    public ItemCollection filterItems(ItemCollection tmpItems, String[] item_types, Set itemTypesSet) 
    {
        if(tmpItems == null || tmpItems.size() == 0) {
            return tmpItems;
        }   
        
        // Returns the input unchanged when either argument is null or when both are empty, so a
        // null set disables filtering even if the array has entries.
        if(item_types == null || itemTypesSet == null || item_types.length == 0 && itemTypesSet.size() == 0) {
            return tmpItems;
        }
      
        List ret = new ArrayList();
        int size = tmpItems.size();
        // Caches item types already accepted, so the set lookup and the matchType loop run at most
        // once per accepted type; rejected types are tested again for each item.
        Set tmpAllowedSet = new HashSet();
        
        itemLoop:
        for(int i=0; i < size; ++i) {
            Item one = tmpItems.get(i);
            String it = one.getItemType();
        
            // Items without a type are dropped.
            if(it == null) {
                continue;
            }
            
            if(tmpAllowedSet.contains(it)) {
                ret.add(one);
                continue itemLoop;
            }
            
            if(itemTypesSet.contains(it)) {
                ret.add(one);
                tmpAllowedSet.add(it);
                continue;
            }
            
            // For example, a type "a" missing from the set is tried against each pattern with
            // matchType; the first match accepts the item and caches "a".
            for(int j=0; j<item_types.length; ++j) {
                String item_type = item_types[j];
                if(ItemType.matchType(it, item_type)) {
                    ret.add(one);
                    tmpAllowedSet.add(it);
                    continue itemLoop;
                }
            }
        }
        return new ItemCollection(ret);
    }
    
    /**
     * Filters ItemCollection according to connectorId and a given CompoundExpression.
     */
    public ItemCollection filterItems(UWLContext context, ItemCollection items, String connector, CompoundExpression criteria) {
        ItemCollection ret = new ItemCollection();
        int size = items.size();
        
        // Items are copied only when connector is non-null, so a null connector yields an empty
        // result whatever the criteria.
        if(connector != null) {
            for(int i=0; i < size; ++i) {
                Item one = items.get(i);
                if(connector.equals(one.getConnectorId())) {
                    ret.add(one);
                }
            }
        }

        if (criteria != null) {
            // The criteria then narrow only the items already taken for that connector.
            ret = applyCompoundExpression(context, ret, criteria);
        }
        return ret;
    }

    /**
     * Applies the provided CompoundExpression onto the provided Item. 
     */
    public boolean matches(UWLContext context, Item item, CompoundExpression ce)
    {
        Expression[] conditions  = ce.getExpressions();
        boolean      bOr         = ce.isOr();
        
        // Leaf conditions are evaluated first; the child expressions run only if that result does
        // not already decide the outcome.
        boolean success = matchConditions(context, item, conditions, bOr);
        
        CompoundExpression[] cExpressions = ce.getCompoundExpressions();
        
        // In OR mode with no conditions, matchConditions returns false, so the children alone
        // decide, and with neither conditions nor children the item fails.
        if(bOr) {
            if(success) {
                return true;  
            }
            for(int i = 0; i < cExpressions.length; ++i) {
                CompoundExpression compoundExpression = cExpressions[i]; 
                success = matches(context, item, compoundExpression);
                if(success) {
                    return true;
                }
            }
        } else {
            // In AND mode with no conditions, the start value is true, so an empty AND expression
            // matches every item.
            if(!success) {
                return false;  
            }
            for(int i = 0; i < cExpressions.length; ++i) {
                CompoundExpression compoundExpression = cExpressions[i]; 
                success = matches(context, item, compoundExpression);
                if(!success) {
                    return false;
                }
            }
        }
        return success;
    }
    
    /**
     * Applies the provided CompoundExpression onto the provided ItemCollection. 
     */
    public ItemCollection applyCompoundExpression(UWLContext context, ItemCollection items, CompoundExpression ce) 
    {
        Expression[] conditions  = ce.getExpressions();
        boolean      bOr         = ce.isOr();
        
        CompoundExpression[] cExpressions = ce.getCompoundExpressions();
        
        // In OR mode with no conditions, this is the shared EMPTY_COLLECTION; in AND mode with no
        // conditions, it is the input collection itself.
        ItemCollection ret = applyConditions(context, items, conditions, bOr);
      
        if(bOr) {
            ItemCollection oneResult = ret;
            ItemCollection itemsLeft = items;
            for(int i = 0; i < cExpressions.length; ++i) {
                CompoundExpression compoundExpression = cExpressions[i]; 

                // Removes the items accepted by the previous step from the pool. Because each step
                // sees only the pool, the pool shrinks over all steps. For example, with items A,
                // B and C, conditions accepting A leave B and C for the first child; if that child
                // accepts C, the result is A and C, and the second child sees only B.
                if(oneResult.size() > 0) {
                    itemsLeft = new ItemCollection(removeItemsFromList(itemsLeft.list(), oneResult.list()));
                }
                if(itemsLeft.size() == 0) {
                    break;
                }
                oneResult = applyCompoundExpression(context, itemsLeft, compoundExpression);
                if(oneResult.size() > 0) {
                    // The shared EMPTY_COLLECTION is replaced by a fresh collection before addAll,
                    // so the shared constant is never modified.
                    if(ret == ItemCollection.EMPTY_COLLECTION) {
                        ret = new ItemCollection();
                    }
                    ret.addAll(oneResult);
                }
            }
        } else {
            for(int i = 0; i < cExpressions.length; ++i) {
                CompoundExpression compoundExpression = cExpressions[i]; 
                // Each child filters the survivors of the previous step, and once nothing is left
                // the remaining children are skipped.
                if(ret.size() == 0) {
                    break;
                }
                ret = applyCompoundExpression(context, ret, compoundExpression);
            }
        }
        return ret;
    }

    /**
     * Applies the provided Expressions onto the provided Item.
     */
    private boolean matchConditions(UWLContext context, Item item, Expression[] conditions, boolean bOr) 
    {
        // OR returns true on the first matching condition and false when none matches, including
        // for an empty array; AND returns false on the first failure and true otherwise.
        if(bOr) {
            for(int i=0; i < conditions.length; ++i) {
                Expression condition = conditions[i];
                boolean success = matchOneCondition(context, item, condition);
                if(success) {
                    return true;
                }
            }   
            return false;
        } else {
            for(int i=0; i < conditions.length; ++i) {
                Expression condition = conditions[i];
                boolean success = matchOneCondition(context, item, condition);
                if(!success) {
                    return false;
                }
            }  
            return true; 
        }
    }

    /**
     * Applies one Expression onto the provided Item.
     */
    private boolean matchOneCondition(UWLContext context, Item item, Expression condition) 
    {
        String n = condition.getName();
        String v = condition.getValue();
        
        ComparatorEnum sign = condition.getComparator();
        IFieldComparator comparer = Sorter.getComparator(n);
        
        if(v != null) {
            // Unlike applyOneCondition, the value is always filled with the item, without first
            // checking for "${".
            v = actionUtil.fillDynamicProperty(context, item, v);

            if(!comparer.isCaseSensitive()) {
                // For comparators that ignore case, the value is upper-cased with the fixed
                // English locale, independent of the user's locale.
                v = v.toUpperCase(Locale.ENGLISH);
            }
        }

        // The context locale drives the comparison, with a fallback to the JVM default when it is
        // null.
        Locale locale = context.getLocale() ;
        if( locale == null )
            locale = Locale.getDefault() ;
        boolean matches = comparer.matches(locale, item, sign, n, v);
        
        return matches;
    }
    
    /**
     * Applies the provided Expressions onto the provided ItemCollection.
     */
    private ItemCollection applyConditions(UWLContext context, ItemCollection items, Expression[] conditions, boolean bOr) {
        if(bOr) {
            // Starts as the shared empty constant and uses the same shrinking-pool scheme as the
            // OR branch of applyCompoundExpression.
            ItemCollection ret = ItemCollection.EMPTY_COLLECTION;
            ItemCollection itemsLeft = items;
            ItemCollection oneResult = ItemCollection.EMPTY_COLLECTION ;
            
            for(int i=0; i < conditions.length; ++i) {
                if(oneResult.size() > 0) {
                    itemsLeft = new ItemCollection(removeItemsFromList(itemsLeft.list(), oneResult.list()));
                }
                
                Expression condition = conditions[i];
                
                if(itemsLeft.size() == 0) {
                    break;
                }
                
                oneResult = applyOneCondition(context, itemsLeft, condition);
                
                if(oneResult.size() > 0) {
                    if(ret == ItemCollection.EMPTY_COLLECTION) {
                        ret = new ItemCollection();
                    }
                    ret.addAll(oneResult);
                }
            }
            return ret;
        } 
        // AND chains the conditions, so each one sees only the survivors of the previous
        // condition.
        ItemCollection ret = items;
        for(int i=0; i < conditions.length; ++i) {
            Expression condition = conditions[i];
            if(ret.size() == 0) {
                break;
            }
            ret = applyOneCondition(context, ret, condition);
        }
        return ret;
    }
    
    /**
     * Applies one Condition onto the provided ItemCollection.
     */
    private ItemCollection applyOneCondition(UWLContext context, ItemCollection items, Expression con) {
        int size = items.size();
        
        // Empty input is returned as is, before any placeholder resolution.
        if(size == 0) {
            return items;
        }
        
        List ret = new ArrayList(size);

        String n = con.getName();
        String v = con.getValue();
        
        
        ComparatorEnum sign = con.getComparator();
        IFieldComparator comparer = Sorter.getComparator(n);
        
        // dynamic marks values containing "${"; ignoreCase requires a non-null value.
        boolean dynamic    = (v != null && v.indexOf("${") >= 0);
        boolean ignoreCase = (!comparer.isCaseSensitive() && v != null);   
        
        if(dynamic) {
            // The first fill uses only the context. If no "${" remains, the value is the same for
            // every item and is upper-cased once below; otherwise the rest is resolved per item in
            // the loop.
            v = actionUtil.fillDynamicProperty(context, v);
            dynamic = (v.indexOf("${") >= 0);
        }

        if(!dynamic && ignoreCase) {     
            v = v.toUpperCase(Locale.ENGLISH);
        }

        Locale locale = context.getLocale() ;
        if( locale == null )
            locale = Locale.getDefault() ;
        
        for(int i=0; i<size; ++i) {         
            Item item = items.get(i);
            
            // item-dependent placeholders are resolved per item from the unresolved value
            String value = v;
            if(dynamic) {
                // Starts from the context-filled value and fills it with each item, upper-casing
                // afterwards when the comparator ignores case.
                value = actionUtil.fillDynamicProperty(context, item, v);
                if(ignoreCase) {
                    value = value.toUpperCase(Locale.ENGLISH);
                }
            }
            
            boolean matches = comparer.matches(locale, item, sign, n, value);
            
            if(matches) {
                ret.add(item);
            }
        }
        return new ItemCollection(ret);
    }
    
    /**
     * Returns a new copy list of the first provided List without the entries
     * contained in the second List.
     */
    private List removeItemsFromList(List items, List toRemove) {
        if(toRemove == null || toRemove.size() == 0) {
            // Returns the first list itself, not a copy, when there is nothing to remove.
            return items;
        }
        
        List ret = new ArrayList();
        int size = items.size();
        for(int i=0; i < size; ++i) {
            Object obj = items.get(i);
            // contains uses equals and scans toRemove for every entry, so the cost grows with the
            // product of both sizes.
            if(!toRemove.contains(obj)) {
                ret.add(obj);
            }
        }
        return ret;
    }
}
