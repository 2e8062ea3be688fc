// Stand-in for the UI component framework: a (popup) window.
package com.sap.tc.webdynpro.services.session.api;

public interface IWDWindow {
	void open();

	void show();

	void hide();

	void destroy();

	void destroyInstance();

	boolean isOpen();

	void setTitle(String title);

	void setWindowPosition(WDWindowPos position);

	void setWindowSize(int width, int height);

	void removeWindowFeature(WDWindowFeature feature);
}
