package com.sap.netweaver.bc.uwl.utils.r3;

import com.sap.conn.jco.JCoDestination;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.core.um.UserManagementMap;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.portal.connectivity.destinations.DestinationFilter;
import com.sap.portal.connectivity.destinations.IDestinationsService;
import com.sap.security.api.IUser;
import com.sap.tc.logging.Location;
import com.sapportals.connector.connection.IConnection;
import com.sapportals.connector.execution.ExecutionException;
import com.sapportals.connector.execution.functions.IInteraction;
import com.sapportals.connector.execution.functions.IInteractionSpec;
import com.sapportals.connector.execution.structures.IAbstractRecord;
import com.sapportals.connector.execution.structures.IRecord;
import com.sapportals.connector.execution.structures.IRecordSet;
import com.sapportals.connector.metadata.CapabilityNotSupportedException;
import com.sapportals.connector.metadata.functions.FunctionNotFoundException;
import com.sapportals.connector.metadata.functions.IFunction;
import com.sapportals.connector.metadata.functions.ParameterNotFoundException;
import com.sapportals.connector.metadata.structures.IStructure;
import com.sapportals.portal.prt.runtime.PortalRuntime;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.resource.cci.MappedRecord;
import javax.resource.cci.RecordFactory;

/**
 * Wrapper around Connection/Interaction classes. This class is used for RFC
 * communication with the backend.
 * 
 */
public final class Transaction implements ITransaction {
    private IConnection connection = null;

    private IInteraction ix = null;

    private IInteractionSpec ixspec = null;

    private MappedRecord input = null;

    private MappedRecord output = null;

    private final IUser user;

    private final Locale locale;

    private final String system;

    /**
     * Read while the instance is built, so the debug switch is fixed for the life of the
     * transaction. It also decides whether a creation stack trace is captured for leak reporting.
     */
    private final boolean debug = location.beDebug();

    // used for Finding connection Leaks
    private Throwable stackTrace = null;

    private static Location location = Location.getLocation(Transaction.class.getName());

    private static final IDestinationsService destService = (IDestinationsService) PortalRuntime
            .getRuntimeResources().getService(
                    "com.sap.portal.ivs.connectorservice.DestinationsService");

    private JCoDestination nativeClient;

    private String jcoLanguage;

    public Transaction(String destination, UWLContext context) {
        this(destination, context.getUser(), context.getLocale());
    }

    public Transaction(String destination, IUser user, Locale locale) {
        this.user = user;

        // The locale falls back from the argument to the user's locale, then to the JVM default,
        // so begin() always has a language to send.
        if (locale == null)
            locale = user.getLocale();
        if (locale == null)
            locale = Locale.getDefault();

        this.locale = locale;
        system = destination;
        if (debug) {
            // attempt to get a leak location in case OBJECT leaks
            stackTrace = new Exception(" JCO Transaction Creation stack trace");
        }
    }

    /**
     * Opens Connection to the backend and creates interaction specification.
     * 
     * @throws ConnectorException
     * 
     */
    public void begin() throws ConnectorException {
        // Calling begin() again while a connection is open does nothing, so every public operation
        // can call it first. Once end() clears the connection, the next call opens a new one.
        if (connection != null)
            return;
        String mesg = null;
        try {
            DestinationFilter filter = new DestinationFilter(1, 1);
            Map overriding = new HashMap();
            String lang = locale.getLanguage();

            // HACK TO GET LANGUAGE.....
            overriding.put("Language", lang);
            // The "Language" entry in the overriding map asks the destination to log on in the
            // locale's language; the language actually used is read back below.
            connection = destService.getConnection(user, system, filter, overriding);

            // A destination whose native object is not a JCO client cannot report its language, so
            // it is rejected with a template message instead of a reflection failure.
            Object nativeObject = connection.retrieveNative().getNative(
                    "com.sap.mw.jco.JCO.Client");

            if (nativeObject == null) {
                mesg = "System " + system + "is defined using incorrect system template";
                Logger.CONNECTOR.warningT(location, mesg);
                throw new Exception(mesg);
            }

            // The getAttributes and getLanguage calls go through reflection, so a missing method
            // only surfaces at runtime and is reported through the catch below.
            Method getAttributesMethod = nativeObject.getClass().getMethod("getAttributes", null);

            Object attributes = getAttributesMethod.invoke(nativeObject, null);
            Method getLanguageMethod = attributes.getClass().getMethod("getLanguage", null);

            Object languageValue = getLanguageMethod.invoke(attributes, null);
            jcoLanguage = languageValue.toString();

            if (debug) {
                debugMessage(" Opened Connection in language " + jcoLanguage);
            }
        } catch (Exception e) {
            end(); // cleanup

            // A message set before the failure takes priority, so the template error reaches the
            // caller unchanged.
            if (mesg != null) {
                throw new ConnectorException(mesg);
            }
            debugMessage(" Couldnt Open Connection");
            // This block only tries to explain the failure. A missing user mapping becomes the
            // error message; any error while checking is ignored and the original cause is
            // reported.
            try {
                String uid = user.getUniqueID();

                String mappedUser = UserManagementMap.getInstanceIntl().mapToExternalUser(uid,
                        system);
                if (mappedUser == null) {
                    mesg = " No User mapping set up for user " + uid + " system :" + system;
                    Logger.CONNECTOR.warningT(location, mesg);
                }

                if (debug) {
                    location.debugT(" Mapped user for :" + uid + " for system " + system + " is "
                            + mappedUser);
                }
            } catch (Exception ex) {

            }

            if (mesg != null) {
                throw new ConnectorException(mesg);
            }

            Logger.CONNECTOR.warningT(location, " Getting Connection to :" + system
                    + " failed for user " + user.getUniqueID());

            throw new ConnectorException(extractException(e));
        }

        // Once the connection is open, a failure to create the interaction closes it again, so a
        // failed begin() never leaves a half-open connection.
        try {
            ix = connection.createInteractionEx();
            ixspec = ix.getInteractionSpec();
        } catch (CapabilityNotSupportedException e) {
            end(); // cleanup
            throw new ConnectorException(e);
        } catch (com.sapportals.connector.ConnectorException e) {
            end(); // cleanup
            throw new ConnectorException(extractException(e));
        }
    }

    /**
     * Interaction/Connection necessarily not closed after executing a function
     * module. This method closes Connection if it is open. It needs to be
     * invoked even when input records Creation fails or when there is no
     * execution of function module.
     * 
     */
    public void end() {
        try {
            // Each resource is closed in its own try block, so a failure closing the interaction
            // still lets the connection close. The finally clauses null the fields even when close
            // throws.
            if (ix != null) {
                ix.close();
                ix = null;
            }
        } catch (Exception e) {
            Logger.logExceptionWarning(location, Logger.R3, e, "Error in closing R3 connection to"
                    + system);
        } finally {
            ix = null;
        }

        try {
            if (connection != null) {
                connection.close();
                debugMessage(" Closed the Connection");
                connection = null;
            }
            // The input record is not cleared here, so a record built before end() is sent again
            // by the next executeFunction.
            output = null;
            ixspec = null;
        } catch (Exception e) {
            Logger.logExceptionWarning(location, Logger.R3, e, "Error in closing R3 connection to"
                    + system);
        } finally {
            connection = null;
        }
    }

    /**
     * Conveniently closes all the Connection/Interaction objects. Still good to
     * call Transaction.end() if you are done witht he transaction
     * 
     */
    protected void finalize() throws Throwable {
        super.finalize();
        // A connection still open at finalization was never ended by its owner; the stack trace
        // captured at construction shows where it was created.
        if (debug && connection != null) {
            location.debugT("JCO Connection leak occured for system: " + system);
            Logger.logException(location, Logger.CONNECTOR, stackTrace);
        }
        end();
    }

    /**
     * Create an input MappedRecord and return to called. This record can be
     * populated with data and then executed using method
     * {@link Transaction#executeFunction(String)}
     * 
     * @return the created input record
     * @throws ConnectorException
     */
    public MappedRecord createInput() throws ConnectorException {
        // Each call replaces the stored input record, so parameters added earlier through
        // createNewRecordInput are dropped.
        begin();
        if (ix == null)
            throw new ConnectorException("Illegal state: Interraction is closed");
        try {
            RecordFactory rf = ix.getRecordFactory();
            input = rf.createMappedRecord("input");
        } catch (Exception e) {
            end(); // cleanup
            throw new ConnectorException(extractException(e));
        }
        return input;
    }

    /**
     * Used to get Input based on FM and structure. Created input and structure
     * is same, ie executing the FM uses the structure setup by this method
     * 
     * @param functionName
     *            .
     * @param parameter
     *            the template parameter name
     * @return The newly created Record, which also gets added to the input
     *         Record
     * @throws ConnectorException
     */
    public IRecordSet createNewRecordSetInput(String functionName, String parameter)
            throws ConnectorException {
        begin();
        IAbstractRecord table = createNewAbstractRecordInput(functionName, parameter);
        // Tables come back as IRecordSet. Any other type, or null, is reported with its class name
        // instead of failing on a cast.
        if (table instanceof IRecordSet)
            return (IRecordSet) table;

        String mesg = null;
        if (table == null)
            mesg = "createNewAbstractRecordInput: No Structure Returned ";
        else
            mesg = "createNewAbstractRecordInput returned structure of type : "
                    + table.getClass().getName();

        throw new ConnectorException(mesg);
    }

    /**
     * Used to get Input based on FM and structure. Created input and structure
     * is same, ie executing the FM uses the structure setup by this method
     * 
     * @param functionName
     *            .
     * @param parameter
     *            the template parameter that is to be provided as input
     * @return The newly created Record, which also gets added to the input
     *         Record
     * @throws ConnectorException
     */
    public IRecord createNewRecordInput(String functionName, String parameter)
            throws ConnectorException {
        begin();
        IAbstractRecord structure = createNewAbstractRecordInput(functionName, parameter);
        // Structures come back as IRecord. A table parameter ends up here as a type error.
        if (structure instanceof IRecord)
            return (IRecord) structure;

        String mesg = null;
        if (structure == null)
            mesg = "createNewAbstractRecordInput: No Structure Returned ";
        else
            mesg = "createNewAbstractRecordInput returned structure of type : "
                    + structure.getClass().getName();

        throw new ConnectorException(mesg);
    }

    /**
     * This is the implementaion class for
     * {@link Transaction#createNewRecordSetInput(String, String)} and
     * {@link Transaction#createNewRecordInput(String, String)}.
     * 
     * @param functionName:
     *            FM name
     * @param parameter:
     *            FM parameter name
     * @return the created input record
     * @throws ConnectorException
     */
    private IAbstractRecord createNewAbstractRecordInput(String functionName, String parameter)
            throws ConnectorException {
        // The connection check after begin() covers a begin() that returned early because a
        // connection was open while the interaction had already been cleared.
        begin();
        IAbstractRecord inputParameter = null;
        if (connection == null || ix == null) {
            throw new ConnectorException("Illegal state: Connection is closed");
        }

        try {
            IFunction metaData = connection.getFunctionsMetaData().getFunction(functionName);
            if (metaData == null)
                throw new ConnectorException("Function Module " + functionName + " not found");

            IStructure structure = metaData.getParameter(parameter).getStructure();
            if (structure == null)
                throw new ConnectorException("Structure/Table " + parameter
                        + " not found for FM " + functionName);

            // the created record is registered in the input under the parameter name
            inputParameter = (IAbstractRecord) ix.retrieveStructureFactory().getStructure(
                    structure);
            // The input record is created on first use, so several parameters can be added to the
            // same input before one execute.
            if (input == null)
                createInput();
            if (input != null)
                input.put(parameter, inputParameter);
            return inputParameter;
        } catch (FunctionNotFoundException e) {
            throw new ConnectorException(e);
        } catch (CapabilityNotSupportedException e) {
            throw new ConnectorException(e);
        } catch (ParameterNotFoundException e) {
            throw new ConnectorException(e);
        } catch (com.sapportals.connector.ConnectorException e) {
            end(); // cleanup
            throw new ConnectorException(extractException(e));
        }
    }

    /**
     * @return Language Setup in the Connection (Destination )
     */
    public String getLanguage() {
        return jcoLanguage;
    }

    /**
     * 
     * @param templateName
     *            the template that should be checked for
     * @return TRUE if template is found
     * @throws ConnectorException
     */
    public boolean hasFunctionModule(String templateName) throws ConnectorException {
        begin();
        try {
            if (debug) {
                debugMessage(" hasFunctionModule:" + templateName);
            }
            IFunction metaData = connection.getFunctionsMetaData().getFunction(templateName);
            return metaData != null;
        } catch (FunctionNotFoundException e) {
            // A missing function module is an expected answer and gives false, not an exception.
            location.debugT(" FunctionModule :" + templateName + " not found in system " + system);
            return false;
        } catch (CapabilityNotSupportedException e) {
            throw new ConnectorException(e);
        } catch (com.sapportals.connector.ConnectorException e) {
            end(); // cleanup
            throw new ConnectorException(extractException(e));
        }
    }

    /**
     * Executes the tempate with passed parameters.
     * 
     * @param function
     *            name of Backend Function Module to execute
     * @param commit
     *            set to true for calling commit
     * @return Output Record
     * @throws ConnectorException
     */
    public MappedRecord executeFunction(String function, boolean commit) throws ConnectorException {
        begin();
        // The function name is set on the shared interaction spec. A commit run changes it to
        // ABAP4_COMMIT_WORK, so each call sets it again.
        ixspec.setPropertyValue("Name", function);
        try {
            output = (MappedRecord) ix.execute(ixspec, input);
            // The commit runs on the same connection as the function, after it, and with no input,
            // so it commits that call's work. If the commit fails, the output already received is
            // discarded with the exception.
            if (commit) {
                ixspec.setPropertyValue("Name", "ABAP4_COMMIT_WORK");
                ix.execute(ixspec, null);
            }
            if (debug) {
                debugMessage(" Executed Function:" + function);
            }
        } catch (ExecutionException e) {
            if (debug) {
                debugMessage(" Failed Executed Function:" + function);
            }
            // Any execution failure closes the connection, so the next call starts a fresh one
            // through begin().
            end(); // cleanup
            throw new ConnectorException(extractException(e));
        } catch (com.sapportals.connector.ConnectorException e) {
            if (debug) {
                debugMessage(" Failed Executed Function:" + function);
            }
            end(); // cleanup
            throw new ConnectorException(extractException(e));
        }
        return output;
    }

    /**
     * Executes the function module
     * 
     * @param function
     *            the template that has to be executed
     * @return Output Record
     * @throws ConnectorException
     */
    public MappedRecord executeFunction(String function) throws ConnectorException {
        return executeFunction(function, false);
    }

    /**
     * Extracts "interesting" exception from the saints exceptions mess
     * 
     * @param e
     * @return extracted exception
     */
    public Exception extractException(Exception e) {
        // Follows linked exceptions while they are connector exceptions and returns the first one
        // of another type. For example, Connector(Connector(X)) gives X. If the chain ends in a
        // connector exception with no link, that exception itself is returned.
        Exception tmp = e;
        while (tmp instanceof com.sapportals.connector.ConnectorException) {
            com.sapportals.connector.ConnectorException tmpCe = (com.sapportals.connector.ConnectorException) tmp;
            tmp = tmpCe.getLinkedException();
            if (tmp == null) {
                tmp = tmpCe;
                break;
            }
        }
        return tmp;
    }

    private final void debugMessage(String mesg) {
        if (debug) {
            location.debugT("System :" + system + " for user: " + user.getUniqueName()
                    + " message:" + mesg);
        }
    }

}
