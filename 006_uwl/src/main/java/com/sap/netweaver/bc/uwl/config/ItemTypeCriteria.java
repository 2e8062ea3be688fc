package com.sap.netweaver.bc.uwl.config;

import java.io.Serializable;

/**
 * This class describes the criteria that map business objects returned by connectors
 * onto an item type: external type, system id, connector name and an optional
 * compound expression.
 */

public final class ItemTypeCriteria implements Serializable, Cloneable {

    private CompoundExpression ce;
    private String systemId;
    /**
     * Field is extlType; the matching getter is spelled getExternallType.
     */
    private String extlType;
    private String connectorName;

    static final long serialVersionUID = 1L;
    
    /**
     * Constructor with parameters
     * 
     * @param extType
     * @param sysId
     * @param connector
     * @param c
     */
    public ItemTypeCriteria(String extType, String sysId,
            String connector, CompoundExpression c) {
        this.extlType = extType;
        this.systemId = sysId;
        this.connectorName = connector;
        // c may be null; the three-argument constructor always stores null here.
        this.ce = c;
    }
    /**
     * Another constructor with parameters
     * 
     * @param extType
     * @param sysId
     * @param connector
     */
    public ItemTypeCriteria(String extType, String sysId, String connector) {
        this.extlType = extType;
        this.systemId = sysId;
        this.connectorName = connector;
        this.ce = null;
    }

    /**
     * @return connector name
     */
    public String getConnectorName() {
        return this.connectorName;
    }

    /**
     * @return compound expression object
     */
    public CompoundExpression getCompoundExpression() {
        return this.ce;
    }

    /**
     * @return external type
     */
    public String getExternallType() {
        return this.extlType;
    }

    /**
     * @return system id
     */
    public String getSystemId() {
        return this.systemId;
    }
    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() throws CloneNotSupportedException{
        // Strings are immutable and shared as they are; only the compound expression needs its own
        // copy so both objects can change it independently.
        ItemTypeCriteria itCr = (ItemTypeCriteria)super.clone();
        if(itCr.ce != null){
            itCr.ce = (CompoundExpression) itCr.ce.clone();
        }
        return itCr;
    }
}
