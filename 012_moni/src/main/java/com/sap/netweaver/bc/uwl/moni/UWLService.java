/*
 * Answers monitoring queries about the Universal Worklist by reading statistics from its admin
 * interface, and is exposed to JMX as one shared instance. Most getters first call initUwlService,
 * which looks up the worklist service through the portal JNDI registry and caches its admin
 * handle. If that handle is still null, they return a default such as an empty array, 0, -1 or a
 * not-found text. The system getters go through internalGetSystemStatistic, which picks the value
 * by a mode number, and the per-channel getters go through getPullChannel. Errors from the admin
 * calls are mostly logged as warnings and answered with the default.
 */
package com.sap.netweaver.bc.uwl.moni;

import com.sap.netweaver.bc.uwl.IUWLService;
import com.sap.netweaver.bc.uwl.UWLContext;
import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IUWLAdmin;
import com.sap.netweaver.bc.uwl.admin.SystemStatistics;
import com.sap.netweaver.bc.uwl.connect.IPullChannel;
import com.sap.tc.logging.Location;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.naming.InitialContext;

public class UWLService implements UWLServiceMBean {

  /**
   * Created eagerly at class load; the private constructor keeps this the only instance, and
   * getProxy hands it to the registering servlet.
   */
  private static UWLServiceMBean mBean = new UWLService();

  private static final Location  location = Location.getLocation(UWLService.class);

  /**
   * Cached admin handle; it is null until initUwlService succeeds, and is then reused by every
   * getter across calls.
   */
  private IUWLAdmin              uwlAdmin = null;

  /**
   * One context shared by all calls; its locale is reset to the JVM default before each lookup.
   */
  private final UWLContext ctx = new UWLContext();

  private UWLService() {
  }

  public static UWLServiceMBean getProxy() {
    return mBean;
  }
  
	public String getHeartbeat() {
	// Returns OK if the UWL service and all its managers can be obtained.
	// Otherwise a message tells whether the service is missing or only partly working.
			String availability = "false";
			try {
				ctx.setLocale(Locale.getDefault());
				Hashtable env = new Hashtable();
				env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
						"com.sapportals.portal.prt.registry.PortalRegistryFactory");
				InitialContext iCtx = new InitialContext(env);
				IUWLService uwlservice = 
					(IUWLService) iCtx.lookup("/broker/services/UniversalWorklistService");
				// Set only after the lookup succeeds, so a later manager failure turns the result
				// into the warning text, while a lookup failure leaves it false.
				availability = "true";
				
				// This is only checking if all manager are there.
				uwlservice.getConfigurationManager(ctx);
				uwlservice.getItemManager(ctx);
				uwlservice.getPropertiesManager();
				uwlservice.getSubstitutionManager(ctx);
				uwlservice.getViewManager(ctx);
			} catch (Exception ex) {
				location.warningT("initUwlService", 
						"Error getting UWL Service {0}", new Object[] {ex});
				if (availability == "true") availability = "warning";
			}
			if (availability == "true")
				return new String("OK"); 
			else if (availability == "warning")
				return new String("UWL service is running, but some functions might not work"); 
			else if (availability == "false")
				return new String("UWL service is not available"); 
			else // FALLBACK
				return new String("UWL service is not available"); 
  }  
  
  public String[] getSystemNames() {
    initUwlService();
    String[] ret = new String[0];
    if (uwlAdmin != null) {
      try {
        // Only the system names are taken from the statistics; they are sorted alphabetically
        // before being copied into the result, e.g. [SYS_B, SYS_A] becomes [SYS_A, SYS_B].
        List systems = uwlAdmin.getSystemsAndPercentageSuccess(ctx); 
        List systemNames = new ArrayList(systems.size());
        ret = new String[systems.size()];
        for (int i=0; i < ret.length; i++) {
          SystemStatistics pc = (SystemStatistics)systems.get(i);
          systemNames.add(pc.getSystem());
        }
        Collections.sort(systemNames);
        systemNames.toArray(ret);    
      } catch (Exception e) {
        location.warningT("getSystemNames", "Error invoking UWL Admin {0}", new Object[] {e});
      }
    }
    return ret;
  }
  
  public int getSystemSuccessPercentage(String systemName) {
   return (int)internalGetSystemStatistic(systemName,0);
  }
  
  public long getTotalSystemCalls(String systemName) {
    return internalGetSystemStatistic(systemName,2);
   }
  
  public int getTimeoutsPercentage(String systemName) {
    return (int)internalGetSystemStatistic(systemName,1);
   }
  
  public int getAverageResponseTimeInMilliSeconds(String systemName) {
     return (int)internalGetSystemStatistic(systemName,3);
  }
  
  /**
   * @param mode 0 - calc success percentage; 1 - calc timeout percentage; 2-calc total calls; 3- avg res t in ms
   */
  private long internalGetSystemStatistic(String systemName, int mode) {
    initUwlService();
    long ret = 0;
    if (uwlAdmin != null) {
      try {
        List systems = uwlAdmin.getSystemsAndPercentageSuccess(ctx); 
        int size = systems.size();
        // Scans for the first entry whose system equals the name; if none matches, or the admin is
        // unavailable, the result stays 0.
        for (int i=0; i < size; i++) {
          SystemStatistics pc = (SystemStatistics)systems.get(i);
          if (systemName.equals(pc.getSystem())) {
            switch (mode) {
              case 0:
                ret = pc.getSuccessPercentage(); break;
              case 1:
                ret = pc.getTimeoutPercentage(); break;
              case 2:
                // Total calls are successes plus failures, e.g. 90 successes and 10 failures give
                // 100.
                ret = pc.getSuccess() + pc.getFailure(); break;
              case 3:
                ret = pc.getAverageTimeInMillisecondsPerCall(); break;
            }
            break;
          }
        }
      } catch (Exception e) {
        location.warningT("internalGetSystemStatistic", "Error invoking UWL Admin {0}", new Object[] {e});
      }
    }
    return ret;    
  }
   
  public String[] getPullChannelNames() {
    initUwlService();
    String[] ret = new String[0];
    if (uwlAdmin != null) {
      try {
        List channels = uwlAdmin.getRunningPullChannels(ctx); 
        ret = new String[channels.size()];
        for (int i=0; i < ret.length; i++) {
          IPullChannel pc = (IPullChannel)channels.get(i);
          ret[i] = getChannelNameFromId(pc.getId());
        }
      } catch (UWLException e) {
        location.warningT("getPullChannelNames", "Error invoking UWL Admin {0}", new Object[] {e});
      }
    }
    return ret;
  }
  
  private String getChannelNameFromId(String id) {
    // returns the part after the first "@" if it is preceded by a prefix
    int idx = id.indexOf("@");
    // idx > 0 keeps an id that starts with @ unchanged: "@chan" stays "@chan", while "P1@chan"
    // becomes "chan".
    if (idx > 0) {
      id = id.substring(idx+1);
    }
    return id;
  }
  
  private IPullChannel getPullChannel(String channelName) {
    initUwlService();
    IPullChannel ret = null;
    if (uwlAdmin != null) {
      try {
        List channels = uwlAdmin.getRunningPullChannels(ctx); 
        for (int i=0; i < channels.size(); i++) {
          IPullChannel pc = (IPullChannel)channels.get(i);
          // A channel matches only if its derived name equals the requested one and the requested
          // name also starts with the channel's system, e.g. id "P1@SYS_A" with system "SYS_A"
          // matches "SYS_A".
          if (channelName.startsWith(pc.getSystem()) && channelName.equals(getChannelNameFromId(pc.getId()))) {
            ret = pc;
            break;
          }
        }
      } catch (Exception e) {
        location.warningT("getPullChannel", "Error invoking UWL Admin {0}", new Object[] {e});
      }
    }
    return ret;
  }
  
  public int getNumberOfUsesInChannel(String channelName) {
    int ret = -1;
    IPullChannel pc = getPullChannel(channelName);
    if (pc != null) {
      // -1 means no running channel matched; otherwise the result is the count of user ids
      // attached to the channel.
      ret = pc.getUserIds().size();
    }
    return ret;
  }
  
  public String getLastChannelMessage(String channelName) {
    // The same text is returned when the channel exists but has no accumulated exceptions;
    // otherwise the first entry is reported.
    String ret = " not found";
    IPullChannel pc = getPullChannel(channelName);
    if (pc != null) {
      String[] exc = pc.getAccumulatedExceptions();
      if (exc != null && exc.length > 0) {
        ret = exc[0];
      }
    }    
    return ret;
  }
  
  public String getLastChannelConnectionTime(String channelName) {
    String ret = "not found";
    IPullChannel pc = getPullChannel(channelName);
    if (pc != null) {
      Date d = pc.getLastUwlSynchronizationTime();
      if (d != null) {
        // DateFormat.getInstance formats in the default locale with short date and time styles.
        ret = DateFormat.getInstance().format(d);
      }
    }
    return ret;
  }
  
  public String getChannelCreationTime(String channelName) {
    String ret = "not found";
    IPullChannel pc = getPullChannel(channelName);
    if (pc != null) {
      Date d = pc.getCreationTime();
      if (d != null) {
        ret = DateFormat.getInstance().format(d);
      }
    }
    
    return ret;
  }
  
  public int getCurrentActiveUsersCount() {
    initUwlService();
    if (uwlAdmin != null) {
      // -1 is returned both when no admin handle exists and when this call fails.
      int ret = -1;
      try {
        ret = uwlAdmin.getTotalNumberOfActiveUsers(ctx);
      } catch (Exception e) {
        location.warningT("initUwlService", "Error invoking UWL Admin {0}", new Object[] {e});
      } 
      return ret;
    }
    return -1;  
  }

  /**
   * nextInt can be negative, but the remainder is zero for any multiple of 25, so about one call
   * in 25 repeats the lookup even with a cached handle; a failed refresh keeps the old handle.
   */
  protected void initUwlService() {
    // the admin handle is also refreshed now and then at random
    if (uwlAdmin == null || (new Random().nextInt() % 25) == 0) {
      try {
        ctx.setLocale(Locale.getDefault());
        Hashtable env = new Hashtable();
        env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
                "com.sapportals.portal.prt.registry.PortalRegistryFactory");
        InitialContext iCtx = new InitialContext(env);
        IUWLService uwlService = (IUWLService)iCtx.lookup("/broker/services/UniversalWorklistService");
        uwlAdmin = uwlService.getAdmin(ctx);
      } catch (Exception ex) {
        location.warningT("initUwlService", "Error getting UWL Admin handle {0}", new Object[] {ex});
      }
    }
  }

}
