// Stand-in for the UI component framework: the layout data of an element inside a container.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDLayoutData extends IWDViewElement {
}
