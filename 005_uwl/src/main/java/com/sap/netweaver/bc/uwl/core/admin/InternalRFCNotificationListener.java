/*
 * Extends the public RFC notification listener with one call that takes an input and an output
 * MappedRecord, returns a MappedRecord and may fail with UWLException.
 */
package com.sap.netweaver.bc.uwl.core.admin;

import com.sap.netweaver.bc.uwl.UWLException;
import com.sap.netweaver.bc.uwl.admin.IRFCNotificationListener;

import javax.resource.cci.MappedRecord;

public interface InternalRFCNotificationListener extends IRFCNotificationListener {

  MappedRecord handleNotification(MappedRecord inputRecord,
      MappedRecord outputRecord) throws UWLException;
}
