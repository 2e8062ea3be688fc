/*
 * Accumulates per-class stability data on top of the base metadata. It holds one StabilityRequest
 * folded together from every request added, and a cache of warning messages in which equal
 * messages are merged into a single stored instance. mergeInstanceMetaInfo pulls both kinds of
 * data from another instance through the same add paths. containsTheSameInfo compares the request
 * and the messages, matching messages by key and comparing them on priority.
 */
package com.sap.tc.jtools.jlint.tests.javadiff.tests;

import com.sap.tc.jtools.jlint.tests.javadiff.messaging.StabilityRequest;
import com.sap.tc.jtools.jlint.tests.javadiff.messaging.WarnMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class InstanceMetaInfoStability extends InstanceMetaInfo 
                                       implements Serializable {

  private static final long serialVersionUID=3L;
  
  private StabilityRequest request=null;
  /**
   * Each entry maps a WarnMessage to itself, so a lookup with an equal message returns the stored
   * instance that later duplicates merge into; equality follows WarnMessage's equals and hashCode.
   */
  private HashMap<WarnMessage,WarnMessage> msg_cache= new HashMap<WarnMessage,WarnMessage>();
  
  private InstanceMetaInfoStability(String packageAndClassName,
      String hostname, String projectname) {
    super(packageAndClassName, hostname, projectname, 0);
  }
  
  /**
   * Constructor used by InstanceMetaInfoFactory; the int parameter is unused.
   */

  protected InstanceMetaInfoStability(String packageAndClassName,
      String hostname, String projectname, int dummy) {
    this(packageAndClassName, hostname, projectname);
  }
  
  public void addRequest(StabilityRequest req) {
    // The first request is kept as given and later ones are merged into it, so the first caller's
    // object is the one that receives the changes.
    if (request==null)
      request=req;
    else
      request.merge(req);
  }
  
  public void addMessage(WarnMessage message) {
    WarnMessage old= msg_cache.get(message);
    if (old!=null) {
      old.merge(message);
    } else
      msg_cache.put(message,message);
  }
  
  public Collection<WarnMessage> getMessages() {
    // The list is a new copy, but its elements are the cached objects themselves.
    return new ArrayList<WarnMessage>(msg_cache.values());
  }
  
  public StabilityRequest getStabilityRequest() {
    return request;
  }
  
  Map<Properties,String> mergeInstanceMetaInfo(InstanceMetaInfoStability other) { 
    Map<Properties,String> result=super.mergeInstanceMetaInfo(other); 
    // When this instance has no request, other's request object is taken over as is, so both
    // instances then hold the same object.
    if (other.getStabilityRequest()!=null)
      if (request==null) 
        request=other.getStabilityRequest();
      else
        request.merge(other.getStabilityRequest());
    Iterator<WarnMessage> it_msg=other.getMessages().iterator();
    while (it_msg.hasNext()) {
      WarnMessage msg=it_msg.next();
      addMessage(msg);
    }
    return result;
  }
  
  /**
   * this will check if all properties field in objects are of one class 
   * and  if these fields have the same values
   */
  public boolean containsTheSameInfo(InstanceMetaInfo m) {
    if (m==null)
      return false;
    if ( !(m instanceof InstanceMetaInfoStability))
      return false;
    if (!super.containsTheSameInfo(m)) {
      return false;
    }
    InstanceMetaInfoStability meta=(InstanceMetaInfoStability)m;
    if (request==null) {
      if (meta.request!=null)
        return false;
    }
    else
      if (!request.equals(meta.request))
        return false;
    // compareMessageCache only returns 0 or -1, and -1 means a difference.
    if (this.compareMessageCache(meta.msg_cache) !=0)
      return false;
    return true;
      
  }
  
  /**
   * Checks the sizes first, then looks up each of this cache's keys in msgs and compares the two
   * entries by priority. With equal sizes, any priority difference returns -1.
   */
  private int compareMessageCache(HashMap<WarnMessage,WarnMessage> msgs) {
    if (msg_cache.size()!=msgs.size())
      return -1;
    else {
      Iterator<WarnMessage> it_key=msg_cache.keySet().iterator();
      while (it_key.hasNext()) {
        Object key=it_key.next();
        WarnMessage m_in_cache=msg_cache.get(key);
        
        WarnMessage m2compare= msgs.get(key);
        
        if (m_in_cache.comparesToWithRespectToPriority(m2compare)!=0)
          return -1;
      }
    }
    return 0;
  }
  
  

}
