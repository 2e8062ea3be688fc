package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.wdp.IExternalUWLCustomPreviewCfg;
import com.sap.tc.webdynpro.progmodel.api.IWDController;

/**
 * This is an automatically generated interface.
 * It defines exactly the interface of the custom controller <b>UWLPreviewInterface</b>.*/
public interface IExternalUWLPreviewInterfaceCfg extends IExternalUWLCustomPreviewCfg
{

   /** 
    *
    * Accesses the API controlling this UWLPreviewInterface.
    * @return API of this UWLPreviewInterface
    */

   public IWDController wdGetAPI();

}
