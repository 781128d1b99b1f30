// Stand-in for Minecraft's player: a main-hand stack and the open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    public ItemStack mainHand = ItemStack.f_41583_;
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory();

    public ItemStack m_21205_() {
        return mainHand;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5893_(MenuProvider provider) {
        // Always id 1; Minecraft's server player counts ids up and notifies the client.
        f_36096_ = provider.m_7208_(1, inventory, this);
    }
}
