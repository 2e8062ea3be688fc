/*
 * Stand-in for the content-management read-only API (com.sap.nw.kmc.readonly.api): marks an
 * exception that reports a refused change because the system or resource is read-only.
 */
package com.sap.nw.kmc.readonly.api;

public interface IReadOnlyException {
}
