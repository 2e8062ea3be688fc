// Stand-in for the UI component framework: a resource's content.
package com.sap.tc.webdynpro.progmodel.api;

import java.io.InputStream;

public interface IWDInputStream {
	InputStream getInputStream();
}
