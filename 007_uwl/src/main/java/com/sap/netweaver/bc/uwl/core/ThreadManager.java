/*
 * Runs AbstractUWLThreadJob jobs either on a pool of long-lived worker threads fed from a shared
 * FIFO queue or on a one-off thread. The constructor starts five workers. For each job,
 * runARunnable decides where it runs, enqueues pooled jobs, notifies one waiting worker and adds a
 * worker when the backlog grows. Workers block on the queue's monitor and run one job at a time.
 * They exit once destroy sets the destroyed flag and wakes them.
 */
package com.sap.netweaver.bc.uwl.core;

import com.sap.netweaver.bc.uwl.connect.IProviderConnector;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.core.connect.ConnectorThread;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;
import com.sap.tc.logging.SimpleLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ThreadManager {
     private static Location location = Location.getLocation(ThreadManager.class.getName() );  
    // Operation
    private int MAXIMUM_WORKERS = 500; 
    private final int INITIAL_WORKERS = 5;
    // Queue support
    private  boolean destroyed = false;
    /**
     * Incremented when a job is put on the queue, so it counts queued jobs rather than finished
     * ones.
     */
    private long noOfProcessedJobs= 0;  
    private final LinkedList queue = new LinkedList();
    private  List poolWorkers = new ArrayList();
    
     
    /**
     * The id is used only in the thread name and in debug messages.
     */
    private class PoolWorker extends Thread {
        private int id;
        public PoolWorker(int num) {
            super("UWL Pooled Thread:" + num);
            id = num;
        }

        public void run() {
            int noOfTimesIran = 0;
            do {
                AbstractUWLThreadJob r = null;
                // detemine if u have something with which u can work.
                synchronized(queue) {
                    // The condition is tested in a loop, so a wakeup that finds the queue empty
                    // waits again; an interrupt is swallowed and the worker goes back to waiting.
                    while( queue.isEmpty() && (! destroyed) ) {
                        try { queue.wait(); }
                        catch (InterruptedException ignored) { }
                    } // while
                    // Once destroyed, the worker exits even if jobs remain in the queue, so those
                    // jobs are never run.
                    if ( destroyed ) { // Was destroyed
                        break; //End directly
                    }
                    r = (AbstractUWLThreadJob)queue.removeFirst();
                }  // synchronized
                ClassLoader savedContextClassloader = null;
                boolean debug = location.beDebug();
                try {
                    // Connector jobs run with the connector's own class loader as the thread
                    // context class loader. The previous loader is saved here and restored in the
                    // finally block, so the next job on this reused thread does not inherit it.
                    if (r instanceof ConnectorThread) {
                        // set classloader for the connector
                        savedContextClassloader = getContextClassLoader();
                        IProviderConnector connector = ((ConnectorThread)r).getConnector();
                        if (debug) {
                            location.debugT("*** Thread's (" + id + ") context classloader before connector invocation is set to: " + connector.getClass().getClassLoader().toString());
                        }
                        setContextClassLoader(connector.getClass().getClassLoader());
                    } else { 
                        // inform about non-connector thread
                        if (debug) {
                            location.debugT("*** Thread (" + id + ") is not a connector thread. Context classloader is not being set.");
                        }                        
                    }
                    long original = 0L;
                    if( debug ) {
                        original = System.currentTimeMillis();
                        location.debugT("*** Thread (" + id + ") about to run job:" +  r.getDescription() );
                    }   
                    r.run(); // run job
                    if (debug) {
                        // The run counter only advances while debug tracing is on, so the message
                        // for every fifth job counts traced runs only.
                        noOfTimesIran++;
                        long diff = System.currentTimeMillis() - original;
                        location.debugT("*** Thread (" + id + ") finished running job:" + r.getDescription() + " in " +  diff +  " msecs");
                        if( noOfTimesIran % 5 == 0){
                            location.debugT("*** Thread (" + id + ") finished " +  noOfTimesIran +  " jobs");
                        }
                    }
                    r = null;
                } // try
                catch (Exception ex) {
                    SimpleLogger.traceThrowable(Severity.ERROR, location,"Exception in Pool Worker thread", ex); 
                } 
                 catch (ThreadDeath td) {
                    throw td;
                } catch (Throwable ex) {
                     SimpleLogger.traceThrowable(Severity.ERROR, location,"Exception in Pool Worker thread", ex);
                 } finally {
                    if (savedContextClassloader != null) {                  
                        if (debug) {
                            location.debugT("*** Thread's (" + id + ") context classloader after connector invocation is set back to: " + savedContextClassloader.toString());
                        }
                        setContextClassLoader(savedContextClassloader);
                    }
                }
            } 
            while( true);
        } // run
    }  // Pool Worker 
    /**
     * A maxThrds of 30 or less leaves the limit at 500: for example, 20 gives 500 and 40 gives 40.
     */
    public ThreadManager(int maxThrds) {
        if( maxThrds > 30)
            MAXIMUM_WORKERS = maxThrds;
    
        for(int i = 0; i < INITIAL_WORKERS; i++) {
             Thread t = new PoolWorker(i);
             poolWorkers.add(t);
             t.start();
        }
        location.debugT("Initial Number of Workers :" + INITIAL_WORKERS);
    }   
    
    public int getNumberOfWorkerThreads(){
        synchronized(poolWorkers) {
            return poolWorkers.size();
        }
    }
    
    public int getNumberOfPendingJobs() {
        synchronized(queue) {
            return queue.size();
        }
    }
    
    public long getTotalProcessedJobs(){
        return noOfProcessedJobs;
    }
    
     /**
      * Clears the worker list, then wakes every waiting worker so each sees destroyed and ends; a
      * worker busy with a job finishes that job first.
      */
     public void destroy() {
         synchronized(this) {
            destroyed = true;
            poolWorkers.clear();
        }
        synchronized (queue) { // Release all the waiting threads.
            queue.notifyAll();
        }
    } 
     
    /**
     * While fewer than five jobs are pending, every job is queued; otherwise a job whose
     * needsPooledThread is false gets a fresh thread of its own. A worker is added when the
     * backlog exceeds twice the worker count: 5 workers and 11 pending jobs (11 > 10) hire a
     * sixth.
     */
    public void runARunnable( AbstractUWLThreadJob runnable) {
        boolean debug = location.beDebug();
        boolean mustUsePooledThread = runnable.needsPooledThread();
        int noOfWorkers = poolWorkers.size();
        int noOfPendingJobs = queue.size(); 
        if(noOfPendingJobs < INITIAL_WORKERS)
            mustUsePooledThread = true;
        
        if( !mustUsePooledThread  ) {
            if( debug ) {
                location.debugT(" Starting disposable worker " + runnable.getDescription());
            }
            new Thread( runnable).start();
            return;
        }
        if(MAXIMUM_WORKERS > noOfWorkers && noOfPendingJobs > (noOfWorkers * 2))
            hireOneMoreWorker();
        
        if( debug )
            location.debugT(" Adding job to Queue :" + runnable.getDescription());
        synchronized(queue) { 
            queue.add(runnable);  
            noOfProcessedJobs++;
            // notify wakes at most one waiting worker, matching the one job just added.
            queue.notify(); // notify the workers that there is a job in the queue
        } //  synchronized
                
        if(debug ){
            location.debugT(" No of workers " + poolWorkers.size() + " and no of unprocessed Jobs:" + queue.size());
            if(noOfProcessedJobs % 25 == 0 )
                location.debugT("Number of jobs overall processed"  +noOfProcessedJobs);
        } 
    }
    
    
    /**
     * The new worker's number is the list size read under the lock, so after the initial workers 0
     * to 4 the next is 5; the thread is started after the lock is released.
     */
    private void hireOneMoreWorker(){
        if(location.beDebug()) 
            location.debugT(" Creating One more Worker:" + poolWorkers.size());
        Thread t = null;
        synchronized(poolWorkers) {
            int size = poolWorkers.size();
            t = new PoolWorker(size);
            poolWorkers.add(t);
        }
        t.start();
    }
}
