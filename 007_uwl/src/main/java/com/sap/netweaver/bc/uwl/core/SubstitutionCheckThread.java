/*
 * A background job that checks whether one user has a substitution rule currently in effect on any
 * provider system, and stores the answer as a Boolean session attribute. The map given to the
 * constructor pairs each IProviderSubstitutionManager with the system ids it covers. The run
 * method walks that map as the context's user, stops at the first rule in effect, and sets
 * "UWLSUBMANAGER2" to TRUE or FALSE. A SubstitutionException from one system is traced and the
 * scan continues with the next system.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.netweaver.bc.uwl.utils.BaseLogManager;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.security.auth.Subject;

public final class SubstitutionCheckThread extends AbstractUWLThreadJob {

  private UWLContext mContext;
  
  /**
   * Keys are IProviderSubstitutionManager instances and values are String arrays of system ids;
   * the cast in run relies on this.
   */
  private final HashMap mProviderSystems;
  
  private static Location location = Location.getLocation(HollowAttributesThread.class.getName());

  /**
   * Constructs the thread and prepares.
   */
  public SubstitutionCheckThread(UWLContext ctx, HashMap providerSysts) {
    super("UWL Check Substitution Thread (" + ctx.getUserName() + ")");
    mContext = ctx;
    mProviderSystems = providerSysts;
  }

  public void run() {
    if (location.beDebug()) {
      location.debugT(" About to check if existing subsitutions is there for :" + mContext.getUserName());
    }
    
    // A Subject holding only the context's user principal, so the substitution calls inside doAs
    // run for that user.
    Subject runAsSubject = new Subject();
    runAsSubject.getPrincipals().add(mContext.getUser());

    Subject.doAs(runAsSubject, new PrivilegedAction<AbstractUWLThreadJob>() {
        public AbstractUWLThreadJob run() {
          boolean hasDef = false;
          Iterator iter = mProviderSystems.entrySet().iterator(); 
          // The outer loop stops once a match is found; the break inside only leaves the loop over
          // systems.
          while (iter.hasNext() && (hasDef != true)) {
            Map.Entry _pair = (Map.Entry) iter.next();
            IProviderSubstitutionManager connector = (IProviderSubstitutionManager) _pair.getKey(); 
            String[] systems = (String[]) _pair.getValue();
            int numSys = systems.length;
            for (int i = 0; i < numSys; i++) {
              try {
                List def = connector.getAllSubstitutions(mContext, systems[i]); 
                if ((def != null) && (!def.isEmpty())) {
                  if (checkValidCurrent(def)) {
                    hasDef = true;
                    break;
                  }
                } 
              } catch (SubstitutionException e) {
               BaseLogManager.traceError(null , SubstitutionCheckThread.class,  e); 
               if (location.beDebug()) {
                 location.debugT(" Problem in detecting substitution with system :" +  systems[i] + ": " + e);
               }
              }
            }
          }
            
          // The attribute is written once the scan finishes, so an empty system map leaves it
          // FALSE.
          if (hasDef) {
            mContext.getSession().setAttribute("UWLSUBMANAGER2", Boolean.TRUE);
          } else {
            mContext.getSession().setAttribute("UWLSUBMANAGER2", Boolean.FALSE);
          }
          
          if (location.beDebug()) {
            location.debugT(" Done checking existing substitutions ");
          }
          
          return null;
        }
    });
  }    
  
  /**
   * A substitution counts as in effect when it is valid, switched on, and either has no start date
   * or a start date before now; the end date is not checked. A valid, switched-on rule that
   * started yesterday returns true, while one starting tomorrow is skipped.
   */
  private boolean checkValidCurrent(List resultSubstitutions) {
    Iterator resultIter = resultSubstitutions.iterator();
    
//  Look for a substitution which is valid and currently holds. Accept
    // empty dates.
    while (resultIter.hasNext()) {
      Substitution resultSub = (Substitution) resultIter.next();

      if (!resultSub.isValid()) {
        continue;
      }

      Date startDate = resultSub.getStartDate();

      if ((startDate == null || startDate.before(new Date())) && resultSub.isSwitchedOn()) {
        return true;
      }
    }

    return false;
  }
  
}
