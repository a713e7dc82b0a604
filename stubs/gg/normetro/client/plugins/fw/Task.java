// Stand-in of the game client: one step of a plugin, run once a game tick unless it sleeps.
package gg.normetro.client.plugins.fw;

public abstract class Task {
	private int sleepTicks;

	public abstract boolean run();

	protected void sleep(int ticks) {
		sleepTicks = ticks;
	}

	public boolean awake() {
		if (sleepTicks > 0) {
			sleepTicks--;
			return false;
		}
		return true;
	}
}
