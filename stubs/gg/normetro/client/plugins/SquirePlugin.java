// Stand-in of the game client: a plugin made of tasks, which it creates on start-up and runs in one pass a game tick.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.util.Log;

import java.time.Instant;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
	@Getter
	private Instant started;
	private List<Task> tasks = List.of();

	protected abstract Class<?>[] tasks();

	protected void onStart() {
	}

	protected void onStop() {
	}

	@Override
	public void startUp() {
		tasks = Arrays.stream(tasks()).map(type -> (Task) injector.getInstance(type))
				.sorted(Comparator.comparingInt(task -> -descriptor(task).priority())).collect(Collectors.toList());
		started = Instant.now();
		onStart();
	}

	@Override
	public void shutDown() {
		tasks = List.of();
		onStop();
	}

	public void forceStop() {
		Log.info("Stopping " + getClass().getSimpleName());
		shutDown();
	}

	public void tick() {
		for (Task task : tasks) {
			try {
				if (task.awake() && task.run() && descriptor(task).blocking()) {
					return;
				}
			} catch (Exception e) {
				Log.info(descriptor(task).name() + " failed: " + e);
			}
			if (tasks.isEmpty()) {
				return;
			}
		}
	}

	private static TaskDescriptor descriptor(Task task) {
		return task.getClass().getAnnotation(TaskDescriptor.class);
	}
}
