/*
 * Declares an empty interface for the cache admin component, with no constants and no methods.
 */
package com.sap.netweaver.bc.uwl.ui.admin.cache.wdp;

public interface IConstantUWLCacheAdmin
{
}
