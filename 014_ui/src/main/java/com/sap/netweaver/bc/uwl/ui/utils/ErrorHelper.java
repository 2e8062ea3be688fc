package com.sap.netweaver.bc.uwl.ui.utils;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDTextAccessor;

public class ErrorHelper
{
	private static final String INVALID_ITEM_ERROR = "Invalid_Item_Error";

	private static final String INIT_FAILED = "Init_Error";

	private static final String GENERIC_ERROR = "Generic_Error_Message";

	private final IWDTextAccessor	textAccessor;

	private static Location location = Location.getLocation( ErrorHelper.class.getName() );

	private final boolean bTraceInfo	= location.beInfo();


	public ErrorHelper( IWDTextAccessor textAccessor )
	{
		this.textAccessor = textAccessor;
	}


	/**
	 * create a internationalized error message.
	 * @param ex
	 * 					the thrown exception
	 * @return
	 * 					When the given exception result from an invalid item, a corresponding
	 * 					error message is generated. Otherwise a generic error is generated.
	 */
	public String createGenericErrorMessage( Throwable ex )
	{
		String key = null;

		// write cause to trace
		if( bTraceInfo )
		{
			location.infoT( Logger.UWL_UI, "ERROR: " + ex.getMessage() );
		}

		// Only codes 1 and 9 map to the invalid item text; every other code and every non-UWL
		// exception use the generic text.
		if( ex instanceof UWLException )
		{
			int code = ( (UWLException) ex ).getCode();
			switch( code )
			{
				case 1:
				case 9:
					key = INVALID_ITEM_ERROR;
					break;
				default:
					break;
			}
		}

		if( key == null )
			key = GENERIC_ERROR;

		String msg = textAccessor.getText( key );
		// If the text resource is missing or blank, the key itself is returned so the message is
		// never empty.
		if( msg == null || msg.trim().length() == 0 )
		{
			msg = key;
		}

		return msg;
	}
}
