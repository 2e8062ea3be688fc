package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.ui.wdp.IPrivateUWLMainView;
import com.sap.netweaver.bc.uwl.ui.wdp.IPublicUWLItem;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 
 *         Helper class to access meta data information from the UI Framework.
 *         It can be created either for IPublicUWLItem with its IContextNode
 *         or for IPrivateUWLMainView with its IContextNode.
 */
public class ModelHelper extends ItemModelHelper implements Serializable {
    
    private static final long serialVersionUID = -5405500864914530515L;
    
    /**
     * Here the reference to the WDP Item is hold, that we are showing the data
     * for. We only hold the reference if we are in the {@link IPrivateUWLMainView}
     * mode.
     */
    private final IPrivateUWLMainView wdThis;

    /**
     * Here the reference to the WDP Item Context is hold, that we are showing
     * the data for. We only hold the reference if we are in the
     * {@link IPrivateUWLMainView} mode.
     */
    private final IPrivateUWLMainView.IContextNode wdContext;

    /**
     * 
     * @param wdThis
     *            public type of the WDP Item
     * @param wdContext
     *            public context type of the WDP Item
     * @param uwlService
     */
    public ModelHelper(IPublicUWLItem wdThis, IPublicUWLItem.IContextNode wdContext, ServiceHelper uwlService) {
        // In item mode the main-view references stay null, so getAttribute and getSelectedItems
        // throw IllegalStateException.
        super(wdThis, wdContext, uwlService);

        this.wdThis = null;
        this.wdContext = null;
    }

    /**
     * Constructor is used in UWLMainView
     * 
     * @param wdThis
     *            private type of the WDP Item
     * @param wdContext
     *            private context type of the WDP Item
     * @param uwlService
     */
    public ModelHelper(IPrivateUWLMainView wdThis, IPrivateUWLMainView.IContextNode wdContext, ServiceHelper uwlService) {
        // The item controller of the main view backs the superclass, so item access shares the
        // main view's item context.
        super(wdThis.wdGetUWLItemController(), wdThis.wdGetUWLItemController().wdGetContext(), uwlService);
        this.wdThis = wdThis;
        this.wdContext = wdContext;
    }

    /**
     * Reads the data node name the container is bound to
     * @return "UWLGroupItem" if grouping is required, otherwise "UWLItem"
     */
    public String getDataNodeName() {
        // If the view UI uses a tree table, grouping is required

        String nodeName = "UWLItem";
        ServiceHelper uwlService = this.uwlService;
        // Uses the static session state, while getAttribute uses the cached state of this helper's
        // service; the two may disagree.
        if (isGroupingRequired(ServiceHelper.getSessionStateInformation())) {
            nodeName = "UWLGroupItem";
        }
        return nodeName;
    }

    /**
     * Returns the WebDynpro attribute information for the specified name.
     * @param id name of the attribute
     * @return webdynpro attribute information or null
     */
    public IWDAttributeInfo getAttribute(String id) {
        IWDAttributeInfo attrInfo = null;

        IWDNodeInfo nodeInfo = null;
        // A null context fails this check, which is how item mode is told apart from main-view
        // mode.
        if (wdContext instanceof IPrivateUWLMainView.IContextNode) {
            IWDNodeInfo dataNodeInfo;
            final ServiceHelper uwlService = this.uwlService;

            if (isGroupingRequired(uwlService.getCachedSessionStateInformation())) {
                // In grouping mode, metadata is read from the group data node of the first group
                // element, index 0.
                dataNodeInfo = wdContext.nodeUWLGroupItem().size() > 0
                    ? wdContext.nodeUWLGroupItem().nodeGroupDataNode(0).getNodeInfo() : null;
            } else {
                dataNodeInfo = wdContext.nodeUWLItem().getNodeInfo();
            }
            
            nodeInfo = dataNodeInfo;

            if (nodeInfo != null && id != null){
                attrInfo = nodeInfo.getAttribute(id);
            }
            
            return attrInfo;
        }
        throw new IllegalStateException("The IPrivateUWLMainView.IContextNode has not been set." +
            "  This Method can only be accessed from the UWLMainView");
    }

    /**
     * @param selectedItems
     *            List to be filled with selected IUWLItem Ids
     * @param row
     *            Number of selected row
     * @return first selected item id
     */
    public long getSelectedItems(List selectedItems, int row) {
        // Stays -1 in multi-select mode when nothing is selected, and that -1 is still written
        // into the controls element.
        long id = -1;
        boolean ignoreExpanded = true;
        Long selId;
        if (wdContext instanceof IPrivateUWLMainView.IContextNode) {
            if ("MULTISELECT".equals(wdContext.currentUWLViewElement().getSelectionMode())) {
                // Expanded rows are ignored so that indexes match the isSelected checks.
                for (int i = 0, size = getNumberOfItems(ignoreExpanded); i < size; i++) {
                    if (isSelected(i)) {
                        selId = new Long(wdThisItem.getDataNodeId(getItemsElementAt(i, ignoreExpanded)));
                        if (id < 0) {
                            id = (new Long(selId)).longValue();
                        }
                        selectedItems.add(selId);
                    }
                }
            } else {
                // A negative row means the current lead element is used instead of the given row
                // index.
                if (row >= 0) {
                    id = getCurrentItemId(row);
                } else {
                    id = wdThisItem.getDataNodeId(getCurrentItemsElement());
                }
                selectedItems.add(new Long(id));
            }
            wdContext.currentControlsElement().setSelectedItemId(id);
            return id;
        } else {
            throw new IllegalStateException("The IPrivateUWLMainView.IContextNode has not been set." +
            "  This Method can only be accessed from the UWLMainView");
        }
    }
}
