package agility.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.plugins.agility.AgilityConfig;

import java.util.Arrays;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDescriptor(
		name = "Traversing obstacles"
)
public class TraverseObstaclesTask extends Task
{
	private static final WorldPoint destination = new WorldPoint(2654, 3299, 3);
	private final AgilityConfig config;

	@Inject
	public TraverseObstaclesTask(AgilityConfig config)
	{
		this.config = config;
	}

	@Override
	public boolean run()
	{
		var me = Players.getLocal();
		if (me == null)
		{
			return false;
		}

		if (!Movement.shouldWalk() || Players.getLocal().isMoving())
		{
			return false;
		}

		if (!Movement.isRunEnabled() && Movement.getRunEnergy() > 10)
		{
			Movement.toggleRun();
		}

		if (me.getAnimation() != -1 && me.getAnimation() != 713)
		{
			return false;
		}

		var course = config.progressive()
				? Course.getProgressiveCourse()
				: config.course();
		if (course == null)
		{
			return false;
		}

		var current = course.getCurrentTarget();
		if (Players.getLocal().getWorldLocation().equals(destination))
		{
			Movement.walkTo(new WorldPoint(2656, 3296, 3));
			sleep(3);
			return false;
		}

		if (current == null)
		{
			current = course.getObstacles()[0];
			if (current == null || !Movement.shouldWalk())
			{
				return false;
			}
		}

		var obj = current.findObject();
		if (obj != null)
		{
			obj.interact(current.getLabel());
			return true;
		}

		var obstaclesFurtherThanMe = Arrays.stream(course.getObstacles())
				.noneMatch((i) -> i.distanceTo(Players.getLocal()) <= 16);

		if (obstaclesFurtherThanMe)
		{
			Movement.walkTo(course.getObstacles()[0].getWorldLocation());
			return true;
		}

		return false;
	}
}
