package com.sap.tc.jtools.jlint.tests.javadiff.filter;

import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Keeps JLin results whose test name holds every keyword, whose file name matches and whose
 * rebuilt message equals the parsed one.
 */
public class ResultFilter implements Filter 
{
	// properties to check against the specified properties of a JLin message
	// to see if the latter fits one or more of the former
	protected List<String> test_keywords = new ArrayList<String>();
	/**
	 * Placeholders unlikely to equal a real file name or message until parsing sets them.
	 */
	protected String source_file = "%&/NOT_POSSIBLE%§$"; //some impossible string
	protected String message_cont = "%&/NOT_POSSIBLE%§$";
	
	protected MessageParser parser = new MessageParser();
	
	/**
	 * Shared bundle, loaded once by the first constructor call.
	 */
	protected static ResourceBundle resource = null;
	
	//////////////////////	///// CONSTRUCTORS /////	//////////////////////
	protected ResultFilter() {
		if (resource == null)
			//to load texts from the properties file
			resource = ResourceBundle.getBundle(
					"com.sap.tc.jtools.jlint.tests.javadiff.tests.resources.Messages", 
					Locale.ENGLISH); 
	}
	
	//////////////////////	////// API /////	////////////////////////
	public boolean matches(Object object) {
		// Any other type throws, and a null object throws a NullPointerException.
		if (object instanceof ResultInterface)
			return matches((ResultInterface) object);
		else {
			throw new WrongTypeOfFilterException(
					"ResultFilter can NOT handle the target object " + object.getClass());
		}
	}
	
	/**
	 * Cheap checks run first; rebuilding the message comes last.
	 */
	protected boolean matches(ResultInterface result) {
		String test_name = result.getTestName();
		
		if (!checkKeywordsInTestName(test_name))
			return false;
		
		if (!isChangeTypeDefined(result))
			return false;
		
		if (!checkSourceFile(result))
			return false;

		if (!checkChangeDetails(result))
			return false;
		
		return true;
	}
			
	protected boolean isChangeTypeDefined(ResultInterface result) {
		String change_type = result.getErrorParameters().getProperty("__MSG_KEY");
		
		//filter out changes with undefined types
		if (change_type == null)
			return false;
		
		return true;

	}

	//checks if the message is the same as the one the filter has
	protected boolean checkChangeDetails(ResultInterface result) {
		// Null when the message key is missing, which counts as no match.
		String msg = constructMessage(result);
		
		if(msg == null)
			return false;
		
		if (msg.trim().equals(message_cont.trim()))
			return true;
		else
			return false;
	}
	
	//from the properties of interface result, the method reconstruct the message string
	//that has been assigned for the result in the resource bundle
	protected String constructMessage(ResultInterface result) {
		String msg_tmpl = getMessageTemplate(result);
		
		if (msg_tmpl == null)
			return null;
		
		// Each {key} in the template is replaced by the result property of the same name.
		StringBuffer msg_sub = new StringBuffer(msg_tmpl);
		Properties pro = result.getErrorParameters();
		
		//customize the message
		List<String> keys = getKeys(msg_tmpl);
		for (int i = 0; i < keys.size(); i++)
		{
			String value = pro.getProperty(keys.get(i));
			String to_sub = '{' + keys.get(i) + '}';
			
			//get the range for the substitution
			String tmp = msg_sub.toString();
			// Replaces only the first occurrence of each key, and the keys list repeats a key per
			// occurrence. A missing property makes the value null, which is inserted as the text
			// "null".
			int start = tmp.indexOf(to_sub);
			int end = start + to_sub.length();
			msg_sub = msg_sub.replace(start, end, String.valueOf(value));
		}
		
		return msg_sub.toString();
	}
	protected String getMessageTemplate(ResultInterface result) {
		Properties pro = result.getErrorParameters();
		String change_type = pro.getProperty("__MSG_KEY");
		
		//if the chang_type is undefined, there's nothing we can do with it
		if (change_type == null)
			return null;
		
		//get the raw message template
		String msg_tmpl = resource.getString(change_type);
		return msg_tmpl;
	}
	/**
	 * Lists placeholder names in order, e.g. "a {x} b {y}" gives [x, y].
	 */
	private List<String> getKeys(String msg_tmpl) {
		char key_beg = '{';
		char key_end = '}';
		
		List<String> result = new ArrayList<String>();
		StringBuffer sb = new StringBuffer(msg_tmpl);
		
		StringBuffer key = null;
		boolean readKey = false;
		for (int i = 0; i < sb.length(); i++) {
			char c = sb.charAt(i);
			if (c == key_beg) {
				key = new StringBuffer();
				readKey = true;
			}
			else if (c == key_end) {
				// A '}' before any '{' makes key null and throws.
				result.add(key.toString());
				readKey = false;
			}
			else if (readKey)
				key.append(c);
		}
		return result;
	}

	protected boolean checkSourceFile(ResultInterface result) {
		//check the source file:
		TestObjectPosition pos = result.getResultPosition();
		
		//let's assume that location info is always given as a single
		//line range in one concrete java file
		if (!(pos instanceof FilePosition)) 
			return false;							
		
		// Compares only the base name, so files in different directories with the same name match.
		String file_name = new File(((FilePosition) pos).getFile()).getName();
		
		if (!file_name.equals(source_file))
			return false;
		
		return true;
	}
	
	protected boolean checkKeywordsInTestName(String test_name) {
		for (Iterator<String> it_key = test_keywords.iterator(); it_key.hasNext();) {
			String key = it_key.next();
			// An empty keyword list matches every test name.
			if (test_name.indexOf(key) < 0)
				return false;
		}
		return true;
	}
	
	/////////////////////////////// FACTORY //////////////////////////////
	public static ResultFilter createResultFilter(String message) throws ParseException {
		ResultFilter result = new ResultFilter();
		
		//the actual parsing and initialization of the result filter
		result.parser.parse(message);
		
		return result;
	}
	
	//////////////////////////// INNER CLASS ///////////////////////////
	public class MessageParser {
		// Maintained message format: 
		// [MSG_PRIORITY] [Test-Category] t_1 t_2 ... t_n: [Original_Message] [File]
		public static final String MSG_PRIORITY = "Warning";
		private static final String TEST_CATE = "JLin";
		private static final String SEPARATOR = ":";
		
		private int token_index = 0;
		
		/**
		 * The token index in the exception counts only header tokens consumed.
		 */
		public void parse(String message) throws ParseException {
			String msg = message.trim(); //unify
			
			try
			{
				processMessage(msg);
				return;
			}
			catch (NoSuchElementException e) {
				e.printStackTrace();
				throw new ParseException("More tokens are expected!", token_index);
			}
		}
		
		private void processMessage(String msg) throws ParseException {
			StringTokenizer st = new StringTokenizer(msg, " \t");
			
			readHeader(st);
			
			checkIfJLin(st);
			
			readTestNameKeywords(st);
			
			// The file and message are found in the whole string, not through the tokenizer.
			readSourceFile(msg);
			
			readMessageContent(msg);
		}
		private void readMessageContent(String msg) throws ParseException 
		{
			// The message runs from the first colon to the start of the file name, so a colon
			// inside the keywords would shift it.
			int begin = msg.indexOf(SEPARATOR);
			int end = findSourceFileBegin(msg);
			
			//check the boundaries
			boolean found = begin >= 0 && end >= 0;
			
			if (!found)
				throw new ParseException("Empty message!", 0);
			
			ResultFilter.this.message_cont = 
					msg.substring(begin + 1, end).trim();
		}
		/**
		 * Walks back from ".java" while characters are letters, digits, '$' or the ASCII range
		 * between 'Z' and 'a'.
		 */
		private int findSourceFileBegin(String msg) {
			//set the index to the end of the file name
			int index = msg.lastIndexOf(".java");
			
			//the file extension of java-source files not found
			if (index < 0)
				return index;
			
			//make the legal name boundary clear:
			for (int i = index - 1; i >= 0; i--) {
				char c = msg.charAt(i);
				
				if ((c < 'A' || c > 'z') &&
					c != '$' && (c < '0' || c > '9'))
						return i+1;
			}
			
			// The name starts at the beginning of the message.
			return 0;
		}

		private void readSourceFile(String msg)  throws ParseException {
			int begin = findSourceFileBegin(msg);
			int end = msg.lastIndexOf(".java");
			
			boolean found = begin >= 0 && end >= 0;
			
			//check the boundaries:
			if (!found)
				throw new ParseException("No info about the source file!", 0);
			
			// Five is the length of ".java".
			end += 5; //cover ".java"
			
			//set the source file
			String src = msg.substring(begin, end);
			ResultFilter.this.source_file = src;
		}
		/**
		 * Keywords end at the first token ending in ':', whose text before the colon is the last
		 * keyword; with no such token nextToken throws NoSuchElementException.
		 */
		private void readTestNameKeywords(StringTokenizer st) {
			String t = "";
			
			while (true) {
				t = st.nextToken();
				token_index++; //simulate the token index
				
				if (t.endsWith(SEPARATOR)) {
					//test message name
					ResultFilter.this.test_keywords.add(
						t.substring(0, t.length() - SEPARATOR.length()));
					break;
				}

				else //test message keyword
					ResultFilter.this.test_keywords.add(t);
			}
		}
		private void checkIfJLin(StringTokenizer st)
				throws ParseException 
		{
			String h = st.nextToken();
			
			if (!h.equals(TEST_CATE))
				throw new ParseException("Only " + TEST_CATE + 
						" warning messages will be accepted!", token_index);
			
			token_index++;
		}
		private void readHeader(StringTokenizer st)
				throws ParseException
		{
			String h = st.nextToken();
			
			if (!h.equals(MSG_PRIORITY))
				throw new ParseException("Only warnings will be accepted!", token_index);

			token_index++;
		}

	}
}
