package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.config.Action;
import com.sap.netweaver.bc.uwl.config.Attribute;
import com.sap.netweaver.bc.uwl.config.CompoundExpression;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.Descriptions;
import com.sap.netweaver.bc.uwl.config.DisplayAttribute;
import com.sap.netweaver.bc.uwl.config.DisplayAttributes;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.tc.logging.Location;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/** 
 * RootHandler
 * 
 */
public class RootHandler extends DefaultHandler {
    // Trace Location
    private static Location location = Location
            .getLocation(RootHandler.class
                    .getName());
    // configuration Owner
    private ConfigurationRoot.IConfigurationOwner owner;
    // parser from which all Handler's SAX Content handlers are applied
    private XMLReader reader;
    // array of principals id who share this configuration
    private ArrayList principals = new ArrayList();
    // array of types used by this configuration
    private ArrayList itemTypes = new ArrayList();
    // list of views used by this configuration
    private ArrayList views = new ArrayList();
    // pointer to Navigation node root
    private NavigationNode navigationRoot = null;
    // DisplayAttributes for this configuration
    private DisplayAttributes gda = null;
    // map to Descriptions
    private HashMap descriptionsMap = null;
    // map to Actions
    private HashMap actionReferencesMap = null;
    // map to CompoundExpression
    private HashMap compoundExpressionReferencesMap = null;
    // Description resolver
    private IReferenceResolver resolver;
    // Resource Bundle name for description and info tooltip look up
    private String bundleName;
    // Resource Bundle for description and info tooltip look up
    private transient ResourceBundle sampleBundle = null;
    // map shared by the bundle based descriptions
    private HashMap rbMap;
    // Descriptions created from the resource bundle
    private transient HashMap resBundleDescriptions;
    // class loader for the resource bundle
    private transient ClassLoader loader;
    // are we in ItemTypes element
    boolean bInItemTypes;
    // are we in Views element
    boolean bInViews;
    // are we in Principals element
    boolean bInPrincipals;
    // Active DTD file
    private InputStream dtdFile;
    /** Configuration Namespace */
    private String namespace;
    /** Configuration version */
    private String version;

    /**
     * Create a configuration root
     */
    public ConfigurationRoot getRoot() {
        // Each call builds a new ConfigurationRoot from the lists and maps gathered so far, so
        // call it after parsing ends. Maps for sections the document did not contain are still
        // null at that point.
        ConfigurationRoot r = new ConfigurationRoot(namespace, owner,
                itemTypes, views);
        // The version comes from the UWLConfiguration start tag. When that attribute was absent,
        // setVersion is not called at all.
        if (version != null)
            r.setVersion(version);
        // Add list of principals
        r.setPrincipals(principals);
        // Add navigation root
        r.setNavigationRoot(navigationRoot);
        // Add global display attributes
        r.setGlobalDisplayAttributes(gda);
        // Add global Actions map
        r.setActionReferences(actionReferencesMap);
        // Add global CompundExpression map
        r.setCompoundExpressionReferences(compoundExpressionReferencesMap);
        // Add global Description map
        r.setGlobalDescriptions(descriptionsMap);
        // add transient description
        r.setTransientDescriptions(resBundleDescriptions);
        return r;
    }

    /** 
     *  Get a description object from map by name for config referenceBundle
     *  @param name Key name 
     */ 
    Descriptions getDescriptions(String name) {
        // A null or empty reference returns null at once, without touching the bundle or the
        // resolver and without logging.
        if (name == null || name.length() == 0)
            return null;
        Descriptions d = null;
        if (descriptionsMap != null)
            d = (Descriptions) descriptionsMap.get(name);
        // The bundle path runs only when the constructor got a bundle name and a loaded bundle. In
        // that case the constructor also created resBundleDescriptions and rbMap, so they are
        // non-null here.
        if (d == null && bundleName != null && sampleBundle != null) {
            // Descriptions already built from the bundle are cached by name, so each key gets one
            // DescriptionsBundle wrapper.
            d = (Descriptions) resBundleDescriptions.get(name);
            if (d == null) {
                String tmpVal = null;
                try {
                    // getString throws MissingResourceException for an absent key. That case is
                    // logged at debug level and the lookup goes on with the "Long" variant.
                    tmpVal = sampleBundle.getString(name);
                } catch (MissingResourceException ex) {
                     location.debugT(ex.getMessage());
                }
                if (tmpVal == null) {
                    // For example, if "approve" is missing, the key "approveLong" is tried. The
                    // string found is only tested for null; its text is not kept.
                    String key = name + "Long";
                    try {
                        tmpVal = sampleBundle.getString(key);
                    } catch (MissingResourceException ex) {
                        tmpVal = null;
                    }
                }
                if (tmpVal != null) {
                    if (location.beDebug())
                        location.debugT(" Using " + name
                                + " from resouce bundle ");
                    // The Descriptions wraps a bundle-backed object built from the bundle name,
                    // the key, the shared rbMap and the class loader, rather than the fetched
                    // string.
                    DescriptionsBundle db = new DescriptionsBundle(rbMap,
                            bundleName, name, loader);
                    d = new Descriptions(db);
                    resBundleDescriptions.put(name, d);
                }
            }
        }
        // Descriptions from the document's DescriptionBundles section, or from the bundle, take
        // priority. The resolver is asked only when both miss.
        if (d != null)
            return d;
        // resolver must be non-null whenever this point is reached. A miss is logged at info level
        // and returns null.
        d = resolver.resolveDescriptions(name);
        if (d == null) {
            location.infoT("No resource bundle exists for name:<"+name+">");
            return null;
        }
        return d;
    }

    /** 
     *  Get a Action object from map by name for config 
     *  @param name Key name
     */ 
    Action getAction(String name) {
        // Null or empty names return null without consulting the resolver.
        if (name == null || name.length() == 0)
            return null;
        Action act = null;
        // actionReferencesMap stays null until an Actions section has been parsed. Until then,
        // every name goes straight to the resolver.
        if (actionReferencesMap != null) {
            act = (Action) actionReferencesMap.get(name);
            if (act != null)
                return act;
        }
        // The resolver answers names not defined in this document. If it returns null too, the
        // miss is logged and null is returned.
        act = resolver.resolveAction(name);
        if(act == null) {
            location.infoT("No Action exists for name:<"+name+">");
            return null;
        } 
        return act;
    }

    /**
     *  Get compound expression object from map by name for config 
     *  @param name Key name
     */
    CompoundExpression getCompoundExpression(String name) {
        if (name == null || name.length() == 0)
            return null;
        CompoundExpression compRef = null;
        // Same order as getAction: this document's CompoundExpressions map first, then the
        // resolver.
        if (compoundExpressionReferencesMap != null) {
            compRef = (CompoundExpression) compoundExpressionReferencesMap
                    .get(name);
            if (compRef != null)
                return compRef;
        }
        compRef = resolver.resolveCompoundExpression(name);
        if(compRef == null) {
            location.infoT("No CompoundExpression exists for name: <"+name+">");
            return null;
        } 
        return compRef;
    }

    // constructor
    public RootHandler(XMLReader saxParser, InputStream dtd,
            String namespaceName, ConfigurationRoot.IConfigurationOwner owner,
            IReferenceResolver resolver, String referenceBundleName,
            ClassLoader classLoader) {
        // class loader
        loader = classLoader;
        // set reference bundle name
        bundleName = referenceBundleName;
        // set parser reference
        reader = saxParser;
        //set dtd reference
        dtdFile = dtd;
        // is there a valid resource bundle to get properties from
        if (bundleName != null) {
            // These maps exist only when a bundle name is given. getDescriptions reads them only
            // under the same bundleName check.
            rbMap = new HashMap();
            resBundleDescriptions = new HashMap();
            // The bundle is loaded once, for the default locale, through the supplied class
            // loader. getDescriptions also requires the result to be non-null before using it.
            sampleBundle = Utility.refreshAndloadResourceBundle(bundleName,
                    Locale.getDefault(), loader);
        }
        //set namespace
        namespace = namespaceName;
        //set owner
        this.owner = owner;
        // The resolver is dereferenced by every lookup whose local map misses, so it must not be
        // null for those calls.
        this.resolver = resolver;
    }

    /**
     * End Document
     */
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    /**
     * Endelement processing 
     */
    public void endElement(String namespaceURI, String localName, String rawName)
            throws SAXException {
        // Only the three section flags are cleared here. After that, the next root-level element
        // is routed by name again instead of being treated as a section member.
        if (localName.equals("ItemTypes")) {
            bInItemTypes = false;
        }
        if (localName.equals("Views")) {
            bInViews = false;
        }
        if (localName.equals("Principals")) {
            bInPrincipals = false;
        }
    }

    /**
     * Start Document
     */
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    /** 
     * StartElement processing
     */ 
    public void startElement(String namespaceURI, String localName,
            String rawName, Attributes attributes) throws SAXException {
        // Section flags are tested before root-level names. Inside ItemTypes, only ItemType is
        // accepted; any other name, even a valid root element such as Views, is reported as
        // unknown for that section.
        if (bInItemTypes) {
            if ("ItemType".equals(localName)) {
                ItemTypeHandler ih = new ItemTypeHandler(this,reader);
                // go receives the attributes before the handler is installed, because the reader
                // will not call startElement again for this tag.
                ih.go(attributes);
                reader.setContentHandler(ih);
            } else {
                Utility.throwUnknownElement("ItemTypes", localName);
            }
        } else if (bInViews) {
            if ("View".equals(localName)) {
                ViewHandler h = new ViewHandler(this,reader);
                h.go(attributes);
                reader.setContentHandler(h);
            } else {
                Utility.throwUnknownElement("Views", localName);
            }
        } else if (bInPrincipals) {
            if ("Principal".equals(localName)) {
                // Each Principal adds its uniqueID value in document order. Duplicates are kept,
                // and a missing attribute adds null, since SAX getValue returns null for absent
                // attributes.
                principals.add(attributes.getValue("uniqueID"));
            } else {
                Utility.throwUnknownElement("Principals", localName);
            }
        } else if ("GlobalDisplayAttributes".equals(localName)) {
            DisplayAttributesHandler h = new DisplayAttributesHandler(this,reader);
            h.go(attributes);
            reader.setContentHandler(h);
        } else if ("Actions".equals(localName)) {
            ActionsHandler h = new ActionsHandler(this,reader);
            h.go(attributes);
            reader.setContentHandler(h);
        } else if ("CompoundExpressions".equals(localName)) {
            CompoundExpressionHandler h = new CompoundExpressionHandler(this,reader);
            h.go(attributes);
            reader.setContentHandler(h);
        } else if ("NavigationNode".equals(localName)) {
            NavigationNodeHandler h = new NavigationNodeHandler(this,reader);
            h.go(attributes);
            reader.setContentHandler(h);
        } else if ("Principals".equals(localName)) {
            // Section start tags only set a flag. Their children arrive in later startElement
            // calls.
            bInPrincipals = true;
        } else if ("ItemTypes".equals(localName)) {
            bInItemTypes = true;
        } else if ("Views".equals(localName)) {
            bInViews = true;
        } else if ("UWLConfiguration".equals(localName)) {
            version = attributes.getValue("version");
        } else if ("DescriptionBundles".equals(localName)) {
            DescriptionBundlesHandler bh = new DescriptionBundlesHandler(this,reader);
            bh.go(attributes);
            reader.setContentHandler(bh);
        } else {
            // Any other name at root level is passed to throwUnknownElement with the context
            // "root".
            Utility.throwUnknownElement("root",localName);
        }
    }

    /** 
     * add a CompoundExpression from a list to named HashMap
     */
    void done(CompoundExpressionHandler ch, HashMap map) {
        ch.hashCode();
        // A later CompoundExpressions section replaces the earlier map rather than merging with
        // it. Reinstalling this handler resumes root-level routing.
        compoundExpressionReferencesMap = map;
        reader.setContentHandler(this);
    }

    /** 
     * add a Action from a list to named HashMap
     */
    public void done(ActionsHandler ah, HashMap map) {
        ah.hashCode();
        // As with the other sections, a second Actions element overwrites the first map.
        actionReferencesMap = map;
        // Action is shared itself 
        if (map != null) {
            Iterator iter = map.values().iterator();
            while (iter.hasNext()) {
                Action action = (Action) iter.next();
                // Every action from the global section is flagged shared. The map may be null, in
                // which case nothing is flagged.
                action.setShared(true);
            }
        }
        reader.setContentHandler(this);
    }

    /** 
     * add a Descriptions Bundle from List to named HashMap
     */
    public void done(DescriptionBundlesHandler bh, HashMap map) {
        // put descriptions in the hash
        bh.hashCode();
        // Each Descriptions from the DescriptionBundles section is marked global. getDescriptions
        // later finds them by name before trying the bundle.
        descriptionsMap = map;
        if (map != null) {
            Iterator iter = map.values().iterator();
            while (iter.hasNext()) {
                Descriptions d = (Descriptions) iter.next();
                d.setGlobal();
            }
        }
        reader.setContentHandler(this);
    }

    /** 
     * add an ItemType into list of ItemTypes
     */
    void done(ItemType it) throws SAXException {
        // Item types are kept in parse order and handed to ConfigurationRoot by getRoot.
        itemTypes.add(it);
        reader.setContentHandler(this);
    }

    /** 
     * add a View into list of Views
     */
    void done(UWLView v) throws SAXException {
        // The view is added before its display name is checked. A view without one aborts the
        // parse with a SAXException, and control is not handed back.
        views.add(v);
        if (v.getDisplayName()==null) {
            throw new SAXException(" No description found for view "+v.getName());
        }
        reader.setContentHandler(this);
    }

    /** 
     * add a navigation node to Configuration root
     */ 
    void done(NavigationNode r) throws SAXException {
        // Each NavigationNode at root level replaces the previous one, so only the last is kept. A
        // missing display name is only logged, and only for nodes that have a parent.
        navigationRoot = r;
        if (r.getDisplayName() == null && r.getParent()!=null) {
            location.infoT(" No description found for Nav Node " +
            r.getId());
        }
        reader.setContentHandler(this);
    }
        
    /** 
     * set global display attributes
     */
    void done(DisplayAttributes da) {
        gda = da;
        // Every global display attribute is marked global. The cast assumes each entry returned by
        // getAttributes is a DisplayAttribute.
        if (gda != null && gda.size() > 0) {
            Attribute[] attrs = gda.getAttributes();
            int size = attrs.length;
            for (int i = 0; i < size; i++)
                ((DisplayAttribute)attrs[i]).setGlobal(true);
        }
        reader.setContentHandler(this);
    }
    
    /** 
     * Supplies the reader with the internal DTD for the UWL configuration entity.
     * Other entities are resolved by the default handler.
     */
    public InputSource resolveEntity(String publicId, String systemId)
            throws SAXException {
        // The configuration DTD, recognised by either of its system identifiers or its public
        // identifier, is served from the stream passed to the constructor.
        if (systemId.equals("http://www.sap.com/dtds/nw/uwl/uwl_configuration.dtd")
                || "-//SAP//UWL1.0//EN".equals(publicId)
                || systemId.equals("http://www.sap.com/dtds/nw/uwl/")) {
            return new InputSource(dtdFile);
        } else {
            try {
                // Other entities go to DefaultHandler, which returns null so the parser resolves
                // them itself.
                return super.resolveEntity(publicId, systemId);
            } catch (SAXException ex) {
                throw ex;
            } catch (Exception ex) {
                // Any checked exception other than SAXException is wrapped, so callers only have
                // to handle SAXException.
                throw new SAXException(ex);
            }
        }
    }

    /**
     * Fills the document's existing root element, so the caller must create that element first.
     * Children are appended in this order: Principals, DescriptionBundles, CompoundExpressions,
     * Actions, ItemTypes, Views, GlobalDisplayAttributes, NavigationNode. Sections that are null
     * or empty are left out.
     */
    public static void toDom(Document document, ConfigurationRoot root) {
        Element r = document.getDocumentElement();
        r.setAttribute("version",
                root.getVersion());
        // principels
        ArrayList principalsList = root.getPrincipals();
        if (principalsList != null && principalsList.size() > 0) {
            Element principalsElement = document.createElement("Principals");
            Iterator it = principalsList.iterator();
            while (it.hasNext()) {
                String principalId = (String) it.next();
                Element principalElement = document
                        .createElement("Principal");
                principalElement.setAttribute("uniqueID", principalId);
                principalsElement.appendChild(principalElement);
            }
            r.appendChild(principalsElement);
        }
        // global descriptions
        Map dsMap = root.getGlobalDescriptions();
        if (dsMap != null && !dsMap.isEmpty()) {
            // Global descriptions are written back as one element, the counterpart of the
            // DescriptionBundles section read by startElement.
            Element e = DescriptionBundlesHandler.toDom(document, dsMap);
            r.appendChild(e);
        }
        // global compound expressions
        Map compRefs = root.getCompoundExpressionReferences();
        if (compRefs != null && compRefs.size() > 0) {
            CompoundExpression[] compoundExpressions = new CompoundExpression[compRefs
                    .size()];
            compRefs.values().toArray(compoundExpressions);
            Element arfs = CompoundExpressionHandler.toDom(document,
                    compoundExpressions);
            r.appendChild(arfs);
        }
        // global actions
        Map actionRefs = root.getActionReferences();
        if (actionRefs != null && actionRefs.size() > 0) {
            Action[] actions = new Action[actionRefs.size()];
            actionRefs.values().toArray(actions);
            Element arfs = ActionsHandler.toDom(document, actions, true);
            r.appendChild(arfs);
        }
        // /ItemType
        Map m = root.getItemTypesMap();
        // The item types map is used without a null check, so getItemTypesMap must return a map,
        // possibly empty.
        if (m.size() > 0) {
            Element itp = document.createElement("ItemTypes");
            r.appendChild(itp);
            Iterator it = m.values().iterator();
            while (it.hasNext()) {
                ItemType one = (ItemType) it.next();
                Element oneElem = ItemTypeHandler.toDom(document, one);
                itp.appendChild(oneElem);
            }
        }
        // /Views
        m = root.getViewsMap();
        // Views follow the same pattern as item types: a Views wrapper holds one element per view,
        // only when at least one view exists.
        if (m.size() > 0) {
            Element views = document.createElement("Views");
            r.appendChild(views);
            Iterator it = m.values().iterator();
            while (it.hasNext()) {
                UWLView one = (UWLView) it.next();
                Element oneElem = ViewHandler.toDom(document, one);
                views.appendChild(oneElem);
            }
        }
        // global attributes
        DisplayAttributes da = root.getGlobalDisplayAttributes();
        if (da != null
                && da.getAttributes().length > 0) {
            Element elem = DisplayAttributesHandler.toDom(document, da, true);
            r.appendChild(elem);
        }
        //navigation nodes
        NavigationNode navNode = root.getNavigationRoot();
        if (navNode != null) {
            Element elem = NavigationNodeHandler.toDom(document, navNode);
            r.appendChild(elem);
        }
    }
}
