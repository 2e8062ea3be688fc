package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

import com.sap.netweaver.bc.uwl.ui.pp.wdp.IExternalUWLCustomPicker;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.MappedNode;
import com.sap.tc.webdynpro.progmodel.context.MappedNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

import java.util.Collections;

/**
 * Non-public interface for local context usage in view controller 'ConfigurationOrderView'.
*/
public interface IPrivateConfigurationOrderView {

    /**
     * Event handler id for event 'onActionshowConfigurations'.
    */
    public final static IWDEventHandlerId WD_EVENTHANDLER_ON_ACTIONSHOW_CONFIGURATIONS = new GCIEventHandlerId("onActionshowConfigurations", "ConfigurationOrderView", "com.sap.netweaver.bc.uwl.ui.admin.ts.TroubleShoot");

    /**
     * Returns the generic controller API of the ConfigurationOrderView view controller.
    */
    IWDViewController wdGetAPI();

    /**
     * Returns the context of controller ConfigurationOrderView.
    */
    IContextNode wdGetContext();

    /**
     * Event handler method for action 'showConfigurations'.
    */
    void onActionshowConfigurations(IWDCustomEvent event);

    /**
     * Returns the component controller of this controller's component.
    */
    IPublicTroubleShoot wdGetTroubleShootController();

    /**
     * Returns the external API of the used UWLCustomPicker component.
    */
    IExternalUWLCustomPicker wdGetUWLCustomPickerInterface();

    /**
     * Accessor for action 'showConfigurations'.
    */
    IWDAction wdGetShowConfigurationsAction();

    /**
     * Actions created here must name a constant of WDActionEventHandler, so only handlers declared
     * in that enumeration can be bound.
     */
    IWDAction wdCreateAction(WDActionEventHandler wdEventHandler, String alias);

    /**
     * Like wdCreateAction, but the action also gets a fixed name alongside its default alias.
     */
    IWDAction wdCreateNamedAction(WDActionEventHandler wdEventHandler, String name, String defaultAlias);

    /**
     * The type-safe wrapper for the root context node.
    */

    public class IContextNode extends DataNode  {

        private static final long serialVersionUID = -4871121834345339331L;

        private InternalConfigurationOrderView gen_delegate;

        IContextNode(InternalConfigurationOrderView delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        @Override
        protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement) {
            // Node infos are compared by identity against the delegate's fields, so each info
            // object must be the exact instance held by the delegate; an equal but distinct info
            // falls through to the untyped default.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoErrorMessages) {
                return new IErrorMessagesNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoSelectedPeople) {
                return new ISelectedPeopleNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoSettings) {
                return new ISettingsNode(gen_delegate, nodeInfo, parentNode);
            }
            if (nodeInfo == gen_delegate.infoConfigurations) {
                return new IConfigurationsNode(gen_delegate, nodeInfo, parentNode);
            }
            // Any node info not listed above gets the untyped base node, and the typed casts in
            // the accessors below would then fail.
            return super.createNode(nodeInfo, parentNode, parentElement);
        }

        @Override
        protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
            // The root and Configurations elements are built without a reference because they hold
            // their own data; the mapped nodes pass the reference on to the element they mirror.
            if (nodeInfo == gen_delegate.infoContext) {
                return new IContextElement(gen_delegate, nodeInfo);
            }
            if (nodeInfo == gen_delegate.infoErrorMessages) {
                return new IErrorMessagesElement(gen_delegate, nodeInfo, reference);
            }
            if (nodeInfo == gen_delegate.infoSelectedPeople) {
                return new ISelectedPeopleElement(gen_delegate, nodeInfo, reference);
            }
            if (nodeInfo == gen_delegate.infoSettings) {
                return new ISettingsElement(gen_delegate, nodeInfo, reference);
            }
            if (nodeInfo == gen_delegate.infoConfigurations) {
                return new IConfigurationsElement(gen_delegate, nodeInfo);
            }
            // Unknown node infos get an untyped element, so this list must stay in step with
            // createNode.
            return super.doCreateElement(nodeInfo, reference);
        }

        /**
         * Returns the context this node belongs to.
        */
        public IWDContext wdGetAPI() {
            return getContext();
        }

        /**
         * Creates a new element of the root node without adding it.
        */
        public IContextElement createContextElement() {
            return (IContextElement) createElement();
        }

        /**
         * Creates a new element of the root node and adds it.
        */
        public IContextElement createAndAddContextElement() {
            return (IContextElement) createAndAddElement();
        }

        /**
         * Binds the node to the given element only, or to no element if it is null.
        */
        public void bind(IContextElement element) {
            // A null element clears the binding through an empty list instead of passing null on
            // to the untyped bind.
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        /**
         * Returns the current element of the root node.
        */
        public IContextElement currentContextElement() {
            return (IContextElement) getCurrentElement();
        }

        public IErrorMessagesNode nodeErrorMessages() {
            return (IErrorMessagesNode) getChildNode(gen_delegate.infoErrorMessages);
        }

        public IErrorMessagesElement currentErrorMessagesElement() {
            return (IErrorMessagesElement) nodeErrorMessages().getCurrentElement();
        }

        public IErrorMessagesElement createErrorMessagesElement() {
            // Creates the element directly through doCreateElement with a null reference, so it is
            // neither added to the node nor tied to a mapped element.
            return (IErrorMessagesElement) doCreateElement(gen_delegate.infoErrorMessages, null);
        }

        public IErrorMessagesElement createAndAddErrorMessagesElement() {
            // Unlike createErrorMessagesElement, this adds the new element to the child node, so
            // it shows up in that node's collection.
            return (IErrorMessagesElement) nodeErrorMessages().createAndAddElement();
        }

        public ISelectedPeopleNode nodeSelectedPeople() {
            return (ISelectedPeopleNode) getChildNode(gen_delegate.infoSelectedPeople);
        }

        public ISelectedPeopleElement currentSelectedPeopleElement() {
            return (ISelectedPeopleElement) nodeSelectedPeople().getCurrentElement();
        }

        public ISelectedPeopleElement createSelectedPeopleElement() {
            // The null reference means the element is not tied to a mapped element until the
            // framework does so.
            return (ISelectedPeopleElement) doCreateElement(gen_delegate.infoSelectedPeople, null);
        }

        public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
            return (ISelectedPeopleElement) nodeSelectedPeople().createAndAddElement();
        }

        public ISettingsNode nodeSettings() {
            return (ISettingsNode) getChildNode(gen_delegate.infoSettings);
        }

        public ISettingsElement currentSettingsElement() {
            return (ISettingsElement) nodeSettings().getCurrentElement();
        }

        public ISettingsElement createSettingsElement() {
            // Not added to the Settings node; use createAndAddSettingsElement to put it into the
            // collection.
            return (ISettingsElement) doCreateElement(gen_delegate.infoSettings, null);
        }

        public ISettingsElement createAndAddSettingsElement() {
            return (ISettingsElement) nodeSettings().createAndAddElement();
        }

        public IConfigurationsNode nodeConfigurations() {
            return (IConfigurationsNode) getChildNode(gen_delegate.infoConfigurations);
        }

        public IConfigurationsElement currentConfigurationsElement() {
            return (IConfigurationsElement) nodeConfigurations().getCurrentElement();
        }

        public IConfigurationsElement createConfigurationsElement() {
            // Configurations is a plain data node, so an element created here holds its own values
            // and mirrors no controller element.
            return (IConfigurationsElement) doCreateElement(gen_delegate.infoConfigurations, null);
        }

        public IConfigurationsElement createAndAddConfigurationsElement() {
            return (IConfigurationsElement) nodeConfigurations().createAndAddElement();
        }

    }

    /**
     * The type-safe wrapper for an element of the root context node.
    */
    public class IContextElement extends DataNodeElement  {

        private static final long serialVersionUID = 7168766747305656006L;

         private InternalConfigurationOrderView gen_delegate;

        IContextElement(InternalConfigurationOrderView delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

    }

    /**
     * The type-safe wrapper for context node 'ErrorMessages'.
    */

    public class IErrorMessagesNode extends MappedNode  {

        private static final long serialVersionUID = -3392335027168594165L;

        private InternalConfigurationOrderView gen_delegate;

        IErrorMessagesNode(InternalConfigurationOrderView delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        /**
         * Creates a new element of node 'ErrorMessages' without adding it.
        */
        public IErrorMessagesElement createErrorMessagesElement() {
            return (IErrorMessagesElement) createElement();
        }

        /**
         * Creates a new element of node 'ErrorMessages' and adds it.
        */
        public IErrorMessagesElement createAndAddErrorMessagesElement() {
            return (IErrorMessagesElement) createAndAddElement();
        }

        /**
         * Binds the node to the given element only, or to no element if it is null.
        */
        public void bind(IErrorMessagesElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        /**
         * Returns the current element of node 'ErrorMessages'.
        */
        public IErrorMessagesElement currentErrorMessagesElement() {
            return (IErrorMessagesElement) getCurrentElement();
        }

        /**
         * Delegates to {@link com.sap.tc.webdynpro.progmodel.context.Node#getElementAt(int)}
         * and returns the typed counterpart.
         * 
        * @see com.sap.tc.webdynpro.progmodel.context.Node#getElementAt(int)
         * 
        */
        public IErrorMessagesElement getErrorMessagesElementAt(int index) {
            return (IErrorMessagesElement) getElementAt(index);
        }

    }

    /**
     * The type-safe wrapper for context element of node 'ErrorMessages'.
    */
    public class IErrorMessagesElement extends MappedNodeElement  {

        private static final long serialVersionUID = -7564942938741423895L;

        private InternalConfigurationOrderView gen_delegate;

        public static final String MESSAGE_TEXT = "MessageText";

        IErrorMessagesElement(InternalConfigurationOrderView delegate, IGCINodeInfo info, Object reference) {
            super(info, reference);
            gen_delegate = delegate;
        }

        public IPublicTroubleShoot.IErrorMessagesElement mappedErrorMessagesElement() {
            // The cast holds only while this node stays mapped to the component controller's
            // ErrorMessages node.
            return (IPublicTroubleShoot.IErrorMessagesElement) wdGetMappedElement();
        }

        public String getMessageText() {
            // Attribute index 0 is MessageText; the indices must follow the attribute order of the
            // node info.
            return gciGetString(0);
        }

        public void setMessageText(String messagetext) {
            gciSetString(0, messagetext);
        }

    }

    /**
     * The type-safe wrapper for context node 'SelectedPeople'.
     * <p>
     * Data node containing the selected people.
    */

    public class ISelectedPeopleNode extends MappedNode  {

        private static final long serialVersionUID = -1316693493190206025L;

        private InternalConfigurationOrderView gen_delegate;

        ISelectedPeopleNode(InternalConfigurationOrderView delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        /**
         * Creates a new element of node 'SelectedPeople' without adding it.
        */
        public ISelectedPeopleElement createSelectedPeopleElement() {
            return (ISelectedPeopleElement) createElement();
        }

        /**
         * Creates a new element of node 'SelectedPeople' and adds it.
        */
        public ISelectedPeopleElement createAndAddSelectedPeopleElement() {
            return (ISelectedPeopleElement) createAndAddElement();
        }

        /**
         * Binds the node to the given element only, or to no element if it is null.
        */
        public void bind(ISelectedPeopleElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        /**
         * Returns the current element of node 'SelectedPeople'.
        */
        public ISelectedPeopleElement currentSelectedPeopleElement() {
            return (ISelectedPeopleElement) getCurrentElement();
        }

        /**
         * Delegates to {@link com.sap.tc.webdynpro.progmodel.context.Node#getElementAt(int)}
         * and returns the typed counterpart.
         * 
        * @see com.sap.tc.webdynpro.progmodel.context.Node#getElementAt(int)
         * 
        */
        public ISelectedPeopleElement getSelectedPeopleElementAt(int index) {
            return (ISelectedPeopleElement) getElementAt(index);
        }

    }

    /**
     * The type-safe wrapper for context element of node 'SelectedPeople'.
    */
    public class ISelectedPeopleElement extends MappedNodeElement  {

        private static final long serialVersionUID = -5614184161828509619L;

        private InternalConfigurationOrderView gen_delegate;

        public static final String DISPLAY_NAME = "DisplayName";

        public static final String ID = "ID";

        public static final String TYPE = "Type";

        ISelectedPeopleElement(InternalConfigurationOrderView delegate, IGCINodeInfo info, Object reference) {
            super(info, reference);
            gen_delegate = delegate;
        }

        public IPublicTroubleShoot.ISelectedPeopleElement mappedSelectedPeopleElement() {
            // Returns the component-controller element that this view element mirrors; the cast
            // requires the mapping to point at IPublicTroubleShoot's SelectedPeople node.
            return (IPublicTroubleShoot.ISelectedPeopleElement) wdGetMappedElement();
        }

        /**
         * Display name @ SelectedPeople
         * 
        * @return Display name
         * 
        */
        public String getDisplayName() {
            // Indices 0, 1 and 2 hold DisplayName, ID and Type, the same order as the name
            // constants above.
            return gciGetString(0);
        }

        /**
         * Display name @ SelectedPeople
         * 
        * @param displayname Display name
         * 
        */
        public void setDisplayName(String displayname) {
            gciSetString(0, displayname);
        }

        /**
         * ID @ SelectedPeople
         * 
        * @return ID
         * 
        */
        public String getID() {
            return gciGetString(1);
        }

        /**
         * ID @ SelectedPeople
         * 
        * @param iD ID
         * 
        */
        public void setID(String iD) {
            gciSetString(1, iD);
        }

        /**
         * Type of people added @ SelectedPeople
         * 
        * @return type of people added
         * 
        */
        public String getType() {
            return gciGetString(2);
        }

        /**
         * Type of people added @ SelectedPeople
         * 
        * @param type type of people added
         * 
        */
        public void setType(String type) {
            gciSetString(2, type);
        }

    }

    /**
     * The type-safe wrapper for context node 'Settings'.
    */

    public class ISettingsNode extends MappedNode  {

        private static final long serialVersionUID = -5865597288450320011L;

        private InternalConfigurationOrderView gen_delegate;

        ISettingsNode(InternalConfigurationOrderView delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        /**
         * Creates a new element of node 'Settings' without adding it.
        */
        public ISettingsElement createSettingsElement() {
            return (ISettingsElement) createElement();
        }

        /**
         * Creates a new element of node 'Settings' and adds it.
        */
        public ISettingsElement createAndAddSettingsElement() {
            return (ISettingsElement) createAndAddElement();
        }

        /**
         * Binds the node to the given element only, or to no element if it is null.
        */
        public void bind(ISettingsElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        /**
         * Returns the current element of node 'Settings'.
        */
        public ISettingsElement currentSettingsElement() {
            return (ISettingsElement) getCurrentElement();
        }

    }

    /**
     * The type-safe wrapper for context element of node 'Settings'.
    */
    public class ISettingsElement extends MappedNodeElement  {

        private static final long serialVersionUID = 6221505765511588458L;

        private InternalConfigurationOrderView gen_delegate;

        public static final String AUTOMATIC_VALIDATION_DIALOG = "AutomaticValidationDialog";

        public static final String COLS = "Cols";

        public static final String DUPLICATE_PEOPLE_SELECTION = "DuplicatePeopleSelection";

        public static final String ENABLED = "Enabled";

        public static final String MESSAGE_VISIBLE = "MessageVisible";

        public static final String MULTIPLE_SELECTION = "MultipleSelection";

        public static final String REQUIRED = "Required";

        public static final String ROWS = "Rows";

        public static final String SEARCH_FOR_USERS = "SearchForUsers";

        public static final String SEARCH_FOR_GROUPS = "SearchForGroups";

        public static final String SEARCH_FOR_ROLES = "SearchForRoles";

        public static final String SIZE = "Size";

        public static final String VALID = "Valid";

        public static final String WIDTH = "Width";

        ISettingsElement(InternalConfigurationOrderView delegate, IGCINodeInfo info, Object reference) {
            super(info, reference);
            gen_delegate = delegate;
        }

        public IPublicTroubleShoot.ISettingsElement mappedSettingsElement() {
            // Valid only while Settings stays mapped to the component controller's Settings node.
            return (IPublicTroubleShoot.ISettingsElement) wdGetMappedElement();
        }

        /**
         * Automatic validation dialog
         * 
        * @return Automatic validation dialog
         * 
        */
        public boolean getAutomaticValidationDialog() {
            // Settings attributes run 0 to 13 in the alphabetical order of the constants above,
            // but SearchForUsers sits at 8, ahead of Groups at 9 and Roles at 10. Any new
            // attribute shifts every later index.
            return gciGetBoolean(0);
        }

        /**
         * Automatic validation dialog
         * 
        * @param automaticValidationDialog Automatic validation dialog
         * 
        */
        public void setAutomaticValidationDialog(boolean automaticValidationDialog) {
            gciSetBoolean(0, automaticValidationDialog);
        }

        public int getCols() {
            // Cols is read as an int primitive; it is one of three int attributes, at indices 1, 7
            // and 11.
            return gciGetInt(1);
        }

        public void setCols(int cols) {
            gciSetInt(1, cols);
        }

        public boolean getDuplicatePeopleSelection() {
            return gciGetBoolean(2);
        }

        public void setDuplicatePeopleSelection(boolean duplicatePeopleSelection) {
            gciSetBoolean(2, duplicatePeopleSelection);
        }

        public boolean getEnabled() {
            return gciGetBoolean(3);
        }

        public void setEnabled(boolean enabled) {
            gciSetBoolean(3, enabled);
        }

        public boolean getMessageVisible() {
            return gciGetBoolean(4);
        }

        public void setMessageVisible(boolean messageVisible) {
            gciSetBoolean(4, messageVisible);
        }

        public boolean getMultipleSelection() {
            return gciGetBoolean(5);
        }

        public void setMultipleSelection(boolean multipleSelection) {
            gciSetBoolean(5, multipleSelection);
        }

        public boolean getRequired() {
            return gciGetBoolean(6);
        }

        public void setRequired(boolean required) {
            gciSetBoolean(6, required);
        }

        public int getRows() {
            return gciGetInt(7);
        }

        public void setRows(int rows) {
            gciSetInt(7, rows);
        }

        public boolean getSearchForUsers() {
            return gciGetBoolean(8);
        }

        public void setSearchForUsers(boolean searchForUsers) {
            gciSetBoolean(8, searchForUsers);
        }

        public boolean getSearchForGroups() {
            return gciGetBoolean(9);
        }

        public void setSearchForGroups(boolean searchForGroups) {
            gciSetBoolean(9, searchForGroups);
        }

        public boolean getSearchForRoles() {
            return gciGetBoolean(10);
        }

        public void setSearchForRoles(boolean searchForRoles) {
            gciSetBoolean(10, searchForRoles);
        }

        public int getSize() {
            return gciGetInt(11);
        }

        public void setSize(int size) {
            gciSetInt(11, size);
        }

        public boolean getValid() {
            return gciGetBoolean(12);
        }

        public void setValid(boolean valid) {
            gciSetBoolean(12, valid);
        }

        public String getWidth() {
            // Width is the only String attribute in Settings, at the last index, 13.
            return gciGetString(13);
        }

        public void setWidth(String width) {
            gciSetString(13, width);
        }

    }

    /**
     * The type-safe wrapper for context node 'Configurations'.
    */

    public class IConfigurationsNode extends DataNode  {

        private static final long serialVersionUID = -51208716568472833L;

        private InternalConfigurationOrderView gen_delegate;

        IConfigurationsNode(InternalConfigurationOrderView delegate, IGCINodeInfo nodeInfo, Node parent) {
            super(nodeInfo, parent);
            gen_delegate = delegate;
        }

        /**
         * Creates a new element of node 'Configurations' without adding it.
        */
        public IConfigurationsElement createConfigurationsElement() {
            return (IConfigurationsElement) createElement();
        }

        /**
         * Creates a new element of node 'Configurations' and adds it.
        */
        public IConfigurationsElement createAndAddConfigurationsElement() {
            return (IConfigurationsElement) createAndAddElement();
        }

        /**
         * Binds the node to the given element only, or to no element if it is null.
        */
        public void bind(IConfigurationsElement element) {
            bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
        }

        /**
         * Returns the current element of node 'Configurations'.
        */
        public IConfigurationsElement currentConfigurationsElement() {
            return (IConfigurationsElement) getCurrentElement();
        }

        /**
         * Delegates to {@link com.sap.tc.webdynpro.progmodel.context.Node#getElementAt(int)}
         * and returns the typed counterpart.
         * 
        * @see com.sap.tc.webdynpro.progmodel.context.Node#getElementAt(int)
         * 
        */
        public IConfigurationsElement getConfigurationsElementAt(int index) {
            return (IConfigurationsElement) getElementAt(index);
        }

    }

    /**
     * The type-safe wrapper for context element of node 'Configurations'.
    */
    public class IConfigurationsElement extends DataNodeElement  {

        private static final long serialVersionUID = 7744643992771452630L;

        private InternalConfigurationOrderView gen_delegate;

        /**
         * The PRIORITY_ORDER constant starts with a lower-case letter, unlike the others; the
         * string must match the attribute name exactly, case included.
         */
        public static final String CONFIGURATION = "Configuration";

        public static final String PRIORITY = "Priority";

        public static final String PRINCIPALS = "Principals";

        public static final String PRIORITY_ORDER = "priorityOrder";

        IConfigurationsElement(InternalConfigurationOrderView delegate, IGCINodeInfo info) {
            super(info);
            gen_delegate = delegate;
        }

        public String getConfiguration() {
            return gciGetString(0);
        }

        public void setConfiguration(String configuration) {
            gciSetString(0, configuration);
        }

        public String getPriority() {
            // Priority is held as a String at index 1, while the numeric rank lives in
            // PriorityOrder at index 3.
            return gciGetString(1);
        }

        public void setPriority(String priority) {
            gciSetString(1, priority);
        }

        /**
         * Principals @ Configurations
         * 
        * @return principals
         * 
        */
        public String getPrincipals() {
            return gciGetString(2);
        }

        /**
         * Principals @ Configurations
         * 
        * @param principals principals
         * 
        */
        public void setPrincipals(String principals) {
            gciSetString(2, principals);
        }

        /**
         * Priority order @ Configurations
         * 
        * @return Priority order
         * 
        */
        public int getPriorityOrder() {
            // PriorityOrder is an int primitive, so the getter cannot report an absent value.
            return gciGetInt(3);
        }

        /**
         * Priority order @ Configurations
         * 
        * @param priorityOrder Priority order
         * 
        */
        public void setPriorityOrder(int priorityOrder) {
            gciSetInt(3, priorityOrder);
        }

    }

    /**
     * Enumeration of the action event handlers of view 'ConfigurationOrderView'.
    */
    final class WDActionEventHandler extends GCIActionEventHandlerEnum {

        private static final long serialVersionUID = -907983264654006577L;

        /**
         * Event handler of action 'showConfigurations'.
        */
        public final static WDActionEventHandler SHOW_CONFIGURATIONS = new WDActionEventHandler("onActionshowConfigurations", true, WDActionEventHandler.NO_PARAMETERS);

        /**
         * The constructor is private, so SHOW_CONFIGURATIONS stays the only handler constant.
         */
        private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters) {
            super(value, isValidating, declaredParameters);
        }

    }

}
