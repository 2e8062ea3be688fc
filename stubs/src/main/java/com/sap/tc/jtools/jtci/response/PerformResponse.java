// Stand-in for the checker framework's response of a check run (jtci): the list of results,
// read from and written to a result XML (<response><result .../>...</response>).
package com.sap.tc.jtools.jtci.response;

import com.sap.tc.jtools.jtci.exceptions.NestableRuntimeException;
import com.sap.tc.jtools.jtci.exceptions.BadTreeException;
import com.sap.tc.jtools.util.structures.StructureTree;

public class PerformResponse {

	public static final String TAG = "response";

	private final ResultInterface[] results;

	public PerformResponse(ResultInterface[] results) {
		this.results = results;
	}

	public PerformResponse(StructureTree tree) {
		StructureTree[] children = tree.getChildren(Result.TAG);
		results = new ResultInterface[children.length];
		try {
			for (int i = 0; i < children.length; i++) {
				results[i] = new Result(children[i]);
			}
		} catch (BadTreeException e) {
			throw new NestableRuntimeException("bad result XML: " + e.getMessage(), e);
		}
	}

	public ResultInterface[] getResults() {
		return results;
	}

	public StructureTree toStructureTree() {
		StructureTree tree = new StructureTree(TAG);
		for (int i = 0; i < results.length; i++) {
			if (results[i] instanceof Result) {
				tree.addNewChild(((Result) results[i]).toStructureTree());
			}
		}
		return tree;
	}
}
