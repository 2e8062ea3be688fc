package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.jdt.internal.compiler.problem.AbortCompilation;

/** parent class that collects all information i want to process 
 * during one run of the JLint lexer.
 *
 */
public abstract class APICompatibilityClientOtherAttributes extends APICompatibilityClientDeltaFileAttributes {
	
	// superclasses and interfaces of the current type, keyed by qualified name
	private Map<String,IReferenceTypeBinding> inheritedTypes = new HashMap<String,IReferenceTypeBinding>();
	
	// inner types declared in the supertypes, keyed by identifier
	private Map<String,IReferenceTypeBinding> innerTypes = new HashMap<String,IReferenceTypeBinding>();
	
	// for the current type declaration, find all the declared fields
	private Map<String,IVariableBinding> typeDeclaredFields = new HashMap<String,IVariableBinding>();
	
	// fields declared in the superclasses/superinterfaces of the current type
	private Map<String,IVariableBinding> inheritedFields = new HashMap<String,IVariableBinding>();
	
	// use this to know the package name for every class
	private String packageName = "";
	/**
	 * Holds the names of the type declarations that are open, innermost on top; set up again for
	 * each compilation unit and package.
	 */
	private Stack<String> classNames;
	
	
	/** parent visit methods diverted in this child class*/	
	
	public abstract void endVisit9(ICompilationUnit node);
	
	/**
	 * Maps are replaced rather than cleared, so maps already handed out by the getters keep their
	 * old contents.
	 */
	@Override
	public final void endVisit8(ICompilationUnit node) {
		endVisit9(node);
		// delta Entries of the Extended class is initialized in the visit method
		//  for the type declaration for every class or interface
	    inheritedTypes = new HashMap<String,IReferenceTypeBinding>();
	    innerTypes = new HashMap<String,IReferenceTypeBinding>();
	    typeDeclaredFields = new HashMap<String,IVariableBinding>();
	    inheritedFields = new HashMap<String,IVariableBinding>();
	    
	    // classNames should be empty at this point
	    if (!classNames.isEmpty()) {
	    	// this happens when innerClasses are not properly popped. this should not happen
	    	// I want to avoid silently getting the wrong results.
	    	// Therefore throw an exceptions
	    	throw new RuntimeException("Class is not empty " + classNames.pop());
	    }
	    // Must be reset, because visit7(IPackageDeclaration) appends to it.
	    packageName = "";
	}
	
	@Override
	public final boolean visit0(ICompilationUnit node) {
		// A new stack for each compilation unit, so that endVisit8 checks only this unit.
		classNames = new Stack<String>();
		return true;
	}
	
	@Override
	public void endVisit7(ITypeDeclaration node) {
		// Matches the push in visit8; a type without a name throws there, so it is never pushed.
		classNames.pop();
	}
	
	/**
	 * Used only for messages; it gives the innermost type name, or the package when no type is
	 * open.
	 */
	private String getPackageAndClass(){
		String result = null;
		if (classNames.isEmpty()) {
			result = packageName;
		}
		else {
			result = classNames.peek();
		}
		return result;
	}
	
	/*
	 * find the package name of this source file
	 */
	@Override
	public boolean visit7(IPackageDeclaration node){
		String[] names = node.getName();
		for (String element : names){
			// For example, the names {"a","b"} give "a.b.", with a trailing dot.
			packageName += (element + ".");
			System.out.println("One packageName element "+element);
		}
		classNames = new Stack<String>();
		return true;
		
	}
	
	
	/** 
	 * calculate the delta entries for this class 
	 * visit Type Declaration to learn which fields/methods are declared in this
	 * visited type/class/interface 
	 * and save the data for processing in the variable and method declarations */
	@Override
	public final boolean visit8(ITypeDeclaration node) {
		   
	    // restore these information from the method because i need it for every variable declaration
	    // in this type declaration
		
		// not every type has a name
		ISimpleName nameNode = node.getName();
		if (nameNode != null) {
			ITypeBinding bind = nameNode.resolveTypeBinding();
			String packageAndClass = bind.getName();
						
		    // Pushed before the supertype work, so the error messages below can name this class.
		    this.classNames.push(packageAndClass);
	    
				IReferenceTypeBinding binding = node.resolveBinding();
				inheritedTypes = new HashMap<String,IReferenceTypeBinding>();
				// findSuperclasses fills inheritedTypes, so the loop below can read the interfaces
				// of every superclass.
				findSuperclasses(binding);
				Map<String,IReferenceTypeBinding> interfaces = this.findInterfaces(binding);
				for (IReferenceTypeBinding oneSuper : inheritedTypes.values()) {
					Map<String,IReferenceTypeBinding> superInterfaces = findInterfaces(oneSuper);
					interfaces.putAll(superInterfaces);
				}
				inheritedTypes.putAll(interfaces);
	//find all the declared fields of the current class 
		    IFieldDeclaration[] declaredFields = node.getFields();
	//  for variables: add all fields (variables) for the current source file
		    for (IFieldDeclaration fieldDeclare : declaredFields) {
				IVariableBinding fieldBinding = fieldDeclare.resolveBinding();
				String fieldName = fieldBinding.getName();
				typeDeclaredFields.put(fieldName,fieldBinding);
		    }
	// for variables: add the fields of the supertypes
			for (IReferenceTypeBinding oneSuper : inheritedTypes.values()) {
				IVariableBinding[] superClassFields2 = findDeclaredFields(oneSuper);
				// getDeclaredFields can throw AbortCompilation for a supertype that cannot be
				// resolved; that supertype is logged and skipped.
				try {
					IVariableBinding[] superClassFields = oneSuper.getDeclaredFields();
					// Debug output only; it compares the result of the guarded helper with the
					// direct call.
					debugCompareResults(superClassFields,superClassFields2);
					addSuperFields(superClassFields);
				} catch( AbortCompilation ex) {
		    		String supername1 = oneSuper.getName();
		    		String supername2 = oneSuper.getIdentifier();
		    		String msg = "Error while processing Class "+ this.getPackageAndClass() + " AbortCompilation from Eclipse while processing super class " + supername1 +" or "+supername2;
		    		System.err.println( msg);
				}
			}
			 
			for (IReferenceTypeBinding oneSuper : inheritedTypes.values()) {
				findInnerClasses(oneSuper);
			}

			return true;
	    } 
		else {
	    	// A type declaration without a name stops the run.
	    	throw new RuntimeException("Type without a name? ");
	    }
	}	


	// reports differences between the two ways of reading the supertype fields
	private void debugCompareResults(IVariableBinding[] superClassFields, IVariableBinding[] superClassFields2) {
		if (superClassFields == null && superClassFields2 == null) {
			return;
		}
		if (superClassFields == null) {
			System.err.println("only superClassFields2 returned something in class " + this.getPackageAndClass());
			for (IVariableBinding field : superClassFields2) {
				System.err.println(field.getName());
			}
			return;
		}
		if (superClassFields2 == null) {
			System.err.println("only superClassFields returned something in class " + this.getPackageAndClass());
			for (IVariableBinding field : superClassFields) {
				System.err.println(field.getName());
			}
			return;
		}
		
		if (superClassFields.length != superClassFields2.length) {
			System.err.println("results differ in class " + this.getPackageAndClass());
			for (IVariableBinding field : superClassFields) {
				System.err.println("fields1:"+field.getName());
			}
			for (IVariableBinding field : superClassFields2) {
				System.err.println("fields2:"+field.getName());
			}
		}
		
	
		
	}
	
	private void findInnerClasses(IReferenceTypeBinding oneSuper) {
		if (oneSuper != null) {
			IReferenceTypeBinding[] superClassDeclaredTypes = oneSuper.getDeclaredTypes();
			for (IReferenceTypeBinding typeBinding : superClassDeclaredTypes) {
				// Keyed by simple identifier, so inner types of the same name in different
				// supertypes overwrite each other.
				String innerTypeName = typeBinding.getIdentifier();
				this.innerTypes.put(innerTypeName,typeBinding);
			}
		}
	}
	
	private IVariableBinding[] findDeclaredFields(IReferenceTypeBinding binding) {
		if (binding != null) {
			try {
				IVariableBinding[] superClassFields = binding.getDeclaredFields();
				return superClassFields;
			} catch( AbortCompilation ex) {
	    		String supername1 = binding.getName();
	    		String supername2 = binding.getIdentifier();
	    		String msg = "Error while processing class " + this.getPackageAndClass() + " AbortCompilation from Eclipse while processing super class " + supername1 +" or "+supername2;
	    		System.err.println( msg);
			}
		}
		// Null means either no binding or an AbortCompilation.
		return null;
	}
	
    
	private void addSuperFields(IVariableBinding[] superClassFields) {
		for (IVariableBinding fieldBinding : superClassFields) {
				String fieldName = fieldBinding.getName();
				inheritedFields.put(fieldName,fieldBinding);
		}
	}


	/**
	 * Keyed by qualified name; an interface in the default package is keyed by its identifier
	 * alone.
	 */
	private Map<String,IReferenceTypeBinding> findInterfaces(IReferenceTypeBinding binding) {
		Map<String,IReferenceTypeBinding> result = new HashMap<String,IReferenceTypeBinding>();
		IReferenceTypeBinding[] interfaces = binding.getInterfaces();
		for (IReferenceTypeBinding oneInterface :interfaces){
			// get qualified name from package
			IPackageBinding iPackageBind = oneInterface.getPackage();
			String interfacePackageName = iPackageBind.getName();
			String implInterface = oneInterface.getIdentifier();
			
			String packageAndInterface = implInterface;
			if (!"".equals(interfacePackageName)) {
				packageAndInterface = interfacePackageName +"."+implInterface;
			}
			result.put(packageAndInterface,oneInterface);
		}	
		return result;
	}

	/**
	 * Walks the superclass chain up to the class with no superclass, adding each class by its
	 * qualified name.
	 */
	private void findSuperclasses(IReferenceTypeBinding binding) {
		IReferenceTypeBinding superClass = binding.getSuperclass();
		if (superClass != null) {
			String extendedClass = "";
			String packageName = "";
				// get qualified name from package
				extendedClass = superClass.getIdentifier();
				IPackageBinding packageBind = superClass.getPackage();
				packageName = packageBind.getName();
				String packageAndClass = extendedClass;
				if (!packageName.equals("")) {
					packageAndClass = packageName +"."+ extendedClass;
				}
				
				inheritedTypes.put(packageAndClass,superClass);
			findSuperclasses(superClass);
		}
		
	}
	
    @Override
	protected Set<String> getInheritedClassAndInterfaces() {
		// The live key set: it changes with inheritedTypes until the map is replaced for the next
		// type.
		Set<String> classesAndInterface = inheritedTypes.keySet();
		return classesAndInterface;
	}

    
    protected Map<String,IVariableBinding> getTypeDeclaredFields() {
		return typeDeclaredFields;
	}
    
    protected Map<String,IReferenceTypeBinding> getSuperTypes(){
    	return inheritedTypes;
    }
    
    protected Map<String,IReferenceTypeBinding> getInnerTypes() {
    	return innerTypes;
    }
	
	protected Map<String,IVariableBinding> getInheritedFields(){
		return inheritedFields;
	}
	

}
