package com.sap.netweaver.bc.uwl.admin;

/**
 * A configuration file handed to the configuration admin for registration: its file name (the
 * suffix .xml or .zip tells its kind), its mime type and its content.
 */
public class ConfigurationFile {
	private String fileName;
	private String mimeType;
	private byte[] data;

	public ConfigurationFile(String fileName, String mimeType, byte[] data) {
		this.fileName = fileName;
		this.mimeType = mimeType;
		// The array is kept as given, not copied; later changes to it show in getData().
		this.data = data;
	}

	public String getFileName() {
		return fileName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public byte[] getData() {
		return data;
	}
}
