/*
 * Measures how much wall-clock time a lint test spends in its own code versus the framework around
 * it, and logs the figures to standard output. Each visitor and test-interface callback is a final
 * method that runs the inherited behaviour first, then calls beforeCallback, delegates to an
 * abstract counterpart ending in 7, and calls afterCallback in a finally block. The two bracket
 * methods update per-test counters in StaticAttributes, looked up by getTestName(). Time between a
 * before and its after counts as this test, and time from an after to the next before counts as
 * others. processErrors prints a closing summary of both totals.
 */
package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.jom.JomTestVisitor;
import com.sap.tc.jtools.jlint.jom.interfaces.IAnnotation;
import com.sap.tc.jtools.jlint.jom.interfaces.IAssignment;
import com.sap.tc.jtools.jlint.jom.interfaces.ICastExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IClassInstanceCreation;
import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.IConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldAccess;
import com.sap.tc.jtools.jlint.jom.interfaces.IFieldDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IImportDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IInstanceofExpression;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.IPackageDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IQualifiedName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleName;
import com.sap.tc.jtools.jlint.jom.interfaces.ISimpleType;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperConstructorInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ISuperMethodInvocation;
import com.sap.tc.jtools.jlint.jom.interfaces.ITypeDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclaration;
import com.sap.tc.jtools.jlint.jom.interfaces.IVariableDeclarationStatement;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.test.ITestMessageDescription;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Subclasses supply their logic through the 7 methods and getTestName, because the wrapped
 * callbacks are final and can't be overridden again.
 */
public abstract class FrameworkResourceMonitoring extends JomTestVisitor {

  /**
   * Timing record for one test name. Records live in the static map, so every visitor instance
   * that reports the same name updates the same counters, and the totals persist for as long as
   * the class stays loaded.
   */
  private static class StaticAttributes {

    /**
     * Milliseconds charged to this test, summed over the intervals from each beforeCallback to the
     * following afterCallback.
     */
    private long timeThisTest = 0;
    /**
     * Grows only in afterCallback at priority 3 or above, that is, in callbacks whose lines are
     * not printed. It is shown, without being reset, in each TIME2 line.
     */
    private long timeThisTestSinceLastDisplay = 0;
    /**
     * Milliseconds charged to others: the gaps from an afterCallback to the next beforeCallback.
     */
    private long timeOthers = 0;
    /**
     * Counterpart of timeThisTestSinceLastDisplay, fed by beforeCallback at priority 3 or above
     * and shown in TIME1 lines.
     */
    private long timeOthersSinceLastDisplay = 0;
    /**
     * Time of the most recent before or after callback for this test; each delta is measured from
     * it.
     */
    private long timeLast = 0;
    /**
     * Shared by all tests. It is set when the first record is created, then moved to the time of
     * each callback of any test. It is read only by the closing line in processErrors.
     */
    private static long timeLastAll = 0;
    /**
     * True between a beforeCallback and its afterCallback; it decides which total the next delta
     * is added to.
     */
    private boolean thisTestWasActive = false;

    private static Map<String, StaticAttributes> staticAttributes = new HashMap<String, StaticAttributes>();

    /**
     * timeLast starts at creation time, so the first beforeCallback measures its delta from the
     * moment the record was made.
     */
    private StaticAttributes(String testName) {
      timeThisTest = 0;
      timeThisTestSinceLastDisplay = 0;
      timeOthers = 0;
      timeOthersSinceLastDisplay = 0;
      timeLast = System.currentTimeMillis();
      thisTestWasActive = false;
      // Zero means no record exists yet, so only the first record created sets the shared start
      // time here.
      if (timeLastAll == 0) {
        timeLastAll = timeLast;
      }
      System.out.println("TIME: Starting counters " + testName
        + " current time is " + timeLast);
    }

    /**
     * Creates the record on first use and returns the same object afterwards. For example, two
     * calls with the same name share one set of counters.
     */
    public static StaticAttributes getAttributes(String testName) {
      StaticAttributes result = staticAttributes.get(testName);
      if (result == null) {
        result = new StaticAttributes(testName);
        staticAttributes.put(testName, result);
      }
      return result;
    }
  }

  /**
   * Used as the map key on every callback, so it must return the same value each time for a given
   * instance; otherwise the counters split across several records.
   */
  public abstract String getTestName();

  /**
   * Includes only intervals already closed by a callback; time in a running callback is not
   * counted yet.
   */
  public long getTestExecutionTime() {
    StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
    return attr.timeThisTest;
  }

  /**
   * Closes the interval that began at the previous callback and opens a this-test interval.
   * Example: with timeLast 900, flag false and time 1000, timeOthers gains 100; a following
   * afterCallback at 1040 adds 40 to timeThisTest.
   */
  private void beforeCallback(int prio, String id) {
    StaticAttributes attr = StaticAttributes.getAttributes(getTestName());

    long time = System.currentTimeMillis();
    long timeRestDelta = (time - attr.timeLast);
    if (attr.thisTestWasActive) {
      attr.timeThisTest = attr.timeThisTest + timeRestDelta;
    }
    else {
      attr.timeOthers = attr.timeOthers + timeRestDelta;
    }
    attr.timeLast = time;
    StaticAttributes.timeLastAll = time;
    attr.thisTestWasActive = true;
    // Only priorities below 3 print; setParameters and processErrors use 1. Every visit, endVisit,
    // addError and setMessages wrapper passes 3, and getPrio passes 5, so their id labels never
    // reach the log.
    if (prio < 3) {
      String name = getTestName();
      System.out.println("TIME1" + " " + id + " " + time + " " + name + " "
        + attr.timeThisTest + " " + attr.timeOthers + " " + timeRestDelta
        + " " + attr.timeOthersSinceLastDisplay);
    }
    else {
      // The delta is added here whichever total it was charged to above.
      attr.timeOthersSinceLastDisplay += timeRestDelta;
    }
  }

  /**
   * Mirrors beforeCallback, but clears the flag so the time until the next beforeCallback counts
   * as others. When wrapped calls nest, for example a visit7 that calls addError, the inner
   * afterCallback clears the flag, and the rest of the outer call is charged to timeOthers.
   */
  private void afterCallback(int prio, String id) {
    StaticAttributes attr = StaticAttributes.getAttributes(getTestName());

    long time = System.currentTimeMillis();
    long timeThisTestDelta = (time - attr.timeLast);
    if (attr.thisTestWasActive) {
      attr.timeThisTest = attr.timeThisTest + timeThisTestDelta;
    }
    else {
      attr.timeOthers = attr.timeOthers + timeThisTestDelta;
    }
    attr.timeLast = time;
    StaticAttributes.timeLastAll = time;
    attr.thisTestWasActive = false;
    if (prio < 3) {
      String name = getTestName();
      System.out.println("TIME2" + " " + id + " " + time + " " + name + " "
        + attr.timeThisTest + " " + attr.timeOthers + " " + timeThisTestDelta
        + " " + attr.timeThisTestSinceLastDisplay);
    }
    else {
      attr.timeThisTestSinceLastDisplay += timeThisTestDelta;
    }
  }

  /************************ JomTestVisitor Callbacks *****************************/

  public abstract boolean visit7(IAnnotation node);

  /**
   * All visit wrappers follow this pattern. super.visit runs before the timer starts, so its time
   * counts as others, and its return value is overwritten by visit7's. A RuntimeException from
   * visit7 is printed and rethrown, and the finally block still closes the interval.
   */
  @Override
  public final boolean visit(IAnnotation node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IAnnotation");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IAnnotation");
    }
    return result;
  }

  /**
   * Its return value becomes the result of the matching visit, since the inherited result is
   * discarded.
   */
  public abstract boolean visit7(IMethodDeclaration node);

  @Override
  public final boolean visit(IMethodDeclaration node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IMethodDeclaration");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IMethodDeclaration");
    }
    return result;
  }
  
  public abstract boolean visit7(ICompilationUnit node);

  @Override
  public final boolean visit(ICompilationUnit node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ICompilationUnit");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ICompilationUnit");
    }
    return result;
  }  
  
  public abstract boolean visit7(ITypeDeclaration node);

  @Override
  public final boolean visit(ITypeDeclaration node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ITypeDeclaration");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ITypeDeclaration");
    }
    return result;
  }
  
  public abstract boolean visit7(IMethodInvocation node);

  @Override
  public final boolean visit(IMethodInvocation node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IMethodInvocation");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IMethodInvocation");
    }
    return result;
  }
  
  public abstract boolean visit7(ISuperMethodInvocation node);

  @Override
  public final boolean visit(ISuperMethodInvocation node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ISuperMethodInvocation");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ISuperMethodInvocation");
    }
    return result;
  }
  
  public abstract boolean visit7(ISuperConstructorInvocation node);

  @Override
  public final boolean visit(ISuperConstructorInvocation node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ISuperConstructorInvocation");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ISuperConstructorInvocation");
    }
    return result;
  }
  
  public abstract boolean visit7(IFieldAccess node);

  @Override
  public final boolean visit(IFieldAccess node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IFieldAccess");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IFieldAccess");
    }
    return result;
  }
  
  public abstract boolean visit7(IAssignment node);

  @Override
  public final boolean visit(IAssignment node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IAssignment");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IAssignment");
    }
    return result;
  }
  
  public abstract boolean visit7(IClassInstanceCreation node);

  @Override
  public final boolean visit(IClassInstanceCreation node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IClassInstanceCreation");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IClassInstanceCreation");
    }
    return result;
  }
  
  public abstract boolean visit7(IPackageDeclaration node);

  @Override
  public final boolean visit(IPackageDeclaration node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IPackageDeclaration");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IPackageDeclaration");
    }
    return result;
  }  

  public abstract boolean visit7(ISimpleName node);

  @Override
  public final boolean visit(ISimpleName node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ISimpleName");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ISimpleName");
    }
    return result;
  }  
  
  public abstract boolean visit7(ISimpleType node);

  @Override
  public final boolean visit(ISimpleType node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ISimpleType");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ISimpleType");
    }
    return result;
  }  
 
  public abstract boolean visit7(ICastExpression node);

  @Override
  public final boolean visit(ICastExpression node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit ICastExpression");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit ICastExpression");
    }
    return result;
  }    
  
  /**
   * Runs after the inherited endVisit, inside the timed interval.
   */
  public abstract void endVisit7(ICompilationUnit node);
  
  /**
   * Same order as the visit wrappers: inherited endVisit first, untimed, then the timed delegate.
   * A RuntimeException is printed and rethrown.
   */
  @Override
  public final void endVisit(ICompilationUnit node) {
    super.endVisit(node);
    beforeCallback(3, "endVisit ICompilationUnit");
    try {
      endVisit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "endVisit ICompilationUnit");
    }
  }
  
  public abstract void endVisit7(ITypeDeclaration node);
  
  @Override
  public final void endVisit(ITypeDeclaration node) {
    super.endVisit(node);
    beforeCallback(3, "endVisit ITypeDeclaration");
    try {
      endVisit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "endVisit ITypeDeclaration");
    }
  }  

  /************************ JomTestVisitor methods *****************************/

  protected final void addErrorJomTestVisitor(String key, Properties params,
    Traversable node) {
    // Calls JomTestVisitor's addError directly and without timing. Because addError is final here
    // and routes to addError7, an addError7 that called addError would re-enter itself; this
    // method is the way to reach the inherited reporting.
    super.addError(key, params, node);
  }
  
  /**
   * Same direct route for the overload that takes a position, offsets, link and priority.
   */
  protected final void addErrorJomTestVisitor(TestObjectPosition position,
    int startPos, int endPos, String messageKey, String link,
    Properties messageParameters, int priority) {
    super.addError(position, startPos, endPos, messageKey, link, 
      messageParameters, priority);
  }  
  
  public abstract void addError7(TestObjectPosition position, int startPos, int endPos, String messageKey, 
    String link, Properties messageParameters, int priority);

  /**
   * Unlike the visit wrappers, this does not call the inherited method. The inherited behaviour
   * runs only if addError7 reaches it, for example through addErrorJomTestVisitor.
   */
  @Override
  protected final void addError(TestObjectPosition position, int startPos, 
    int endPos, String messageKey, String link, Properties messageParameters, 
    int priority) {
    beforeCallback(3, "addError TestObjPos ");
    try {
      addError7(position, startPos, endPos, messageKey, link, messageParameters, priority);
    }
    catch (RuntimeException ex) {
      // A RuntimeException from addError7 is printed and swallowed, so the caller continues. The
      // finally block still runs afterCallback before the method returns.
      ex.printStackTrace(System.out);
      return;
    }
    finally {
      afterCallback(3, "addError TestObjPos ");
    }
  }
  
  public abstract void addError7(String key, Properties params, 
    TestObjectPosition pos, String link);
  
  /**
   * Timed the same way as the other addError wrappers; this overload carries a link with the
   * position.
   */
  public final void addError(String key, Properties params, 
    TestObjectPosition pos, String link) {
    beforeCallback(3, "addError link");
    try {
      addError7(key, params, pos, link);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      return;
    }
    finally {
      afterCallback(3, "addError link");
    }
  }  
  
  public abstract void addError7(String key, Properties params, Traversable node);
  
  /**
   * Overload keyed on a node. A RuntimeException is swallowed here too, as in each addError
   * wrapper.
   */
  @Override
  public final void addError(String key, Properties params, Traversable node) {
    beforeCallback(3, "addError key");
    try {
      addError7(key, params, node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      return;
    }
    finally {
      afterCallback(3, "addError key");
    }
  }  
  
  public abstract void addError7(String key, Properties params);
  
  /**
   * Overload without position or node; it is timed under the label "addError pos".
   */
  public final void addError(String key, Properties params) {
    beforeCallback(3, "addError pos");
    try {
      addError7(key, params);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      return;
    }
    finally {
      afterCallback(3, "addError pos");
    }
  } 
  
  /************************ TestInterface methods *****************************/

  public abstract void setParameters7(ParameterInterface[] parameters, TestObject testObject);
  
  /**
   * Uses priority 1, so its TIME1 and TIME2 lines are printed with the running totals.
   */
  @Override
  public final void setParameters(ParameterInterface[] parameters, TestObject testObject) {
    super.setParameters(parameters, testObject);
    beforeCallback(1, "setParameters");
    try {
      setParameters7(parameters, testObject);
    }
    catch (Error ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    catch (Throwable ex) {
      ex.printStackTrace(System.out);
      throw new RuntimeException(ex);
    }
    finally {
      afterCallback(1, "setParameters");
    }
  }  
  
  protected abstract ResultInterface[] processErrors7(ResultInterface[] results); 
  
  /**
   * Order of work: the inherited processErrors runs first, untimed. Its output, or the original
   * array if it returned null, goes to processErrors7 inside a timed interval. The closing line is
   * then printed from the finally block.
   */
  @Override
  public final ResultInterface[] processErrors(ResultInterface[] results) {
    String name = getTestName();
    StaticAttributes attr = StaticAttributes.getAttributes(name);
    ResultInterface[] result = super.processErrors(results);
    beforeCallback(1, "processErrors");
    final ResultInterface[] input;
    // A null inherited result means the original results are passed on unchanged.
    if (result == null) {
      input = results;
    }
    else {
      input = result;
    }
    try {
      result = processErrors7(input);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      // Returns the inherited result, which is null when the inherited processErrors returned
      // null. The finally block still runs before this return.
      return result;
    }
    finally {
      afterCallback(1, "processErrors");
      // At this point timeLastAll is the time of the afterCallback just above, since that call
      // moves it.
      System.out.println("TIME: Soon closing counters " + name
        + " current time is " + StaticAttributes.timeLastAll + " spent others "
        + attr.timeOthers + " this test " + attr.timeThisTest);
    }
    return result;
  }
  
  protected abstract int getPrio7(String msgKey);
  
  /**
   * Not final, so a subclass may override it and bypass the timing. A RuntimeException from
   * getPrio7 yields 0, because result has not been reassigned.
   */
  protected int getPrio(String msgKey) {
    beforeCallback(5, "getPrio");
    int result = 0;
    try {
      result = getPrio7(msgKey);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      return result;
    }
    finally {
      afterCallback(5, "getPrio");
    }
    return result;
  }

  public abstract void setMessages7(ITestMessageDescription[] messages);
  
  /**
   * The inherited setMessages runs first. A RuntimeException from setMessages7 is printed and
   * swallowed, so the method returns normally.
   */
  @Override
  public final void setMessages(ITestMessageDescription[] messages) {
    super.setMessages(messages);
    beforeCallback(3, "setMessages");
    try {
      setMessages7(messages);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
    }
    finally {
      afterCallback(3, "setMessages");
    }
  }

  public abstract boolean visit7(IImportDeclaration node);

  /**
   * Default implementation that returns true; subclasses may override it.
   */
  public boolean visit7(IFieldDeclaration node) {
    return true;
  }

  /**
   * Same pattern as the other visit wrappers: super.visit untimed, visit7 timed, and a
   * RuntimeException printed and rethrown.
   */
  @Override
  public final boolean visit(IImportDeclaration node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IImportDeclaration");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IImportDeclaration");
    }
    return result;
  }

  public abstract boolean visit7(IVariableDeclaration node);

  /**
   * As in each visit wrapper, the id string is passed at priority 3 and so is never printed.
   */
  @Override
  public final boolean visit(IVariableDeclaration node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IVariableDeclaration");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IVariableDeclaration");
    }
    return result;
  }

  public abstract boolean visit7(IConstructorInvocation node);

  @Override
  public final boolean visit(IConstructorInvocation node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IConstructorInvocation");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IConstructorInvocation");
    }
    return result;
  }

  public abstract boolean visit7(IInstanceofExpression node);

  @Override
  public final boolean visit(IInstanceofExpression node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IInstanceofExpression");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IInstanceofExpression");
    }
    return result;
  }

  public abstract boolean visit7(IQualifiedName node);

  @Override
  public final boolean visit(IQualifiedName node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IQualifiedName");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IQualifiedName");
    }
    return result;
  }

  public abstract boolean visit7(IVariableDeclarationStatement node);

  /**
   * Last visit wrapper. Like the others, a failure in visit7 skips the return, so the inherited
   * result is never returned on that path.
   */
  @Override
  public final boolean visit(IVariableDeclarationStatement node) {
    boolean result = super.visit(node);
    beforeCallback(3, "visit IVariableDeclarationStatement");
    try {
      result = visit7(node);
    }
    catch (RuntimeException ex) {
      ex.printStackTrace(System.out);
      throw ex;
    }
    finally {
      afterCallback(3, "visit IVariableDeclarationStatement");
    }
    return result;
  }

}
