package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *
 * An object that contains all the data to create a compound filter condition.
 * A condition is the association of a object's attribute with any number of
 * typed objects.
 * A compound filter is the association of a list of conditions.
 * Note that compound filters can have any number of other compound filters
 * associated. This allows the creation of complex  queries.
 * Some of the expression's components may be other expressions
 *
 * filter1 has cond1, cond2 and is an AND combination
 * filter2 has cond3, cond4 and is an AND combination
 * filter3 contains filter1, filter2 and is an OR combination
 *
 * A filter string has the form (filter1 OR filter2)
 * where filter1 is a filter string of the contained filter1
 * and filter2 is the filter string of the contained filter2
 *
 * filter1 will have the filter-1 string (cond1 AND cond2)
 * filter2 will have the filter string (cond3 AND cond4)
 * so filter3 will have the filter string ((cond1 AND cond2) OR (cond3 AND cond4))
 *
 */
public final class CompoundExpression implements Cloneable, Serializable {

    static final long serialVersionUID = 1L; //$NON-NLS-1$

    private static final Expression[] EMPTY_EXPRESSION = new Expression[0];
    private static final CompoundExpression[] EMPTY_C_EXPRESSION = 
                                              new CompoundExpression[0];
    
    private boolean defaultFilter = false;
    
    private boolean bOr;
	private Expression[] conditions = EMPTY_EXPRESSION;

	private CompoundExpression[] cExpressions = EMPTY_C_EXPRESSION;
	
    private Descriptions descriptions;
    
    private String refBundle;
    private String name;
    // optional member that may only be set to indicate a reference to another compound expression
    private String refCompoundExpression;
    

    //used for the fast access to the sql filter string
    private transient Object tmpFilterSql;

    
    /**
     * Creates an new instance of this class without a name 
     * 
     * @param conds A list containing all the expressions for the first level of the filter
     * @param compoundExprs A list containing all the compound
     * expressions that contain each other expressions
     * @param displNames A list containing all the equivalent
     * locale names used to display this object
     * @param or A boolean value which specifies whether the
     * expressions are joined with the logical AND or OR operator.
     */
    public CompoundExpression(ArrayList conds, ArrayList compoundExprs,
                              Descriptions displNames, boolean or) {
        this(null, conds, compoundExprs, displNames, null, or);
    }

    
    /**
     * Creates an new instance of this class with a name
     * 
     * @param displNames A list containing all the equivalent
     * locale names used to display this object
     * @param or A boolean value which specifies whether the
     * expressions are joined with the logical AND or OR operator.
     */
    public CompoundExpression(String name, ArrayList conds, ArrayList compoundExprs, 
 		   					  Descriptions displNames, boolean or) {
        this(name, conds, compoundExprs, displNames, null, or);
    }
 
	/**
	 * Creates an new instance of this class with a name and a resource bundle
	 * 
	 * @param conds A list containing all the expressions for the first level of the filter
	 * @param compoundExprs A list containing all the compound
	 * expressions that contain each other expressions
	 * @param displNames A list containing all the equivalent
	 * locale names used to display this object
	 * @param bundle A string indicating the name of the bundle 
	 * that this object is defined in.
	 * @param or A boolean value which specifies whether the
	 * expressions are joined with the logical OR operator.
	 */
	public CompoundExpression(String name, ArrayList conds, ArrayList compoundExprs, 
							  Descriptions displNames,
							  String bundle, boolean or) {
	
	    bOr = or;
	    descriptions = displNames;
	    refBundle = bundle;
	    this.name = name;
	
	    // Empty or null lists leave the shared zero-length array in place, so the getters never
	    // return null for a freshly built object.
	    if (conds != null && conds.size() > 0) {
	    	conditions = new Expression[conds.size()];   
	        // toArray fills the presized array and returns it, so the result holds exactly the
	        // list's elements in list order; a non-Expression element fails here with an
	        // ArrayStoreException.
	        conditions = (Expression[])conds.toArray(conditions); 
	    }
	    
	    if (compoundExprs != null && compoundExprs.size() > 0) {
	    	cExpressions = new CompoundExpression[compoundExprs.size()];
	        // Same rule as for conditions: a non-CompoundExpression element fails here with an
	        // ArrayStoreException.
	        cExpressions = (CompoundExpression[])compoundExprs.toArray(cExpressions);
	    }
	}
	
	
    /**
     * Returns the bundle associated with this object
     * @return The bundle
     */
    public String getReferenceBundle() {
        return refBundle;
    }


    /**
     * Sets the bundle
     * @param refBundle The bundle
     */
    public void setReferenceBundle(String refBundle) {
        this.refBundle = refBundle;
    }    
    
    /**
     * Returns the logical combination type
     * @return false indicates a logical AND between the expressions
     *         true indicates a logical OR between the expressions
     */
    public boolean isOr() {
        return bOr;
    }


    /**
     * Returns the expressions
     * @return All the expressions
     */
    public Expression[] getExpressions() {
        return conditions;
    }


	/**
	 * Returns the compound expressions; containers for other expressions
	 * @return All the compound expressions
	 */
	public CompoundExpression[] getCompoundExpressions() {
	    return cExpressions;
	}


	/**
	 * Returns the display name for this CompoundExpression
	 * @return The object containing all the names
	 */
    public Descriptions getDisplayNames() {
        return descriptions;
    }

    public void setDisplayNames(Descriptions descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * This method should only be called internally by the UWL services
     * but due to referential reasons it is public.<BR>
     * This is used to set the sql string for the filter
     * If the condition list and the conditions contained in the cexpressions
     * is modified then the internal sql string must be set to null.
     * @param filterSql The sql string of the filter; null removes the string
     */
    public synchronized void internalSetFilterSql(Object filterSql) {
        tmpFilterSql = filterSql;
    }
    

    /**
     * Returns the sql filter string for this object
     * It can be null if not defined
     * 
     * @return The sql string
     */
    public Object internalGetFilterSql()  {
        return tmpFilterSql;
    }
    
    public Object clone() throws CloneNotSupportedException {
        // super.clone is shallow: the conditions and nested expression arrays, and the cached
        // filter object, are shared with the original; only the descriptions get their own copy.
        CompoundExpression c = (CompoundExpression)super.clone();
        if (c.descriptions != null) {
            c.descriptions = (Descriptions)c.descriptions.clone();
        }
       return c;
    }

    /**
     * If this object and the object parameter has the same content,
     * true is returned else false
      * @param obj The Object CompundExpression that is compared to this
     */
    public boolean equals(CompoundExpression obj) { 
		//compare all simple-type values 					  		
		Expression[] expressions = getExpressions();
		Expression[] objectExpressions = obj.getExpressions();
		// Arrays built by the constructor are never null, so in practice only the lengths are
		// compared here.
		if ((expressions != null) && (objectExpressions != null)) {   
			if (expressions.length != objectExpressions.length) {
		    	return false;
			} 
		} else {
	    	if (expressions != null || objectExpressions != null)
	    		return false;
	    }
	    
	    CompoundExpression[] compounds = getCompoundExpressions();
	    CompoundExpression[] objectCompounds = obj.getCompoundExpressions();
	    if ((compounds != null) && (objectCompounds != null)) {        
	    	if (compounds.length != objectCompounds.length) {
	    		return false;
	    	} 
	    } else {
	    	if (compounds != null || objectCompounds != null)
	    		return false;
	    }
      		

	    // The combination type is checked after the cheap length checks and before the element
	    // loops.
	    if (isOr() != obj.isOr()) 
	  		return false;
	  
	    //compare compound expressions
	    if (compounds != null) {
	    	for (int i=0; i<compounds.length; i++) {
	      		boolean found = false;
	      		for (int k=0; k<objectCompounds.length; k++) {
		        	// Recurses into the overloaded equals, comparing nested filters by content
		        	// rather than by identity.
		        	if (compounds[i].equals(objectCompounds[k])) {
		            	found = true;
		            	break;
		        	}
	        	}
	      		
		        if (!found) {
					return false;
				}
	    	}
		}
	  
		//compare normal expressions
      	if (expressions != null) {
	    	for (int i=0; i<expressions.length; i++) {
	        	boolean found = false;
	        	for (int k=0; k<objectExpressions.length; k++) {
	          		if (expressions[i].equals(objectExpressions[k])) {
	            		found = true;
	            		break;
	          		}
	        	}
	        	
	        	if (!found) {
		      		return false;
				}
	        }
	  	}
	  
	  	return true;
	}


	/**
	 * Produces the readable filter text, not the cached sql object.
	 */
	public String toString() {
        return createFilterString(this);
    }
    

    /**
     * Nested filters come first, each wrapped in parentheses, then the plain conditions, all
     * joined by this level's operator. For example, one nested AND of cond1 and cond2 plus a
     * condition c3 under OR gives "(cond1 AND cond2) OR c3". A name, comparator or value that is
     * null prints as "null", while a null comparator throws a NullPointerException.
     */
    private String createFilterString(CompoundExpression ce) {
        StringBuffer line = new StringBuffer();

        // The buffer is local to this call, so the lock on it is never contended.
        synchronized (line) {
	        String logic = ce.isOr() ? " OR " : " AND "; //$NON-NLS-1$ //$NON-NLS-2$
	
	        // First append the filter string of sub-elements (nested filters)
	        CompoundExpression[] ces = ce.getCompoundExpressions();
	        if (ces != null) {
	            for (int i = 0; i < ces.length; i++) {
	                line.append("(").append(createFilterString(ces[i])).append(")");  //$NON-NLS-1$//$NON-NLS-2$
	                if (i < ces.length-1) {
	                    line.append(logic);
	                }
	            }
	        }
	
	        // Then append the actual filter expressions
	        Expression[] ep = ce.getExpressions();
	        if (ep != null) {
	            for (int i = 0; i < ep.length; i++) {
	                // The operator goes before every condition except when nothing has been
	                // written yet, which also joins the first condition to any preceding nested
	                // filters.
	                if (line.length() > 0) {
	                    line.append(logic);
	                }
	                line.append(ep[i].getName()).append(" ").append(ep[i].getComparator().getValue())  //$NON-NLS-1$
	                    .append(" ").append(ep[i].getValue()); //$NON-NLS-1$
	            }
	        }
        }

        return line.toString();
    }

    
    public boolean isDefaultFilter() {
    	return defaultFilter;    	
    }   
    
    
    public void setDefaultFilter(boolean isDefault) {
        defaultFilter = isDefault;    	
    }
    
    
    /**
     * returns the name of the filter or null if no name is available.
     *  
     * @return name of the filter
     */
    public String getName() {
    	return name;
    }
    
    /**
     * sets the name of the filter
     * 
     * @param name of the filter
     */
    public void setName(String name) {
    	this.name = name;
    }
    
    /**
     * gets the name of the referenced compound expression
     * 
     * @return compound expression name
     */
	public String getRefCompoundExpression() {
		return refCompoundExpression;
	}
	
	
	/**
	 * sets the name of the compound expression referenced
	 * 
	 * @param refExpression name of the compound expression referenced
	 */
	public void setRefCompoundExpression(String refExpression) {
		this.refCompoundExpression = refExpression;
	}
	
	
	/**
	 * Sets the boolean value which specifies whether the 
	 * expressions are joined with the logical OR operator.
	 *  
	 * @param or boolean value
	 */
	public void setOr(boolean or) {
		this.bOr = or;    	
	}
}
