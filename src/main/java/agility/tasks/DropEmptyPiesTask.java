/*
 * Drops every inventory item with id 2313 whenever one is held, returning true only when a drop
 * was issued.
 */
package agility.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import net.unethicalite.api.items.Inventory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDescriptor(name = "Dropping empty pies")
public class DropEmptyPiesTask extends Task {
	private static final Logger logger = LoggerFactory.getLogger(DropEmptyPiesTask.class);

	@Override
	public boolean run() {
		// 2313 is the item id of an empty pie dish
		if (!Inventory.contains(2313)) {
			return false;
		}
		Inventory.dropAll(2313);
		return true;
	}
}
