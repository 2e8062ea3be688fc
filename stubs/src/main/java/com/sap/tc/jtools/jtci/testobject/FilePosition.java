// Stand-in for the checker framework's file position (jtci): file name, line and column.
package com.sap.tc.jtools.jtci.testobject;

public class FilePosition extends TestObjectPosition {

	private final String file;
	private final int line;
	private final int column;

	public FilePosition(String file, int line, int column) {
		this.file = file;
		this.line = line;
		this.column = column;
	}

	public String getFile() {
		return file;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}

	public String toString() {
		return file + ":" + line + ":" + column;
	}
}
