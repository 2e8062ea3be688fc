/*
 * Builds the Web Dynpro view for adding a navigation node and hands all behaviour to an
 * AddNewNavigationNode delegate. The context is a root node holding tab settings (display name,
 * tooltip, visibility, row count) with a child node listing entries, and the UI tree binds input
 * fields, check boxes and a three-column table to those attributes by path. The constructor wraps
 * the GCI view, creates the root context node, creates the delegate and then registers four
 * actions by name; the buttons built in wdCreateUITree later look those actions up by the same
 * names. Lifecycle hooks, the string-keyed wdInvokeEventHandler and the typed handler methods all
 * forward to the delegate, and wdFirePlugToNNConfiguration navigates away with no parameters.
 */
package com.sap.netweaver.bc.uwl.ui.admin.wizard.wdp;

import com.sap.netweaver.bc.uwl.config.NavigationNode;
import com.sap.netweaver.bc.uwl.ui.admin.wizard.AddNewNavigationNode;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDButton;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCaption;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDCheckBox;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDFlowLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDHorizontalGutter;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDInputField;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDLabel;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTable;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTableColumn;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTextView;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign;
import com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDTextViewDesign;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction;
import com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;
import com.sap.tc.webdynpro.progmodel.api.IWDView;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIView;
import com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController;

import java.util.Collections;
import java.util.Map;

/**
 * Internal view controller of the view <em>AddNewNavigationNode</em>; it builds the UI tree and
 * the context and delegates all event handling to {@link AddNewNavigationNode}.
 */
public class InternalAddNewNavigationNode extends GCIViewController 
	implements
		IPrivateAddNewNavigationNode, 
		IGCIViewDelegate
{

      private static final long serialVersionUID = -2728975909471320997L;

      /**
       * Private reference of the same type to the GCI view controller (AlterEgo object)
       */
      private final IGCIView wdAlterEgo;  

      /**
       * Private reference to the corresponding implementation class 
       */
      private final AddNewNavigationNode delegate;

    /**
     * Describes the list of child entries, with cardinalities MANY and ZERO_TO_ONE and no
     * subnodes. Its three attributes back the table columns through paths such as
     * "ChildNAvNodes.DisplayName", so renaming an attribute here means changing the binding string
     * too. Note the spelling "ToolTip" here against "Tooltip" on the root node: bindings must
     * match each exactly.
     */
    IGCINodeInfo infoChildNAvNodes = GCIContext.createValueNode(
                "ChildNAvNodes", 
        true,
        CMICardinality.MANY,
        CMICardinality.ZERO_TO_ONE,
        true,
        null, 
        new IGCIAttributeInfo[]  { 
                GCIContext.createAttribute("VisibleBydefault", "ddic:com.sap.dictionary.boolean", null,  null, false, null),
                GCIContext.createAttribute("DisplayName", "ddic:com.sap.dictionary.string", null,  null, false, null),
                GCIContext.createAttribute("ToolTip", "ddic:com.sap.dictionary.string", null,  null, false, null)
        }, 
        (IGCINodeInfo[]) null);  /* subnodes */


    /**
     * Root node description with cardinality ONE and ONE and four attributes bound directly,
     * without a node prefix, by the form fields and the table. It lists infoChildNAvNodes as its
     * only subnode, and because field initializers run in textual order that field must stay
     * declared above this one, or a null would be passed here. NumberOfChildren is an integer that
     * drives the table's visible row count.
     */
    IGCINodeInfo infoContext = GCIContext.createValueNode(
                "Context", 
        true,
        CMICardinality.ONE,
        CMICardinality.ONE,
        true,
        null, 
        new IGCIAttributeInfo[]  { 
                GCIContext.createAttribute("TabDisplayName", "ddic:com.sap.dictionary.string", null,  null, false, null),
                GCIContext.createAttribute("TabVisible", "ddic:com.sap.dictionary.boolean", null,  null, false, null),
                GCIContext.createAttribute("Tooltip", "ddic:com.sap.dictionary.string", null,  null, false, null),
                GCIContext.createAttribute("NumberOfChildren", "ddic:com.sap.dictionary.integer", null,  null, false, null)
        }, 
        new IGCINodeInfo[] {  /* subnodes */
                         infoChildNAvNodes
        });  






    /**
     * Root context node returned by wdGetContext().
     */
    private IContextNode contextNode; 

     /**
    * <strong>You must not call, override, or modify this method.</strong>
    */
    private void wdInitContextNode(){
       // Runs from the constructor after all field initializers, so infoContext is already built
       // when the node tree is created from it.
       contextNode = new IContextNode(this, infoContext, (Node) null); // (Node) null signals root node
        
          }  



    /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @return  The root node of the generic Context
     * @see com.sap.tc.webdynpro.progmodel.api.IWDNode
     */
    public IWDNode wdGetRootNode() {
          // Same object as wdGetContext, typed as the generic node interface; it is set once in
          // the constructor before the delegate exists.
          return this.contextNode;
    }



    /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @return The typed native interface of the Context of this view controller.
     */
    public IContextNode wdGetContext(){
        // Returns the typed root node; the binding paths in the UI tree are resolved against this
        // node.
        return contextNode;
      }


      /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @return the action AddEntryForDropDown
     */
    public IWDAction wdGetAddEntryForDropDownAction() {
        // The name must match the one registered in the constructor and the one the Add button
        // uses in wdCreateUITreeForTransparentContainer3.
        return this.wdAlterEgo.getAction("AddEntryForDropDown");
    }



      /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @return the action DeleteSelectedDropDown
     */
    public IWDAction wdGetDeleteSelectedDropDownAction() {
        // Same name lookup as above; the Delete button in wdCreateUITreeForTransparentContainer3
        // is wired to this action.
        return this.wdAlterEgo.getAction("DeleteSelectedDropDown");
    }



      /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @return the action Save
     */
    public IWDAction wdGetSaveAction() {
        // Looks up the action the second button in wdCreateUITreeForTransparentContainer2
        // triggers.
        return this.wdAlterEgo.getAction("Save");
    }



      /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @return the action Cancel
     */
    public IWDAction wdGetCancelAction() {
        // Looks up the action the first button in wdCreateUITreeForTransparentContainer2 triggers.
        return this.wdAlterEgo.getAction("Cancel");
    }



    /**  
     * Framework-internal constructor to wrap a given GCI view controller.
     * <strong>You must not call, override, or modify this method.</strong>
     */
    public InternalAddNewNavigationNode(IGCIView alterEgo) {
    	// Order matters: the alter ego is stored first because context creation and action
    	// registration both go through it.
    	super(alterEgo);
    	this.wdAlterEgo = alterEgo;
    	// The context is created before the delegate, so the delegate's constructor can already
    	// reach the root node through this controller.
    	wdInitContextNode();
    	// The delegate receives this wrapper and calls back into it for context, actions and
    	// navigation.
    	this.delegate = new AddNewNavigationNode(this);
 	   // Each action is keyed by its name and paired with a WDActionEventHandler constant; the UI
 	   // tree fetches them back by these exact strings, so they must exist before wdCreateUITree
 	   // runs, which the constructor guarantees.
 	   this.wdAlterEgo.createAction("AddEntryForDropDown", (WDActionEventHandler)(WDActionEventHandler.ADD_ENTRY_FOR_DROP_DOWN), "", "");
    	this.wdAlterEgo.createAction("DeleteSelectedDropDown", (WDActionEventHandler)(WDActionEventHandler.DELETE_SELECTED_DROP_DOWN), "", "");
    	this.wdAlterEgo.createAction("Save", (WDActionEventHandler)(WDActionEventHandler.SAVE), "", "");
    	this.wdAlterEgo.createAction("Cancel", (WDActionEventHandler)(WDActionEventHandler.CANCEL), "", "");
    }

							

		/**
		 * The first argument, which the constructor uses as the key later passed to getAction, is
		 * null here and the name goes in the third position instead.
		 */
		public IWDAction wdCreateAction(WDActionEventHandler delegate, String name)
		{
			return wdAlterEgo.createAction(null, delegate, name, null);
		}

		/**
		 * Like wdCreateAction, but the caller supplies the key in the first position, so the
		 * action can be looked up by id.
		 */
		public IWDAction wdCreateNamedAction(WDActionEventHandler delegate, String id, String name)
		{
			return wdAlterEgo.createAction(id, delegate, name, null);
		}



    
    /**
     * <strong>You must not call, override, or modify this method.</strong> 
     * Get the GCI controller providing the native GCI interface.
     * @return the GCI native view controller API
     */
    public IWDViewController wdGetAPI() {
        // Exposes the wrapped GCI view under the standard view controller interface.
        return this.wdAlterEgo;
    }




	/**
	 * Framework init hook; the delegate runs after the context and actions from the constructor
	 * are in place.
	 */
	public void wdDoInit()
	{
	   delegate.wdDoInit();
	}

												
	/**
	 * Framework exit hook, forwarded unchanged.
	 */
	public void wdDoExit()
	{
	   delegate.wdDoExit();
	}

												
	/**
	 * <strong>You must not call, override, or modify this method.</strong>
	 * @param handlerName       The simple name of the event handler for invocation.
	 * @param event             The event passed to the handler
	 * @throws NoSuchMethodException  if no handler with the given name exists
	 */
	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException
	{
		// Dispatch compares the literal against the name, so a null handlerName matches no branch
		// and ends in the NoSuchMethodException below rather than a NullPointerException.
		if ("onPlugEnterAddNode".equals(handlerName))
		{
			// Reads the "MainNavigationNode" parameter from the event as a NavigationNode and
			// passes it as the second argument to the delegate.
			delegate.onPlugEnterAddNode(event, (NavigationNode)event.getObject("MainNavigationNode", NavigationNode.class));
		  // Handlers are void, so each branch returns null to the framework.
		  return null;
		}
		else if ("onActionAddEntryForDropDown".equals(handlerName))
		{
			delegate.onActionAddEntryForDropDown(event);
		  return null;
		}
		else if ("onActionDeleteSelectedDropDown".equals(handlerName))
		{
			delegate.onActionDeleteSelectedDropDown(event);
		  return null;
		}
		else if ("onActionSave".equals(handlerName))
		{
			delegate.onActionSave(event);
		  return null;
		}
		else if ("onActionCancel".equals(handlerName))
		{
			delegate.onActionCancel(event);
		  return null;
		}
		
		// Reached for any unmatched name; for example "onActionFoo" on an event named "X" gives
		// the message "Eventhandler onActionFoo not found for event X".
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}

	/**
	 * Typed entry points that duplicate the dispatch branches above; both routes reach the same
	 * delegate methods.
	 */
	public void onPlugEnterAddNode(IWDCustomEvent wdEvent,NavigationNode _MainNavigationNode	)
	{
		delegate.onPlugEnterAddNode(wdEvent,_MainNavigationNode);
	}

	public void onActionAddEntryForDropDown(IWDCustomEvent wdEvent	)
	{
		delegate.onActionAddEntryForDropDown(wdEvent);
	}

	public void onActionDeleteSelectedDropDown(IWDCustomEvent wdEvent	)
	{
		delegate.onActionDeleteSelectedDropDown(wdEvent);
	}

	public void onActionSave(IWDCustomEvent wdEvent	)
	{
		delegate.onActionSave(wdEvent);
	}

	public void onActionCancel(IWDCustomEvent wdEvent	)
	{
		delegate.onActionCancel(wdEvent);
	}

              


    /**
     * <strong>You must not call, override, or modify this method.</strong>
     * @see com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate#wdCreateUITree()
     */
    public IWDViewElement wdCreateUITree() {
		// Root of the view, laid out as a grid; children are placed in the order they are added.
		IWDTransparentContainer _RootUIElementContainer = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "RootUIElementContainer");
		IWDGridLayout _RootUIElementContainer__Layout = (IWDGridLayout) _RootUIElementContainer.createLayout(IWDGridLayout.class);

		// Page heading in header2 design, left aligned, with 15px below it before the form.
		IWDTextView _DefaultTextView = (IWDTextView) wdAlterEgo.createElement(IWDTextView.class, "DefaultTextView");
		_DefaultTextView.setDesign(WDTextViewDesign.valueOf("header2"));
		_DefaultTextView.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.DefaultTextView.text"));
		IWDGridData _DefaultTextView__LayoutData = (IWDGridData) _DefaultTextView.createLayoutData(IWDGridData.class);
		_DefaultTextView__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_DefaultTextView__LayoutData.setPaddingBottom("15px");
		_RootUIElementContainer.addChild(_DefaultTextView);

		// Order of the root children is heading, form with table, gutter, then the Cancel/Save
		// buttons; reordering these lines reorders the page.
		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer1());

		IWDHorizontalGutter _HorizontalGutter1 = (IWDHorizontalGutter) wdAlterEgo.createElement(IWDHorizontalGutter.class, "HorizontalGutter1");
		IWDGridData _HorizontalGutter1__LayoutData = (IWDGridData) _HorizontalGutter1.createLayoutData(IWDGridData.class);
		_HorizontalGutter1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_RootUIElementContainer.addChild(_HorizontalGutter1);

		_RootUIElementContainer.addChild(wdCreateUITreeForTransparentContainer2());


       return _RootUIElementContainer;
    }








   private IWDUIElement wdCreateUITreeForTransparentContainer1()
  {
		IWDTransparentContainer _TransparentContainer1 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer1");
		IWDGridData _TransparentContainer1__LayoutData = (IWDGridData) _TransparentContainer1.createLayoutData(IWDGridData.class);
		_TransparentContainer1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		// The form occupies 40% of the root width, and its contents are sized relative to that.
		_TransparentContainer1__LayoutData.setWidth("40%");
		IWDGridLayout _TransparentContainer1__Layout = (IWDGridLayout) _TransparentContainer1.createLayout(IWDGridLayout.class);
		// Two-column grid: children that span two columns take a full row, the others fill cells
		// left to right.
		_TransparentContainer1__Layout.setColCount(2);

		// Tab settings block first; its layout data spans both columns, so it occupies the whole
		// first row.
		_TransparentContainer1.addChild(wdCreateUITreeForTransparentContainer4());


		IWDTable _Table1 = (IWDTable) wdAlterEgo.createElement(IWDTable.class, "Table1");
		_Table1.setWidth("30%");
		// One table row per element of the ChildNAvNodes node.
		_Table1.bindDataSource("ChildNAvNodes");
		// The number of rows shown comes from the root attribute NumberOfChildren, not from the
		// element count, so that attribute has to be updated whenever entries are added or removed
		// for all of them to show at once.
		_Table1.bindVisibleRowCount("NumberOfChildren");
		IWDGridData _Table1__LayoutData = (IWDGridData) _Table1.createLayoutData(IWDGridData.class);
		// Spans both grid columns so the table takes a full row beneath the tab settings block.
		_Table1__LayoutData.setColSpan(2);
		_Table1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_Table1__LayoutData.setPaddingBottom("7px");
		_Table1__LayoutData.setPaddingTop("15px");

		IWDTableColumn _Column1 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column1");
		IWDCaption _Column1_header1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column1_header1");
		_Column1_header1.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.Table1.Column.Column1.Header.text"));
		_Column1.setHeader(_Column1_header1);
		IWDCheckBox _CheckBox2 = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "CheckBox2");
		// Editable check box per row bound to the row's VisibleBydefault flag.
		_CheckBox2.bindChecked("ChildNAvNodes.VisibleBydefault");
		_Column1.setTableCellEditor(_CheckBox2);
		_Table1.addColumn(_Column1);

		IWDTableColumn _Column2 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column2");
		IWDCaption _Column2_header1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column2_header1");
		_Column2_header1.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.Table1.Column.Column2.Header.text"));
		_Column2.setHeader(_Column2_header1);
		IWDInputField _InputField5 = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "InputField5");
		// Each row's editable display name.
		_InputField5.bindValue("ChildNAvNodes.DisplayName");
		_Column2.setTableCellEditor(_InputField5);
		_Table1.addColumn(_Column2);

		IWDTableColumn _Column3 = (IWDTableColumn) wdAlterEgo.createElement(IWDTableColumn.class, "Column3");
		// The tooltip column is given half the table width.
		_Column3.setWidth("50%");
		IWDCaption _Column3_header1 = (IWDCaption) wdAlterEgo.createElement(IWDCaption.class, "Column3_header1");
		_Column3_header1.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.Table1.Column.Column3.Header.text"));
		_Column3.setHeader(_Column3_header1);
		IWDInputField _InputField4 = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "InputField4");
		// Bound to "ToolTip" with a capital T, the child attribute name, not the root's "Tooltip".
		_InputField4.bindValue("ChildNAvNodes.ToolTip");
		_Column3.setTableCellEditor(_InputField4);
		_Table1.addColumn(_Column3);
		_TransparentContainer1.addChild(_Table1);

		// Added after the full-width table, so the Add/Delete buttons land in the first cell of
		// the next grid row.
		_TransparentContainer1.addChild(wdCreateUITreeForTransparentContainer3());

    	return _TransparentContainer1;
  }

   private IWDUIElement wdCreateUITreeForTransparentContainer2()
  {
		IWDTransparentContainer _TransparentContainer2 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer2");
		IWDGridData _TransparentContainer2__LayoutData = (IWDGridData) _TransparentContainer2.createLayoutData(IWDGridData.class);
		_TransparentContainer2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer2__LayoutData.setPaddingTop("15px");
		// Flow layout places the two buttons side by side in the order added.
		IWDFlowLayout _TransparentContainer2__Layout = (IWDFlowLayout) (Object) _TransparentContainer2.createLayout(IWDFlowLayout.class);

		IWDButton _Button1 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button1");
		_Button1.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer2.Button1.text"));
		// First button triggers Cancel.
		_Button1.setOnAction(wdAlterEgo.getAction("Cancel"));
		IWDFlowData _Button1__LayoutData = (IWDFlowData) _Button1.createLayoutData(IWDFlowData.class);
		_TransparentContainer2.addChild(_Button1);

		IWDButton _Button2 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button2");
		_Button2.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer2.Button2.text"));
		// Second button triggers Save; the 7px left padding separates it from Cancel.
		_Button2.setOnAction(wdAlterEgo.getAction("Save"));
		IWDFlowData _Button2__LayoutData = (IWDFlowData) _Button2.createLayoutData(IWDFlowData.class);
		_Button2__LayoutData.setPaddingLeft("7px");
		_TransparentContainer2.addChild(_Button2);


	return _TransparentContainer2;
  }



   private IWDUIElement wdCreateUITreeForTransparentContainer4()
  {
		// Tab settings block: spans both columns of the form grid at 30% width and uses its own
		// two-column grid for label and field pairs.
		IWDTransparentContainer _TransparentContainer4 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer4");
		IWDGridData _TransparentContainer4__LayoutData = (IWDGridData) _TransparentContainer4.createLayoutData(IWDGridData.class);
		_TransparentContainer4__LayoutData.setColSpan(2);
		_TransparentContainer4__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer4__LayoutData.setWidth("30%");
		IWDGridLayout _TransparentContainer4__Layout = (IWDGridLayout) _TransparentContainer4.createLayout(IWDGridLayout.class);
		_TransparentContainer4__Layout.setColCount(2);

		IWDLabel _Label = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label");
		// Refers to the field by its element id string, so renaming InputField2 requires changing
		// this argument as well.
		_Label.setLabelFor("InputField2");
		_Label.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.TransparentContainer4.Label.text"));
		IWDGridData _Label__LayoutData = (IWDGridData) _Label.createLayoutData(IWDGridData.class);
		_Label__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label);

		IWDInputField _InputField2 = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "InputField2");
		// Bound to the root attribute TabDisplayName.
		_InputField2.bindValue("TabDisplayName");
		IWDGridData _InputField2__LayoutData = (IWDGridData) _InputField2.createLayoutData(IWDGridData.class);
		_InputField2__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField2);

		IWDLabel _Label1 = (IWDLabel) wdAlterEgo.createElement(IWDLabel.class, "Label1");
		// Points at InputField3 by id, the tooltip field created next.
		_Label1.setLabelFor("InputField3");
		_Label1.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.TransparentContainer4.Label1.text"));
		IWDGridData _Label1__LayoutData = (IWDGridData) _Label1.createLayoutData(IWDGridData.class);
		_Label1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_Label1);

		IWDInputField _InputField3 = (IWDInputField) wdAlterEgo.createElement(IWDInputField.class, "InputField3");
		// Bound to the root's "Tooltip", spelled differently from the child attribute "ToolTip".
		_InputField3.bindValue("Tooltip");
		IWDGridData _InputField3__LayoutData = (IWDGridData) _InputField3.createLayoutData(IWDGridData.class);
		_InputField3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_InputField3);

		// Fifth child of a two-column grid, so it starts a third row alone in the left cell.
		IWDCheckBox _CheckBox1 = (IWDCheckBox) wdAlterEgo.createElement(IWDCheckBox.class, "CheckBox1");
		_CheckBox1.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.TransparentContainer4.CheckBox1.text"));
		// Bound to the root boolean TabVisible.
		_CheckBox1.bindChecked("TabVisible");
		IWDGridData _CheckBox1__LayoutData = (IWDGridData) _CheckBox1.createLayoutData(IWDGridData.class);
		_CheckBox1__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		_TransparentContainer4.addChild(_CheckBox1);


	return _TransparentContainer4;
  }


   private IWDUIElement wdCreateUITreeForTransparentContainer3()
  {
		// Holds the Add/Delete buttons beneath the table in a flow layout.
		IWDTransparentContainer _TransparentContainer3 = (IWDTransparentContainer) wdAlterEgo.createElement(IWDTransparentContainer.class, "TransparentContainer3");
		IWDGridData _TransparentContainer3__LayoutData = (IWDGridData) _TransparentContainer3.createLayoutData(IWDGridData.class);
		_TransparentContainer3__LayoutData.setHAlign(WDCellHAlign.valueOf("left"));
		IWDFlowLayout _TransparentContainer3__Layout = (IWDFlowLayout) (Object) _TransparentContainer3.createLayout(IWDFlowLayout.class);

		IWDButton _Button3 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button3");
		_Button3.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.TransparentContainer3.Button3.text"));
		// Add button triggers AddEntryForDropDown.
		_Button3.setOnAction(wdAlterEgo.getAction("AddEntryForDropDown"));
		IWDFlowData _Button3__LayoutData = (IWDFlowData) _Button3.createLayoutData(IWDFlowData.class);
		_TransparentContainer3.addChild(_Button3);

		IWDButton _Button4 = (IWDButton) wdAlterEgo.createElement(IWDButton.class, "Button4");
		_Button4.setText(wdAlterEgo.getLocalizedText("view.AddNewNavigationNode.TransparentContainer1.TransparentContainer3.Button4.text"));
		// Delete button triggers DeleteSelectedDropDown, offset 7px from Add.
		_Button4.setOnAction(wdAlterEgo.getAction("DeleteSelectedDropDown"));
		IWDFlowData _Button4__LayoutData = (IWDFlowData) _Button4.createLayoutData(IWDFlowData.class);
		_Button4__LayoutData.setPaddingLeft("7px");
		_TransparentContainer3.addChild(_Button4);


	return _TransparentContainer3;
  }

    /**
     * <strong>You must not call, override, or modify this method.</strong>
     */
    public void wdDoModifyView(IWDView rootView, boolean firstTime) {
      	// Calls a static method on the delegate class, passing this controller, the typed root
      	// node, the root view and whether this is the first rendering.
      	AddNewNavigationNode.wdDoModifyView(this, this.wdGetContext(), rootView, firstTime);
      }


     /**
     * <strong>You must not call, override, or modify this method.</strong>
     */
    final public void wdOnContextMenu(Object wdContextMenuManager, IWDContextMenuEvent wdContextMenuEvent) {
        // The manager arrives as Object and is cast; an object of another type would raise
        // ClassCastException here.
        delegate.wdOnContextMenu((IWDContextMenuManager)wdContextMenuManager , wdContextMenuEvent);
    }

    public void wdDoBeforeAction(IWDBeforeAction wdAction) {
        // Forwarded so the delegate can act before each action's handler runs.
        delegate.wdDoBeforeAction(wdAction);
    }
    public void wdFirePlugToNNConfiguration() {
        // Empty map: navigation carries no parameters.
        Map<String, Object> parameters = Collections.emptyMap();
        // Fires navigation named "ToNNConfiguration" through the wrapped view.
        this.wdAlterEgo.navigate("ToNNConfiguration", parameters);
    }
}
