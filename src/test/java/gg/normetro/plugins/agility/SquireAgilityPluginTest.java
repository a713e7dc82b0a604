/*
 * Drives the agility plugin one pass at a time on a shared Client and checks the exact action
 * strings it records. Each test builds a scene, sets config through the loader's ConfigManager,
 * starts the plugin with loader.start and calls tick. It then compares client.actions, which grows
 * across ticks, so later asserts index into it. setUp points Static at this test's Client before
 * any start, and run bundles the usual course, scene, position and first-tick order.
 */
package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.tasks.Course;
import agility.tasks.ObstacleTarget;
import agility.tasks.TileArea;

import gg.normetro.client.plugins.PluginLoader;

import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SquireAgilityPluginTest {
	private static final int MARK_OF_GRACE = 11849;
	/**
	 * JUnit creates a new test instance for each method, so every test gets its own Client, loader
	 * and overlay list.
	 */
	private final Client client = new Client();
	private final PluginLoader loader = new PluginLoader();
	/**
	 * Kept as the live list from the loader's OverlayManager, so it shows the overlay being added
	 * on start and removed on stop.
	 */
	private final List<OverlayPanel> overlays = loader.getInjector().getInstance(OverlayManager.class).getOverlays();
	private SquireAgilityPlugin plugin;

	@BeforeEach
	void setUp() {
		// Every test starts logged in, with run on, agility 99 and 1000 experience, and the player
		// at the origin, outside every course area.
		Static.setClient(client);
		client.loggedIn = true;
		client.runEnabled = true;
		client.levels.put(Skill.AGILITY, 99);
		client.experience.put(Skill.AGILITY, 1000);
		client.player = new Player(new WorldPoint(0, 0, 0));
	}

	private void set(String key, Object value) {
		// Writes under the group AgilityConfig reads, on the same ConfigManager the plugin's
		// injector supplies.
		loader.getInjector().getInstance(ConfigManager.class).setConfiguration("squireagility", key, value);
	}

	// Lays the course into the scene, puts the player at the tile, starts the plugin and runs one pass
	private List<String> run(Course course, int x, int y, int plane) throws Exception {
		set("course", course);
		// Objects are laid and the player moved before start, so start-up and the first tick
		// already see the full scene.
		for (ObstacleTarget obstacle : course.getObstacles()) {
			client.objects.add(new TileObject(obstacle.getName(), obstacle.getWorldPoint(), obstacle.getLabel()));
		}
		client.player.setWorldLocation(new WorldPoint(x, y, plane));
		plugin = loader.start(SquireAgilityPlugin.class);
		plugin.tick();
		// Returns the live action list, so ticks the caller runs later append to the same list.
		return client.actions;
	}

	private static String interact(String name, String action, int x, int y, int plane) {
		// Builds the exact text the plugin records for an object interaction, so expected and
		// actual must match character for character.
		return "interact " + name + " " + action + " at " + new WorldPoint(x, y, plane);
	}

	@Test
	void startTakesBaselineAndStopRemovesOverlayAndTasks() throws Exception {
		plugin = loader.start(SquireAgilityPlugin.class);
		assertEquals(1, overlays.size());
		assertEquals(1000, plugin.getLastXp());
		plugin.forceStop();
		assertTrue(overlays.isEmpty());
		// A pie dish would be dropped on the first pass (see dropsEmptyPieDishes), so an empty
		// action list shows that stopping cleared the tasks.
		client.inventory.add(new Item(2313, "Pie dish", false));
		plugin.tick();
		assertEquals(List.of(), client.actions);
	}

	@Test
	void loginTakesBaselineOnce() throws Exception {
		client.loggedIn = false;
		plugin = loader.start(SquireAgilityPlugin.class);
		// No baseline is taken while logged out. The first GameStateChanged after login takes
		// 1000, and a later one at 2000 leaves it unchanged.
		assertEquals(-1, plugin.getLastXp());
		client.loggedIn = true;
		loader.post(new GameStateChanged());
		client.experience.put(Skill.AGILITY, 2000);
		loader.post(new GameStateChanged());
		assertEquals(1000, plugin.getLastXp());
	}

	@Test
	void overlayShowsLapsAndXpGained() throws Exception {
		plugin = loader.start(SquireAgilityPlugin.class);
		loader.post(new ChatMessage("a"));
		loader.post(new ChatMessage("b"));
		assertEquals(2, plugin.getMessageCount());
		client.experience.put(Skill.AGILITY, 1500);
		// Lines are read after render. Index 1 is an elapsed time under ten seconds, index 2 the
		// two messages, and index 4 the gain 1500 - 1000 = 500.
		overlays.get(0).render(new BufferedImage(300, 120, BufferedImage.TYPE_INT_ARGB).createGraphics());
		List<String> lines = overlays.get(0).getLines();
		assertEquals(6, lines.size());
		assertTrue(lines.get(1).matches(".*: 00:00:0\\d"));
		assertTrue(lines.get(2).endsWith(": 2"));
		assertTrue(Long.parseLong(lines.get(3).replaceAll(".*: ", "")) >= 2);
		assertTrue(lines.get(4).endsWith(": 500"));
		assertFalse(lines.get(5).endsWith(": 0"));
	}

	@Test
	void settingsComeFromConfigManager() throws Exception {
		plugin = loader.start(SquireAgilityPlugin.class);
		AgilityConfig config = plugin.getInjector().getInstance(AgilityConfig.class);
		// The default holds until set overrides it, and the plugin's config sees the change at
		// once: 1, then 5.
		assertEquals(Course.GNOME_STRONGHOLD, config.course());
		assertEquals(1, config.markLootAmount());
		set("markLootAmount", 5);
		assertEquals(5, config.markLootAmount());
	}

	@Test
	void crossesTheObstacleOfTheAreaThePlayerStandsIn() throws Exception {
		// 2712, 3494 on plane 2 lies in the third Seers area (2705-2713, 3488-3497), so the target
		// is the tightrope at 2710, 3489.
		assertEquals(List.of(interact("Tightrope", "Cross", 2710, 3489, 2)), run(Course.SEERS_VILLAGE, 2712, 3494, 2));
	}

	@Test
	void outsideEveryAreaGoesToTheFirstObstacle() throws Exception {
		set("course", Course.SEERS_VILLAGE);
		plugin = loader.start(SquireAgilityPlugin.class);
		// Standing four tiles south of the first area gives no action, while the far tile below
		// gives a walk to the first obstacle's point.
		client.player.setWorldLocation(new WorldPoint(2729, 3478, 0));
		plugin.tick();
		assertEquals(List.of(), client.actions);
		client.player.setWorldLocation(new WorldPoint(2700, 3400, 0));
		plugin.tick();
		assertEquals(List.of("walk to " + new WorldPoint(2729, 3489, 0)), client.actions);
		// No course objects were laid in this test, so walking was the only action. Once a Wall
		// exists, even away from the obstacle's own tile, the next pass climbs it.
		client.objects.add(new TileObject("Wall", new WorldPoint(2740, 3489, 0)));
		plugin.tick();
		assertEquals(interact("Wall", "Climb-up", 2740, 3489, 0), client.actions.get(1));
	}

	@Test
	void ardougneEndTileStepsToTheLastGap() throws Exception {
		// 2654, 3299 lies in the last Ardougne area, yet the result is a walk to 2656, 3296, one
		// tile south of the final gap's point, not an interaction.
		assertEquals(List.of("walk to " + new WorldPoint(2656, 3296, 3)), run(Course.ARDOUGNE, 2654, 3299, 3));
	}

	@Test
	void nothingWhileMovingOrAnimating() throws Exception {
		client.player.setMoving(true);
		assertEquals(List.of(), run(Course.GNOME_STRONGHOLD, 2474, 3438, 0));
		client.player.setMoving(false);
		// Animation 828 blocks acting while 713 does not, so having an animation set is not enough
		// to block.
		client.player.setAnimation(828);
		plugin.tick();
		assertEquals(List.of(), client.actions);
		client.player.setAnimation(713);
		plugin.tick();
		assertEquals(List.of(interact("Log balance", "Walk-across", 2474, 3435, 0)), client.actions);
	}

	@Test
	void runTurnsOnAboveTenEnergy() throws Exception {
		client.runEnabled = false;
		// Run turns on only above 10 energy: 10 leaves it off and 11 enables it.
		client.runEnergy = 10;
		run(Course.GNOME_STRONGHOLD, 2474, 3438, 0);
		assertFalse(client.actions.contains("toggle run"));
		client.runEnergy = 11;
		plugin.tick();
		assertTrue(client.runEnabled);
	}

	@Test
	void progressiveCourseFollowsAgilityLevel() throws Exception {
		set("progressive", true);
		// Agility 30 selects VARROCK, the highest course with a level of at most 30. From outside
		// its areas the plugin walks to its rough wall.
		client.levels.put(Skill.AGILITY, 30);
		client.player.setWorldLocation(new WorldPoint(3200, 3440, 0));
		plugin = loader.start(SquireAgilityPlugin.class);
		plugin.tick();
		assertEquals(List.of("walk to " + new WorldPoint(3221, 3414, 0)), client.actions);
	}

	@Test
	void takesMarksAndStacksThemOnArdougne() throws Exception {
		// The two marks lie inside the one-tile-wide second Ardougne area. A threshold of 3 leaves
		// them; lowering it to 2 makes the next pass take them.
		client.groundItems.add(new TileItem(MARK_OF_GRACE, 2, new WorldPoint(2671, 3305, 3)));
		set("markLootAmount", 3);
		run(Course.ARDOUGNE, 2671, 3303, 3);
		assertFalse(client.actions.get(0).startsWith("interact ground item"));
		set("markLootAmount", 2);
		plugin.tick();
		assertTrue(client.actions.get(1).startsWith("interact ground item " + MARK_OF_GRACE + " x2"));
	}

	@Test
	void fullInventoryTakesMarksOnlyOntoAStack() throws Exception {
		client.groundItems.add(new TileItem(MARK_OF_GRACE, 1, new WorldPoint(2474, 3437, 0)));
		// 28 coins fill the inventory, so the mark is ignored until a mark already sits in a slot
		// to stack onto. That pickup then ends the pass, leaving exactly two actions.
		for (int i = 0; i < 28; i++) {
			client.inventory.add(new Item(995, "Coins", false));
		}
		run(Course.GNOME_STRONGHOLD, 2474, 3438, 0);
		assertEquals(List.of(interact("Log balance", "Walk-across", 2474, 3435, 0)), client.actions);
		client.inventory.set(0, new Item(MARK_OF_GRACE, "Mark of grace", false));
		plugin.tick();
		assertTrue(client.actions.get(1).startsWith("interact ground item " + MARK_OF_GRACE));
		assertEquals(2, client.actions.size());
	}

	@Test
	void stopsWhenNothingIsLeftToEat() throws Exception {
		// Health 20 of 99 with nothing edible makes the first pass stop the plugin, which removes
		// the overlay; later ticks do nothing.
		client.health = 20;
		run(Course.GNOME_STRONGHOLD, 2474, 3438, 0);
		assertTrue(overlays.isEmpty());
		plugin.tick();
		assertEquals(List.of(), client.actions);
	}

	@Test
	void eatsPiesOnArdougneBelowNinetyAgility() throws Exception {
		client.levels.put(Skill.AGILITY, 89);
		// Agility 89 on Ardougne with a pie that has an Eat action: eating comes before any
		// obstacle.
		client.inventory.add(new Item(7218, "Summer pie", false, "Eat"));
		assertTrue(run(Course.ARDOUGNE, 2672, 3296, 0).get(0).startsWith("interact Summer pie"));
	}

	@Test
	void imbueWhileMovingUnlessActive() throws Exception {
		set("imbue", true);
		client.player.setMoving(true);
		assertEquals(List.of("cast MAGIC_IMBUE"), run(Course.GNOME_STRONGHOLD, 2474, 3438, 0));
		// Setting varbit 5438 to 1 prevents a second imbue, so the action count stays at 1.
		client.varbits.put(5438, 1);
		plugin.tick();
		assertEquals(1, client.actions.size());
	}

	@Test
	void alchemyNearTheCastPointByMagicLevel() throws Exception {
		set("alch", true);
		client.player.setMoving(true);
		// The noted platebody is what alchemy targets. The player stands in the area of the Seers
		// cast point, index 4.
		client.inventory.add(new Item(1128, "Rune platebody", true));
		client.levels.put(Skill.MAGIC, 54);
		assertEquals(List.of("cast LOW_LEVEL_ALCHEMY on Rune platebody"), run(Course.SEERS_VILLAGE, 2702, 3471, 3));
		// Magic 54 gives low alchemy and 55 gives high. Moving to 2710, 3471, still inside the
		// same area, adds no cast.
		client.levels.put(Skill.MAGIC, 55);
		plugin.tick();
		assertEquals("cast HIGH_LEVEL_ALCHEMY on Rune platebody", client.actions.get(1));
		client.player.setWorldLocation(new WorldPoint(2710, 3471, 3));
		plugin.tick();
		assertEquals(2, client.actions.size());
	}

	@Test
	void dropsEmptyPieDishes() throws Exception {
		client.inventory.add(new Item(2313, "Pie dish", false));
		assertTrue(run(Course.GNOME_STRONGHOLD, 2474, 3438, 0).contains("drop all 2313"));
		assertTrue(client.inventory.isEmpty());
	}

	@Test
	void seersTeleportOnlyNearTheCourseEnd() throws Exception {
		set("seersTeleport", true);
		int camelot = SpellBook.Standard.CAMELOT_TELEPORT.getWidget();
		// The spell's widget is open. At the course start the wall is climbed; at 2704, 3464 on
		// plane 0, near the last edge, the teleport widget is used.
		client.openWidgets.add(camelot);
		assertEquals(List.of(interact("Wall", "Climb-up", 2729, 3489, 0)), run(Course.SEERS_VILLAGE, 2729, 3485, 0));
		client.player.setWorldLocation(new WorldPoint(2704, 3464, 0));
		plugin.tick();
		assertTrue(client.actions.get(1).startsWith("interact widget " + camelot));
	}

	@Test
	void prifddinasPortalLeavesTheCourseRunning() throws Exception {
		// A portal inside the first Prifddinas area does not draw the plugin; it climbs the ladder
		// as usual.
		client.objects.add(new TileObject("Portal", new WorldPoint(3254, 6108, 0), "Travel"));
		assertEquals(List.of(interact("Ladder", "Climb", 3253, 6109, 0)), run(Course.PRIFDDINAS, 3254, 6106, 0));
	}

	@Test
	void tileAreaHoldsItsPlaneOnly() {
		// Corners are inclusive: 12, 14 on plane 2 is inside, the same tile on plane 0 is not, and
		// the centre is 11, 12, 2.
		TileArea area = new TileArea(10, 10, 12, 14, 2);
		assertEquals(new WorldPoint(11, 12, 2), area.getCenter());
		assertTrue(area.contains(new Player(new WorldPoint(12, 14, 2))));
		assertFalse(area.contains(new Player(new WorldPoint(12, 14, 0))));
	}
}
