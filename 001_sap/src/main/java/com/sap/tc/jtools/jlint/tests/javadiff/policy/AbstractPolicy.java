package com.sap.tc.jtools.jlint.tests.javadiff.policy;

import com.sap.tc.jtools.jlint.jom.interfaces.Position;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.codeclass.APIClassifier;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.AmbiguousField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.AmbiguousInnerClass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassAbstractNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ClassFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.CodeChange;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.FieldTypeChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.InnerClassMissing;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.InnerClassNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodAbstractNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodDecreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodFinalNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodIncreasedVisibility;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodMissing;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodNotStaticAnymore;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MethodStaticNow;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MissingField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.MissingSuperinterfaces;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewExceptionsThrown;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewField;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewInnerClass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewMethod;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewSuperclass;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.NewSuperinterfaces;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.ReturnTypeChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.comparator.SignatureChanged;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.CheckRequest;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.ErrorReporter;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.EventCenter;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy;

import java.util.Properties;

/**
 * An abstract base class for <code>APIDiffPolicy</code> that includes some 
 * auxiliary functionality for sending requests to the event center. In
 * particular, there are several methods for error reporting.  
 * 
 * @see ErrorReporter
 * @see EventCenter
 * @see CheckRequest
 */
public abstract class AbstractPolicy implements APIDiffPolicy {
	
	/** The desired priority for the reported incompatibilities. */
	protected int priority=3;
	
	
	/** The error reporter instance that collects all the found
	 *  incompatibilities. */
	protected ErrorReporter reporter=null;
	
	
	/** The event center that dispatches the messages that are sent between
	 *  different checkers. */
	protected EventCenter center=null;
	
	/** Classifier passed in by the constructor. */
	protected APIClassifier classifier=null;

	/** The class that is currently checked. */
	protected ClassProxy target=null;

	/** Default constructor. Creates a new instance using the specified 
	 * classifier.
	 * 
	 * @param classi - the classifier instance.
	 */
	public AbstractPolicy(APIClassifier classi) {
		
		// The classifier is only stored here. Subclasses read it.
		this.classifier=classi;
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.APIDiffPolicy#setErrorReporter(com.sap.tc.jtools.jlint.tests.javadiff.messaging.ErrorReporter)
	 */
	public void setErrorReporter(ErrorReporter reporter) {
		
		this.reporter=reporter;
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.APIDiffPolicy#setEventCenter(com.sap.tc.jtools.jlint.tests.javadiff.messaging.EventCenter)
	 */
	public void setEventCenter(EventCenter center) {
	
		this.center=center;
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.APIDiffPolicy#check(com.sap.tc.jtools.jlint.tests.javadiff.tests.ClassProxy)
	 */
	public void check(ClassProxy clas_new) {
		
		// The target is recorded before checking starts, so that startChecking and everything it
		// triggers can see the class currently checked.
		this.target=clas_new;
	
		startChecking(clas_new);
	}

	/**
	 * @see com.sap.tc.jtools.jlint.tests.javadiff.policy.APIDiffPolicy#setPriority(int)
	 */
	public void setPriority(int prio) {
		
		this.priority=prio;
	}
	
	/**
	 * Method that initiates incompatibility checking between the old and the
	 * new version of the class that is specified as parameter.
	 * 
	 * @param clas_new - the representation of the new class.
	 */
	protected abstract void startChecking(ClassProxy clas_new);
	
	/**
	 * Generic method to be used by subclasses for sending a check request.
	 * 
	 * @param req - request to be sent.
	 */
	protected void sendRequest(CheckRequest req) {
		
		// The event center must be set through setEventCenter before any request is sent,
		// otherwise this throws NullPointerException. The second argument is always null here.
		center.sendRequest(req, null);
	}
	
	/**
	 * This method is called, if an exception occurs.
	 * 
	 * @param e  - the occured exception.
	 * @param filename - an identifier for the location at which the error occurs.
	 */
	protected void reportException(Exception e, String filename){
	
		// Every report method depends on setErrorReporter having been called first.
		reporter.reportException(e, filename);
	}
	
	
	/**
	 * This method is called, if an error has occurred. It uses the error
	 * reporter to register the error.
	 * 
	 * @param key - the key of the message to be reported.
	 * @param params - an optional <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 * @param node - the position of the error.
	 * 
	 * @see com.sap.tc.jtools.jlint.jom.interfaces.Position
	 */
	protected void reportError(String key, Properties params,
							Traversable node) {
	
		reporter.reportError(key, params, node);
	}		


	/** Method that is used to report an incompatible change that does not have 
	 * a particular position defined.
	 * 
	 * @param key - the key of the message to be reported.
	 * @param params - an optional <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportError(String key, Properties params) {
	
		reporter.reportError(key, params);
	}		


	/** Method that is used to report an incompatible change. Nothing is
	 * reported if <code>expl</code> is <code>null</code>.
	 * 
	 * @param method - the source problem location for an error report.
	 * @param key - the key of the message to be reported.
	 * @param expl - a <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportIncompatibleChange(MethodFinalNow method, 
										String key, Properties expl) {
	
		if(expl!=null) {
			
			// The change is passed as a CodeChange, so its source location decides whether the
			// report carries a position.
			reportPrioritisedMessage(key, expl, method);
		}
	}		


	/**
	 * Report a message under the key adapted to the current priority level,
	 * at the source location of the change if that location is a
	 * <code>Traversable</code>, otherwise without location.
	 * 
	 * @param key - the base key of the message to be reported.
	 * @param expl - an ordinary <code>Properties</code> object that contains
	 *            parameters to be replaced within the message.
	 * @param sc - a <code>CodeChange</code>
	 */
	protected void reportPrioritisedMessage(String key, 
		Properties expl, CodeChange sc) {
		
		// The suffix is chosen from the priority at report time, so changing the priority affects
		// later reports only.
		String key_prio=getPrioritisedMsgKey(key);
		
		// Only Traversable locations can be attached to a report. Any other Position, including
		// null, falls to the report without location.
		Position location=sc.getSourceLocation();
							
		if(location instanceof Traversable) {
				
			// sourceLocation is a Traversable
			Traversable node=(Traversable)location;
			
			reportError(key_prio, expl, node);
		}
		else {
			// sourceLocation is not a Traversable, report 
			//	without location
			reportError(key_prio, expl);
		}
	}
	
	
	/**
	 * Compute the message key with an appropriate suffix (".Severe" for
	 * priority levels up to 1, ".Low" for priority level 3, no change for
	 * other priorities), using the base key <code>key</code> and the current
	 * priority level.
	 * 
	 * @param key - the base key of the message to be reported.
	 */
	protected String getPrioritisedMsgKey(String key) {
	
		// Mapping from priority to key: 0 and 1 give "key.Severe", 3 gives "key.Low", and 2, 10 or
		// any other value leave the key unchanged. For example, "apidiff.36" at the default
		// priority 3 becomes "apidiff.36.Low". Values below 0 also count as severe.
		String key_prio=key;									
		
		if(priority<=PRIORITY_HIGH) 
			key_prio+=".Severe";
		
		else if(priority>PRIORITY_MEDIUM && priority<=PRIORITY_LOW)
			key_prio+=".Low";

		return key_prio;
	}


	/** Method that is used to report an incompatible change. Nothing is
	 * reported if <code>expl</code> is <code>null</code>.
	 * 
	 * @param method - the source problem location for an error report (should be
	 * 			the new version of the method).
	 * @param key - the key of the message to be reported.
	 * @param expl - a <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportIncompatibleChange(NewMethod method, 
										String key, Properties expl) {
	
		// Each overload exists so that a checker calling with a concretely typed change resolves
		// at compile time. All of them behave the same: they skip null parameters and delegate to
		// reportPrioritisedMessage.
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, method);
		}
	}		


	/** Method that is used to report an incompatible change. Nothing is
	 * reported if <code>expl</code> is <code>null</code>.
	 * 
	 * @param thrown - the source problem location for an error report.
	 * @param key - the key of the message to be reported.
	 * @param expl - a <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportIncompatibleChange(NewExceptionsThrown thrown, 
										String key, Properties expl) {
	
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, thrown);
		}
	}		


	/** Method that is used to report an incompatible change. Nothing is
	 * reported if <code>expl</code> is <code>null</code>.
	 *  
	 * @param decreased - the source problem location for an error report.
	 * @param key - the key of the message to be reported.
	 * @param expl - a <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportIncompatibleChange(MethodDecreasedVisibility decreased, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, decreased);
		}
	}		


	/** Method that is used to report an incompatible change. Nothing is
	 * reported if <code>expl</code> is <code>null</code>.
	 *  
	 * @param increased - the source problem location for an error report.
	 * @param key - the key of the message to be reported.
	 * @param expl - a <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportIncompatibleChange(MethodIncreasedVisibility increased, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, increased);
		}
	}		


	/** Method that is used to report an incompatible change. Nothing is
	 * reported if <code>expl</code> is <code>null</code>.
	 *  
	 * @param abstract_now - the source problem location for an error report.
	 * @param key - the key of the message to be reported.
	 * @param expl - a <code>Properties</code> object that contains
	 *            parameters to be replaced in the message template.
	 */
	protected void reportIncompatibleChange(MethodAbstractNow abstract_now, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, abstract_now);
		}
	}		


    /**
     * Method that is used to report an incompatible change. Nothing is
     * reported if <code>expl</code> is <code>null</code>.
     *  
     * @param signature_changed - the source problem location for an error report.
     * @param key - the key of the message to be reported.
     * @param expl - a <code>Properties</code> object that contains
     *            parameters to be replaced in the message template.
     */
    protected void reportIncompatibleChange(SignatureChanged signature_changed, 
            String key, Properties expl) {
        
        if(expl!=null) {
            
            reportPrioritisedMessage(key, expl, signature_changed);
        }
    }       

    
    /**
     * Method that is used to report an incompatible change. Nothing is
     * reported if <code>expl</code> is <code>null</code>.
     *  
     * @param return_changed - the source problem location for an error report.
     * @param key - the key of the message to be reported.
     * @param expl - a <code>Properties</code> object that contains
     *            parameters to be replaced in the message template.
     */
    protected void reportIncompatibleChange(ReturnTypeChanged return_changed, 
            String key, Properties expl) {
        
        if(expl!=null) {
            
            reportPrioritisedMessage(key, expl, return_changed);
        }
    }       
    
    
	/**
	 * Same contract as the documented overloads: a null expl suppresses the report, otherwise the
	 * message is reported with the priority suffix at the change's location.
	 */
	protected void reportIncompatibleChange(ClassDecreasedVisibility decreased, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, decreased);
		}
	}		


	protected void reportIncompatibleChange(MethodNotStaticAnymore not_static, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, not_static);
		}
	}		


	protected void reportIncompatibleChange(MethodMissing missing, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, missing);
		}
	}		


	protected void reportIncompatibleChange(ClassAbstractNow abstract_now, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, abstract_now);
		}
	}		


	protected void reportIncompatibleChange(NewSuperclass now_superclass, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, now_superclass);
		}
	}		


	protected void reportIncompatibleChange(NewSuperinterfaces now_interface, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, now_interface);
		}
	}		


	protected void reportIncompatibleChange(MissingSuperinterfaces miss_interface, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, miss_interface);
		}
	}		


	protected void reportIncompatibleChange(ClassFinalNow final_now, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, final_now);
		}
	}		


    /** This method is used to report an incompatible change <b>when a new field
     * has been added</b>. Nothing is reported if <code>expl</code> is
     * <code>null</code>.
     * 
     * @param added_field - the source problem location for an error report.
     * @param key - the key of the message to be reported.
     * @param expl - a <code>Properties</code> object that contains
     *            parameters to be replaced in the message template.
     */
    protected void reportIncompatibleChange(NewField added_field, 
            String key, Properties expl) {
    
        if(expl!=null) {
            
            reportPrioritisedMessage(key, expl, added_field);
        }
    }       


	protected void reportIncompatibleChange(MissingField missing_field, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, missing_field);
		}
	}		


	protected void reportIncompatibleChange(FieldTypeChanged changed, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, changed);
		}
	}		


	protected void reportIncompatibleChange(FieldFinalNow final_now, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, final_now);
		}
	}		


	protected void reportIncompatibleChange(FieldDecreasedVisibility modified_field, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, modified_field);
		}
	}		


	protected void reportIncompatibleChange(FieldNotStaticAnymore not_static, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, not_static);
		}
	}		


	protected void reportIncompatibleChange(AmbiguousField ambiguity, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, ambiguity);
		}
	}		
	
	protected void reportIncompatibleChange(NewInnerClass new_inner, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, new_inner);
		}
	}		


	protected void reportIncompatibleChange(InnerClassMissing missing_inner, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, missing_inner);
		}
	}		


	protected void reportIncompatibleChange(AmbiguousInnerClass ambiguity, 
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, ambiguity);
		}
	}		


	protected void reportIncompatibleChange(InnerClassNotStaticAnymore inner_class,
			String key, Properties expl) {
		
		if(expl!=null) {
			
			reportPrioritisedMessage(key, expl, inner_class);
		}
	}		


	protected void reportIncompatibleChange(
			MethodStaticNow static_now, 
			String key, Properties expl) {
		
		if(expl!=null) {

			reportPrioritisedMessage(key, expl, static_now);
		}
	}		

}
