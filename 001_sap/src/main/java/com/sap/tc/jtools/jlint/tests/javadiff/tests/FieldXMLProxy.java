package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.util.QualifiedName;

/**
 * The Class FieldXMLProxy.
 */
class FieldXMLProxy extends FieldProxy{
    
    /** The ref_dirs. */
    private final String[] ref_dirs;

    /**
     * Instantiates a new field xml proxy.
     *
     * @param field the field
     * @param ref_dirs the ref_dirs
     * @param log the log
     */
    public FieldXMLProxy(final FieldInterface field, final String[] ref_dirs, final ILogHandler log){
        super(field, log);
        this.ref_dirs = ref_dirs;
    }
    
    /**
     * Gets the type binding.
     *
     * @return the type binding
     */
    public ClassBinding getTypeBinding(){
        // The type is known only as a string, so package and class are split from it before the
        // class is looked up in the reference directories.
        final String class_name = this.getType();
        final String[] s = QualifiedName.guessPkgAndClassName(class_name);
        try{
            // A class that cannot be retrieved yields null instead of an exception, matching the
            // base class result for types without a class proxy.
            return new ClassXMLProxy(s[0], s[1], null, this.ref_dirs, true, getLog());
        }catch(final CanNotRetrieveClass cnrc){
            return null;
        }
    }

    /**
     * Gets the source location.
     *
     * @return the source location
     */
    public Position getSourceLocation() {
        // Elements read from XML carry no source position.
        return null;
    }
    
    
       
}
