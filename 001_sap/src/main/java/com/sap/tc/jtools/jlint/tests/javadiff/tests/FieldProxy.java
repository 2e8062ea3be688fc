package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.javaelements.ClassInterface;
import com.sap.tc.jtools.jlint.javaelements.Field;
import com.sap.tc.jtools.jlint.javaelements.FieldInterface;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.tests.javadiff.wrapper.Wrapper;

/**
 * The Class FieldProxy.
 */
public class FieldProxy implements FieldBinding{


    /** The wrapped. */
    protected FieldInterface wrapped = null;
    
    /** The f_decl. */
    private IFieldDeclaration f_decl = null; 
    
    /** The ref_binding. */
    private IVariableBinding ref_binding = null;
    
    /** The qualified_name. */
    protected String qualified_name = null;
    
    /** The _log. */
    private ILogHandler _log;

    /**
     * Instantiates a new field proxy.
     *
     * @param field the field
     * @param log the log
     */
    public FieldProxy(final IFieldDeclaration field, final ILogHandler log){
        // Only this constructor sets f_decl, so getSourceLocation returns non-null only for
        // proxies built from a field declaration.
        this.f_decl  = field;
        // The binding is resolved here because getTypeBinding reads ref_binding and cannot work
        // from the wrapped element alone.
        this.ref_binding = f_decl.resolveBinding();
        this.wrapped = Wrapper.wrap(field);
        this._log = log;
    }
    
    /**
     * Instantiates a new field proxy.
     *
     * @param field the field
     * @param log the log
     */
    FieldProxy(final IVariableBinding field, final ILogHandler log){
        // No declaration is kept here, so getSourceLocation on this proxy returns null.
        this.wrapped = Wrapper.wrap(field);
        this.ref_binding = field;
        this._log = log;
    }
    
    /**
     * Instantiates a new field proxy.
     *
     * @param wrap the wrap
     * @param log the log
     */
    FieldProxy(final FieldInterface wrap, final ILogHandler log){
        // Neither f_decl nor ref_binding is set, so getTypeBinding on this base class would throw;
        // subclasses built this way override it.
        this.wrapped = wrap;
        this._log = log;
    }
    
    /**
     * Gets the log.
     *
     * @return the log
     */
    protected ILogHandler getLog(){
        return this._log;
    }
    


    /**
     * Gets the modifiers.
     *
     * @return the modifiers
     */
    public int getModifiers() {
        return this.wrapped.getModifiers();
    }


    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return this.wrapped.getName();
    }


    /**
     * Gets the type.
     *
     * @return the type
     */
    public String getType() {
        return this.wrapped.getType();
    }
    
    /**
     * Gets the type binding.
     *
     * @return the type binding
     */
    public ClassBinding getTypeBinding(){
        // Arrays, primitives and the null type yield no class proxy; only the remaining types are
        // cast to a reference type binding.
        ITypeBinding t = this.ref_binding.getType();
        if(!(t.isArray() || t.isPrimitive() || t.isNullType())){
          return new ClassProxy((IReferenceTypeBinding) t, null, this._log);
        } 
        return null;
    }


    /**
     * Gets the value.
     *
     * @return the value
     */
    public String getValue() {
        return this.wrapped.getValue(); 
    }


    /**
     * Gets the defining class.
     *
     * @return the defining class
     */
    public ClassInterface getDefiningClass() {
        return this.wrapped.getDefiningClass();
    }


    /**
     * Gets the source location.
     *
     * @return the source location
     */
    public Position getSourceLocation() {
        // The declaration itself serves as the position; it is null unless the declaration
        // constructor was used.
        return this.f_decl;
    }


    /**
     * Sets the defining class.
     *
     * @param c the new defining class
     */
    public void setDefiningClass(final ClassInterface c) {
        ((Field)this.wrapped).setDefiningClass(c);
    }


    /**
     * Gets the qualified name.
     *
     * @return the qualified name
     */
    public String getQualifiedName() {
        // The name is computed once and cached; later changes to the defining class do not refresh
        // it.
        if(this.qualified_name==null){
            final ClassInterface c = this.getDefiningClass();
            // For package p, class C and field f this gives "p.C.f".
            qualified_name = c.getPckName() + "." + c.getClassName() + "." + this.getName();
        }
        return qualified_name;
    }


    /**
     * Checks if is deprecated.
     *
     * @return true, if is deprecated
     */
    public boolean isDeprecated() {
        // The cast assumes the wrapped element is a Field; another FieldInterface implementation
        // throws ClassCastException here.
        return ((Field)this.wrapped).isDeprecated();
    }

}
