/*
 * Lists the agility courses as enum constants, each with the agility level it needs, the index of
 * its alchemy obstacle and its obstacles in lap order. getCurrentTarget works out where the player
 * is by scanning the obstacle areas in that order and returning the first that holds the local
 * player. The lap position therefore comes only from where the player stands; no progress is
 * stored. getProgressiveCourse picks a constant from the boosted agility level, and getCastPoint
 * turns the stored index into the obstacle itself.
 */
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
	/**
	 * Level 1 makes this the course progressive mode picks for agility 1 to 9. Cast point 0 puts
	 * alchemy at the log balance.
	 */
	GNOME_STRONGHOLD(1, 0,
			new ObstacleTarget(new TileArea(2470, 3436, 2490, 3440), "Log balance", "Walk-across", new WorldPoint(2474, 3435, 0)),
			new ObstacleTarget(new TileArea(2470, 3426, 2478, 3434), "Obstacle net", "Climb-over", new WorldPoint(2473, 3425, 0)),
			new ObstacleTarget(new TileArea(2471, 3422, 2476, 3424, 1), "Tree branch", "Climb", new WorldPoint(2473, 3422, 1)),
			new ObstacleTarget(new TileArea(2472, 3418, 2477, 3421, 2), "Balancing rope", "Walk-on", new WorldPoint(2478, 3420, 2)),
			new ObstacleTarget(new TileArea(2483, 3418, 2488, 3421, 2), "Tree branch", "Climb-down", new WorldPoint(2486, 3419, 2)),
			new ObstacleTarget(new TileArea(2482, 3416, 2489, 3425), "Obstacle net", "Climb-over", new WorldPoint(2485, 3426, 0)),
			new ObstacleTarget(new TileArea(2482, 3427, 2489, 3430), "Obstacle pipe", "Squeeze-through", new WorldPoint(2484, 3431, 0))),
	DRAYNOR_VILLAGE(10, 0,
			new ObstacleTarget(new TileArea(3100, 3274, 3108, 3282), "Rough wall", "Climb", new WorldPoint(3103, 3279, 0)),
			new ObstacleTarget(new TileArea(3097, 3276, 3102, 3281, 3), "Tightrope", "Cross", new WorldPoint(3098, 3277, 3)),
			new ObstacleTarget(new TileArea(3088, 3273, 3094, 3279, 3), "Tightrope", "Cross", new WorldPoint(3092, 3276, 3)),
			new ObstacleTarget(new TileArea(3089, 3265, 3094, 3268, 3), "Narrow wall", "Balance", new WorldPoint(3089, 3264, 3)),
			new ObstacleTarget(new TileArea(3087, 3257, 3089, 3261, 3), "Wall", "Jump-up", new WorldPoint(3088, 3256, 3)),
			new ObstacleTarget(new TileArea(3087, 3253, 3094, 3256, 3), "Gap", "Jump", new WorldPoint(3095, 3255, 3)),
			new ObstacleTarget(new TileArea(3096, 3256, 3101, 3261, 3), "Crate", "Climb-down", new WorldPoint(3102, 3261, 3))),
	/**
	 * Cast point 3 is the zip line, the fourth obstacle, because indices count from zero.
	 */
	AL_KHARID(20, 3,
			new ObstacleTarget(new TileArea(3268, 3190, 3278, 3197), "Rough wall", "Climb", new WorldPoint(3273, 3195, 0)),
			new ObstacleTarget(new TileArea(3271, 3182, 3278, 3192, 3), "Tightrope", "Cross", new WorldPoint(3272, 3181, 3)),
			new ObstacleTarget(new TileArea(3265, 3161, 3272, 3173, 3), "Cable", "Swing-across", new WorldPoint(3269, 3166, 3)),
			new ObstacleTarget(new TileArea(3283, 3160, 3302, 3176, 3), "Zip line", "Teeth-grip", new WorldPoint(3302, 3163, 3)),
			new ObstacleTarget(new TileArea(3313, 3160, 3318, 3165, 1), "Tropical tree", "Swing-across", new WorldPoint(3318, 3166, 1)),
			new ObstacleTarget(new TileArea(3313, 3172, 3318, 3179, 2), "Roof top beams", "Climb", new WorldPoint(3316, 3180, 2)),
			new ObstacleTarget(new TileArea(3312, 3180, 3318, 3186, 3), "Tightrope", "Cross", new WorldPoint(3302, 3186, 3)),
			new ObstacleTarget(new TileArea(3297, 3187, 3305, 3193, 3), "Gap", "Jump", new WorldPoint(3299, 3194, 3))),
	/**
	 * This course has nine obstacles. Cast point 5 is the gap that lands at 3209, 3397 on plane 3.
	 */
	VARROCK(30, 5,
			new ObstacleTarget(new TileArea(3219, 3410, 3227, 3419), "Rough wall", "Climb", new WorldPoint(3221, 3414, 0)),
			new ObstacleTarget(new TileArea(3214, 3410, 3219, 3419, 3), "Clothes line", "Cross", new WorldPoint(3213, 3414, 3)),
			new ObstacleTarget(new TileArea(3201, 3413, 3208, 3417, 3), "Gap", "Leap", new WorldPoint(3200, 3416, 3)),
			new ObstacleTarget(new TileArea(3193, 3415, 3197, 3417, 1), "Wall", "Balance", new WorldPoint(3191, 3415, 1)),
			new ObstacleTarget(new TileArea(3192, 3402, 3198, 3406, 3), "Gap", "Leap", new WorldPoint(3193, 3401, 3)),
			new ObstacleTarget(new TileArea(3182, 3382, 3208, 3401, 3), "Gap", "Leap", new WorldPoint(3209, 3397, 3)),
			new ObstacleTarget(new TileArea(3218, 3393, 3232, 3403, 3), "Gap", "Leap", new WorldPoint(3233, 3402, 3)),
			new ObstacleTarget(new TileArea(3236, 3403, 3240, 3408, 3), "Ledge", "Hurdle", new WorldPoint(3236, 3409, 3)),
			new ObstacleTarget(new TileArea(3236, 3409, 3240, 3415, 3), "Edge", "Jump-off", new WorldPoint(3236, 3416, 3))),
	CANIFIS(40, 6,
			new ObstacleTarget(new TileArea(3503, 3484, 3512, 3490), "Tall tree", "Climb", new WorldPoint(3508, 3488, 0)),
			new ObstacleTarget(new TileArea(3504, 3491, 3511, 3497, 2), "Gap", "Jump", new WorldPoint(3505, 3498, 2)),
			new ObstacleTarget(new TileArea(3496, 3503, 3504, 3507, 2), "Gap", "Jump", new WorldPoint(3496, 3504, 2)),
			new ObstacleTarget(new TileArea(3485, 3498, 3493, 3505, 2), "Gap", "Jump", new WorldPoint(3485, 3499, 2)),
			new ObstacleTarget(new TileArea(3474, 3491, 3480, 3500, 3), "Gap", "Jump", new WorldPoint(3478, 3491, 3)),
			new ObstacleTarget(new TileArea(3477, 3481, 3485, 3488, 2), "Pole-vault", "Vault", new WorldPoint(3480, 3483, 2)),
			new ObstacleTarget(new TileArea(3488, 3468, 3504, 3479, 3), "Gap", "Jump", new WorldPoint(3503, 3476, 3)),
			new ObstacleTarget(new TileArea(3508, 3474, 3516, 3483, 2), "Gap", "Jump", new WorldPoint(3510, 3483, 2))),
	/**
	 * Thirteen obstacles, the longest list here. Cast point 7 is the gap at 3016, 3352.
	 */
	FALADOR(50, 7,
			new ObstacleTarget(new TileArea(3030, 3335, 3040, 3342), "Rough wall", "Climb", new WorldPoint(3036, 3341, 0)),
			new ObstacleTarget(new TileArea(3036, 3342, 3040, 3343, 3), "Tightrope", "Cross", new WorldPoint(3039, 3343, 3)),
			new ObstacleTarget(new TileArea(3044, 3341, 3051, 3349, 3), "Hand holds", "Cross", new WorldPoint(3050, 3350, 3)),
			new ObstacleTarget(new TileArea(3048, 3355, 3050, 3358, 3), "Gap", "Jump", new WorldPoint(3048, 3359, 3)),
			new ObstacleTarget(new TileArea(3045, 3361, 3048, 3367, 3), "Gap", "Jump", new WorldPoint(3044, 3361, 3)),
			new ObstacleTarget(new TileArea(3034, 3361, 3042, 3364, 3), "Tightrope", "Cross", new WorldPoint(3034, 3361, 3)),
			new ObstacleTarget(new TileArea(3026, 3352, 3029, 3355, 3), "Tightrope", "Cross", new WorldPoint(3026, 3353, 3)),
			new ObstacleTarget(new TileArea(3009, 3353, 3021, 3358, 3), "Gap", "Jump", new WorldPoint(3016, 3352, 3)),
			new ObstacleTarget(new TileArea(3016, 3343, 3022, 3349, 3), "Ledge", "Jump", new WorldPoint(3015, 3345, 3)),
			new ObstacleTarget(new TileArea(3011, 3344, 3014, 3346, 3), "Ledge", "Jump", new WorldPoint(3011, 3343, 3)),
			new ObstacleTarget(new TileArea(3009, 3335, 3013, 3342, 3), "Ledge", "Jump", new WorldPoint(3012, 3334, 3)),
			new ObstacleTarget(new TileArea(3012, 3331, 3017, 3334, 3), "Ledge", "Jump", new WorldPoint(3018, 3332, 3)),
			new ObstacleTarget(new TileArea(3019, 3332, 3024, 3335, 3), "Edge", "Jump", new WorldPoint(3025, 3332, 3))),
	/**
	 * Cast point 4 is the gap at 2700, 3469 on plane 3, whose area the alchemy test stands in. The
	 * first area's centre, 2728, 3485, is where the example starts the player.
	 */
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
	/**
	 * The lap spans two regions: the first five areas lie at y 6100 and above, the rest near y
	 * 3390. getCurrentTarget matches either part by area alone. Cast point 6 is the rope bridge at
	 * 2257, 3390.
	 */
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
	RELLEKKA(80, 6,
			new ObstacleTarget(new TileArea(2620, 3672, 2630, 3680), "Rough wall", "Climb", new WorldPoint(2625, 3677, 0)),
			new ObstacleTarget(new TileArea(2622, 3672, 2626, 3676, 3), "Gap", "Leap", new WorldPoint(2622, 3671, 3)),
			new ObstacleTarget(new TileArea(2615, 3658, 2622, 3668, 3), "Tightrope", "Cross", new WorldPoint(2622, 3658, 3)),
			new ObstacleTarget(new TileArea(2626, 3651, 2629, 3655, 3), "Gap", "Leap", new WorldPoint(2630, 3656, 3)),
			new ObstacleTarget(new TileArea(2639, 3649, 2644, 3653, 3), "Gap", "Hurdle", new WorldPoint(2643, 3654, 3)),
			new ObstacleTarget(new TileArea(2643, 3657, 2650, 3662, 3), "Tightrope", "Cross", new WorldPoint(2647, 3663, 3)),
			new ObstacleTarget(new TileArea(2650, 3663, 2666, 3685, 3), "Pile of fish", "Jump-in", new WorldPoint(2654, 3676, 3))),
	/**
	 * This is the highest level, so progressive mode picks this course from agility 90 up. The
	 * second area is a single tile wide, x 2671 only.
	 */
	ARDOUGNE(90, 3,
			new ObstacleTarget(new TileArea(2670, 3292, 2675, 3300), "Wooden Beams", "Climb-up", new WorldPoint(2673, 3298, 0)),
			new ObstacleTarget(new TileArea(2671, 3299, 2671, 3309, 3), "Gap", "Jump", new WorldPoint(2670, 3310, 3)),
			new ObstacleTarget(new TileArea(2662, 3317, 2666, 3320, 3), "Plank", "Walk-on", new WorldPoint(2661, 3318, 3)),
			new ObstacleTarget(new TileArea(2654, 3314, 2657, 3320, 3), "Gap", "Jump", new WorldPoint(2653, 3318, 3)),
			new ObstacleTarget(new TileArea(2651, 3310, 2653, 3320, 3), "Gap", "Jump", new WorldPoint(2653, 3310, 3)),
			new ObstacleTarget(new TileArea(2651, 3301, 2653, 3309, 3), "Steep roof", "Balance-across", new WorldPoint(2654, 3300, 3)),
			new ObstacleTarget(new TileArea(2653, 3292, 2657, 3300, 3), "Gap", "Jump", new WorldPoint(2656, 3297, 3)));

	/**
	 * Minimum agility for the course, read only by getProgressiveCourse. Every constant has a
	 * different level, so the chosen course is never a tie.
	 */
	private final int level;

	// Index of the obstacle near which alchemy is cast while running
	private final int castPoint;

	/**
	 * Lap order matters. Index 0 is the first obstacle, castPoint indexes into this array, and
	 * getCurrentTarget returns the earliest match.
	 */
	@Getter
	private final ObstacleTarget[] obstacles;

	/**
	 * castPoint must be a valid index into the obstacles passed after it. Every constant here
	 * keeps it below its obstacle count, for example 4 of 6 for SEERS_VILLAGE.
	 */
	Course(final int level, final int castPoint, final ObstacleTarget... obstacles) {
		this.level = level;
		this.castPoint = castPoint;
		this.obstacles = obstacles;
	}

	/**
	 * Looks up the stored index on each call, so SEERS_VILLAGE gives its fifth obstacle. An index
	 * past the end would throw ArrayIndexOutOfBoundsException.
	 */
	public ObstacleTarget getCastPoint() {
		return obstacles[castPoint];
	}

	/**
	 * Returns the first area in lap order that holds the local player, or null when the player
	 * stands in none; the tests show that null makes the plugin walk to the first obstacle. The
	 * plane counts, so a ground tile under a roof area does not match it. For example, 2712, 3494,
	 * 2 on SEERS_VILLAGE gives the tightrope.
	 */
	public ObstacleTarget getCurrentTarget() {
		return Arrays.stream(obstacles).filter(obstacle -> obstacle.getArea().contains(Players.getLocal())).findFirst().orElse(null);
	}

	/**
	 * Uses the boosted level, so a boost or drain can change the result between calls. The
	 * comparison includes equal levels: 30 gives VARROCK, 74 gives POLLNIVNEACH and 99 gives
	 * ARDOUGNE. Below 1 no course qualifies and the result is null.
	 */
	public static Course getProgressiveCourse() {
		final int agility = Skills.getBoostedLevel(Skill.AGILITY);
		return Arrays.stream(values()).filter(course -> course.level <= agility)
				.max(Comparator.comparingInt(course -> course.level)).orElse(null);
	}
}
