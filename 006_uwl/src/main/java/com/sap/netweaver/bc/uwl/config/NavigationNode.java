package com.sap.netweaver.bc.uwl.config;

import com.sap.security.api.IPrincipal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Class represents a navigation link inside navigation area of the
 * Unified Worklist. Each navigation node can carry a set of child navigation
 * links allowing building a whole tree of related nodes.
 */
public final class NavigationNode implements Cloneable, Serializable{
    
   
    /**  a reserved navigation node identifier for adding the dynamic views
     */
    public static final String UWL_ADD_DYNAMIC_VIEWS = "UWL_ADD_DYNAMIC_VIEWS";

    private String id;
    private String associatedView;
    private NavigationNode parent;
    /**
     * Starts empty but setChildren can set it to null, which addChild does not handle and clone
     * skips.
     */
    private ArrayList children = new ArrayList();
    private String nameSpace;
    private String referenceGroup;
    private String reference;
    private Descriptions descriptions;
    private String refBundle; // reference bundle of the descriptions
    private CompoundExpression filter;
    private boolean visible = true;
    private boolean displayItemCount = false;
    private boolean displayItemCountInTitle = true;

    static final long serialVersionUID = 2L;

    /**
     * Constructor with parameterized id
     * 
     * @param id
     *            navigation node ID
     */
    public NavigationNode(String id){
        this.id = id;        
    }
    
    /**
     * Method returns the name of an associated UI view component which has to be displayed within UWL environment
     * 
     * @return associated view name
     */
    public String getAssociatedViewName() {        
    
        return this.associatedView;
    }

    /**
     * Method gives the list of child navigation llinks
     * 
     * @return arraylist of the child navigation elements
     */
    public ArrayList getChildren() {

        return this.children;
    }

    
    /**
     * Utility method to return a String representation of the short description
     * for the passed locale.
     * 
     * @param locale general parameter; if null, the representation usually in English should be returned
     * @return short description for the current navigation node
     */
    public String getShortText(Locale locale) {
        String shortText = "";
        if ( descriptions != null ) {
            shortText = descriptions.getNonNullShort(locale);
        }
        return shortText;
    }

    /**
     * Utility method to return a String representation of the long description
     * for the passed locale.
     * 
     * @param locale general parameter; if null, the representation usually in English should be returned
     * @return long description for the current navigation node
     */
    public String getLongText(Locale locale) {
        String longText = "";
        if ( descriptions != null ) {
            longText = descriptions.getNonNullLong(locale);
        }
        return longText;
    }

    
    /**
     * Gives the user-friendly name of the navigation element which appearing on the navigation tree
     * 
     * @return descriptions objects
     */
    public Descriptions getDisplayName() {

        return this.descriptions;
    }

    /**
     * Not implemented for the moment
     * 
     * @return true
     */
    public boolean isGlobal() {
        // Fixed value; setGlobal stores nothing, so this never changes.
        return true;
    }

    /**
     * Not implemented for the moment
     * 
     * @return null
     */
    public String getGroupId() {
        return null;
    }

    /**
     * Gives the value of the id set for the navigation node
     * 
     * @return current node id
     */
    public String getId() {

        return this.id;
    }

    /**
     * Gives the parent of the current navigation node
     * 
     * @return parent navigation node in the tree
     */
    public NavigationNode getParent() {

        return this.parent;
    }

    /**
     * Sets the name of the associated view
     * 
     * @param associatedView
     *            navigation view
     */
    public void setAssociatedViewName(String associatedView) {
        this.associatedView = associatedView;
    }

    /**
     * Allows to set the list of children
     * 
     * @param children
     *            NavigationNode children objects
     */
    public void setChildren(ArrayList children) {
        // The list is kept by reference; the children's parent links are not updated here.
        this.children = children;
    }

    /**
     * Allows to specify the user-friendly name of the current navigation node
     * 
     * @param displayName
     *            descriptions of the display name
     */
    public void setDisplayName(Descriptions displayName) {
        this.descriptions = displayName;
    }

    /**
     * Not implement at the moment
     * 
     * @param global
     *            boolean
     */
    public void setGlobal(boolean global) {

    }

    /**
     * Not implement at the moment
     * 
     * @param groupId
     *            String navigation id
     */
    public void setGroupId(String groupId) {
    }

    /**
     * Allows to connect the navigation node with its parent
     * 
     * @param parent
     *            NavigationNode object
     */
    public void setParent(NavigationNode parent) {
        this.parent = parent;
    }
    
    /**
     * Gives the navigation reference group of the current navigation node
     * 
     * @return referenceGroup String
     */
    public String getReferenceGroup() {
        return referenceGroup;
    }

    /**
     * Not implemented for the moment
     * 
     * @return null at the moment  
     */
    public String getAssociatedViewNameSpace() {        
        return null;
    }

    /**
     * Allows to setup reference groups for forthcoming connectors within the
     * subtree of the current navigation node.
     * 
     * @param referenceGroup
     *            the name of navigation reference group
     */
    public void setReferenceGroup(String referenceGroup) {
        this.referenceGroup = referenceGroup;
    }

    /**
     * Not implemented for the moment
     * 
     * @param viewNamespace
     *            namespace of the associated component
     */
    public void setAssociatedViewNameSpace(String viewNamespace) {

    }

    /**
     * Gives the list of roles of the current node
     * 
     * @return null at the moment
     */
    public Set getRoles() {
        // Always null; setRoles stores nothing.
        return null;
    }

    /**
     * Not implemented for the moment
     * 
     * @param roles
     *            HashSet
     */
    public void setRoles(HashSet roles) {

    }

    /**
     * Allows to add a child navigation node to the list
     * 
     * @param ret
     *            NavigationNode childNode
     */
    public void addChild(NavigationNode ret) {        
        // Does not set the child's parent; callers must call setParent on the child.
        children.add(ret);
    }

    /**
     * Optionally allows to set the id according to the deep link reference in the URL navigation link
     * 
     * @param string
     *            deep link reference like {reFxyz}
     */
    public void setReference(String string) {
        this.reference = string;
    }

    /**
     * Not implemented for the moment. Delivers always true.
     * 
     * @param userIn
     *            IPrincipal navigation user
     * @return true
     */
    public boolean hasAccess(IPrincipal userIn) {
        // Grants access to every principal, including null.
        return true;
    }

    /**
     * Gives the currently set reference value while navigating through the nodes
     * 
     * @return deeplink like {refXYZ} or null
     */
    public String getReference() {
        return this.reference;
    }

    /**
     * Clones the navigation node; the user is not used at the moment
     * 
     * @param user
     *            current composite user
     * @return cloned navigation node
     * @throws CloneNotSupportedException
     *             failure
     */
    public NavigationNode clone(IPrincipal user) throws CloneNotSupportedException {
        // The user argument is ignored; the result matches the no-argument clone.
        NavigationNode node = (NavigationNode) this.clone();
        return node;
    }

    /**
     * 
     * @see java.lang.Object#clone()
     */
    protected Object clone() throws CloneNotSupportedException {
        NavigationNode node = (NavigationNode) super.clone();
        // A cloned node starts as a root; the recursive step below sets the parent of each cloned
        // child to its new copy.
        node.parent = null;

        if(node.descriptions != null){
            node.descriptions = (Descriptions) node.descriptions.clone();
        }
        if(node.filter != null){
            node.filter = (CompoundExpression) node.filter.clone();
        }
        //Set the children
        ArrayList list;
        if(node.children != null){
            list = new ArrayList();
            NavigationNode child;
            for(int i = 0; i < node.children.size(); i++){
                // Recurses depth first through the whole subtree; each child clone also resets its
                // own parent before it is set here. A null child throws NullPointerException.
                child = (NavigationNode) ((NavigationNode)node.children.get(i)).clone();
                child.setParent(node);
                list.add(child);
            }
            // A fresh ArrayList, so adding or removing children on the copy does not change the
            // original tree.
            node.children = list;
        }
        return node;
    }

    /**
     * @return reference bundle of the descriptions
     */
    public String getReferenceBundle() {
        return this.refBundle;
    }

    /** 
     * @param ref reference bundle of the descriptions
     */
    public void setReferenceBundle(String ref) {
        this.refBundle = ref;
    }

    /**
     * @return flag that shows if the navigation element is visible
     */
    public boolean isVisible() {
        return this.visible;
    }

    /**
     * @param b flag that sets visibility of the navigation element
     */
    public void setVisible(boolean b) {
        this.visible = b;
    }

    /**
     * @return current namespace
     */
    public String getNameSpace() {
        return this.nameSpace;
    }

    /**
     * @param string namespace
     */
    public void setNameSpace(String string) {
        this.nameSpace = string;
    }
    
    
    /**
     * @return boolean if the item count should be displayed
     */
    public boolean isDisplayItemCount() {
        return displayItemCount;
    }
    /**
     * @param b boolean if the item count should be displayed
     */
    public void setDisplayItemCount(boolean b) {
        this.displayItemCount = b;
    }
    
    
    /**
     * @return compound expression filter
     */
    public CompoundExpression getFilter() {
      return filter;
    }
    
    /**
     * @param criteria filter compound expression
     */
    public void setFilter(CompoundExpression criteria) {
      filter = criteria;
    }

    /**
     * @return true / false
     */
    public boolean isDisplayItemCountInTitle() {
      return displayItemCountInTitle;
    }

    /**
     * @param displayItemCountInTitle a boolean
     */
    public void setDisplayItemCountInTitle(boolean displayItemCountInTitle) {
      this.displayItemCountInTitle = displayItemCountInTitle;
    }
}
