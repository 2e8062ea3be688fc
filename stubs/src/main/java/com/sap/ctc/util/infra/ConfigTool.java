/*
 * Stand-in for the configuration tool's runner (com.sap.ctc): makes the configuration class and
 * calls its tasks, the public methods marked with the ctc annotation, with String arguments.
 */
package com.sap.ctc.util.infra;

import annotation.ctc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ConfigTool {
	private final BaseConfig config;

	public ConfigTool(String configClass) throws ReflectiveOperationException {
		config = (BaseConfig) Class.forName(configClass).getDeclaredConstructor().newInstance();
	}

	/** The task of that name with that many arguments; null if the class has none. */
	public Method getTask(String name, int arguments) {
		for (Method m : config.getClass().getMethods()) {
			if (m.isAnnotationPresent(ctc.class) && m.getName().equals(name) && m.getParameterCount() == arguments) {
				return m;
			}
		}
		return null;
	}

	/** Runs the task; throws what the task throws (ConfigLibException when it fails). */
	public void run(String name, String[] arguments) throws Exception {
		Method task = getTask(name, arguments.length);
		if (task == null) {
			throw new IllegalArgumentException("no task " + name + " with " + arguments.length + " arguments");
		}
		try {
			task.invoke(config, (Object[]) arguments);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
			throw (Error) e.getCause();
		}
	}
}
