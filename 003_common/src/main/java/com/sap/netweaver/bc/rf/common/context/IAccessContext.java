package com.sap.netweaver.bc.rf.common.context;

/**
 * The context a repository access runs in, kept per thread by {@link AccessContextFactory}.
 */
public interface IAccessContext {
}
