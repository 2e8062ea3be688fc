/*
 * Routes substitution requests to each configured provider substitution manager. Lists are fetched
 * from all their systems in parallel through a ThreadPool and ThreadJoin, and changes are applied
 * system by system. Per-system outcomes are merged into SubstitutionAggResult and
 * SubstitutionResult objects that hold a code and a localized message for each system. Session
 * attributes cache the profile list, the "provider@system" keys, a substitute+profile to on/off
 * map and an active-substitution flag, and the write methods keep them current. UI profile ids
 * carry a "provider$" prefix that is stripped before any provider call. configuredProviders stays
 * empty until init or getConfiguredProvider has run.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.IUWLSubstitutionManager;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.core.connect.SubstitutionConnThread;
import com.sap.netweaver.bc.uwl.core.connect.ThreadJoin;
import com.sap.netweaver.bc.uwl.core.connect.ThreadPool;
import com.sap.netweaver.bc.uwl.i18n.MessageBundle;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitution;
import com.sap.netweaver.bc.uwl.substitution.AssignedSubstitutionAggResult;
import com.sap.netweaver.bc.uwl.substitution.IBaseSubstitution;
import com.sap.netweaver.bc.uwl.substitution.IProviderSubstitutionManager;
import com.sap.netweaver.bc.uwl.substitution.Substitution;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionAggResult;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionException;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionProfile;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionResult;
import com.sap.netweaver.bc.uwl.substitution.SubstitutionStatus;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Substitution Management acts as a proxy/gateway between the UI and the provider substitution managers. 
 * Responsibilities:
 * <p>
 *   Provide instance for provider substitution manager <br>
 *   Delegates to the provider substitution manager for substitution management <br>
 *   Cache management <br>
 *   Provide standard cache invalidation <br>
 * </p>
 *
 */
public class UWLSubstitutionManager implements IUWLSubstitutionManager {
	
	
	/**
	 * Session key for the map from substitute id plus UI profile id to a Boolean on/off flag.
	 * getAllSubstitutionResults rebuilds it, and the create, remove and switch methods update it,
	 * first triggering a full listing when it is absent.
	 */
	private static final String SUB_SESSION_ID = "UWLSUBMANAGER";
	/* session var to check substitution */
	 static final String SUB_SESSION_ID_2 = "UWLSUBMANAGER2";
	/* session var to keep all UWL Systems */
	private static final String SUB_SESSION_ID_SYSTEMS = "UWLSUBMANAGER3";
	/* session var for profile cache */
	private static final String SUB_SESSION_ID_PROFILES = "UWLSUBMANAGER4";

	/*registrations of providers*/
	private final Registrations registrations;
	/**
	 * Supplies the systems of each connector for a user and configuration group, plus the thread
	 * limit and the timeout used by every parallel fan-out below.
	 */
	private ServicePropertiesManager spManager;
	
	/*if we have none of the providers above or no substitution for the respective provider the 
	 * system or any system then we will delegate to AWF Sub manager */
	private IProviderSubstitutionManager awfMgr;

	/*trace area*/
	private static Location location = Location.getLocation(UWLSubstitutionManager.class.getName());
	/**
	 * Read once when the instance is built, so a trace level changed later does not affect the
	 * debug output of this instance.
	 */
	private final boolean bDebug = location.beDebug();
	/*is this unit test debug mode? - no AWF provided Sub managers	 */
	 
	private boolean isTestingMode = false;
	/*to avoid creating objects again and again for this special case */
	static final IProviderSubstitutionManager[] EMPTY_PROVIDER_ARRAY = new IProviderSubstitutionManager[0];
	/*we keep this list - change may take place externally */
	private IProviderSubstitutionManager[] configuredProviders = EMPTY_PROVIDER_ARRAY;
	/*null means no system configured in UWL*/
	private String configuredAwfMgrName;
	/**
	 * Push channel whose forceRefresh is used by cleanUpCache to refresh the task and future-task
	 * caches after a backend change.
	 */
	private final UWLReceiver uwlReceiver;
	
	/*behavior switch in the core.
	 * when true, user profile will have default value 'all tasks' even if there are no other profiles. 
	 * Else, if no profile in the portal system, the user will see nothing */
	private static boolean addAllProfileAsDefault = false;
	
	/**
	 * Constructor of Substitution Management
	 * @param sm singleton manager
	 */
	public UWLSubstitutionManager(SingletonsManager sm) {
		// Delegates with unitTest false, so supportOnOff consults the configured providers instead
		// of answering false at once.
		this(sm, false);
	}
	
	/**@param unitTest to avoid creating another constructor for unit test only */
	public UWLSubstitutionManager(SingletonsManager sm, boolean unitTest)
	{
		// configuredProviders stays EMPTY_PROVIDER_ARRAY and awfMgr stays null here; the
		// constructor never fills them, init and getConfiguredProvider do.
		this.registrations = sm.getRegistrations();
        this.spManager = sm.getServicePropertiesManager();
        this.isTestingMode = unitTest;
        this.configuredAwfMgrName = null;  //initial value
        this.uwlReceiver = sm.getPushChannel();
	}
	
	/**
	 * Refreshes the configured provider list on every call, but looks up the
	 * AdHocWorkflowConnector manager only while awfMgr is still null. Only getAllSubstitutions
	 * calls this method, so awfMgr stays null until that method has run once for this instance.
	 */
	private void init(UWLContext ctx)
	{
		this.configuredProviders = getConfiguredProvider(ctx);
		
		/*Substitution of AWF can come from all providers */
		if(this.awfMgr == null) {
			// A null lookup leaves awfMgr null, and the next init call simply tries again.
			this.awfMgr = this.registrations.getProviderSubstitutionMgr("AdHocWorkflowConnector");
		}
	}
	
	/**
	 * Looks up the systems of one connector for the context's user and configuration group. A null
	 * answer becomes an empty array, so every caller can loop over the result and test its length
	 * without a null check.
	 */
	private String[] getProviderSystems(UWLContext ctx, String providerId){
		String[] systList = this.spManager.getSystemsForConnector(ctx.getUser(), ctx.getConfigurationGroup(), providerId);
		if(systList == null) return ConfigurationGroup.empty_array;
		return systList;
	}

	
	/**
	 * deliver list of providers that has system configured in UWL. 
	 * Providers without any configured system are left out.
	 */
	private IProviderSubstitutionManager[] getConfiguredProvider(UWLContext ctx)
	{
        // Keeps each registered manager that has at least one system, in registration order. As
        // side effects it overwrites this.configuredProviders and sets or clears
        // configuredAwfMgrName.
        IProviderSubstitutionManager[] allProviders = this.registrations.getRegisteredProviderSubstitutionMgrs();
        final int numAllMgrs = allProviders.length;
        
        List psmList = new ArrayList();
        for (int i = 0; i < numAllMgrs; i++)
        {	/*is this provider configured ? */
        	String[] systList = getProviderSystems(ctx, allProviders[i].getId());
        	// Example: a provider with systems [S1, S2] is kept; a provider with an empty array is
        	// logged at info level and dropped from the list.
        	if(systList.length > 0){
        		psmList.add(allProviders[i]);
        		// Only the first system of the AdHocWorkflowConnector provider is kept as
        		// configuredAwfMgrName. While this name stays null and awfMgr is set,
        		// getAllSubstitutions adds its "AdHocSystem" job and getAllSubstitutionResults
        		// skips ad hoc rows.
        		if("AdHocWorkflowConnector".equals(allProviders[i].getId())) 
        			configuredAwfMgrName = systList[0];
        	}else{
        		location.infoT("getConfiguredProvider()", "No system configured for provider <" + allProviders[i].getId() + "> yet. Check UWL configuration." );
        		// The name is an instance field that survives between calls, so it must be reset
        		// here; otherwise a system dropped from the configuration would keep its earlier
        		// name.
        		if("AdHocWorkflowConnector".equals(allProviders[i].getId())) 
        			this.configuredAwfMgrName = null;
        	}
        }
        
        if(this.isTestingMode){
        }
        
        // The field is assigned as well as returned, so hasExistingSubstitutionDefined also
        // refreshes the provider list that later calls on this instance loop over.
        configuredProviders = new IProviderSubstitutionManager[psmList.size()];
        psmList.toArray(configuredProviders);
        return configuredProviders;
	}
	
	
	//Provider method
	public boolean getAddAllProfileAsDefault(){
		// The flag is static, so every instance of this class reads and writes the same value.
		return addAllProfileAsDefault;
	}
	
	//Provider method
	public void setAddAllProfileAsDefault(boolean value){
		addAllProfileAsDefault = value;
	}
	
	//UI method
	public SubstitutionProfile[] getSubProfiles(UWLContext ctx){
		// Passes the shared static flag as the addDefault argument of the two-argument overload.
		return getSubProfiles(ctx, addAllProfileAsDefault);
	}
	
	/**UI method: Get the substitution profiles that the user is entitled to for the UWL context.
	 * For each system, we will get the profile definitions from providers. 
	 * If there are occurances between systems, participating systems from each profile will be merged together.
	 * @param ctx
	 * UWL context
	 * @return the substitution profiles
	 */
	public SubstitutionProfile[] getSubProfiles(UWLContext ctx, boolean addDefault) {
		
		// Any non-empty cached array is returned unchanged. Because the code below always stores
		// at least the default profile, the first result is reused for the rest of the session,
		// and profiles added later in a provider are seen only once this attribute is cleared.
		SubstitutionProfile[] subProfiles = (SubstitutionProfile[])ctx.getSession().getAttribute(SUB_SESSION_ID_PROFILES);
		if(subProfiles != null && subProfiles.length > 0) return subProfiles;	//has cache
		
		// TreeMap keeps the returned profiles sorted by their "provider$profile" key, which gives
		// the UI a stable order across calls.
		TreeMap _profilesMap = new TreeMap(); //need order here
		
		//do parallel calls
		ThreadJoin join = new ThreadJoin();
		// Jobs are only queued here; none of them starts before pool.execute is called further
		// down.
		ThreadPool pool = new ThreadPool(this.spManager.getMaxCreatedThreads());
		// The connector timeout is doubled and used as seconds: getTimeout() of 30 gives 60, which
		// is passed as 60000 ms to waitForResults and printed as 60 in the timeout warnings.
		int timeout = this.spManager.getTimeout() * 2;
        
        int numMgrs = this.configuredProviders.length;
        // One entry per system over all providers; this total becomes the join size, so it has to
        // match the number of addEntry calls made in the loop.
        int numTotalSyst = 0;
        for (int i = 0; i < numMgrs; i++)
        {
            String providerId = this.configuredProviders[i].getId();
            String[] systems = getProviderSystems(ctx, providerId);
            final int numSys = systems.length;
            numTotalSyst = numTotalSyst + numSys;
            for(int k = 0; k < numSys; k++){
            	// Every system is registered with the join before its job is queued, which lets
            	// getPendingEntries list the systems that never answered.
            	join.addEntry(providerId, systems[k]);
            	// Mode argument 8 is passed here, while getAllSubstitutions passes 0 and
            	// getAssignedSubstitutions passes 7 to the same thread class.
            	Runnable thread = new SubstitutionConnThread(this.configuredProviders[i], ctx, null, systems[k], join, 8);
            	pool.addJob(thread);
            }
        }//for
        
        /* invalid systems ids are used when: 
         * 1) error while getting profile   or 
         * 2) time out 
         */
        List invalidSys = new ArrayList(); 
        
        //Wait for results
        if(numTotalSyst > 0){
        	// The join is sized to the number of entries added above before the pool starts
        	// running the jobs.
        	join.setSize(numTotalSyst);
        	pool.execute();
    		// Returns a map from connector id to a flat list that alternates a system id and that
    		// system's answer; the list is read pairwise below.
    		Map resultMap = join.waitForResults(timeout * 1000);
    		
    		//Parse result (networked data, we will have any object type)
    		Iterator it = resultMap.entrySet().iterator();
    		while(it.hasNext()){
    			Map.Entry e = (Map.Entry)it.next();
    			String connId = (String)e.getKey();
    			List list = (List)e.getValue();
    			int siz = list.size();
    			// Steps by two over the pairs: a list [S1, profiles, S2, "error text"] gives two
    			// iterations, one per system.
    			for(int k = 0; k < siz; k=k+2){
    				String systId = (String)list.get(k);
    				Object one = list.get(k+1);
    				// A null answer means the system has no profiles; it is only logged and does
    				// not put the system into invalidSys.
    				if(one == null) 
    				{	if(location.beInfo()) location.infoT("No substitution profile defined in provider " + connId + " and system " + systId);
    				} else if (one instanceof java.lang.String) {
    					// A String answer is an error text from the provider; the system is marked
    					// invalid so that it is added to every profile further down.
    					if(location.beInfo()) location.infoT("Error from provider : " + connId + " and system " + systId + ": " + one);
    					invalidSys.add(systId);
    				}else if (one instanceof SubstitutionProfile[]) {  
    					SubstitutionProfile[] profiles = (SubstitutionProfile[])one; 
    					int numProfiles = profiles.length;
    					if(numProfiles == 0) 
    					{	if(bDebug) location.debugT("Empty profile data retrieved from provider : " + connId + " and system " + systId);
    					} else {
    						if(bDebug) location.debugT("Substitution profile(s) exist in provider : " + connId + " and system " + systId);
    						/* get all profiles for each system */
    						for(int j = 0; j < numProfiles; j++){
    							
    							// The provider's own default profile is dropped because one
    							// DEFAULT_ALL_TASKS entry for all providers is added below when
    							// needed.
    							if( !"DEFAULT_ALL_TASKS".equalsIgnoreCase ( profiles[j].getId() ) )	// avoid default profile
    							{
    								SubstitutionProfile aProfile = profiles[j];
                                    //UI Id only
                                    String uniqueId = connId + "$" + aProfile.getId();
                                    // Example: connector P1 returning profile TRAVEL from systems
                                    // S1 and S2 gives the key "P1$TRAVEL". The object of the first
                                    // answering system is stored with its id rewritten to that
                                    // key, and the other system is only appended to its systems.
                                    if(!_profilesMap.containsKey(uniqueId)){
    									// The provider's object itself is renamed, so its getId
    									// now returns the UI form that getSubProfile and the rest
    									// of this class compare against.
    									aProfile.setId(uniqueId);
    									_profilesMap.put(uniqueId, aProfile);
    								}else {	//combine system occurancy
                                        SubstitutionProfile subP = (SubstitutionProfile)_profilesMap.get(uniqueId);
                                        subP.addSystem(systId);
    								}

    							}// if
    						}//for profiles - profile of one system
    						
    					}//else get profile of a system 
    					
    				} else 
    				{
    					// Any other answer type is logged and ignored; that system is neither
    					// added to a profile nor marked invalid.
    					Logger.CONNECTOR.warningT(location, "Internal error when getting substitution from provider " + connId + " system " + systId + " with invalid result type " + one);
    				}	
    			}//for one system
    			
    		} //while matches the each system
    		
    		//systems that did not answer in time
    		Map timeoutMap = join.getPendingEntries();
    		// Pending entries map the system id to the connector id, the reverse of resultMap,
    		// which is why key and value are read the other way round here.
    		it = timeoutMap.entrySet().iterator();
    		while(it.hasNext()){
    			Map.Entry e = (Map.Entry)it.next();
    			String connId = (String)e.getValue();
    			String systId = (String)e.getKey();
    			Logger.CONNECTOR.warningT(location,"Time out when getting substitution profiles for provider " + connId + " and system " + systId + " for more than " + timeout + " seconds ");
    			//add those systems to invalid for all profiles
    			invalidSys.add(systId);
    		}
        }//numTotalSys
        
        /*add systems that are reported as invalid to every profile */
        if(!_profilesMap.isEmpty() && !invalidSys.isEmpty()){
        	// Each failed or late system is added to every profile. Since the array is cached,
        	// isProfileSupportedBySystem and getProfileSystemOfProvider then treat those systems
        	// as supporting every profile for the rest of the session.
        	Iterator profilesIter = _profilesMap.values().iterator();
        	while(profilesIter.hasNext()){
        		SubstitutionProfile subProfile = (SubstitutionProfile)profilesIter.next();
        		for(int k = 0; k < invalidSys.size(); k ++){
        			subProfile.addSystem((String)invalidSys.get(k));
        		}
        	}
        }
        
        // With no real profile found, the default is added even when addDefault is false, so the
        // returned array is never empty.
        if(addDefault || _profilesMap.isEmpty())
		{	//add 'All Task' profile for all system; no real provider
			// The default entry carries a localized title and description and an empty system
			// list; the support checks special-case its id instead of reading that list.
			_profilesMap.put("DEFAULT_ALL_TASKS", new SubstitutionProfile("DEFAULT_ALL_TASKS", 
							MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "AllTasksTitle"),
							MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "AllTasksDesc"), null,
							Collections.EMPTY_LIST));
		}
        
        subProfiles = new SubstitutionProfile[_profilesMap.size()];
        _profilesMap.values().toArray(subProfiles);

        // Stored under SUB_SESSION_ID_PROFILES, which the check at the top of this method returns
        // on every later call.
        ctx.getSession().setAttribute(SUB_SESSION_ID_PROFILES, subProfiles);
		
		return subProfiles;
		
	}//end of getSubProfiles for UI

	//UI use only: get profile by each ID 	
	public SubstitutionProfile getSubProfile(UWLContext ctx, String profileId){
		// A null id gives null without loading or touching the profile cache.
		if(profileId == null) return null;
		
		// Linear search over the possibly cached array; ids are compared in their UI form, such as
		// "P1$TRAVEL" or "DEFAULT_ALL_TASKS", and the comparison is case-sensitive.
		SubstitutionProfile[] _profiles = getSubProfiles(ctx);
		int numProfiles = _profiles.length;
		for(int i = 0; i < numProfiles; i++){
			if(profileId.equals(_profiles[i].getId())) return _profiles[i];
		}
		return null;
	}
	
	
	//Provider use: see whether to disable the On/Off button
	public boolean supportOnOff(){
		// In unit-test mode the on/off button is reported as unsupported, whatever the providers
		// say.
		if(isTestingMode) return false;
		
		// A single configured provider with on/off support is enough to enable the button.
		for(int i = 0; i < configuredProviders.length; i++){
			if(configuredProviders[i].supportOnOff()) return true;
		}
		//Note: if the Awf manager exists, then this will mean client go to Awf Sub manager, we have no information on whether it supports ON/OFF or not.
		if(awfMgr == null) return false;  //no substitution manager available on the server. This is different from on/off disabled for specific user!
		// Returns true whenever awfMgr is set, even when no configured provider supports on/off;
		// awfMgr is set only after init has run.
		return true;
	}
	
	
	
	//UI use: any user-based calling must end in cache refresh
	public Boolean hasExistingSubstitutionDefined(UWLContext ctx){
		
		// Holds TRUE or FALSE once a listing, create, remove or switch call has decided.
		// removeSubstitution and the switch methods remove it while other rules are still on, so
		// the next call here starts a new background check.
		Boolean hasCurrDef = (Boolean)ctx.getSession().getAttribute(SUB_SESSION_ID_2);
		if(hasCurrDef != null) return hasCurrDef;		// created already
		
		// Also overwrites this.configuredProviders, as a side effect of getConfiguredProvider.
		IProviderSubstitutionManager[] providers = getConfiguredProvider(ctx);
		int numProviders = providers.length;
		HashMap providerSysts = new HashMap();
		for(int i = 0; i < numProviders; i++){
	        String providerId = providers[i].getId();
	        String[] systems = getProviderSystems(ctx, providerId);
	        // Keys are the manager objects and values their system arrays; the whole map is handed
	        // to the check thread.
	        providerSysts.put(providers[i], systems);
		}//for

		SubstitutionCheckThread t = new SubstitutionCheckThread(ctx, providerSysts);
		t.start();
		
		// This method never writes SUB_SESSION_ID_2 itself, so a caller sees null until the
		// attribute has been set elsewhere in the session.
		return null;	//not known yet; the check runs in the background
	}
	
	/**
	 * True as soon as one row is valid, switched on and has either no start date or a start date
	 * before now; a switched-on rule that starts tomorrow does not count, and an empty list gives
	 * false.
	 */
	private boolean checkValidCurrent(List resultSubstitutions){
		Iterator resultIter = resultSubstitutions.iterator();
		while(resultIter.hasNext()){
			Substitution resultSub = (Substitution)resultIter.next();
			// Invalid rows are the error and timeout rows built by providers or by
			// getAllSubstitutions, and they never count.
			if(resultSub.isValid() == false) continue;
			//only rules that have already started and are switched on count
			Date startDate = resultSub.getStartDate();
			if (((startDate == null) || (startDate.before(new Date())))
	        		&& resultSub.isSwitchedOn())
			 return true;
		}
		
		return false;
		
	}
	
	//add profileid for consumption of the core and our UI5
	private void convertProfileIdForUI( UWLContext ctx, String providerId, List resultSubstitutions){
		// Rewrites each row in place, so that every row carries a UI profile id and, where it can
		// be found, a system id.
		Iterator resultIter = resultSubstitutions.iterator();
		
		while(resultIter.hasNext())
		{
			IBaseSubstitution resultSub = (IBaseSubstitution) resultIter.next();
			
			String origProfileId = resultSub.getSubstitutionProfileId();
			// Example: null, "" or "default_all_tasks" all become "DEFAULT_ALL_TASKS"; "TRAVEL"
			// from P1 becomes "P1$TRAVEL"; "P1$TRAVEL" stays as is, which covers OFF rules stored
			// with the prefix in the ad hoc manager.
			if(origProfileId == null || origProfileId.equals("") || origProfileId.equalsIgnoreCase("DEFAULT_ALL_TASKS"))
				resultSub.setSubstitutionProfileId("DEFAULT_ALL_TASKS");
			else 
				/*profile ids already containing '$' are kept as they are */
				if(origProfileId.indexOf('$') < 0)
					resultSub.setSubstitutionProfileId(providerId + "$" + origProfileId);
				else resultSub.setSubstitutionProfileId(origProfileId);
			
			/*backend can return without system name. */
			if(resultSub.getSystemId() == null || resultSub.getSystemId().length() == 0)
			{
				// Ad hoc rows take configuredAwfMgrName, which is null when no ad hoc system is
				// configured, so such rows then get a null system id.
				if("AdHocWorkflowConnector".equals(providerId))
				{
					// Only Substitution rows receive a system id; rows of other IBaseSubstitution
					// types are left unchanged.
					if(resultSub instanceof Substitution)
						((Substitution) resultSub).setSystemId(this.configuredAwfMgrName);
				}
				else
				{
					/*Substitution without system ID: use the first system of the provider */
					if(resultSub instanceof Substitution)
						((Substitution) resultSub).setSystemId(getProviderSystems(ctx, providerId)[0]);
				}
				
			}//no system name
		}//while
	}
	
	//UI use: called when UI wants to get all substitutions
	public List getAllSubstitutions(UWLContext ctx){
		/*put all substitutions together*/
		ArrayList results = new ArrayList();
		// init refreshes configuredProviders and awfMgr before the fan-out; this method is the
		// only caller of init.
		init(ctx);
        
        //do parallel calls
		ThreadJoin join = new ThreadJoin();
		ThreadPool pool = new ThreadPool(this.spManager.getMaxCreatedThreads());
		// The same doubled timeout as in getSubProfiles, in seconds.
		int timeout = this.spManager.getTimeout() * 2;
        
		//we need all systems in our session in order to do aggregation
        boolean initSystem = false;
        // The "provider@system" list is built once per session and then reused by
        // getAllSubstitutionResults and getAllAssignedSubstitutionResults as the set of systems
        // each aggregated row must cover.
        ArrayList allSystems = (ArrayList)ctx.getSession().getAttribute(SUB_SESSION_ID_SYSTEMS);
        if(allSystems == null || allSystems.isEmpty()){
        	allSystems = new ArrayList();
            ctx.getSession().setAttribute(SUB_SESSION_ID_SYSTEMS, allSystems);
        	// initSystem is true only when the list was missing or empty, so systems are appended
        	// to it on that first pass and never twice.
        	initSystem = true;
        }
        
        int numProviders = this.configuredProviders.length;
        for (int i = 0; i < numProviders; i++)
        {
            String providerId = this.configuredProviders[i].getId();
            String[] systems = getProviderSystems(ctx, providerId);
            final int numSys = systems.length;
            for(int k = 0; k < numSys; k++){
            	/*we need to complete all systems and their statuses */
            	if(initSystem) allSystems.add(providerId + "@" + systems[k]);
            	join.addEntry(providerId, systems[k]);
            	// Mode argument 0 is passed for this listing.
            	Runnable thread = new SubstitutionConnThread(this.configuredProviders[i], ctx, null, systems[k], join, 0);
            	pool.addJob(thread);
            }
        }//for
        
        //do AWF
        int actualNumSystem = allSystems.size();
        
        //do if the Awf Provider exists and still no configured system
        if (this.awfMgr != null && this.configuredAwfMgrName == null) 
        {
			// The placeholder system "AdHocSystem" is queried when an ad hoc manager exists but no
			// ad hoc system is configured; getAllSubstitutionResults skips ad hoc rows under the
			// same condition.
			join.addEntry("AdHocWorkflowConnector", "AdHocSystem");
			Runnable thread = new SubstitutionConnThread(this.awfMgr, ctx, null,
					"AdHocSystem", join,
					0);
			pool.addJob(thread);
			// Counted on top of the session system list, so the join size includes this extra job.
			actualNumSystem++;
        }
        
        
        //Wait for result when we have systems. We may have negative Subsitution as well.
        if(actualNumSystem > 0){
        	
        	join.setSize(actualNumSystem);
        	pool.execute();
    		// Same pairwise result layout as in getSubProfiles: connector id to [system, answer,
    		// system, answer, ...].
    		Map resultMap = join.waitForResults(timeout * 1000);
    		
    		//Parse result
    		Iterator it = resultMap.entrySet().iterator();
    		while(it.hasNext()){
    			Map.Entry e = (Map.Entry)it.next();
    			String connId = (String)e.getKey();
    			List list = (List)e.getValue();
    			int siz = list.size();
    			for(int k = 0; k < siz; k=k+2){
    				String systId = (String)list.get(k);
    				Object one = list.get(k+1);
    				if(one == null) 
    				{	if(bDebug) location.debugT("No substitution data from provider " + connId + " and system " + systId);
    				} else if (one instanceof Substitution || one instanceof List) {  
    					
    					// A List is a normal answer from the provider; a single Substitution is an
    					// error row the provider has already built with its own code and message.
    					if (one instanceof List)	/*list represent the proper substitutions without any error*/
    					{
    						if(((List)one).isEmpty()){
	    						if(bDebug) location.debugT("No substitution data from provider : " + connId + " and system " + systId);
    						}else{
    							/* avoid profileId null & missing system */
    							convertProfileIdForUI(ctx, connId, (List)one);
    							
    							// Each row of a successful list is stamped with the localized
    							// "Success" text, replacing any message the provider had set.
    							addMessage((List)one, MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "Success"));
    							if(bDebug) location.debugT("Substitution data from provider : " + connId + " and system " + systId);
    						    results.addAll((List)one);
    						}
    					} else // Negative Substitution. Already contains error code and message
    					{
    						// The provider's error row is passed on as is, so its code and message
    						// reach the aggregation unchanged.
    						results.add(one);
    						if(bDebug) location.debugT("Invalid substitution data from provider : " + connId + " and system " + systId);
    					}
    					
    				} else 
    				{
    					// Any other answer type becomes an invalid row with code 63 and an
    					// internal-error message, so the system still shows up as failed.
    					Logger.CONNECTOR.warningT(location, "Internal error when getting substitution from provider " + connId + " system " + systId + " with invalid result type " + one);
    					Substitution badSub = Substitution.createInvalidInstance(connId, systId, 
								  MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "InternalError")
								+ ". "
								+ MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"),
								63);
						results.add(badSub);
    				}
    				
    			}
    			
    		}//while
    		
    		// Systems that never answered become invalid rows with code 59 and the localized
    		// "Timeout" text.
    		Map timeoutMap = join.getPendingEntries();
    		it = timeoutMap.entrySet().iterator();
    		while(it.hasNext()){
    			Map.Entry e = (Map.Entry)it.next();
    			String connId = (String)e.getValue();
    			String systId = (String)e.getKey();
    			Logger.CONNECTOR.warningT(location, "Time out when getting substitutions for provider " + connId + " and system " + systId + " for more than " + timeout + " seconds ");
    			Substitution invalidSub = Substitution.createInvalidInstance(connId, systId, 
    						MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "Timeout"), 59);
    			results.add(invalidSub);
    		}
    		
        }
        /* only used to judge the substitution button status*/
        if(results.isEmpty()){
        	// An empty result turns the button flag off and returns null rather than an empty
        	// list, so callers have to handle null.
        	ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.FALSE);
        	return null;
        }else{
			// The flag is recomputed on every listing and overrides whatever the create, remove or
			// switch methods stored earlier.
			if(checkValidCurrent(results)) 
			{
				ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.TRUE);
			}else{
				ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.FALSE);
			}
        }
        
		return results;
	}//eof getSubstitutions
	
	//UI: use our aggregated class
	public List getAllSubstitutionResults(UWLContext ctx){
		// Also fills the session system list on first use, as a side effect of
		// getAllSubstitutions.
		List substitutions = getAllSubstitutions(ctx);
		List results = new ArrayList();
		
		/* any modification on the existing rules must end in clearance of the cache */
		ctx.getSession().removeAttribute(SUB_SESSION_ID);
		
		/* Get the user mapping with current valid */
		Map userSubs = new HashMap();
        // The new map is put into the session before it is filled, so when there are no
        // substitutions it stays in the session empty.
        ctx.getSession().setAttribute(SUB_SESSION_ID, userSubs);
		
		// Each new SubstitutionAggResult starts from this list of "provider@system" keys and
		// removes the systems that report a row; whatever remains is reported further down.
		ArrayList allSystems = (ArrayList)ctx.getSession().getAttribute(SUB_SESSION_ID_SYSTEMS);
		
		//first construct result list
		if (substitutions != null && substitutions.size()!=0) {
			List badStatuses = new ArrayList();
			for (int i=0; i<substitutions.size(); i++)
			{	
				Substitution substitution = (Substitution)substitutions.get(i);
				if(this.bDebug)
		 			location.debugT("Substitution rule has been found");
				
				if (this.bDebug) { 
	 				String startDate = (substitution.getStartDate() == null) ? "" : substitution.getStartDate().toString();
	 				location.debugT("profileId: " + substitution.getSubstitutionProfileId() + ", subId:" + substitution.getSubstituteId() + ", startDate: " + startDate + ", providerId: " + substitution.getProviderId() +  ", systemId: " + substitution.getSystemId());
				} 
				
				/*skip AWF substitutions while no AWF system is configured */
		    	if((this.awfMgr != null) && (this.configuredAwfMgrName == null) 
		    			&& ("AdHocWorkflowConnector".equals(substitution.getProviderId())))
		    	{
		    		// Ad hoc rows are dropped while the placeholder job is in use, so they neither
		    		// form groups nor count as failures.
		    		continue;
		    	}
		    	
		    	/*real substitution: bad or valid */
		    	if(substitution.isValid())
		    	{	/*group the substitutions */
		    		// Rows are grouped by SubstitutionAggResult.containsSubstitution; each
		    		// matching row adds its own status and removes its system from the group's
		    		// pending list.
		    		boolean found = false;
		    		for (int j=0; j<results.size(); j++)
		    		{
		    			SubstitutionAggResult result = (SubstitutionAggResult)results.get(j);
		    			//check the fields equivalent
		    			if (result.containsSubstitution(substitution)) 
		    			{
		    				SubstitutionStatus status = new SubstitutionStatus(substitution.getCode(), substitution.getMessage(), substitution.getProviderId(), substitution.getSystemId());
		    				result.addSubstitutionStatus(status);
		    				// The key format must match the entries built in getAllSubstitutions,
		    				// for example "P1@S1".
		    				result.removeSystem(substitution.getProviderId() + "@" + substitution.getSystemId());
		    				found = true;
		    				break;
		    			}
		    			
		    		}
		    		
		    		//if not found need to create a new one
		    		if (!found) 
		    		{
		    			// New groups start from allSystems and the status of the row that created
		    			// them.
		    			SubstitutionAggResult result = new SubstitutionAggResult(allSystems, substitution);
	    				SubstitutionStatus status = new SubstitutionStatus(substitution.getCode(), substitution.getMessage(), substitution.getProviderId(), substitution.getSystemId());
	    				result.addSubstitutionStatus(status);
	    				results.add(result);
		    		}
		    	}else{
		    		// Invalid rows belong to no group; their statuses are collected and then
		    		// spread over every group below.
		    		SubstitutionStatus status = new SubstitutionStatus(substitution.getCode(), substitution.getMessage(), substitution.getProviderId(), substitution.getSystemId());
		    		badStatuses.add(status);
		    	}
			}
				
			
			//add the bad statuses to all of the results
			if (badStatuses.size()!=0) {
				for (int j=0; j<results.size(); j++)
	    		{
					SubstitutionAggResult result = (SubstitutionAggResult)results.get(j);
					for (int i=0; i<badStatuses.size(); i++)
					{
						SubstitutionStatus status = (SubstitutionStatus)badStatuses.get(i);
						result.addSubstitutionStatus(status);
						// The failed system leaves each group's pending list, so it is not
						// reported a second time as missing.
						result.removeSystem(status.getProviderId() + "@" + status.getSystemName());
					}
	    		}
			}//bad statuses part
			
			//some providers and systems may be missing -- add to the results as bad sub
			for (int j = 0; j < results.size(); j++)
			{
				SubstitutionAggResult result = (SubstitutionAggResult)results.get(j);
				// Systems still pending did not return this rule at all.
				List badSystems = result.getSystems();
				for (int i = 0; i < badSystems.size(); i++)
				{	String provider_system = (String)badSystems.get(i);
					// Example: "P1@S1" gives posLimiter 2, provider "P1" and system "S1"; without
					// "@" (posLimiter -1) the provider stays "" and the whole string becomes the
					// system id.
					int posLimiter = provider_system.indexOf("@");
					String providerId = "";
					if(posLimiter > 0) providerId = provider_system.substring(0, posLimiter);
					else Logger.CONNECTOR.warningT(location, "getAllSubstitutionResults()", "Internal error: invalid empty provider Id");
					
					String systemId = provider_system.substring(posLimiter + 1);
					String message = "";
					int errorCode = 1;
					// A system that supports the group's profile gets code 64 with the SubNotFound
					// text, any other system code 61 with NoSubProfileSupport.
					if(isProfileSupportedBySystem(ctx, systemId, result.getSubstitutionProfileId()))
					{	message = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "SubNotFound");
						errorCode = 64;
					}else{
						message = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "NoSubProfileSupport");
						errorCode = 61;
					}
					
					SubstitutionStatus status = new SubstitutionStatus(errorCode, message, providerId, systemId);
					result.addSubstitutionStatus(status);
				}
			}//Add bad sub for no real Sub
			
			Iterator resultIter = results.iterator();
			while(resultIter.hasNext()){
				SubstitutionAggResult aSubAgg = (SubstitutionAggResult)resultIter.next();
				// Key example: substitute "U2" with profile "P1$TRAVEL" gives "U2P1$TRAVEL", the
				// same concatenation createSubstitution uses to reject duplicates.
				userSubs.put(aSubAgg.getSubstituteId() + aSubAgg.getSubstitutionProfileId(), getBoolean(aSubAgg.isSwitchedOn()));
			}
			
			return results;
		}
		
		return results;
	}//getAllSubstitutionResults
	
	//return true as the system supports the profile
	public boolean isProfileSupportedBySystem(UWLContext ctx, String system, String profileId){
		// Case-insensitive match; the default profile is treated as supported by any system.
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId)) return true;	//default always supported
		
		// Uses the cached profile array, so the answer follows the system lists merged in
		// getSubProfiles, including systems added there after errors or timeouts.
		SubstitutionProfile subProfile = getSubProfile(ctx, profileId);
		if(subProfile == null){
			Logger.CONNECTOR.warningT(location, "isProfileSupportedBySystem()", "Internal error: invalid substitution profile Id <" + profileId + ">.");
			return false;
		}
		
		List supportingSystems = subProfile.getSystemIdsList();
		// Compares plain system ids, not "provider@system" keys.
		if(supportingSystems.contains(system)) return true;
		
		return false;
	}
	
	/**
	 * Overwrites the message of every row; each element is cast to Substitution.
	 */
	private void addMessage(List substitutions, String message){
		int numSubs = substitutions.size();
		
		for(int i = 0; i < numSubs; i++){
			((Substitution)substitutions.get(i)).setMessage(message);
		 }
	}//addMessage
	
	/* Substitution Get Method */
	private List getSubstitutionsPerProfilePerProvider(UWLContext ctx, IProviderSubstitutionManager aMgr, String profileId){
		// Calls one provider sequentially, system by system, without the thread pool and without a
		// timeout.
		ArrayList results = new ArrayList();
		String[] systems = getProviderSystems(ctx, aMgr.getId());
		
		/* skip the full Id for consumption of providers. */
		if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId)) profileId = profileId.substring(profileId.indexOf('$') + 1);
		
		// profileId is now the provider's own form: "P1$TRAVEL" becomes "TRAVEL", and an id
		// without "$" is kept whole because indexOf returns -1 and substring then starts at 0.
		final int numSys = systems.length;
		for(int k = 0; k < numSys; k++){
			List resultPerSystemPerProvider;
			try {
				// A null or empty answer adds nothing for that system.
				resultPerSystemPerProvider = aMgr.getSubstitutions(ctx, systems[k], profileId);

				if (resultPerSystemPerProvider != null && !resultPerSystemPerProvider.isEmpty())
				{
					//add profileid for UI consumption
					convertProfileIdForUI(ctx, aMgr.getId(), resultPerSystemPerProvider);
					results.addAll(resultPerSystemPerProvider);
				}
			} catch (SubstitutionException e) {
				// A failing system is only logged and left out of the result, so a caller cannot
				// tell it from a system without rules; NO_SUBSTITUTION_SUPPORT is not logged at
				// all.
				if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT) Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Failed to get substitution definitions from provider <" + aMgr.getId() + "> in system <" + systems[k] + ">");
			} catch (Exception e) {
				Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + aMgr.getId() + "> in system <" + systems[k] + ">");
			}
		}//for
		
		return results;
	}//getSubstitutionsPerProfilePerProvider
	
	//UI and provider usage
	public List getSubstitutions(UWLContext ctx, String profileId){
		ArrayList results = new ArrayList();
		
		//system is in our domain. We do loop
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId))
		{
			// Every configured provider is asked with DEFAULT_ALL_TASKS, so configuredProviders
			// must already have been filled by init or getConfiguredProvider.
			int numMgrs = this.configuredProviders.length;
			for(int i = 0; i < numMgrs; i++)
			{
				results.addAll(getSubstitutionsPerProfilePerProvider(ctx, this.configuredProviders[i], "DEFAULT_ALL_TASKS"));	//all business logic is in this method!
			 }
		}else{
			/* we know the provider id from the profile */
			SubstitutionProfile subProfile = getSubProfile(ctx, profileId);
			if(subProfile == null){
				Logger.CONNECTOR.warningT(location, "getSubstitutions()", "Internal error: invalid substitution profile Id <" + profileId + "> for substitution lookup.");
				return null;
			}
			
			// The provider comes from the cached profile object, not from parsing the id prefix.
			String providerId = subProfile.getProviderId(); 
			// Looked up among all registered managers, not only the configured ones.
			IProviderSubstitutionManager aMgr = this.registrations.getProviderSubstitutionMgr(providerId);
			
			results.addAll(getSubstitutionsPerProfilePerProvider(ctx, aMgr, profileId));
		}
		
		// An empty result, like an unknown profile, gives null.
		if(results.isEmpty()) return null;
		
		return results;
	}//getSubstitutions as per profile
	
	/**
	 * Switches one rule off in one provider: natively when the provider supports on/off, otherwise
	 * by removing the provider's rule and storing an OFF copy in the ad hoc manager.
	 */
	private SubstitutionResult switchOffSubPerProvider(UWLContext ctx, IProviderSubstitutionManager psm, Substitution querySub){
		
       /*for on/off impact for the systems list. We need to distribute it to all systems within the group */
		ArrayList goodList = new ArrayList();
		ArrayList badList = new ArrayList();
		List goodListSystems = new ArrayList(); 
	    List badListSystems = new ArrayList();
		String providerId = psm.getId();
        // The UI id is saved before querySub is changed, because getProfileSystemOfProvider needs
        // the prefixed form.
        String uiProfileId = querySub.getSubstitutionProfileId();
        
        // The flag is set on querySub so that the per-system copies below inherit it.
        querySub.switchOff();		//this is ON/OFF function
        
        /* ON-OFF supported by provider? */
		if(psm.supportOnOff())
		{	
	        boolean hasKnownError = false;
			try { 
				/* skip the full Id for consumption of providers. */
		        if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId))
	             querySub.setSubstitutionProfileId(uiProfileId.substring(uiProfileId.indexOf('$') + 1));
		        
	        	//Profile system returns OK, BAD 
	        	SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
				// Only systems where the profile applies are switched; the bad list of the split
				// is not used further.
				goodListSystems = allSysts.getGoodSubstitutions();
				badListSystems = allSysts.getbadSubstitutions();
				
				for(int j = 0; j < goodListSystems.size(); j++){
					String sysName = ((SubstitutionStatus)goodListSystems.get(j)).getSystemName();
					
					// A fresh copy per system leaves the shared querySub unchanged except for its
					// stripped profile id.
					Substitution querySub2 = querySub.createCopy();
					querySub2.setSystemId(sysName); 					//fix desired system --- keep the on off flag!!!
					psm.switchOffSubstitution(ctx, querySub2);
					// Task caches are refreshed for each system right after that system's switch.
					cleanUpCache( querySub2.getSubstituteId(), querySub2.getProviderId(), querySub2.getSystemId());
				}//for each provider's each j system	
				
				// On success every system of the provider, not only the switched ones, is reported
				// with code 0 and the "Success" text.
				goodList.addAll(constructSystemsInfo(providerId, getProviderSystems(ctx, providerId), 0,
								MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "Success")));
				
			} catch (SubstitutionException e) {
				// Any exception ends the loop, and all systems of the provider, including those
				// already switched, are reported with the exception's code and message.
				Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Failed to switch off substitution from provider <" + psm.getId() + ">");
					String errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode()));
				// Only ERROR_FROM_PROVIDER appends the exception text and a log hint and marks a
				// known problem; other codes keep just their mapped message.
				if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
					{
						hasKnownError = true;
						errMsg = errMsg.concat(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
					}
				badList.addAll(constructSystemsInfo(providerId, getProviderSystems(ctx, providerId), e.getCode(), errMsg));
				
			} catch (Exception e){
				Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + psm.getId() + ">");
					// Unexpected exceptions mark a known problem and report code 63 for every
					// system of the provider.
					hasKnownError = true;
					badList.addAll(constructSystemsInfo(providerId, getProviderSystems(ctx, providerId), 63, 
						           MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " 
						           + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") ));
			}// for the whole group
			
			SubstitutionResult res = SubstitutionResult.createResults(handleProviderSystemNames(providerId, goodList), handleProviderSystemNames(providerId, badList), null);
			// hasKnownError is set for ERROR_FROM_PROVIDER and for unexpected exceptions, not for
			// other SubstitutionException codes.
			if(hasKnownError) res.setResultKnownProblem();
			return res;
		}//this provider support ON OFF
		
		//Hybrid action: remove the ON rule first
		querySub.switchOn();
		
		// The rule is removed with the flag on, so removeSubstitutionInternal sends the delete to
		// the provider itself. This call also strips querySub's profile id to the provider form
		// and leaves its system id at the last system tried.
		SubstitutionResult results = removeSubPerProvider(ctx, psm, querySub);
		goodList.addAll(results.getGoodSubstitutions());
		badList.addAll(results.getbadSubstitutions());
		
		// On any error the OFF copy is not stored, and only the removal result is returned.
		if(results.hasError()) return results;		//error is worse than OK+warning
		// Switched off, a rule of a provider without on/off is routed by
		// createSubstitutionInternal to the ad hoc manager, which restores the stripped prefix:
		// "TRAVEL" from P1 is stored there as "P1$TRAVEL".
		querySub.switchOff();		//persist the OFF rule
		
		try {
			// A failure while storing the OFF copy is only logged, and the returned result still
			// shows the removal as good.
			createSubstitutionInternal(ctx, querySub, psm);	
		} catch (SubstitutionException e) {
			Logger.logSubstitutionExceptionWarning(location, Logger.CONNECTOR, ctx.getUserId(), querySub.getSubstituteId(), "<>", "Failed to create OFF status subsitution from provider <" + this.awfMgr.getId() + ">", e);
		}catch (Exception e){
			Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + this.awfMgr.getId() + ">");
		}
		// The result covers only the removal; storing the OFF copy adds no status of its own.
		return SubstitutionResult.createResults(goodList, badList, null);
	}
	
	//called from switchOnSubstitution 
	private SubstitutionResult switchOnSubPerProvider(UWLContext ctx, IProviderSubstitutionManager psm, Substitution querySub){
		/*for on/off impact for the systems list. We need to distribute it to all systems within the group */
		ArrayList goodList = new ArrayList();
		// Mirror of switchOffSubPerProvider for switching on: a native switch where supported,
		// otherwise the provider rule is recreated and the OFF copy is dropped from the ad hoc
		// manager.
		ArrayList badList = new ArrayList();
		List goodListSystems = new ArrayList(); 
	    List badListSystems = new ArrayList();
		String providerId = psm.getId();
        String uiProfileId = querySub.getSubstitutionProfileId();
        
        // The flag is set on querySub so that every per-system copy is switched on.
        querySub.switchOn();				//this is ON/OFF function
        
        /* ON-OFF supported by provider? */
		if(psm.supportOnOff())
		{	
			try {
				/* skip the full Id for consumption of providers. */
		        if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId))
		        	querySub.setSubstitutionProfileId(uiProfileId.substring(uiProfileId.indexOf('$') + 1));
		        
	        	//Profile system returns OK, BAD 
				SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
				goodListSystems = allSysts.getGoodSubstitutions();
				badListSystems = allSysts.getbadSubstitutions();
				
				for(int j = 0; j < goodListSystems.size(); j++){
					String sysName = ((SubstitutionStatus)goodListSystems.get(j)).getSystemName();
					
					Substitution querySub2 = querySub.createCopy();
					querySub2.setSystemId(sysName); 					//fix desired system --- keep the on off flag!!!
					psm.switchOnSubstitution(ctx, querySub2);
					// Task caches are refreshed only when the copy's substitution mode is 2; other
					// modes skip the refresh.
					if(querySub2.getSubstitutionMode() == 2) 
						cleanUpCache(querySub2.getSubstituteId(), querySub2.getProviderId(), querySub2.getSystemId());
				}//for each provider's each j system	
				
				// As in switching off, success reports every system of the provider with code 0.
				goodList.addAll(constructSystemsInfo(providerId, getProviderSystems(ctx, providerId), 0,
								MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "Success")));
			 }catch (SubstitutionException e) {
					Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Failed to switch on substitution from provider <" + psm.getId() + ">");
					String errMsg = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode()));
					// Only ERROR_FROM_PROVIDER appends the exception text and log hint; no
					// known-problem flag is set on this path.
					if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
						errMsg = errMsg.concat(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
					badList.addAll(constructSystemsInfo(providerId, getProviderSystems(ctx, providerId), e.getCode(), errMsg));
					
			 }catch (Exception e){
					Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + psm.getId() + ">");
					badList.addAll(constructSystemsInfo(providerId, getProviderSystems(ctx, providerId), 63, 
						           MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " 
						           + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") ));
			 }// for the whole group
			
			// Unlike the switch-off path, no known-problem flag is set on the returned result.
			return SubstitutionResult.createResults(handleProviderSystemNames(providerId, goodList), handleProviderSystemNames(providerId, badList), null);
		}//this provider support ON OFF
		
		//Hybrid action: create the rule in the provider, then clear up the OFF status
		Substitution querySub2 = querySub.createCopy();
		// The copy is stripped and given system ids inside createSubPerProvider, so querySub keeps
		// the UI profile id, for example "P1$TRAVEL", the form the OFF copy was stored under in
		// the ad hoc manager.
		SubstitutionResult results = createSubPerProvider(ctx, psm, querySub2);
		goodList.addAll(results.getGoodSubstitutions());
		badList.addAll(results.getbadSubstitutions());
		
		// If no system accepted the rule, the OFF copy is left in place and only the bad statuses
		// are returned.
		if(results.isResultAllBad()) 
		{	
			if(this.bDebug) location.debugT("'Switching on' substitution definition fails for user <" + ctx.getUserId() + "> and substitute <" + querySub2.getSubstituteId() + "> in system <" + querySub2.getSystemId() + "> of provider <" + querySub2.getProviderId() + ">");
	        return SubstitutionResult.createBadResult(badList, null);
		}
		//at least one is good
		try {
			// With an ad hoc system configured the OFF copy is first switched on in the ad hoc
			// manager; if that manager throws a SubstitutionException, the copy is removed
			// instead.
			if(this.awfMgr != null)
			{
				if(this.configuredAwfMgrName != null) 
				{
					try {
						awfMgr.switchOnSubstitution(ctx, querySub.createCopy());
					} catch (SubstitutionException e) {
						if(this.bDebug) location.debugT("Switching on a persisted OFF rule for other managers not supported by AWF manager. OFF rule is simply removed.");
						// The flag goes back to off so that removeSubstitution targets the stored
						// OFF copy.
						querySub.switchOff();
						awfMgr.removeSubstitution(ctx, querySub.createCopy());
					}
					
				} else {
					// Without an ad hoc system the OFF copy is simply removed.
					querySub.switchOff();
					awfMgr.removeSubstitution(ctx, querySub.createCopy());
				}
			}else Logger.CONNECTOR.warningT(location, "switchOnSubPerProvider()", "Internal error: AWF substitution provider not registered for switching on/off definition");
		} catch (SubstitutionException e) {
			Logger.logSubstitutionExceptionWarning(location, Logger.CONNECTOR, ctx.getUserId(), querySub.getSubstituteId(), "<>", "Failed to remove OFF status substitution from provider <" + this.awfMgr.getId() + ">", e);
		}catch (Exception e){
			Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + this.awfMgr.getId() + ">");
		}
		
		// Errors while cleaning up the OFF copy are only logged and do not change the returned
		// result.
		return SubstitutionResult.createResults(goodList, badList, null);
	}
	
	
	//two dimensional check: systems of the provider against systems of the profile
	private SubstitutionResult getProfileSystemOfProvider(UWLContext ctx, String uiProfileId, String providerId){
		// Splits one provider's systems into good and bad for a UI profile id; the create, remove,
		// switch and take-over paths then loop only over the good list.
		ArrayList goodList = new ArrayList();
		ArrayList badList = new ArrayList();
		Locale lc = ctx.getLocale();
		List systems = Arrays.asList(getProviderSystems(ctx, providerId)); 
		int numAllSys = systems.size();
		
		// Default profile: every system of the provider is good.
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId)){
			for(int i = 0; i < numAllSys; i++)		//all good
			{ goodList.add(new SubstitutionStatus(providerId, (String)systems.get(i), lc)); }
			return SubstitutionResult.createGoodResult(goodList, null);
		}
		
		
		SubstitutionProfile subProfile = getSubProfile(ctx, uiProfileId);
		// Unknown profile: every system gets code 55 with the UnknownSubProfile text.
		if(subProfile == null)
		{
			Logger.CONNECTOR.warningT(location, "getProfileSystemOfProvider()", "Internal error: invalid substitution profile Id <" + uiProfileId + "> for creating substitution.");
			for(int i = 0; i < numAllSys; i++)		
			{ badList.add(new SubstitutionStatus(55,
							 MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", lc, "UnknownSubProfile"), 
							 providerId, (String)systems.get(i))); 
			}
			return SubstitutionResult.createBadResult(badList, null);
		}
		
		List profileSysts = subProfile.getSystemIdsList();
		int numProfileSys = profileSysts.size();
		// A profile with an empty system list counts as supported by the provider's first system
		// only.
		if(numProfileSys == 0)
		{ 	goodList.add(new SubstitutionStatus(providerId, (String)systems.get(0), lc));		//only the first system
            return SubstitutionResult.createGoodResult(goodList, null);
		}
		
		// Equal sizes are taken as full coverage without comparing names: provider systems [A, B]
		// and profile systems [A, X] make both A and B good.
		if(numProfileSys == numAllSys)		//all good
		{
			for(int i = 0; i < numAllSys; i++)		
			{ goodList.add(new SubstitutionStatus(providerId, (String)systems.get(i), lc)); }
        	return SubstitutionResult.createGoodResult(goodList, null);
		}
			
		// Otherwise membership decides: provider [A, B, C] against profile [A, C] gives A and C
		// good and B bad with code 61.
		for(int j = 0; j < numAllSys; j++){		//0 or more "bad" systems - for the same provider
        	if(profileSysts.contains(systems.get(j)))
    		{ goodList.add(new SubstitutionStatus(providerId, (String)systems.get(j), lc)); }
        	else
    		{ badList.add(new SubstitutionStatus(61,
    						MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", lc, "NoSubProfileSupport"), 
    						providerId, (String)systems.get(j))); }
         }
        
      return SubstitutionResult.createResults(goodList, badList, null);
	}
	
	private List handleProviderSystemNames(String providerId, List resultingSystemInfo){
		/*returns the system info unchanged*/
		return resultingSystemInfo;
	}
	
	/**
	 * Marks every system of every other configured provider as not supporting the profile and
	 * counts it as failed.
	 */
	private void addOtherProvidersAsInvalid(UWLContext ctx, SubstitutionResult finalResults, IProviderSubstitutionManager psm){
		addOtherProvidersAsInvalid(ctx, finalResults, psm, true);
	}
	
	/**
	 * Providers are compared by reference; with isConsideredFailed false each added status is
	 * reduced through supressMinorProblem.
	 */
	private void addOtherProvidersAsInvalid(UWLContext ctx, SubstitutionResult finalResults, IProviderSubstitutionManager psm, boolean isConsideredFailed){
		int numConfigProviders = this.configuredProviders.length;
	    for (int i = 0; i < numConfigProviders; i++)
	    {	//need to add all systems of the invalid manager
	    	if(this.configuredProviders[i] == psm) continue;		//our Sub comes from here
	    	
    		String providerId = this.configuredProviders[i].getId();
    		String[] invalidSystems = getProviderSystems(ctx, providerId); 
    		List invalidSysInfo = constructSystemsInfo(providerId, invalidSystems, 61, 
    					                    			MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "NoSubProfileSupport"));
    		
    		/*mark them as minor problems when not considered failed*/
    		if(!isConsideredFailed){
    			Iterator invalidSysIter = invalidSysInfo.iterator();
    			while(invalidSysIter.hasNext()){
    				SubstitutionStatus aSys = (SubstitutionStatus)invalidSysIter.next();
    				aSys.supressMinorProblem();
    			}
    		}
    		// Added to the bad part of the caller's result object, which is changed in place.
    		finalResults.addToBadResult(handleProviderSystemNames(providerId, invalidSysInfo)); 
	     }//for each group of profile
	}
	
	
	/**
	 * Builds one status per system, all with the same code and message; an empty array gives an
	 * empty list.
	 */
	private List constructSystemsInfo(String providerId, String[] systems, int errorCode, String errorMessage){
		int numSys = systems.length;
		List sysInfo = new ArrayList();
		for(int k = 0; k < numSys; k++){
			sysInfo.add(new SubstitutionStatus(errorCode, errorMessage, providerId, systems[k]));
		}
		return sysInfo;
	}
		
	/**
	 * Creates querySub in each profile-supported system of one provider and returns those systems
	 * split into good and bad.
	 */
	private SubstitutionResult createSubPerProvider(UWLContext ctx, IProviderSubstitutionManager provider, Substitution querySub)
	{
		List goodList = new ArrayList();
		List badList = new ArrayList();
		
		String providerId = provider.getId();
        String uiProfileId = querySub.getSubstitutionProfileId();

        //this list corresponding to the selected profile 
    	SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
    	// The good list is the working list: failed statuses are edited in place and moved to the
    	// bad list.
    	goodList = allSysts.getGoodSubstitutions();
    	badList = allSysts.getbadSubstitutions();
    	
        // Stripped only after the lookup above, which needs the prefixed id; "P1$TRAVEL" is sent
        // to the provider as "TRAVEL".
        if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId))
             querySub.setSubstitutionProfileId(uiProfileId.substring(uiProfileId.indexOf('$') + 1));
        
    	int numSys =	goodList.size();
    	for(int k = 0; k < numSys; k++){	//numSys can become 0
    		String sysName = ((SubstitutionStatus)goodList.get(k)).getSystemName();
    		// The same querySub is reused for every system and only its system id changes;
    		// createSubstitutionInternal works on its own copy.
    		querySub.setSystemId(sysName);
    		try {
    			createSubstitutionInternal(ctx, querySub, provider);
    		} catch (SubstitutionException e) {
    			if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
    				Logger.logSubstitutionExceptionWarning(location, Logger.CONNECTOR, ctx.getUserId(), querySub.getSubstituteId(), sysName, "Failed to create subsitution from provider <" + providerId + "> for profile <" + uiProfileId + ">", e);
    			((SubstitutionStatus)goodList.get(k)).setErrorCode(e.getCode());
    			((SubstitutionStatus)goodList.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())));
    			if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
    				((SubstitutionStatus)goodList.get(k)).appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
    			// Example: good [A, B, C] with B failing at k 1: B moves to bad, good becomes [A,
    			// C], numSys becomes 2, and k goes back to 0 and then to 1, which now points at C.
    			badList.add(goodList.remove(k));
    			//move the failed system to the badList -- message is set
    			numSys--;	//reduce iterating element number
    			k--;		//stay at the same pos
    		} catch (Exception e) {
    			Logger.logSubstitutionExceptionWarning(location, Logger.CONNECTOR, ctx.getUserId(), querySub.getSubstituteId(), sysName, "Internal error from provider <" + providerId + "> for profile <" + uiProfileId + ">", e);
    			((SubstitutionStatus)goodList.get(k)).setErrorCode(63);
    			((SubstitutionStatus)goodList.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
    			// Same in-place move as above, with code 63 and the provider error text.
    			badList.add(goodList.remove(k));
    			numSys--;
    			k--;
    		}
    	}
    	
		return SubstitutionResult.createResults(handleProviderSystemNames(providerId, goodList), handleProviderSystemNames(providerId, badList), null);
	}
	
	
	
	/**
	 * UI use only */
	public SubstitutionResult createSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException {
		
		String profileId = substitution.getSubstitutionProfileId();	//could be all tasks 
		String subId = substitution.getSubstituteId();
	 
		/*get it from the cache */
		Map existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
		// A missing map triggers a full listing through getAllSubstitutionResults, which stores a
		// fresh map; if it is still missing, code 41 is thrown.
		if( existingSubs == null){
			getAllSubstitutionResults(ctx);
			existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
			if(existingSubs == null){ 
				Logger.CONNECTOR.errorT(location, "createSubstitution()", "Internal error: invalid UWL session for existing substitution lookup");
				throw new SubstitutionException(41, subId);
			}
		}
	    
		/*User called for the same combination twice */
	    if( existingSubs.containsKey(subId + profileId)){
			// The same substitute and profile already present, on or off, is rejected with code
			// 57.
			throw new SubstitutionException(57, subId);
		}
	    
	    ArrayList goodList = new ArrayList();
	    ArrayList badList = new ArrayList();
		
		// Default profile: the rule is created in every configured provider and all their system
		// statuses are merged into one result.
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId))
		{
	        int numMgrs = this.configuredProviders.length;
	        for (int i = 0; i < numMgrs; i++)
	        {
	        	String providerId = this.configuredProviders[i].getId();
	        	// Each provider gets its own copy, because createSubPerProvider changes the
	        	// profile id and system id of what it receives.
	        	Substitution querySub = substitution.createCopy();
	        	querySub.setProviderId(providerId);
	        	SubstitutionResult mixResult = createSubPerProvider(ctx, this.configuredProviders[i], querySub);
	        	goodList.addAll(mixResult.getGoodSubstitutions());
    			badList.addAll(mixResult.getbadSubstitutions());
	        }
	        
        	SubstitutionResult res = SubstitutionResult.createResults(goodList, badList, null);
        	// One good system in any provider is enough to record the rule in the session map.
        	if(!goodList.isEmpty())
        	{
				existingSubs.put(subId + profileId, getBoolean(substitution.isSwitchedOn()));	//keep at least one good
				//activate the ON button when 1 substitution enables it
				Date sDate = substitution.getStartDate();
				// The button flag turns on for a rule with no start date or one already past,
				// whatever the rule's own on/off flag.
				if ((sDate == null || sDate.before(new Date())))
				{	ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.TRUE);
				}
						
				String thisMethod = "createSubstitution() ";
				Logger.CONNECTOR.infoT(location, thisMethod, "Successfully created substitution for user " + ctx.getUserName());
        	}else{
        		// No system succeeded: the known-problem flag is set and the session map stays
        		// unchanged.
        		res.setResultKnownProblem();
        	}
        	
        	return res;
		}
		
		Substitution querySub = substitution.createCopy();
		SubstitutionProfile subProfile = getSubProfile(ctx, profileId);
		if(subProfile == null){
			Logger.CONNECTOR.warningT(location, "createSubstitution()", "Internal error: invalid substitution profile Id <" + profileId + "> in creating substitution.");
			// The bad list here holds the plain string "Unknown" instead of a SubstitutionStatus.
			badList.add("Unknown");
			return SubstitutionResult.createBadResult(badList, null);
		}
		String providerId = subProfile.getProviderId();
		querySub.setProviderId(providerId);
		IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
		
		SubstitutionResult finalResults = createSubPerProvider(ctx, psm, querySub);
		// A partly good result counts as created and is recorded in the map.
		if(!finalResults.isResultAllBad()){
			existingSubs.put(subId + profileId, getBoolean(substitution.isSwitchedOn()));	//keep
			//activate the ON button when 1 substitution enables it
			Date sDate = substitution.getStartDate();
			if ((sDate == null || sDate.before(new Date())))
			{	ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.TRUE);
			}
					
			String thisMethod = "createSubstitution() ";
			Logger.CONNECTOR.infoT(location, thisMethod, "Successfully created substitution for user " + ctx.getUserName());
		}else
			finalResults.setResultKnownProblem();
		
		// Systems of other providers are added as failed with code 61 only after the session
		// update, so they never affect isResultAllBad above.
		addOtherProvidersAsInvalid(ctx, finalResults, psm);
		
	    return finalResults;
	    
	}//createsubs
	
	/**
	 * Returns the shared Boolean constants instead of new objects.
	 */
	private Boolean getBoolean(boolean boo){
		if(boo) return Boolean.TRUE;
		else return Boolean.FALSE;
	}
	
		/**
		 * @see removeSubstitution(UWLContext, Substitution)
		 * Remove substitution from one provider
		 * We need to consider the system id from querySub and the corresponding SubProfile id in the querySub which may contain only some systems as only valid !!! */
	private SubstitutionResult removeSubPerProvider(UWLContext ctx, IProviderSubstitutionManager provider, Substitution querySub)
	{
		// Removes querySub from each profile-supported system of one provider, leaving querySub
		// with the provider profile id and the last system id tried.
		List goodList = new ArrayList();
		List badList = new ArrayList();
		
		String providerId = provider.getId();
        String uiProfileId = querySub.getSubstitutionProfileId();
        
        /* skip the full Id for consumption of providers. */
        if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId))
             querySub.setSubstitutionProfileId(uiProfileId.substring(uiProfileId.indexOf('$') + 1));
        
        //this list correspond with the selected profile 
		SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
		goodList = allSysts.getGoodSubstitutions();
		badList = allSysts.getbadSubstitutions();
		
		boolean hasKnownError = false;
		
		int numSys =	goodList.size();
		// Removing an OFF rule of a provider without on/off only reaches the ad hoc manager, so a
		// single call using the first good system is made.
		if(! querySub.isSwitchedOn()){		//removing the OFF status
			if(!provider.supportOnOff()){
				numSys = 1;								//no need to check all systems, just from AWF
				if(location.beInfo()) location.infoT("removeSubPerProvider()", "Deleting an OFF definition from provider <" + providerId + "> via AWF manager, calling only once using system id <" + ((SubstitutionStatus)goodList.get(0)).getSystemName());
			}
		}
		
		for(int k = 0; k < numSys; k++){
			String sysName = ((SubstitutionStatus)goodList.get(k)).getSystemName();
			querySub.setSystemId(sysName);
    		try {
    			removeSubstitutionInternal(ctx, querySub, provider);

    		} catch (SubstitutionException e) {
    			if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
    				Logger.logSubstitutionExceptionWarning(location, Logger.CONNECTOR, ctx.getUserId(), querySub.getSubstituteId(), sysName, "Failed to remove subsitution from provider <" + providerId + "> for profile <" + uiProfileId + ">", e);
    			((SubstitutionStatus)goodList.get(k)).setErrorCode(e.getCode());
    			((SubstitutionStatus)goodList.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())));
    			if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
    			{
    				((SubstitutionStatus)goodList.get(k)).appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
    				// ERROR_FROM_PROVIDER marks a known problem, while other SubstitutionException
    				// codes are recorded through supressMinorProblem.
    				hasKnownError = true;
    			}else{		// other known errors are treated as minor
    				((SubstitutionStatus)goodList.get(k)).supressMinorProblem();
    			}
    			
    			// Same in-place move and index step-back as in createSubPerProvider.
    			badList.add(goodList.remove(k));
    			numSys--;
    			k--;
    		} catch (Exception e) {
    			Logger.logSubstitutionExceptionWarning(location, Logger.CONNECTOR, ctx.getUserId(), querySub.getSubstituteId(), sysName, "Internal error from provider <" + providerId + "> for profile <" + uiProfileId + ">", e);
    			((SubstitutionStatus)goodList.get(k)).setErrorCode(63);
    			((SubstitutionStatus)goodList.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
    			// Unexpected exceptions also mark a known problem, with code 63.
    			hasKnownError = true;
    			badList.add(goodList.remove(k));
    			numSys--;
    			k--;
    		}
    	}//for group of systems
		
		SubstitutionResult res = SubstitutionResult.createResults(handleProviderSystemNames(providerId, goodList), handleProviderSystemNames(providerId, badList), null);
		if(hasKnownError) res.setResultKnownProblem();
		return res;
	}//removeSubPerProvider
	
	
	/**
	 * UI use only */
	public SubstitutionResult removeSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException {
		
		String profileId = substitution.getSubstitutionProfileId();
		String subId = substitution.getSubstituteId();
	    
		/*get it from the cache */
		Map existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
		// A missing map is refilled by a full listing, as in createSubstitution.
		if( existingSubs == null){
			getAllSubstitutionResults(ctx);									//avoid having to refresh
			existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
			if(existingSubs == null){
				Logger.CONNECTOR.errorT(location, "removeSubstitution()", "Internal error: invalid UWL session for existing substitution lookup");
				throw new SubstitutionException(41, subId);
			}
		}
		
		ArrayList goodList = new ArrayList();
	    ArrayList badList = new ArrayList();
		
		// Default profile: the rule is removed from every configured provider.
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId))
		{
	        int numMgrs = this.configuredProviders.length;
	        
	        boolean hasKnownError = false;
	        for (int i = 0; i < numMgrs; i++)
	        {			
	        	String providerId = this.configuredProviders[i].getId();
	        	Substitution querySub = substitution.createCopy();
	        	querySub.setProviderId(providerId);
	        	SubstitutionResult mixResult = removeSubPerProvider(ctx, this.configuredProviders[i], querySub);
	        	goodList.addAll(mixResult.getGoodSubstitutions());
    			badList.addAll(mixResult.getbadSubstitutions());
    			
    			// Once any provider reports an error, the flag stays set for the rest of the loop.
    			if(!hasKnownError) hasKnownError = mixResult.hasError();
	        }
	        
        	SubstitutionResult res = SubstitutionResult.createResults(goodList, badList, null);
        	if(hasKnownError) res.setResultKnownProblem();
        	else
        	{
        		// The map entry is removed only when no provider had an error.
        		existingSubs.remove(subId + profileId);
        		// With another rule still on, the flag is removed so the next
        		// hasExistingSubstitutionDefined starts a fresh background check; otherwise it is
        		// set to FALSE.
        		if(!existingSubs.isEmpty() && existingSubs.containsValue(Boolean.TRUE))	// has one on
        		{
        			ctx.getSession().removeAttribute(SUB_SESSION_ID_2);		//put back to default
        		}else{
	        		ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.FALSE);
        		}
        	}
	        	
        	return res;	
		}
		
		Substitution querySub = substitution.createCopy();	
		SubstitutionProfile subProfile = getSubProfile(ctx, profileId);
		if(subProfile == null){
			Logger.CONNECTOR.warningT(location, "removeSubstitution()", "Internal error: invalid substitution profile Id <" + profileId + "> in removing substitution.");
			badList.add("Unknown");
			return SubstitutionResult.createBadResult(badList, null);
		}
		String providerId = subProfile.getProviderId();
		querySub.setProviderId(providerId);
		IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
		
		SubstitutionResult finalResults = removeSubPerProvider(ctx, psm, querySub);
	
		// Errors leave the map and the button flag untouched.
		if(!finalResults.hasError()){
			existingSubs.remove(subId + profileId);
			if(!existingSubs.isEmpty() && existingSubs.containsValue(Boolean.TRUE))
				ctx.getSession().removeAttribute(SUB_SESSION_ID_2);
			else ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.FALSE);
		}
		 
		// Other providers are added as minor problems, so a profile-specific removal is not shown
		// as failed there.
		addOtherProvidersAsInvalid(ctx, finalResults, psm, false);
		
		return finalResults;	
	}//remove sub
	
	
    /* For both unit test & UI: switchOnSubstitution */
    public SubstitutionResult switchOnSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException  {
		
		String profileId = substitution.getSubstitutionProfileId();	//could be all tasks 
		String subId = substitution.getSubstituteId();
	 
		/*get it from the cache */
		Map existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
		if( existingSubs == null){
			getAllSubstitutionResults(ctx);
			existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
			if(existingSubs == null){ 
				Logger.CONNECTOR.errorT(location, "switchOnSubstitution()", "Internal error: invalid UWL session for existing substitution lookup");
				throw new SubstitutionException(41, subId);
			}
		}
	    
		/*already switched on */
	    if( existingSubs.containsKey(subId + profileId)){
	    	// Only an entry that is already on is rejected with 57; an off or missing entry
	    	// proceeds.
	    	if( ((Boolean)existingSubs.get(subId + profileId)).booleanValue() == true)
	    		throw new SubstitutionException(57, subId);
		}
	    
	    ArrayList goodList = new ArrayList();
	    ArrayList badList = new ArrayList();
		
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId))
		{
	        int numMgrs = this.configuredProviders.length;
	        for (int i = 0; i < numMgrs; i++)
	        {
	        	String providerId = this.configuredProviders[i].getId();
	        	Substitution querySub = substitution.createCopy();
	        	querySub.setProviderId(providerId);
	        	SubstitutionResult mixResult = switchOnSubPerProvider(ctx, this.configuredProviders[i], querySub);
	        	goodList.addAll(mixResult.getGoodSubstitutions());
    			badList.addAll(mixResult.getbadSubstitutions());
	        }
	        
        	SubstitutionResult res = SubstitutionResult.createResults(goodList, badList, null);
        	if(!goodList.isEmpty())
        	{
				// The entry is stored as on when at least one system in any provider succeeded.
				existingSubs.put(subId + profileId, Boolean.TRUE);	//keep at least one good
				Date sDate = substitution.getStartDate();
				if ((sDate == null || sDate.before(new Date())))
				{	ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.TRUE);
				}
        	}else{
        		res.setResultKnownProblem();
        	}
        	
        	return res;
		}
		
		Substitution querySub = substitution.createCopy();
		SubstitutionProfile subProfile = getSubProfile(ctx, profileId);
		if(subProfile == null){
			Logger.CONNECTOR.warningT(location, "switchOnSubstitution()", "Internal error: invalid substitution profile Id <" + profileId + "> in switching on substitution.");
			badList.add("Unknown");
			return SubstitutionResult.createBadResult(badList, null);
		}
		String providerId = subProfile.getProviderId();
		querySub.setProviderId(providerId);
		IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
		
		SubstitutionResult finalResults = switchOnSubPerProvider(ctx, psm, querySub);
		if(!finalResults.isResultAllBad()){
			existingSubs.put(subId + profileId, Boolean.TRUE);
			Date sDate = substitution.getStartDate();
			if ((sDate == null || sDate.before(new Date())))
			{	ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.TRUE);
			}
		}else
			finalResults.setResultKnownProblem();
		
		addOtherProvidersAsInvalid(ctx, finalResults, psm);
		
	    return finalResults;
	    
    }//switchOnSubs
    
    
    /* For both unit test & UI: switchOffSubstitution */
    public SubstitutionResult switchOffSubstitution(UWLContext ctx, Substitution substitution) throws SubstitutionException {
    	// There is no duplicate check here, so switching off a rule that is already off still
    	// calls the providers.
    	ArrayList goodList = new ArrayList();
	    ArrayList badList = new ArrayList();
		
		String profileId = substitution.getSubstitutionProfileId();
		String subId = substitution.getSubstituteId();
	    
		/*get it from the cache */
		Map existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
		if( existingSubs == null){
			getAllSubstitutionResults(ctx);									//avoid having to refresh!
			existingSubs = (Map)ctx.getSession().getAttribute(SUB_SESSION_ID);
			if(existingSubs == null){
				Logger.CONNECTOR.errorT(location, "switchOnSubstitution()", "Internal error: invalid UWL session for existing substitution lookup");
				throw new SubstitutionException(41, subId);
			}
		}
		
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId))
		{
	        int numMgrs = this.configuredProviders.length;
	        
	        boolean hasKnownError = false;
	        for (int i = 0; i < numMgrs; i++)
	        {
	        	String providerId = this.configuredProviders[i].getId();
	        	Substitution querySub = substitution.createCopy();
	        	querySub.setProviderId(providerId);
	        	SubstitutionResult mixResult = switchOffSubPerProvider(ctx, this.configuredProviders[i], querySub);
	        	goodList.addAll(mixResult.getGoodSubstitutions());
    			badList.addAll(mixResult.getbadSubstitutions());
    			
    			if(!hasKnownError) hasKnownError = mixResult.hasError();
	        }
	        
        	SubstitutionResult res = SubstitutionResult.createResults(goodList, badList, null);
        	// On error, each configured provider with on/off support is asked to remove a
        	// switched-off copy; removeSubstitutionInternal sends that delete to the provider
        	// directly, and exceptions are only logged.
        	if(hasKnownError) {
        		res.setResultKnownProblem();
        		
        		//clean up the persisted OFF rule for this user - only configured providers can be found
        		for (int i = 0; i < numMgrs; i++)
    	        {
        			if(this.configuredProviders[i].supportOnOff()) 
	        		{
	        			try {
	        				Substitution delSub = substitution.createCopy();
	        				delSub.switchOff();
	        				removeSubstitutionInternal(ctx, delSub, this.configuredProviders[i]);
	        			} catch (Exception e){
	        				Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "switchOffSubstitution(): Internal error: cannot remove the persisted OFF rule from CPE engine ");}
		        	}
        		}
        	}
        	else
        	{
	    		// Stored as off only when no provider failed.
	    		existingSubs.put(subId + profileId, Boolean.FALSE);
        	}

        	// Runs with or without errors: FALSE when no entry is on, otherwise removed so that a
        	// new check runs later.
        	if(!existingSubs.containsValue(Boolean.TRUE))
				ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.FALSE);
			else ctx.getSession().removeAttribute(SUB_SESSION_ID_2);
        	
        	return res;	
		}//for profileId
		
		Substitution querySub = substitution.createCopy();
		SubstitutionProfile subProfile = getSubProfile(ctx, profileId);
		if(subProfile == null)
		{
			Logger.CONNECTOR.warningT(location, "switchOffSubstitution()", "Internal error: invalid substitution profile Id <" + profileId + "> in switching off substitution.");
			badList.add("Unknown");
			return SubstitutionResult.createBadResult(badList, null);
		}
		String providerId = subProfile.getProviderId();
		querySub.setProviderId(providerId);
		IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
		
		SubstitutionResult finalResults = switchOffSubPerProvider(ctx, psm, querySub);
	
		// Errors leave the map and the flag untouched.
		if(!finalResults.hasError()){
			existingSubs.put(subId + profileId, Boolean.FALSE);
			if(!existingSubs.containsValue(Boolean.TRUE))
				ctx.getSession().setAttribute(SUB_SESSION_ID_2, Boolean.FALSE);
			else ctx.getSession().removeAttribute(SUB_SESSION_ID_2);
		}
			
		addOtherProvidersAsInvalid(ctx, finalResults, psm, false);
		
		return finalResults;	
    }//just off
    
    /*AP use only */
	public List getAssignedSubstitutions(UWLContext ctx){
		// Lists rules assigned to the user from every configured provider in parallel with mode 7,
		// using the doubled timeout, but without calling init and without an ad hoc placeholder
		// job.
		ArrayList results = new ArrayList();
		
        int numMgrs = this.configuredProviders.length;
        boolean initSystem = false;
        ArrayList allSystems = (ArrayList)ctx.getSession().getAttribute(SUB_SESSION_ID_SYSTEMS);
        // Shares the session system list with getAllSubstitutions; whichever method runs first in
        // the session builds it.
        if(allSystems == null || allSystems.isEmpty()){
        	allSystems = new ArrayList();
            ctx.getSession().setAttribute(SUB_SESSION_ID_SYSTEMS, allSystems);
        	initSystem = true;
        }
        
        //do parallel calls
		ThreadJoin join = new ThreadJoin();
		ThreadPool pool = new ThreadPool(this.spManager.getMaxCreatedThreads());
		int timeout = this.spManager.getTimeout() * 2;
        
        
        for (int i = 0; i < numMgrs; i++)
        {
            String providerId = this.configuredProviders[i].getId();
            String[] systems = getProviderSystems(ctx, providerId);
            final int numSys = systems.length;
            for(int k = 0; k < numSys; k++){
    			if(initSystem) allSystems.add(providerId + "@" + systems[k]);
            	join.addEntry(providerId, systems[k]);
            	Runnable thread = new SubstitutionConnThread(this.configuredProviders[i], ctx, null, systems[k], join, 7);
            	pool.addJob(thread);
            }
        }//for
        
        //Wait for result
        if(allSystems.size() > 0){
        	
        	// The join size is the session list size.
        	join.setSize(allSystems.size());
        	pool.execute();
    		Map resultMap = join.waitForResults(timeout * 1000);
    		
    		//Parse result
    		Iterator it = resultMap.entrySet().iterator();
    		while(it.hasNext()){
    			Map.Entry e = (Map.Entry)it.next();
    			String connId = (String)e.getKey();
    			List list = (List)e.getValue();
    			int siz = list.size();
    			for(int k = 0; k < siz; k=k+2){
    				String systId = (String)list.get(k);
    				Object one = list.get(k+1);
    				if(one == null) 
    				{	if(bDebug) location.debugT("No assigned substitution data from provider " + connId + " and system " + systId);
    				} else if (one instanceof AssignedSubstitution || one instanceof List) {  
    					if (one instanceof List){
    						if(((List)one).isEmpty()){
	    						if(bDebug) location.debugT("No assigned substitution data from provider " + connId + " and system " + systId);
    						}else{
    							convertProfileIdForUI(ctx, connId, (List)one);
    							results.addAll((List)one);
    						}	
    					}else{	//Negative assigned Substitution
                            // A single AssignedSubstitution is an error row built by the provider,
                            // passed on unchanged.
                            results.add(one);
    					}
    					
    				} else 
    				{
    					Logger.CONNECTOR.warningT(location, "Internal error when getting assigned substitution from provider " + connId + " system " + systId + " with invalid result type " + one);
    					// An unknown answer type gives an invalid assigned row with the
    					// internal-error text.
    					AssignedSubstitution  badSub = AssignedSubstitution.createInvalidInstance(connId, systId, 
							    MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "InternalError")
							  + ". "
							  + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
    					results.add(badSub);
    				}
    				
    			}
    			
    		}//while
    		
    		Map timeoutMap = join.getPendingEntries();
    		it = timeoutMap.entrySet().iterator();
    		while(it.hasNext()){
    			Map.Entry e = (Map.Entry)it.next();
    			String connId = (String)e.getValue();
    			String systId = (String)e.getKey();
    			Logger.CONNECTOR.warningT(location, "Time out when getting assigned substitution for provider " + connId + " and system " + systId + " for more than " + timeout + " seconds ");
    			// Systems that did not answer in time give invalid assigned rows with the Timeout
    			// text.
    			AssignedSubstitution invalidSub = AssignedSubstitution.createInvalidInstance(connId, systId, 
    						MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "Timeout"));
    			results.add(invalidSub);
    		}
    		
        }
        
		// An empty result gives null, not an empty list.
		if(results.isEmpty()) return null;
		
        return results; 

	}//getAssigned substitutions UI
	
	/**@param querySub : Assuming the real assignment of user+profileId+systemId aleady exists */
	private void createSubstitutionInternal(UWLContext ctx, Substitution querySub, IProviderSubstitutionManager psm) throws SubstitutionException {
		// Only a switched-off rule of a provider without on/off goes to the ad hoc manager; every
		// other case, including OFF rules of on/off providers, goes to the provider itself.
		if(! querySub.isSwitchedOn() && !psm.supportOnOff())
		{
			// Without awfMgr nothing is stored and no exception is raised, so callers count that
			// system as good.
			if(this.awfMgr != null){
				if(this.bDebug) location.debugT("Persisting substitution definition in OFF status to AWF substitution provider. User <" + ctx.getUserId() + "> assigns substitute <" + querySub.getSubstituteId() + "> in system <" + querySub.getSystemId() + "> of provider <" + querySub.getProviderId() + ">");
				Substitution querySub2 = querySub.createCopy();
				String profileId = querySub.getSubstitutionProfileId();
				// The stored copy gets the provider prefix back: P1 with "TRAVEL" is stored as
				// "P1$TRAVEL", which convertProfileIdForUI keeps as is when the ad hoc manager
				// lists it.
				if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId)) querySub2.setSubstitutionProfileId(querySub.getProviderId() + "$" + profileId);
				try{
					this.awfMgr.createSubstitution(ctx, querySub2);
				}catch(SubstitutionException e){	//an already persisted OFF rule is kept
					// SUBSTITUTION_ALREADY_EXIST is swallowed, so an OFF copy that is already
					// stored counts as success; any other code propagates.
					if(e.getCode() != ErrorMessages.Codes.SUBSTITUTION_ALREADY_EXIST) throw e;
				}
			}else
				Logger.CONNECTOR.warningT(location, "createSubstitutionInternal()", "Internal error: AWF substitution provider not registered for persisting definition in OFF status");
		}else{
			
			Substitution querySub2 = querySub.createCopy();
			psm.createSubstitution(ctx, querySub2);
			// Only switched-on rules trigger a task cache refresh.
			if(querySub.isSwitchedOn())
				cleanUpCache(querySub.getSubstituteId(), querySub.getProviderId(), querySub.getSystemId());
		}
	}
	
	/**@param querySub : Assuming the real assignment of user+profileId+systemId aleady exists */
	private void removeSubstitutionInternal(UWLContext ctx, Substitution querySub, IProviderSubstitutionManager psm) throws SubstitutionException {
		// Routing mirrors createSubstitutionInternal; here a failure in the ad hoc manager
		// propagates, and the provider path always refreshes the task caches.
		if(! querySub.isSwitchedOn() && !psm.supportOnOff())
		{
			if(this.awfMgr != null){
				if(this.bDebug) location.debugT("Removing substitution definition in OFF status to AWF substitution provider. User <" + ctx.getUserId() + "> removes substitute <" + querySub.getSubstituteId() + "> in system <" + querySub.getSystemId() + "> of provider <" + querySub.getProviderId() + ">");
				Substitution querySub2 = querySub.createCopy();
				String profileId = querySub.getSubstitutionProfileId();
				if(!"DEFAULT_ALL_TASKS".equalsIgnoreCase(profileId)) querySub2.setSubstitutionProfileId(querySub.getProviderId() + "$" + profileId);
				this.awfMgr.removeSubstitution(ctx, querySub2);
			}
			else Logger.CONNECTOR.warningT(location, "removeSubstitutionInternal()", "Internal error: AWF substitution provider not registered for removing definition in OFF status");
		}else{
			
			Substitution querySub2 = querySub.createCopy();
			psm.removeSubstitution(ctx, querySub2);
			cleanUpCache(querySub.getSubstituteId(), querySub.getProviderId(), querySub.getSystemId());
		}
	}//remove Internal
	
	
	//AP use only
	//there is no way we can cache it
	public List getAllAssignedSubstitutionResults(UWLContext ctx){
		// Rebuilt on every call; nothing but the session system list inside
		// getAssignedSubstitutions is reused.
		List substitutions = getAssignedSubstitutions(ctx);
		List results = new ArrayList();
		List badStatuses = new ArrayList();
	
		//first construct result list
		if (substitutions != null && substitutions.size()!=0) 
		{
			//session system names
			ArrayList allSystems = (ArrayList)ctx.getSession().getAttribute(SUB_SESSION_ID_SYSTEMS);
			
			for (int i=0; i < substitutions.size(); i++)
			{	AssignedSubstitution substitution = (AssignedSubstitution)substitutions.get(i);
				if(substitution.isValid())
				{	//construct the list
		    		boolean found = false;
		    		for (int j=0; j < results.size(); j++)
		    		{
		    			AssignedSubstitutionAggResult result = (AssignedSubstitutionAggResult)results.get(j);
		    			//check the fields equivalent
		    			if (result.containsSubstitution(substitution)) 
		    			{
		    				// Valid assigned rows get status code 0, invalid ones code 1.
		    				SubstitutionStatus  status = new SubstitutionStatus(0, substitution.getMessage(), substitution.getProviderId(), substitution.getSystemId());
		    				result.addSubstitutionStatus(status);
		    				result.removeSystem(substitution.getProviderId() + "@" + substitution.getSystemId());
		    				found = true;
		    				break;
		    			}
		    		}
		    		
		    		//if not found need to create a new one
		    		if (!found) 
		    		{
		    			AssignedSubstitutionAggResult result = new AssignedSubstitutionAggResult(allSystems, substitution);
	    				SubstitutionStatus  status = new SubstitutionStatus(0, substitution.getMessage(), substitution.getProviderId(), substitution.getSystemId());
	    				result.addSubstitutionStatus(status);
	    				results.add(result);
		    		}
		    	}else{
		    		//we add the system name to the line
		    		SubstitutionStatus status = new SubstitutionStatus(1, substitution.getMessage(), substitution.getProviderId(), substitution.getSystemId());
		    		badStatuses.add(status);
		    	}
			}
			
			//add the bad statuses to all of the results
			if (badStatuses.size()!=0) {
				for (int j=0; j<results.size(); j++)
	    		{
					AssignedSubstitutionAggResult result = (AssignedSubstitutionAggResult)results.get(j);
					for (int i=0; i<badStatuses.size(); i++)
					{
						SubstitutionStatus status = (SubstitutionStatus)badStatuses.get(i);
						result.addSubstitutionStatus(status);
						result.removeSystem(status.getSystemName());
					}
	    		}
			}//bad statuses part
			
			//some providers and systems may be missing -- add to the results as bad sub
			for (int j = 0; j < results.size(); j++)
			{
				// Systems left pending get the same 64 or 61 choice as in
				// getAllSubstitutionResults.
				AssignedSubstitutionAggResult result = (AssignedSubstitutionAggResult)results.get(j);
				List badSystems = result.getSystems();
				for (int i = 0; i < badSystems.size(); i++)
				{	String provider_system = (String)badSystems.get(i);
					int posLimiter = provider_system.indexOf("@");
					String providerId = "";
					if(posLimiter > 0) providerId = provider_system.substring(0, posLimiter);
					else Logger.CONNECTOR.warningT(location, "getAllAssignedSubstitutionResults()", "Internal error: invalid empty provider Id");
					
					String systemId = provider_system.substring(posLimiter + 1);
					String  message = "";
					int errCode = 1;
					if(isProfileSupportedBySystem(ctx, systemId, result.getSubstitutionProfileId()))
					{	message = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "SubNotFound");
						errCode = 64;
					}else{
						message = MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "NoSubProfileSupport");
						errCode = 61;
					}
					
					SubstitutionStatus status = new SubstitutionStatus(errCode, message, providerId, systemId);
					result.addSubstitutionStatus(status);
				}
			}//Add bad sub for no real Sub
			
			return results;
		}
		
		return results;
	}//getAllAssignedSubstitutionResults
	
	
	/*AP use only */
	public SubstitutionResult takeOverSubstitution(UWLContext ctx, AssignedSubstitution assignedSubstitution) throws SubstitutionException {

		String uiProfileId = assignedSubstitution.getSubstitutionProfileId();
	
		List goodSystsTotal = new ArrayList();
		List badSystsTotal = new ArrayList();
		
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId))
		{
	        // Default profile: one copy is reused across providers, with its provider and system
	        // ids overwritten before each call.
	        int numMgrs = this.configuredProviders.length;
			AssignedSubstitution querySub = assignedSubstitution.createCopy();
	        for (int i = 0; i < numMgrs; i++)
	        {		
	        	List goodSysts = new ArrayList();
	        	List badSysts = new ArrayList();
	        	
	            String providerId = this.configuredProviders[i].getId();
	            querySub.setProviderId(providerId);
	            
	        	//this is the group of systems corresponding our interested profile
	    		SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
	    		goodSysts = allSysts.getGoodSubstitutions();
	    		badSysts = allSysts.getbadSubstitutions();
	    		
				int numSys = goodSysts.size();
				for(int k = 0; k < numSys; k++){	//numSys can become 0
					String sysName = ((SubstitutionStatus)goodSysts.get(k)).getSystemName();
					querySub.setSystemId(sysName);
					AssignedSubstitution querySub2 = querySub.createCopy();
					try {
						this.configuredProviders[i].takeOverSubstitution(ctx, querySub2);
	                    // The task caches are refreshed for the current user in this all-tasks
	                    // path; the profile path below does not refresh them.
	                    cleanUpCache(ctx.getUserId(), providerId, querySub.getSystemId());

					} catch (SubstitutionException e) {
		    			if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
		    				Logger.logExceptionWarning(location, Logger.CONNECTOR, e);
    					((SubstitutionStatus)goodSysts.get(k)).setErrorCode(e.getCode());
    					((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())));
    					if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
    						((SubstitutionStatus)goodSysts.get(k)).appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
	    				// Same in-place move and step-back as in createSubPerProvider.
	    				badSysts.add(goodSysts.remove(k));
	    				numSys--;
	    				k--;
					} catch (Exception e) {
						Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + this.configuredProviders[i].getId() + ">");
						((SubstitutionStatus)goodSysts.get(k)).setErrorCode(63);
						((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
						badSysts.add(goodSysts.remove(k));
						numSys--;
						k--;
					}
				}//for each provider's each j system	
				goodSystsTotal.addAll(handleProviderSystemNames(providerId, goodSysts));
				badSystsTotal.addAll(handleProviderSystemNames(providerId, badSysts));
	        }//for 0 to number of managers
		}//default
		
		else
		{	//specific profile

			SubstitutionProfile subProfile = getSubProfile(ctx, uiProfileId);
			if(subProfile == null){
				Logger.CONNECTOR.warningT(location, "takeOverSubstitution()", "Internal error: invalid substitution profile Id <" + uiProfileId + "> in taking over substitution.");
				// An unknown profile throws code 55 instead of returning a bad result.
				throw new SubstitutionException(55, uiProfileId);
			}
			
			List goodSysts = new ArrayList();
        	List badSysts = new ArrayList();
        	
			AssignedSubstitution querySub = assignedSubstitution.createCopy();
			String providerId = subProfile.getProviderId();
			querySub.setProviderId(providerId);
         
            // The strip is unconditional because this branch never receives the default id.
            querySub.setSubstitutionProfileId(uiProfileId.substring(uiProfileId.indexOf('$') + 1));
	        
			IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
			
    		SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
    		goodSysts = allSysts.getGoodSubstitutions();
    		badSysts = allSysts.getbadSubstitutions();
    		
    		int numSys = goodSysts.size();
			for(int k = 0; k < numSys; k++){	//numSys can become 0
				String sysName = ((SubstitutionStatus)goodSysts.get(k)).getSystemName();
				querySub.setSystemId(sysName);
				AssignedSubstitution querySub2 = querySub.createCopy();
				try {
					psm.takeOverSubstitution(ctx, querySub2);
				} catch (SubstitutionException e) {
	    			if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
	    				Logger.logExceptionWarning(location, Logger.CONNECTOR, e);
					((SubstitutionStatus)goodSysts.get(k)).setErrorCode(e.getCode());
					((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())));
					if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
						((SubstitutionStatus)goodSysts.get(k)).appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
					badSysts.add(goodSysts.remove(k));
					numSys--;
					k--;
				} catch (Exception e) {
					Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + psm.getId() + ">");
					((SubstitutionStatus)goodSysts.get(k)).setErrorCode(63);
					((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
					badSysts.add(goodSysts.remove(k));
					numSys--;
					k--;
				}
			}//for each provider's each j system	
			goodSystsTotal.addAll(handleProviderSystemNames(providerId, goodSysts));
			badSystsTotal.addAll(handleProviderSystemNames(providerId, badSysts));
		}
		
		// Throws when no system in any provider succeeded, so a returned result always holds at
		// least one good system.
		if(goodSystsTotal.isEmpty())	// nothing succeeded in any backend
			throw new SubstitutionException(
					MessageBundle.getTextMessage(
							"com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "NoActionDone")
							+ ". "
							+ MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile")
					);
			
		return SubstitutionResult.createResults(goodSystsTotal, badSystsTotal, null);
    
	}//takeOverSubstitution
	
	
    /*AP*/
	public SubstitutionResult endTakeOver(UWLContext ctx, AssignedSubstitution assignedSubstitution) throws SubstitutionException {

		// Mirrors takeOverSubstitution, calling endTakeOver on the providers with the same good
		// and bad handling and the same exception when nothing succeeds.
		String uiProfileId = assignedSubstitution.getSubstitutionProfileId();
	
		List goodSystsTotal = new ArrayList();
		List badSystsTotal = new ArrayList();
		
		if("DEFAULT_ALL_TASKS".equalsIgnoreCase(uiProfileId))
		{
	        int numMgrs = this.configuredProviders.length;
			AssignedSubstitution querySub = assignedSubstitution.createCopy();
	        for (int i = 0; i < numMgrs; i++)
	        {		
	        	List goodSysts = new ArrayList();
	        	List badSysts = new ArrayList();
	        	
	            String providerId = this.configuredProviders[i].getId();
	            querySub.setProviderId(providerId);
	            
	    		SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
		
	    		goodSysts = allSysts.getGoodSubstitutions();
	    		badSysts = allSysts.getbadSubstitutions();
	    		
				int numSys = goodSysts.size();
				for(int k = 0; k < numSys; k++){	//numSys can become 0
					String sysName = ((SubstitutionStatus)goodSysts.get(k)).getSystemName();
					querySub.setSystemId(sysName);
					AssignedSubstitution querySub2 = querySub.createCopy();
					try {
						this.configuredProviders[i].endTakeOver(ctx, querySub2);
	                    // As in take-over, only the all-tasks path refreshes the task caches.
	                    cleanUpCache(ctx.getUserId(), querySub.getProviderId(), querySub.getSystemId());

					} catch (SubstitutionException e) {
		    			if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
		    				Logger.logExceptionWarning(location, Logger.CONNECTOR, e);
    					((SubstitutionStatus)goodSysts.get(k)).setErrorCode(e.getCode());
    					((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())));
    					if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
    						((SubstitutionStatus)goodSysts.get(k)).appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
	    				badSysts.add(goodSysts.remove(k));
	    				numSys--;
	    				k--;
					} catch (Exception e) {
						Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + this.configuredProviders[i].getId() + ">");
						((SubstitutionStatus)goodSysts.get(k)).setErrorCode(63);
						((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
						badSysts.add(goodSysts.remove(k));
						numSys--;
						k--;
					}
				}//for each provider's each j system	
				goodSystsTotal.addAll(handleProviderSystemNames(providerId, goodSysts));
				badSystsTotal.addAll(handleProviderSystemNames(providerId, badSysts));
	        }//for 0 to number of managers
		}//default
		
		else
		{	//specific profile

			SubstitutionProfile subProfile = getSubProfile(ctx, uiProfileId);
			if(subProfile == null)
			{
				Logger.CONNECTOR.warningT(location, "endTakeOver()", "Internal error: invalid substitution profile Id <" + uiProfileId + "> in ending takeover of substitution.");
				throw new SubstitutionException(55, uiProfileId);
			}
			
			List goodSysts = new ArrayList();
        	List badSysts = new ArrayList();
        	
			AssignedSubstitution querySub = assignedSubstitution.createCopy();
			String providerId = subProfile.getProviderId();
			querySub.setProviderId(providerId);
         
            querySub.setSubstitutionProfileId(uiProfileId.substring(uiProfileId.indexOf('$') + 1));
	        
			IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
			
    		SubstitutionResult allSysts = getProfileSystemOfProvider(ctx, uiProfileId, providerId);
    		
    		goodSysts = allSysts.getGoodSubstitutions();
    		badSysts = allSysts.getbadSubstitutions();
    		
    		int numSys = goodSysts.size();
			for(int k = 0; k < numSys; k++){	//numSys can become 0
				String sysName = ((SubstitutionStatus)goodSysts.get(k)).getSystemName();
				querySub.setSystemId(sysName);
				AssignedSubstitution querySub2 = querySub.createCopy();
				try {
					psm.endTakeOver(ctx, querySub2);
				} catch (SubstitutionException e) {
	    			if(e.getCode() != ErrorMessages.Codes.NO_SUBSTITUTION_SUPPORT)
	    				Logger.logExceptionWarning(location, Logger.CONNECTOR, e);
					((SubstitutionStatus)goodSysts.get(k)).setErrorCode(e.getCode());
					((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())));
					if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
						((SubstitutionStatus)goodSysts.get(k)).appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
					badSysts.add(goodSysts.remove(k));
					numSys--;
					k--;
				} catch (Exception e) {
					Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + psm.getId() + ">");
					((SubstitutionStatus)goodSysts.get(k)).setErrorCode(63);
					((SubstitutionStatus)goodSysts.get(k)).setMessage(MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"));
					badSysts.add(goodSysts.remove(k));
					numSys--;
					k--;
				}
			}//for each provider's each j system	
			goodSystsTotal.addAll(handleProviderSystemNames(providerId, goodSysts));
			badSystsTotal.addAll(handleProviderSystemNames(providerId, badSysts));
		}
		
		if(goodSystsTotal.isEmpty())	// nothing succeeded in any backend
			throw new SubstitutionException(
					MessageBundle.getTextMessage(
							"com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "NoActionDone")
							+ ". "
							+ MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile")
					);
			
		return SubstitutionResult.createResults(goodSystsTotal, badSystsTotal, null);
        
	}//endTakeOverSubstitution
	
	
	/**
	 * Forces a refresh of the "uwl.task" and "uwl.futuretask" caches for one user, provider and
	 * system; a UWLException is only traced, so callers never see it, and a failure in the first
	 * refresh skips the second.
	 */
	private void cleanUpCache(String userId, String providerId, String systemId){
		try {
			this.uwlReceiver.forceRefresh(userId, providerId, systemId, "uwl.task");
			this.uwlReceiver.forceRefresh(userId, providerId, systemId, "uwl.futuretask");
		} catch (UWLException e) {
			location.catching(e);
		}//tasks
    }
	
	
	/**
	 * Re-creates a substitution in the provider and system stored on it and returns one status; a
	 * switched-off rule of a provider without on/off goes to the ad hoc manager like any create.
	 */
	public SubstitutionStatus reconnect(UWLContext ctx, Substitution substitution)
    {
        String systemId = substitution.getSystemId();
        String providerId = substitution.getProviderId();
        if(providerId != null && !"".equals(providerId))
        {
        	// The status starts in the form used for good systems in getProfileSystemOfProvider
        	// and is replaced only when an exception occurs.
        	SubstitutionStatus resultStatus = new SubstitutionStatus(providerId, substitution.getSystemId(), ctx.getLocale());
            try {
            	Substitution querySub = substitution.createCopy();
            	IProviderSubstitutionManager psm = this.registrations.getProviderSubstitutionMgr(providerId);
                createSubstitutionInternal(ctx, querySub, psm);
                
            } catch (SubstitutionException e) {
            	Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Failed to reconnect to provider <" + providerId + "> (" + systemId + ")");
            	resultStatus = new SubstitutionStatus(e.getCode(), MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), MessageBundle.getKeyName(e.getCode())), providerId, systemId);
	            if(e.getCode() == ErrorMessages.Codes.ERROR_FROM_PROVIDER)	//other known exception has the own errorText
	            	resultStatus.appendMessage(": " + e.toString() + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile") );
	            
	        } catch (Exception e) {
	        	Logger.logExceptionWarning(location, Logger.CONNECTOR, e, "Internal error from provider <" + providerId + "> when connecting to system <" + systemId + ">");
	        	resultStatus = new SubstitutionStatus(63, MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "ErrorFromProvider") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"), providerId, systemId);
	        }
            
           return resultStatus;
        
        }
        
        // A null or empty provider id gives code 41 with the internal-error text and log hint.
        Logger.CONNECTOR.warningT(location, "reconnect()", "Internal error: invalid empty provider Id");
    	return new SubstitutionStatus(41 , MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "InternalError") + ". " + MessageBundle.getTextMessage("com.sap.netweaver.bc.uwl.i18n.ConnectorMessages", ctx.getLocale(), "CheckLogFile"), providerId, systemId);
      
    }//reconnect
	
}//class SUB
