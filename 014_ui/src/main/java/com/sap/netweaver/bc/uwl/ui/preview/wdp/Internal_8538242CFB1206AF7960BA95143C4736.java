/*
 * Wraps a framework view, the alter ego, as a view controller. It owns a root context node, draws
 * a two-column grid of view containers, and hands its hooks to an instance of
 * _8538242CFB1206AF7960BA95143C4736. The alter ego is stored and the context node is built before
 * the delegate is created with this controller, so the delegate's constructor already finds a
 * ready context. wdDoInit, wdDoExit, wdOnContextMenu and wdDoBeforeAction go to the delegate
 * object. wdDoModifyView instead calls a static method on that class, and custom events are not
 * handled at all.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.ui.preview._8538242CFB1206AF7960BA95143C4736;

public class Internal_8538242CFB1206AF7960BA95143C4736 extends com.sap.tc.webdynpro.progmodel.gci.impl.GCIViewController implements com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736, com.sap.tc.webdynpro.progmodel.gci.IGCIViewDelegate
{
	private static final long serialVersionUID = -1899417624734349913L;
	/**
	 * The framework view this controller wraps: it is passed to super, returned by wdGetAPI, and
	 * used to create the UI elements and actions built here.
	 */
	private final com.sap.tc.webdynpro.progmodel.gci.IGCIView wdAlterEgo;
	/**
	 * Receives the lifecycle, context-menu and before-action calls; it is assigned last in the
	 * constructor, so it is still null while wdInitContextNode runs.
	 */
	private final _8538242CFB1206AF7960BA95143C4736 delegate;

	/**
	 * Metadata for the root value node named "Context": both cardinalities are ONE, and the
	 * attribute and child node arrays are null, so the node declares nothing under it.
	 */
	com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo infoContext = com.sap.tc.webdynpro.progmodel.gci.GCIContext.createValueNode("Context",true,com.sap.tc.cmi.metadata.CMICardinality.ONE,com.sap.tc.cmi.metadata.CMICardinality.ONE,true,null,(com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo [])null, (com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo []) null);
	/**
	 * Set only by wdInitContextNode; wdGetRootNode and wdGetContext both return this same object,
	 * once as a plain IWDNode and once with its typed interface.
	 */
	private com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.IContextNode contextNode;

	

	private void wdInitContextNode(){
		// Depends on infoContext, which Java assigns after super(alterEgo) returns and before the
		// rest of the constructor body runs; the third argument is null.
		this.contextNode = new com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.IContextNode (this, infoContext, null);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDNode wdGetRootNode() { return this.contextNode; }

	public com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.IContextNode wdGetContext() { return this.contextNode; }

		public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateAction(com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.WDActionEventHandler eventHandler, String text){
			// Creates an unnamed action by passing null as the name; the last argument is null in
			// both factory methods.
			return this.wdAlterEgo.createAction(null, eventHandler, text, null);
		}
	
		public com.sap.tc.webdynpro.progmodel.api.IWDAction wdCreateNamedAction(com.sap.netweaver.bc.uwl.ui.preview.wdp.IPrivate_8538242CFB1206AF7960BA95143C4736.WDActionEventHandler eventHandler, String name, String text){
			// Same as wdCreateAction, except that the caller's name is passed through as the
			// action name.
			return this.wdAlterEgo.createAction(name, eventHandler, text, null);
		}
	

	public Internal_8538242CFB1206AF7960BA95143C4736(com.sap.tc.webdynpro.progmodel.gci.IGCIView alterEgo) {
		super(alterEgo);
		this.wdAlterEgo = alterEgo;
		
		wdInitContextNode();
		
		this.delegate = new _8538242CFB1206AF7960BA95143C4736(this);
	}

	public com.sap.tc.webdynpro.progmodel.api.IWDViewController wdGetAPI() {
		return this.wdAlterEgo;
	}

	public void wdDoInit(){
	
			this.delegate.wdDoInit();
		
	}
	public void wdDoExit(){
	
			this.delegate.wdDoExit();
		
	}
	
	public Object wdInvokeEventHandler(String handlerName, com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent event) throws java.lang.NoSuchMethodException
	{
		// No custom event handler exists on this view, so every call ends in NoSuchMethodException
		// whose message names both the handler and the event.
		throw new java.lang.NoSuchMethodException("Eventhandler "+handlerName+" not found for event "+event.getName());
	}
	
	public com.sap.tc.webdynpro.progmodel.api.IWDViewElement wdCreateUITree() {
		
		// Root of the tree: a transparent container stretched to full height and returned as the
		// top element.
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer _RootUIElementContainer = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDTransparentContainer.class, "RootUIElementContainer");
		_RootUIElementContainer.setHeight("100%");
		
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout _RootUIElementContainer_Layout = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout)_RootUIElementContainer.createLayout(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridLayout.class);
		// With two columns, the two children added below fill one row in adding order: cell_1_1_
		// goes in column 1 and cell_1_2_ in column 2.
		_RootUIElementContainer_Layout.setColCount(2);
		
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _cell_1_1_ = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "cell_1_1_");
		
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cell_1_1_LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_cell_1_1_.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_cell_1_1_LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_cell_1_1_LayoutData.setHeight("100%");
		_cell_1_1_LayoutData.setVAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign.valueOf("top"));
		// The widths 99% and 1% add up to 100%, so the first container takes nearly the whole row
		// and the second stays narrow.
		_cell_1_1_LayoutData.setWidth("99%");
		_RootUIElementContainer.addChild(_cell_1_1_);
		
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement _cell_1_2_ = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement)this.wdAlterEgo.createElement(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDViewContainerUIElement.class, "cell_1_2_");
		
		com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData _cell_1_2_LayoutData = (com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData)_cell_1_2_.createLayoutData(com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDGridData.class);
		_cell_1_2_LayoutData.setHAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellHAlign.valueOf("left"));
		_cell_1_2_LayoutData.setHeight("100%");
		_cell_1_2_LayoutData.setVAlign(com.sap.tc.webdynpro.clientserver.uielib.standard.api.WDCellVAlign.valueOf("top"));
		_cell_1_2_LayoutData.setWidth("1%");
		_RootUIElementContainer.addChild(_cell_1_2_);

		return _RootUIElementContainer;
	}

	public void wdDoModifyView(com.sap.tc.webdynpro.progmodel.api.IWDView view, boolean firstTime){
		// Static call on the class, not on the delegate instance; it gets this controller, the
		// typed context, the view and the firstTime flag.
		_8538242CFB1206AF7960BA95143C4736.wdDoModifyView(this, this.wdGetContext(), view, firstTime);
	}
	
	public final void wdOnContextMenu(Object contextMenuManager, com.sap.tc.webdynpro.progmodel.api.IWDContextMenuEvent event) {
		// The framework passes the manager as Object; the cast throws ClassCastException for
		// anything that is not an IWDContextMenuManager. Being final, this method cannot be
		// overridden to skip the delegate.
		this.delegate.wdOnContextMenu((com.sap.tc.webdynpro.clientserver.uielib.standard.api.IWDContextMenuManager)contextMenuManager, event);
	}

	public void wdDoBeforeAction(com.sap.tc.webdynpro.progmodel.api.IWDBeforeAction validation) {
		this.delegate.wdDoBeforeAction(validation);
	}

}
