// Stand-in for the portal connector framework (com.sapportals.connector): what to execute (property "Name":
// the function name).
package com.sapportals.connector.execution.functions;

public interface IInteractionSpec {

	void setPropertyValue(String name, Object value);

	Object getPropertyValue(String name);
}
