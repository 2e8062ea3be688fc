package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/** 
* Private interface of the view UWLCustomPreviewInterfaceView, {@link InternalUWLCustomPreviewInterfaceView InternalUWLCustomPreviewInterfaceView}.
* Declares its plug event handler and action creation.
*/
public interface IPrivateUWLCustomPreviewInterfaceView extends IPublicUWLCustomPreviewInterfaceView
{
    

    //event handler method for event onPlugDefault
    public void onPlugDefault(final com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent wdEvent);
    
    /**
     * Actions are tied to this view's own WDActionEventHandler type, so handlers from other
     * controllers cannot be passed.
     */
    public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String id);
    //api method to create an action
    
    public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, final String id, final String label);
    //api method to create a named action

    public final static com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = 
        new com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId("onPlugDefault", "UWLCustomPreviewInterfaceView", "UWLPreviewInterface");
    
    /**
     * Private constructor restricts handler instances to this class.
     */
    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        private static final long serialVersionUID = 6481136934977114010L;
    
        //action handler constructor
        private WDActionEventHandler(String name, boolean internal, Object[] args)
        {
            super(name, internal, args);
        }
    }
    
}
