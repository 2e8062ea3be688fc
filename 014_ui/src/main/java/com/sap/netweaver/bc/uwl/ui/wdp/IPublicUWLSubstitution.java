package com.sap.netweaver.bc.uwl.ui.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDContext;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.DataNodeElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.context.NodeElement;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;

import java.util.Collections;

public interface IPublicUWLSubstitution{

	/**
	 * Returns the API of this controller.
	*/
	public IWDController wdGetAPI();

	/**
	 * Returns the typed view of the controller context.
	 * @see IContextNode
	 */
	public IContextNode wdGetContext();

	/**
	 * Interface view for element of node Substitution
	 * @see IContextNode#nodeSubstitution()
	 */
	public class ISubstitutionElement extends DataNodeElement {
	  private InternalUWLSubstitution gen_delegate;
		/**
		 * Representing the constructor for internal use.
		 * <p>
		 * <b>Warning:</b> this constructor must never be called directly!
		 */
		ISubstitutionElement(InternalUWLSubstitution delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}

		// constant for field table context:
		/**
		 * Constant declaration of context structure attribute ProfileId in element ISubstitution
		 */
		public static final String PROFILE_ID  = "profileId";

		/**
		 * Constant declaration of context structure attribute Mode in element ISubstitution
		 */
		public static final String MODE  = "mode";

		/**
		 * Constant declaration of context structure attribute StartDate in element ISubstitution
		 */
		public static final String START_DATE  = "startDate";

		/**
		 * Constant declaration of context structure attribute SwitchedOn in element ISubstitution
		 */
		public static final String SWITCHED_ON  = "switchedOn";

		/**
		 * Constant declaration of context structure attribute EndDate in element ISubstitution
		 */
		public static final String END_DATE  = "endDate";

		/**
		 * Constant declaration of context structure attribute UserId in element ISubstitution
		 */
		public static final String USER_ID  = "userId";

		/**
		 * Constant declaration of context structure attribute Delayed in element ISubstitution
		 */
		public static final String DELAYED  = "delayed";

		/**
		 * Constant declaration of context structure attribute User in element ISubstitution
		 */
		public static final String USER  = "user";

		/**
		 * Constant declaration of context structure attribute ProfileTitle in element ISubstitution
		 */
		public static final String PROFILE_TITLE  = "profileTitle";

		/**
		 * Serial version UID to ensure serialization compatibility
		 */
		private static final long serialVersionUID = -8573393848612118383L;

	    /**
	     * @return ProfileId
	     */
	public String getProfileId(){
		// Slots are positional: 0 profileId, 1 mode, 2 startDate, 3 switchedOn, 4 endDate, 5
		// userId, 6 delayed, 7 user, 8 profileTitle. This order differs from the order the name
		// constants are declared in, so go by the indexes.
		return gciGetString(0);
	}

	/**
	 * @param value ProfileId
	 */
	public void setProfileId(final String value)
	{
	    gciSetString(0, value);
	}

		/**
	     * @return Mode
	     */
	public String getMode(){
		return gciGetString(1);
	}

	/**
	 * @param value Mode
	 */
	public void setMode(final String value)
	{
	    gciSetString(1, value);
	}

		/**
	     * @return StartDate
	     */
	public java.sql.Date getStartDate(){
		// Stored as a plain object, so the cast fails with ClassCastException if anything other
		// than a java.sql.Date was put in slot 2.
		return (java.sql.Date) gciGetObject(2);
	}

	/**
	 * @param value StartDate
	 */
	public void setStartDate(final java.sql.Date value)
	{
	    gciSetObject(2, value);
	}

		/**
	     * @return SwitchedOn
	     */
	public boolean getSwitchedOn(){
		// Primitive boolean; the slot is read through the typed boolean accessor rather than as an
		// object.
		return gciGetBoolean(3);
	}

	/**
	 * @param value SwitchedOn
	 */
	public void setSwitchedOn(final boolean value)
	{
	    gciSetBoolean(3, value);
	}

		/**
	     * @return EndDate
	     */
	public java.sql.Date getEndDate(){
		// Same cast rule as startDate; slot 4 must hold a java.sql.Date or null.
		return (java.sql.Date) gciGetObject(4);
	}

	/**
	 * @param value EndDate
	 */
	public void setEndDate(final java.sql.Date value)
	{
	    gciSetObject(4, value);
	}

		/**
	     * @return UserId
	     */
	public String getUserId(){
		return gciGetString(5);
	}

	/**
	 * @param value UserId
	 */
	public void setUserId(final String value)
	{
	    gciSetString(5, value);
	}

		/**
	     * @return Delayed
	     */
	public boolean getDelayed(){
		return gciGetBoolean(6);
	}

	/**
	 * @param value Delayed
	 */
	public void setDelayed(final boolean value)
	{
	    gciSetBoolean(6, value);
	}

		/**
	     * @return User
	     */
	public String getUser(){
		return gciGetString(7);
	}

	/**
	 * @param value User
	 */
	public void setUser(final String value)
	{
	    gciSetString(7, value);
	}

		/**
	     * @return ProfileTitle
	     */
	public String getProfileTitle(){
		return gciGetString(8);
	}

	/**
	 * @param value ProfileTitle
	 */
	public void setProfileTitle(final String value)
	{
	    gciSetString(8, value);
	}

	}

	/**
	 * Interface view for node Context
	 * @see IPublicUWLSubstitution#wdGetContext()
	 */
	public class IContextNode extends DataNode {

		/**
		 * Creates a node interface view for the context node
		 * @param node the parent node
		 * @see IContextNode#createContextElement()
		 * @see IContextNode#nodeSubstitution()
		 */
		IContextNode(InternalUWLSubstitution delegate, IGCINodeInfo nodeInfo, Node node) {
			super(nodeInfo, node);
			this.gen_delegate = delegate;
		}

		/**
		 * Creates the typed node view matching the given node meta data.
		 * @param nodeInfo the node meta data to be created
		 * @param node the corresponding underlying parent node
		 * @param element the corresponding underlying parent element
		 * @return the created child interface view
		 */
		@Override
		protected Node createNode(IGCINodeInfo nodeInfo, Node node, NodeElement element) {
			// Only Context and Substitution get typed views; any other metadata falls through to
			// the untyped defaults.
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextNode(gen_delegate, nodeInfo, node);
			}
			if (nodeInfo == gen_delegate.infoSubstitution) {
				return new ISubstitutionNode(gen_delegate, nodeInfo, node);
			}

			return super.createNode(nodeInfo, node, element);
		}

		/**
		 * Creates the typed element view matching the given node meta data.
		 * @param nodeInfo the node meta data
		 * @param reference the reference passed on to the default implementation
		 * @return the created element
		 */
		@Override
		protected NodeElement doCreateElement(IGCINodeInfo nodeInfo, Object reference) {
			if (nodeInfo == gen_delegate.infoContext) {
				return new IContextElement(gen_delegate, nodeInfo);
			}
			if (nodeInfo == gen_delegate.infoSubstitution) {
				return new ISubstitutionElement(gen_delegate, nodeInfo);
			}

			return super.doCreateElement(nodeInfo, reference);
		}

		/**
		 * @return the context of this node
		 */
		public IWDContext wdGetAPI() {
			return getContext();
		}

		/**
		 * Creates a new element of this node without adding it.
		 * @return the newly created element
		 * @see IContextNode#bind(IContextElement)
		 */
		public IContextElement createContextElement() {
			return (IContextElement) createElement();
		}

		/**
		 * Creates a new element and adds it to this node.
		 * @return the newly created element
		 * @see IContextNode#bind(IContextElement)
		 */
		public IContextElement createAndAddContextElement() {
			return (IContextElement) createAndAddElement();
		}

		/**
		 * Binds a list with the given element, or an empty list if it is null.
		 * @param element element to be bound for this node
		 */
		public void bind(final IContextElement element) {

			// A null element binds an empty list, clearing the node instead of passing null on.
			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Method for accessing the current selected element
		 * @return the current selected element or null if none is selected
		 * @see IContextNode#getElementAt(int)
		 */
		public IContextElement currentContextElement() {

			return (IContextElement) getCurrentElement();
		}

		/**
		 * Method for accessing the child interface view Substitution
		 * @return the corresponding child interface view
		 */
		public ISubstitutionNode nodeSubstitution() {

			return (ISubstitutionNode) getChildNode(gen_delegate.infoSubstitution);
		}

		/**
		 * Method for accessing the current selected element of child interface
		 * view Substitution
		 * @return the current selected element or null if none is selected
		 * @see ISubstitutionNode#getSubstitutionElementAt(int)
		 */
		public ISubstitutionElement currentSubstitutionElement() {

			// Throws if the Substitution child node is absent, since nodeSubstitution() is not
			// null checked.
			return (ISubstitutionElement) nodeSubstitution().getCurrentElement();
		}

		/**
		 * Method for creating an element of the child interface view
		 * Substitution without adding it.
		 * @return the created corresponding element
		 */
		public ISubstitutionElement createSubstitutionElement() {

			// Typed but unattached; use createAndAddSubstitutionElement to add it to the
			// Substitution node.
			return (ISubstitutionElement) doCreateElement(gen_delegate.infoSubstitution, null);
		}

		/**
		 * @see IContextNode#createSubstitutionElement()
		 */
		public ISubstitutionElement createAndAddSubstitutionElement() {

			return (ISubstitutionElement) nodeSubstitution().createAndAddElement();
		}

		/**
		 * Serial version UID to ensure serialization compatibility
		 */
		private static final long serialVersionUID = -8879336181787892959L;
		private InternalUWLSubstitution gen_delegate;
	}

	/**
	 * Interface view for element of node Context
	 * @see IContextNode
	 */
	public class IContextElement extends DataNodeElement {
	  private InternalUWLSubstitution gen_delegate;
		/**
		 * Representing the constructor for internal use.
		 * <p>
		 * <b>Warning:</b> this constructor must never be called directly!
		 */
		IContextElement(InternalUWLSubstitution delegate, IGCINodeInfo info) {
			super(info);
			this.gen_delegate = delegate;
		}

		/**
		 * Serial version UID to ensure serialization compatibility
		 */
		private static final long serialVersionUID = 4229584655239695708L;
	}

	/**
	 * Interface view for node Substitution of Context
	 * @see IContextNode#nodeSubstitution()
	 */
	public class ISubstitutionNode extends DataNode {

		/**
		 * Creates a node interface view for the substitution node
		 * @param delegate the delegate on which the method of this class will be invoked
		 * @param nodeInfo the node meta data
		 * @param node the parent node
		 */
		ISubstitutionNode(InternalUWLSubstitution delegate, IGCINodeInfo nodeInfo, Node node) {
			super(nodeInfo, node);
			this.gen_delegate = delegate;
		}

		/**
		 * Creates a new element of this node without adding it.
    @return the new {@link ISubstitutionElement element} of this node
		 */
		public ISubstitutionElement createSubstitutionElement() {

			return (ISubstitutionElement) this.createElement();
		}

		/**
		 * Creates a new element and adds it to this node.
    @return the new {@link ISubstitutionElement element} of this node
		 */
		public ISubstitutionElement createAndAddSubstitutionElement() {

			return (ISubstitutionElement) createAndAddElement();
		}

		/**
		 * Binds a list with the given element, or an empty list if it is null.
    @param element element to be bound 
		 */
		public void bind(final ISubstitutionElement element) {

			bind(element == null ? Collections.EMPTY_LIST : Collections.singletonList(element));
		}

		/**
		 * Get the current lead selected element.
    @return the current lead selected {@link ISubstitutionElement element} of this node. 
    @see #getSubstitutionElementAt(int)
		 */
		public ISubstitutionElement currentSubstitutionElement() {

			return (ISubstitutionElement) getCurrentElement();
		}

		/**
		 * Returns the element at the specified position.
    @param index position
    @return {@link ISubstitutionElement element} at the specified position
		 */
		public ISubstitutionElement getSubstitutionElementAt(final int index) {

			// The cast assumes every element of this node was created through the typed
			// doCreateElement path.
			return (ISubstitutionElement) getElementAt(index);
		}

		/**
		 * Serial version UID to ensure serialization compatibility
		 */
		private static final long serialVersionUID = -6574464735755680987L;
		private InternalUWLSubstitution gen_delegate;
	}
}
