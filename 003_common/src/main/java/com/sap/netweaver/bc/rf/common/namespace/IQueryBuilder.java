package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.util.namespace.IName;

/**
 * Provides methods to create query expressions from properties to be evaluated.
 */
public interface IQueryBuilder
{
    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is equal to the specified value.
     */
    public IQueryExpression eq(IName name, Object value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is equal to the specified value.
     */
    public IQueryExpression eq(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is equal to the specified value,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is equal to the specified value.
     * @see IQueryBuilder#eq(IName, String)
     */
    public IQueryExpression eqIgnoreCase(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is not equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is not equal to the specified value.
     */
    public IQueryExpression notEq(IName name, Object value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is not equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is not equal to the specified value.
     */
    public IQueryExpression notEq(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is not equal to the specified value,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is not equal to the specified value.
     * @see IQueryBuilder#notEq(IName, String)
     */
    public IQueryExpression notEqIgnoreCase(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is lower than the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is lower than the specified value.
     */
    public IQueryExpression less(IName name, Object value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is lower than the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is lower than the specified value.
     */
    public IQueryExpression less(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is lower than the specified value,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is lower than the specified value.
     * @see IQueryBuilder#less(IName, String)
     */
    public IQueryExpression lessIgnoreCase(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is lower than or equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is lower than or equal to the specified value.
     */
    public IQueryExpression lessEq(IName name, Object value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is lower than or equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is lower than or equal to the specified value.
     */
    public IQueryExpression lessEq(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is lower than or equal to the specified value,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is lower than or equal to the specified value.
     * @see IQueryBuilder#lessEq(IName, String)
     */
    public IQueryExpression lessEqIgnoreCase(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is greater than the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is greater than the specified value.
     */
    public IQueryExpression greater(IName name, Object value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is greater than the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is greater than the specified value.
     */
    public IQueryExpression greater(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is greater than the specified value,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is greater than the specified value.
     * @see IQueryBuilder#greater(IName, String)
     */
    public IQueryExpression greaterIgnoreCase(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is greater than or equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is greater than or equal to the specified value.
     */
    public IQueryExpression greaterEq(IName name, Object value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is greater than or equal to the specified value.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is greater than or equal to the specified value.
     */
    public IQueryExpression greaterEq(IName name, String value);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is greater than or equal to the specified value,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param value Value of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is greater than or equal to the specified value.
     * @see IQueryBuilder#greaterEq(IName, String)
     */
    public IQueryExpression greaterEqIgnoreCase(IName name, String value);

    /**
     * Inverts a query expression.
     * 
     * @param query Query expression which shall be inverted.
     * @return Inverted query expression.
     */
    public IQueryExpression not(IQueryExpression query);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is evaluated based on the defined pattern.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param pattern Pattern which shall be used for evaluating the property.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is evaluated based on the defined pattern.
     */
    public IQueryExpression like(IName name, String pattern);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property of a resource is evaluated based on the defined pattern,
     * ignoring case.
     * 
     * @param name Name of the property which shall be evaluated.
     * @param pattern Pattern which shall be used for evaluating the property.
     * @return Query expression which evaluates to <code>true</code> if the specified property of a resource is evaluated based on the defined pattern.
     */
    public IQueryExpression likeIgnoreCase(IName name, String pattern);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the specified property is defined for a resource.
     * 
     * @param name Name of the property which shall be evaluated.
     * @return Query expression which evaluates to <code>true</code> if the specified property is defined for a resource.
     */
    public IQueryExpression isDefined(IName name);

    /**
     * Creates a query expression which evaluates to <code>true</code> if the resource the expression is evaluated on is of type {@code Collection}.
     * 
     * @return Query expression which evaluates to <code>true</code> if the resource the expression is evaluated on is of type {@code Collection}.
     */
    public IQueryExpression isCollection();

    /**
     * Creates a query expression which always evaluates to <code>false</code>.
     * 
     * @return Query expression which always evaluates to <code>false</code>.
     */
    public IQueryExpression constFalse();

    /**
     * Creates a query expression which always evaluates to <code>true</code>.
     * 
     * @return Query expression which always evaluates to <code>true</code>.
     */
    public IQueryExpression constTrue();
}
