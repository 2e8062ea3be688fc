// Stand-in for the checker framework's finding (jtci): test name, test object, position,
// priority, message key and parameters; it is written to and read from a result XML.
package com.sap.tc.jtools.jtci.response;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.jtci.testobject.FilePosition;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;
import com.sap.tc.jtools.util.structures.StructureTree;

public class Result implements ResultInterface {

	public static final String TAG = "result";

	private final String testName;
	private final String testObjectType;
	private final String testObjectId;
	private final TestObjectPosition position;
	private final int priority;
	private final int resultType;
	private final String messageKey;
	private final Properties errorParameters;
	private String errorText;

	public Result(String testName, String testObjectType, String testObjectId, TestObjectPosition position,
			int priority, int resultType, String messageKey, Properties errorParameters) {
		this.testName = testName;
		this.testObjectType = testObjectType;
		this.testObjectId = testObjectId;
		this.position = position;
		this.priority = priority;
		this.resultType = resultType;
		this.messageKey = messageKey;
		this.errorParameters = errorParameters == null ? new Properties() : errorParameters;
	}

	/** Reads a result written by toStructureTree. */
	public Result(StructureTree tree) throws BadTreeException {
		if (!TAG.equals(tree.getTag())) {
			throw new BadTreeException("not a result: " + tree.getTag());
		}
		testName = tree.getParameter("test");
		testObjectType = tree.getParameter("objectType");
		testObjectId = tree.getParameter("objectId");
		messageKey = tree.getParameter("key");
		priority = toInt(tree.getParameter("priority"));
		resultType = toInt(tree.getParameter("type"));
		String file = tree.getParameter("file");
		position = file == null ? null
				: new FilePosition(file, toInt(tree.getParameter("line")), toInt(tree.getParameter("column")));
		StructureTree text = tree.getOnlyChild("text");
		errorText = text == null ? null : text.getText();
		errorParameters = new Properties();
		StructureTree[] params = tree.getChildren("param");
		for (int i = 0; i < params.length; i++) {
			String value = params[i].getText();
			errorParameters.setProperty(params[i].getParameter("name"), value == null ? "" : value);
		}
	}

	private static int toInt(String s) throws BadTreeException {
		try {
			return s == null ? 0 : Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new BadTreeException("not a number: " + s);
		}
	}

	public StructureTree toStructureTree() {
		StructureTree tree = new StructureTree(TAG);
		tree.setParameter("test", testName);
		tree.setParameter("objectType", testObjectType);
		tree.setParameter("objectId", testObjectId);
		tree.setParameter("key", messageKey);
		tree.setParameter("priority", String.valueOf(priority));
		tree.setParameter("type", String.valueOf(resultType));
		if (position instanceof FilePosition) {
			FilePosition fp = (FilePosition) position;
			tree.setParameter("file", fp.getFile());
			tree.setParameter("line", String.valueOf(fp.getLine()));
			tree.setParameter("column", String.valueOf(fp.getColumn()));
		}
		if (errorText != null) {
			StructureTree text = new StructureTree("text");
			text.setText(errorText);
			tree.addNewChild(text);
		}
		for (Iterator<Map.Entry<Object, Object>> it = errorParameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry<Object, Object> e = it.next();
			StructureTree p = new StructureTree("param");
			p.setParameter("name", String.valueOf(e.getKey()));
			p.setText(String.valueOf(e.getValue()));
			tree.addNewChild(p);
		}
		return tree;
	}

	public String getTestName() {
		return testName;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public int getPriority() {
		return priority;
	}

	public int getResultType() {
		return resultType;
	}

	public String getErrorText() {
		return errorText == null ? messageKey : errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public Properties getErrorParameters() {
		return errorParameters;
	}

	public TestObjectPosition getResultPosition() {
		return position;
	}

	public String toString() {
		return testName + " " + messageKey + " prio " + priority + " at " + position + " " + errorParameters;
	}
}
