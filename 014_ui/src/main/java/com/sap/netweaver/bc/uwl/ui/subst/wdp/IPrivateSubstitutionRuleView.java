/*
 * Declares the typed contract of a Web Dynpro view that builds a substitution rule: handler
 * identifiers, abstract accessors for its API, context, plugs, controllers and actions, and typed
 * classes for its context nodes and elements. The root IContextNode acts as a factory. It compares
 * the requested node info by reference against info fields of the InternalSubstitutionRuleView
 * delegate and returns the matching typed class. Elements read and write attributes by position
 * through gci accessors. Mapped classes expose the element they map to in another controller.
 */
package com.sap.netweaver.bc.uwl.ui.subst.wdp;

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

public interface IPrivateSubstitutionRuleView {
	
	/**
	 * Each identifier pairs a handler method name with the view name and the component name. The
	 * first string must match one of the abstract handler methods declared further down, so
	 * renaming such a method means changing its string here as well.
	 */
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_START_RULE_CREATION = new GCIEventHandlerId("onPlugStartRuleCreation","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL = new GCIEventHandlerId("onActionCancel","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_REVISE_RULE_CREATION = new GCIEventHandlerId("onPlugReviseRuleCreation","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_NEXT = new GCIEventHandlerId("onActionNext","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PROFILE_SELECT = new GCIEventHandlerId("onActionProfileSelect","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_PICK_USER = new GCIEventHandlerId("onActionPickUser","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_ASSIGN = new GCIEventHandlerId("onActionAssign","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");
	public final IWDEventHandlerId WD_EVENTHANDLER_ON_ACTION_CANCEL_PICKER = new GCIEventHandlerId("onActionCancelPicker","SubstitutionRuleView", "com.sap.netweaver.bc.uwl.ui.subst.UWLSubstitution");

	public abstract IWDViewController wdGetAPI();

	/**
	 * Returns the root of the view context typed as IContextNode, from which every child node
	 * accessor below is reached.
	 */
	public abstract IContextNode wdGetContext();

	/**
	 * The two fire methods take no parameters, so any data handed on through these plugs must
	 * already sit in the context or in a controller.
	 */
	public abstract void wdFirePlugCancel();

	public abstract void wdFirePlugNext();
	
	/**
	 * Element of the error message node, with the single string attribute MessageText at index 0.
	 * mappedErrorMessagesElement returns the UWLSubstitution element it is mapped to.
	 */
	public class IErrorMessagesElement
		extends	MappedNodeElement
	{
		private static final long serialVersionUID = 8084505983901469710L;
		private InternalSubstitutionRuleView gen_delegate;
		/**
		 * Name under which MessageText is known to the context; the accessors below select the
		 * value by index 0, not by this name.
		 */
		public final static String MESSAGE_TEXT="MessageText";
	
		/**
		 * Package-private; in this interface, instances are built by IContextNode.doCreateElement
		 * when the requested node info is the delegate's error message info.
		 */
		IErrorMessagesElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info,	Object reference)
		{
			super(info,reference);
			gen_delegate = delegate;
		}
	
		/**
		 * Casts whatever the mapping resolves to; if the node were mapped to an element of another
		 * type, the cast throws ClassCastException.
		 */
		public IPublicUWLSubstitution.IErrorMessagesElement mappedErrorMessagesElement(){
			return (IPublicUWLSubstitution.IErrorMessagesElement)this.wdGetMappedElement();
		}
		
		public	String getMessageText(){
			// Index 0 is the position of MessageText in the node info, so this index and the
			// attribute order there must stay in step.
			return this.gciGetString(0);
		}
	
		public void 	setMessageText(	String value){
			this.gciSetString(0, value);
		}
	}
	
	/**
	 * Element for the rule being entered; unlike the other mapped elements here, it maps to the
	 * Substitution controller's ISubstitutionElement rather than to a UWLSubstitution element.
	 */
	public class INewSubstitutionRuleElement
		extends	MappedNodeElement
	{
		private static final long serialVersionUID = 1084324719682007280L;
		private InternalSubstitutionRuleView gen_delegate;
		/**
		 * The six name constants follow the index order used by the accessors: profileTitle 0,
		 * profileId 1, profileDescr 2, user 3, mode 4, userId 5. Keep this order in step with the
		 * node info when adding attributes.
		 */
		public final static String PROFILE_TITLE="profileTitle";
		public final static String PROFILE_ID="profileId";
		public final static String PROFILE_DESCR="profileDescr";
		public final static String USER="user";
		public final static String MODE="mode";
		public final static String USER_ID="userId";
		
		INewSubstitutionRuleElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info,	Object reference)
		{
			super(info,reference);
			gen_delegate = delegate;
		}
		
		/**
		 * Cast to the Substitution controller's element type; a mapping to any other element type
		 * makes this throw ClassCastException.
		 */
		public IPublicSubstitution.ISubstitutionElement mappedSubstitutionElement(){
			return (IPublicSubstitution.ISubstitutionElement)this.wdGetMappedElement();
		}
		
		public	String getProfileTitle(){
			return this.gciGetString(0);
		}
	
		public void 	setProfileTitle(	String value){
			this.gciSetString(0, value);
		}
	
		public	String getProfileId(){
			return this.gciGetString(1);
		}
	
		public void 	setProfileId(	String value){
			this.gciSetString(1, value);
		}
	
		public	String getProfileDescr(){
			return this.gciGetString(2);
		}
	
		public void 	setProfileDescr(	String value){
			this.gciSetString(2, value);
		}
	
		/**
		 * user at index 3 and userId at index 5 are separate attributes; writing one leaves the
		 * other unchanged.
		 */
		public	String getUser(){
			return this.gciGetString(3);
		}
	
		public void 	setUser(	String value){
			this.gciSetString(3, value);
		}
	
		public	String getMode(){
			return this.gciGetString(4);
		}
	
		public void 	setMode(	String value){
			this.gciSetString(4, value);
		}
	
		public	String getUserId(){
			return this.gciGetString(5);
		}
	
		public void 	setUserId(	String value){
			this.gciSetString(5, value);
		}
	}
	
	/**
	 * Data element local to the view. It holds the user search and note inputs at indices 0 and 1
	 * and three button flags at indices 2 to 4. Its constructor takes no reference because data
	 * elements are not mapped.
	 */
	public class IControlsElement
		extends	DataNodeElement
	{
		private static final long serialVersionUID = -1980412771189907161L;
		private InternalSubstitutionRuleView gen_delegate;
		/**
		 * Attribute names for the five controls, listed in accessor index order: two strings
		 * first, then three booleans.
		 */
		public final static String USER_SEARCH_INPUT="userSearchInput";
		public final static String USER_NOTE_INPUT="userNoteInput";
		public final static String DISPLAY_ADD_BUTTON="displayAddButton";
		public final static String DISPLAY_REMOVE_BUTTON="displayRemoveButton";
		public final static String ENABLE_ASSIGN_BUTTON="enableAssignButton";
		
		IControlsElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		
		public	String getUserSearchInput(){
			return this.gciGetString(0);
		}
	
		public void 	setUserSearchInput(	String value){
			this.gciSetString(0, value);
		}
	
		public	String getUserNoteInput(){
			return this.gciGetString(1);
		}
	
		public void 	setUserNoteInput(	String value){
			this.gciSetString(1, value);
		}
	
		/**
		 * The flags at indices 2, 3 and 4 use the boolean gci accessors; a string accessor on
		 * these indices would not match the attribute type.
		 */
		public	boolean getDisplayAddButton(){
			return this.gciGetBoolean(2);
		}
	
		public void 	setDisplayAddButton(	boolean value){
			this.gciSetBoolean(2, value);
		}
	
		public	boolean getDisplayRemoveButton(){
			return this.gciGetBoolean(3);
		}
	
		public void 	setDisplayRemoveButton(	boolean value){
			this.gciSetBoolean(3, value);
		}
	
		public	boolean getEnableAssignButton(){
			return this.gciGetBoolean(4);
		}
	
		public void 	setEnableAssignButton(	boolean value){
			this.gciSetBoolean(4, value);
		}
	}
	
	/**
	 * Typed wrapper over the mapped error message node. It adds casts to IErrorMessagesElement and
	 * an index lookup, so callers can walk every message in the node.
	 */
	public class IErrorMessagesNode
		extends	MappedNode
	{
		private static final long serialVersionUID = -8438951838185994415L;
		private InternalSubstitutionRuleView gen_delegate;
		
		IErrorMessagesNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		/**
		 * Creates an element for this node without adding it; createAndAddErrorMessagesElement
		 * creates and adds in one step.
		 */
		public IErrorMessagesElement createErrorMessagesElement(){
			return (IErrorMessagesElement)this.createElement();
		}
		
		public IErrorMessagesElement createAndAddErrorMessagesElement(){
			return (IErrorMessagesElement)this.createAndAddElement();
		}
		
		public void bind(IErrorMessagesElement element){
			// Passing null binds an empty list, which leaves the node with no elements. Any other
			// element becomes the node's only element through a one-item list.
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IErrorMessagesElement currentErrorMessagesElement() {
			return (IErrorMessagesElement)this.getCurrentElement();
		}

		/**
		 * No bounds check of its own; the valid range of index is whatever Node.getElementAt
		 * accepts.
		 */
		public IErrorMessagesElement getErrorMessagesElementAt(int index) {
			return (IErrorMessagesElement)this.getElementAt(index);
		}
	}
	
	/**
	 * Package-private element of the root context carrying two flags: disableSubstitutionProfiles
	 * at index 0 and addDefaultAllProfile at index 1.
	 */
	class IContextElement
		extends	DataNodeElement
	{
		private static final long serialVersionUID = -6009329124550026955L;
		private InternalSubstitutionRuleView gen_delegate;
		public final static String DISABLE_SUBSTITUTION_PROFILES="disableSubstitutionProfiles";
		public final static String ADD_DEFAULT_ALL_PROFILE="addDefaultAllProfile";
	
		IContextElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
	
		public	boolean getDisableSubstitutionProfiles(){
			return this.gciGetBoolean(0);
		}
	
		public void 	setDisableSubstitutionProfiles(	boolean value){
			this.gciSetBoolean(0, value);
		}
	
		public	boolean getAddDefaultAllProfile(){
			return this.gciGetBoolean(1);
		}
	
		public void 	setAddDefaultAllProfile(	boolean value){
			this.gciSetBoolean(1, value);
		}
	}
	
	/**
	 * Mapped node for the IPPSettingsElement below. Unlike the error message and selected people
	 * nodes, it offers no typed index lookup, only creation, binding and the current element.
	 */
	public class IPPSettingsNode
		extends	MappedNode
	{
		private static final long serialVersionUID = -5513906261360025907L;
		private InternalSubstitutionRuleView gen_delegate;
		
		IPPSettingsNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		/**
		 * Returns a detached settings element; it becomes part of the node only once it is bound
		 * or added.
		 */
		public IPPSettingsElement createPPSettingsElement(){
			return (IPPSettingsElement)this.createElement();
		}
		
		public IPPSettingsElement createAndAddPPSettingsElement(){
			return (IPPSettingsElement)this.createAndAddElement();
		}
		
		public void bind(IPPSettingsElement element){
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Casts the current element; if the node returns null, the cast passes null through
		 * unchanged.
		 */
		public IPPSettingsElement currentPPSettingsElement() {
			return (IPPSettingsElement)this.getCurrentElement();
		}
	}
	
	/**
	 * Element for one selected entry, with DisplayName, ID and Type at indices 0, 1 and 2. It is
	 * mapped to the UWLSubstitution controller's element of the same name.
	 */
	public class ISelectedPeopleElement
		extends	MappedNodeElement
	{
		private static final long serialVersionUID = -96613537006021249L;
		private InternalSubstitutionRuleView gen_delegate;
		public final static String DISPLAY_NAME="DisplayName";
		public final static String ID="ID";
		public final static String TYPE="Type";
		
		ISelectedPeopleElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info,	Object reference)
		{
			super(info,reference);
			gen_delegate = delegate;
		}
		
		public IPublicUWLSubstitution.ISelectedPeopleElement mappedSelectedPeopleElement(){
			return (IPublicUWLSubstitution.ISelectedPeopleElement)this.wdGetMappedElement();
		}
		
		public	String getDisplayName(){
			return this.gciGetString(0);
		}
	
		public void 	setDisplayName(	String value){
			this.gciSetString(0, value);
		}
	
		/**
		 * ID sits at index 1 between DisplayName and Type; the getter name is spelled getID to
		 * match the attribute name ID.
		 */
		public	String getID(){
			return this.gciGetString(1);
		}
	
		public void 	setID(	String value){
			this.gciSetString(1, value);
		}
	
		public	String getType(){
			return this.gciGetString(2);
		}
	
		public void 	setType(	String value){
			this.gciSetString(2, value);
		}
	}
	
	/**
	 * Root node of the view context. Besides wrapping its own IContextElement, it creates every
	 * typed child node and reaches each one through a node accessor.
	 */
	class IContextNode
		extends	DataNode
	{
		private static final long serialVersionUID = 2953332755952975636L;
		/**
		 * Supplies the node info references that createNode and doCreateElement compare against
		 * and that the child accessors use to find their nodes.
		 */
		private InternalSubstitutionRuleView gen_delegate;
		
		IContextNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		// Picks the typed node class matching the node info of the view context.
		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node parentNode, NodeElement parentElement){
			// Comparisons use ==, so a match needs the very info object held by the delegate, not
			// an equal copy. With no match, control falls through to the superclass call at the
			// end.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoNewSubstitutionRule) {
				return new INewSubstitutionRuleNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoControls) {
				return new IControlsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoDisplayText) {
				return new IDisplayTextNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoErrorMessages) {
				return new IErrorMessagesNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoPPSettings) {
				return new IPPSettingsNode(gen_delegate, nodeInfo, parentNode);
			}
			if (nodeInfo == gen_delegate.infoSelectedPeople) {
				return new ISelectedPeopleNode(gen_delegate, nodeInfo, parentNode);
			}
			// Node info not listed above gets whatever node DataNode builds, so casting such a
			// node to one of the typed classes would fail.
			return super.createNode(nodeInfo, parentNode, parentElement);
		}
		
		// Picks the typed element class matching the node info of the view context.
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference){
			if (nodeInfo == gen_delegate.infoContext) {
				// Data elements such as this one, IControlsElement and IDisplayTextElement drop
				// the reference argument, while the mapped elements pass it on to
				// MappedNodeElement.
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoNewSubstitutionRule) {
				return new INewSubstitutionRuleElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoControls) {
				return new IControlsElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoDisplayText) {
				return new IDisplayTextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoErrorMessages) {
				return new IErrorMessagesElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoPPSettings) {
				return new IPPSettingsElement(gen_delegate, nodeInfo, reference);
			}
			if (nodeInfo == gen_delegate.infoSelectedPeople) {
				return new ISelectedPeopleElement(gen_delegate, nodeInfo, reference);
			}
			return super.doCreateElement(nodeInfo, reference);
		}
		
		/**
		 * Returns the framework context that owns this node tree.
		 */
		public IWDContext wdGetAPI(){
			return this.getContext();
		}
		
		/**
		 * The cast to IContextElement holds only when the element comes from doCreateElement with
		 * infoContext, which returns that type.
		 */
		public IContextElement createContextElement(){
			return (IContextElement)this.createElement();
		}
		
		public IContextElement createAndAddContextElement(){
			return (IContextElement)this.createAndAddElement();
		}
		
		public void bind(IContextElement element){
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IContextElement currentContextElement() {
			return (IContextElement)this.getCurrentElement();
		}
	
		public INewSubstitutionRuleNode nodeNewSubstitutionRule(){
			// Looks the child up by the delegate's node info; the cast holds because createNode
			// returns an INewSubstitutionRuleNode for that same info.
			return (INewSubstitutionRuleNode)this.getChildNode(gen_delegate.infoNewSubstitutionRule);
		}
		
		public INewSubstitutionRuleElement currentNewSubstitutionRuleElement(){
			// Reads the current element of the child node at call time, so the result follows that
			// node's lead selection.
			return (INewSubstitutionRuleElement)nodeNewSubstitutionRule().getCurrentElement();
		}
		
		public INewSubstitutionRuleElement createNewSubstitutionRuleElement(){
			// Calls doCreateElement on the root with the child's node info and a null reference.
			// The element is built but not added to any node;
			// createAndAddNewSubstitutionRuleElement goes through the child node and adds it
			// there.
			return (INewSubstitutionRuleElement)this.doCreateElement(gen_delegate.infoNewSubstitutionRule, null);
		}
		
		public INewSubstitutionRuleElement createAndAddNewSubstitutionRuleElement(){
			return (INewSubstitutionRuleElement)nodeNewSubstitutionRule().createAndAddElement();
		}
	
		/**
		 * Same lookup pattern as nodeNewSubstitutionRule, keyed by infoControls.
		 */
		public IControlsNode nodeControls(){
			return (IControlsNode)this.getChildNode(gen_delegate.infoControls);
		}
		
		public IControlsElement currentControlsElement(){
			return (IControlsElement)nodeControls().getCurrentElement();
		}
		
		/**
		 * Same split as for the rule element: a detached element here, an element added to the
		 * controls node from createAndAddControlsElement.
		 */
		public IControlsElement createControlsElement(){
			return (IControlsElement)this.doCreateElement(gen_delegate.infoControls, null);
		}
		
		public IControlsElement createAndAddControlsElement(){
			return (IControlsElement)nodeControls().createAndAddElement();
		}
	
		public IDisplayTextNode nodeDisplayText(){
			return (IDisplayTextNode)this.getChildNode(gen_delegate.infoDisplayText);
		}
		
		public IDisplayTextElement currentDisplayTextElement(){
			return (IDisplayTextElement)nodeDisplayText().getCurrentElement();
		}
		
		public IDisplayTextElement createDisplayTextElement(){
			return (IDisplayTextElement)this.doCreateElement(gen_delegate.infoDisplayText, null);
		}
		
		public IDisplayTextElement createAndAddDisplayTextElement(){
			return (IDisplayTextElement)nodeDisplayText().createAndAddElement();
		}
	
		public IErrorMessagesNode nodeErrorMessages(){
			return (IErrorMessagesNode)this.getChildNode(gen_delegate.infoErrorMessages);
		}
		
		public IErrorMessagesElement currentErrorMessagesElement(){
			return (IErrorMessagesElement)nodeErrorMessages().getCurrentElement();
		}
		
		/**
		 * For this mapped type the detached element is created with a null reference, unlike
		 * elements the child node creates itself.
		 */
		public IErrorMessagesElement createErrorMessagesElement(){
			return (IErrorMessagesElement)this.doCreateElement(gen_delegate.infoErrorMessages, null);
		}
		
		public IErrorMessagesElement createAndAddErrorMessagesElement(){
			return (IErrorMessagesElement)nodeErrorMessages().createAndAddElement();
		}
	
		public IPPSettingsNode nodePPSettings(){
			return (IPPSettingsNode)this.getChildNode(gen_delegate.infoPPSettings);
		}
		
		public IPPSettingsElement currentPPSettingsElement(){
			return (IPPSettingsElement)nodePPSettings().getCurrentElement();
		}
		
		public IPPSettingsElement createPPSettingsElement(){
			return (IPPSettingsElement)this.doCreateElement(gen_delegate.infoPPSettings, null);
		}
		
		public IPPSettingsElement createAndAddPPSettingsElement(){
			return (IPPSettingsElement)nodePPSettings().createAndAddElement();
		}
	
		public ISelectedPeopleNode nodeSelectedPeople(){
			return (ISelectedPeopleNode)this.getChildNode(gen_delegate.infoSelectedPeople);
		}
		
		public ISelectedPeopleElement currentSelectedPeopleElement(){
			return (ISelectedPeopleElement)nodeSelectedPeople().getCurrentElement();
		}
		
		public ISelectedPeopleElement createSelectedPeopleElement(){
			return (ISelectedPeopleElement)this.doCreateElement(gen_delegate.infoSelectedPeople, null);
		}
		
		public ISelectedPeopleElement createAndAddSelectedPeopleElement(){
			return (ISelectedPeopleElement)nodeSelectedPeople().createAndAddElement();
		}
		
	}
	
	/**
	 * Data node for the view's label and button texts. Like IPPSettingsNode, it has no index
	 * lookup, only creation, binding and the current element.
	 */
	public class IDisplayTextNode
		extends	DataNode
	{
		private static final long serialVersionUID = 5247033720764664594L;
		private InternalSubstitutionRuleView gen_delegate;
		
		IDisplayTextNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		public IDisplayTextElement createDisplayTextElement(){
			return (IDisplayTextElement)this.createElement();
		}
		
		public IDisplayTextElement createAndAddDisplayTextElement(){
			return (IDisplayTextElement)this.createAndAddElement();
		}
		
		public void bind(IDisplayTextElement element){
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IDisplayTextElement currentDisplayTextElement() {
			return (IDisplayTextElement)this.getCurrentElement();
		}
	}
	
	/**
	 * Mapped node of selected entries, typed to ISelectedPeopleElement for creation, binding,
	 * current element and index lookup.
	 */
	public class ISelectedPeopleNode
		extends	MappedNode
	{
		private static final long serialVersionUID = 8258881948706847054L;
		private InternalSubstitutionRuleView gen_delegate;
		
		ISelectedPeopleNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		public ISelectedPeopleElement createSelectedPeopleElement(){
			return (ISelectedPeopleElement)this.createElement();
		}
		
		public ISelectedPeopleElement createAndAddSelectedPeopleElement(){
			return (ISelectedPeopleElement)this.createAndAddElement();
		}
		
		public void bind(ISelectedPeopleElement element){
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public ISelectedPeopleElement currentSelectedPeopleElement() {
			return (ISelectedPeopleElement)this.getCurrentElement();
		}

		/**
		 * Index access for walking all selected entries, for example from 0 up to the node's
		 * element count minus one.
		 */
		public ISelectedPeopleElement getSelectedPeopleElementAt(int index) {
			return (ISelectedPeopleElement)this.getElementAt(index);
		}
	}
	
	/**
	 * Mapped element with fourteen attributes at indices 0 to 13 that mix boolean, int and String
	 * types. Each accessor must use the gci method matching the type at its index; Cols, Rows and
	 * Size are ints, while Width is a String.
	 */
	public class IPPSettingsElement
		extends	MappedNodeElement
	{
		private static final long serialVersionUID = 5698361700024396018L;
		private InternalSubstitutionRuleView gen_delegate;
		public final static String AUTOMATIC_VALIDATION_DIALOG="AutomaticValidationDialog";
		public final static String COLS="Cols";
		public final static String DUPLICATE_PEOPLE_SELECTION="DuplicatePeopleSelection";
		public final static String ENABLED="Enabled";
		public final static String MESSAGE_VISIBLE="MessageVisible";
		public final static String MULTIPLE_SELECTION="MultipleSelection";
		public final static String REQUIRED="Required";
		public final static String ROWS="Rows";
		public final static String SEARCH_FOR_USERS="SearchForUsers";
		public final static String SEARCH_FOR_GROUPS="SearchForGroups";
		public final static String SEARCH_FOR_ROLES="SearchForRoles";
		public final static String SIZE="Size";
		public final static String VALID="Valid";
		public final static String WIDTH="Width";
		
		IPPSettingsElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info,	Object reference)
		{
			super(info,reference);
			gen_delegate = delegate;
		}
		
		public IPublicUWLSubstitution.IPPSettingsElement mappedPPSettingsElement(){
			return (IPublicUWLSubstitution.IPPSettingsElement)this.wdGetMappedElement();
		}
		
		/**
		 * First of the boolean settings at index 0; indices 2 to 6, 8 to 10 and 12 are booleans as
		 * well.
		 */
		public	boolean getAutomaticValidationDialog(){
			return this.gciGetBoolean(0);
		}
	
		public void 	setAutomaticValidationDialog(	boolean value){
			this.gciSetBoolean(0, value);
		}
	
		/**
		 * Cols at index 1 and Rows at index 7 are ints, and these setters apply no range check to
		 * the value passed in.
		 */
		public	int getCols(){
			return this.gciGetInt(1);
		}
	
		public void 	setCols(	int value){
			this.gciSetInt(1, value);
		}
	
		public	boolean getDuplicatePeopleSelection(){
			return this.gciGetBoolean(2);
		}
	
		public void 	setDuplicatePeopleSelection(	boolean value){
			this.gciSetBoolean(2, value);
		}
	
		public	boolean getEnabled(){
			return this.gciGetBoolean(3);
		}
	
		public void 	setEnabled(	boolean value){
			this.gciSetBoolean(3, value);
		}
	
		public	boolean getMessageVisible(){
			return this.gciGetBoolean(4);
		}
	
		public void 	setMessageVisible(	boolean value){
			this.gciSetBoolean(4, value);
		}
	
		public	boolean getMultipleSelection(){
			return this.gciGetBoolean(5);
		}
	
		public void 	setMultipleSelection(	boolean value){
			this.gciSetBoolean(5, value);
		}
	
		public	boolean getRequired(){
			return this.gciGetBoolean(6);
		}
	
		public void 	setRequired(	boolean value){
			this.gciSetBoolean(6, value);
		}
	
		public	int getRows(){
			return this.gciGetInt(7);
		}
	
		public void 	setRows(	int value){
			this.gciSetInt(7, value);
		}
	
		public	boolean getSearchForUsers(){
			return this.gciGetBoolean(8);
		}
	
		public void 	setSearchForUsers(	boolean value){
			this.gciSetBoolean(8, value);
		}
	
		public	boolean getSearchForGroups(){
			return this.gciGetBoolean(9);
		}
	
		public void 	setSearchForGroups(	boolean value){
			this.gciSetBoolean(9, value);
		}
	
		public	boolean getSearchForRoles(){
			return this.gciGetBoolean(10);
		}
	
		public void 	setSearchForRoles(	boolean value){
			this.gciSetBoolean(10, value);
		}
	
		/**
		 * Size at index 11 is the third int attribute, after Cols and Rows.
		 */
		public	int getSize(){
			return this.gciGetInt(11);
		}
	
		public void 	setSize(	int value){
			this.gciSetInt(11, value);
		}
	
		/**
		 * Valid at index 12 is a plain flag; nothing in this class derives it from the other
		 * settings.
		 */
		public	boolean getValid(){
			return this.gciGetBoolean(12);
		}
	
		public void 	setValid(	boolean value){
			this.gciSetBoolean(12, value);
		}
	
		public	String getWidth(){
			return this.gciGetString(13);
		}
	
		public void 	setWidth(	String value){
			this.gciSetString(13, value);
		}
	}
	
	/**
	 * Package-private mapped node for the rule element, reached through
	 * IContextNode.nodeNewSubstitutionRule.
	 */
	class INewSubstitutionRuleNode
		extends	MappedNode
	{
		private static final long serialVersionUID = -1222349444420562697L;
		private InternalSubstitutionRuleView gen_delegate;
		
		INewSubstitutionRuleNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		public INewSubstitutionRuleElement createNewSubstitutionRuleElement(){
			return (INewSubstitutionRuleElement)this.createElement();
		}
		
		public INewSubstitutionRuleElement createAndAddNewSubstitutionRuleElement(){
			return (INewSubstitutionRuleElement)this.createAndAddElement();
		}
		
		/**
		 * Binding null leaves the rule node without elements; a non-null element becomes its only
		 * element.
		 */
		public void bind(INewSubstitutionRuleElement element){
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public INewSubstitutionRuleElement currentNewSubstitutionRuleElement() {
			return (INewSubstitutionRuleElement)this.getCurrentElement();
		}

		public INewSubstitutionRuleElement getNewSubstitutionRuleElementAt(int index) {
			return (INewSubstitutionRuleElement)this.getElementAt(index);
		}
	}
	
	/**
	 * Public data node for the controls element, with typed creation, binding, current element and
	 * index lookup.
	 */
	public class IControlsNode
		extends	DataNode
	{
		private static final long serialVersionUID = 6141136705136991402L;
		private InternalSubstitutionRuleView gen_delegate;
		
		IControlsNode(	InternalSubstitutionRuleView delegate,	IGCINodeInfo nodeInfo,	Node parent)
		{
			super(nodeInfo,parent);
			gen_delegate = delegate;
		}
		
		public IControlsElement createControlsElement(){
			return (IControlsElement)this.createElement();
		}
		
		public IControlsElement createAndAddControlsElement(){
			return (IControlsElement)this.createAndAddElement();
		}
		
		public void bind(IControlsElement element){
			this.bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		public IControlsElement currentControlsElement() {
			return (IControlsElement)this.getCurrentElement();
		}

		public IControlsElement getControlsElementAt(int index) {
			return (IControlsElement)this.getElementAt(index);
		}
	}
	
	/**
	 * Data element of seventeen string texts at indices 0 to 16. The constants follow that order,
	 * so SRV_DEFINE_RULE is index 0 and SRV_BUTTON1 is index 16.
	 */
	public class IDisplayTextElement
		extends	DataNodeElement
	{
		private static final long serialVersionUID = -1103933726031579889L;
		private InternalSubstitutionRuleView gen_delegate;
		public final static String SRV_DEFINE_RULE="srvDefineRule";
		public final static String SRVDESCRIPTION="srvdescription";
		public final static String SRV_TEXT_VIEW44="srvTextView44";
		public final static String SRV_LABEL22="srvLabel22";
		public final static String SRV_CANCEL_BUTTON="srvCancelButton";
		public final static String SRV_ASSIGN_TASKS="srvAssignTasks";
		public final static String SRV_TEXT_VIEW11="srvTextView11";
		public final static String SRV_SET_RULE_ACTIVATION="srvSetRuleActivation";
		public final static String SRVDESCRIPTION2="srvdescription2";
		public final static String SRV_ASSIGNEE="srvAssignee";
		public final static String SRV_ASSIGN="srvAssign";
		public final static String SRV_RADIO_BUTTON2="srvRadioButton2";
		public final static String SRV_NEXT="srvNext";
		public final static String SRV_TEXT_VIEW55="srvTextView55";
		public final static String SRV_RADIO_BUTTON1="srvRadioButton1";
		public final static String SRV_TEXT_VIEW22="srvTextView22";
		public final static String SRV_BUTTON1="srvButton1";
		
		IDisplayTextElement(	InternalSubstitutionRuleView delegate,	IGCINodeInfo info)
		{
			super(info);
			gen_delegate = delegate;
		}
		
		/**
		 * The texts live at fixed positions: SrvDefineRule is index 0, and each following pair of
		 * accessors moves on by one index.
		 */
		public	String getSrvDefineRule(){
			return this.gciGetString(0);
		}
	
		public void 	setSrvDefineRule(	String value){
			this.gciSetString(0, value);
		}
	
		public	String getSrvdescription(){
			return this.gciGetString(1);
		}
	
		public void 	setSrvdescription(	String value){
			this.gciSetString(1, value);
		}
	
		public	String getSrvTextView44(){
			return this.gciGetString(2);
		}
	
		public void 	setSrvTextView44(	String value){
			this.gciSetString(2, value);
		}
	
		public	String getSrvLabel22(){
			return this.gciGetString(3);
		}
	
		public void 	setSrvLabel22(	String value){
			this.gciSetString(3, value);
		}
	
		public	String getSrvCancelButton(){
			return this.gciGetString(4);
		}
	
		public void 	setSrvCancelButton(	String value){
			this.gciSetString(4, value);
		}
	
		public	String getSrvAssignTasks(){
			return this.gciGetString(5);
		}
	
		public void 	setSrvAssignTasks(	String value){
			this.gciSetString(5, value);
		}
	
		public	String getSrvTextView11(){
			return this.gciGetString(6);
		}
	
		public void 	setSrvTextView11(	String value){
			this.gciSetString(6, value);
		}
	
		public	String getSrvSetRuleActivation(){
			return this.gciGetString(7);
		}
	
		public void 	setSrvSetRuleActivation(	String value){
			this.gciSetString(7, value);
		}
	
		public	String getSrvdescription2(){
			return this.gciGetString(8);
		}
	
		public void 	setSrvdescription2(	String value){
			this.gciSetString(8, value);
		}
	
		public	String getSrvAssignee(){
			return this.gciGetString(9);
		}
	
		public void 	setSrvAssignee(	String value){
			this.gciSetString(9, value);
		}
	
		public	String getSrvAssign(){
			return this.gciGetString(10);
		}
	
		public void 	setSrvAssign(	String value){
			this.gciSetString(10, value);
		}
	
		public	String getSrvRadioButton2(){
			return this.gciGetString(11);
		}
	
		public void 	setSrvRadioButton2(	String value){
			this.gciSetString(11, value);
		}
	
		public	String getSrvNext(){
			return this.gciGetString(12);
		}
	
		public void 	setSrvNext(	String value){
			this.gciSetString(12, value);
		}
	
		public	String getSrvTextView55(){
			return this.gciGetString(13);
		}
	
		public void 	setSrvTextView55(	String value){
			this.gciSetString(13, value);
		}
	
		public	String getSrvRadioButton1(){
			return this.gciGetString(14);
		}
	
		public void 	setSrvRadioButton1(	String value){
			this.gciSetString(14, value);
		}
	
		public	String getSrvTextView22(){
			return this.gciGetString(15);
		}
	
		public void 	setSrvTextView22(	String value){
			this.gciSetString(15, value);
		}
	
		/**
		 * Last text attribute at index 16; an attribute appended after it would take index 17.
		 */
		public	String getSrvButton1(){
			return this.gciGetString(16);
		}
	
		public void 	setSrvButton1(	String value){
			this.gciSetString(16, value);
		}
	}
	
	/**
	 * Accessors for the three controllers the view uses. The mapped element types above come from
	 * the UWLSubstitution and Substitution controllers.
	 */
	abstract public IPublicSubstitution wdGetSubstitutionController();

	abstract public IPublicUWLService wdGetUWLServiceController();

	abstract public IPublicUWLSubstitution wdGetUWLSubstitutionController();
	
	/**
	 * Handlers the framework calls. The two onPlug methods serve inbound plugs, and the six
	 * onAction methods match one to one the WDActionEventHandler constants and the handler
	 * identifiers at the top.
	 */
	public abstract void onPlugStartRuleCreation(IWDCustomEvent wdEvent );
	
	public abstract void onActionCancel(IWDCustomEvent wdEvent );

	public abstract void onPlugReviseRuleCreation(IWDCustomEvent wdEvent );

	public abstract void onActionNext(IWDCustomEvent wdEvent );

	public abstract void onActionProfileSelect(IWDCustomEvent wdEvent );

	public abstract void onActionPickUser(IWDCustomEvent wdEvent );

	public abstract void onActionAssign(IWDCustomEvent wdEvent );

	public abstract void onActionCancelPicker(IWDCustomEvent wdEvent );

	/**
	 * Returns the IExternalUWLCustomPicker interface that the view works with.
	 */
	public abstract IExternalUWLCustomPicker wdGetUWLCustomPickerInterface();
	
	/**
	 * Action objects for the six declared actions, each tied to the handler method of the same
	 * name.
	 */
	abstract public IWDAction wdGetCancelAction();

	abstract public IWDAction wdGetNextAction();

	abstract public IWDAction wdGetProfileSelectAction();

	abstract public IWDAction wdGetPickUserAction();

	abstract public IWDAction wdGetAssignAction();

	abstract public IWDAction wdGetCancelPickerAction();

	/**
	 * Builds an action from one of the WDActionEventHandler constants and an id;
	 * wdCreateNamedAction also sets a name.
	 */
	abstract public IWDAction wdCreateAction(	WDActionEventHandler actionEventHandler, String id);

	abstract public IWDAction wdCreateNamedAction(	WDActionEventHandler actionEventHandler, String id, String name);

	/**
	 * Closed set of action handlers: the private constructor means the six constants below are the
	 * only instances. Each passes its handler method name, true for isValidating and
	 * NO_PARAMETERS, so none of these actions declares parameters.
	 */
	final class WDActionEventHandler
		extends	GCIActionEventHandlerEnum
	{
		private static final long serialVersionUID = -601095292592450065L;
		/**
		 * Each value string repeats an onAction method name declared above and in the handler
		 * identifiers; keep all three in step when renaming.
		 */
		public static final WDActionEventHandler CANCEL = new WDActionEventHandler("onActionCancel", true, IPrivateSubstitutionRuleView.WDActionEventHandler.NO_PARAMETERS);
		public static final WDActionEventHandler NEXT = new WDActionEventHandler("onActionNext", true, IPrivateSubstitutionRuleView.WDActionEventHandler.NO_PARAMETERS);
		public static final WDActionEventHandler PROFILE_SELECT = new WDActionEventHandler("onActionProfileSelect", true, IPrivateSubstitutionRuleView.WDActionEventHandler.NO_PARAMETERS);
		public static final WDActionEventHandler PICK_USER = new WDActionEventHandler("onActionPickUser", true, IPrivateSubstitutionRuleView.WDActionEventHandler.NO_PARAMETERS);
		public static final WDActionEventHandler ASSIGN = new WDActionEventHandler("onActionAssign", true, IPrivateSubstitutionRuleView.WDActionEventHandler.NO_PARAMETERS);
		public static final WDActionEventHandler CANCEL_PICKER = new WDActionEventHandler("onActionCancelPicker", true, IPrivateSubstitutionRuleView.WDActionEventHandler.NO_PARAMETERS);
		/**
		 * Private, so no handler beyond the constants above can be created outside this class.
		 */
		private WDActionEventHandler(	String value,	boolean isValidating,	Object[] declaredParameters)
		{
			super(value,isValidating,declaredParameters);
		}
	}

}
