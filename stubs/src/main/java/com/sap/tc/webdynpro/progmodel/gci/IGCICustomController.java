// Stand-in for the UI component framework: a custom controller as its generated class sees it.
package com.sap.tc.webdynpro.progmodel.gci;

public interface IGCICustomController extends IGCIController {
}
