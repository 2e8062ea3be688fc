package com.sap.netweaver.bc.rf.common.namespace;

/**
 * Logical operators combining query expressions to a query.
 */
public interface IQueryExpression
{
    /**
     * Creates an 'and' expression combining this query expression with another one.
     * 
     * @param query Other query expression to be linked by an 'and' expression.
     * @return 'And' expression combining this query expression with another one.
     */
    public IQueryExpression and(IQueryExpression query);

    /**
     * Creates an 'or' expression combining this query expression with another one.
     * 
     * @param query Other query expression to be linked by an 'or' expression.
     * @return 'Or' expression combining this query expression with another one.
     */
    public IQueryExpression or(IQueryExpression query);

    /**
     * Creates a 'not' expression inverting this query.
     * 
     * @return 'Not' expression creating an inverted version of this query.
     */
    public IQueryExpression not();

}
