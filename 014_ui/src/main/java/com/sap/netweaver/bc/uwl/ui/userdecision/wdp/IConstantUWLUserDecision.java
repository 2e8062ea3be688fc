package com.sap.netweaver.bc.uwl.ui.userdecision.wdp;

// interface for constants
public interface IConstantUWLUserDecision
{
}
