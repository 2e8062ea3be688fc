/*
 * Stand-in for the configuration tool's marker annotation: a public method of a configuration
 * class that the tool offers as a task (its String parameters are the task's arguments).
 * ConfigTool calls the marked methods.
 */
package annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ctc {
}
