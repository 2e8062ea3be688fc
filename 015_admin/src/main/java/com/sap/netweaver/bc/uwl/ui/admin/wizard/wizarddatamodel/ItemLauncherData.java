package com.sap.netweaver.bc.uwl.ui.admin.wizard.wizarddatamodel;

/**
 * This class represents the model part of the item launcher
 *
 */
public class ItemLauncherData {
}
