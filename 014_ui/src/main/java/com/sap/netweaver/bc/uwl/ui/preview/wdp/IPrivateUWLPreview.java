package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDComponentUsage;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/** 
* Private interface of the component controller UWLPreview, {@link InternalUWLPreview InternalUWLPreview}.
* Declares the used component usage getter and action creation.
*/
public interface IPrivateUWLPreview extends IPublicUWLPreview
{
    
    /**
     * Usage of the CustomUserDecision component; it must be created before the component interface
     * can be reached through it.
     */
    public IWDComponentUsage wdGetCustomUserDecisionComponentUsage();
    //Getter for Private use used component CustomUserDecision.

    public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String id);
    //api method to create an action
    
    public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, final String id, final String label);
    //api method to create a named action

    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        private static final long serialVersionUID = 3367717992481766772L;
    
        //action handler constructor
        private WDActionEventHandler(String name, boolean internal, Object[] args)
        {
            super(name, internal, args);
        }
    }
    
}
