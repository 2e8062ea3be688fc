/*
 * Tallies API and test classes from an APIMetaInfo built over one input folder and prints the
 * counts. count walks the processedClasses1 values once and reads the two flags of each
 * InstanceMetaInfo, and main runs it with an AssumptionsChecker.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;

import java.io.File;
import java.util.Iterator;

public class APICounter {

	public void count(String inputFolder, IAssumptions assumptions){
		APIMetaInfo meta = new APIMetaInfo("APIStability_", null, assumptions);
		meta.addAPIMetaInfo(inputFolder + File.separator + "Temp" , inputFolder);
		
		int api_num = 0;
		int test_num = 0;
		int api_test = 0;
		int total = 0;
		Iterator it_classes = meta.processedClasses1.values().iterator();
		while(it_classes.hasNext()){
			InstanceMetaInfo inst = (InstanceMetaInfo) it_classes.next();
			total ++;
			boolean is_api = inst.isAPI();
			boolean is_test = inst.isTest();
			// The buckets are exclusive: a class that is both API and test counts only in
			// api_test, and a class that is neither raises only total.
			if(is_api && is_test){
				api_test ++;
		    }else{
			    if(is_api){
			    	api_num ++;
			    }
			    if(is_test){
			    	test_num ++;
			    }
		    }
		}
		
		System.out.println("Total: " + total);
		System.out.println("Both api and test: " + api_test);
		System.out.println("Only api" + api_num);
		System.out.println("Only test: " + test_num);
	}
	
	
	public static void main(String[] args){
		IAssumptions assumptions = new AssumptionsChecker();
		new APICounter().count("C:\\someuser\\work\\SerFolder",assumptions);
	}
	
	
}
