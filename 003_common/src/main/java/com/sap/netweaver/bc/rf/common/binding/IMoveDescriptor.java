package com.sap.netweaver.bc.rf.common.binding;

/**
 * Base interface for all move descriptor. The move descriptor controls all activities around move. To perform move
 * related activities, implement the corresponding move interface instead and register this controller instead of
 * namespace one.
 * 
 */
public interface IMoveDescriptor extends com.sap.netweaver.bc.rf.common.namespace.IMoveDescriptor {

}
