/*
 * Holds an attribute list, handed to AttributeCollection, together with the source, object id
 * holder, object type and refresh settings it was configured with. The shorter constructor fills
 * in refresh type 0 and period 0, and the refresh predicates compare the stored byte with fixed
 * codes.
 */
package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;
import java.util.List;

public final class CustomAttributes extends AttributeCollection implements Serializable {
    static final long serialVersionUID = 1L; //$NON-NLS-1$
    
    private String source;
    private String objectId;
    private String objectType;
    private int refreshTime;
    private byte refreshType;
    
    

    public String getSource() {
        return source;
    }

    public CustomAttributes(String source, String objectIdHolder, String type, List attrs, byte refreshTypeValue, int time) {
        super(attrs);
        
        this.source = source;
		this.objectId = objectIdHolder;
		this.objectType = type;
        refreshTime = time;
        refreshType = refreshTypeValue;
    }

    // refresh type 0 is the default refresh
    public CustomAttributes(String source, String objIdHolder, String type, List attrs) {

		this(source, objIdHolder, type, attrs, (byte) 0, 0);
	}


	public String getObjectIdHolder() {
        return objectId;
    }
    
    public int getRefreshPeriod() {
    	return refreshTime;    	
    }

	public byte getRefreshType() {
        return refreshType;
	}

	/**
	 * Only code 1 counts as session refresh; a code that none of the three predicates tests, such
	 * as 2, makes all three return false.
	 */
	public boolean sessionRefresh() {
		return (1 == refreshType);
	}

	
	public boolean defaultRefresh() {
		return (0 == refreshType);
	}


	public boolean finalRefresh() {
		return (3 == refreshType);
	}



	public String getObjectType() {
		return objectType;
	}
}
