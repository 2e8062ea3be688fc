package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The Class InstanceMetaInfoCListGen.
 */
public class InstanceMetaInfoCListGen extends InstanceMetaInfo {

	/**
	 * Serialized state includes the maps and result strings below; changing their types needs a
	 * new serialVersionUID.
	 */
	private static final long serialVersionUID = 8204623759099555380L;
	
	/** The api_usage. */
	private LinkedHashMap<String, String> API_usage = new LinkedHashMap<String, String>();
	
	/** The res_api_usage. */
	private String res_API_usage = "no_usage";

	
	/** The reason_api_usage. */
	private String reason_API_usage = "Not Available";

	/** The api_def. */
	private LinkedHashMap<String, String> API_def = new LinkedHashMap<String, String>();
	
	/** The res_api_def. */
	private String res_API_def = "not_classified";
	
	/** The reason_api_def. */
	private String reason_API_def = "Not Available";

	/**
	 * Instantiates a new instance meta info c list gen.
	 *
	 * @param packageAndClassName the package and class name
	 * @param hostname the hostname
	 * @param projectname the projectname
	 */
	public InstanceMetaInfoCListGen(final String packageAndClassName, final String hostname, final String projectname) {
		// Zero only selects the protected superclass constructor.
		super(packageAndClassName, hostname, projectname, 0);
	}

    /**
     * Instantiates a new instance meta info c list gen.
     *
     * @param packageAndClassName the package and class name
     * @param hostname the hostname
     * @param projectname the projectname
     * @param dummy the dummy
     */
    protected InstanceMetaInfoCListGen(final String packageAndClassName, final String hostname, final String projectname, 
            final int dummy) {
        super(packageAndClassName, hostname, projectname, dummy);
    }

	/**
	 * Merge instance meta info.
	 *
	 * @param other the other
	 * @return the map
	 */
	Map<Properties, String> mergeInstanceMetaInfo(final InstanceMetaInfoCListGen other) {
		final Map<Properties, String> result = super.mergeInstanceMetaInfo(other);
		
		// Unlike project name and flags, which are merged by the superclass, these values are
		// taken wholesale from other, replacing this instance's data.
		res_API_usage = other.getResAPIUsage();
		reason_API_usage = other.getReasonAPIUsage();

		res_API_def = other.getResAPIDef();
		reason_API_def = other.getReasonAPIDef();
		
		// The maps are shared, not copied, so later additions on either object show up in both.
		API_usage = other.getAPIUsage();
		API_def = other.getAPIDef();
		
		return result;
	}

	/**
	 * Adds the api usage.
	 *
	 * @param NameOfTheUsedForRetreivalClass the name of the used for retreival class
	 * @param usage the usage
	 */
	public void addAPIUsage(final String NameOfTheUsedForRetreivalClass, final String usage) {
		// A repeated class name replaces the earlier usage but keeps its original insertion
		// position.
		this.API_usage.put(NameOfTheUsedForRetreivalClass, usage);
	}
	
	/**
	 * Gets the API usage.
	 *
	 * @return the API usage
	 */
	public LinkedHashMap<String, String> getAPIUsage(){
		return this.API_usage;
	}
	
	
	/**
	 * Adds the api def.
	 *
	 * @param NameOfTheUsedForRetreivalClass the name of the used for retreival class
	 * @param def the def
	 */
	public void addAPIDef(final String NameOfTheUsedForRetreivalClass, final String def) {
		this.API_def.put(NameOfTheUsedForRetreivalClass, def);
	}
	
	/**
	 * Gets the API def.
	 *
	 * @return the API def
	 */
	public LinkedHashMap<String, String> getAPIDef(){
		return this.API_def;
	}

	


	/**
	 * Sets the res api usage.
	 *
	 * @param res the new res api usage
	 */
	public void setResAPIUsage(final String res) {
		this.res_API_usage = res;
	}


	/**
	 * Gets the res api usage.
	 *
	 * @return the res api usage
	 */
	public String getResAPIUsage(){
		return this.res_API_usage;
	}
	
	/**
	 * Sets the reason api usage.
	 *
	 * @param reason the new reason api usage
	 */
	public void setReasonAPIUsage(final String reason) {
		this.reason_API_usage = reason;
	}

	/**
	 * Gets the reason api usage.
	 *
	 * @return the reason api usage
	 */
	public String getReasonAPIUsage(){
		return this.reason_API_usage;
	}
	
	/**
	 * Sets the res api definition.
	 *
	 * @param res the new res api definition
	 */
	public void setResAPIDef(final String res) {
		this.res_API_def = res;
	}


	/**
	 * Gets the res api definition.
	 *
	 * @return the res api definition
	 */
	public String getResAPIDef(){
		return this.res_API_def;
	}

	/**
	 * Sets the reason api def.
	 *
	 * @param reason the new reason api def
	 */
	public void setReasonAPIDef(final String reason) {
		this.reason_API_def = reason;
	}

	/**
	 * Gets the reason api definition.
	 *
	 * @return the reason api definition
	 */
	public String getReasonAPIDef(){
		return this.reason_API_def;
	}
	
	/**
	 * Checks if the API definition is classified as no API.
	 *
	 * @return true, if classified as no API
	 */
	public boolean isNOTApi() {
		// Only the exact string "no_api" counts; a null or any other classification returns false.
		if (this.res_API_def != null &&
				this.res_API_def.equals(ICodeClassification.NO_API_S)) {
			return true;
		}

		return false;
	}
	
	
	/**
	 * Checks if is free for inheritance.
	 *
	 * @return true, if is free for inheritance
	 */
	public boolean isFreeForInheritance(){
	    // Both "both" and "inherit" permit inheritance; null or any other value denies it.
	    if ( this.res_API_usage==null || 
	            (!this.res_API_usage.equals(IUsageOfAPI.USAGE_ALL) &&
	             !this.res_API_usage.equals(IUsageOfAPI.USAGE_INHERITANCE) )){
	        return false;
	    }
	    return true;
	}

    /**
     * Checks if is free for call.
     *
     * @return true, if is free for call
     */
    public boolean isFreeForCall(){
        // Both "both" and "call" permit calls; null or any other value denies them.
        if ( this.res_API_usage==null || 
        (!this.res_API_usage.equals(IUsageOfAPI.USAGE_ALL) &&
                !this.res_API_usage.equals(IUsageOfAPI.USAGE_CALL) )){
            return false;
        }
        return true;
    }
    
    /**
     * Checks if is free for any usage.
     *
     * @return true, if is free for any usage
     */
    public boolean isFreeForAnyUsage(){
        if ( this.res_API_usage==null ){
            return false;
        } else if (this.res_API_usage.equals(IUsageOfAPI.USAGE_ALL) ) {
            return true;
        }
        return false;
    }

    /**
     * Checks if is not free for usage.
     *
     * @return true, if is not free for usage
     */
    public boolean isNotFreeForUsage(){
        // A null usage counts as not free, as do "none" and "invalid_usage"; the default
        // "no_usage" does not.
        if ( this.res_API_usage==null ){
            return true;
        } else if (this.res_API_usage.equals(IUsageOfAPI.USAGE_FORBIDDEN) ||
                this.res_API_usage.equals(IUsageOfAPI.USAGE_INVALID)) {
            return true;
        }
        return false;
    }
			
    /* (non-Javadoc)
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfo#checkForDifferences(com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfo, java.lang.StringBuffer)
     */
    public boolean checkForDifferences(final InstanceMetaInfo meta, final StringBuffer report) {
        if (meta == null) {
            report.append("Corresponding InstanceMetaInfoCListGen about " + this.getPackageAndClass() + " class in generated file is missing!\n");
            return false;
        }
        
        // A plain InstanceMetaInfo cannot be compared field by field, so the type mismatch ends
        // the check.
        if(!(meta instanceof InstanceMetaInfoCListGen)){
            report.append("Expected InstanceMetaInfoCListGen object about class " + this.getPackageAndClass() + " in generated file is actually " + meta.getClass() + "\n");
            return false;
        }
        
        String strreport = "";
        boolean result = true;
        // the InstanceMetaInfoCListGen header is only added
        // when the InstanceMetaInfo fields showed no differences
        boolean prelude = false; 
        
        // The superclass writes its own report section directly into report, ahead of the text
        // collected here.
        if(!super.checkForDifferences(meta, report)){
            result=false;
        }else{
            prelude = true;
        }
        
        final InstanceMetaInfoCListGen clistgenmeta = (InstanceMetaInfoCListGen) meta;

        // A null expected value that matches a null generated one still reaches equals on null and
        // throws.
        if ( (this.res_API_usage == null && clistgenmeta.res_API_usage != null) || 
                !this.res_API_usage.equals(clistgenmeta.res_API_usage)) {
            strreport += ("Different res_API_usage information -\nexpected: " + this.res_API_usage + " | " + "generated: " + 
                    clistgenmeta.res_API_usage + "\n");
            result = false;
        }
        // A null expected reason counts as a difference even when the generated one is also null.
        if ( this.reason_API_usage==null || !this.reason_API_usage.equals(clistgenmeta.reason_API_usage)) {
            strreport += ("Different reason_API_usage information -\nexpected: " + this.reason_API_usage + " | " + "generated: " + 
                    clistgenmeta.reason_API_usage + "\n");
            result = false;
        }
        
        if (!this.API_usage.equals(clistgenmeta.API_usage)) {
            strreport += "Differences in API_usage hash maps -\n";
            
            final Set<String> apiUsageSet = this.API_usage.keySet();
            // Copied so keys can be removed as they are matched; what remains are generated keys
            // with no expected entry.
            final Set<String> otherApiUsageSet = new HashSet<String>(clistgenmeta.API_usage.keySet());
            String key;
            for(final Iterator<String> it = apiUsageSet.iterator(); it.hasNext();){
                key = it.next();
                // A key mapped to null in the generated map is reported the same as a missing key.
                if(clistgenmeta.API_usage.get(key) == null){
                    strreport += "No corresponding value generated for key " + key + "\n";
                }else{ 
                    if(!this.API_usage.get(key).equals(clistgenmeta.API_usage.get(key))){
                        strreport +=  "expected pair: (" + key + ", " + this.API_usage.get(key) + ")\n" +
                        "generated pair: (" + key + ", " + clistgenmeta.API_usage.get(key) + ")\n";
                    }
                }                
                
                otherApiUsageSet.remove(key);
            }
            
            if(!otherApiUsageSet.isEmpty()){
                strreport += "No expected info for generated keys " + otherApiUsageSet + "\n";
            }
            // Map inequality marks a difference even when the per-key listing finds nothing to
            // print.
            result = false;
        }


        if ( (this.res_API_def == null && clistgenmeta.res_API_def != null) || 
                !this.res_API_def.equals(clistgenmeta.res_API_def)) {
            strreport += ("Different res_API_def information -\nexpected: " + this.res_API_def + " | " + "generated: " + 
                    clistgenmeta.res_API_def + "\n");
            result = false;
        }
        if ((this.reason_API_def == null && clistgenmeta.reason_API_def != null) ||
                !this.reason_API_def.equals(clistgenmeta.reason_API_def)) {
            strreport += ("Different reason_API_def information -\nexpected: " + this.reason_API_def + " | " + "generated: " + 
                    clistgenmeta.reason_API_def + "\n");
            result = false;
        }
        
        if (!this.API_def.equals(clistgenmeta.API_def)) {
            strreport += "Differences in API_def hash maps -\n";
            
            final Set<String> apiDefSet = this.API_def.keySet();
            final Set<String> otherApiDefSet = new HashSet<String>(clistgenmeta.API_def.keySet());
            String key;
            for(final Iterator<String> it = apiDefSet.iterator(); it.hasNext();){
                key = it.next();
                if(clistgenmeta.API_def.get(key) == null){
                    strreport += "No corresponding value generated for key " + key + "\n";
                }else{ 
                    if(!this.API_def.get(key).equals(clistgenmeta.API_def.get(key))){
                        strreport += "expected pair: (" + key + ", " + this.API_def.get(key) + ")\n" +
                        "generated pair: (" + key + ", " + clistgenmeta.API_def.get(key) + ")\n";                        
                    }
                }                
                
                otherApiDefSet.remove(key);
            }
            
            if(!otherApiDefSet.isEmpty()){
                strreport += "No expected info for generated keys " + otherApiDefSet + "\n";
            }
            result = false;
        }

        if(!result){
            // The header is only added when the superclass found no differences, since it already
            // wrote its own header otherwise.
            if(prelude){
                strreport = "Differences in InstanceMetaInfoCListGen about " + super.getPackageAndClass() + " class in expected and generated files:\n" + strreport; 
            }
            report.append(strreport);
        }
        
        return result;
    }
    
    /* (non-Javadoc)
     * @see com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfo#containsTheSameInfo(com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfo)
     */
    public boolean containsTheSameInfo(final InstanceMetaInfo meta) {
        if (meta == null) {
            return false;
        }
        
        if(!(meta instanceof InstanceMetaInfoCListGen)){
            return false;
        }
        
        // The type check runs before the superclass check so the cast below cannot fail.
        if (!super.containsTheSameInfo(meta)) {
            return false;
        }
        
        final InstanceMetaInfoCListGen metainfo = (InstanceMetaInfoCListGen) meta;
        

        // As in checkForDifferences, equal null values here throw rather than compare equal.
        if ( (this.res_API_usage == null && metainfo.res_API_usage != null) || 
                !this.res_API_usage.equals(metainfo.res_API_usage)) {
            return false;
        }

        // A null expected reason always makes the infos unequal.
        if (this.reason_API_usage==null || !this.reason_API_usage.equals(metainfo.reason_API_usage)) {
            return false;
        }
        
        // LinkedHashMap equality ignores insertion order, so maps with the same pairs in any order
        // are equal.
        if (!this.API_usage.equals(metainfo.API_usage)) {
            return false;
        }

        
        if ( (this.res_API_def == null && metainfo.res_API_def != null) || 
                !this.res_API_def.equals(metainfo.res_API_def)) {
            return false;
        }

        if ((this.reason_API_def == null && metainfo.reason_API_def != null) ||
                !this.reason_API_def.equals(metainfo.reason_API_def)) {
            return false;
        }
        

        if (!this.API_def.equals(metainfo.API_def)) {
            return false;
        }

        return true;
    }

	
}
