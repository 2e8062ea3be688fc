// Stand-in for the UI component framework: the layout of a container.
package com.sap.tc.webdynpro.progmodel.api;

public interface IWDLayout extends IWDViewElement {
}
