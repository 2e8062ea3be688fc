// Stand-in for the UI component framework: what the runtime calls on a generated view controller.
package com.sap.tc.webdynpro.progmodel.gci;

import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

public interface IGCIViewDelegate extends IGCIDelegate {
	IWDViewElement wdCreateUITree();

	void wdDoModifyView(IWDView view, boolean firstTime);

	void wdDoBeforeAction(IWDBeforeAction validation);
}
