package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/** 
* Private interface of the controller UWLPreviewInterfaceCfg, {@link InternalUWLPreviewInterfaceCfg InternalUWLPreviewInterfaceCfg}.
* Declares action creation.
*/
public interface IPrivateUWLPreviewInterfaceCfg extends IPublicUWLPreviewInterfaceCfg
{
    


    /**
     * Only action creation is declared here; this controller has no context or used controllers of
     * its own.
     */
    public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String id);
    //api method to create an action
    
    public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, final String id, final String label);
    //api method to create a named action

    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        private static final long serialVersionUID = 7824432606511868214L;
    
        //action handler constructor
        private WDActionEventHandler(String name, boolean internal, Object[] args)
        {
            super(name, internal, args);
        }
    }
    
}
