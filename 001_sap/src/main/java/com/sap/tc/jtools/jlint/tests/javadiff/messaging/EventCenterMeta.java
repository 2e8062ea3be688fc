package com.sap.tc.jtools.jlint.tests.javadiff.messaging;

import com.sap.tc.jtools.jlint.jom.interfaces.Traversable;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.APIMetaInfo;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.InstanceMetaInfoStability;
import com.sap.tc.jtools.jlint.tests.javadiff.tests.ProjectMetaInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * EventCenter realisation which internally 
 * uses meta info classes.
 */
public class EventCenterMeta implements EventCenter {

    /**
     * Represents the old warnmessages and requests.
     * This object is readonly.
     */
    private APIMetaInfo meta_info = null;


    /**
     * Represents the new warnmessages and requests.
     * Since this class can read from and write to this object,
     * this object is read-write.
     */
    private ProjectMetaInfo current_meta = null;

    /**
     * Creates an instance of this class.
     */
    public EventCenterMeta(APIMetaInfo info, ProjectMetaInfo current_proj) {
        meta_info = info;
        current_meta = current_proj;
    }

    /**
     * @see EventCenter#sendRequest(CheckRequest, com.sap.tc.jtools.jlint.jom.interfaces.Traversable)
     */
    public void sendRequest(CheckRequest request, Traversable node) {
        String target = request.getTargetClassName();
        // The cast requires the project meta info to hold InstanceMetaInfoStability entries for
        // every class.
        InstanceMetaInfoStability ins_meta = (InstanceMetaInfoStability) current_meta.getInstanceMetaInfo(target);
        if (ins_meta == null) {
            current_meta.addClass(target, node);
        }
        // The entry is looked up again because addClass is expected to have created it; if it did
        // not, the next line throws.
        ins_meta = (InstanceMetaInfoStability) current_meta.getInstanceMetaInfo(target);
        // Only StabilityRequest instances are accepted; any other CheckRequest causes a
        // ClassCastException.
        ins_meta.addRequest((StabilityRequest) request);
    }

    /*
     * (non-Javadoc)
     * @see EventCenter#sendMessage(WarnMessage, com.sap.tc.jtools.jlint.jom.interfaces.Traversable)
     */
    public void sendMessage(WarnMessage request, Traversable node) {
        // The entry is looked up by the string form of the PkgClassName, so it must match the keys
        // used by sendRequest.
        String target = request.getTargetClassName().toString();
        InstanceMetaInfoStability ins_meta = (InstanceMetaInfoStability) current_meta.getInstanceMetaInfo(target);
        if (ins_meta == null) {
            current_meta.addClass(target, node);
        }
        ins_meta = (InstanceMetaInfoStability) current_meta.getInstanceMetaInfo(target);
        ins_meta.addMessage(request);
    }

    /**
     * Get the merged stability request of the old and the current
     * meta info for a certain class.
     */
    public List<StabilityRequest> readRequest(String qualified_class_name) {
        InstanceMetaInfoStability ins_meta_old = (InstanceMetaInfoStability) meta_info.getInstanceMetaInfo(qualified_class_name);
        InstanceMetaInfoStability ins_meta_cur = (InstanceMetaInfoStability) current_meta.getInstanceMetaInfo(qualified_class_name);
        if (ins_meta_old == null && ins_meta_cur == null) {
            return new ArrayList<StabilityRequest>();
        }
        StabilityRequest req = null;
        if (ins_meta_old != null) {
            // Merging modifies the request held by the old meta info, which is described as
            // read-only.
            req = ins_meta_old.getStabilityRequest();
            if (req == null) {
                if (ins_meta_cur != null) {
                    req = ins_meta_cur.getStabilityRequest();
                }
            } else {
                if (ins_meta_cur != null) {
                    // The merge may lower the old request's priority number, and this persists
                    // across calls.
                    req.merge(ins_meta_cur.getStabilityRequest());
                }
            }
        } else {
            // ins_meta_cur is not null (otherwise "then" branch would
            // have been taken)
            req = ins_meta_cur.getStabilityRequest();
        }
        if (req == null) {
            return new ArrayList<StabilityRequest>();
        }
        List<StabilityRequest> result = new ArrayList<StabilityRequest>();
        // The result holds at most one merged request.
        result.add(req);
        return result;
    }

    /**
     * @see EventCenter#readMessages(String)
     */
    public List<WarnMessage> readMessages(String qualified_class_name) {
        InstanceMetaInfoStability ins_meta_old = (InstanceMetaInfoStability) meta_info.getInstanceMetaInfo(qualified_class_name);
        InstanceMetaInfoStability ins_meta_cur = (InstanceMetaInfoStability) current_meta.getInstanceMetaInfo(qualified_class_name);
        if (ins_meta_old == null && ins_meta_cur == null) {
            return new ArrayList<WarnMessage>();
        }
        Collection<WarnMessage> msgs = null;
        if (ins_meta_old != null) {
            // addAll writes the current messages into the collection returned by the old meta
            // info, so repeated calls can duplicate them there.
            msgs = ins_meta_old.getMessages();
            if (ins_meta_cur != null) {
                msgs.addAll(ins_meta_cur.getMessages());
            }
        } else {
            // ins_meta_cur is not null (otherwise "then" branch would
            // have been taken)
            msgs = ins_meta_cur.getMessages();
        }
        List<WarnMessage> result = new ArrayList<WarnMessage>();
        result.addAll(msgs);
        return result;
    }
}
