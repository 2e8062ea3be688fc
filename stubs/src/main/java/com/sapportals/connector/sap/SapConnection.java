// Stand-in for the portal connector framework (com.sapportals.connector), its connector to SAP systems:
// a connection to a system through a JCo destination (logon user and language of the connection).
// Functions execute with the MappedRecord protocol: importing, changing and tables parameters are
// taken from the input by name (names the function does not have are ignored, as in RFC), and the
// output holds the exporting, changing and tables parameters.
package com.sapportals.connector.sap;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoRuntimeException;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sapportals.connector.ConnectorException;
import com.sapportals.connector.connection.IConnection;
import com.sapportals.connector.connection.INative;
import com.sapportals.connector.execution.ExecutionException;
import com.sapportals.connector.execution.functions.IInteraction;
import com.sapportals.connector.execution.functions.IInteractionSpec;
import com.sapportals.connector.execution.structures.IStructureFactory;
import com.sapportals.connector.metadata.functions.FunctionNotFoundException;
import com.sapportals.connector.metadata.functions.IFunction;
import com.sapportals.connector.metadata.functions.IFunctionsMetaData;
import com.sapportals.connector.metadata.functions.IParameter;
import com.sapportals.connector.metadata.functions.ParameterNotFoundException;
import com.sapportals.connector.metadata.structures.IStructure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.resource.ResourceException;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.Record;
import javax.resource.cci.RecordFactory;

public class SapConnection implements IConnection, INative, IFunctionsMetaData {

	/** The native class name under which the connection hands out its JCo destination. */
	public static final String NATIVE_CLIENT = "com.sap.mw.jco.JCO.Client";

	private JCoDestination destination;

	public SapConnection(JCoDestination destination) {
		this.destination = destination;
	}

	private JCoDestination open() throws ConnectorException {
		if (destination == null)
			throw new ConnectorException("Connection is closed");
		return destination;
	}

	public IInteraction createInteractionEx() throws ConnectorException {
		open();
		return new Interaction();
	}

	public IFunctionsMetaData getFunctionsMetaData() {
		return this;
	}

	public INative retrieveNative() {
		return this;
	}

	public Object getNative(String className) {
		// For this class name the stub hands out its JCo 3 destination, unlike the portal's SAP
		// connector, which returns a JCO.Client object here, so a caller that casts the result to
		// that client class gets a ClassCastException in this stub; any other name gives null, and
		// after close() this name gives null too.
		return NATIVE_CLIENT.equals(className) ? destination : null;
	}

	public void close() {
		destination = null;
	}

	private JCoFunctionTemplate template(String name) throws ConnectorException {
		try {
			return open().getRepository().getFunctionTemplate(name);
		} catch (JCoException e) {
			throw new ConnectorException(e.getMessage(), e);
		}
	}

	public IFunction getFunction(String name) throws FunctionNotFoundException {
		JCoFunctionTemplate t;
		try {
			t = template(name);
		} catch (ConnectorException e) {
			throw new FunctionNotFoundException(e.getMessage());
		}
		if (t == null)
			throw new FunctionNotFoundException("Function " + name + " not found");
		return new Function(t);
	}

	/** A parameter's structure type: its JCo row type and whether it is a table. */
	static final class Structure implements IStructure {
		final JCoRecordMetaData rowType;
		final boolean table;

		Structure(JCoRecordMetaData rowType, boolean table) {
			this.rowType = rowType;
			this.table = table;
		}

		public String getName() {
			return rowType.getName();
		}

		public boolean isTable() {
			return table;
		}
	}

	static final class Function implements IFunction {
		private final JCoFunctionTemplate template;

		Function(JCoFunctionTemplate template) {
			this.template = template;
		}

		public String getName() {
			return template.getName();
		}

		public IParameter getParameter(final String name) throws ParameterNotFoundException {
			JCoListMetaData[] lists = {template.getImportParameterList(), template.getExportParameterList(),
					template.getChangingParameterList(), template.getTableParameterList()};
			for (int l = 0; l < lists.length; l++) {
				final JCoListMetaData md = lists[l];
				final int i = md == null ? -1 : md.indexOf(name);
				if (i < 0)
					continue;
				return new IParameter() {
					public String getName() {
						return name;
					}

					public IStructure getStructure() {
						int type = md.getType(i);
						if (type != JCoMetaData.TYPE_STRUCTURE && type != JCoMetaData.TYPE_TABLE)
							return null;
						return new Structure(md.getRecordMetaData(i), type == JCoMetaData.TYPE_TABLE);
					}
				};
			}
			throw new ParameterNotFoundException("Parameter " + name + " not found in function " + template.getName());
		}
	}

	static final class Spec implements IInteractionSpec {
		private final Map properties = new HashMap();

		public void setPropertyValue(String name, Object value) {
			properties.put(name, value);
		}

		public Object getPropertyValue(String name) {
			return properties.get(name);
		}
	}

	final class Interaction implements IInteraction, RecordFactory, IStructureFactory {
		private final Spec spec = new Spec();
		private boolean closed;

		public IInteractionSpec getInteractionSpec() {
			return spec;
		}

		public RecordFactory getRecordFactory() {
			return this;
		}

		public IStructureFactory retrieveStructureFactory() {
			return this;
		}

		public MappedRecord createMappedRecord(String name) {
			return new SapMappedRecord(name);
		}

		public IndexedRecord createIndexedRecord(String name) throws ResourceException {
			throw new javax.resource.NotSupportedException("Indexed records are not supported");
		}

		public Object getStructure(IStructure structure) throws ConnectorException {
			if (!(structure instanceof Structure))
				throw new ConnectorException("Unknown structure type " + structure);
			Structure s = (Structure) structure;
			return s.table ? (Object) new SapRecordSet(new JCoTable(s.rowType)) : new SapRecord(new JCoStructure(s.rowType));
		}

		public Record execute(IInteractionSpec ispec, Record input) throws ConnectorException {
			if (closed)
				throw new ConnectorException("Interaction is closed");
			String name = (String) ispec.getPropertyValue("Name");
			JCoDestination dest = open();
			JCoFunctionTemplate t = template(name);
			if (t == null)
				throw new ExecutionException("Function module " + name + " not found", new JCoException(
						JCoException.JCO_ERROR_SYSTEM_FAILURE, "FU_NOT_FOUND", "Function module \"" + name + "\" not found"));
			JCoFunction f = t.getFunction();
			try {
				if (input instanceof Map) {
					for (Iterator it = ((Map) input).entrySet().iterator(); it.hasNext();) {
						Map.Entry e = (Map.Entry) it.next();
						put(f.getImportParameterList(), e);
						put(f.getChangingParameterList(), e);
						put(f.getTableParameterList(), e);
					}
				}
				f.execute(dest);
			} catch (JCoException e) {
				throw new ExecutionException(e.getMessage(), e);
			} catch (JCoRuntimeException e) {
				throw new ExecutionException(e.getMessage(), e);
			}
			SapMappedRecord out = new SapMappedRecord(name);
			get(f.getExportParameterList(), out);
			get(f.getChangingParameterList(), out);
			get(f.getTableParameterList(), out);
			return out;
		}

		private void put(JCoParameterList list, Map.Entry e) {
			if (list != null && list.getMetaData().indexOf(String.valueOf(e.getKey())) >= 0)
				list.setValue((String) e.getKey(), SapRecord.toJCo(e.getValue()));
		}

		private void get(JCoParameterList list, SapMappedRecord out) {
			if (list == null)
				return;
			for (int i = 0; i < list.getFieldCount(); i++)
				out.put(list.getMetaData().getName(i), SapRecord.toJava(list, i));
		}

		public void close() {
			closed = true;
		}
	}
}
