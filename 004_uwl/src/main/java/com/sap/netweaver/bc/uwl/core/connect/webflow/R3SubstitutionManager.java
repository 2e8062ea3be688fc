/*
 * Connects the portal's substitution interface to a backend workflow system, running one remote
 * function per operation through a Transaction. The operations read the substitution profiles,
 * list the current user's own substitution rules and the rules in which that user is the
 * substitute, and create, delete, adopt and end substitutions. Most public operations first check
 * BackendInfo.supportSubstitution, then open a Transaction, fill input records, run a named
 * function, check its return code, and end the transaction in a finally block. User ids are mapped
 * to backend users through R3Mapping on the way in and mapped back on the way out.
 * getAllSubstitutions stores a per-system map of substitute id to profile id in the user's
 * session, and createSubstitution and removeSubstitution read and update that map, so the list
 * must be loaded for a system before either is called.
 */
package com.sap.netweaver.bc.uwl.core.connect.webflow;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.admin.IPropertiesManager;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.connect.webflow.util.BackendInfo;
import com.sap.netweaver.bc.uwl.core.portal.BootStrap;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.r3.R3Mapping;
import com.sap.netweaver.bc.uwl.utils.r3.Transaction;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.resource.cci.MappedRecord;

/**
 * All Substitution and AssignedSubstitution objects built here carry "WebFlowConnector" as their
 * provider id, the same value getId returns.
 */
public class R3SubstitutionManager implements IProviderSubstitutionManager
{
    /**
     * Prefix of the session attribute key for the per-system map built by getAllSubstitutions; for
     * system "ABC" the key is "R3SUBPROVIDERABC", so each backend system keeps its own map.
     */
    private final static String R3_SUB_PROVIDER = "R3SUBPROVIDER";

    private final IPropertiesManager propsManager;
    
    /**
     * Shared mapping helper used both to turn portal users into backend user names and to turn
     * backend ids back into portal ids.
     */
    private R3Mapping r3Mapping = R3Mapping.getInstance();

    private static Location location = Location
            .getLocation(R3SubstitutionManager.class.getName());

    /**
     * The same string is passed as the provider id to every substitution object created below, so
     * the two must stay equal.
     */
    public String getId()
    {
        return "WebFlowConnector";
    }

    /**
     * Only the properties manager is taken from the bootstrap; the mapping helper and the log
     * location are obtained without it.
     */
    public R3SubstitutionManager(BootStrap bootStrap)
    {
        propsManager = bootStrap.getPropertiesManager();
    }
 
    /**
     * Returning false tells callers that switching a rule on or off is not offered;
     * switchOnSubstitution and switchOffSubstitution throw error 56 whatever they are given.
     */
    public boolean supportOnOff()
    {
        return false;
    }

    /**
     * Returns null rather than an empty array when the backend yields no usable profile, so
     * callers must check for null.
     */
    public SubstitutionProfile[] getSubProfiles(UWLContext ctx, String system)
            throws SubstitutionException
    {
        List r3SubProfiles = new ArrayList();
        Transaction t = null;
        try
        {
            // The support check runs before any Transaction exists, so when it throws, the finally
            // block finds t null and ends nothing.
            if (!BackendInfo.supportSubstitution(system, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, system));
                // Error 54 carries the system id; the same check, message and error open every
                // public backend operation in this class.
                throw new SubstitutionException(54,system);
            }

            t = new Transaction(system, ctx);

            MappedRecord ipParameters = t.createInput();
            
            ipParameters.put("LANGUAGE", t.getLanguage());
            ipParameters.put("EXECUTE_BADI", "X");

            MappedRecord opParams = t
                    .executeFunction("SAP_WAPI_SUBSTITUTE_PROF_GET");

            IRecordSet profiles = (IRecordSet) opParams.get("PROFILES");

            // Rewinds the cursor so the first next() lands on the first row.
            profiles.beforeFirst();
            while (profiles.next())
            {
                String pId = profiles.getString("PROFILE");
                String pTitle = profiles.getString("TEXT");
                // skip profile 'ALL'
                if (pId.trim().equalsIgnoreCase("ALL"))
                {
                    // The ALL profile is not offered as a choice because this class folds it into
                    // the null profile id that stands for all tasks (see handleAllTaskProfile); it
                    // is trimmed and compared ignoring case, so " all " is skipped too.
                    continue;
                }
                
                // Each profile gets its own one-element system list, so profiles never share a
                // list.
                List systList = new ArrayList();
                systList.add(system);
                
                r3SubProfiles.add(new SubstitutionProfile(pId, pTitle, null, "WebFlowConnector", systList));
            }   
        }
        catch (ConnectorException e)
        {
            // ConnectorException from the UWL connect package is treated as a connection failure
            // and becomes error 59; the connector framework's own ConnectorException below becomes
            // error 63. The other methods follow the same split.
            Logger.logExceptionWarning(  
            		location, 
            		Logger.CONNECTOR_WEBFLOW, 
            		e, 
            		"Connection problem to system <" + system + "> when looking up substitution profiles data"
            		);
            
            throw new SubstitutionException( 59, e );
        }
        catch (com.sapportals.connector.ConnectorException e)
        {
        	Logger.logExceptionWarning( 
            		location, 
            		Logger.CONNECTOR_WEBFLOW, 
            		e, 
            		"Problem in reading substitution profiles data from system <" + system + ">"
            		);
        	
            throw new SubstitutionException( 63, e );
        }
        finally
        {
            // t stays null if the support check or the Transaction constructor threw, so end is
            // called only on a transaction that was opened.
            if(t != null)
            {
                t.end();
            }
        }

        if(r3SubProfiles.isEmpty())
        {
            return null;
        }
        // Copies into a typed array in backend row order; with four rows of which one is ALL, the
        // array has length three.
        SubstitutionProfile[] profilesInArr = new SubstitutionProfile[r3SubProfiles.size()];
        r3SubProfiles.toArray(profilesInArr);
        return profilesInArr;
    }

    /**
     * Reads every user-type rule in which the current user is replaced, keeps one rule per
     * substitute, and records substitute id to profile id in the session for later create and
     * delete checks; returns null when nothing remains.
     */
    public List getAllSubstitutions(UWLContext ctx, String system)
            throws SubstitutionException
    {
    	/**
    	 * Map where all user substitution ids are saved in
    	 */
    	Map systemSubs = new HashMap();
        ArrayList resultSubs = new ArrayList();
        Transaction t = null;
        try
        {
            if (!BackendInfo.supportSubstitution(system, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, system));
                throw new SubstitutionException(54,system);
            }

            // remove previously loaded substitution list for this system and store an empty list again
            // so an update of the existing list is done
            ctx.getSession().removeAttribute(R3_SUB_PROVIDER+system);
            // The map is registered before the backend call and filled only after the loop; if the
            // call fails, the session holds an empty map, so later create and delete checks see no
            // existing rules for this system.
            ctx.getSession().setAttribute(R3_SUB_PROVIDER+system,systemSubs);
            
            // A mapping failure surfaces as error 60 naming the portal user, before any
            // transaction is opened.
            String r3User = getMappedUserThrowSubException(ctx.getUser(), system);

            t = new Transaction(system, ctx);
            MappedRecord ipParameters = t.createInput();

            // The current user, typed US, fills the SUBSTITUTED_OBJECT record, so the backend
            // returns rules in which this user is the one being replaced.
            IRecord origUserInfo = t.createNewRecordInput(
                    "SAP_WAPI_SUBSTITUTES_GET", "SUBSTITUTED_OBJECT");
            origUserInfo.setString("OTYPE", "US");
            origUserInfo.setString("OBJID", r3User);
            
            ipParameters.put("LANGUAGE", t.getLanguage());

            MappedRecord opParams = t
                    .executeFunction("SAP_WAPI_SUBSTITUTES_GET");
            
            // A non-OK return code is reported with the backend's own message as error 63, apart
            // from the exception paths below.
            if (!BackendInfo.isReturnCodeOk(opParams, "SAP_WAPI_SUBSTITUTES_GET"))
            {
                String backendErrMsg = BackendInfo.lookupErrMsg(opParams,
                        "SAP_WAPI_SUBSTITUTES_GET");
                Logger.CONNECTOR_WEBFLOW.warningT(
                		location, 
                		"Failed to get substitution definition in backend system " 
                		+ system + " for user " + r3User + ": " + backendErrMsg
                		);

                throw new SubstitutionException(63,backendErrMsg);
            }

            IRecordSet substitutes = (IRecordSet) opParams.get("SUBSTITUTES");
            substitutes.beforeFirst();
            
            // Because we may get back more than one substitution for the same
            // substitute user with different start dates (if the substitution definition
            // has changed) we store a temporary map keyed by the unified user id
            // so only one substitution per substitute user is returned
            Map uniqueSubIds = new HashMap();
            while (substitutes.next())
            {
                // only regard user substitutions here -ignore roles or position substitutions
                if(!substitutes.getString("OTYPE").equalsIgnoreCase("US")){
                    // Rows typed other than US, such as role or position substitutes, are skipped
                    // before any mapping.
                    continue;
                }
                // get the mappes user id
                String r3subId = substitutes.getString("OBJID");

                // When no portal mapping exists the raw backend id is kept, so mappedId is never
                // null below.
                String mappedId = r3Mapping.manageUserId(r3subId, system);
                
                if (mappedId == null)
                {
                    mappedId = r3subId;
                }

                // substitution mode > 1 only when user has been substituted
                int subMode;
                // Any non-empty ACTIVE value gives mode 2; null or empty gives mode 1.
                String activeSub = substitutes.getString("ACTIVE");
                if (activeSub == null || "".equals(activeSub))
                {
                    subMode = 1;
                }
                else
                    subMode = 2;
                 
                // get the substitution validity date range 
                // if start date is in the past, truncate it to the start of that day
                Date startDate = substitutes.getDate("DATE_BEGIN");
                // Only past start dates are truncated; setting HOUR and AM_PM to zero together
                // gives midnight, so a start of 14:35:20.500 yesterday becomes 00:00:00.000
                // yesterday, while a future start keeps its time of day.
                if(startDate.compareTo(new Date()) < 0){
                	Calendar cal = Calendar.getInstance();
					cal.setTime(startDate);
					cal.set(Calendar.MILLISECOND, 0);
					cal.set(Calendar.SECOND, 0);
					cal.set(Calendar.MINUTE, 0);
					cal.set(Calendar.AM_PM, 0);
					cal.set(Calendar.HOUR, 0);
					startDate = cal.getTime();
                }

                Date endDate = null;
                // An end value whose text begins with 9 leaves endDate null, so the rule is
                // returned without an end date.
                if (!substitutes.getString("DATE_END").startsWith("9"))
                {
                    endDate = substitutes.getDate("DATE_END");
                }

                // Handle last added unique (by substituted user) substitution 
                // in case it starts later than the new one, we should
                // just remove it from the list and use the new (due to the fact that only one of both
                // can be valid at the same time)
                if(!uniqueSubIds.containsKey(mappedId))
                {
                    // First row for this substitute: it goes into the lookup map and is appended
                    // to the result list, which keeps backend order.
                    Substitution tempSub = new Substitution( "WebFlowConnector",
                                                             system,
                                                             handleAllTaskProfile(substitutes.getString("PROFILE")),
                                                             mappedId,
                                                             subMode,
                                                             startDate,
                                                             endDate,
                                                             true );
                    uniqueSubIds.put(mappedId,tempSub);
                    resultSubs.add(tempSub);
                }
                else{
                    // A later row for the same substitute replaces the kept one only if it starts
                    // earlier: with a kept start on the 10th and a new start on the 5th, the new
                    // rule takes the old one's place in the map and moves to the end of
                    // resultSubs; a new start on the 12th is ignored.
                    Substitution existingSub = (Substitution) uniqueSubIds.get(mappedId);
                    
                    Date existingStartDate = existingSub.getStartDate();
                    if(startDate == null || (existingStartDate != null && startDate.compareTo(existingStartDate) < 0)){
                        Substitution newTempSub = new Substitution( "WebFlowConnector",
                                                                 system,
                                                 				 handleAllTaskProfile(substitutes.getString("PROFILE")),
                                                 				 mappedId,
                                                                 subMode,
                                                                 startDate,
                                                                 endDate,
                                                                 true );
                        uniqueSubIds.put(mappedId,newTempSub);
                        resultSubs.remove(existingSub);
                        resultSubs.add(newTempSub);
                    }
                }
            }
            // create the map for lookup with substitute id as key and corresponding profile id as value
            Iterator resultIter = resultSubs.iterator();
            while(resultIter.hasNext()){
            	Substitution aSub = (Substitution) resultIter.next();
            	String tempProfile = aSub.getSubstitutionProfileId();
                // A null profile, which handleAllTaskProfile gives for empty or ALL, is stored as
                // DEFAULT_ALL_TASKS so removeSubstitution can compare it with its own defaulted
                // profile id.
                if(tempProfile == null){
                    tempProfile = "DEFAULT_ALL_TASKS";
                }
            	// Filling the map already registered in the session updates the session without
            	// setting the attribute again.
            	systemSubs.put(aSub.getSubstituteId(), tempProfile);
            }
            
            if (resultSubs.isEmpty())
            {            	
                if (location.beDebug())
                    location.debugT("No substitution definition found for user "
                            + r3User + " from system " + system); 
                
                // Returns null instead of an empty list; getSubstitutions relies on this to return
                // early.
                return null;
            }
            return resultSubs;
        }
        catch (ConnectorException e)
        {
            Logger.logExceptionWarning(  
            		location,
            		Logger.CONNECTOR_WEBFLOW, 
            		e, 
           			"Connection problem to system <" + system + "> when retrieving all substitution definitions for user <" + ctx.getUser().getUniqueName() + ">"
            		);
            throw new SubstitutionException(59,e);
        }
        catch (com.sapportals.connector.ConnectorException e)
        {
            Logger.logExceptionWarning(  
            		location,
            		Logger.CONNECTOR_WEBFLOW, 
            		e, 
           			"Problem in reading all substitution definitions from system <" + system + "> for user <" + ctx.getUser().getUniqueName() + ">"
            		);
            throw new SubstitutionException(63,e);
        }
        finally
        {
            if (t != null)
            {
                t.end();
            }
        }
    }

    /**
     * Filters the full list down to one profile; a null profileId keeps only the all-tasks rules,
     * whose profile id is null. Because it calls getAllSubstitutions, it also refreshes the
     * session map for the system.
     */
    public List getSubstitutions(UWLContext ctx, String system,
            String profileId) throws SubstitutionException
    {
       
        // get the complete list of substitutions
        List results = getAllSubstitutions(ctx, system);
        if(results == null){
            return null;
        }
        
        Iterator subIter = results.iterator();
        while(subIter.hasNext()){
            Substitution aSub = (Substitution) subIter.next();
            // remove substitutions of other profiles from result list
            String subProfileId = aSub.getSubstitutionProfileId();
            // Example: asking for profile P keeps only rules with profile P; asking for null drops
            // every rule that has a profile.
            if(profileId == null ? subProfileId != null : !profileId.equals(subProfileId))
            {
                // Removing through the iterator avoids a concurrent modification error; the list
                // is the one newly built by the getAllSubstitutions call above.
                subIter.remove();
            }
        }
        
        // Returns null both when nothing was loaded and when every rule was filtered out.
        if(results.isEmpty()){
            return null;
        }  
        return results;
    }
    
    /**
     * Converts a portal user object to its backend user, reporting any mapping failure as error 60
     * with the user's unique name.
     */
    private String getMappedUserThrowSubException(IUser user, String system) throws SubstitutionException {
        try {
            return r3Mapping.convertToValidR3User(user, system);
        } catch (ConnectorException e) {
            throw new SubstitutionException(60,user.getUniqueName());
        }
    }

    /**
     * Overload for a portal user id string, used for the substitute and original user ids carried
     * in substitution objects.
     */
    private String getMappedUserThrowSubException(String user, String system) throws SubstitutionException {
        try {
            return r3Mapping.convertToValidR3User(user, system);
        } catch (ConnectorException e) {
            throw new SubstitutionException(60,user);
        }
    }
    
    /**
     * Creates a rule in which the current user is replaced by sub's substitute; expects
     * getAllSubstitutions to have run for the same system in this session, because the duplicate
     * check and the final bookkeeping use the map it stored.
     */
    public void createSubstitution(UWLContext ctx, Substitution sub) throws SubstitutionException {
		String systemId = sub.getSystemId();
		Transaction t = null;

        try
		{
			if (!BackendInfo.supportSubstitution(systemId, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, systemId));
				throw new SubstitutionException(54,systemId);
            }
            
            // check if new substitution definition should be created which has already been created
            Map existingSubsForSystem  = (Map)ctx.getSession().getAttribute(R3_SUB_PROVIDER+systemId);
            // Rejects a second rule for the same substitute with error 62, matching the
            // one-rule-per-substitute view built by getAllSubstitutions.
            if(existingSubsForSystem.containsKey(sub.getSubstituteId()))
            {
                // only allow one valid substitution for a given substitute id
                throw new SubstitutionException(62);
            }
            
            // Both users are mapped before the transaction opens, so a mapping error leaves
            // nothing to end.
            String r3OriginalUser = getMappedUserThrowSubException(ctx.getUser(), systemId);
            String r3SubUser = getMappedUserThrowSubException(sub.getSubstituteId(), systemId);

			t = new Transaction(systemId, ctx);
			MappedRecord ipParameters = t.createInput();

			IRecord origUserInfo = t.createNewRecordInput(
					"SAP_WAPI_SUBSTITUTE_MAINTAIN", "SUBSTITUTED_OBJECT");
			origUserInfo.setString("OTYPE", "US");
			origUserInfo.setString("OBJID", r3OriginalUser);

			IRecord subUserInfo = t.createNewRecordInput(
					"SAP_WAPI_SUBSTITUTE_MAINTAIN", "SUBSTITUTE");
			subUserInfo.setString("OTYPE", "US");
			subUserInfo.setString("OBJID", r3SubUser);
            
            // if profile is null or default all tasks handle it as if it was the default all tasks profile id
            String profileId = sub.getSubstitutionProfileId();
            // Null and DEFAULT_ALL_TASKS (any case) both mean all tasks; for those the input
            // carries no SUBST_PROFILE.
            if(profileId == null )
            {
                profileId = "DEFAULT_ALL_TASKS";
            }
            
			if (!profileId.equalsIgnoreCase("DEFAULT_ALL_TASKS"))
			{
				ipParameters.put("SUBST_PROFILE", profileId);
			}
            
            Date beginD = sub.getStartDate();
            Date endD = sub.getEndDate();
            
			// A missing start date becomes the current date, so SUBST_BEGIN is always sent; a
			// missing end date leaves SUBST_END unset.
			if (beginD != null)
            {
                ipParameters.put("SUBST_BEGIN", r3Mapping.convertToR3DateField(beginD));
            }
            else{
                ipParameters.put("SUBST_BEGIN", r3Mapping.convertToR3DateField(new Date()));
            }
			
            if(endD != null)
            {
                ipParameters.put("SUBST_END", r3Mapping.convertToR3DateField(endD));
            }

			// Only mode 1 sends SUBST_ACTIVE, as a single blank; other modes leave it unset.
			if (sub.getSubstitutionMode() == 1)
			{
				ipParameters.put("SUBST_ACTIVE", " ");
			}
			
            ipParameters.put("LANGUAGE", t.getLanguage());
            ipParameters.put("EXECUTE_BADI", "X");

			MappedRecord opParams = t
					.executeFunction("SAP_WAPI_SUBSTITUTE_MAINTAIN");

			// The session map gets the substitute id, with the defaulted profile id, only after
			// this check passes, so a failed backend call leaves the map unchanged.
			if (!BackendInfo.isReturnCodeOk(opParams,
					"SAP_WAPI_SUBSTITUTE_MAINTAIN"))
			{
				String backendErrMsg = BackendInfo.lookupErrMsg(opParams,
						"SAP_WAPI_SUBSTITUTE_MAINTAIN");
				
				Logger.logSubstitutionWarning(
						location, 
						Logger.CONNECTOR_WEBFLOW, 
						r3OriginalUser,
						r3SubUser,
						systemId,
						"Failed to create definition in backend: " 
						+ backendErrMsg
						 );

				throw new SubstitutionException(63, backendErrMsg);
			}
            
            // add new sub to session maintained list
            existingSubsForSystem.put(sub.getSubstituteId(), profileId);
		}
		catch (ConnectorException e)
		{
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Connection problem to system <" + systemId + "> when creating substitution definitions"
	        		);
	        throw new SubstitutionException(59,e);
		}
		catch (com.sapportals.connector.ConnectorException e)
		{
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Problem in creating substitution definition in system <" + systemId + ">"
	        		);
	        throw new SubstitutionException(63,e);
		}
		finally
		{
			if (t != null)
			{
				t.end();
			}
		}


	}

    
    /**
     * Deletes the current user's rule for sub's substitute; like createSubstitution, it reads the
     * session map stored by getAllSubstitutions.
     */
    public void removeSubstitution(UWLContext ctx, Substitution sub)
            throws SubstitutionException
    {
        String systemId = sub.getSystemId();
        // Defaulting to DEFAULT_ALL_TASKS mirrors how getAllSubstitutions stores null profiles, so
        // the later comparison matches for all-tasks rules.
        String profileId = sub.getSubstitutionProfileId();
        // if profile is null or default all tasks handle it as if it was the default all tasks profile id
        if(profileId == null )
        {
            profileId = "DEFAULT_ALL_TASKS";
        }
        
        Transaction t = null;

        try
        {

            if (!BackendInfo.supportSubstitution(systemId, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, systemId));
				throw new SubstitutionException(54,systemId);
            }

            // check if there is the substitution definition that should be deleted
            Map existingSubsForSystem  = (Map)ctx.getSession().getAttribute(R3_SUB_PROVIDER+systemId);
            // The two early returns below exit before any Transaction exists, so the finally block
            // has nothing to end.
            if(!existingSubsForSystem.containsKey(sub.getSubstituteId()))
            {
                // no valid existing substitution was found for the id
                // NOTE: We just simply log the event but do not raise an exception in this case
                location.infoT(ErrorMessages.staticGetMessage(64, systemId));
                return;
            }
            
            String existingSubProfile = (String) existingSubsForSystem.get(sub.getSubstituteId());
            // Example: the map holds DEFAULT_ALL_TASKS for a substitute but sub carries profile P;
            // equals fails and the call returns without contacting the backend.
            if(!profileId.equals(existingSubProfile)){
                // the substitution profile ids do not match
                // NOTE: We just simply log the event but do not raise an exception in this case
                location.infoT(ErrorMessages.staticGetMessage(64, systemId));
                return;
            }            

            String r3OriginalUser = getMappedUserThrowSubException(ctx.getUser(),systemId);
            String r3SubUser = getMappedUserThrowSubException(sub.getSubstituteId(),systemId);

            t = new Transaction(systemId, ctx);
            MappedRecord ipParameters = t.createInput();

            IRecord origUserInfo = t.createNewRecordInput(
                    "SAP_WAPI_SUBSTITUTE_DELETE", "SUBSTITUTED_OBJECT");
            origUserInfo.setString("OTYPE", "US");
            origUserInfo.setString("OBJID", r3OriginalUser);

            // Dates are sent only when set; a null date leaves the matching input field absent.
            Date startDate = sub.getStartDate();
            Date endDate = sub.getEndDate();
            if(startDate != null){
                ipParameters.put("START_DATE", r3Mapping.convertToR3DateField(startDate));
            }
            if(endDate != null){
                ipParameters.put("END_DATE", r3Mapping.convertToR3DateField(endDate));
            }

            ipParameters.put("LANGUAGE", t.getLanguage());
            
            ipParameters.put("EXECUTE_BADI", "X");

            // SUBSTITUTES is a table input; one row is inserted and then filled, so each call
            // names exactly one substitute.
            IRecordSet subUsersInfo = t.createNewRecordSetInput(
                    "SAP_WAPI_SUBSTITUTE_DELETE", "SUBSTITUTES");

            subUsersInfo.insertRow();
            subUsersInfo.setString("OTYPE", "US");
            subUsersInfo.setString("OBJID", r3SubUser);

            MappedRecord opParams = t
                    .executeFunction("SAP_WAPI_SUBSTITUTE_DELETE");

            // The session entry is removed only after a successful delete, keeping the map in step
            // with the backend.
            if (!BackendInfo.isReturnCodeOk(opParams,
                    "SAP_WAPI_SUBSTITUTE_DELETE"))
            {
                String backendErrMsg = BackendInfo.lookupErrMsg(opParams,
                        "SAP_WAPI_SUBSTITUTE_DELETE");
                
                Logger.logSubstitutionWarning(
						location, 
						Logger.CONNECTOR_WEBFLOW, 
						r3OriginalUser,
						r3SubUser,
						systemId,
						"Failed to delete definition in backend: " 
						+ backendErrMsg
						 );

                throw new SubstitutionException(63, backendErrMsg);      
            }
            
            // remove from mantained map for current session
            existingSubsForSystem.remove(sub.getSubstituteId());
            
        }
        catch (ConnectorException e)
        {
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Connection problem to system <" + systemId + "> when deleting substitution definitions"
	        		);
	        throw new SubstitutionException(59,e);
        }
        catch (com.sapportals.connector.ConnectorException e)
        {	
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Internal error in deleting substitution definition in system <" + systemId + ">"
	        		);
	        throw new SubstitutionException(63,e);
        }
        finally
        {
            if (t != null)
            {
                t.end();
            }
        }
    }

    /**
     * Always throws error 56, in line with supportOnOff returning false.
     */
    public void switchOnSubstitution(UWLContext ctx, Substitution substitution)
            throws SubstitutionException
    {

        throw new SubstitutionException(56);

    }

    /**
     * Same behaviour as switchOnSubstitution.
     */
    public void switchOffSubstitution(UWLContext ctx, Substitution substitution)
            throws SubstitutionException
    {
        throw new SubstitutionException(56);
    }

    /**
     * Lists user-type rules in which the current user is the substitute, mapping each original
     * user back to a portal id; returns null when none remain. Unlike getAllSubstitutions, it
     * neither reads nor changes the session map.
     */
    public List getAssignedSubstitutions(UWLContext ctx, String system)
            throws SubstitutionException
    {
        ArrayList resultAssignedSubs = new ArrayList();
        Transaction t = null;
        try
        {
            if (!BackendInfo.supportSubstitution(system, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, system));
                throw new SubstitutionException(54,system);
            }

            String r3SubUser = getMappedUserThrowSubException(ctx.getUser(), system);

            t = new Transaction(system, ctx);
            MappedRecord ipParameters = t.createInput();

            // Here the current user fills the SUBSTITUTE record, the reverse of
            // getAllSubstitutions, so the backend returns rules naming this user as substitute.
            IRecord subUserInfo = t.createNewRecordInput(
                    "SAP_WAPI_SUBSTITUTIONS_GET", "SUBSTITUTE");
            subUserInfo.setString("OTYPE", "US");
            subUserInfo.setString("OBJID", r3SubUser);
            
            ipParameters.put("LANGUAGE", t.getLanguage());

            MappedRecord opParams = t
                    .executeFunction("SAP_WAPI_SUBSTITUTIONS_GET");
            
            if (!BackendInfo.isReturnCodeOk(opParams, "SAP_WAPI_SUBSTITUTIONS_GET"))
            {
                String backendErrMsg = BackendInfo.lookupErrMsg(opParams,
                        "SAP_WAPI_SUBSTITUTIONS_GET");
                Logger.CONNECTOR_WEBFLOW.warningT(
                		location, 
                		"Failed to get assigned substitution definition in backend system " 
                		+ system + " for user " + r3SubUser + ": " + backendErrMsg
                		);

                throw new SubstitutionException(63,backendErrMsg);
            }

            IRecordSet assignedSubs = (IRecordSet) opParams.get("SUBSTITUTIONS");
            assignedSubs.beforeFirst();
            
            while (assignedSubs.next())
            {
            	// only consider user substitutions
                if(!assignedSubs.getString("OTYPE").equalsIgnoreCase("US")){
                    continue;
                }
            	String r3origUserId = assignedSubs.getString("OBJID");

                String mappedId = r3Mapping.manageUserId(r3origUserId, system);
                if (mappedId == null)
                {
                    mappedId = r3origUserId;
                }
                
                // substitution mode == 2 only when user has been substituted
                int subMode = 2;
                String activeSub = assignedSubs.getString("ACTIVE");
                if (activeSub == null || "".equals(activeSub))
                {
                    subMode = 1;
                }
               
                String adopted = assignedSubs.getString("ADOPTED");
                
                // substitution adoption is only relevant if we have an active 
                // substitution with off mode
                boolean alreadySubstituted = true;
                // alreadySubstituted is false only for a mode 1 rule with a null or empty ADOPTED
                // value; every mode 2 rule counts as already substituted. Example: ACTIVE empty
                // and ADOPTED "X" give mode 1 and true.
                if (subMode == 1 && (adopted == null || "".equals(adopted)) ){
                	alreadySubstituted = false;
                }
                
                // The profile passes through handleAllTaskProfile, so ALL and empty come back as
                // null, as in getAllSubstitutions.
                resultAssignedSubs.add( new AssignedSubstitution( "WebFlowConnector",
                                                                  system,
                                                                  // handle all tasks profile correctly
                                                                  handleAllTaskProfile(assignedSubs.getString("PROFILE")),
                                                                  mappedId,
                                                                  subMode,
                                                                  alreadySubstituted ));
                
            }

            if (resultAssignedSubs.isEmpty())
            {
                if (location.beDebug())
                    location
                            .debugT("No assigned substitution found for user "
                                    + r3SubUser + " from system " + system);
                return null;
            }
            return resultAssignedSubs;
        }
        catch (ConnectorException e)
        {
        	
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Connection problem to system <" + system + "> when retrieving all assigned substitutions for user <" + ctx.getUser().getUniqueName() + ">"
	        		);
            throw new SubstitutionException(59,e);
        }
        catch (com.sapportals.connector.ConnectorException e)
        {
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Problem in reading all assigned substitutions from system <" + system + "> for user <" + ctx.getUser().getUniqueName() + ">"
	        		);
            throw new SubstitutionException(63,e);
        }
        finally
        {
            if (t != null)
            {
                t.end();
            }
        }
    }

    /**
     * Adopts the rule in which the assigned substitution's original user is replaced by the
     * current user; no session state is read or changed.
     */
    public void takeOverSubstitution(UWLContext ctx,
            AssignedSubstitution assignedSubstitution)
            throws SubstitutionException
    {
        String systemId = assignedSubstitution.getSystemId();
        
        Transaction t = null;
        try
        {
            if (!BackendInfo.supportSubstitution(systemId, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, systemId));
				throw new SubstitutionException(54,systemId);
            }

            // The roles are reversed from createSubstitution: the original user comes from the
            // assigned substitution and the substitute is the logged-in user.
            String r3OriginalUser = getMappedUserThrowSubException(assignedSubstitution.getOriginalUserId(),systemId);
            String r3SubUser = getMappedUserThrowSubException(ctx.getUser(), systemId);

            t = new Transaction(systemId, ctx);
            MappedRecord ipParameters = t.createInput();

            IRecord subUserInfo = t.createNewRecordInput(
                    "SAP_WAPI_SUBSTITUTION_ADOPT", "SUBSTITUTE");
            subUserInfo.setString("OTYPE", "US");
            subUserInfo.setString("OBJID", r3SubUser);

            ipParameters.put("LANGUAGE", t.getLanguage());
            
            // SUBSTITUTIONS is a table input with one inserted row naming the original user whose
            // rule is adopted.
            IRecordSet origUsersInfo = t.createNewRecordSetInput(
                    "SAP_WAPI_SUBSTITUTION_ADOPT", "SUBSTITUTIONS");

            origUsersInfo.insertRow();
            origUsersInfo.setString("OTYPE", "US");
            origUsersInfo.setString("OBJID", r3OriginalUser);

            MappedRecord opParams = t
                    .executeFunction("SAP_WAPI_SUBSTITUTION_ADOPT");

            if (!BackendInfo
                    .isReturnCodeOk(opParams, "SAP_WAPI_SUBSTITUTION_ADOPT"))
            {
                String backendErrMsg = BackendInfo.lookupErrMsg(opParams,
                        "SAP_WAPI_SUBSTITUTION_ADOPT");
                
                Logger.logSubstitutionWarning(
						location, 
						Logger.CONNECTOR_WEBFLOW, 
						r3OriginalUser,
						r3SubUser,
						systemId,
						"Failed to take over substitution in backend: " 
						+ backendErrMsg
						 );

                throw new SubstitutionException(63, backendErrMsg);
            }
        }
        catch (ConnectorException e)
        {
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Connection problem to system <" + systemId + "> when taking over substitution"
	        		);
	        throw new SubstitutionException(59,e);
        }
        catch (com.sapportals.connector.ConnectorException e)
        {
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Problem in taking over substitution in system <" + systemId + ">"
	        		);
	        throw new SubstitutionException(63,e);	
        }
        finally
        {
            if (t != null)
            {
                t.end();
            }
        }

    }

    /**
     * Does the backend call for endTakeOver without a support check or user mapping; the caller
     * passes backend user names that are already mapped, and this method opens and ends its own
     * transaction.
     */
    private void endTakeOverInternal(String r3SubUserName, 
    								 String r3OriginalUserName, 
    								 UWLContext ctx,
    								 AssignedSubstitution assignedSubstitution) throws SubstitutionException
    {

        String systemId = assignedSubstitution.getSystemId();
        
        Transaction t = null;
        try
        {
            t = new Transaction(systemId, ctx);
            MappedRecord ipParameters = t.createInput();

            IRecord subUserInfo = t.createNewRecordInput(
                    "SAP_WAPI_SUBSTITUTION_END", "SUBSTITUTE");
            subUserInfo.setString("OTYPE", "US");
            subUserInfo.setString("OBJID", r3SubUserName);

            // END_ALL is sent as a blank, and the SUBSTITUTIONS table below gets one row naming
            // the original user.
            ipParameters.put("END_ALL", " ");
            
            ipParameters.put("LANGUAGE", t.getLanguage());
            
            IRecordSet origUsersInfo = t.createNewRecordSetInput(
                    "SAP_WAPI_SUBSTITUTION_END", "SUBSTITUTIONS");

            origUsersInfo.insertRow();
            origUsersInfo.setString("OTYPE", "US");
            origUsersInfo.setString("OBJID", r3OriginalUserName);

            MappedRecord opParams = t.executeFunction("SAP_WAPI_SUBSTITUTION_END");
            if (!BackendInfo.isReturnCodeOk(opParams,"SAP_WAPI_SUBSTITUTION_END"))
            {
                String backendErrMsg = BackendInfo.lookupErrMsg(opParams,
                        "SAP_WAPI_SUBSTITUTION_END");
                
                Logger.logSubstitutionWarning(
						location, 
						Logger.CONNECTOR_WEBFLOW, 
						r3OriginalUserName,
						r3SubUserName,
						systemId,
						"Failed to terminate substitution takeover in backend: " 
						+ backendErrMsg
						 );

                throw new SubstitutionException(63, backendErrMsg);
            }
        }
        catch (ConnectorException e)
        {
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Connection problem to system <" + systemId + "> when terminating substitution takeover"
	        		);
	        throw new SubstitutionException(59,e);
        }
        catch (com.sapportals.connector.ConnectorException e)
        {
			// Here the framework exception becomes error 41, not the error 63 that the other
			// operations use for the same case.
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Problem in terminating substitution takeover in system <" + systemId + ">"
	        		);
	        throw new SubstitutionException(41,e);            
        }
        finally
        {
            if (t != null)
            {
                t.end();
            }
        }
    }

    
    /**
     * Checks support and maps both users, then delegates to endTakeOverInternal, which owns the
     * transaction, so no finally block is needed here. A SubstitutionException from the internal
     * call passes through unchanged; the catch covers ConnectorException raised by the steps in
     * this method.
     */
    public void endTakeOver(UWLContext ctx,
            AssignedSubstitution assignedSubstitution)
            throws SubstitutionException
    {
        String systemId = assignedSubstitution.getSystemId();
       
        try
        {
            if (!BackendInfo.supportSubstitution(systemId, ctx))
            {
                location.infoT(ErrorMessages.staticGetMessage(54, systemId));
				throw new SubstitutionException(54,systemId);
            }

            String r3OriginalUser = getMappedUserThrowSubException(assignedSubstitution.getOriginalUserId(),systemId);
            String r3SubUser = getMappedUserThrowSubException(ctx.getUser(), systemId);

            endTakeOverInternal(r3SubUser, r3OriginalUser, ctx, assignedSubstitution);
        }
        catch (ConnectorException e)
        {
			Logger.logExceptionWarning(  
	        		location,
	        		Logger.CONNECTOR_WEBFLOW, 
	        		e, 
	       			"Connection problem to system <" + systemId + "> when terminating substitution takeover"
	        		);
            throw new SubstitutionException(59,e);
        }
    }
    
    /**
     * Normalises profile ids read from the backend: null, empty and ALL in any case become null,
     * which this class treats as all tasks; "all" gives null and "P1" stays "P1". Unlike
     * getSubProfiles it does not trim, so " ALL" with a leading space is returned unchanged.
     */
    private String handleAllTaskProfile(String profileId){
    	if(profileId == null || "".equals(profileId) || "ALL".equalsIgnoreCase(profileId)){
    		return null;
    	}
    	return profileId;
    }
}
