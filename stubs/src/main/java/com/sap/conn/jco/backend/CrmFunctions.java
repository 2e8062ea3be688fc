// Part of the in-process ABAP back end behind the JCo and connector-framework stand-ins: the CRM
// object link generator, CRM_PRT_GET_SINGLE_PCD_LOCATOR, which names the portal page (PCD locator)
// that shows a business object and the query string that opens it there. The links are elements of
// the data file under <system>:
//   <crm-link object-type="BUS2000126" method="" locator="pcd:portal_content/crm/activities"/>
// (method: the method the link is for; "" or no attribute: any). An object type without a link
// answers an empty locator. The query string names the object, its id and method and adds the
// given parameters (NAME=VALUE, URL-encoded); it is handed out in the nine parts of EX_QUERY_STRING.
package com.sap.conn.jco.backend;

import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoTable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.w3c.dom.Element;

public class CrmFunctions implements BackendModule {

	private static final int PARTS = 9;
	private static final int PART_LENGTH = 255;

	public void install(AbapSystem system, final Element data) {
		StringBuilder parts = new StringBuilder();
		for (int i = 1; i <= PARTS; i++)
			parts.append(i == 1 ? "" : ", ").append("PART").append(i).append(" C ").append(PART_LENGTH);
		system.addFunction(FunctionModule.define("CRM_PRT_GET_SINGLE_PCD_LOCATOR", "I IM_OBJECT_TYPE C 10, I IM_METHOD C 32, I IM_OBJECT_ID C 70,"
				+ " T IT_PARAMETERS(NAME C 30, VALUE C 255), E EX_PCD_LOCATOR STR, ES EX_QUERY_STRING(" + parts + ")", (f, s, user, language) -> {
					String type = Data.in(f).getString("IM_OBJECT_TYPE");
					String method = Data.in(f).getString("IM_METHOD");
					Element link = null;
					List links = Data.children(data, "crm-link");
					for (int i = 0; i < links.size() && link == null; i++) {
						Element l = (Element) links.get(i);
						if (l.getAttribute("object-type").equals(type) && (l.getAttribute("method").length() == 0 || l.getAttribute("method").equals(method)))
							link = l;
					}
					if (link == null)
						return;
					Data.out(f).setValue("EX_PCD_LOCATOR", link.getAttribute("locator"));
					StringBuilder query = new StringBuilder();
					query.append("crm_object_type=").append(encode(type)).append("&crm_object_id=").append(encode(Data.in(f).getString("IM_OBJECT_ID")));
					if (method != null && method.length() > 0)
						query.append("&crm_act_id=").append(encode(method));
					JCoTable params = Data.table(f, "IT_PARAMETERS");
					for (int i = 0; i < params.getNumRows(); i++) {
						params.setRow(i);
						query.append('&').append(encode(params.getString("NAME"))).append('=').append(encode(params.getString("VALUE")));
					}
					JCoRecord qs = Data.out(f).getStructure("EX_QUERY_STRING");
					for (int i = 0; i < PARTS; i++)
						qs.setValue(i, query.substring(Math.min(query.length(), i * PART_LENGTH), Math.min(query.length(), (i + 1) * PART_LENGTH)));
				}));
	}

	private static String encode(String s) {
		try {
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
