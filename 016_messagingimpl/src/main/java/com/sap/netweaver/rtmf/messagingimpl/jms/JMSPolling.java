package com.sap.netweaver.rtmf.messagingimpl.jms;

import com.sap.netweaver.rtmf.messagingimpl.logger.RTMFLogger;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.naming.InitialContext;

/**
 * Polling class
 * 1. used to check JMS status in background.
 * 2. used to recreate JMS consumer objects.
 * 3. In case all +-2 minutes still cannot connect to JMS,
 *    it tells JMSFailoverManager to freeze the system.
 *
 */
public class JMSPolling implements Runnable {
    /** boolean indicating if the thread is running */
    private boolean mm_running;
    /** boolean indicating if internal RTMF JMS objects recreated successfully*/
    private boolean mm_recreated  = true;
    /** boolean indicating if internal JMS is up*/
    private boolean mm_JMSisUp    = true;
    /** number of failed attempts counted since the last reset */
    private int mm_triesBeforeFreeze = 0;
    /** how many times to try to restore the connection before freezing the system */
    private final int TRIES_TO_FREEZE = 12;
    /** QueueConnectionFactory used */
    private QueueConnectionFactory mm_queueFactory = null;
    /** the parent object */
    private JMSFailoverManager mm_failoverMngr = null;
    /** the thread that runs this class */
    private Thread mm_thread = null;
    /** queue connection for testing purposes */
    private QueueConnection mm_conn = null;
    /** queue for testing purposes */
    private Queue mm_testQueue = null;
    /** name of the queue used for polling */
    private final String JMS_QUEUE = "JMS_POLLING_QUEUE";

    /** Constructor.
     */
    public JMSPolling(JMSFailoverManager jmsFailoverManager) {
        if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,"JMSFailoverManager.JMSFailoverManager","begin");
		}
        mm_failoverMngr = jmsFailoverManager;
        // The thread is created here but started only after startRunning, so the first pass of run
        // already sees the connection and test queue that call set up (or null if it failed).
        mm_thread = new Thread(this, "JMSPolling");
        // startRunning catches all its exceptions, so construction never fails on JMS being down;
        // run then keeps retrying every 10 seconds.
        startRunning();
        mm_thread.start();
        if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH,"JMSFailoverManager.JMSFailoverManager","end");
		}
    }

    /**
     * The body of this thread. It periodically executes a search for JMS problems.
     */
    public void run() {
        if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "JMSFailoverManager.JMSPolling.run()", "begin");
		}
        while (continueRunning()) {
            try {
                // A null test queue means the last startRunning failed before the queue was
                // created, so this pass only retries the connection.
                if(mm_testQueue == null) {
                    startRunning();
                    if (RTMFLogger.beTDebug()) {
    					RTMFLogger.trace(RTMFLogger.DEBUG, "JMSFailoverManager.JMSPolling.run()", "running jms thread - test queue is null!");
    				}
                } else {
                    if(!isJMSRunning()) {
                        startRunning();
                    }
                    
					// Opening and closing a session and sender is the probe; a JMSException here
					// sends the pass to the failure branch below.
					QueueSession session = mm_conn.createQueueSession(false,QueueSession.AUTO_ACKNOWLEDGE);
                	QueueSender sender = session.createSender(mm_testQueue);
					sender.close();
                	session.close();
                    
					// Any successful probe clears the failure count, so freezing needs consecutive
					// failures only.
					if(mm_triesBeforeFreeze > 0)
                        mm_triesBeforeFreeze = 0;
                    
					// check if JMS restarted
                    if(!isJMSRunning()) {
                        if (RTMFLogger.beTDebug()) {
    						RTMFLogger.trace(RTMFLogger.DEBUG, "JMSPolling.run()", "JMS is running again - going to recreate objects");
    					}
                        // The assignment is intended: mm_recreated records the outcome, and JMS is
                        // marked up only when the consumers were recreated.
                        if(mm_recreated = mm_failoverMngr.recreateJMSConsumers())
                            setIsJMSRunning(true);
                    }
                }
            } catch (JMSException jex) {
                if (RTMFLogger.beTWarning()) {
					RTMFLogger.traceException(RTMFLogger.WARNING, "JMSFailoverManager.JMSPolling.run",
													"error restarting JMS: ", jex);
				}
                // Once frozen (JMS marked down) this branch is skipped, so no reconnect or freeze
                // repeats until a probe succeeds again.
                if(isJMSRunning()) {
                    // shouldFreezeSystem itself bumps the counter, so every failed probe here
                    // counts toward the limit.
                    if(shouldFreezeSystem()) {
						 freezeSystem();
					} else {
						// recreate all objects
	                    mm_failoverMngr.copyJMSObjectsIds(); // save old objects ids
	                    startRunning(); //now try to reconnect
	                    mm_recreated = mm_failoverMngr.recreateJMSConsumers();
					}
                }
				// anyway, inc the counter:
                mm_failoverMngr.increaseFailoverCounter();
            } catch (Exception e) {
                if (RTMFLogger.beTWarning()) {
					RTMFLogger.traceException(RTMFLogger.WARNING, "JMSFailoverManager.JMSPolling.run",
													"Exception in method: ", e);	
				}
            } finally { 
				// This runs after every branch, including a successful pass; a still-null queue
				// counts as one more failure.
				if(mm_testQueue == null) {
	                mm_failoverMngr.increaseFailoverCounter();
	                // Order matters: shouldFreezeSystem is evaluated first, so the counter rises
	                // even when JMS is already marked down.
	                if(shouldFreezeSystem() && isJMSRunning())
	                    freezeSystem();
				} else if (!mm_recreated && isJMSRunning()) { // we failed before to recreate, so now we do another try after 10 sec (once frozen, the JMS restarted check above recreates)
	                if (RTMFLogger.beTPath()) 
						RTMFLogger.trace(RTMFLogger.PATH, "JMSFailoverManager.JMSPolling.run",
										"trying to recreate again after startRunning succeeded");
	                mm_recreated = mm_failoverMngr.recreateJMSConsumers();
				}
				try{			
	                // The 10 s sleep paces every pass; with TRIES_TO_FREEZE of 12 a freeze needs
	                // 13 counted failures, about 130 s.
	                Thread.sleep(10000); // sleep for 10 secs
				} catch (InterruptedException eex) {
					RTMFLogger.traceException(RTMFLogger.WARNING,"JMSFailoverManager.JMSPolling.run",
													"InterruptedException in method: ", eex);
				}
            } // finally
        } // while
    }

    /**
     * Returns if the internal JMS is up and running.
     * @return if the internal JMS is up and running.
     */
    public boolean isJMSRunning() {
        return mm_JMSisUp;
    }
	/**
	* Notifies all RTMF services that system is not able to connect to
	* JMS system. Services should NOT call JMS.
	*/
    private void freezeSystem() {
        mm_failoverMngr.freezeEnvTillJMSRecovery(); // freezes the system
        if (RTMFLogger.beTError()) {
			RTMFLogger.trace(RTMFLogger.ERROR, "JMSPolling.freezeSystem()", "Execute"); 	
		}
        // Marking JMS down makes the next successful probe take the "JMS restarted" path and
        // recreate consumers.
        setIsJMSRunning(false); // set it down temp to signal thread to stop trying
        if (RTMFLogger.beTDebug()) {
			RTMFLogger.trace(RTMFLogger.DEBUG, "JMSPolling.freezeSystem()",  mm_JMSisUp, "End, mm_JMSisUp = {0}"); 	
		}
    }

    /**
     * Stop the operation of this thread.
     */
    public void stopRunning() {
        // Takes effect only at the next loop check, so up to one sleep and one pass may still run.
        mm_running = false;
    }

    /**
     * This method enables the operation of this thread and (re)creates the test queue connection.
     */
    private void startRunning() {
        if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "JMSFailoverManager.JMSPolling.startRunning", "begin"); 	
		}
        // Running is forced back on at every reconnect attempt, so a stopRunning call made
        // meanwhile can be undone.
        mm_running = true;
        try{
            // Cleared first so that any failure below leaves the queue null, which run treats as
            // "not connected".
            mm_testQueue = null;
            Properties props = new Properties();
            props.put(InitialContext.INITIAL_CONTEXT_FACTORY, "com.sap.engine.services.jndi.InitialContextFactoryImpl");
            
			InitialContext ic = new InitialContext(props);
            try {
                mm_queueFactory = (QueueConnectionFactory) ic.lookup("jmsfactory/default/QueueConnectionFactory");
            } finally {
                ic.close();
            }
            
			// The previous mm_conn is closed before being replaced here.
			if (mm_conn != null) {
				try {
					mm_conn.close();
				} catch (JMSException closeEx) {
					if (RTMFLogger.beTDebug()) {
						RTMFLogger.trace(RTMFLogger.DEBUG, "JMSFailoverManager.JMSPolling.startRunning", "closing previous connection failed");
					}
				}
				mm_conn = null;
			}
			mm_conn = mm_queueFactory.createQueueConnection();
            QueueSession session = mm_conn.createQueueSession(false,QueueSession.AUTO_ACKNOWLEDGE);
            mm_testQueue = session.createQueue(JMS_QUEUE);
			session.close();
            
			if (RTMFLogger.beTDebug()) {
				RTMFLogger.trace(RTMFLogger.DEBUG, "JMSFailoverManager.JMSPolling.startRunning", "end of startRunning"); 				
			}
        } catch (JMSException ex) {
            if (RTMFLogger.beTError()) {
				RTMFLogger.traceException(RTMFLogger.ERROR, "JMSPolling.startRunning()", 
						"JMSException in method: " + ex.toString(), ex);				
			}
         } catch (Exception ex) {
            if (RTMFLogger.beTWarning()) {
				RTMFLogger.traceException(RTMFLogger.WARNING, "JMSFailoverManager.JMSPolling.startRunning",
													ex.toString(), "Exception in method: {0}", ex);	
			}
         }
         if (RTMFLogger.beTPath()) {
			RTMFLogger.trace(RTMFLogger.PATH, "JMSFailoverManager.JMSPolling.startRunning", "end");	
		}
    }

    /**
     * Returns if this thread should continue the poll.
     * @return if this thread should continue the poll.
     */
    private boolean continueRunning() {
        return mm_running;
    }

    /**
     * returns true once more than TRIES_TO_FREEZE failures were counted in a row.
     * right after it returns true, sets internally to 0 again.
     * @return <tt>true</tt> if the failure counter exceeded TRIES_TO_FREEZE.
     */
    private boolean shouldFreezeSystem() {
        // Counts before comparing: calls 1 to 12 return false, call 13 returns true and resets the
        // counter to 0.
        mm_triesBeforeFreeze++;
        if (RTMFLogger.beTDebug()) {
			RTMFLogger.trace(RTMFLogger.DEBUG, "JMSPolling.shouldFreezeSystem()", mm_triesBeforeFreeze,
									 "Begin, mm_triesBeforeFreeze = {0}"); 	
		}
        if(mm_triesBeforeFreeze <= TRIES_TO_FREEZE) {
			// not enough failures 
            return false; 
		}
        mm_triesBeforeFreeze = 0;
        if (RTMFLogger.beTDebug()) {
			RTMFLogger.trace(RTMFLogger.DEBUG, "JMSPolling.shouldFreezeSystem()", "End"); 
		}
        return true;
    }

    /**
     * Sets whether the internal JMS is considered up.
     */
    private void setIsJMSRunning(boolean isRunning) {
        mm_JMSisUp = isRunning;
    }
}
