package agility.tasks;

import java.util.Arrays;
import java.util.Comparator;

import lombok.Getter;

import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;

// Each obstacle in lap order: the area the player stands in before it, its object's name, action and tile
public enum Course {
	SEERS_VILLAGE(60, 4,
			new ObstacleTarget(new TileArea(2724, 3482, 2732, 3488), "Wall", "Climb-up", new WorldPoint(2729, 3489, 0)),
			new ObstacleTarget(new TileArea(2721, 3490, 2730, 3497, 3), "Gap", "Jump", new WorldPoint(2720, 3492, 3)),
			new ObstacleTarget(new TileArea(2705, 3488, 2713, 3497, 2), "Tightrope", "Cross", new WorldPoint(2710, 3489, 2)),
			new ObstacleTarget(new TileArea(2708, 3476, 2716, 3482, 2), "Gap", "Jump", new WorldPoint(2710, 3476, 2)),
			new ObstacleTarget(new TileArea(2700, 3470, 2715, 3475, 3), "Gap", "Jump", new WorldPoint(2700, 3469, 3)),
			new ObstacleTarget(new TileArea(2698, 3460, 2703, 3466, 2), "Edge", "Jump", new WorldPoint(2703, 3461, 2))),
	POLLNIVNEACH(70, 6,
			new ObstacleTarget(new TileArea(3345, 2955, 3355, 2966), "Basket", "Climb-on", new WorldPoint(3351, 2962, 0)),
			new ObstacleTarget(new TileArea(3346, 2963, 3352, 2967, 1), "Market stall", "Jump-on", new WorldPoint(3349, 2968, 1)),
			new ObstacleTarget(new TileArea(3352, 2973, 3355, 2977, 1), "Banner", "Grab", new WorldPoint(3355, 2976, 1)),
			new ObstacleTarget(new TileArea(3360, 2977, 3362, 2979, 1), "Gap", "Leap", new WorldPoint(3362, 2977, 1)),
			new ObstacleTarget(new TileArea(3366, 2974, 3369, 2976, 1), "Tree", "Jump-to", new WorldPoint(3366, 2976, 1)),
			new ObstacleTarget(new TileArea(3365, 2977, 3370, 2982, 1), "Rough wall", "Climb", new WorldPoint(3365, 2983, 1)),
			new ObstacleTarget(new TileArea(3355, 2980, 3365, 2985, 2), "Monkeybars", "Cross", new WorldPoint(3358, 2984, 2)),
			new ObstacleTarget(new TileArea(3357, 2991, 3367, 2995, 2), "Tree", "Jump-on", new WorldPoint(3360, 2996, 2)),
			new ObstacleTarget(new TileArea(3356, 2996, 3367, 3001, 2), "Drying line", "Jump-to", new WorldPoint(3362, 3000, 2))),
	PRIFDDINAS(75, 6,
			new ObstacleTarget(new TileArea(3250, 6100, 3262, 6112), "Ladder", "Climb", new WorldPoint(3253, 6109, 0)),
			new ObstacleTarget(new TileArea(3254, 6102, 3259, 6111, 2), "Tightrope", "Cross", new WorldPoint(3257, 6106, 2)),
			new ObstacleTarget(new TileArea(3272, 6102, 3276, 6106, 2), "Chimney", "Jump", new WorldPoint(3273, 6105, 2)),
			new ObstacleTarget(new TileArea(3268, 6107, 3275, 6115, 2), "Roof edge", "Jump", new WorldPoint(3269, 6112, 2)),
			new ObstacleTarget(new TileArea(3266, 6114, 3273, 6120), "Dark hole", "Enter", new WorldPoint(3269, 6121, 0)),
			new ObstacleTarget(new TileArea(2264, 3386, 2274, 3392), "Ladder", "Climb", new WorldPoint(2269, 3393, 0)),
			new ObstacleTarget(new TileArea(2255, 3388, 2275, 3395, 2), "Rope bridge", "Cross", new WorldPoint(2257, 3390, 2)),
			new ObstacleTarget(new TileArea(2244, 3390, 2254, 3398, 2), "Tightrope", "Cross", new WorldPoint(2247, 3397, 2)),
			new ObstacleTarget(new TileArea(2244, 3403, 2250, 3409, 2), "Rope bridge", "Cross", new WorldPoint(2246, 3406, 2)),
			new ObstacleTarget(new TileArea(2241, 3410, 2253, 3415, 2), "Tightrope", "Cross", new WorldPoint(2250, 3416, 2)),
			new ObstacleTarget(new TileArea(2253, 3417, 2264, 3431, 2), "Tightrope", "Cross", new WorldPoint(2260, 3425, 2)),
			new ObstacleTarget(new TileArea(2265, 3426, 2275, 3440, 2), "Dark hole", "Enter", new WorldPoint(2270, 3436, 2))),
	ARDOUGNE(90, 3,
			new ObstacleTarget(new TileArea(2670, 3292, 2675, 3300), "Wooden Beams", "Climb-up", new WorldPoint(2673, 3298, 0)),
			new ObstacleTarget(new TileArea(2671, 3299, 2671, 3309, 3), "Gap", "Jump", new WorldPoint(2670, 3310, 3)),
			new ObstacleTarget(new TileArea(2662, 3317, 2666, 3320, 3), "Plank", "Walk-on", new WorldPoint(2661, 3318, 3)),
			new ObstacleTarget(new TileArea(2654, 3314, 2657, 3320, 3), "Gap", "Jump", new WorldPoint(2653, 3318, 3)),
			new ObstacleTarget(new TileArea(2651, 3310, 2653, 3320, 3), "Gap", "Jump", new WorldPoint(2653, 3310, 3)),
			new ObstacleTarget(new TileArea(2651, 3301, 2653, 3309, 3), "Steep roof", "Balance-across", new WorldPoint(2654, 3300, 3)),
			new ObstacleTarget(new TileArea(2653, 3292, 2657, 3300, 3), "Gap", "Jump", new WorldPoint(2656, 3297, 3)));

	private final int level;

	// Index of the obstacle near which alchemy is cast while running
	private final int castPoint;

	@Getter
	private final ObstacleTarget[] obstacles;

	Course(final int level, final int castPoint, final ObstacleTarget... obstacles) {
		this.level = level;
		this.castPoint = castPoint;
		this.obstacles = obstacles;
	}

	public ObstacleTarget getCastPoint() {
		return obstacles[castPoint];
	}

	public ObstacleTarget getCurrentTarget() {
		return Arrays.stream(obstacles).filter(obstacle -> obstacle.getArea().contains(Players.getLocal())).findFirst().orElse(null);
	}

	public static Course getProgressiveCourse() {
		final int agility = Skills.getBoostedLevel(Skill.AGILITY);
		return Arrays.stream(values()).filter(course -> course.level <= agility)
				.max(Comparator.comparingInt(course -> course.level)).orElse(null);
	}
}
