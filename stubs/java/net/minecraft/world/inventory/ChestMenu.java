// Stand-in for Minecraft's chest menu over a container.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    private ChestMenu(Container container) {
        this.container = container;
    }

    /**
     * The id and inventory are ignored and the container size is not checked, unlike Minecraft.
     */
    public static ChestMenu m_39237_(int id, Inventory inventory, Container container) {
        return new ChestMenu(container);
    }

    public Container m_39261_() {
        return container;
    }
}
