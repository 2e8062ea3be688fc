/*
 * Performs one pull pass for a channel as the UWL service user. Inside Subject.doAs it fetches the
 * channel's delta items, reports the connection time or failure to the cache manager, and hands a
 * delta result to the cache. It then advances the channel's sync times and reports completion to
 * the ManagingThread. The finally block marks the instance invalid on every exit, so each
 * PullThread is used once.
 */
package com.sap.netweaver.bc.uwl.core.pull;

import com.sap.netweaver.bc.uwl.ItemCollection;
import com.sap.netweaver.bc.uwl.connect.ConnectorException;
import com.sap.netweaver.bc.uwl.connect.ConnectorResult;
import com.sap.netweaver.bc.uwl.core.cache.CacheManager;
import com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob;
import com.sap.netweaver.bc.uwl.core.um.UMWrapper;
import com.sap.netweaver.bc.uwl.utils.Logger;
import com.sap.security.api.IUser;
import com.sap.security.api.UMException;
import com.sap.security.api.UMFactory;
import com.sap.tc.logging.Location;

import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

public class PullThread extends AbstractUWLThreadJob {
  
  public PullThread(CacheManager cacheMgr, PullChannel c, ManagingThread mgr) {
    // The job name includes the channel id; a channel without an id gives "PullChannel:null".
    super("PullChannel:"+c.getId());
    
    channel = c;
    cacheManager = cacheMgr;
    managingThread = mgr;
    // Kept because inside the anonymous PrivilegedAction, this refers to the action, not the
    // thread.
    thisPullThread = this;
  }
  
  private static Location location =Location.getLocation(PullThread.class.getName());
  private boolean debug = location.beDebug();
  private PullChannel channel;
  private PullThread thisPullThread;
  private ManagingThread managingThread;
  private CacheManager cacheManager;
  /**
   * Cleared by setInvalid, whether called from outside or at the end of run. Once it is false, a
   * fetched result is neither cached nor reported back.
   */
  private boolean valid = true;

  public void setInvalid() {
    valid = false;
  }

  public boolean isValid() {
    return valid;
  }

  /* (non-Javadoc)
   * @see com.sap.netweaver.bc.uwl.core.connect.AbstractUWLThreadJob#run()
   */
  // what happens if the user manager fires a removeuser ?
  public void run() {
    try {

      Subject runAsSubject = new Subject();
      IUser uwl_service = null;

      try {
        // If the service user cannot be obtained, the error is logged and stored on the channel,
        // and nothing is fetched.
        uwl_service = UMFactory.getServiceUserFactory().getServiceUser(UMWrapper.UWL_SERVICE_USER);
      } catch (UMException e1) {
        String mesg = " can not get service user: " + e1.getMessage();
        location.debugT(mesg);
        Logger.logException(location, Logger.CONNECTOR, e1);
        channel.addMessage(mesg);
      }

      if (uwl_service != null) {
        ((Set) runAsSubject.getPrincipals()).add(uwl_service);
        // The fetch and the caching run with the service user as the principal of the subject.
        Subject.doAs(runAsSubject, new PrivilegedAction() {
          public Object run() {
            // The UWL time is taken before the fetch, so the next window starts here and items
            // changed during the fetch are not skipped.
            Date uwlTime = cacheManager.getCurrentDateObject();
            Set tmpUsers = channel.getUserIds();
            if (debug) // only for debug
              location.debugT(" About to get items for users" + tmpUsers.toString() + " from time:"
                  + channel.getLastSystemSynchronizationTime());
            List listUsers = new ArrayList();
            // Users are copied before the fetch so the cache is updated for exactly the users the
            // fetch was made for.
            listUsers.addAll(tmpUsers);

            ConnectorResult result = null;
            try {
              long start = System.currentTimeMillis();
              result = channel.getItems();
              result.setSystem(channel.getSystem());
              // Elapsed milliseconds; for example, a fetch started at 1000 ms and done at 2200 ms
              // reports 1200 as a successful connection.
              int timeTaken = (int) (System.currentTimeMillis() - start);
              cacheManager.reportSystemConnection(channel.getSystem(), timeTaken, true);
            } catch (ConnectorException ex) {
              // Failures are reported with time 0 and a failure flag. result stays null, so
              // nothing is cached and the sync times are not moved.
              cacheManager.reportSystemConnection(channel.getSystem(), 0, false);

              String mesg = " getItems failed: " + ex.getMessage();
              location.debugT(mesg);

              Logger.logException(location, Logger.CONNECTOR, ex);
              channel.addMessage(mesg);
            } catch (Exception ex) {
              cacheManager.reportSystemConnection(channel.getSystem(), 0, false);
              String mesg = " getItems failed. Message is :" + ex.getMessage();
              location.debugT(mesg);
              Logger.logException(location, Logger.CONNECTOR, ex);
              channel.addMessage(mesg);
            }

            // The managing thread is told the channel finished only when there is a result and
            // this job is still valid, even when the result was a snapshot or caching failed.
            if (result != null && valid) {
              // cache data
              if (result.isTypeSnapshot()) {
                // Snapshot results are not cached, and the channel's sync times stay unchanged.
                Logger.CONNECTOR.warningT(
                    location,
                    " Pull channel is supposed to return delta result only but it returns the snapshot. Channel id is "
                        + channel.getId());
              } else
                try {
                  cacheManager.onNewItemsRetreived(listUsers, channel.getConnector(), result, uwlTime);
                  // Timestamps move only after caching succeeded; if caching throws, the old
                  // window stays and the next pass fetches it again.
                  updateTimestamp(result, channel, uwlTime);
                  
                  try { // only for the channel info
                    // Item counts are gathered only for the channel's messages; errors here are
                    // logged and do not undo the caching.
                    Map m = result.getMultiUserItems();
                    if (m != null) {
                      int sz = 0;
                      for (Iterator iter = m.values().iterator(); iter.hasNext();) {
                        ItemCollection element = (ItemCollection) iter.next();
                        sz += element.size();
                      }
                      if (sz > 0)
                        channel.addMessage(" Got " + sz + " Number of Items ");
                    }

                    m = result.getUsersToDeletedItemsMap();
                    if (m != null) {
                      int sz = 0;
                      for (Iterator iter = m.values().iterator(); iter.hasNext();) {
                      List element = (List) iter.next();
                      sz += element.size();
                      }
                      if (sz > 0)
                        channel.addMessage(" Deleted Items Count :" + sz);
                    }
                  } catch (Exception ex) {
                    Logger.logException(location, Logger.CONNECTOR, ex);
                  }
                } catch (Exception e) {
                  String mesg = " caching failed. Message is :" + e.getMessage();
                  location.debugT(mesg);
                  Logger.logException(location, Logger.CONNECTOR, e);
                  channel.addMessage(mesg);
                }

              // add back to this timed thread list - reusing the threads.
              managingThread.doneRunningAChannel(thisPullThread, channel.getId());
              if (debug) {
                location.debugT(" Successfully got items:" + channel.getId());
              }
            } else { // no result or thread no longer valid
              // This branch is reached both when the fetch failed and when the job was invalidated
              // while it ran.
              location.debugT(" This thread is no more valid. May be timedout :"+tmpUsers.toString());
            }
            
            return null;
          }
        });
      }
    } finally {
      // Runs on every exit, including a missing service user or an exception, so this instance is
      // not used again.
      setInvalid();
    }
  }



  /**
   * The system-side time comes from the result's system timestamp; the UWL-side time is the one
   * taken before the fetch.
   */
  private void updateTimestamp(ConnectorResult result, PullChannel channel,Date uwlTime) {
    Date d = result.getSystemTimestamp();

    // this should be updated only with the system timestamp and not with the uwl copy time
    channel.setLastSystemSynchronizationTime(d);
    channel.setLastUwlSynchronizationTime(uwlTime);
  }
}
