/*
 * Declares an empty public interface that holds no members of any kind.
 */
package com.sap.netweaver.bc.uwl.ui.admin.ts.wdp;

public interface IMessageTroubleShoot {
}
