// Does the client's part of starting the plugin, in the stand-in world of stubs/.
// Arguments: [COURSE | PROGRESSIVE] [agility level] [x y plane of the player]; by default Seers' Village,
// agility 99, the player in the area before the course's first obstacle.
import agility.tasks.Course;
import agility.tasks.ObstacleTarget;

import gg.normetro.client.plugins.PluginLoader;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

/**
 * Lets the caller pick between a named course and PROGRESSIVE; any other name makes Course.valueOf
 * throw IllegalArgumentException.
 */
public class AgilityExample {
	public static void main(String[] args) throws Exception {
		String courseName = args.length > 0 ? args[0] : "SEERS_VILLAGE";
		boolean progressive = courseName.equals("PROGRESSIVE");
		Client client = Static.getClient();
		client.loggedIn = true;
		// The levels go in before the course is chosen because getProgressiveCourse reads the
		// boosted agility level; with the default 99 it picks ARDOUGNE.
		client.levels.put(Skill.AGILITY, args.length > 1 ? Integer.parseInt(args[1]) : 99);
		client.levels.put(Skill.MAGIC, 99);
		client.experience.put(Skill.AGILITY, 13_034_431);

		Course course = progressive ? Course.getProgressiveCourse() : Course.valueOf(courseName);
		System.out.println("Course: " + course);
		for (ObstacleTarget obstacle : course.getObstacles()) {
			// Each obstacle's object is put at its own tile with its action, so the plugin finds
			// the objects in the scene.
			client.objects.add(new TileObject(obstacle.getName(), obstacle.getWorldPoint(), obstacle.getLabel()));
		}
		// The coordinates count only when all three are given, that is five or more arguments.
		// Otherwise the player starts at the centre of the first area, for example 2728, 3485 for
		// SEERS_VILLAGE.
		client.player = new Player(args.length > 4
				? new WorldPoint(Integer.parseInt(args[2]), Integer.parseInt(args[3]), Integer.parseInt(args[4]))
				: course.getObstacles()[0].getArea().getCenter());

		PluginLoader loader = new PluginLoader();
		ConfigManager configManager = loader.getInjector().getInstance(ConfigManager.class);
		// These keys match AgilityConfig's keyName values under its group. They are set before
		// start-up, so the first tick already runs this course.
		configManager.setConfiguration("squireagility", "course", course);
		configManager.setConfiguration("squireagility", "progressive", progressive);
		SquireAgilityPlugin plugin = loader.start(SquireAgilityPlugin.class);
		for (int tick = 0; tick < 3; tick++) {
			plugin.tick();
		}
		loader.post(new ChatMessage("A chat message"));
		// The baseline was taken at start-up while logged in, so adding 570 here makes the overlay
		// report 570 gained.
		client.experience.merge(Skill.AGILITY, 570, Integer::sum);

		System.out.println("Actions: " + client.actions);
		// The plugin registers one overlay when it starts. render fills the overlay's lines, so
		// getLines is read only after render.
		OverlayPanel overlay = loader.getInjector().getInstance(OverlayManager.class).getOverlays().get(0);
		BufferedImage image = new BufferedImage(280, 110, BufferedImage.TYPE_INT_ARGB);
		overlay.render(image.createGraphics());
		overlay.getLines().forEach(System.out::println);
		ImageIO.write(image, "png", new File("overlay.png"));
	}
}
