// Stand-in for the UI component framework: FileDownload (UI element).
package com.sap.tc.webdynpro.clientserver.uielib.standard.api;

public interface IWDFileDownload extends IWDTableCellEditor {
	void bindData(String p0);
	void bindImageSource(String p0);
	void bindResource(String p0);
	void bindTarget(String p0);
	void bindText(String p0);
	void setImageSource(String p0);
	void setTarget(String p0);
	void setText(String p0);
	void setWrapping(boolean p0);
}
