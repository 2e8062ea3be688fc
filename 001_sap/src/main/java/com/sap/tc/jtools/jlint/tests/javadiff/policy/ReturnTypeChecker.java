/*
 * Reports a changed method return type under one of two keys. The key depends on whether the API
 * class permits extension and whether the old method is final. check first builds the report
 * properties: the method, the changed and declaring classes, a deprecation flag, and SC and DC
 * names from the old method's defining class. It then either accepts the new return type or
 * reports it.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.javaelements.MetadataTagInterface;
import com.sap.tc.jtools.jlint.javaelements.Method;
import com.sap.tc.jtools.jlint.javaelements.MethodInterface;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ReturnTypeChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassTraversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.MethodProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.util.CheckingUtil;

import java.lang.reflect.Modifier;
import java.util.Properties;

public class ReturnTypeChecker extends ChangeChecker { 
	
	/**
	 * Classification of the checked API; its isExtentionPermitted flag selects which rule check
	 * applies.
	 */
	private APIClass api_type = null;
	
	public ReturnTypeChecker(AbstractPolicy reporter, APIClass api_type) {
		super(reporter);
		this.api_type = api_type;
	}

	/**
	 * 
	 * If return type is not derivated from old return type
	 * Then	Report that return type was modified.
	 * 
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker#check(ReturnTypeChanged)
	 */
	public void check(ReturnTypeChanged change) {
			String old_return = change.getOldReturnType();	
			Properties p = new Properties();
			String name = MethodProxy.getStrRepOfMethod(change.getNewVersionOfMethod());
			String incompatibleClass = change.getDeclaringClassName();
			String changedClass = change.getTargetClass().getPackageName()+'.'+change.getTargetClass().getClassName();
			p.setProperty("METHOD",name);
			p.setProperty("CHANGED_CLASS",changedClass);
			p.setProperty("INCOMPATIBE_CLASS",incompatibleClass);		// TODO : from where do we get this information?
            MethodInterface old_method = change.getOldVersionOfMethod();
			if (old_method != null && ((Method) old_method).isDeprecated())
            {
                p.setProperty("DEPRECATED","true");
            }

            /**
             * new METADATA
             */
            com.sap.tc.jtools.jlint.javaelements.Class definingClass = old_method == null ? null : (com.sap.tc.jtools.jlint.javaelements.Class) old_method.getDefiningClass();
            MetadataTagInterface meta = definingClass == null ? null : definingClass.getMetadata();
            if (meta != null) {
                String scName = meta.getSCName();
                String dcName = meta.getDCName();
                p.put("SC_NAME", scName);
                p.put("DC_NAME", dcName);
            }

            // When extension is not permitted or the old method is final, a new return type that
            // passes CheckingUtil.isTypeOf against the old one is accepted; anything else is
            // reported as apidiff.changedReturntype1.
            if ((!api_type.isExtentionPermitted()) || (old_method != null && Modifier.isFinal(old_method.getModifiers()))) {
                ClassTraversable return_type = change.getNewReturnType();
                if (CheckingUtil.isTypeOf(return_type, old_return)) {
                    return ; // OK
                }
				reporter.reportIncompatibleChange(change, "apidiff.changedReturntype1", p);
			}
			else {
				reporter.reportIncompatibleChange(change, "apidiff.changedReturntype2", p);
			}
	}

}
