/*
 * Class stability policy that sends every change the comparator finds in a target class past every
 * atomic checker, then reports the warnings held in msg_cache.
 */
package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ChangeBundle;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.CodeChange;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.WarnMessage;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ChangeChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.policy.ClassStabilitiyPolicy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

import java.util.Iterator;
import java.util.Properties;

class SimpleClassStabilityPolicy extends ClassStabilitiyPolicy {
	
  SimpleClassStabilityPolicy(APIClassifier api_class, APIClass desired_class, ClassProxy c) {
    super(api_class, desired_class, c); 
  }
  
  /**
   * Each cached warning goes to the reporter with its message key, its detail properties and the
   * target class name as a string; the last argument is always null.
   */
  protected void reportAllWarnings() {
    Iterator<WarnMessage> it_msg = msg_cache.values().iterator();
    while(it_msg.hasNext()) {
        WarnMessage msg = it_msg.next();
        String tmp1 = msg.getMsgKey();
        Properties prop = msg.getDetails();
        String tmp2 = msg.getTargetClassName().toString();
        reporter.reportError(tmp1, prop, tmp2,null);
    }
  }
 
  /**
   * Every change accepts every checker in turn, so with three changes and two checkers there are
   * six accept calls.
   */
  protected void startChecking(ClassProxy target) {
    ChangeBundle changes = comparator.detectChanges(target);
    Iterator<CodeChange> it_ch = changes.iterator(); 
    while(it_ch.hasNext()) {
      CodeChange c = it_ch.next();
      Iterator<ChangeChecker> it_checker = atomic_checker.iterator();
      while(it_checker.hasNext()) {
        ChangeChecker checker = it_checker.next();
        c.accept(checker);
      }
    }
    // Reporting runs once, after all changes have been visited, so warnings are emitted only after
    // every checker has seen every change.
    reportAllWarnings();
  }
}
