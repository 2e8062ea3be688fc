// The in-process ABAP back end behind the JCo and connector-framework stand-ins: the systems it
// holds, by alias (the name the worklist's system settings use). Empty until systems are
// registered, by the start from a data file (load):
//   <backend>
//     <system alias="SAP_R3" sid="R3D" client="100" language="E" user="UWL_SERVICE" ...>
//       <setting connector="WebFlowConnector" name="..." value="..."/>   (system settings of the service)
//       ... data of the function-module groups (BackendModule) ...
//     </system>
//   </backend>
package com.sap.conn.jco.backend;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ServiceLoader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class AbapBackend {

	private static final Map systems = new LinkedHashMap();

	/** "ALIAS@CONNECTOR" to its settings (Map of String), as the data file names them */
	private static final Map settings = new LinkedHashMap();

	private AbapBackend() {
	}

	public static synchronized void register(AbapSystem system) {
		systems.put(system.getName(), system);
	}

	public static synchronized AbapSystem getSystem(String alias) {
		return (AbapSystem) systems.get(alias);
	}

	/** Registers the systems of a data file, each with the function modules of every BackendModule. */
	public static synchronized void load(File file) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
		NodeList list = root.getElementsByTagName("system");
		for (int i = 0; i < list.getLength(); i++) {
			Element e = (Element) list.item(i);
			Properties props = new Properties();
			NamedNodeMap attrs = e.getAttributes();
			for (int a = 0; a < attrs.getLength(); a++)
				props.setProperty(attrs.item(a).getNodeName(), attrs.item(a).getNodeValue());
			AbapSystem system = new AbapSystem(e.getAttribute("alias"), props);
			for (Iterator it = ServiceLoader.load(BackendModule.class).iterator(); it.hasNext();)
				((BackendModule) it.next()).install(system, e);
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (!"setting".equals(n.getNodeName()))
					continue;
				Element s = (Element) n;
				String id = system.getName() + "@" + s.getAttribute("connector");
				Map p = (Map) settings.get(id);
				if (p == null) {
					p = new LinkedHashMap();
					p.put("Alias", system.getName());
					p.put("Connector", s.getAttribute("connector"));
					p.put("active", "true");
					settings.put(id, p);
				}
				if (s.hasAttribute("name"))
					p.put(s.getAttribute("name"), s.getAttribute("value"));
			}
			register(system);
		}
	}

	/** The system settings ("ALIAS@CONNECTOR" to a Map of names to values) the loaded data files name. */
	public static synchronized Map getSettings() {
		return new LinkedHashMap(settings);
	}
}
