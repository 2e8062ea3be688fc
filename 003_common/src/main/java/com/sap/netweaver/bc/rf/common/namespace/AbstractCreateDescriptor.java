/*
 * Holds the state shared by create requests: a destination descriptor fixed at construction, and a
 * lock descriptor and lock info that can be replaced later through setters. Subclasses add the
 * request-specific data and reuse the getters here.
 */
package com.sap.netweaver.bc.rf.common.namespace;

import com.sap.netweaver.bc.rf.common.lock.ILockDescriptor;
import com.sap.netweaver.bc.rf.common.lock.ILockInfo;

public abstract class AbstractCreateDescriptor implements ICreateDescriptor {

  protected IDestinationDescriptor destinationDescriptor;

  protected ILockDescriptor lockDescriptor;

  protected ILockInfo lockInfo;

  /**
   * Destination-only form: both lock fields start as null until a caller sets them.
   */
  protected AbstractCreateDescriptor(
                                       final IDestinationDescriptor
                                         destinationDescriptor) {
    this.destinationDescriptor = destinationDescriptor;
    this.lockDescriptor = null;
    this.lockInfo = null;
  }

  /**
   * Lets a caller supply the lock descriptor up front, while lock info still starts as null.
   */
  protected AbstractCreateDescriptor(
                                       final IDestinationDescriptor
                                         destinationDescriptor,
                                       final ILockDescriptor
                                         lockDescriptor) {
    this.destinationDescriptor = destinationDescriptor;
    this.lockDescriptor = lockDescriptor;
    this.lockInfo = null;
  }

  public IDestinationDescriptor getDestinationDescriptor() {
    return this.destinationDescriptor;
  }

  public ILockDescriptor getLockDescriptor() {
    return this.lockDescriptor;
  }

  /**
   * Replaces the reference with no checks, so passing null clears it.
   */
  public void setLockDescriptor(final ILockDescriptor lockDescriptor) {
    this.lockDescriptor = lockDescriptor;
  }

  public ILockInfo getLockInfo() {
    return this.lockInfo;
  }

  /**
   * Like the lock descriptor setter, this accepts null and overwrites any earlier value.
   */
  public void setLockInfo(final ILockInfo lockInfo) {
    this.lockInfo = lockInfo;
  }

}
