// Stand-in for Forge 1.20.1: only what the mod calls.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** Client and server share one process here, so the packet is the buffer handed across. */
public class NetworkHooks {
    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(id, player.getInventory(), player);
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraDataWriter.accept(data);
        AbstractContainerMenu clientMenu = menu.getType().create(id, player.getInventory(), data);
        Minecraft.getInstance().setScreen(MenuScreens.create(clientMenu, player.getInventory(), provider.getDisplayName()));
    }
}
