/*
 * Queues jobs and runs them when execute is called. With a limit of 0 or 1 it drains the queue in
 * the calling thread through PoolRunnableEx. Otherwise it starts each queued job itself and then
 * clears the queue.
 */
package com.sap.netweaver.bc.uwl.core.connect;

import com.sap.tc.logging.Location;

import java.util.Vector;

public class ThreadPool
{
    private static final Location location = Location.getLocation( ThreadPool.class.getName() );

    private int maxThreads = 1;
    private int numThreads = 0;
    /**
     * Shared job queue: addJob appends to its end, and the drain loop removes from its front while
     * holding the queue's lock.
     */
    private Vector pendingJobs = new Vector();

    public ThreadPool( int maxCreated )
    {
        maxThreads = maxCreated;
    }

    private class PoolRunnableEx implements Runnable
    {
        public void run()
        {
            Runnable runnable = null;
            while ( pendingJobs.size() > 0 )
            {
                synchronized ( pendingJobs )
                {
                    // Checked again under the lock because the queue may be emptied after the
                    // outer check; runnable then stays null and nothing runs.
                    if ( pendingJobs.size() > 0 )
                    {
                        runnable = ( Runnable ) pendingJobs.firstElement();
                        pendingJobs.removeElementAt( 0 );
                    }
                }

                if ( runnable != null )
                {
                    try
                    {
                        runnable.run();
                    }
                    catch ( Throwable ex )
                    {
                        // A failing job is only logged at debug level, so the remaining queued
                        // jobs still run.
                        location.debugT( ex.getMessage() + "thread pool" );
                    }
                }
                // Reset so that a pass which finds the queue empty does not rerun the previous
                // job.
                runnable = null;
            }
            synchronized ( pendingJobs )
            {
                numThreads--;
            }
        }
    } // end of PoolRunnableEx

    public void addJob( Runnable job )
    {
        pendingJobs.add( job );
    }

    public void execute()
    {
        int sz = pendingJobs.size();
        // For example, with three queued jobs and a limit of 1, all three run in turn and execute
        // returns only after the last one ends.
        if ( maxThreads == 0 || maxThreads == 1)
        {
            // run all pending jobs sequentially in the calling thread
            Runnable runnable = new PoolRunnableEx();
            numThreads = 1;
            runnable.run();
        }
        else
        {
            sz = pendingJobs.size();
            for ( int i = 0; i < sz; i++ )
            {
                // Each pending job must be an AbstractUWLThreadJob; any other Runnable makes this
                // cast throw.
                AbstractUWLThreadJob runnable = ( AbstractUWLThreadJob ) pendingJobs.get( i );
                runnable.start();
            }
            pendingJobs.removeAllElements();
        }
    }

    protected Thread createThread( Runnable runnable )
    {
        Thread ret = new Thread( runnable );
        return ret;
    }
}
