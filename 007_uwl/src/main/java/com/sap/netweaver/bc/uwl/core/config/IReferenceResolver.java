/*
 * Declares lookups by name for shared Descriptions, Action and CompoundExpression configuration
 * objects, each taking the reference name.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.Descriptions;

/**
 * Framework for reference resolving
 */
public interface IReferenceResolver {
    Descriptions resolveDescriptions(String name);
    Action resolveAction(String name);
    CompoundExpression resolveCompoundExpression(String name);    
}
