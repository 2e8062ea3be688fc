/*
 * Runs one substitution query against a provider for one system as a thread-manager job and posts
 * the outcome to a shared ThreadJoin. The action code chosen at construction selects the provider
 * call, which runs inside a Subject carrying the context user. A SubstitutionException or any
 * other Exception is turned into an invalid Substitution or AssignedSubstitution, or into a
 * localized message string that carries the failure text. The result is posted under the provider
 * id and system, so one join can collect answers from several providers and systems.
 */
package com.sap.netweaver.bc.uwl.core.connect;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.netweaver.bc.uwl.utils.BaseLogManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Thread object to get Substitution info from provider.
 */
public class SubstitutionConnThread extends AbstractUWLThreadJob
{
	private IProviderSubstitutionManager mConnector;
	
	private ThreadJoin mJoin;
	private String mSystem;
	private UWLContext mContext;
	
	private Substitution mSub;
	
	/**
	 * One of the ACTION_ constants; it also indexes actionKeys for the log text.
	 */
	private int mAction;
	
	public static final int ACTION_GETSUB = 0;
	public static final int ACTION_CREATE = 1;
	public static final int ACTION_DELETE = 2;
	public static final int ACTION_TURNON = 3;
	public static final int ACTION_TURNOFF = 4;
	public static final int ACTION_TAKEOVER = 5;
	public static final int ACTION_END_TAKEOVER = 6;
	public static final int ACTION_GETASSIGSUB = 7;
	public static final int ACTION_GETSUBPROFILE = 8;
	
	/**
	 * Each index equals an action constant; for example ACTION_TAKEOVER, which is 5, maps to
	 * TakeOver. This order must therefore follow the constants.
	 */
	private static final String[] actionKeys = {"GetSubstitutions", "CreateSubstitution", "DeleteSubstitution",
		"TurnOnSubstitution", "TurnOffSubstitution", "TakeOver", "EndTakeOver", "GetAssignedSubstitutions", "GetSubstitutionProfiles"};
	
	
	
	private static Location location = Location.getLocation(SubstitutionConnThread.class.getName());
	
	public SubstitutionConnThread(IProviderSubstitutionManager connector, UWLContext ctx, Substitution sub, 
			String system, ThreadJoin join, int action)
	{
		// setDoesntNeedPooledThread is never called, so this job always reports that it needs a
		// pooled thread.
		super(" SubstitutionConnThread: " + system);
		
		mConnector = connector;
	    mContext = ctx;
		mSub = sub;
		mSystem = system;
		mJoin = join;
		mAction = action;
		
		
	}
	
	@Override
	public void run()
	{
		// With an invalid session nothing is posted, so a join expecting this result waits until
		// waitForResults reaches its timeout.
		if (!mContext.getSession().isValid()) return;
		Subject runAsSubject = new Subject();
        runAsSubject.getPrincipals().add(mContext.getUser());
        
        Subject.doAs (runAsSubject, new PrivilegedAction<AbstractUWLThreadJob>() 
        {
        	
        	public AbstractUWLThreadJob run ()
        	{
        		
        		Object oneRes = null;
        		
        		try
        		{

        		if (location.beDebug())
        		{
        			location.debugT("About to '" + actionKeys[mAction] + "' from provider <" + mConnector.getId() + "> and system<" + mSystem +  ">" );
        		}
        		long startTime = System.currentTimeMillis();
        			// Only the three query actions call the provider. For every other code, such
        			// as create, delete, turn on or off and takeover, the switch leaves oneRes
        			// null and null is posted.
        			switch(mAction)
        			{
        			case ACTION_GETSUB:
        				oneRes = mConnector.getAllSubstitutions (mContext, mSystem);
        				break;
        			case ACTION_GETASSIGSUB:
        				oneRes = mConnector.getAssignedSubstitutions (mContext, mSystem);
        				break;
        			case ACTION_GETSUBPROFILE:
        				oneRes = mConnector.getSubProfiles (mContext, mSystem);
        				break;
        			default:
        				break;
        			}
        			long endTime = System.currentTimeMillis();
        			
        			//some logging to track the state of the thread 
        			if (location.beDebug())
        			{
        				location.debugT("Finish '" + actionKeys[mAction] + "' from provider <" + mConnector.getId() +  "> and system<" + mSystem +  ">" );
        			}
        			// Logged at info level whether or not debug is on, in whole seconds by integer
        			// division, so 900 ms shows as 0 secs.
        			location.infoT("Duration in running action '" + actionKeys[mAction] +  "' in provider <" + mConnector.getId() + "> and system<" + mSystem + ">: " + (endTime-startTime)/1000 + " secs");
        		}
        		catch(SubstitutionException se)
        		{
        			
        			BaseLogManager.traceError(null, SubstitutionConnThread.class, se);
        			// Every SubstitutionException is traced, but a warning is written only when
        			// its code is not NO_SUBSTITUTION_SUPPORT.
        			if (se.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
        			{
        				Logger.logExceptionWarning(location, Logger.CONNECTOR, se, "Failed to run action '" + actionKeys[mAction] 
        				                              + "' provider <" + mConnector.getId() + "> in system <" + mSystem + ">");	
        			}


        			// For ERROR_FROM_PROVIDER the suffix is ". " plus the localized CheckLogFile
        			// text; for every other code it is empty.
        			String addtlMsg =  (se.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER ? ". " + MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), "CheckLogFile") : "");
        			// The message key comes from the exception code through getKeyName and is
        			// localized for the context locale. Only the Substitution variant also keeps
        			// the code.
        			if (mAction == ACTION_GETSUB) 
        			{
        				oneRes = Substitution.createInvalidInstance (mConnector.getId(), mSystem,  MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), MessageBundle.getKeyName (se.getCode())), se.getCode());
        				((Substitution)oneRes).appendMessage (addtlMsg);
        			}
        			else if (mAction == ACTION_GETASSIGSUB)
        			{
        				oneRes = AssignedSubstitution.createInvalidInstance (mConnector.getId(), mSystem,  MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), MessageBundle.getKeyName (se.getCode())));
        				((AssignedSubstitution)oneRes).appendMessage (addtlMsg);
        			}
        			else if (mAction == ACTION_GETSUBPROFILE)
        			{
        				// For profiles the result is only the localized message string, not a
        				// substitution object, so whoever reads the join must check its type.
        				oneRes = MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), MessageBundle.getKeyName (se.getCode()));
        			}
        		}
        		catch(Exception e)
        		{
        			// Other failures get the generic ErrorFromProvider plus CheckLogFile text with
        			// the fixed code 63. For ACTION_GETSUBPROFILE and the non-query actions,
        			// oneRes stays null.
        			Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + mConnector.getId() + "> in system <" + mSystem + ">");        			
        			if (mAction == ACTION_GETSUB)  
        			{
        				oneRes =  Substitution.createInvalidInstance (mConnector.getId(), mSystem, MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), "ErrorFromProvider") + ". "+ 
        						MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), "CheckLogFile"), 63);
        			}
        			else if (mAction == ACTION_GETASSIGSUB) 
        			{
        				oneRes =  AssignedSubstitution.createInvalidInstance (mConnector.getId(), mSystem, MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), "ErrorFromProvider")+ ". "+ 
        						MessageBundle.getTextMessage ("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", mContext.getLocale(), "CheckLogFile"));
        			}
        		}
        		
             
        		// Reached for every outcome that does not return early, so the join's count drops
        		// even on failure. The join groups results by provider id and stores each system
        		// next to its result.
        		mJoin.putResult(mConnector.getId(), mSystem, oneRes);
        		return null;
        	}
        });
        
	    
	}
  }
