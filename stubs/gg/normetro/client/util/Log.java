// Stand-in of the game client: its log.
package gg.normetro.client.util;

public class Log {
	public static void info(String message) {
		System.out.println("[info] " + message);
	}
}
