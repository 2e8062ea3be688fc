/*
 * Implements the preview component's interface controller, the part embedders use to drive the
 * preview. Its context holds "Data", "Controls" and "InputDialogData" value nodes plus a
 * "StateInformation" node mapped onto the main controller's node. Lifecycle hooks and the two
 * public operations, resetPreviewView and displayPreviewInformation, go to a UWLPreviewInterface
 * delegate. Callers reach those operations three ways: by direct call, through the inner External
 * view, or by number via wdGetMethodMap and wdInvokeMethod, and every path ends at the same
 * delegate methods. The controller also fires the component's "loadPreviewDisplay" and
 * "resetPreview" events and looks up sibling controllers' public interfaces by name.
 */
package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.netweaver.bc.uwl.Item;
import com.sap.netweaver.bc.uwl.config.UWLView;
import com.sap.netweaver.bc.uwl.ui.preview.UWLPreviewInterface;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDController;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalController;
import com.sap.tc.webdynpro.progmodel.gci.IGCIExternalControllerDelegate;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIExternalControllerInterface;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIInterfaceController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class InternalUWLPreviewInterface extends GCIInterfaceController implements IPrivateUWLPreviewInterface, IGCIExternalControllerDelegate {

	private static final long serialVersionUID = 631235717138826000L;

	private final IGCIExternalController wdAlterEgo;
	private final UWLPreviewInterface delegate;

	/**
	 * Carries the item and view being previewed as Java-typed attributes, alongside the main view
	 * and the selected attribute and navigation ids as strings.
	 */
	IGCINodeInfo infoData = GCIContext.createValueNode(
			"Data",
			true,
			CMICardinality.ZERO_TO_ONE,
			CMICardinality.ZERO_TO_ONE,
			true,
			null, new IGCIAttributeInfo[] {
				GCIContext.createAttribute("uwlView", "java:com.sap.netweaver.bc.uwl.config.UWLView", null, null, false, null),
				GCIContext.createAttribute("uwlItem", "java:com.sap.netweaver.bc.uwl.Item", null, null, false, null),
				GCIContext.createAttribute("selectedAttributeId", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("currentNavId", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("mainUwlView", "java:com.sap.netweaver.bc.uwl.config.UWLView", null, null, false, null)
			}, (IGCINodeInfo[]) null);

	/**
	 * Holds the display switches for memos, history and attachments, the attachment list, the
	 * current item id as a long and the delayPreview flag.
	 */
	IGCINodeInfo infoControls = GCIContext.createValueNode(
			"Controls",
			true,
			CMICardinality.ZERO_TO_ONE,
			CMICardinality.ZERO_TO_ONE,
			true,
			null, new IGCIAttributeInfo[] {
				GCIContext.createAttribute("displayMemos", "ddic:com.sap.dictionary.boolean", null, null, false, null),
				GCIContext.createAttribute("displayHistory", "ddic:com.sap.dictionary.boolean", null, null, false, null),
				GCIContext.createAttribute("displayAttachments", "ddic:com.sap.dictionary.boolean", null, null, false, null),
				GCIContext.createAttribute("attachmentList", "java:java.util.List", null, null, false, null),
				GCIContext.createAttribute("currentItemId", "ddic:com.sap.dictionary.long", null, null, false, null),
				GCIContext.createAttribute("delayPreview", "ddic:com.sap.dictionary.boolean", null, null, false, null)
			}, (IGCINodeInfo[]) null);

	/**
	 * Each pair links a local attribute to the source attribute of the same name in the main
	 * controller's StateInformation node. Those source names must exist there, while the order of
	 * the pairs does not have to match.
	 */
	IGCINodeInfo infoStateInformation = GCIContext.createMappedNode(
			"StateInformation",
			null,
			CMICardinality.ZERO_TO_ONE,
			".UWLPreview.StateInformation",
			true,
			true, new IGCIAttributeInfo[] {
				GCIContext.createMappedAttribute("appContext", "appContext", false),
				GCIContext.createMappedAttribute("configureGroup", "configureGroup", false),
				GCIContext.createMappedAttribute("excludeActions", "excludeActions", false),
				GCIContext.createMappedAttribute("dynamicViewSize", "dynamicViewSize", false),
				GCIContext.createMappedAttribute("displayEmptyAttributeLabels", "displayEmptyAttributeLabels", false),
				GCIContext.createMappedAttribute("excludeSections", "excludeSections", false),
				GCIContext.createMappedAttribute("excludeDisplayAttributes", "excludeDisplayAttributes", false)
			}, (IGCINodeInfo[]) null);

	/**
	 * Holds data for an input dialog: its window, an untyped callback object, a title, an
	 * attachment and an image string.
	 */
	IGCINodeInfo infoInputDialogData = GCIContext.createValueNode(
			"InputDialogData",
			true,
			CMICardinality.MANY,
			CMICardinality.ZERO_TO_ONE,
			true,
			null, new IGCIAttributeInfo[] {
				GCIContext.createAttribute("windowHandler", "java:com.sap.tc.webdynpro.services.session.api.IWDWindow", null, null, false, null),
				GCIContext.createAttribute("CallBack", "java:java.lang.Object", null, null, false, null),
				GCIContext.createAttribute("title", "ddic:com.sap.dictionary.string", null, null, false, null),
				GCIContext.createAttribute("attachment", "java:com.sap.netweaver.bc.uwl.Attachment", null, null, false, null),
				GCIContext.createAttribute("image", "ddic:com.sap.dictionary.string", null, null, false, null)
			}, (IGCINodeInfo[]) null);

	/**
	 * Must follow the four child node fields because initializers run in textual order and this
	 * one reads all of them.
	 */
	IGCINodeInfo infoContext = GCIContext.createValueNode(
			"Context",
			true,
			CMICardinality.ONE,
			CMICardinality.ONE,
			true,
			null, (IGCIAttributeInfo[]) null, new IGCINodeInfo[] {
				infoData,
				infoControls,
				infoStateInformation,
				infoInputDialogData
			});

	private IPublicUWLPreviewInterface.IContextNode contextNode;

	private void wdInitContextNode() {
		contextNode = new IPublicUWLPreviewInterface.IContextNode(this, infoContext, (Node) null);
	}

	public IWDNode wdGetRootNode() {
		return contextNode;
	}

	public IPublicUWLPreviewInterface.IContextNode wdGetContext() {
		return contextNode;
	}

	public IWDAction wdCreateAction(IPrivateUWLPreviewInterface.WDActionEventHandler eventHandler, String text) {
		return wdAlterEgo.createAction(null, eventHandler, text, null);
	}

	public IWDAction wdCreateNamedAction(IPrivateUWLPreviewInterface.WDActionEventHandler eventHandler, String name, String text) {
		return wdAlterEgo.createAction(name, eventHandler, text, null);
	}

	/**
	 * Same order as the main controller: the base constructor, then the alter ego, then the
	 * context, and the delegate last, so the delegate sees a complete controller.
	 */
	public InternalUWLPreviewInterface(IGCIExternalController alterEgo) {
		
		super(alterEgo);

		wdAlterEgo = alterEgo;
		wdInitContextNode();
		delegate = new UWLPreviewInterface(this);
	}

	public IWDController wdGetAPI() {
		return wdAlterEgo;
	}

	public void wdDoInit() {
		delegate.wdDoInit();
	}

	public void wdDoExit() {
		delegate.wdDoExit();
	}

	public void resetPreviewView() {
		delegate.resetPreviewView();
	}

	public void displayPreviewInformation(com.sap.netweaver.bc.uwl.Item _item, com.sap.netweaver.bc.uwl.config.UWLView _view, String _currentNavId, boolean _delayPreview) {
		delegate.displayPreviewInformation(_item, _view, _currentNavId, _delayPreview);
	}

	public Object wdInvokeEventHandler(String handlerName, IWDCustomEvent event) throws NoSuchMethodException {
		throw new NoSuchMethodException("Eventhandler " + handlerName + " not found for event " + event.getName());
	}


    /**
     * Names map to the numbers that the switch in wdInvokeMethod handles, so the two must change
     * together. A capacity of 2 with load factor 1.0 holds both entries without resizing, and the
     * map is static, so every instance returns this same object.
     */
    private static final Map<String,Integer> wdMethodMap = new HashMap<String,Integer>(2, 1.0F);

    static {
      wdMethodMap.put("resetPreviewView",0);
      wdMethodMap.put("displayPreviewInformation",1);
    }

    
   
    private External wdExternalInterface;



    public final Map<String,Integer> wdGetMethodMap() {
      return wdMethodMap;
    }

    /**
     * Case 1 casts args in the order item, view, navigation id, Boolean. The Boolean is unboxed
     * into a boolean parameter, so a null fourth argument throws a NullPointerException. The
     * result stays null because both operations return nothing, and an unknown number such as 2
     * throws NoSuchMethodException.
     */
    public Object wdInvokeMethod(int methodNr, Object[] args) throws Throwable {
      Object result = null;
      switch(methodNr){
        case 0:
          delegate.resetPreviewView();
          break;
        case 1:
          delegate.displayPreviewInformation((com.sap.netweaver.bc.uwl.Item)args[0], (com.sap.netweaver.bc.uwl.config.UWLView)args[1], (String)args[2], (Boolean)args[3]);
          break;
        default:
           throw new NoSuchMethodException("Internal Error in generated code: Method nr "+ methodNr +" not found.");
      }
      return result;
    }

    /**
     * Looks up the named controller's public interface through the alter ego's component. A lookup
     * that returns another type fails the cast with a ClassCastException.
     */
    public IPublicPopMenuInterfaceView wdGetPopMenuInterfaceViewController() {
      return (IPublicPopMenuInterfaceView )wdAlterEgo.getComponentGCI().getPublicInterface("PopMenuInterfaceView");
    }

    public IPublicUWLPreview wdGetUWLPreviewController() {
      return (IPublicUWLPreview )wdAlterEgo.getComponentGCI().getPublicInterface("UWLPreview");
    }
    
	/**
	 * Receivers of "loadPreviewDisplay" get the three values under the keys "item", "view" and
	 * "currentNavId", and a fresh map is built on every fire.
	 */
	public void wdFireEventLoadPreviewDisplay(com.sap.netweaver.bc.uwl.Item _item, com.sap.netweaver.bc.uwl.config.UWLView _view, String _currentNavId) {
	  java.util.Map<String,Object> parameters = new java.util.HashMap<String,Object>();
	  parameters.put("item", _item);
	  parameters.put("view", _view);
	  parameters.put("currentNavId", _currentNavId);
	  wdAlterEgo.getComponentGCI().fireEvent("UWLPreviewInterface", "loadPreviewDisplay", parameters);
	}
    
	/**
	 * The event carries no values, so the shared immutable empty map is passed rather than a new
	 * map.
	 */
	public void wdFireEventResetPreview() {
	  java.util.Map<String,Object> parameters = java.util.Collections.emptyMap();
	  wdAlterEgo.getComponentGCI().fireEvent("UWLPreviewInterface", "resetPreview", parameters);
	}

    /**
     * Always throws, so callers must use wdGetExternalInterface instead.
     */
    public IWDExternalControllerInterface wdCastTo(Class targetInterface){
      throw new UnsupportedOperationException("This method is currently only for post NW04 components");
    }

    /**
     * Created on the first call and reused afterwards, so each controller hands out one External
     * view.
     */
    public IWDExternalControllerInterface wdGetExternalInterface() {
      if (wdExternalInterface == null) {
        wdExternalInterface = new External();
      }
      return wdExternalInterface;
    }


    /**
     * An inner, non-static class, so it can call the enclosing controller's public methods, which
     * in turn forward to the delegate.
     */
    private class External extends GCIExternalControllerInterface implements IWDExternalControllerInterface, IExternalUWLPreviewInterface {

      public External() {
        super(wdAlterEgo);
      }
      
      public void resetPreviewView() {
        InternalUWLPreviewInterface.this.resetPreviewView();
      }

      public void displayPreviewInformation(com.sap.netweaver.bc.uwl.Item _item, com.sap.netweaver.bc.uwl.config.UWLView _view, String _currentNavId, boolean _delayPreview) {
        InternalUWLPreviewInterface.this.displayPreviewInformation(_item, _view, _currentNavId, _delayPreview);
      }

    }
}
