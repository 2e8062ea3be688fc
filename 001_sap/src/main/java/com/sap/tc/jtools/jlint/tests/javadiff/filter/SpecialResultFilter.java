package com.sap.tc.jtools.jlint.tests.javadiff.filter;

import com.sap.tc.jtools.jtci.response.ResultInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base for filters applied to any file, which require "API" and "Diff" in the test name.
 */
public abstract class SpecialResultFilter extends ResultFilter {
	//plan of implementation: we create a concrete sub-class of this
	//special filter class and register the only instantiated object
	//in the concrete sub-class to the following list of filters:
	private static Set<Filter> all_spec_filters = new HashSet<Filter>();
	
	static {
		// Registers the single inner-class constructor filter when this class is first
		// initialized.
		all_spec_filters.add(InnerClassConstructorChangeFilter.getInstance());
	}
		                             
	//---------------CONSTRUCTOR-------------------------------------
	protected SpecialResultFilter()
	{
		test_keywords.add("API");//must-have's
		test_keywords.add("Diff");

	}
	
	//---------------Public API METHODS -----------------------------
	protected static void registerSelf(SpecialResultFilter spec) {
		all_spec_filters.add(spec);
	}
	
	/**
	 * Returns a copy, so callers cannot change the registry.
	 */
	public static List<Filter> returnAllSpecialFilters() {
		return new ArrayList<Filter>(all_spec_filters);
	}
	//------------------------------------------------------------------

	//do nothing:
	//special filters aren't intended to filter file-specific changes
	protected boolean checkSourceFile(ResultInterface result) 
	{
		return true;
	}
	
	//this method will be overriden by its inheritants!
	protected abstract boolean checkChangeDetails(ResultInterface result);
	
}
