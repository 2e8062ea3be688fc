/*
 * IMessageWriter that writes messages as an XML document into deltaSource.xml in the output
 * folder. writeHeader opens the DATA root, each writeData1 call adds a TEST element holding one
 * CHANGE entry, and writeFooter closes the root and the stream. Before writing, writeData1 splits
 * the type name and complete signature of a MessageFlags.Data into package, class, method and
 * signature attributes.
 */
package com.sap.netweaver.compatibility.eclipse2jlin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Properties;

public class MessageWriterDelta extends IMessageWriter.DefaultImpl implements IMessageWriter {

	private BufferedWriter outFile = null;
	/**
	 * Static, so every instance shares it and each constructor call replaces the value used in the
	 * TEST name, for example JavaCompatibilityToX for base name X.
	 */
	private static String _baseName ="";

	public MessageWriterDelta(File outFolder, String baseName){

		_baseName=baseName;

		File temp = new File(outFolder, "deltaSource.xml");
		FileWriter out = null;
		try {
			// The folder is not created here, so opening fails with a RuntimeException when
			// outFolder does not exist.
			out = new FileWriter(temp);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

		outFile = new BufferedWriter(out);
	}
	protected BufferedWriter getOutFile(){
		return outFile;
	}

	/**
	 * Emits one TEST element; the SUPPRESS attribute appears only when suppress is true, and any
	 * IOException is rethrown as a RuntimeException.
	 */
	private void write(	String packageName, String className, String methodName, 
						String signature, int prio, boolean suppress, int flag,
						String flagDescription, String modifiers, String returnType,
						String changeKind, String elementType, String elementName,
						String fileName) 
	{
		try {
			outFile.newLine();
			outFile.write("	<TEST NAME=\"JavaCompatibilityTo" + _baseName + "\" >");
			outFile.newLine();			
			outFile.write("		<CHANGE PRIORITY=\"" + prio + "\" PACKAGE=\"" + packageName + "\" ");
			if(suppress){
				outFile.write("SUPPRESS=\"TRUE\" ");
			}
			outFile.write("CLASS=\"" + className + "\" METHOD=\"" + methodName + "\" SIGNATURE=\"" + signature + "\" ");
			outFile.newLine();
			outFile.write("TYPE_OF_CHANGE=\"" + changeKind + "\" DELTA_ELEMENT_TYPE=\"" + elementType + "\" DELTA_ELEMENT_NAME=\"" + elementName + "\" ");
			outFile.write("MODIFIERS=\"" + modifiers + "\" RETURN_TYPE=\"" + returnType + "\" FLAG=\"" +  Integer.toString(flag) + "\" ");
			outFile.newLine();
			outFile.write("FLAG_DESCRIPTION=\"" + flagDescription +"\" >");
			outFile.newLine();
			outFile.write("			<FILE NAME=\"" + fileName + "\">");
			outFile.newLine();
			outFile.write("			</FILE>");
			outFile.newLine();
			outFile.write("		</CHANGE>");
			outFile.newLine();
			outFile.write("	</TEST>");
			outFile.newLine();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}


	public void writeData1(com.sap.netweaver.compatibility.eclipse2jlin.MessageFlags.Data data) {
		String packageAndClassName = data.getTypeName();
		// A name with no dot, or with a leading dot, keeps an empty package and the whole name as
		// the class; otherwise com.x.Outer$Inner gives package com.x and class Outer.Inner.
		int pos1 = packageAndClassName.lastIndexOf('.');
		String packageName = "";
		String className = packageAndClassName;
		if(pos1 > 0){
			packageName = packageAndClassName.substring(0, pos1);
			className = packageAndClassName.substring(pos1 + 1);
			className = className.replace('$', '.');
		}
		String compSignature = data.getCompleteSignature();
		int pos2 = compSignature.lastIndexOf('.');
		
		// only dots before the parameter list separate the member name
		if(compSignature.contains("(")){
			// For example, com.x.Outer.m(java.lang.String) is cut to com.x.Outer.m, so the dot
			// inside the parameter type is skipped and the signature becomes m(java.lang.String).
			int pos3 = compSignature.indexOf('(');
			String tempSignature = compSignature.substring(0, pos3);
			pos2 = tempSignature.lastIndexOf('.');
		}
		
		String signature = compSignature.substring(pos2+1);
		String methodName = "";
		// Without a parameter list, as for a field com.x.Outer.f, the signature is f and the
		// method name stays empty.
		int pos4 = signature.indexOf('(');
		if(pos4 > 0){
			methodName = signature.substring(0, pos4);
		}
		
		String fileName = "";
		if(!packageAndClassName.isEmpty()){
			// Built from the full type name, so the '$' remains: com.x.Outer$Inner gives
			// com/x/Outer$Inner.java on a system with '/' as separator.
			fileName = packageAndClassName.replace('.', File.separatorChar) + ".java";
		}
		int prio = data._prio;
		boolean suppress = data.getSuppressed();
		int flag = data.getFlag();
		String flagDescription = data.getFlagDescription();
		String modifiers = data.getModifiers();
		String returnType = data.getReturnType();
		if(returnType == null){
			returnType = "";
		}
		String changeKind = data.getChangeKind();
		String elemType = data.getElementType();
		String elemName = data.getElementName();
		if(elemName == null){
			elemName = "";
		}
		// The ampersand is replaced first so the entities added by the following replacements are
		// not escaped a second time.
		elemName = elemName.replace("&", "&amp;");
		elemName = elemName.replace("'", "&apos;");
		elemName = elemName.replace("<", "&lt;");
		elemName = elemName.replace(">", "&gt;");
		if(modifiers == null){
			modifiers = "";
		}
		write(	packageName, className, methodName, signature, prio, suppress,
				flag, flagDescription, modifiers, returnType, changeKind,
				elemType, elemName, fileName);
	}

	public void writeFooter() {
		try {
			// Closes the DATA root opened by writeHeader and then the stream, so no further writes
			// are possible.
			outFile.write("</DATA>");
			outFile.newLine();
			outFile.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}

	}

	public void writeHeader() {
		try {
			outFile.write("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			outFile.newLine();
			Date now = new Date();
			outFile.write("<DATA CreationDate=\"" + now + "\" >");
			outFile.newLine();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}


	@Override
	public void writeData1(String className, String message, String messageKey, int prio, String csn, Properties values) {
		throw new RuntimeException("not implemented");
	}

}
