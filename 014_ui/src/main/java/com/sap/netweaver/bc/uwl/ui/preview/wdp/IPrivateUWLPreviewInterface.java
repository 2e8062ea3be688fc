package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;

/** 
* Private interface of the controller UWLPreviewInterface, {@link InternalUWLPreviewInterface InternalUWLPreviewInterface}.
* Declares the used controller getters and action creation.
*/
public interface IPrivateUWLPreviewInterface extends IPublicUWLPreviewInterface
{
    
    /**
     * Gives this controller access to the PopMenuInterfaceView controller as a declared used
     * controller.
     */
    public IPublicPopMenuInterfaceView wdGetPopMenuInterfaceViewController();
    //Getter for Private Controller PopMenuInterfaceView.
    
    public IPublicUWLPreview wdGetUWLPreviewController();
    //Getter for Private Controller UWLPreview.

    public IWDAction wdCreateAction(WDActionEventHandler actionHandler, String id);
    //api method to create an action
    
    public IWDAction wdCreateNamedAction(WDActionEventHandler actionHandler, final String id, final String label);
    //api method to create a named action

    public final static class WDActionEventHandler extends GCIActionEventHandlerEnum
    {
        private static final long serialVersionUID = 4839502947890664642L;
    
        //action handler constructor
        private WDActionEventHandler(String name, boolean internal, Object[] args)
        {
            super(name, internal, args);
        }
    }
    
}
