// Stand-in for the UI component framework: a view's metadata.
package com.sap.tc.webdynpro.progmodel.repository;

public interface IWDViewInfo extends IWDControllerInfo {
	IWDControllerInfo getViewController();
}
