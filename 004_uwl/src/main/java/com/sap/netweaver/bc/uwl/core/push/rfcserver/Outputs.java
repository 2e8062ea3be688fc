package com.sap.netweaver.bc.uwl.core.push.rfcserver;

import javax.resource.cci.MappedRecord;

/**
 *   Models the basic return code sent back to the caller
 */


public final class Outputs {


	MappedRecord responseRecord;
	public static final int SUCCESS = 0;	

	public Outputs(MappedRecord response)
	{
		responseRecord = response;
	}

    public void fill()
    {
        // Always reports success, whatever happened to the individual pushes.
        responseRecord.put("RETURN_CODE",new Integer(SUCCESS));
    }
}
