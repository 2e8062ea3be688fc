/*
 * Contract for building the UWL navigation element from a task set and later updating it.
 */
package com.sap.netweaver.bc.uwl.ui.creators;

import com.sap.tc.webdynpro.progmodel.api.IWDUIElement;

import java.util.Set;

public interface INavigationCreator {

    public IWDUIElement createUWLNavigation(Set tasks);
    
    public void updateUWLNavigation(Set tasks);
}
