package com.sap.netweaver.bc.uwl.ui.preview.wdp;

/**
 * Holder for the constants of component UWLPreview; currently none are declared.
 */
public interface IConstantUWLPreview
{
}
