/*
 * Checks client code against a set of recorded API changes (delta entries, each with a numeric
 * flag, change kind, element type, element name, signature, modifiers and return type) and reports
 * each use that such a change affects. Each visit method resolves the node's binding and derives
 * either a name or a signature string of the form name(SimpleType, SimpleType). It then gets the
 * matching delta entries from inherited lookups (by declaring class, by extended supertype or by
 * referenced type) and switches on each entry's flag. Every finding goes through visitHelper,
 * which packs the names into message parameters and calls addError with a message key. The only
 * mutable state is leftHandSideReached: an assignment sets it, and the next field access or simple
 * name uses it and clears it, so the write-only checks fire just for assignment targets. Several
 * flag cases throw RuntimeException on a change kind or element type they do not expect, while
 * flags that no case lists are passed over silently.
 */
package com.sap.tc.jtools.jlint.tests.javaapi.tests;

import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.IBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodBinding;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IName;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageBinding;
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
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jtci.response.ResultInterface;

import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * All delta lookups come from the inherited helpers: getDeltaEntries,
 * getDeltaEntriesOfExtendedClass, getDeltaEntriesOfCalledClass, deltaFileContainsSupertype,
 * deltaFileContainsReferencedType, getTypeDeclaredFields, getInheritedFields and getInnerTypes.
 * The methods shown here only read what those helpers return, and record findings through
 * addError. Every visit method returns true.
 */
public class APICompatibilityClient extends APICompatibilityClientOtherAttributes{
  
  /**
   * Set when an assignment is visited; reset after the next field access or
   * simple name has been checked.
   */
  private boolean leftHandSideReached = false;

  /**
   * Nothing happens when a compilation unit ends. Findings have already been recorded through
   * visitHelper as each node was visited.
   */
  @Override
  public void endVisit9(ICompilationUnit node) {
  }

  /**
   * Fixed name string that identifies this test.
   */
  @Override
  public String getTestName() {
    return "API_Compatibility_Client";
  }

  @Override
  protected void processErrors0(List<ResultInterface> messageList) {
    // not used
  }


  
  /**Check if the version API of superclass or superinterface has changed (flag 25 or 30) and 
   * if this class extends the changed class
   * @param node TypeDeclaration
   * @return true
   */
  @Override
  public final boolean visit9(ITypeDeclaration node){
    // Only flag 25 and flag 30 entries of the extended type are examined here. The switch has no
    // default, so entries with any other flag produce no report and no exception.
    if(deltaFileContainsSupertype()){
      for(DeltaFileAttributes entry : getDeltaEntriesOfExtendedClass()){
        String deltaSignature = entry.getSignature();
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        // Joins the entry's package and class with a dot, e.g. package "a.b" and class "C" give
        // "a.b.C". This value is passed on as CLASS_NAME_API.
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
        String deltaElementType = entry.getElemType();
        String deltaModifiers = entry.getModifiers();
        switch(deltaFlag){
          case 25 :{
            if(deltaChangeKind.equals("added")){
              // This is a substring test on the delta modifier string, so "public abstract" must
              // appear in exactly that order. Added entries without it need no declaration in the
              // client class and produce nothing here.
              if(deltaModifiers.contains("public abstract")){
                boolean abstractMethodDeclared = false;
                // Builds a signature for every method the class declares and stops at the first
                // one equal to the entry's signature. If the class declares no methods, the array
                // is empty and the report follows.
                IMethodDeclaration[] methodDeclarations = node.getMethods();
                for(IMethodDeclaration method:methodDeclarations){
                  String methodName = method.getName();
                  String methodSignature = null;
                  // The signature is the name, "(", the simple parameter type names joined by ",
                  // ", and ")". For example, foo(java.lang.String s, int n) gives "foo(String,
                  // int)", and a method with no parameters gives "foo()".
                  methodSignature = methodName +"(";
                  String separator = "";
                  List<IVariableDeclaration> params = method.parameters();
                  Iterator<IVariableDeclaration> it = params.iterator();
                  while(it.hasNext()){
                    IVariableDeclaration oneParam = it.next();
                    IType paramType = oneParam.getType();
                    // The parameter type binding is used without a null check, so an unresolved
                    // parameter type ends in a NullPointerException here.
                    ITypeBinding tmp2 = paramType.resolveBinding();
                    String paramTypeName = tmp2.getName();
                    // Keeps only the text after the last dot. "java.lang.String" has its last dot
                    // at index 9, so the substring starts at 10 and gives "String". A name without
                    // a dot gives -1 + 1 = 0, so the whole name is kept.
                    String typeName = paramTypeName.substring(paramTypeName.lastIndexOf(".") + 1);
                    methodSignature = methodSignature + separator + typeName;
                    separator = ", ";
                  }
                  methodSignature = methodSignature + ")";
                  // Check if the signatures are equal
                  if(methodSignature.equals(deltaSignature)){
                    abstractMethodDeclared = true;
                    break;
                  }
                }
                // At most one report per entry. It is raised only when no declared method matches
                // the abstract method added to the supertype.
                if(abstractMethodDeclared!=true) {
                  visitHelper("apicompatclient.addAbstractMethodImplement", deltaSignature,
                      deltaElementType, null, packageAndClassAPI, node);
                }
              }
            }else if(deltaChangeKind.equals("removed")){
              // nothing to check for a removed method
            } else throw new RuntimeException("Unknown case for flag 25");
            break;
          }//end case 25
          // For flag 30, a method entry requires the client class to declare a method with the
          // same signature. A class entry needs nothing, and any other element type throws.
          case 30:{
            if(deltaElementType.equals("method")){
              // check that the method changed to abstract is declared in this class
              boolean methodDeclared = false;
              // The signature is built the same way as in the flag 25 branch, so both branches
              // compare against the delta signature in the same format.
              IMethodDeclaration[] methodDeclarations = node.getMethods();
              for(IMethodDeclaration method:methodDeclarations){
                String methodName = method.getName();
                String methodSignature = null;
                methodSignature = methodName +"(";
                String separator = "";
                List<IVariableDeclaration> params = method.parameters();
                Iterator<IVariableDeclaration> it = params.iterator();
                while(it.hasNext()){
                  IVariableDeclaration oneParam = it.next();
                  IType paramType = oneParam.getType();
                  ITypeBinding tmp2 = paramType.resolveBinding();
                  String paramTypeName = tmp2.getName();
                  String typeName = paramTypeName.substring(paramTypeName.lastIndexOf(".") + 1);
                  methodSignature = methodSignature + separator + typeName;
                  separator = ", ";
                }
                methodSignature = methodSignature + ")";
                // Check if the signatures are equal
                if(methodSignature.equals(deltaSignature)){
                  methodDeclared = true;
                  break;
                }
              }
              // Reported once per entry, with the delta signature and not a client signature,
              // because no client method matched.
              if(methodDeclared!=true) {
                visitHelper("apicompatclient.chMethodToAbstractImplement", deltaSignature, null,
                    null, packageAndClassAPI, node);
              }
            }
            else
              // case deltaElement("class")
              if(deltaElementType.equals("class")){}else throw new RuntimeException(
                  "Unknown case for flag 30");
            break;
          } // end case 30
          
        }
      }
    }
    // Returns true whether or not anything was reported.
    return true;
  }

  /**
   * Checks one method declaration against every supertype entry with the same method name. Each
   * flag case then compares the full signature built below before it reports anything. The
   * client's return type and modifiers are compared with the entry's return type and modifier
   * strings. A declaration without a name ends in a RuntimeException.
   */
  @Override
  public final boolean visit7(IMethodDeclaration node) {
    String methodName = node.getName();

    String returnTypeName = "";
    // When the declaration has no return type node, returnTypeName stays "". Any later comparison
    // with a non-empty delta return type then counts as different.
    IType returnType = node.getReturnType();
    if(returnType != null){
      ITypeBinding typeBind = returnType.resolveBinding();
      returnTypeName = typeBind.getName();
    }

    int modifiers = node.getModifiers();
    // Modifier.toString lists the set modifier keywords separated by spaces, e.g. public together
    // with static gives "public static". Later checks use substring tests on that text.
    String modifiersClient = Modifier.toString(modifiers);
    // no modifiers are treated like private for the access checks
    if(modifiers == 0) modifiersClient = "private";

    String methodSignature = null;
    // The signature is built exactly as in visit9, so the two compare in the same format against
    // delta signatures.
    if(methodName != null){
      methodSignature = methodName + "(";
      String separator = "";
      List<IVariableDeclaration> params = node.parameters();
      Iterator<IVariableDeclaration> it = params.iterator();
      while(it.hasNext()){
        IVariableDeclaration oneParam = it.next();
        IType paramType = oneParam.getType();
        ITypeBinding tmp2 = paramType.resolveBinding();
        String paramTypeName = tmp2.getName();
        String typeName = paramTypeName.substring(paramTypeName.lastIndexOf(".") + 1);
        methodSignature = methodSignature + separator + typeName;
        separator = ", ";
      }
      methodSignature = methodSignature + ")";

      IBinding iBind = null;
      String exceptionName = null;

      // Only entries of the extended supertype matter here. A class whose supertype has no delta
      // entries skips every check.
      if(deltaFileContainsSupertype()){
        for(DeltaFileAttributes entry : getDeltaEntriesOfExtendedClass()){
          String deltaMethod = entry.getMethodName();
          String deltaSignature = entry.getSignature();
          int deltaFlag = entry.getFlag();
          String deltaChangeKind = entry.getChangeKind();
          String deltaElementName = entry.getElemName();
          String deltaPackage = entry.getPackageName();
          String deltaClass = entry.getClassName();
          String packageAndClassAPI = deltaPackage + "." + deltaClass;
          String deltaElementType = entry.getElemType();
          String deltaModifiers = entry.getModifiers();
          String deltaReturnType = entry.getReturnType();
          // If method under investigation and api entry are equal methods
          if(methodName.equals(deltaMethod)){
            switch(deltaFlag){
              // An added exception needs nothing. For a removed exception, each declared thrown
              // name whose resolved binding equals the entry's element name is reported, except
              // java.lang.RuntimeException and java.lang.NullPointerException. An unknown change
              // kind throws only when the signature matches, so other overloads never reach that
              // exception.
              case 5 : {
                List<IName> exceptionNames = node.thrownExceptions();
                if(methodSignature.equals(deltaSignature) && deltaChangeKind.equals("added")){
                  // nothing to check for an added exception
                }
                else if(methodSignature.equals(deltaSignature) && deltaChangeKind.equals("removed")){
                  for(IName name:exceptionNames){
                    // Each thrown exception name is resolved without a null check before its
                    // qualified name is compared.
                    iBind = name.resolveBinding();
                    exceptionName = iBind.getName();
                    if(deltaElementName.equals(exceptionName)&&!deltaElementName.equals("java.lang.RuntimeException")&&!deltaElementName.equals("java.lang.NullPointerException")) {
                      visitHelper("apicompatclient.removeExpImplement",methodSignature,
                                  null, exceptionName,
                                  packageAndClassAPI, node);
                    }
                  }
                }
                else if(methodSignature.equals(deltaSignature)) throw new RuntimeException("Unknown case for flag 5");
                break;
              } // end case 5

              // A method entry with a matching signature is reported. A constructor entry is
              // skipped whatever its signature. An unknown element type throws only when the
              // signature matches.
              case 11 : {
                if(methodSignature.equals(deltaSignature) && deltaElementType.equals("method")){
                  visitHelper("apicompatclient.chMethodLessVisibleImplement", deltaSignature,
                      null, null, packageAndClassAPI, node);
                }
                else if(deltaElementType.equals("constructor")){
                  //Constructor can not be overriden, so nothing to do
                }
                else if(methodSignature.equals(deltaSignature)) throw new RuntimeException("Unknown case for flag 11");
                break;
              } // end case 11

              // Four independent checks run on the same matching method entry, so one entry can
              // produce up to four reports on a single declaration.
              case 22 : {
                if(methodSignature.equals(deltaSignature)){
                  if(deltaElementType.equals("method")){
                    // The return type check applies only when the delta modifiers contain
                    // "public". It compares the full binding name with the delta return type
                    // string as written.
                    if(deltaModifiers.contains("public") && !(returnTypeName.equals(deltaReturnType))){
                      visitHelper("apicompatclient.chMethodMoreVisibleDiffReturnImplement", methodSignature, null,
                      deltaReturnType, packageAndClassAPI, node);
                    }
                    // Reports an override that is narrower than the API access. For example, delta
                    // "public" with client "protected" is reported, and delta "protected" with
                    // client "private" is reported. A client with no modifiers counts as "private"
                    // because of the substitution above, and a public client method is never
                    // reported here.
                    if((deltaModifiers.contains("public") && modifiersClient.contains("protected")) ||
                       (deltaModifiers.contains("protected") && modifiersClient.contains("private")) ||
                       (deltaModifiers.contains("public") && modifiersClient.contains("private"))){
                      visitHelper("apicompatclient.chMethodMoreVisibleDiffAccessImplement", methodSignature, null,
                      deltaModifiers, packageAndClassAPI, node);
                    }
                    // Any client declaration matching an API method whose modifiers now include
                    // final is reported.
                    if(deltaModifiers.contains("final")){
                      visitHelper("apicompatclient.chMethodMoreVisibleFinalImplement", deltaSignature, null,
                      null, packageAndClassAPI, node);
                    }
                    // Reports when the API method's modifiers include static but the client
                    // declaration does not.
                    if(deltaModifiers.contains("static") && !modifiersClient.contains("static")) {
                      visitHelper("apicompatclient.chMethodMoreVisibleStaticImplement", deltaSignature, null,
                      null, packageAndClassAPI, node);
                    }
                  }
                  else if(deltaElementType.equals("constructor")){
                      //Constructor can not be overriden, so nothing to do
                  }
                  else throw new RuntimeException("Unknown case for flag 22");
                }
                // other overloads are not affected
                break;
              } // end case 22
              // Entries whose delta modifiers contain neither "public" nor "protected" end here
              // with no report and no exception.
              case 25 :{
                //If the access modifiers is not public or protected, we don't report any error
                if(deltaModifiers.contains("public")||deltaModifiers.contains("protected")){
                  if(deltaChangeKind.equals("added")){
                    // For an added method with the same signature, the return type, access, final
                    // and static checks run independently, as in flag 22. Each of them can add its
                    // own report.
                    if(methodSignature.equals(deltaSignature)){
                      if(!(returnTypeName.equals(deltaReturnType))){
                        visitHelper("apicompatclient.addMethodDiffReturnImplement", methodSignature, null,
                        deltaReturnType, packageAndClassAPI, node);
                      }
                      if((deltaModifiers.contains("public") && modifiersClient.contains("protected"))||
                         (deltaModifiers.contains("protected") && modifiersClient.contains("private"))||
                         (deltaModifiers.contains("public") && modifiersClient.contains("private"))){
                        visitHelper("apicompatclient.addMethodDiffAccessImplement", methodSignature, null,
                        deltaModifiers, packageAndClassAPI, node);
                      }
                      if(deltaModifiers.contains("final")){
                        visitHelper("apicompatclient.addFinalMethodImplement", deltaSignature, null,
                        null, packageAndClassAPI, node);
                      }
                      if(deltaModifiers.contains("static") && !modifiersClient.contains("static")) {
                        visitHelper("apicompatclient.addStaticMethodImplement", deltaSignature, null,
                        null, packageAndClassAPI, node);
                      }
                      
                    }
                    // Cannot find method signature of delta entry in client method
                    else{  
                        // The method name matches but the signature does not. This reports the
                        // client's own signature, together with the entry's element type and
                        // element name.
                        visitHelper("apicompatclient.addMethodDiffParametersImplement", methodSignature,
                        deltaElementType, deltaElementName, packageAndClassAPI, node);
                    }
                  }
                  else if(deltaChangeKind.equals("removed")){
                    // For a removed method, a same-signature declaration is reported only if it
                    // carries an annotation whose resolved type name is java.lang.Override. Each
                    // such annotation adds one report.
                    if(methodSignature.equals(deltaSignature)){
                      // Searching for override annotation
                      IAnnotation[] annotations = node.getAnnotations();
                      for(IAnnotation anno:annotations){
                        IName typeName = anno.getTypeName();
                        // The annotation type name is resolved without a null check before its
                        // name is compared.
                        IBinding nameBind = typeName.resolveBinding();
                        String AnnoName = nameBind.getName();
                        if(AnnoName.equals("java.lang.Override")){
                        visitHelper("apicompatclient.removeOverridenMethodInherit", deltaSignature, deltaElementType, null,
                        packageAndClassAPI, node);
                        }
                      }
                    }
                  }
                  else throw new RuntimeException("Unknown case for flag 25");
                }
                // A change kind other than added or removed has already thrown above, but only for
                // public or protected entries.
                break;
              } // end case 25

              // Any declaration with the same signature as an API method that became final is
              // reported, whatever the client's modifiers.
              case 31 : {
                if(methodSignature.equals(deltaSignature)){
                  if(deltaElementType.equals("method")){
                    visitHelper("apicompatclient.chMethodToFinalImplement", deltaSignature, null,
                    null, packageAndClassAPI, node);
                  }
                  else throw new RuntimeException("Unknown case for flag 31");
                }
                // other overloads are not affected
                break;
              } // end case 31

              // Reports a matching declaration that lacks static when the API method has become
              // static. A static client declaration passes.
              case 33 : {
                if(methodSignature.equals(deltaSignature)){
                  if(deltaElementType.equals("method")){
                    if(!modifiersClient.contains("static")){
                      //if a method is static in the API definition and the client doesn't implement it as static method,
                      //then it can't compile
                      visitHelper("apicompatclient.chMethodToStaticImplement", deltaSignature, null,
                      null, packageAndClassAPI, node);
                    }
                  }
                  else throw new RuntimeException("Unknown case for flag 33");
                }
                // other overloads are not affected
                break;
              } // end case 33
              // Mirror of flag 33. It reports only when the client's own declaration text contains
              // static.
              case 38 : {
                if(methodSignature.equals(deltaSignature)){
                  if(deltaElementType.equals("method")){
                    if(modifiersClient.contains("static")) {
                      //该方法在放行中为非静态，而在工程中却是静态的 ， 不兼容
                      visitHelper("apicompatclient.chMethodToNonStaticImplement", deltaSignature, null,
                      null, packageAndClassAPI, node);
                    }
                  }
                  else throw new RuntimeException("Unknown case for flag 38");
                }
                // other overloads are not affected
                break;
              } // end case 38

            } //end switch-case
          } // end if(methodName.equals(deltaMethod))
        } // end for-loop deltaEntriesOfSuperClass
      }
    }
    else throw new RuntimeException("Error: no method name found ");
    // Reached only when the method name was not null; a null name has already thrown above.
    return true;
  }


  /**
   * Checks the call of a method against the delta entries of its declaring class.
   * 
   * @param node IMethodInvocation
   * @return true
   */
  @Override
  public final boolean visit7(IMethodInvocation node) {
    IMethodBinding methodInvoceBind = node.resolveMethodBinding();
    // When the binding does not resolve, the name is printed to standard output and the call is
    // not checked, but traversal still continues.
    if(methodInvoceBind != null){
      List<IExpression> args = node.arguments();
      visitMethodCall(methodInvoceBind, args, node);
    } else{
      String name = node.getName();
      System.out.println("unable to resolve MethodBinding of " + name);
    }
    return true;
  }
  @Override
  public final boolean visit7(ISuperMethodInvocation node) {
    // The binding is passed on without a null check here. visitMethodCall returns straight away on
    // null, so an unresolved super call is skipped.
    IMethodBinding methodInvoceBind = node.resolveMethodBinding();
    List<IExpression> args = node.arguments();
    visitMethodCall(methodInvoceBind,args,node);
    return true;
  }
  
  /** Helper method
   * @param methodInvoceBind IMethodBinding
   * @param args List<IExpression>
   * @param node Entity
   * @return boolean
   */
  private boolean visitMethodCall(IMethodBinding methodInvoceBind, List<IExpression> args, Traversable node){
    // Get information from AST for method invocation
    String methodName = null;
    // With no binding there is nothing to compare, so no checks run and the method returns true.
    if(methodInvoceBind != null){
      methodName = methodInvoceBind.getName();
    } else return true;

    // The declaring class comes from the binding returned by getMethodDeclaration. Its package
    // name and identifier form the lookup key: package "a.b" and identifier "C" give "a.b.C".
    IMethodBinding methodDeclaration = methodInvoceBind.getMethodDeclaration();
    IReferenceTypeBinding declareBind = methodDeclaration.getDeclaringClass();
    String declaringClassName = declareBind.getIdentifier();
    IPackageBinding declaringPackageBind = declareBind.getPackage();
    String declarePackageName = declaringPackageBind.getName();

    String packageAndClass = declarePackageName + "." + declaringClassName;
    // Modifiers of the invoked binding, not of any client declaration. Flags 33 and 38 test them
    // for static.
    int modifiers = methodInvoceBind.getModifiers();
    String modifiersBind = Modifier.toString(modifiers);
    ITypeBinding typeReturnBind = methodInvoceBind.getReturnType();
    String returnTypeName = "";
    if(typeReturnBind != null){
      returnTypeName = typeReturnBind.getName();
    }

    String methodSignature = null;
    if(methodName != null){
      // The signature is built from the resolved types of the argument expressions, with "null"
      // for an unresolved one. For example, foo("x", 3) with argument types java.lang.String and
      // int gives "foo(String, int)". It equals a delta signature only when each argument's simple
      // type name equals the declared parameter's simple name.
      methodSignature = methodName + "(";
      String separator = "";

      Iterator<IExpression> it = args.iterator();
      while(it.hasNext()){
        IExpression oneArg = it.next();
        ITypeBinding tmp = oneArg.resolveTypeBinding();
        String paramTypeName = "null";
        if(tmp!= null)paramTypeName = tmp.getName();
        String typeName = paramTypeName.substring(paramTypeName.lastIndexOf(".") + 1);
        methodSignature += separator + typeName;
        separator = ", ";
      }
      methodSignature = methodSignature + ")";

      boolean found1 = false;
      // If the declaring class has no entries, the set is empty and the call is left unchecked.
      Set<DeltaFileAttributes> entries = getDeltaEntries(packageAndClass);
      found1 = entries.size() > 0;
      if(found1){
        for(DeltaFileAttributes entry : entries){
        String deltaMethod = entry.getMethodName();
        String deltaSignature = entry.getSignature();
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaElementName = entry.getElemName();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
        String deltaElementType = entry.getElemType();
        String deltaModifiers = entry.getModifiers();
        String deltaReturnType = entry.getReturnType();

        // As in the declaration check, entries are first filtered by plain method name. Each case
        // then applies its own signature condition.
        if(methodName.equals(deltaMethod)){
          switch(deltaFlag){
            case 5 : {
              IReferenceTypeBinding[] expTypes = methodInvoceBind.getExceptionTypes();
              // For an added exception, the call is reported only if the invoked binding does not
              // already list an exception with the entry's element name. The two runtime exception
              // names get their own message key.
              if(methodSignature.equals(deltaSignature) && deltaChangeKind.equals("added")){
                // Check if delta element is already present
                boolean expFound = false;
                for(int i = 0; i < expTypes.length; i++){
                  String exceptionName = expTypes[i].getName();
                  if(deltaElementName.equals(exceptionName)) expFound = true;
                }
                if(expFound!=true){
                  // 添加的异常不能是RuntimeException
                  if(!deltaElementName.equals("java.lang.RuntimeException")&&!deltaElementName.equals("java.lang.NullPointerException")) {
                    visitHelper("apicompatclient.addExpCall", methodSignature,
                    null, deltaElementName, packageAndClassAPI, node);
                  } else{
                    visitHelper("apicompatclient.addRuntimeExpCall",
                    methodSignature, null, deltaElementName,
                    packageAndClassAPI, node);
                  }
                }
              }
              else if(deltaChangeKind.equals("removed")){
                for(int i = 0; i < expTypes.length; i++){
                    String exceptionName = expTypes[i].getName();
                    if(deltaElementName.equals(exceptionName)&&!deltaElementName.equals("java.lang.RuntimeException")&&!deltaElementName.equals("java.lang.NullPointerException")&&!deltaElementName.equals("java.lang.Exception")) {
                      visitHelper("apicompatclient.removeExpCall",
                                  methodSignature, null, exceptionName,packageAndClassAPI, node);
                  }
                }
              }
              else if(!deltaChangeKind.equals("added")) throw new RuntimeException("Unknown case for flag 5");
              break;
            }
            // Calls to a method entry with a matching signature are reported. Constructor entries
            // are ignored here, and any other element type throws when the signature matches.
            case 11 : {
              if(methodSignature.equals(deltaSignature)){
                if(deltaElementType.equals("method")) {
                  visitHelper("apicompatclient.chMethodLessVisibleCall",
                  deltaSignature, null, null, packageAndClassAPI, node);
                }
                else
                  //The new defined constructor is already covered in the constructor checks
                  if(deltaElementType.equals("constructor")) {}
                  else throw new RuntimeException("Unknown case for flag 11");
              }
              // other overloads are not affected
              break;
            }

            case 25 :{
              // Only added entries whose modifiers contain "public" are checked. A matching
              // signature compares return types. A different signature reports the call with the
              // entry's element name.
              if(deltaModifiers.contains("public") && deltaChangeKind.equals("added")){
                if(methodSignature.equals(deltaSignature)){
                  // Check if return types aren't the same
                  if(!(returnTypeName.equals(deltaReturnType))){
                    visitHelper("apicompatclient.addMethodDiffReturnCall",
                    methodSignature, null, deltaReturnType, packageAndClassAPI, node);
                  }
                }
                // Cannot find method signature of delta entry in client method
                else{
                  visitHelper("apicompatclient.addMethodDiffParametersCall", methodSignature,
                  deltaElementType, deltaElementName, packageAndClassAPI, node);
                }
              }
              else if(deltaChangeKind.equals("removed")){
                // A call to a removed method is reported only when its built signature matches
                // exactly.
                if(methodSignature.equals(deltaSignature)){
                  visitHelper("apicompatclient.removeMethodCall",
                      methodSignature, deltaElementType, null, packageAndClassAPI, node);
                }
              }
              else throw new RuntimeException("Unknown case for flag 25");
              break;
            }

            // Reports a matching call when the invoked binding's modifier text lacks static.
            case 33 : {
              if(methodSignature.equals(deltaSignature)){
                if(deltaElementType.equals("method")){
                  if(!modifiersBind.contains("static")) {
                    visitHelper("apicompatclient.chMethodToStaticCall", deltaSignature, null,
                                null, packageAndClassAPI, node);
                  }
                }else throw new RuntimeException("Unknown case for flag 33");
              }
              // other overloads are not affected
              break;
              }
            // Reports a matching call when the invoked binding's modifier text contains static.
            case 38 : {
                if(methodSignature.equals(deltaSignature)){
                  if(deltaElementType.equals("method")){
                    if(modifiersBind.contains("static")) {
                      visitHelper("apicompatclient.chMethodToNonStaticCall", deltaSignature, null,
                      null, packageAndClassAPI, node);
                    }
                  }else throw new RuntimeException("Unknown case for flag 38");
                }
                // other overloads are not affected
                break;
            }

            // Each of the three change kinds has its own message key. Here the delta signature is
            // passed as the element name, and no client method name is given.
            case 47 :{
              if(methodSignature.equals(deltaSignature)){ 
                if(deltaChangeKind.equals("added")){
                  visitHelper("apicompatclient.addGenericsTypeCall", null, deltaElementType, deltaSignature, packageAndClassAPI, node);
                }//end if-added
                else if(deltaChangeKind.equals("removed")) {
                  visitHelper("apicompatclient.removeGenericsTypeCall", null, deltaElementType, deltaSignature, packageAndClassAPI, node);
                }//end else-if-removed
                else if(deltaChangeKind.equals("changed")){
                  visitHelper("apicompatclient.chGenericsTypeCall", null, deltaElementType, deltaSignature, packageAndClassAPI, node);
                }//end else-if-changed
                else throw new RuntimeException("Unknown case for flag 47 "+methodSignature+ " "+deltaSignature+" "+deltaChangeKind);
              }
              break;
            }//end case 47
          } // end switch-case
        } // end if(methodName.equals(deltaMethod))
      } //end for loop: checking delta entries
      }
      } else throw new RuntimeException("Error: no method name found ");
    // A null method name has already thrown above, so reaching this line means the checks ran.
    return true;
  }

  @Override
  public void endVisit7(ITypeDeclaration node){
    // Only forwards to the base class's end-of-type handling. Nothing of this class's own state is
    // reset here.
    super.endVisit7(node);
  }
  
  /**
   * Checks a field access against the delta entries of the field's declaring class.
   * @param node IFieldAccess
   * @return boolean true
   */
  @Override
  public final boolean visit7(IFieldAccess node) {
    //fieldName of the client
    String fieldName = node.getName();
  
    // When the field does not resolve, the assignment mark is cleared before returning. That keeps
    // it from carrying over to an unrelated later node.
    IVariableBinding fieldBinding = node.resolveBinding(); 
    if(fieldBinding == null){
      leftHandSideReached = false;
      return true;
    }
    // The field's type binding. Only flag 48 uses it, to test whether the field is an array.
    ITypeBinding typeBinding = fieldBinding.getType();
    ITypeBinding declareClassBinding = fieldBinding.getDeclaringClass();
    String declaringClassName = "";
    if(declareClassBinding != null){
      // The declaring class's name is the key for the delta lookup below. An entry is then matched
      // when the field's simple name equals its element name.
      declaringClassName = declareClassBinding.getName();
    }
  
    int modifiers = fieldBinding.getModifiers();
    String modifiersBind = Modifier.toString(modifiers);
  
    // Case: if declaringClassName is in the delta file
    boolean found1 = false;
    Set<DeltaFileAttributes> entries = getDeltaEntries(declaringClassName);
    found1 = entries.size() > 0;
    if(found1){
      for(DeltaFileAttributes entry : entries){
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaElementName = entry.getElemName();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
        String deltaElementType = entry.getElemType();
        String deltaModifiers = entry.getModifiers();
  
        if(fieldName.equals(deltaElementName)){
          switch(deltaFlag){
            // A field that became less visible is reported on every access. Any other element type
            // throws.
            case 11 :{
              if(deltaElementType.equals("field"))
                visitHelper("apicompatclient.chFieldLessVisibleCall", null, null, fieldName,
                packageAndClassAPI, node);
              else throw new RuntimeException("Unknown case for flag 11");
                break;
            }
            // A removed field is reported only when the delta modifiers contain "public". Removed
            // non-public fields pass, and unknown change kinds throw.
            case 16 :{
              if(deltaChangeKind.equals("added")){
               //If a field is added, we do nothing
              }
              // Test just for public fields
              else if(deltaChangeKind.equals("removed") && deltaModifiers.contains("public")){
                visitHelper("apicompatclient.removeFieldCall", null, null, fieldName,
                            packageAndClassAPI, node);
              }else if(!deltaChangeKind.equals("removed")) throw new RuntimeException("Unknown case for flag 16");
              break;
            }
            // A field that became final is reported only when this access is marked as an
            // assignment target. Reads pass.
            case 31 : {
              // if changes effect the LHS of an assignment
              if(deltaElementType.equals("field")){
              if(leftHandSideReached) { 
                visitHelper("apicompatclient.chFieldToFinalCall", null, null, fieldName,
                            packageAndClassAPI, node);
              }
              }
              else{
                throw new RuntimeException("Unknown case for flag 31");
              }
              break;
            } // end case 31
            case 33 : {
              // Test, if the client uses non-static field access
              if(deltaElementType.equals("field") && !modifiersBind.contains("static")){
                visitHelper("apicompatclient.chFieldToStaticCall", null, null, fieldName,
                packageAndClassAPI, node);
              }else throw new RuntimeException("Unknown case for flag 33");
              break;
              }
            case 38 : {
              // Test, if the client uses static field access
              if(deltaElementType.equals("field") && modifiersBind.contains("static")){
                visitHelper("apicompatclient.chFieldToNonStaticCall", null, null, fieldName,
                packageAndClassAPI, node);
              }else throw new RuntimeException("Unknown case for flag 38");
              break;
            }
            // Only a changed field entry is reported. Any other change kind or element type
            // throws.
            case 46 : {
              if(deltaElementType.equals("field")){
                if(deltaChangeKind.equals("changed"))
                  visitHelper("apicompatclient.chFieldTypeCall", null, null, fieldName,
                              packageAndClassAPI, node);
                else throw new RuntimeException("Unknown case for flag 46");
              }
              else throw new RuntimeException("Unknown case for flag 46");
              break;
            }

            // Each of the three change kinds gets its own message key, with the field name as the
            // element.
            case 47 : {
              if(deltaChangeKind.equals("added")){
                visitHelper("apicompatclient.addGenericsTypeCall", null, deltaElementType, fieldName, packageAndClassAPI, node);
              }//end if-added
              else if(deltaChangeKind.equals("removed")) {
                visitHelper("apicompatclient.removeGenericsTypeCall", null, deltaElementType, fieldName, packageAndClassAPI, node);
              }//end else-if-removed
              else if(deltaChangeKind.equals("changed")){
                visitHelper("apicompatclient.chGenericsTypeCall", null, deltaElementType, fieldName, packageAndClassAPI, node);
              }//end else-if-changed
              else throw new RuntimeException("Unknown case for flag 47");
              break;
            }
            // An added entry is reported only when the accessed field's type is an array. A
            // removed entry needs nothing, and other kinds throw.
            case 48 : {
              if(deltaChangeKind.equals("added")){
                if(typeBinding.isArray()) visitHelper("apicompatclient.chArrayIntoEnumCall", null, deltaElementType, fieldName, packageAndClassAPI, node);
              }//end if-added
              else if(deltaChangeKind.equals("removed")) {
                // nothing to check
              }//end else-if
              else throw new RuntimeException("Unknown case for flag 48");
              break;
            }
          }// end switch-case
        }
      } // end for-loop
    } // end if(found)
    // Clears the mark after every entry has been checked, so the assignment that set it is used up
    // by this access.
    if(leftHandSideReached) leftHandSideReached = false;
    return true;
  }

  /**
   * Checks a simple name against the delta entries of the extended and the referenced classes.
   * @param node SimpleName
   * @return boolean true
   */
  @Override
  public final boolean visit7(ISimpleName node) {
    // references to fields within the AST
    // are marked as SimpleName, not as IFieldAccess
    IBinding nameBind = node.resolveBinding();
    String completeName;
    // With no binding, the identifier is printed to standard error and used as the name to match.
    // A null identifier gives up with a RuntimeException.
    if(nameBind == null){
      String tmp = node.getIdentifier();
      System.err.println("unable to resolve. getIdentifier returns " + tmp);
      completeName = tmp;
      if(tmp == null) throw new RuntimeException("Giving up");
    } else completeName = nameBind.getName();
    
    // Check if delta file contains superclass of this class
    if(deltaFileContainsSupertype()){
      // These supertype entries are matched on element name against the resolved binding name, or
      // against the identifier when the binding did not resolve.
      for(DeltaFileAttributes entry : getDeltaEntriesOfExtendedClass()){
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaElementName = entry.getElemName();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
        String deltaElementType = entry.getElemType();
        String deltaModifiers = entry.getModifiers();

        if(completeName.equals(deltaElementName)){
          switch(deltaFlag){
            // A changed class entry is reported. Any other change kind or element type throws.
            case 9 : {
              if(deltaChangeKind.equals("changed") && deltaElementType.equals("class")) {
                visitHelper("apicompatclient.chClassRemoveSuperClassInherit", null, null, null,
                            packageAndClassAPI, node);
              }else throw new RuntimeException("Unknown case for flag 9");
              break;
            }
            // Every changed entry is reported, together with its element type. Other kinds throw.
            case 10 : {
              if(deltaChangeKind.equals("changed")){
                visitHelper("apicompatclient.chClassRemoveSuperInterfaceInherit", null, deltaElementType, null,
                  packageAndClassAPI, node);
              }else throw new RuntimeException("Unknown case for flag 10");
              break;
            }
            case 11 :{
              if(deltaElementType.equals("field")){
                // A field declared in the client class itself, looked up by name, shadows the one
                // that became less visible, so only inherited uses are reported.
                if(super.getTypeDeclaredFields().containsKey(completeName)){
                  // the field is declared in this class, so nothing to do
                }
                else{
                    visitHelper("apicompatclient.chFieldLessVisibleInherit", null, null, null,
                    packageAndClassAPI, node);
                }
              }else throw new RuntimeException("Unknown case for flag 11");
                break;
            }
            case 16 :{
              // For a public field added to the supertype, a field of the same name declared in
              // the client class is reported first. Otherwise an inherited field of that name is
              // reported only if its own modifiers contain "public".
              if(deltaChangeKind.equals("added")&& deltaModifiers.contains("public")){
                if(super.getTypeDeclaredFields().containsKey(completeName)){
                  // local field masks the public field added to the superclass
                  visitHelper("apicompatclient.addFieldSameNameOfLocalField", null, deltaElementType, completeName,
                  packageAndClassAPI, node);
                }
                else{
                  Map<String, IVariableBinding> tmp = super.getInheritedFields();
                  if(tmp.containsKey(completeName)){
                    IVariableBinding fieldBind = tmp.get(completeName);
                    int modifiersNumber = fieldBind.getModifiers();
                    String inheritedFieldModifiers = Modifier.toString(modifiersNumber);
                    if(inheritedFieldModifiers.contains("public")){
                    visitHelper("apicompatclient.addFieldSameNameOfInheritedField", null, deltaElementType, completeName,
                                packageAndClassAPI, node);
                    }
                  }
                }//outer else
              }else if(deltaChangeKind.equals("removed")){
                // a field removed from the superclass must be declared in this class
                if(!super.getTypeDeclaredFields().containsKey(completeName)){
                  visitHelper("apicompatclient.removeFieldInherit", null, deltaElementType, completeName,
                              packageAndClassAPI, node);
                }
              }
              else throw new RuntimeException("Unknown case for flag 16");
                break;
              }

            // A field entry is reported only when the name is marked as an assignment target. A
            // class entry that became final is reported whatever the mark is.
            case 31 : {
              // if changes effect the LHS of an assignment
              if(deltaElementType.equals("field")){
                if(leftHandSideReached){
                  visitHelper("apicompatclient.chFieldToFinalInherit", null, deltaElementType, completeName,
                              packageAndClassAPI, node);
                }
              }
              else{
                if(deltaElementType.equals("class")){
                  visitHelper("apicompatclient.chClassToFinalInherit", null, null, null,
                  packageAndClassAPI, node);
                }
                else throw new RuntimeException("Unknown case for flag 31");
              }
              break;
            }
            case 46 : {
              // A changed field is reported. A removed entry is reported only for the element type
              // "class/interface" or "class", and any other change kind throws.
              if(deltaChangeKind.equals("changed") && deltaElementType.equals("field")){
                visitHelper("apicompatclient.chFieldTypeInherit", null, null, completeName,
                            packageAndClassAPI, node);
              }
              else{
                if(deltaChangeKind.equals("removed")){
                  if(deltaElementType.equals("class/interface")||deltaElementType.equals("class")){
                    visitHelper("apicompatclient.removeClassInherit", null, null, null,
                    packageAndClassAPI, node);
                  }
                } else throw new RuntimeException("Unknown case for flag 46");
              }
              break;
            }
            case 56 :
              // There are no braces here, but break still ends the case. For example, delta
              // modifiers "protected" give no report, while "public" or "" do.
              if(!deltaModifiers.contains("protected")){
                visitHelper("apicompatclient.chClassLessVisibleInherit", null, null, deltaModifiers,
                packageAndClassAPI, node);
              }
            break;
  
          } // end switch-case
        }
      }
    }
    // Clears the mark after the supertype checks, so neither the referenced-type check below nor a
    // later node sees it.
    if(leftHandSideReached) {
      leftHandSideReached = false;
    }
  
    // Among referenced-type entries, only flag 12 with change kind removed is reported. It matches
    // when the entry's signature equals the name.
    if(deltaFileContainsReferencedType()){
      for(DeltaFileAttributes entry: getDeltaEntriesOfCalledClass()){
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaSignature = entry.getSignature();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
  
        // test for enum-values-removed flag
        if((completeName.equals(deltaSignature))&&(deltaFlag == 12)){
          if(deltaChangeKind.equals("removed")) {
            visitHelper("apicompatclient.chEnumContentsCall", null, null, completeName,
            packageAndClassAPI, node);
          }
        }
      }
    }
    return true;
  }

  @Override
  public boolean visit7(IAnnotation node) {
    // nothing to do
    return true;
  }

  /**
   * Marks that the left hand side of an assignment is reached
   * @param node IAssignment
   * @return boolean true
   */
  @Override
  public final boolean visit7(IAssignment node) {
    // Marks the next field access or simple name as the left-hand side. The write checks for flag
    // 31 depend on that node coming before any other field access or simple name.
    leftHandSideReached = true;
    return true;
  }

  /**
   * Checks a referenced type against the delta entries of the type, its outer type
   * and the extended class.
   * @param node ISimpleType
   * @return boolean true
   */
  @Override
  public final boolean visit8(ISimpleType node) {
    // The bound name is used without a null check. It is the key for all three lookups below, even
    // when the binding itself later fails to resolve.
    String typeFullName = node.resolveBoundName();
  
    Set<DeltaFileAttributes> entries1 = getDeltaEntries(typeFullName);
  
    for(DeltaFileAttributes entry:entries1){
      int deltaFlag = entry.getFlag();
      String deltaChangeKind = entry.getChangeKind();
      String deltaElementName = entry.getElemName();
      String deltaPackage = entry.getPackageName();
      String deltaClass = entry.getClassName();
      String packageAndClassAPI = deltaPackage + "." + deltaClass;
      String deltaElementType = entry.getElemType();
      String deltaModifiers = entry.getModifiers();
  
      // The entries of the type itself must have the full type name as their element name.
      if(typeFullName.equals(deltaElementName)){
        switch(deltaFlag){
          // Every referenced use of a class whose superclass changed is reported. Other kinds or
          // element types throw.
          case 9 :{
            if(deltaChangeKind.equals("changed") && deltaElementType.equals("class")) {
              visitHelper("apicompatclient.chClassRemoveSuperClassCall", null, null, null,
              packageAndClassAPI, node);
            }else throw new RuntimeException("Unknown case for flag 9");
            break;
          }
          case 10 : {
            if(deltaChangeKind.equals("changed")){
              visitHelper("apicompatclient.chClassRemoveSuperInterfaceCall", null, deltaElementType, null,
                  packageAndClassAPI, node);
            }else throw new RuntimeException("Unknown case for flag 10");
            break;
          }
          case 46 : {
            // Only removed class or class/interface entries are reported. Any change kind other
            // than removed throws.
            if(deltaChangeKind.equals("removed")){
              if(deltaElementType.equals("class/interface")||deltaElementType.equals("class")){
                visitHelper("apicompatclient.removeClassCall", null, null, null,
                packageAndClassAPI, node);
              }
            } else throw new RuntimeException("Unknown case for flag 46");
            break;
          }
          // Reported for every matching entry, unlike the supertype check in visit7(ISimpleName),
          // which skips "protected".
          case 56 : visitHelper("apicompatclient.chClassLessVisibleCall", null, null, deltaModifiers,
              packageAndClassAPI, node);
            break;
        } // end switch-case
      }
    }
  
    ITypeBinding typeBind = node.resolveBinding();
    // When the binding does not resolve, the check stops after the direct entries, and the
    // outer-type and supertype checks are skipped.
    if(typeBind == null){
      System.err.println("unable to resolve binding for " + typeFullName);
      return true;
    }
    
    if(typeBind.isReference()){
      // The type name is split at its last dot. For "a.b.Outer.Inner" the outer name is
      // "a.b.Outer" and the inner name is "Inner". A name with no dot, or a dot only at index 0,
      // uses the whole name as the outer name.
      int pos = typeFullName.lastIndexOf(".");
      String outerTypeOfInnerType;
      if(pos > 0){
        outerTypeOfInnerType = typeFullName.substring(0, pos);
      } else outerTypeOfInnerType = typeFullName;
      
      boolean found2 = false;
      Set<DeltaFileAttributes> entries = getDeltaEntries(outerTypeOfInnerType);      
      found2 = entries.size() > 0;
      if(found2){
        for(DeltaFileAttributes entry : entries){
          int deltaFlag = entry.getFlag();
          String deltaChangeKind = entry.getChangeKind();
          String deltaElementName = entry.getElemName();
          String deltaPackage = entry.getPackageName();
          String deltaClass = entry.getClassName();
          String packageAndClassAPI = deltaPackage + "." + deltaClass;
          String deltaElementType = entry.getElemType();
          String innerType = typeFullName.substring(typeFullName.lastIndexOf(".") + 1);
          
          // Reports a flag 48 removal recorded on the outer type whose element name equals the
          // inner simple name.
          if(innerType.equals(deltaElementName) && deltaFlag == 48 && deltaChangeKind.equals("removed")){
                visitHelper("apicompatclient.chEnumIntoArrayCall", null, deltaElementType, innerType,
                packageAndClassAPI, node);
          } // end arrays-to-enum
        } //end for-loop
      } // end found2
    } // end if referenceType

    if(deltaFileContainsSupertype()){
      for(DeltaFileAttributes entry:getDeltaEntriesOfExtendedClass()){
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaElementName = entry.getElemName();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
        String deltaElementType = entry.getElemType();
        String deltaModifiers = entry.getModifiers();
        String innerType = typeFullName.substring(typeFullName.lastIndexOf(".") + 1);
        // Supertype entries are matched on the simple inner name, e.g. "Inner" for
        // "a.b.Outer.Inner".
        if(innerType.equals(deltaElementName) && deltaFlag == 48){
          // For an added public or protected entry, a report is raised only when an inner type of
          // that name has modifiers containing "public" or "protected". A missing map entry gives
          // no report.
          if(deltaChangeKind.equals("added") && (deltaModifiers.contains("public") ||deltaModifiers.contains("protected"))){
            Map<String,IReferenceTypeBinding> tmp = super.getInnerTypes();
            if(tmp.containsKey(innerType)){
              IReferenceTypeBinding innerTypeBind = (tmp.get(innerType));
              //Check the access modifier of the inner type
              int modifiersNumber = innerTypeBind.getModifiers();
              String inheritedTypeModifiers = Modifier.toString(modifiersNumber);
              if((inheritedTypeModifiers.contains("public"))||(inheritedTypeModifiers.contains("protected"))){
                visitHelper("apicompatclient.addInnerClassToClassInherit", null, deltaElementType, innerType,
                packageAndClassAPI, node);
                }
            } 
          } else{
              // Anything that is not an added public or protected entry must be removed. Every
              // other combination throws, including added entries without those modifiers.
              if(deltaChangeKind.equals("removed")){
                visitHelper("apicompatclient.removeInnerClassInherit", null, deltaElementType, innerType,
                packageAndClassAPI, node);
              } else throw new RuntimeException("Unknown case for flag 48");
          }
        }
      }
    } //end if deltaFileContainsSupertype
    return true;
  }

  /**
   * Checks the constructor called by an instance creation.
   * 
   * @param node IClassInstanceCreation
   * @return boolean true
   */
  @Override
  public final boolean visit7(IClassInstanceCreation node) {
    // The instantiated type's binding is used without a null check. Its full name picks both the
    // constructor name and the delta entries.
    IType instantiatedType = node.getType();
    ITypeBinding typeBinding = instantiatedType.resolveBinding();
    String completeTypeName = typeBinding.getName(); 
    List<IExpression> params = node.arguments();
    visitConstructorCall(completeTypeName, params, node, "instanceCreation");
    return true;
  }

  /**
   * Checks the constructor of the super class called by a super constructor invocation.
   * @param node : ISuperConstructorInvocation
   * @return boolean
   */
  @Override
  public final boolean visit7(ISuperConstructorInvocation node) {
    // Unlike the method call path, the constructor binding is not null-checked here.
    IMethodBinding methodBind = node.resolveConstructorBinding();
    IReferenceTypeBinding typeBind = methodBind.getDeclaringClass();
    String completeTypeName = typeBind.getName();
    List<IExpression> args = node.arguments();
    
    visitConstructorCall(completeTypeName,args,node, "superInvocation");
    return true;
  }
  

  
  /**
   * 
   * @param completeTypeName String
   * @param args List<IExpression>
   * @param node Entity
   * @param referenceKind String
   * @return boolean
   */
  private boolean visitConstructorCall(String completeTypeName, List<IExpression> args, Traversable node, String referenceKind){
    // The constructor name is the simple type name, e.g. "a.b.Foo" gives "Foo". The signature is
    // built from the argument expressions in the same format as for method calls, with "null" for
    // an unresolved argument.
    String constructorName = completeTypeName.substring(completeTypeName.lastIndexOf(".") + 1);
  
    String constrSignature = null;
    constrSignature = constructorName + "(";
    String separator = "";
    Iterator<IExpression> it = args.iterator();
    while(it.hasNext()){
      IExpression oneParam = it.next();
      ITypeBinding paramType = oneParam.resolveTypeBinding();
      String paramTypeName = "null";
      if(paramType != null)paramTypeName = paramType.getName();
      String typeName = paramTypeName.substring(paramTypeName.lastIndexOf(".") + 1);
      constrSignature = constrSignature + separator + typeName;
      separator = ", ";
    }
    constrSignature = constrSignature + ")";
  
    boolean found1 = false;
    // The lookup is keyed by the full type name. If there are no entries, the constructor call is
    // not checked.
    Set<DeltaFileAttributes> entries = getDeltaEntries(completeTypeName);
    found1 = entries.size() > 0;
    if(found1){
      for(DeltaFileAttributes entry : entries){   
        int deltaFlag = entry.getFlag();
        String deltaChangeKind = entry.getChangeKind();
        String deltaElementName = entry.getElemName();
        String deltaPackage = entry.getPackageName();
        String deltaClass = entry.getClassName();
        String packageAndClassAPI = deltaPackage + "." + deltaClass;
        String deltaElementType = entry.getElemType();
        String deltaModifiers = entry.getModifiers();
        // After this substitution, the flag 11 checks can test for package access with
        // equals("default").
        if(deltaModifiers.equals(""))deltaModifiers = "default"; // the delta file doesn't emit default
        // Flags 30, 33 and 38 are matched on the full type name as element name. Flags 11 and 8
        // below are matched on the constructor signature instead.
        if(completeTypeName.equals(deltaElementName)){
          switch(deltaFlag){
            // Any creation or super call of a class that became abstract is reported.
            case 30 : {
              if(deltaElementType.equals("class")){
                visitHelper("apicompatclient.chClassToAbstractCall", null, null, null,
                packageAndClassAPI, node);
              }
              else throw new RuntimeException("Unknown case for flag 30");
              break;
            }
            case 33 : {
              // Only a class entry whose modifiers contain static is checked, and any other entry
              // throws. A top-level static class entry passes silently, since only inner classes
              // are reported.
              if(deltaElementType.equals("class") && deltaModifiers.contains("static")){
                if(deltaClass.contains(".")){
                  //Inner class
                  String packageAndClassInner = packageAndClassAPI.substring(0,packageAndClassAPI.lastIndexOf("."));
                  String innerTypeName = deltaElementName.substring(deltaElementName.lastIndexOf(".") + 1);
                  visitHelper("apicompatclient.chInnerClassToStaticCall", null, null,
                              innerTypeName, packageAndClassInner, node);
                }
              }
              else throw new RuntimeException("Unknown case for flag 33");
              break;
            }
            case 38 : {
              // Class entries are reported only for inner classes, named by their outer class.
              // Other element types throw.
              if(deltaElementType.equals("class")){
                //Inner class           
                if(deltaClass.contains(".")){
                  String packageAndClassInner = packageAndClassAPI.substring(0,packageAndClassAPI.lastIndexOf("."));
                  String innerTypeName = deltaElementName.substring(deltaElementName.lastIndexOf(".") + 1);
  
                  visitHelper("apicompatclient.chInnerClassToNonStaticCall", null, null,
                              innerTypeName, packageAndClassInner, node);
                }
              }
              else throw new RuntimeException("Unknown case for flag 38");
              break;
            }
          }// end switch-case
        } // end if entry.equals(completeName)
        // A flag 11 entry matches when its element name is exactly the built constructor
        // signature, e.g. "Foo(String)".
        if(constrSignature.equals(deltaElementName) && deltaFlag == 11){
          if(deltaElementType.equals("constructor") && referenceKind.equals("instanceCreation")){
            // An instance creation is reported for protected, private or default constructors.
            // With no arguments, the parameterless-constructor message is added as well.
            if((deltaModifiers.contains("protected") || deltaModifiers.contains("private")
                || deltaModifiers.equals("default"))){
              // The parameterless constructor is here covered
              if(args.isEmpty()) {
                visitHelper("apicompatclient.addParameterlessConstrCall", constrSignature,
                null, deltaModifiers, packageAndClassAPI, node);
                visitHelper("apicompatclient.chConstrLessVisibleCall", constrSignature,
                null, deltaModifiers, packageAndClassAPI, node);
                }
              else {
                visitHelper("apicompatclient.chConstrLessVisibleCall", constrSignature,
                null, deltaModifiers, packageAndClassAPI, node);
              }
            }
          }
          else if(deltaElementType.equals("constructor") && referenceKind.equals("superInvocation")) {
            // A super call is reported only for private or default constructors, because a
            // subclass may call a protected superclass constructor. With no arguments, the
            // parameterless message is added as well.
            if((deltaModifiers.contains("private") || deltaModifiers.equals("default"))){
              // The parameterless constructor is here covered
              if(args.isEmpty()) {
                visitHelper("apicompatclient.addParameterlessConstrSuperCall", constrSignature,
                null, deltaModifiers, packageAndClassAPI, node);
                visitHelper("apicompatclient.chConstrLessVisibleSuperCall", constrSignature,
                null, deltaModifiers, packageAndClassAPI, node);
              }
                else {
                  visitHelper("apicompatclient.chConstrLessVisibleSuperCall", constrSignature,
                  null, deltaModifiers, packageAndClassAPI, node);
                }
              }
          }//end else-if
          else{throw new RuntimeException("Unknown case for flag 11");}
        }//end flag 11
        // The match is a substring test of the simple constructor name in the element name, not an
        // equality test.
        if(deltaElementName.contains(constructorName) && deltaFlag == 8){
          if(deltaChangeKind.equals("added")){
            // For an added constructor whose signature differs from the call, a call with no
            // arguments and a call with arguments get different message keys.
            if(!constrSignature.equals(deltaElementName)){
              if(args.isEmpty()) {
                visitHelper("apicompatclient.addFirstConstrWithParamCall", constrSignature,
                null, deltaElementName, packageAndClassAPI, node);
              }
              else{
                  //overloaded constructor
                  visitHelper("apicompatclient.addOrChConstructorCall", constrSignature,
                  null, deltaElementName, packageAndClassAPI, node);
                }
            }
          }
          else if(deltaChangeKind.equals("removed")){
            // A removed constructor is reported only when the call's signature equals it exactly.
            // Change kinds other than added or removed throw.
            if(constrSignature.equals(deltaElementName)){
              visitHelper("apicompatclient.removeConstructorCall", constrSignature,
                  null, null, packageAndClassAPI, node);
            }
          }
          else
            throw new RuntimeException("Unknown case for flag 8");
        }//end flag 8
      }// end for
    }// end found
    return true;
  }

  /**
   * Test of compatibility for e.g. inlined casting
   * @param node ICastExpression
   * @return boolean true (modified flag)
   */
  @Override
  public final boolean visit7(ICastExpression node) {
  // Uses the type of the expression being cast, not the target type of the cast. An unresolved
  // expression type skips the check.
  IExpression classExpression = node.getExpression();
  ITypeBinding typeBind = classExpression.resolveTypeBinding();
  if(typeBind == null) return true;
  String typeName = typeBind.getName();
  // This loop is not guarded by deltaFileContainsSupertype, and it does not filter entries by
  // element name.
  for(DeltaFileAttributes entry : getDeltaEntriesOfExtendedClass()){
    int deltaFlag = entry.getFlag();
    String deltaPackage = entry.getPackageName();
    String deltaClass = entry.getClassName();
    String packageAndClassAPI = deltaPackage + "." + deltaClass;

    // For a flag 9 entry, every cast whose expression type name differs from the changed class's
    // "package.class" name is reported.
    if(deltaFlag == 9){
      // the cast expression's type is not the changed class itself
      if(typeName.equals(packageAndClassAPI)==false){
        visitHelper("apicompatclient.chClassRemoveSuperClassCastInherit", null, null, typeName,
        packageAndClassAPI, node);
      }
    }
  }
  return true;
  }


  /** Helper method for generating error and info messages
    * @param messageKey : the type of the error message as defined in .properties
    * @param methodClient: methodName of client (the context where the error was found)
    * @param deltaElementType: changed attribute of the class (element)
    * @param deltaElement: For class, field, method or package flags, the deltaElement means the name of these entities
    * @param packageAndClassAPI: package and class name of the changed API class
    * @param node: the node the error is reported for
    * @return boolean
    */
  private boolean visitHelper(String messageKey, String methodClient, String deltaElementType, String deltaElement,
                              String packageAndClassAPI, Traversable node){
    boolean result = false;

    // Only non-null values are put, because Properties extends Hashtable, whose put throws
    // NullPointerException on a null value. Message parameters that were passed as null are
    // therefore absent.
    Properties params = new Properties();

    if(methodClient != null) params.put("METHOD_NAME_CLIENT", methodClient);
    if(deltaElementType != null) params.put("ELEMENT_TYPE_API", deltaElementType);
    if(deltaElement != null) params.put("ELEMENT_NAME", deltaElement);
    if(packageAndClassAPI != null) params.put("CLASS_NAME_API", packageAndClassAPI);

    // Each call records exactly one error for the given node under the given message key.
    addError(messageKey, params, node);
    result = true;
    // Always returns true, and every caller shown ignores the value.
    return result;
  }
  
 @Override
  public boolean visit7(IImportDeclaration node) {
    return true;
  }

  @Override
  public boolean visit7(IVariableDeclaration node) {    
    return true;
  }

  @Override
  public boolean visit7(IConstructorInvocation node) {
    return true;
  }

  @Override
  public boolean visit7(IInstanceofExpression node) {
    return true;
  }
  
  @Override
  public boolean visit7(IQualifiedName node) {
    return true;
  }

  @Override
  public boolean visit7(IVariableDeclarationStatement node) {
    return true;
  }
}
