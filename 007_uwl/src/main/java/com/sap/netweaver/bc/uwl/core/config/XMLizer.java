package com.sap.netweaver.bc.uwl.core.config;

import com.sap.engine.lib.jaxp.DocumentBuilderFactoryImpl;
import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.utils.IConfigStreamProcessor;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.tc.logging.Location;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLizer {
	
	/**
	 * The writer, the declared output encoding and the final decoding of the byte buffer all use
	 * this value, so they always agree.
	 */
	private static final String ENCODING = "UTF-8";
	
	/**
	 * dtd, resolver, defaultBundleName and classLoader go to RootHandler, and removeIllegal goes
	 * to the error handler. Parser, I/O and SAX exceptions propagate to the caller.
	 */
	public static ConfigurationRoot parse(
		String name,
		ConfigurationRoot.IConfigurationOwner iconfigowner,
		InputStream stream,
		InputStream dtd, //could be null
		IReferenceResolver resolver, // could be null
		String defaultBundleName,
	    boolean removeIllegal,
	    ClassLoader classLoader) throws ParserConfigurationException, IOException, SAXException {
	    
	    // entities are resolved with this class's loader; the previous loader is restored afterwards
		ClassLoader prevCl = Thread.currentThread().getContextClassLoader();
		try {
			Thread.currentThread().setContextClassLoader( XMLizer.class.getClassLoader() );
		    
			// validate the doc using the dtd provided
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Only configurations not owned by UWL are DTD-validated. UWL-owned input keeps the
			// JAXP default, which is non-validating.
			if (ConfigurationRoot.IConfigurationOwner.UWL != iconfigowner) {
			    factory.setValidating(true);
			}
			factory.setNamespaceAware(true);
			SAXParser saxParser = factory.newSAXParser();
			XMLReader reader = saxParser.getXMLReader();
			
			RootHandler rh = new RootHandler(reader, dtd, name, iconfigowner, resolver, 
											defaultBundleName,
											classLoader 
											);

			// A single RootHandler acts as both entity resolver and content handler, and both must
			// be set before parse is called.
			reader.setEntityResolver(rh);
			reader.setContentHandler(rh);
			reader.setErrorHandler(new XMLErrorHandler(name, removeIllegal));
			
			// base system id against which the DTD reference is resolved
			InputSource is = new InputSource(stream);
			is.setSystemId("http://www.sap.com/dtds/nw/uwl/");
			reader.parse(is);
			
			// The root is only complete after parse returns, because RootHandler assembles it from
			// the SAX events.
			ConfigurationRoot crv = rh.getRoot();
			
			return crv;
		} finally {
			// Runs whether parsing succeeds or throws, so the caller's thread always gets its
			// context loader back.
			Thread.currentThread().setContextClassLoader( prevCl );
		}
	}
	
	private static final Location location = Location.getLocation(XMLizer.class.getName());
	
	public static String toXml(ConfigurationRoot r) 
		throws ParserConfigurationException, TransformerConfigurationException, UnsupportedEncodingException, TransformerException {
		
		// Uses the engine's concrete DocumentBuilderFactory class directly instead of the JAXP
		// lookup.
		DocumentBuilderFactory factory = new DocumentBuilderFactoryImpl();
		
		DOMImplementation impl = factory.newDocumentBuilder().getDOMImplementation();

		DocumentType type = impl.createDocumentType("UWLConfiguration",
													"-//SAP//UWL1.0//EN",
													"uwl_configuration.dtd");
													
   		Document document = impl.createDocument("", "UWLConfiguration", type);

   		// now build the document from the ConfigurationRoot object
   		RootHandler.toDom(document, r);
   		
		// The buffer starts at 16384 bytes and grows as needed.
		ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
		OutputStreamWriter writer = new OutputStreamWriter(baos, ENCODING);
		
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.ENCODING, ENCODING);
		transformer.setOutputProperty(OutputKeys.METHOD, "xml");
		// The DOCTYPE in the output comes from these two properties, which repeat the identifiers
		// given to createDocumentType.
		transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, "-//SAP//UWL1.0//EN");
		transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, "uwl_configuration.dtd");
		transformer.setOutputProperty(OutputKeys.MEDIA_TYPE, "text/xml");
		
		transformer.transform(new DOMSource(document), new StreamResult(writer));
	
		try {
			// The flush is needed because OutputStreamWriter buffers its output. Without it, baos
			// could miss the tail of the document. A failure here is only logged, and the buffer
			// contents are still returned.
			writer.flush();
			baos.close();
		}catch(IOException ex) {
			//not a big deal
			Logger.logExceptionWarning(location, Logger.CONFIG, ex);
		}
		
		String xml = baos.toString(ENCODING);
		// After escaping, the returned string is pure ASCII. The UTF-8 declaration in the header
		// therefore stays correct however the caller later encodes the string.
		xml = encode(xml);
		
		return xml;
	}
	
	// replaces every non-ASCII character with a numeric character reference
	private static final String encode(String inStr) {
		int len = inStr.length();
		// The buffer is sized to the input, and each escaped character makes the output grow.
		StringBuffer buff = new StringBuffer(len);
		
		for(int i = 0; i < len; i++) {
			char c = inStr.charAt(i);
			int ic = (int)c;
			// Works on UTF-16 chars, so a supplementary character becomes two references, one per
			// surrogate; for example 'é' (233) becomes "&#233;".
			if (ic <= 127)
				buff.append(c);
			else {
				String s = Integer.toString(ic);
				buff.append("&#");
				buff.append(s);
				buff.append(";");
			}
		}
		
		String retStr = buff.toString();
		return retStr;
	}
	
	public static UWLView readViewFromStream(InputStream is, Map bundles) throws IOException {
		// ObjectInputStream reads the stream header on construction, so the stream must have been
		// written through an ObjectOutputStream, as writeViewToStream expects.
		ObjectInputStream ois = new ObjectInputStream(is);
		return ViewHandler.fromStream(ois, bundles);
	}
	
	/**
	 * The caller owns os. Nothing here flushes or closes it.
	 */
	public static void writeViewToStream(ObjectOutputStream os, UWLView view) throws IOException {
		ViewHandler.toStream(os, view);
	}
	
	public static void writeNavigationNodeToStream(ObjectOutputStream os, NavigationNode node) throws IOException {
		NavigationNodeHandler.toStream(os, node);
	}
	
	public static NavigationNode readNavigationNodeFromStream(InputStream is, Map bundles) throws IOException {
		ObjectInputStream ois = new ObjectInputStream(is);
		return NavigationNodeHandler.fromStream(ois, bundles);
	}

	/**
	 * Neither processor has fields, so these shared instances can serve any number of calls.
	 */
	public static ViewStreamProcessor vsp = new ViewStreamProcessor();
	public static NavigationNodeStreamProcessor nsp = new NavigationNodeStreamProcessor();

	public static class ViewStreamProcessor implements IConfigStreamProcessor
	{
	    /**
	     * A missing display name is only logged as a warning. The view is returned either way.
	     */
	    public Object onStreamAvailable(InputStream stream, Map bundles) throws IOException {
			UWLView view = readViewFromStream(stream, bundles);

			// warn when the view has no display name
			if (view.getDisplayName() == null)
			{
				String mesg = ErrorMessages.staticGetMessage(ErrorMessages.Codes.DISPLAY_NAME_NOT_FOUND, view.getName());
				Logger.CONFIG.warningT(location, mesg);
			}

			return view;
	    }
	}

	public static class NavigationNodeStreamProcessor implements IConfigStreamProcessor
	{
	    /**
	     * Returns the node as read, with no extra checks.
	     */
	    public Object onStreamAvailable(InputStream stream, Map bundles) throws IOException {
			NavigationNode node = readNavigationNodeFromStream(stream, bundles);
			return node;
	    }	    
	}


}
