/*
 * Base policy that turns the detected code changes of one target class into reported warnings.
 * startChecking asks the comparator for the change bundle and offers every change to every
 * registered atomic checker. It then adds the messages the message center holds for the target,
 * and reportAllWarnings emits the cache. Warnings are deduplicated in msg_cache, where a repeated
 * message is merged into the one stored first. A message aimed at another class is sent back to
 * the message center instead of being reported here when both classes share a project or the other
 * class permits extension.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClass;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ChangeBundle;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.CodeChange;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.Comparator1;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.WarnMessage;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ILogHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public abstract class StabilityPolicy extends AbstractPolicy {
        
    /**
     * Checkers that each detected change is offered to, in list order.
     */
    protected List<ChangeChecker> atomic_checker = new LinkedList<>();
    protected Comparator1 comparator = null;
    /**
     * Maps each message to itself, so that an equal later message can be found and merged into the
     * stored instance.
     */
    protected Map<WarnMessage, WarnMessage> msg_cache = new HashMap<>();
    protected ILogHandler log = null;
	
    protected StabilityPolicy(APIClassifier api_class, APIClass desired_class) {
	    super(api_class);
	    comparator = new Comparator1();
    }
	
    public static StabilityPolicy createStabilityPolicy(APIClassifier classifier, APIClass desired, ClassProxy check_target) {
        if (check_target.isInterface()) {
	        return InterfaceStabilityPolicy.createInterfaceStabilityPolicy(classifier, desired, check_target);
        }
        return ClassStabilitiyPolicy.createClassStabilityPolicy(classifier, desired, check_target);
    }
    

    protected void reportPrioritisedMessage(String key, Properties expl, CodeChange change) {
	    WarnMessage msg = new WarnMessage(change.getTargetClass(), key, expl, change.getSourceLocation());
	    addWarning(msg);
    }
    

    protected void addWarning(WarnMessage message) {
	    // TODO Caching, priorized, ...
		WarnMessage old = msg_cache.get(message);
		if (old != null) {
			old.merge(message);
		} else {
			Properties prop = message.getDetails();
			String scname = prop.getProperty("SC_NAME");
			// A message without SC_NAME is still cached; only a console note is printed.
			if (scname == null) {
				System.out.println("SCName undefined");
			}
			msg_cache.put(message, message);
		}
    }
    
    protected void reportAllWarnings() {
        Iterator it_msg = msg_cache.values().iterator();
	    while(it_msg.hasNext()) {
            WarnMessage msg = (WarnMessage) it_msg.next();
            String deprecated = msg.getDetails().getProperty("DEPRECATED");
            if (deprecated != null && deprecated.equals("true")) {
                // Deprecated elements get priority 10 and a log line before any routing happens.
                msg.setPriority(10);
                log.logMessage("    Priority reduced to 10 for message "+msg.getDetails(),null);
            } 
            // When the message targets another class that is in the same project, or that permits
            // extension, the message goes to the center and local reporting is skipped; otherwise
            // it falls through to a local error.
            if (! target.getQualifiedName().equals(msg.getTargetClassName().toString())) {
                String proj_this = classifier.getProjectName(target.getQualifiedName());
                String proj_other = classifier.getProjectName(msg.getTargetClassName().toString()) ;
                if (proj_other.equals(proj_this)
	                    ||
	                    classifier.classify(msg.getTargetClassName().getPackageName(),
	                            msg.getTargetClassName().getClassName()).isExtentionPermitted()) {
                    center.sendMessage(msg, null);
	                continue;
                }
            }
            String key = msg.getMsgKey();
            // The reporter gets its own Properties instance rather than the cached message's
            // details.
            Properties prop = deepClone(msg.getDetails());
            Position pos = msg.getSourceLocation();
            // Positions that are also tree nodes are reported with the node attached; all other
            // positions are reported without one.
            if (pos instanceof Traversable) {
	            Traversable node = (Traversable) pos;
                reporter.reportError(key, prop, node);
            }
            else {
                reporter.reportError(key, prop);
            }
    	}
    }
    
    protected void startChecking(ClassProxy target) {
	    // Each change is offered to every checker through the change's accept method.
	    ChangeBundle changes = comparator.detectChanges(target);
        Iterator it_ch = changes.iterator();
	    while (it_ch.hasNext()) {
            CodeChange c = (CodeChange) it_ch.next();
            Iterator it_checker = atomic_checker.iterator();
		    while(it_checker.hasNext()) {
                ChangeChecker checker = (ChangeChecker) it_checker.next();
		        c.accept(checker);
		    }
    	}
	    String qualifiedName = target.getQualifiedName();
	    Iterator it_warns = center.readMessages(qualifiedName).iterator();
	    while(it_warns.hasNext()) {
	        WarnMessage msg = (WarnMessage) it_warns.next();
	        addWarning(msg);
		}
	    reportAllWarnings();
    }
    
	private Properties deepClone(Properties p) {
	    Properties clone = new Properties();
	    Iterator it = p.keySet().iterator();
	    while(it.hasNext()) {
	        String key = (String) it.next();
	        clone.setProperty(key, p.getProperty(key));
	    }
	    return clone;
	}
    public void setLogHandler(ILogHandler log) {
        this.log = log;
    }


}
