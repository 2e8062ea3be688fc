/*
 * Create request with a fixed destination and a lock descriptor and lock info that can be
 * replaced.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.lock.ILockDescriptor;
import com.sap.netweaver.bc.rf.common.lock.ILockInfo;

public interface ICreateDescriptor {


  public IDestinationDescriptor getDestinationDescriptor();


  public ILockDescriptor getLockDescriptor();


  /**
   * Setters allow the lock data to be attached after construction.
   */
  public void setLockDescriptor(ILockDescriptor lockDescriptor);


  public ILockInfo getLockInfo();


  public void setLockInfo(ILockInfo lockInfo);

}
