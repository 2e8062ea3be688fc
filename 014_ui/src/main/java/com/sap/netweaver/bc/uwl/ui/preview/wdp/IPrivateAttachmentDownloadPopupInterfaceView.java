package com.sap.netweaver.bc.uwl.ui.preview.wdp;

import com.sap.tc.webdynpro.progmodel.api.IWDAction;
import com.sap.tc.webdynpro.progmodel.api.IWDCustomEvent;
import com.sap.tc.webdynpro.progmodel.api.IWDEventHandlerId;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIActionEventHandlerEnum;
import com.sap.tc.webdynpro.progmodel.gci.impl.GCIEventHandlerId;

/**
 * Private view interface that adds the plug handler and action factories to the public view
 * interface of the popup.
 */
public interface IPrivateAttachmentDownloadPopupInterfaceView extends IPublicAttachmentDownloadPopupInterfaceView {

	/**	
	 *
	 * Type-safe enumeration of all actions and events of view AttachmentDownloadPopupInterfaceView.
	 */
	public static final class WDActionEventHandler extends GCIActionEventHandlerEnum
	{

		/**
		 * No actions are declared for this view, so the enumeration has no constants and only the
		 * private constructor.
		 */
		private static final long serialVersionUID = -8145315676859371663L;

		/**
		 * The private constructor keeps the set of handler values closed to this class.
		 */
		private WDActionEventHandler(String value, boolean isValidating, Object[] declaredParameters)
		{
			super(value, isValidating, declaredParameters);
		}

	}


	/**
	 * Type-safe accessor for event onPlugDefault of view AttachmentDownloadPopupInterfaceView.
	 */
	public static final IWDEventHandlerId WD_EVENTHANDLER_ON_PLUG_DEFAULT = new GCIEventHandlerId("onPlugDefault", "AttachmentDownloadPopupInterfaceView", "UWLPreviewInterface");

	/**
	 * Wrapper for event handler {@link #WD_EVENTHANDLER_ON_PLUG_DEFAULT WD_EVENTHANDLER_ON_PLUG_DEFAULT}.
	 * 
	 * Called whenever the event <i>onPlugDefault</i> is triggered.
	 */
	public void onPlugDefault(IWDCustomEvent wdEvent);

	/**
	 * Creates new instance of an anonymous action.
	 * @see #wdCreateNamedAction(WDActionEventHandler, String, String)
	 */
	public IWDAction wdCreateAction(WDActionEventHandler wdClientEvent, String onClickScript);

	/**
	 * Creates new instance of a named action.
	 * @see #wdCreateAction(WDActionEventHandler, String)
	 */
	public IWDAction wdCreateNamedAction(WDActionEventHandler wdClientEvent, String actionName, String onClickScript);

}
