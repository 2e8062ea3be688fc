/*
 * Builds SQL where clauses that limit cached work items to the connectors and systems of a
 * configuration group and, where possible, to a user's filter. Leaf filter expressions become
 * string, numeric or date conditions through the shared accessor's field-to-column mapping, and
 * compound expressions are walked recursively. Finished clauses are stored on the compound
 * expression and on the configuration group, so later calls reuse them. The public entry points
 * first run a once-per-session mapping initialisation, then AND the group clause with the filter
 * clause.
 */
package com.sap.netweaver.bc.uwl.core.cache;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.IUWLSession;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Expression;
import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.ConfigurationGroup;
import com.sap.netweaver.bc.uwl.core.Registrations;
import com.sap.netweaver.bc.uwl.core.ServicePropertiesManager;
import com.sap.netweaver.bc.uwl.core.db.ItemAccessor;
import com.sap.netweaver.bc.uwl.core.db.MappingsAccessor;
import com.sap.netweaver.bc.uwl.core.db.SharedItemAccessor;
import com.sap.netweaver.bc.uwl.core.sort.IFieldComparator;
import com.sap.netweaver.bc.uwl.core.sort.Sorter;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.db.SqlUtils;
import com.sap.netweaver.bc.uwl.utils.db.WhereClause;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemFilterGenerator {

  protected ItemFilterGenerator(
    SqlUtils sqlUtil,
    ServicePropertiesManager servicePropManager,
    Registrations registrations) {
    this.sqlUtil = sqlUtil;
    this.servicePropManager = servicePropManager;
    this.registrations = registrations;
  }
  
  protected static Location location = Location.getLocation(ItemFilterGenerator.class.getName());
  /**
   * Supplies the checks for whether a field can be filtered, of which type, and the database
   * column name used in the generated SQL.
   */
  protected SharedItemAccessor sharedAccessor = SharedItemAccessor.getOnlyInstance();
  protected final SqlUtils sqlUtil;
  private final ServicePropertiesManager servicePropManager;
  protected final Registrations registrations;
  protected MappingsAccessor mappings = MappingsAccessor.getInstance();  
  
  /**
   * Joins each expression's condition with OR when bOr is true, otherwise with AND. A field with
   * no comparator is only skipped with a warning. A value that cannot be converted, or a field
   * that yields no SQL, makes the whole call return null, so no partial clause comes back.
   */
  private WhereClause getFilteringSql(Expression[] expressions, boolean bOr) {
    if (expressions == null || expressions.length == 0) return null;
    WhereClause finalSql = new WhereClause(null);
    for (int i = 0; i < expressions.length; i++) {
      Expression expression = expressions[i];
      String name = expression.getName();

      IFieldComparator fc = Sorter.getComparator(name);
      if (fc == null) {
        Logger.SERVICE.warningT(location, " Field " + name + " defined in the filter not supported");
        continue;
      }

      WhereClause tmpSql = null;
      Object value = expression.getValue(); 
      // Enumeration values are turned into their stored form before the type dispatch, so the
      // string and numeric branches see that form.
      if (fc.isEnumeration()) value = fc.getEnumerationValue(expression.getValue());
      if (sharedAccessor.isFilterableFieldString(name)) {
        String metamorphedName = sharedAccessor.getDbColumnName(name);        
        // The string branch relies on the value being a String; any other type fails this cast
        // with ClassCastException.
        String strVal = (String) value;
        tmpSql =
            sqlUtil.generateWhereForStringField(
              metamorphedName,
              expression.getComparator(),
              strVal);
      } else if (sharedAccessor.isFilterableFiledNumeric(name)) {
        // Accepts Long, Integer or a numeric String: "42" becomes 42L, while "abc" throws
        // NumberFormatException, which is caught below and yields null.
        try {
          Long ling = null;
          if (value instanceof Long) {
            ling = (Long) value;
          } else if (value instanceof String) {
            ling = new Long(Long.parseLong((String)value));
          } else if (value instanceof Integer) {
            ling = new Long(((Integer)value).longValue());
          }
          if (ling == null) { //probably a complex type 
            location.debugT(" No filtering is possible because filter is complex" + value + " can not be converted to numeric");
            return null;
          }
          String metamorphedName = sharedAccessor.getDbColumnName(name);          
          tmpSql =
            sqlUtil.generateWhereForNumericField(
              metamorphedName,
              expression.getComparator(),
              ling);
        } catch (NumberFormatException ex) { //probably a complex type
          location.debugT(" No filtering is possible because filter is complex" + value + " can not be converted to numeric");
          return null;
        }
      } else if (sharedAccessor.isFilterableFieldDate(name)) {
        String metamorphedName = sharedAccessor.getDbColumnName(name);        
        // The date branch passes the raw expression value, not the enumeration-converted one.
        tmpSql =
          sqlUtil.generateWhereForDateField(
            metamorphedName,
            expression.getComparator(),
            expression.getValue());
      }

      // Also covers a field that is in none of the string, numeric or date categories, since
      // tmpSql then stays null.
      if (tmpSql == null || tmpSql.getSqlString() == null) {
        //complex filter type
        location.debugT(" No filtering is possible because filter is complex ");
        return null;
      }
      finalSql.appendInternal(tmpSql, bOr);
    }
    // When every expression was skipped for lack of a comparator, null is returned instead of an
    // empty clause.
    if (finalSql.hasSql()) return finalSql;
    return null;
  }

  /**
   * Returns the clause stored on the expression if there is one. Otherwise it builds the leaf
   * clause and appends each child compound's clause with this node's own AND/OR operator. Empty
   * leaves with children present start from an empty clause, so the children can still add
   * conditions.
   */
  public WhereClause getFilteringSql(CompoundExpression ex) {
    if (ex == null) return null;
    Object tmpSql = ex.internalGetFilterSql();
    if (tmpSql instanceof WhereClause) return (WhereClause)tmpSql;

    CompoundExpression[] tmp = ex.getCompoundExpressions();
    WhereClause retSql = getFilteringSql(ex.getExpressions(), ex.isOr());
    if (retSql == null) {
      if (tmp == null || tmp.length == 0) return null;
      retSql = new WhereClause(null);
    }
    if (tmp == null || tmp.length == 0) {
      //no compound
      if (retSql != null && retSql.hasSql()) {
        ex.internalSetFilterSql(retSql);
        return retSql;
      }
      return null;
    }

    for (int i = 0; i < tmp.length; i++) {
      CompoundExpression expression = tmp[i];
      WhereClause x = getFilteringSql(expression);
      // Children whose filter produces no SQL are left out rather than failing the whole compound.
      if (x != null) retSql.appendInternal(x, ex.isOr());
    }
    // The result is stored on the expression even when no child added SQL, so the next call
    // returns it straight away.
    ex.internalSetFilterSql(retSql);
    return retSql;
  }


  /**
   * True for null, for an expression that already holds generated SQL, or when every leaf field is
   * filterable and every nested compound passes recursively. Only field names are checked here,
   * not values.
   */
  public boolean canFilteringBeDoneInDatabase(CompoundExpression ex) {
    if (ex == null) return true;
    Object tmpSql = ex.internalGetFilterSql();
    if (tmpSql != null) return true;
    
    if (this.canFilteringBeDoneInDatabase(ex.getExpressions())) {
      CompoundExpression[] tmp = ex.getCompoundExpressions();
      if (tmp == null) return true;

      //compound. do for all
      for (int i = 0; i < tmp.length; i++) {
        CompoundExpression expression = tmp[i];
        boolean b = canFilteringBeDoneInDatabase(expression);
        if (!b) return false;
      }
      return true;
    } 
    return false;
  }

  private boolean canFilteringBeDoneInDatabase(Expression[] expressions) {
    if (expressions == null) return true;
    for (int i = 0; i < expressions.length; i++) {
      Expression expression = expressions[i];
      if (!sharedAccessor.isFieldFilterable(expression.getName()))
        return false;
    }
    return true;
  }

  /**
   * The session attribute marks that this already ran for the session. It is set before the loop,
   * so the loop over connectors runs at most once per session.
   */
  private void initMappings(UWLContext context) throws UWLException {
    IUWLSession session = context.getSession();
    String tmpKeyForInit = "uwl.basecachemanager.firstTime";
    Object attribute = session.getAttribute(tmpKeyForInit);
    if (attribute == null) {
      attribute = new Object();
      session.setAttribute(tmpKeyForInit, attribute);
      //do init
      IProviderConnector[] connectors = registrations.getRegisteredProviderConnectors();
      for (int i = 0; i < connectors.length; i++) {
        IProviderConnector connector = connectors[i];
        try {
          // An SQLException is wrapped in a UWLException with the cache category.
          mappings.getConnectorId(connector.getId()); //called only for its side effect
        } catch (SQLException e) {
          throw new UWLException(ErrorMessages.CAT_CACHE, e);
        }
      }
    }
  }

  /**
   * For the given context, filter at items in cache and in system(s) associated with <code>confGroup</code>
   * @param context the context
   * @param confGroup the group
   * @param filter filter UI object
   * @return the item where clause
   * @throws UWLException thrown in case of errors
   */
  public final WhereClause getWhereSqlForConnectorAndSystems(UWLContext context, String confGroup, CompoundExpression filter) throws UWLException {
    
    // Computing the group clause first also triggers the per-session mapping initialisation.
    WhereClause whereSql = this.getWhereSqlForConnectorAndSystems(context, confGroup);
    WhereClause tmpSql = this.getFilteringSql(filter);
    if (tmpSql != null) {
      if (whereSql == null) {
        //this can happen only when no group name is given
        whereSql = tmpSql;
      } else {
        // Combines the clauses with AND into the returned clause rather than appending in place,
        // because the group clause is marked immutable and may be stored on the group.
        whereSql = whereSql.appendAndReturnNew(tmpSql, false);
      }
    }    
    return whereSql;
  }  
  
  /**
   * For the item data of the given context limit availability to systems and connectors
   * associated with the <code>confGroup</code>
   * @param context the context
   * @param confGroup the users group
   * @return the items where clause
   * @throws UWLException thrown in case of errors
   */
  public final WhereClause getWhereSqlForConnectorAndSystems(UWLContext context, String confGroup) throws UWLException {
    //1) check if the service entry <connid, systems[]> in this group
    this.initMappings(context);
    WhereClause whereSql = null;
    ConfigurationGroup g =
      servicePropManager.getConfigurationGroup(confGroup);
    if (g != null) {
      // Defaults to an empty list, which is replaced only when the group has no stored clause.
      List list = Collections.EMPTY_LIST;
      //check if sql has already been calculated
      whereSql = g.getItemTypeCountCalculationSql();
      // The clause is computed once per group and then stored on it. It is marked immutable
      // because every later caller shares the same instance.
      if (whereSql == null) {  
        list = getConnectorsAndSystems(g);
        whereSql = ItemAccessor.getWhereSqlForConnectorsAndSystems(list);   
        whereSql.setImmutable();
        if (location.beDebug())
          location.debugT(" WhereSqlForGroup <" + g.getName() + "> is " + whereSql); 
        g.setItemTypeCountCalculationSql(whereSql);
      }
    } else {
      // For a non-blank name that matches no group, returns a fixed clause built from one
      // connector id and a one-element systems array. It is not stored, since there is no group
      // object to hold it. A null or blank name leaves the result null, so the caller uses the
      // filter alone.
      if (confGroup != null && confGroup.trim().length() > 0) {
        //invalid group name
        Logger.CONFIG.warningT(location, " Invalid Configuration Group :" + confGroup);
        List list = new ArrayList();
        list.add("WebFlowConnector");
        list.add(new String[]{"UWL_IGNORE_THIS_SYSTEM"});
        whereSql = ItemAccessor.getWhereSqlForConnectorsAndSystems(list);   
        whereSql.setImmutable();
        if (location.beDebug())
          location.debugT(" WhereSqlForGroup <" + confGroup + "> is " + whereSql);
        //note: don't cache an invalid group !!
      } 
    }
    return whereSql;
  }
  
  /**
   * Collects, for each registered connector with systems in the group, the connector id
   * followed by its systems array.
   * @param g the configuration group
   */
  private final List getConnectorsAndSystems(ConfigurationGroup g) {
    IProviderConnector[] connectors =
      registrations.getRegisteredProviderConnectors();
    // The list alternates a connector id with its String[] of systems, which is the layout
    // ItemAccessor receives. For example, connector A with systems {S1,S2} and connector B with
    // none gives [A, {S1,S2}]. The capacity of twice the connector count covers the case where
    // every connector has systems.
    List list = new ArrayList(connectors.length * 2);
    for (int i = 0; i < connectors.length; i++) {
      IProviderConnector connector = connectors[i];
      String id = connector.getId(); 
      String[] systems = g.getSystemsForConnector(id);
      if (systems != null && systems.length > 0) {
        list.add(id);
        list.add(systems);
      }
    }
    return list;
  }
}
