/*
 * Administers workflow configurations: registers them from XML, ZIP/JAR archives or in-code item
 * types and views, derives per-system variants, unregisters them, and serves their content back.
 * Most registration paths follow one sequence: parse or build a ConfigurationRoot, write it
 * through configAccess, add it to the in-memory cache, call setDirty and internalRefresh, then
 * update the principal configuration cache for the calling user. The class relies on state
 * inherited from UWLConfigurationManager: configCache for parsed roots, configAccess and
 * personalizedConfigAccess for the database, and publicClassesPath and configurationPath for
 * files. Where a caller passes a null context, the log shows the user as "null" and the principal
 * cache update receives a null user.
 */
package com.sap.netweaver.bc.uwl.core.config;

import com.sap.netweaver.bc.uwl.ErrorMessages;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.ConfigurationFile;
import com.sap.netweaver.bc.uwl.admin.ConfigurationInfo;
import com.sap.netweaver.bc.uwl.admin.ConflictInfo;
import com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin;
import com.sap.netweaver.bc.uwl.admin.RegistrationResult;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot;
import com.sap.netweaver.bc.uwl.config.ConfigurationRoot.IConfigurationOwner;
import com.sap.netweaver.bc.uwl.config.ItemType;
import com.sap.netweaver.bc.uwl.config.ItemTypeCriteria;
import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.core.SingletonsManager;
import com.sap.netweaver.bc.uwl.core.ViewManager;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.netweaver.bc.uwl.utils.StreamUtils;
import com.sap.tc.logging.Location;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

/**
 * Administrative face of the configuration manager; each method works on the shared cache and
 * stores of the inherited manager, so changes made here are seen by every reader of that manager.
 */
public class UWLConfigurationAdmin extends UWLConfigurationManager implements IUWLConfigurationAdmin {

    /**
     * The admin is its own admin view; the context is ignored and the same instance is returned to
     * every caller.
     */
    public IUWLConfigurationAdmin getConfigAdmin(UWLContext context) {
        return this;
    }

    /**
     * Tracing location shared by all logging and exception-catching calls in this class.
     */
    private static Location       location = Location.getLocation(UWLConfigurationAdmin.class.getName());

    /**
     * Protected so that instances come from internalLoad, which also records the load timestamps.
     */
    protected UWLConfigurationAdmin() throws UWLException {
        super();
    }

    /**
     * @return
     * @throws UWLException
     */
    public static synchronized UWLConfigurationAdmin internalLoad() throws UWLException {
        // The database-side time is captured before construction and the local system time after
        // it; the method is static synchronized, so two concurrent loads cannot interleave these
        // assignments.
        lastLoadDbTime = SingletonsManager.getCacheManagerStatic().getCurrentDateObject();
        UWLConfigurationAdmin ret = new UWLConfigurationAdmin();
        lastCheckedSystemTime = System.currentTimeMillis();
        return ret;
    }

    /**
     * Parses the XML into a root, builds the registration result, then saves without re-parsing,
     * since the root already came from valid XML.
     */
    public RegistrationResult registerConfigurationXml(UWLContext context, String namespace, InputStream xml, IConfigurationOwner owner) throws UWLException {
        final String usr = context == null ? "null" : context.getUserId();
        Logger.CONFIG.infoT(location, " User " + usr + " registering the configuration " + namespace);
        checkForUwlShippedNamespace(namespace);
        checkForUwlGeneratedNamespace(namespace);
        ConfigurationRoot root = readConfigurationXml(namespace, owner, xml);
        // The result is computed before saving and lists the views of this configuration that
        // personalizedConfigAccess reports as personalized, so callers learn which user
        // personalizations may be affected.
        RegistrationResult ret = createRegistrationResult(namespace, root.getViewsMap());
        save(context, root, false);
        return ret;
    }

    /**
     * Unlike the XML path, the raw archive bytes are stored rather than XML generated from the
     * root; the root itself is read from the Zipper's contents.
     */
    private RegistrationResult registerConfigurationZip(UWLContext context, String configurationName, Zipper zipper, IConfigurationOwner owner) throws UWLException {
        final String usr = context == null ? "null" : context.getUserId();
        Logger.CONFIG.infoT(location, " User " + usr + " registering ZIP for the configuration " + configurationName);
        checkForUwlShippedNamespace(configurationName);
        checkForUwlGeneratedNamespace(configurationName);

        ConfigurationRoot root = readConfigurationZip(configurationName, owner, zipper, false);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(zipper.getZipFile());
            // inputStreamToBytes returns a pair: index 0 is a ByteArrayInputStream of the content
            // and index 1 its length as an Integer, and both are passed to the size-aware save.
            Object[] obj = StreamUtils.inputStreamToBytes(fis);
            ByteArrayInputStream bais = (ByteArrayInputStream) obj[0];
            int size = ((Integer) obj[1]).intValue();
            configAccess.save(configurationName, bais, size, owner.getValue());
            // Same post-write sequence as save(): cache the root, mark dirty, refresh, then update
            // the principal cache.
            addOneConfigurationRoot(context, root);
            setDirty();
            internalRefresh();
            updateCacheWithPrincipalConfigurations(context == null ? null : context.getUser());
        } catch (Exception ex) {
            Logger.logExceptionWarning(location, Logger.CONFIG, ex);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ex);
        } finally {
            // The archive file stream is closed whether or not the save succeeded.
            StreamUtils.closeStreamNoException(fis);
        }
        // Here the registration result is built after the write, so a failed write produces no
        // result.
        RegistrationResult ret = createRegistrationResult(configurationName, root.getViewsMap());
        return ret;
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin#registerConfigurationZip(com.sap.netweaver.bc.uwl.UWLContext, java.lang.String,
     *      java.io.InputStream, com.sap.netweaver.bc.uwl.config.ConfigurationRoot.IConfigurationOwner)
     */
    public RegistrationResult registerConfigurationZip(UWLContext context, String configurationName, InputStream zipFile, IConfigurationOwner owner) throws UWLException {
        // Builds a Zipper for this configuration name under publicClassesPath from the stream; an
        // IOException from that step becomes a configuration error.
        try {
            Zipper zipper = new Zipper(configurationName, publicClassesPath, zipFile);
            return registerConfigurationZip(context, configurationName, zipper, owner);
        } catch (IOException e) {
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, e);
        }
    }

    /**
     * Converts the personalized view ids into a String array for RegistrationResult; database
     * errors are mapped to the database category.
     */
    private RegistrationResult createRegistrationResult(String configuration, Map views) throws UWLException {
        try {
            List viewIds = personalizedConfigAccess.getPersonalizedViews(views);
            String[] strViews = new String[viewIds.size()];
            viewIds.toArray(strViews);
            RegistrationResult ret = new RegistrationResult(configuration, strViews);
            return ret;
        } catch (SQLException e) {
            Logger.logSqlException(location, e);
            throw new UWLException(ErrorMessages.CAT_DATABASE, e);
        }

    }

    /**
     * Serializes the root, stores the XML under the root's namespace and owner value, and
     * optionally re-parses the generated XML before updating the cache; callers that build roots
     * in code pass true, callers with parsed input pass false.
     */
    private void save(UWLContext context, ConfigurationRoot r, boolean verifyGeneratedXml) throws UWLException {
        try {
            String xml = XMLizer.toXml(r);
            configAccess.save(r.getNamespace(), xml, r.getOwner().getValue());
            if (verifyGeneratedXml) {
                InputStream is = null;
                try {
                    is = new ByteArrayInputStream(xml.getBytes());
                    // The check runs after the database write; if parsing throws, the cache update
                    // and refresh below are skipped.
                    readConfigurationXml(r.getNamespace(), r.getOwner(), is); // just to make sure that we generated a valid structure...
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (Throwable t) {
                        }
                    }

                }
            }
            // Order matters: the root is placed in the cache before setDirty and internalRefresh,
            // and the principal cache is updated last, from the refreshed state.
            addOneConfigurationRoot(context, r);
            xml = null;
            setDirty();
            internalRefresh();
            updateCacheWithPrincipalConfigurations(context == null ? null : context.getUser());
        } catch (SQLException ex) {
            Logger.logSqlException(location, ex);
            throw new UWLException(ErrorMessages.CAT_DATABASE, ex);
        } catch (UWLException ex) {
            throw ex;
        } catch (Exception ex) {
            location.catching(ex);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ex);
        }
    }

    /**
     * Adds item types to an existing namespace or creates it; unlike full registration, only the
     * shipped-namespace check applies, so generated namespaces may be extended.
     */
    public void registerItemTypes(UWLContext context, String namespace, List itemTypes, IConfigurationOwner owner) throws UWLException {
        checkForUwlShippedNamespace(namespace);
        // Locking on this keeps the cache read, merge and save of one namespace from interleaving
        // with another registration.
        synchronized (this) {
            ConfigurationRoot r = configCache.getRoot(namespace);
            if (r == null) {
                // A namespace not yet cached gets a new root holding only these item types and an
                // empty view list.
                r = new ConfigurationRoot(namespace, owner, itemTypes, Collections.EMPTY_LIST);
            } else {
                r.addItemTypes(itemTypes);
            }
            // The merged root is re-parsed after saving because it was assembled in code rather
            // than read from XML.
            save(context, r, true);

            // Logging is skipped for a null list, whose toString call would otherwise fail.
            if (itemTypes != null) {
                final String thisMethod = "registerItemTypes () ";
                Logger.CONFIG.infoT(location, thisMethod, "Successfully registered item types " + itemTypes.toString());
            }
        }
    }

    /**
     * Convenience overload that registers without a navigation tree.
     */
    public void registerConfiguration(UWLContext context, String namespace, List itemTypes, List views, IConfigurationOwner owner) throws UWLException {
        registerConfiguration(context, namespace, itemTypes, views, null, owner);
    }

    /**
     * Creates a new configuration from in-code item types, views and optional navigation root; an
     * existing namespace is rejected rather than overwritten.
     */
    public void registerConfiguration(UWLContext context, String namespace, Collection itemTypes, Collection views, NavigationNode navigationRoot, IConfigurationOwner owner) throws UWLException {
        final String usr = context == null ? "null" : context.getUserId();
        Logger.CONFIG.infoT(location, " User " + usr + " registering for the configuration " + namespace);
        checkForUwlShippedNamespace(namespace);
        checkForUwlGeneratedNamespace(namespace);
        synchronized (this) {
            ConfigurationRoot r = configCache.getRoot(namespace);
            // A namespace already present in the cache makes the call fail, so this overload never
            // replaces a configuration.
            if (r != null) {
                throw new UWLException(ErrorMessages.CAT_CONFIGURATION, " Operation not allowed on configuration:" + namespace);
            }
            r = new ConfigurationRoot(namespace, owner, itemTypes, views, navigationRoot);
            save(context, r, true);
            final String thisMethod = "registerConfiguration ()";
            Logger.CONFIG.infoT(location, thisMethod, " User " + usr + " successfully unregistered the configuration " + namespace);
        }

    }

    /**
     * Deletes the stored configuration first, then removes extracted archive files if the
     * still-cached root was a ZIP; the cache still holds the old root at that point because
     * refresh happens later.
     */
    public void unregisterConfiguration(UWLContext context, String namespace) throws UWLException {
        checkForUwlShippedNamespace(namespace);
        final String usr = context == null ? "null" : context.getUserId();
        Logger.CONFIG.infoT(location, " User " + usr + " unregistering the configuration " + namespace);
        try {
            configAccess.delete(namespace);
            ConfigurationRoot config = configCache.getRoot(namespace);
            if (config != null && config.isZip()) {
                Zipper.deleteFolderContents(namespace, publicClassesPath);
            }
            setDirty();
        } catch (SQLException ex) {
            Logger.logSqlException(location, ex);
            throw new UWLException(ErrorMessages.CAT_DATABASE, ex);
        }
        // Refresh and principal cache update run only after a successful delete, since a database
        // error throws before reaching them.
        internalRefresh();
        updateCacheWithPrincipalConfigurations(context == null ? null : context.getUser());
        final String thisMethod = "unregisterConfiguration ()";
        Logger.CONFIG.infoT(location, thisMethod, " User " + usr + " successfully unregistered the configuration " + namespace);

    }

    /**
     * Looks for a file-system configuration first and falls back to the XML stored in the
     * database; the name is trimmed so surrounding spaces do not cause a miss.
     */
    public String getXml(String namespace) throws UWLException {
        if (namespace != null) {
            namespace = namespace.trim();
        }
        InputStream fis = configurationPath.getFileForConfiguration(namespace);
        if (fis != null) {
            try {
                ConfigurationRoot tmp = readConfigurationXml(namespace, ConfigurationRoot.IConfigurationOwner.UWL, fis);
                // File-system configurations are parsed with owner UWL and re-serialized, so the
                // caller receives generated XML rather than the file's raw text.
                return getXml(tmp);
            } finally {
                try {
                    fis.close();
                } catch (Exception ex) {
                    location.catching(ex);
                }
            }
        } // if we found it only on file system
        try {
            String ret = configAccess.getXml(namespace);
            return ret;
        }
        catch (SQLException ex) {
            Logger.logSqlException(location, ex);
            throw new UWLException(ErrorMessages.CAT_DATABASE, ex);
        }
    }

    /**
     * Serializes a root, mapping each of the four checked XML and encoding exceptions to a
     * configuration error.
     */
    private String getXml(ConfigurationRoot root) throws UWLException {
        try {
            String xml = XMLizer.toXml(root);
            return xml;
        } catch (TransformerConfigurationException e) {
            location.catching(e);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, e);
        } catch (ParserConfigurationException e) {
            location.catching(e);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, e);
        } catch (TransformerException e) {
            location.catching(e);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, e);
        } catch (UnsupportedEncodingException e) {
            location.catching(e);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, e);
        }
    }

    /**
     * Dispatches an uploaded file to ZIP or XML registration, deciding only by its file name
     * through Zipper.isZipOrJar.
     */
    public RegistrationResult registerConfiguration(UWLContext context, String configurationName, ConfigurationFile file, IConfigurationOwner configurationOwner) throws UWLException {
        final String usr = context == null ? "null" : context.getUserId();
        Logger.CONFIG.infoT(location, " User " + usr + " unregistering the configuration " + configurationName);
        InputStream fis = null;
        try {
            fis = new ByteArrayInputStream(file.getData());
            RegistrationResult ret = null;
            boolean isZip = Zipper.isZipOrJar(file.getFileName());
            if (isZip) {
                ret = registerConfigurationZip(context, configurationName, fis, configurationOwner);
            } else {
                ret = registerConfigurationXml(context, configurationName, fis, configurationOwner);
            }
            return ret;
        } catch (UWLException ex) {
            Logger.logExceptionWarning(location, Logger.CONFIG, ex);
            throw ex;
        } catch (Exception ex) {
            Logger.logExceptionWarning(location, Logger.CONFIG, ex);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ex);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin#getConfigurationInfo(java.lang.String)
     */
    public ConfigurationInfo getConfigurationInfo(String configurationName) throws UWLException {
        // Falls back to information about a configuration that failed to load when the name is not
        // cached, and throws only when neither source knows it.
        ConfigurationRoot element = configCache.getRoot(configurationName);
        if (element == null) {
            ConfigurationInfo info = this.getErroroneousConfigurationInfo(configurationName);
            if (info != null) {
                return info;
            }
        }
        if (element == null) {
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, "Configuration not Found");
        }
        // The modification date is read from the database on every call rather than from the
        // cached root.
        ConfigurationInfo oneInfo = new ConfigurationInfo(element.getNamespace(), element.getOwner(), getModifiedDateFromDb(element.getNamespace()), element.isZip(), element.getVersion());
        return oneInfo;
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin#downloadXmlFromZip(java.lang.String)
     */
    public String downloadXmlFromZip(String configurationName) throws UWLException {
        // Returns XML generated from the cached root, whatever the original format was, or null
        // when the configuration is not cached.
        if (location.beDebug()) {
            location.debugT(" Downloadin the XML for ZIpped configuration " + configurationName);
        }
        ConfigurationRoot element = configCache.getRoot(configurationName);
        if (element == null) {
            location.debugT(" Configurattion " + configurationName + " not found ");
            return null;
        }
        try {
            String xml = XMLizer.toXml(element);
            return xml;
        } catch (Exception ex) {
            Logger.logExceptionWarning(location, Logger.CONFIG, ex);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ex);
        }
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin#getConflictingItemtypes(com.sap.netweaver.bc.uwl.UWLContext)
     */
    public ConflictInfo[] getConflictingItemtypes(UWLContext context) {

        // Finds item types across all cached configurations that share an external type; the first
        // map collects every external type, the second keeps only those seen more than once.
        Map extlTypeToItemTypes = new HashMap();
        Map extlTypeToItemTypesMoreThanOne = new HashMap();
        Set rootNames = configCache.getRootNames();
        Iterator rootIt = rootNames.iterator();
        while (rootIt.hasNext()) {
            ConfigurationRoot root = configCache.getRoot((String) rootIt.next());
            SortedMap itemTypes = root.getItemTypesMap();
            Iterator its = itemTypes.values().iterator();
            while (its.hasNext()) {
                ItemType itemtype = (ItemType) its.next();
                ItemTypeCriteria criteria = itemtype.getCriteria();
                if (criteria == null) {
                    continue;
                }
                String externalType = criteria.getExternallType();
                if (externalType == null) {
                    continue;
                }
                List list = (List) extlTypeToItemTypes.get(externalType);

                if (list == null) {
                    list = new ArrayList(3);
                    extlTypeToItemTypes.put(externalType, list);
                } else {
                    // The same list object is stored in both maps, so items added after the second
                    // occurrence also appear in the duplicate map.
                    extlTypeToItemTypesMoreThanOne.put(externalType, list);
                }
                list.add(itemtype);

            }
        }
        extlTypeToItemTypes = null;
        Iterator eIt = extlTypeToItemTypesMoreThanOne.keySet().iterator();
        List conflictInfoList = new ArrayList();
        while (eIt.hasNext()) {
            String externalType = (String) eIt.next();
            List list = (List) extlTypeToItemTypesMoreThanOne.get(externalType);
            int size = list.size();
            if (size < 2) {
                continue;
            }
            Set systems = new HashSet(size);
            for (int i = 0; i < size; ++i) {
                // getCriteria() is non-null here because item types without criteria or external
                // type were skipped while grouping.
                String c = ((ItemType) list.get(i)).getCriteria().getSystemId();
                // Null and "*" system ids are not counted as distinct systems.
                if (c == null || "*".equals(c)) {
                    continue;
                }
                systems.add(c);
            }
            int systemsSize = systems.size();
            // A group is a conflict unless every item type names its own distinct system: external
            // type X with systems A and B gives 2 of 2 and no conflict, while A and A or A and "*"
            // give 1 of 2 and a conflict.
            if (systemsSize == size) {
                continue;
            }
            conflictInfoList.add(new ConflictInfo(externalType, list));
        }
        ConflictInfo[] ret = new ConflictInfo[conflictInfoList.size()];
        ret = (ConflictInfo[]) conflictInfoList.toArray(ret);
        return ret;
    }

    /**
     * Registers a copy of a configuration bound to one system under the name
     * configurationName.system; a null or empty system falls back to ordinary registration.
     */
    public RegistrationResult registerConfigurationForASystem(UWLContext context, String configurationName, String system, ConfigurationFile file, IConfigurationOwner owner) throws UWLException {
        if (system == null || system.length() == 0) {
            if (location.beDebug()) {
                location.debugT(" system not specified for registerConfigurationForASystem()  method");
            }
            return registerConfiguration(context, configurationName, file, owner);
        }
        InputStream fis = null;
        try {
            RegistrationResult ret = null;
            boolean isZip = Zipper.isZipOrJar(file.getFileName());
            if (isZip) {
                String newConfigName = configurationName + '.' + system;
                // Contents from an earlier registration of the same system variant are removed
                // before the new archive is unpacked.
                Zipper.deleteFolderContents(newConfigName, publicClassesPath);
                fis = new ByteArrayInputStream(file.getData());
                Zipper zipper = new Zipper(newConfigName, publicClassesPath, fis);
                // The byte stream is closed here because the variable is reused for the XML file
                // stream, which the finally block then closes.
                fis.close();
                File xmlFile = zipper.getXmlFile();
                if (xmlFile == null) {
                    // An archive without a configuration XML is reported as FILE_NOT_FOUND with
                    // the original name.
                    throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ErrorMessages.Codes.FILE_NOT_FOUND, configurationName);
                }
                fis = new FileInputStream(xmlFile);
                // The XML is parsed under the original name; the transform then produces the
                // system-qualified namespace.
                ConfigurationRoot root = readConfigurationXml(configurationName, owner, fis);
                ConfigurationRoot newRoot = transformConfigratinoForSystem(configurationName, root, owner, system);
                String xml = XMLizer.toXml(newRoot);
                // The archive's XML is replaced by the transformed one, named after the new
                // configuration, before registering the archive under the new name.
                zipper.replaceFileInZip(xmlFile.getName(), newConfigName + '.' + "xml", xml);
                return this.registerConfigurationZip(context, newConfigName, zipper, owner);
            }
            fis = new ByteArrayInputStream(file.getData());
            ret = registerConfigurationForASystemFromXml(context, configurationName, system, fis, owner);
            return ret;
        } catch (UWLException ex) {
            Logger.logExceptionWarning(location, Logger.CONFIG, ex);
            throw ex;
        } catch (Exception ex) {
            Logger.logExceptionWarning(location, Logger.CONFIG, ex);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ex);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

    }

    /**
     * XML counterpart of the per-system ZIP path: parse, transform to the system namespace,
     * compute the result under the new namespace, then save without re-parsing.
     */
    private RegistrationResult registerConfigurationForASystemFromXml(UWLContext ctx, String namespace, String system, InputStream xml, IConfigurationOwner owner) throws UWLException {
        checkForUwlShippedNamespace(namespace);
        checkForUwlGeneratedNamespace(namespace);
        if (system == null) {
            return registerConfigurationXml(ctx, namespace, xml, owner);
        }
        ConfigurationRoot root = readConfigurationXml(namespace, owner, xml);
        ConfigurationRoot newRoot = transformConfigratinoForSystem(namespace, root, owner, system);
        RegistrationResult ret = createRegistrationResult(newRoot.getNamespace(), root.getViewsMap());
        save(ctx, newRoot, false);
        return ret;

    }

    /**
     * Builds a system-specific root: with namespace "cfg" and system "S1" the namespace becomes
     * "cfg.S1", item type "task" becomes "task.S1" with its criteria's system set to "S1", and an
     * item type already named "task.S1" is kept unchanged.
     */
    private ConfigurationRoot transformConfigratinoForSystem(String namespace, ConfigurationRoot root, IConfigurationOwner owner, String system) {
        String newNamespace = namespace + '.' + system;
        SortedMap oldMap = root.getItemTypesMap();
        Iterator oldValues = oldMap.values().iterator();
        ArrayList newItemTypes = new ArrayList();
        while (oldValues.hasNext()) {
            ItemType old = (ItemType) oldValues.next();
            String name = old.getName();
            // item type already carries the system suffix
            if (name.endsWith("." + system)) {
                newItemTypes.add(old);
                continue;
            }
            name += '.' + system;
            ItemTypeCriteria oldCriteria = old.getCriteria();
            ItemTypeCriteria newCriteria = null;
            if (oldCriteria != null) {
                // A null criteria stays null; otherwise external type, connector name and compound
                // expression are kept and only the system is replaced.
                newCriteria = new ItemTypeCriteria(oldCriteria.getExternallType(), system, oldCriteria.getConnectorName(), oldCriteria.getCompoundExpression());
            }
            ItemType newItemType = new ItemType(name, old.getConnector(), newCriteria, old.getCustomAttributes(), old.getActions(), old.getDefaultAction(), old.getCacheSettings(), old.getViewName(),
                    old.getExecutionMode(), old.getMenuItemCollection());
            newItemTypes.add(newItemType);
        }
        // Views, action references, descriptions, display attributes, navigation root and
        // principals are carried over from the original root.
        ConfigurationRoot newRoot = new ConfigurationRoot(newNamespace, owner, newItemTypes, root.getViewsMap());
        newRoot.setActionReferences(root.getActionReferences());
        newRoot.setGlobalDescriptions(root.getGlobalDescriptions());
        newRoot.setGlobalDisplayAttributes(root.getGlobalDisplayAttributes());
        newRoot.setNavigationRoot(root.getNavigationRoot());
        newRoot.setPrincipals(root.getPrincipals());
        return newRoot;
    }

    /**
     * Deletes every stored configuration whose namespace starts with the prefix and returns how
     * many were deleted; a null prefix deletes nothing and returns 0.
     */
    public int unregisterConfigurationsBeginningWith(UWLContext context, String namespaceBeginsWith) throws UWLException {
        if (namespaceBeginsWith == null) {
            return 0;
        }
        final String usr = context == null ? "null" : context.getUserId();
        Logger.CONFIG.infoT(location, " User " + usr + " unregistering the configuration " + namespaceBeginsWith);

        int ret = configAccess.deleteSimilar(namespaceBeginsWith);
        // Refresh and principal cache update run only when something was deleted.
        if (ret != 0) {
            internalRefresh();
            updateCacheWithPrincipalConfigurations(context == null ? null : context.getUser());
        }
        return ret;
    }

    /**
     * Delegates to the ViewManager singleton for the view as configured, before user
     * personalization.
     */
    public UWLView getOriginalView(String viewName, UWLContext context) {
        ViewManager viewManager = (ViewManager) SingletonsManager.getInstance().getViewManager();
        return viewManager.getOriginalView(viewName, context);
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin#getZip(java.lang.String)
     */
    public InputStream getZip(String configurationName) throws UWLException {
        try {
            InputStream is = configAccess.getZip(configurationName);
            return is;
        } catch (Exception ex) {
            Logger.logException(location, Logger.CONFIG, ex);
            throw new UWLException(ErrorMessages.CAT_CONFIGURATION, ex);
        }
    }

    /**
     * @see com.sap.netweaver.bc.uwl.admin.IUWLConfigurationAdmin#downloadConfigurationContent(java.lang.String)
     */
    public Object downloadConfigurationContent(String configurationName) throws UWLException {
        // Returns XML text when getXml yields a value, otherwise the ZIP stream, so callers must
        // check whether they received a String or an InputStream.
        Object ret = getXml(configurationName);
        if (ret != null) {
            return ret;
        }
        ret = getZip(configurationName);
        return ret;
    }

}
