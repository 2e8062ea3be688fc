/*
 * Stand-in for the checker framework's AbstractJLinTask (com.sap.tools.ant.taskdefs.jlin): the
 * common base of its Ant tasks. The tasks built on it only use what Ant's Task offers.
 */
package com.sap.tools.ant.taskdefs.jlin;

import org.apache.tools.ant.Task;

public abstract class AbstractJLinTask extends Task {
}
