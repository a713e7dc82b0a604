// Stand-in of the game client: a task's name, its place in the pass (higher priority first) and whether it ends the pass.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDescriptor {
	String name();

	int priority() default 0;

	boolean blocking() default false;
}
