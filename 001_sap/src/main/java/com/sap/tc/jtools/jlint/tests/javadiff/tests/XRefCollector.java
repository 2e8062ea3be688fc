/*
 * Walks the syntax tree of each Java type and records cross-reference data for that class in an
 * InstanceMetaInfoXref stored in the project meta info. Non-java.lang superclasses and interfaces
 * are stored as ancestors, and the types named in fields, method signatures, throws clauses,
 * locals, casts, instanceof tests, object creation and static-call qualifiers are stored as
 * implementation references. setParameters1 must run before any visit, because it creates the
 * field-binding set and reads the GET_METHOD_AND_FIELD_REFS flag. When that flag is true, the
 * visitors also record declared fields and, under curr_method_name, each invoked method or
 * constructor and each accessed field. getPrefixSerfile supplies the XREF_ prefix to the base
 * class.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.IBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IName;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.IReferenceTypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IType;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.jom.interfaces.Modifier;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.test.ITestMessageDescription;
import com.sap.tc.jtools.jtci.testobject.TestObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * For each type or class extend declaration (extends keyword), it collects the
 * parent class and information on the current class and saves it to a
 * file. Currently it collects new objects, type uses, return types, 
 * parameter types, method invocations and field uses.
 */
public class XRefCollector extends GlobalAnalysisAndPersistency {


  // ///////////////////////////////////////////////////////////
  // /
  // / Manifesto
  // /
  // ///////////////////////////////////////////////////////////

  /**
   * String by which the test is identified (must match the defined test name).
   */
  public static final String TEST_NAME = "XRefCollector";

  /**
   * Test Message Key: The usage of "extends" is not allowed in this context
   */
  public static final String MSG_KEY_ILLEGAL_EXTENTION = "apidiff.33";

  /**
   * Test Message Key: The usage of "extends" is not allowed in this context
   */
  public static final String MSG_KEY_ILLEGAL_EXTENTION_SEVERE = "apidiff.33.Severe";

  /**
   * Key that a user could use to specify, if the xref relation should get very
   * fine-grained information like where fields and methods are referenced
   * (much more information means much more load time).
   */
  public static final String PARAMETER_GET_METHOD_AND_FIELD_REFS = "GET_METHOD_AND_FIELD_REFS";

  /**
   * Algorithm for current method binding 
   * - classname + methodname | if no method, eg. on class body level or new constructor 
   * - Class_Body = <Class_Body> 
   */
  private String curr_method_name = "";

  /**
   * Bindings of the fields declared so far, added by visit7(IFieldDeclaration); simple and
   * qualified names are matched against it so that only references to these fields count as field
   * uses. It is created in setParameters1 and filled only when get_more_refs is true.
   */
  private Set<IBinding> curr_fields;

  /**
   * True only if the GET_METHOD_AND_FIELD_REFS parameter holds Boolean true; it gates all
   * method-level and field-level recording.
   */
  private boolean get_more_refs = false;

  /**
   * Returns test name.
   */
  @Override
  public String getTestName() {

    return TEST_NAME;
  }

  /**
   * Prefix under which the collected data is persisted; XRefToXFConverter loads APIMetaInfo with
   * this same "XREF_" prefix.
   */
  @Override
  protected String getPrefixSerfile() {
    return "XREF_";
  }

  /**
   * Collects information if a java class extends another class or interface.
   * 
   * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#visit7(com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration)
   */
  @Override
  public boolean visit7(ITypeDeclaration node) {

    // /////////////////////////////////////////////////////////
    // / GlobalAnalysisAndPersistency implementation ///
    // ///////////////////////////////////////////////////////////

    super.visit7(node);

    // The resolved binding name is the qualified class name, e.g. "com.x.Data", which serves as
    // the key of the class entry.
    ITypeBinding bind = node.getName().resolveTypeBinding();
    String packageAndClass = bind.getName();

    // /////////////////////////////////////////////////////////
    // / The 'meat' of this test ///
    // ///////////////////////////////////////////////////////////

    InstanceMetaInfoXref info = (InstanceMetaInfoXref) getInstanceMetaInfo(packageAndClass);

    // The entry is created only the first time a class name is seen; a later declaration with the
    // same name reuses and extends the existing entry.
    if (info == null) {
      info = new InstanceMetaInfoXref(packageAndClass, getHostName(),
          getProjectName());
      getProjectMetaInfo().setInstanceMetaInfo(info);
    }
    
    // super class
    IType sup = node.getSuperClassType();
    
    // The supertype is null when no extends clause is given. The prefix test drops
    // java.lang.Object, and also types in subpackages such as java.lang.ref.
    if (sup != null) {
      String superName = sup.resolveBinding().getName();

      // no java.lang.objects
      if (!superName.startsWith("java.lang.")) {
        info.addAncestor(superName);
      }
    }
    
    // interfaces, too!
    List<IType> interfaces = node.getSuperInterfaceTypes();

    for (int i = 0; i < interfaces.size(); i++) {
      String oneInterface = interfaces.get(i).resolveBinding().getName();

      // no java.lang.objects
      if (!oneInterface.startsWith("java.lang.")) {
        info.addAncestor(oneInterface);
      }
    }
    
    // Field and method uses outside any method, such as those in field initializers, are
    // attributed to e.g. "com.x.Data.<Class_Body>" until a method declaration replaces the name.
    if (get_more_refs)
    	curr_method_name = packageAndClass + ".<Class_Body>";

    return true;
  }  

  @Override
  public boolean visit7(IFieldDeclaration node)
  {
	  // -> Used class (e.g.       public Fieldname ;)
	  IType type = node.getType();
	  // The declared type of the field is recorded as an implementation reference whether or not
	  // fine-grained refs are enabled.
	  handleOneType(type, node);
	  
	  if (get_more_refs)
	  {
		  String packageAndClass = this.getPackageAndClass();
		  String fieldName = node.getName();
		  
		  IVariableBinding bind = node.resolveBinding();
		  // Remembering the binding lets visit7(ISimpleName) and visit7(IQualifiedName) recognize
		  // later reads and writes of this field.
		  curr_fields.add(bind);
		  
		  String fieldType = type.resolveBinding().getName();
		  
		  // Example: field count of type int in com.x.Data becomes "com.x.Data.count : int".
		  fieldName = packageAndClass + "." + fieldName + " : " + fieldType;
		  InstanceMetaInfoXref info = (InstanceMetaInfoXref) getInstanceMetaInfo(packageAndClass);
		  info.addField(fieldName);
	  }
	  
	  return true;
  }
  
  // Fieldaccess: Leads to xref::field
  @Override
  public boolean visit7(IFieldAccess node)
  {
	  // Unlike simple names, an explicit field access is recorded for any resolved field, not only
	  // for the fields held in curr_fields.
	  if (get_more_refs)
	  {
		  IVariableBinding bind = node.resolveBinding();
		  addUsedField(bind, node);
	  }
	  
	  return true;
  }
  
  @Override
  public boolean visit7(ISimpleName node) {
    
    if (get_more_refs)
    {
      IBinding bind = node.resolveBinding();
      
      if (bind != null)
      {
        // This is a linear scan using equals; a name that resolves to a local variable, type or
        // method matches no entry and is ignored.
        Iterator<IBinding> it = curr_fields.iterator();
        
        while(it.hasNext())
        {
          IBinding bindField = it.next();
          if (bindField.equals(bind))
          {
            addUsedField((IVariableBinding)bindField, node);
          }
        }
      }
      else if (super.isVerbose())
        super.logMessage("XRefCollector.visit(ISimpleName): " + node + " is not a field access.", node);
    }
	  
    return true;
  }
  
  @Override
  public boolean visit7(IQualifiedName node) {
    
    if (get_more_refs)
    {
      // Same matching as for simple names, applied to names such as obj.field or Data.CONST.
      IBinding bind = node.resolveBinding();
      
      if (bind != null)
      {
        Iterator<IBinding> it = curr_fields.iterator();
        
        while(it.hasNext())
        {
          IBinding bindField = it.next();
          if (bindField.equals(bind))
          {
            addUsedField((IVariableBinding)bindField, node);
          }
        }
      }
      else if (super.isVerbose())
        super.logMessage("XRefCollector.visit(IQualifiedName): " + node + " is not a field access.", node);
    }
	  
    return true;
  }
  
  // -> Used class (e.g.           public void fun (Objectname );)
  @Override
  public boolean visit7 (IMethodDeclaration node)
  {
    // Return type
    IType type = node.getReturnType();

    // The return type, then each parameter type, then each thrown exception is recorded; primitive
    // and java.lang types are filtered out.
    handleOneType(type, node);

    // Parameter types
    List<IVariableDeclaration> params = node.parameters();
    Iterator<IVariableDeclaration> it = params.iterator();

    while (it.hasNext()) {
      IVariableDeclaration var = it.next();
      type = var.getType();
      
      handleOneType(type, node);
    }

    // Throws
    List<IName>exceptions = node.thrownExceptions();
    Iterator<IName> it2 = exceptions.iterator();

    while (it2.hasNext())
    {
      IName ex = it2.next();
      // Thrown names are passed on directly as type names, so they skip the array and primitive
      // filtering done in handleOneType(IType).
      ITypeBinding bind = ex.resolveTypeBinding();

      if (!bind.isPrimitive())
      {
        String name = bind.getName();

        // no java.lang stuff
        if (!name.startsWith("java.lang."))
        {
          this.handleOneType(name, node);
        }
      }
    }
    
    // Later invocations and field uses are attributed to this signature, e.g.
    // "com.x.Data.put(String, int)", until the next method or type declaration.
    if (get_more_refs)
    	curr_method_name = getMethodAndClassName(node.resolveBinding());

    return true;
  }
  
 /**
  * Returns the text after the last dot, e.g. "java.util.List" gives "List"; a name with no dot is
  * returned unchanged.
  */
 private String getSimpleTypeName(String fullTypeName)
 {
  int index = fullTypeName.lastIndexOf(".");
  String simpleName;
  if (index != -1) 
  {
    simpleName = fullTypeName.substring(index+1);
  }
  else
  {
    simpleName = fullTypeName;
  }
  return simpleName;
 }
 
 /**
  * Builds "declaringClass.method(SimpleParamTypes)". Example: a constructor of com.x.Data taking
  * java.lang.String and int gives "com.x.Data.Data(String, int)". A null binding yields a
  * placeholder text.
  */
 private String getMethodAndClassName(IMethodBinding methodB)
 {  
  if (methodB == null)
    return "<MethodNameCouldntBeGenerated>";

  IReferenceTypeBinding declaringClassB = methodB.getDeclaringClass();
  String methodName;

  // Constructors are named by the simple class name, matching how they appear in source.
  if (methodB.isConstructor())
  {
    methodName = getSimpleTypeName(declaringClassB.getName());
  }
  else
  {
    methodName =  methodB.getName();
  }

  ITypeBinding[] paramTypesB = methodB.getParameterTypes();

  String fullMethodName = declaringClassB.getName() + "." + methodName + "(";
  for (int i = 0; i < paramTypesB.length; i ++)
  {
    String paramType = getSimpleTypeName(paramTypesB[i].getName());

    if (i == 0)
    {
      fullMethodName = fullMethodName + paramType;
    }
    else
    {
      fullMethodName = fullMethodName + ", " + paramType;
    }
  }

  fullMethodName = fullMethodName + ")";

  return fullMethodName;
 }

 /**
  * Stores the pair (curr_method_name, called method). Methods whose declaring class is in
  * java.lang are skipped, because the built name starts with that class name.
  */
 private void addUsedMethod(IMethodBinding mb, Traversable node)
 {
   if (mb != null)
   {
     String methodName = getMethodAndClassName(mb);

     // no java.lang stuff
     if (!methodName.startsWith("java.lang."))
     {
       String packageAndClass = this.getPackageAndClass();

       InstanceMetaInfoXref info = (InstanceMetaInfoXref) getInstanceMetaInfo(packageAndClass);
       info.addUsedMethod(curr_method_name, methodName);
     }
   }
   else
     logMessage("Error while inserting an invalid IMethodBinding!", node);
 }
 
 /**
  * Stores the pair (curr_method_name, "declaringClass.field : type"), e.g. "com.x.Data.count :
  * int". Bindings without a declaring class, and fields of java.lang classes, are not recorded.
  */
 private void addUsedField(IVariableBinding vb, Traversable node)
 {
   if (vb != null)
   {
     String packageAndClass = this.getPackageAndClass();

     String fieldName = vb.getName();

     String fieldType = vb.getType().getName();

     ITypeBinding typeB = vb.getDeclaringClass();
     if (typeB != null)
     {
       String fieldDeclaringClass = typeB.getName();
       
       if (!fieldDeclaringClass.startsWith("java.lang."))
       {
         fieldName = fieldDeclaringClass + "." + fieldName + " : " + fieldType;

         InstanceMetaInfoXref info = (InstanceMetaInfoXref) getInstanceMetaInfo(packageAndClass);
	     info.addUsedField(curr_method_name, fieldName);
       }
     }
   }
   else
   {
     logMessage("Error while inserting an invalid IVariableBinding!", node);
   }
 }

 @Override
 public boolean visit7(IVariableDeclaration node) {

   // get the type of the variable (e.g. int = integer)
   IType type = node.getType();
   // Covers declarations that the node type reaches, such as parameters; local variable statements
   // are handled by the next visitor.
   handleOneType(type, node);
   return true;
 }
 
 @Override
 public boolean visit7(IVariableDeclarationStatement node) {

   // get the type of the variable (e.g. int = integer)
   IType type = node.getType();
   handleOneType(type, node);
   return true;
 }
 
 @Override
 public boolean visit7(ICastExpression node) {

   // get the type of the cast expression
   IType type = node.getType();
   handleOneType(type, node);
   return true;
 }
 
 @Override
 public boolean visit7(IClassInstanceCreation node) {

   // get the type of the class (e.g. new Data())
   IType type = node.getType();
   // The created type is always recorded; with fine-grained refs enabled, the constructor it calls
   // is recorded as a used method as well.
   handleOneType(type, node);
   
   if (get_more_refs)
   {
     // Constructor
     IMethodBinding cb = node.resolveConstructorBinding(); 
     addUsedMethod(cb, node);
   }
   
   return true;
 }
 
 @Override
 public boolean visit7(IMethodInvocation node) {

   // Check if there is a scope name 'Data.method'
   int modifiers = node.resolveMethodBinding() != null ? node.resolveMethodBinding().getModifiers() : 0;

   // For a static call through a qualifier, e.g. Data.method(), the qualifier's reference type is
   // recorded. An unqualified static call has a null expression and adds no type.
   if (Modifier.isStatic(modifiers)) {
     // Check if it is a type access or a field access
     IExpression expression = node.getExpression();
     if (expression != null) {
       ITypeBinding bind = expression.resolveTypeBinding();

       if (bind != null && bind.isReference()) {
         String name = bind.getName();

         if (!name.startsWith("java.lang.")) {
           handleOneType(name, node);
         }
       }
     }
   }
  
   if (get_more_refs)
   {
     // Every resolved call, static or not, is recorded as a used method from the current method.
     IMethodBinding mb = node.resolveMethodBinding();
     addUsedMethod(mb, node);
   }

   return true;
 }

 @Override
 public boolean visit7(ISuperMethodInvocation node) {

   if (get_more_refs)
   {
     // SuperMethodInvocation call super.method() 
     IMethodBinding mb = node.resolveMethodBinding();
     addUsedMethod(mb, node);
   }

   return true;
 }
 
 @Override
 public boolean visit7(ISuperConstructorInvocation node) {

   if (get_more_refs)
   {
     // SuperConstructorInvocation call super() 
     IMethodBinding mb = node.resolveConstructorBinding();
     addUsedMethod(mb, node);
   }

   return true;
 }
 
 // Constructor call this()
 @Override
 public boolean visit7(IConstructorInvocation node) {

   if (get_more_refs)
   {
     IMethodBinding cb = node.resolveConstructorBinding(); 
     addUsedMethod(cb, node);
   }
   
   return true;
 }
 
//Checks if(ao instanceof Data).
 @Override
 public boolean visit7(IInstanceofExpression node) {

   // get the type (e.g. ao instanceof Data)
   IType type = node.getRightOperand();
   handleOneType(type, node);

   return true;
 }

 /**
  * Assignments and simple types need no handling here; returning true lets traversal continue into
  * their children.
  */
 @Override
 public boolean visit7(IAssignment node)
 {
   return true;
 }

 @Override
 public boolean visit7(ISimpleType node)
 {
   return true;
 }


 // /////////////////////////////////////////////////////////
 // / Overwriting of GlobalAnalysisAndPersistency methods ///
 // /////////////////////////////////////////////////////////

 /**
  * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#setParameters1(com.sap.tc.jtools.jtci.parameters.ParameterInterface[], com.sap.tc.jtools.jtci.testobject.TestObject)
  */
 @Override
 public void setParameters1(ParameterInterface[] parameters,
      TestObject testObject) {
    // The flag is reset on every call; a missing parameter or a null or false value leaves
    // fine-grained collection off. The parameter value is cast to Boolean.
    super.setParameters1(parameters, testObject);
    curr_fields = new HashSet<IBinding>();
    ParameterInterface tmp = getParameter(PARAMETER_GET_METHOD_AND_FIELD_REFS);
    Boolean g_m_r = null;
    
    get_more_refs = false;
    
    if (tmp != null)
    	g_m_r = (Boolean)tmp.getValue();
    
    if (g_m_r != null)
    {
    	if (g_m_r.booleanValue())
    	{
    		get_more_refs = true;
    	}
    }
  }

 /**
  * Example: "com.x.Data[][]" is stripped to "com.x.Data" and recorded. "int[]" strips to "int" and
  * is dropped. The java.lang test runs before stripping, so "java.lang.String[]" is dropped as
  * well.
  */
 private void handleOneType(IType type, Traversable node)
 {
    if (type != null) {
       ITypeBinding bind = type.resolveBinding();

       if (bind != null) {
         String typeName = bind.getName();

         // no java.lang stuff
         if (typeName.startsWith("java.lang.")) {
           return;
         }

         // strip array dimensions
         while (typeName.endsWith("[]")) {
           typeName = typeName.substring(0, typeName.length() - 2);
         }

         if ("boolean".equals(typeName) || "byte".equals(typeName)
             || "char".equals(typeName) || "double".equals(typeName)
             || "float".equals(typeName) || "int".equals(typeName)
             || "long".equals(typeName) || "unsigned".equals(typeName)
             || "short".equals(typeName) || "void".equals(typeName)) {
           return;
         }
         this.handleOneType(typeName, node);
       }
     }
     return;
 }

  /**
   * Adds the name to the implementation references of the current class. If no entry exists, a
   * severe apidiff.36 error is logged instead of throwing.
   */
  private void handleOneType(String typeName, Traversable node) {
	  String packageAndClass = this.getPackageAndClass();
	  InstanceMetaInfoXref info = (InstanceMetaInfoXref) getInstanceMetaInfo(packageAndClass);

	  if (info != null)
	  {
		  info.addImplementationReference(typeName);
	  }
	  else
	  {
		  super.logError("Error: null InstanceMetaInfoXref object, passed " +
				  "from visit(ITypeDeclaration)", 
				  "GENERAL_MESSAGE", 
				  "apidiff.36.Severe",
				  this,
				  node);
	  }
  }

  /**
   * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#processErrorsBeforeSave()
   */
  @Override
  public void processErrorsBeforeSave() {
  }

  /**
   * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#processErrorsAfterSave()
   */
  @Override
  public void processErrorsAfterSave() {
  }

  /**
   * @see com.sap.tc.jtools.jlint.tests.javadiff.GlobalAnalysisAndPersistency#setMessages7(com.sap.tc.jtools.jtci.test.ITestMessageDescription[])
   */
  @Override
  public void setMessages7(ITestMessageDescription[] messages) {
    // The display name of message apidiff.19 is handed to InstanceMetaInfoXref through a static
    // setter, so it applies to all of its instances.
    super.setMessages7(messages);

    for (int i = 0; i < messages.length; i++) {
      String key = messages[i].getKey();

      if ("apidiff.19".equals(key)) {
        String dummyMessage = messages[i].getDisplayName();
        InstanceMetaInfoXref.setDummyMessage(dummyMessage);
      }
    }
  }
}
