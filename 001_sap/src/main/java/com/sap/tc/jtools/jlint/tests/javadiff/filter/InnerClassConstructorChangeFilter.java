package com.sap.tc.jtools.jlint.tests.javadiff.filter;

import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.io.File;

/**
 * Matches constructor signature changes whose first old argument is the outer class named by the
 * source file.
 */
public class InnerClassConstructorChangeFilter extends SpecialResultFilter {
	// the filter filters out all of the messages saying
	// inner class constructors are missing and the constructors
	// has an additional parameters,
	// while actually this kind of message isn't true 
	// --> it was just an effect of shifting a inner class
	// along with its parent class/interface to another package and 
	// as a consequence the enclosing class/interface became removed
	// from the enclosing context.
	// However, that case is rather a compiling error than a compatibility problem,
	// hence if those changes are neither needed nor relevant for compilation) 
	// it'd be better to exclude them automatically

	private String message_begin = "changed method signature: constructor(";

	/**
	 * Lazily created single instance; creation is not synchronized.
	 */
	private static InnerClassConstructorChangeFilter instance = null;
	
	//---------------CONSTRUCTOR-------------------------------------
	private InnerClassConstructorChangeFilter() {}
	
	protected static InnerClassConstructorChangeFilter getInstance() {
		if (instance == null)
			instance = new InnerClassConstructorChangeFilter();
		
		return instance;
	}
	
	// the special part of the method to be overriden:
	@Override
	protected boolean checkChangeDetails(ResultInterface result) {
		// Stays true only when both the message prefix and the outer-class argument check pass.
		boolean keep_alone = true;
		
		if (!isChangeTypeDefined(result))
			return false;
		
		// construct the message
		String msg = constructMessage(result).trim();
		
		// Compared after trim, so leading blanks in the rebuilt message do not matter.
		if (!msg.startsWith(message_begin))
			keep_alone = false;
		else if (!oldConstructorHasOuterClassAsFirstArgument(result))
			keep_alone = false;

		//the message should be filtered out if false
		return keep_alone;
	}

	private boolean oldConstructorHasOuterClassAsFirstArgument(
																ResultInterface result) 
	{
		TestObjectPosition pos = result.getResultPosition();
		
		if (!(pos instanceof FilePosition))
			return false;
		
		String source = ((FilePosition) pos).getFile();
		
		// Assumes a ".java" file name; a shorter name makes the substring below throw.
		String outer_class = new File(source).getName();
		
		//remove ".java" from the end of the name
		outer_class = outer_class.substring(0, outer_class.length() - ".java".length());
		
		// Null-safe: a null first argument simply gives false.
		return outer_class.equals(getFirstArgumentOfOldConstructor(result));
	}

	private String getFirstArgumentOfOldConstructor(ResultInterface result) {
		String msg = constructMessage(result);
		String trigger = "constructor(";
		
		//signature is at the end of the line of the message
		int begin = msg.lastIndexOf(trigger);
		// If "constructor(" is absent, begin is -1 and the search starts at the beginning.
		int end = msg.indexOf(',', begin);
		
		//case: no additional args
		if (end < 0)
			end = msg.indexOf(')', begin);
		
		// Takes the simple name after the last dot, e.g. "a.b.Outer,int" gives "Outer".
		int start = msg.lastIndexOf('.', end);
		
		//extract the first argument
		if (end >= 0 && start >= 0)
			return msg.substring(start + 1, end);
		else
			return null;
	}
}
