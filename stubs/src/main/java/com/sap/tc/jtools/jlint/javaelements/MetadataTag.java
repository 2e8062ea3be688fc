// Stand-in for the checker framework's class metadata element (jlint.javaelements): API
// classification, allowed usage, deprecation now and before, where it came from, and the
// software / development component names.
package com.sap.tc.jtools.jlint.javaelements;

import com.sap.tc.jtools.util.structures.StructureTree;

public class MetadataTag implements MetadataTagInterface {

	static final String TAG = "metadata";

	private final String usage;
	private final String apiUsage;
	private final boolean deprecatedCurr;
	private final boolean deprecatedPrev;
	private final boolean fromSource;
	private final boolean generated;
	private final String scName;
	private final String dcName;

	public MetadataTag(String usage, String apiUsage, boolean deprecatedCurr, boolean deprecatedPrev,
			boolean fromSource, boolean generated, String scName, String dcName) {
		this.usage = usage;
		this.apiUsage = apiUsage;
		this.deprecatedCurr = deprecatedCurr;
		this.deprecatedPrev = deprecatedPrev;
		this.fromSource = fromSource;
		this.generated = generated;
		this.scName = scName;
		this.dcName = dcName;
	}

	public MetadataTag(StructureTree st) {
		this(st.getParameter("usage"), st.getParameter("apiUsage"),
				Boolean.parseBoolean(st.getParameter("deprecatedCurr")),
				Boolean.parseBoolean(st.getParameter("deprecatedPrev")),
				Boolean.parseBoolean(st.getParameter("fromSource")),
				Boolean.parseBoolean(st.getParameter("generated")), st.getParameter("sc"), st.getParameter("dc"));
	}

	public StructureTree toStructureTree() {
		StructureTree st = new StructureTree(TAG);
		st.setParameter("usage", usage);
		st.setParameter("apiUsage", apiUsage);
		st.setParameter("deprecatedCurr", String.valueOf(deprecatedCurr));
		st.setParameter("deprecatedPrev", String.valueOf(deprecatedPrev));
		st.setParameter("fromSource", String.valueOf(fromSource));
		st.setParameter("generated", String.valueOf(generated));
		st.setParameter("sc", scName);
		st.setParameter("dc", dcName);
		return st;
	}

	public String getUsage() {
		return usage;
	}

	public String getApiUsage() {
		return apiUsage;
	}

	public boolean getDeprecatedCurr() {
		return deprecatedCurr;
	}

	public boolean getDeprecatedPrev() {
		return deprecatedPrev;
	}

	public String getSCName() {
		return scName == null ? "" : scName;
	}

	public String getDCName() {
		return dcName == null ? "" : dcName;
	}
}
