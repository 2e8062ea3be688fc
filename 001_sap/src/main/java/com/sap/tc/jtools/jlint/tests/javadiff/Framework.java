package com.sap.tc.jtools.jlint.tests.javadiff;

import com.sap.tc.jtools.jlint.jom.interfaces.ICompilationUnit;
import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.AssumptionsChecker;
import com.sap.tc.jtools.jlint.tests.javadiff.assumptions.IAssumptions;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.IContextInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ILogHandler;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ProjectName;
import com.sap.tc.jtools.jtci.parameters.ParameterInterface;
import com.sap.tc.jtools.jtci.response.Result;
import com.sap.tc.jtools.jtci.response.ResultInterface;
import com.sap.tc.jtools.jtci.test.ITestMessageDescription;
import com.sap.tc.jtools.jtci.testobject.TestObject;
import com.sap.tc.jtools.jtci.testobject.TestObjectPosition;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Framework class for JLint tests. The state of a test is kept per test name.<br>
 * A subclass implements the following methods:<br>
 * <li>boolean setParameters0: called with the acquired parameter values. <br>
 * Return value indicates if initialization succeeded or not.
 * </li>
 * <li> visit0: will be called for every ICompilationUnit. </li>
 * <li> endVisit0: will be called at the end of the visit of a compilation unit.</li>
 * <li> processErrors0: called with the collected message list, which it may filter. </li>
 * <li> flushStatics0: called when a new project is detected, should flush all static variables to allow a reuse of the test instance.</li>
 * This framework handles the assumption checking and multi-invocations on the same test class. Users may override the following methods: <br>
 * <li> startOfProject: called when a new project is detected during setParameters7. </li>
 */
public abstract class Framework extends FrameworkResourceMonitoring implements ILogHandler {

    /**
     * Helper class that stores all static attributes of a test class, indexed by the test name
     **/
    private static class StaticAttributes {
        private String projectName = null;
        private boolean inProcessErrors = false;
        private boolean isInitialized = false;
        private java.util.List<ResultInterface> messages;
        private boolean messageIsGenerated;
        private Map<String, Integer> msgKey2prioMap = new HashMap<String, Integer>();
        private String codeLine = null;
        private String location = null;
        private long numberOfHandledSubprojects = 0;
        private File tempDir;
        private boolean isVerbose = false;
        private IAssumptions assumptions = null;

        private StaticAttributes() {
            // A fresh entry starts with an empty message list, no dummy message yet and an
            // assumption checker told that construction happened; it is not yet initialized, so
            // visits are skipped until setParameters7 succeeds.
            messageIsGenerated = false;
            messages = new ArrayList<ResultInterface>();
            assumptions = new AssumptionsChecker();
            assumptions.constructorCalled();
            tempDir = null;
            isVerbose = false;
        }


        /** Map from test name to static attributes (of this instance) */
        private static Map<String, Framework.StaticAttributes> staticAttributes = new HashMap<String, Framework.StaticAttributes>();

        /**
         * Creates and stores an entry on first use, so every getter in this class yields a shared
         * non-null record per test name, and all instances with the same test name see the same
         * state. A null key is accepted by HashMap and gets its own entry.
         */
        public static Framework.StaticAttributes getAttributes(String key) {
            Framework.StaticAttributes result = staticAttributes.get(key);
            if (result == null) {
                result = new Framework.StaticAttributes();
                staticAttributes.put(key, result);
            }
            return result;
        }

        /**
         * Resets only the project name, the dummy-message flag and the temp dir. Messages,
         * priorities, the subproject counter, the verbose flag, initialization and the assumption
         * checker are kept, and an unknown key is ignored rather than created.
         */
        public static void flush(String key) {
            Framework.StaticAttributes tmp = staticAttributes.get(key);
            if (tmp != null) {
                tmp.projectName = null;
                tmp.messageIsGenerated = false;
                tmp.tempDir = null;
            }
        }
    }


    /** the default codeline */
    static private final String DEFAULT_CODELINE = "dev";
    /** the default location */
    static private final String DEFAULT_LOCATION = "wdf";


    /**
     * Implemented by clients, called for every compilation unit of an initialized test.
     * 
     * @param node
     *            the compilation unit object
     * @return true if all children are visited
     */
    public abstract boolean visit0(ICompilationUnit node);

    /**
     * {@inheritDoc}.<br>
     * 
     * Returns true if all children may be visited. On the first visit after initialization a dummy message is added,
     * which is removed again in processErrors7.
     */
    @Override
    public final boolean visit7(ICompilationUnit node) {
        // The assumption checker records the visit even when the test is not initialized, so its
        // state machine advances in both cases.
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        getAssumptionChecker().visitWasCalled();
        // The first visit after each setParameters7 adds one dummy message, since the flag is
        // reset there. processErrors7 strips every message with this key again, so it never
        // reaches the caller.
        if (!attr.messageIsGenerated) {
            addError(DUMMY_MESSAGE_KEY, null, node);
            attr.messageIsGenerated = true;
        }
        // An uninitialized test still gets its dummy message but returns false, so children are
        // not visited and visit0 is never called.
        if (!attr.isInitialized) {
            return false;
        }

        boolean result = visit0(node);

        return result;
    }

    /**
     * Implemented by clients of this framework.<br>
     * Called at the end of the visit of a compilation unit of an initialized test.
     * 
     * @param node
     *            the visited compilation unit
     */
    public abstract void endVisit0(ICompilationUnit node);

    /**
     * {@inheritDoc} <br/>
     * Delegates to endVisit0 if the test is initialized.
     * 
     */
    @Override
    public final void endVisit7(ICompilationUnit node) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // Mirrors visit7, so endVisit0 is only reached for a test whose setParameters0 succeeded
        // and whose time budget held.
        if (!attr.isInitialized) {
            return;
        }
        endVisit0(node);
    }


    /**
     * @return true if the execution ran fast enough for each subproject
     */
    protected boolean executionTimeIsAcceptable() {
        // The budget grows with every setParameters7 call, because the counter is incremented
        // there before this check and is never reset by flush. With 3 handled subprojects: 5 min
        // init + 3 * 5 min = 20 min, i.e. 1,200,000 ms. A run of exactly the budget counts as too
        // slow.
        long time = getTestExecutionTime();
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        long acceptableRuntimeTime = attr.numberOfHandledSubprojects * 5 * 60000; // max 5 min per sub project
        long acceptableInitTime = 5 * 60000; // max 5 min
        long acceptableTime = acceptableInitTime + acceptableRuntimeTime;
        if (time < acceptableTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called by setParameters7 to initialize the test.
     * 
     * @param parameters
     *            the parameters of the test
     * @param antProperties
     *            the test object, holding the properties of the calling ant task
     * 
     * @return true if test initialization was successful, false otherwise
     */
    public abstract boolean setParameters0(ParameterInterface[] parameters, TestObject antProperties);

    /**
     * Runs once per subproject. inProcessErrors is true for the whole method, so any message added
     * here, including log messages, goes into the collected list instead of the visitor.
     */
    @Override
    public final void setParameters7(ParameterInterface[] parameters, TestObject antProperties) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        String projectName = null;
        boolean noError = true;
        try {
            attr.inProcessErrors = true;
            // A new project is signalled either by the assumption checker or by a changed project
            // name; either one flushes the statics.
            boolean newProject1 = getAssumptionChecker().setParametersStart();

            // / get verbose flag from tool parameters if it has been sent to jlint.
            ParameterInterface tmp2 = getParameter("VERBOSE");
            if (tmp2 != null) {
                // Assumes the VERBOSE value is a Boolean. Another type throws ClassCastException,
                // and a null value throws NullPointerException; both are caught below and disable
                // the test.
                Boolean verbose = (Boolean) tmp2.getValue();
                attr.isVerbose = verbose.booleanValue();
            } else {
                attr.isVerbose = false;
            }

            boolean newProject2 = false;
            // Counted before the possible flush, and flush does not reset it, so the count spans
            // projects.
            attr.numberOfHandledSubprojects++;
            // A missing "Source folders" parameter throws NullPointerException here, which the
            // catch turns into a severe log message and an uninitialized test.
            String[] srcDirs = (String[]) getParameter("Source folders").getValue();
            newProject2 = projectNameChanged(srcDirs, antProperties.getProperties());
            if (newProject1 || newProject2) {
                flushStatics();
                // The record is fetched again after the flush. Flush resets the same map entry, so
                // inProcessErrors is set again only to be sure messages are still collected during
                // startOfProject.
                attr = StaticAttributes.getAttributes(getTestName());
                attr.inProcessErrors = true;
            }

            // Must run before startOfProject and setParameters0, so both already see the project
            // name, codeline and location of the current call.
            initProjectName(srcDirs, attr, antProperties.getProperties());
            if (newProject1 || newProject2) {
                startOfProject();
            }

            // Re-arms the dummy message, so the next visit7 adds it once more for this round.
            attr.messageIsGenerated = false;

            // / calculate temp dir from parameters and ant properties.
            String tempDir = null;
            tmp2 = getParameter("TEMP_DIR");
            if (tmp2 != null) {
                tempDir = (String) tmp2.getValue();
                // calculateTempDir throws RuntimeException if the directory is not writable; that
                // path also ends in the catch block.
                tempDir = calculateTempDir(tempDir, antProperties.getProperties());
                // / the temporary directory of the test contains the test name.
                attr.tempDir = new File(tempDir, getTestName());
                // / also set the temp directory in the assumption checker.
                getAssumptionChecker().setTempDir(tempDir);
            }

            // The project name is read after setParameters0, so a subclass that changes it there
            // is reflected in setParametersEnd.
            boolean initSuccess = setParameters0(parameters, antProperties);
            projectName = getProjectName();

            attr.isInitialized = initSuccess;

            // check execution time.
            if (initSuccess) {
                boolean acceptableTime = executionTimeIsAcceptable();
                if (!acceptableTime) {
                    // A test over its time budget stays disabled for this call even though its own
                    // initialization succeeded.
                    attr.isInitialized = false;
                    logMessage("Disabling test " + getTestName() + "because it uses to much execution time", null);
                }
            }

            if (isVerbose()) {
                Runtime rt = Runtime.getRuntime();
                String message = "Free memory: " + rt.freeMemory() + ". Total: " + rt.totalMemory();
                logMessage(message, null);
            }
        } catch (RuntimeException ex) {
            // Any RuntimeException disables the test for this round and is reported as a severe
            // message instead of being rethrown. projectName stays null in that case, and
            // setParametersFailed is called instead of setParametersEnd.
            ex.printStackTrace(System.out);
            String message = ex.getMessage();
            if (message == null || message.length() == 0) {
                message = "Exception of class " + ex.getClass().getName();
            }
            logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, null);
            attr.isInitialized = false;
            noError = false;
        } finally {
            // Cleared in all cases, so later addError calls during the visit go to the visitor
            // again.
            attr.inProcessErrors = false;
            if (noError) {
                getAssumptionChecker().setParametersEnd(projectName);
            } else {
                getAssumptionChecker().setParametersFailed();
            }
        }
    }


    /**
     * @return true if the current project name has changed with respect to the last one.
     * 
     * @param srcDirs
     *            the source folders
     * @param antProp
     *            the properties of the calling ant task
     */
    private boolean projectNameChanged(String[] srcDirs, Properties antProp) {
        // Reports a change only when a previous project name exists. The first call therefore
        // returns false even though the name goes from null to a value; after a flush the old name
        // is null again, so the next call also returns false.
        boolean result = false;
        String oldProjectName = this.getProjectName();

        // examine parameters.
        ParameterInterface projectName = getParameter("PROJECT_NAME");

        // check if we are in manual or automatic operation
        String newProjectName;
        // A missing parameter, a null value or the literal AUTO_DETECT all select detection from
        // the source folders. The CODELINE and LOCATION parameters must exist on that path, or
        // getValue throws NullPointerException.
        if (projectName == null || projectName.getValue() == null || projectName.getValue().equals("AUTO_DETECT")) {
            String parameterProjectName = "AUTO_DETECT";
            String codeLine = (String) getParameter("CODELINE").getValue();
            String location = (String) getParameter("LOCATION").getValue();
            IContextInfo tmp2 = new ProjectName(srcDirs, this, antProp, parameterProjectName, codeLine, location);
            newProjectName = tmp2.getProjectName();
        } else {
            newProjectName = projectName.getValue().toString();
        }

        // a change is only reported if there was a previous project
        if (!newProjectName.equals(oldProjectName)) {
            if (oldProjectName != null) {
                result = true;
            }
        }

        return result;
    }

    /**
     * The subclass hook runs before the shared record is reset, so flushStatics0 can still read
     * the old project name and temp dir.
     */
    private final void flushStatics() {
        this.flushStatics0();
        StaticAttributes.flush(this.getTestName());
    }

    /**
     * Called when a new project is detected, before the static attributes of the test are flushed.
     */
    public abstract void flushStatics0();

    /**
     * Called by client. The priority is taken from the registered message priorities.
     * 
     * @param position
     *            position
     * @param offset
     *            offset.
     * @param length
     *            length.
     * @param key
     *            the key of the message
     * @param link
     *            the link
     * @param parameters
     *            the parameters of the message
     * @param severity
     *            the severity of this message
     */
    @Override
    public final void addError7(TestObjectPosition position, int offset, int length, String key, String link, Properties parameters, int severity) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // Inside setParameters7 or processErrors7, messages are stored as Results in the per-test
        // list. Otherwise they go straight to the visitor.
        if (attr.inProcessErrors) {
            Properties theParams = parameters;
            if (theParams == null) {
                theParams = new Properties();
            }
            int prio = getPrio(key);
            // getPrio7 throws for unknown keys and never returns -1 itself, so the explicit
            // severity only replaces a -1 delivered by getPrio.
            if (prio == -1) {
                prio = severity;
            }
            // The key is stored in the parameters so processErrors7 can recognize dummy messages.
            // A caller's Properties object is changed in place. setProperty throws
            // NullPointerException for a null key or link.
            theParams.setProperty("__MSG_KEY", key);
            theParams.setProperty("__LINK", link);
            String testName = getName();
            Result result = new Result(testName, "Java file list", "40", position, prio, 2, key, theParams);
            attr.messages.add(result);
        } else { // we are in compilationunit = main visit, but not inside processerrors
            super.addErrorJomTestVisitor(position, offset, length, key, link, parameters, severity);
        }
    }

    /**
     * Called by client. The priority is taken from the registered message priorities.
     * 
     * @param key
     *            key to translation
     * @param parameters
     *            properties
     * @param position
     *            position of the finding.
     * @param link
     *            url
     */
    @Override
    public final void addError7(String key, Properties parameters, TestObjectPosition position, String link) {
        // The priority is computed here, then looked up again in the main overload, so an unknown
        // key fails before any message is created.
        int prio = getPrio(key);
        addError7(position, 0, 0, key, link, parameters, prio);
    }

    /**
     * Signals an error to the message processing framework.
     * 
     * @param key
     *            Message key.
     * @param parameters
     *            Parameters, if any, that will be used to fill the placeholders of the message.
     */
    @Override
    public final void addError7(String key, Properties parameters) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // Unlike the positional overload, there is no severity fallback and the Result carries no
        // position.
        if (attr.inProcessErrors) {
            Properties theParams = parameters;
            if (theParams == null) {
                theParams = new Properties();
            }
            int prio = getPrio(key);
            theParams.setProperty("__MSG_KEY", key);
            Result result = new Result(getName(), "Java file list", "40", null, prio, 2, key, theParams);
            attr.messages.add(result);
        } else { // traversals
            super.addErrorJomTestVisitor(key, parameters, null);
        }
    }


    /**
     * Signals an error to the message processing framework.
     * 
     * @param key
     *            Message key.
     * @param parameters
     *            Parameters, if any, that will be used to fill the placeholders of the message.
     * @param node
     *            JOM Traversable node related to the issue, which holds source location information
     */
    @Override
    public final void addError7(String key, Properties parameters, Traversable node) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        // The node is only used on the visitor path; collected Results get no position from it.
        if (attr.inProcessErrors) {
            Properties theParams = parameters;
            if (theParams == null) {
                theParams = new Properties();
            }
            int prio = getPrio(key);
            theParams.setProperty("__MSG_KEY", key);
            Result result = new Result(getName(), "Java file list", "40", null, prio, 2, key, theParams);
            attr.messages.add(result);
        } else { // traversals
            super.addErrorJomTestVisitor(key, parameters, node);
        }

    }


    /**
     * Adds a log message.
     * 
     * @param message Message to be logged
     * @param jSrcNode JOM Traversable node whose source location is used, may be null
     */
    public final void logMessage(String message, Traversable jSrcNode) {
        Properties msgProps = new Properties();
        msgProps.setProperty("GENERAL_MESSAGE", message);
        // Goes through addError, so during setParameters7 or processErrors7 the log ends up in the
        // collected messages.
        addError("apidiff.36.Log", msgProps, jSrcNode);
    }

    /**
     * Reports an exception as a severe message (text: the exception message or class name), after
     * printing its stack trace, like the failures caught in setParameters7.
     *
     * @param ex the exception to report
     */
    public final void logException(Exception ex) {
        ex.printStackTrace(System.out);
        String message = ex.getMessage();
        if (message == null || message.length() == 0) {
            message = "Exception of class " + ex.getClass().getName();
        }
        logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, null);
    }

    /**
     * Adds a message with the given key to the given log handler, passing the text as the given property.
     * @param jSrcNode JOM Traversable node whose source location is used, may be null
     */
    public final void logError(String message, String property_key, String message_key, ILogHandler itemizable, Traversable jSrcNode) {
        Properties msgProps = new Properties();
        msgProps.setProperty(property_key, message);
        // The message goes to the given handler, not necessarily this test.
        itemizable.addError(message_key, msgProps, jSrcNode);
    }


    /**
     * Returns the prio of a message. Prereq is this is a valid message key (see isValidKey)
     * 
     * @param key
     *            the key of the message.
     * @return the priority of the message
     */
    @Override
    protected int getPrio7(String key) {
        // Priorities come only from setMessages7; flush never clears them, so they survive a
        // project change.
        Integer prio = StaticAttributes.getAttributes(getTestName()).msgKey2prioMap.get(key);

        if (prio == null) {
            throw new IllegalArgumentException("unknown message key: " + key);
        }

        return prio.intValue();
    }

    /**
     * @param theKey
     *            the key of the message
     * @return true if a priority is registered for the key
     */
    public boolean isValidKey(String theKey) {
        StaticAttributes attr = StaticAttributes.getAttributes(getTestName());
        boolean result = attr.msgKey2prioMap.containsKey(theKey);
        return result;
    }

    protected String getProjectName() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        String result = attr.projectName;
        return result;
    }

    public final IAssumptions getAssumptionChecker() {
        return StaticAttributes.getAttributes(getTestName()).assumptions;
    }

    public String getCodeline() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        String result = attr.codeLine;
        return result;
    }

    public String getLocation() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        String result = attr.location;
        return result;
    }

    /** 
     * @return true if the initialization of the test succeeded.
     */
    public boolean isInitialized() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        return attr.isInitialized;
    }

    public void useDefaultCodeline() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        attr.codeLine = DEFAULT_CODELINE;
    }

    public void useDefaultLocation() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        attr.location = DEFAULT_LOCATION;
    }

    @Override
    public abstract String getTestName();

    /**
     * Registers the messages which this test can generate during its execution. Every message has a key and a
     * priority.
     * 
     * @param messages
     *            the messages that can be generated by this test
     */
    @Override
    public void setMessages7(ITestMessageDescription[] messages) {
        String testName = getTestName();
        StaticAttributes attr = StaticAttributes.getAttributes(testName);
        // A duplicate key keeps the priority of the last entry; a null array throws
        // NullPointerException.
        for (int i = 0; i < messages.length; i++) {
            String key = messages[i].getKey();
            Integer tmp = messages[i].getPriority();
            attr.msgKey2prioMap.put(key, tmp);
        }
    }

    /**
     * Called during setParameters7 when a new project has been detected.
     */
    protected void startOfProject() {
    }


    /**
     * Implementable method for clients of this class. The method may filter the given list.
     * 
     * @param messages
     *            the collected messages
     */
    protected abstract void processErrors0(java.util.List<ResultInterface> messages);

    /*
     * Collects the messages, removes the dummy messages and lets an initialized test filter them.
     */
    @Override
    public final ResultInterface[] processErrors7(ResultInterface[] messages) {
        // The dummy removal below assumes every incoming message has a non-null __MSG_KEY
        // parameter; one without it throws NullPointerException, which is caught and logged.
        System.out.println("Framework Processerrors7");
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        ResultInterface[] result;
        try {
            attr.inProcessErrors = true;
            getAssumptionChecker().processErrorsStarted();
            IAssumptions.State state = this.getAssumptionChecker().getState();

            List<ResultInterface> tmp = new ArrayList<ResultInterface>();
            tmp.addAll(Arrays.asList(messages));
            if (tmp.size() >= 1) {
                Iterator<ResultInterface> it = tmp.iterator();
                while (it.hasNext()) {
                    ResultInterface oneMessage = it.next();
                    Properties prop = oneMessage.getErrorParameters();
                    String key = prop.getProperty("__MSG_KEY");
                    if (key.equals(DUMMY_MESSAGE_KEY)) {
                        it.remove();
                    }
                }
            }
            // Incoming messages are appended after those collected during setParameters7, so
            // processErrors0 sees both.
            attr.messages.addAll(tmp);
            System.out.println("Framework initialized "+attr.isInitialized+" "+state);
            if (attr.isInitialized) {
                // Only the InProcessErrors1 state runs the subclass filter; any other state
                // returns the collected messages unfiltered.
                if (state == IAssumptions.State.InProcessErrors1) {
                    System.out.println("Framework calling Processerrors0");
                    this.processErrors0(attr.messages);
                } else if (state == IAssumptions.State.InProcessErrors2) {
                }
            } else {
                // not initialized, return messages unchanged.
            }
        } catch (RuntimeException ex) {
            ex.printStackTrace(System.out);
            String message = ex.getMessage();
            if (message == null || message.length() == 0) {
                message = "Exception of type " + ex.getClass().getName();
            }
            this.logError(message, "GENERAL_MESSAGE", "apidiff.36.Severe", this, null);
        } finally {
            // assign messages to result
            Object[] tmp = attr.messages.toArray(new ResultInterface[attr.messages.size()]);
            result = (ResultInterface[]) tmp;
            attr.messages = null;
            attr.inProcessErrors = false;

            attr.messages = new java.util.ArrayList<ResultInterface>();
            getAssumptionChecker().processErrorsEnded();
        }
        return result;
    }

    /** the special message key */
    private static final String DUMMY_MESSAGE_KEY = "apidiff.19";

    private void initProjectName(String[] srcDirs, StaticAttributes attr, Properties antProp) {
        // examine parameters.
        ParameterInterface projectName = getParameter("PROJECT_NAME");
        String codeLine = (String) getParameter("CODELINE").getValue();
        String location = (String) getParameter("LOCATION").getValue();
        // check if we are in manual or automatic operation

        if (projectName == null || projectName.getValue() == null || projectName.getValue().equals("AUTO_DETECT")) {
            String parameterProjectName = "AUTO_DETECT";
            IContextInfo tmp = new ProjectName(srcDirs, this, antProp, parameterProjectName, codeLine, location);
            attr.projectName = tmp.getProjectName();
            attr.codeLine = tmp.getCodeline();
            attr.location = tmp.getLocation();
        } else {
            attr.projectName = projectName.getValue().toString();
            attr.codeLine = codeLine;
            attr.location = location;
        }
    }

    /**
     * calculates the name of the temporary directory, in which a new test-specific temporary directory will be created.
     * 
     * @param predefinedParam
     *            a temporary directory that may be a relative or absolute path
     * @param antProperties
     *            the properties of the calling ant task
     * @return an absolute path to the temporary directory to use.
     */
    private static String calculateTempDir(String predefinedParam, Properties antProperties) {
        // if we have an absolute path, return it.
        if (predefinedParam != null) {
            // An absolute path is returned as is, without the writability check applied below.
            File tmp = new File(predefinedParam);
            if (tmp.isAbsolute()) {
                return tmp.getAbsolutePath();
            }
        }

        // else, calculate:
        String result = predefinedParam;
        // AUTO_DETECT, null and an empty string all mean the base directory itself.
        if ("AUTO_DETECT".equals(predefinedParam) || (null == predefinedParam) || "".equals(predefinedParam)) {
            result = "";
        }

        // / now get temp variable
        String sys_temp = antProperties.getProperty("gen.dir");
        if (sys_temp == null) {
            sys_temp = System.getProperty("java.io.tmpdir");
        }
        if (sys_temp == null) {
            sys_temp = System.getProperty("tmp");
        }
        if (sys_temp == null) {
            sys_temp = System.getProperty("temp");
        }
        if (sys_temp == null) {
            sys_temp = ".";
        }
        // remove var sep, if it exists.
        if (sys_temp.endsWith("\\") || sys_temp.endsWith("/")) {
            sys_temp = sys_temp.substring(0, sys_temp.length() - 1);
        }

        // add temp dir.
        File tmp = new File(sys_temp, result);
        String tmp2 = tmp.getAbsolutePath();

        // A missing directory is not writable either, so the relative subdirectory must already
        // exist or this throws.
        if (!tmp.canWrite()) {
            throw new RuntimeException("could not find a valid temp directory " + tmp2);
        }

        return tmp2;
    }

    /**
     * Returns the temporary directory of the given test.
     * 
     * @param testName
     *            the name of the test
     * @return the temporary directory, or null if none has been set
     */
    public File getTempDir(String testName) {
        StaticAttributes attr = StaticAttributes.getAttributes(testName);
        return attr.tempDir;
    }

   
    public boolean isVerbose() {
        StaticAttributes attr = StaticAttributes.getAttributes(this.getTestName());
        return attr.isVerbose;
    }

    
}
