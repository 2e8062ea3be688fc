// Stand-in for the UI component framework: what the runtime calls on a generated controller.
package com.sap.tc.webdynpro.progmodel.gci;

public interface IGCICustomControllerDelegate extends IGCIDelegate {
}
