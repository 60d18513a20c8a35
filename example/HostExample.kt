/*
 * Example only: plays the host's part that Forge plays in the game. It starts the mod through its
 * @Mod class, fires the registry events and client setup, then uses the mod as a player would and
 * prints what comes back.
 */
package example

import com.example.sbwhelldiver.SbwHelldiver
import com.example.sbwhelldiver.init.ModCreativeTabs
import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.survival.SampleMachineBlockEntity
import com.example.sbwhelldiver.survival.SampleStorage
import net.createmod.ponder.foundation.PonderIndex
import net.createmod.ponder.foundation.PonderScene
import net.createmod.ponder.foundation.ui.PonderUI
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.Registries
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.RegisterEvent
import com.atsuishio.superbwarfare.init.ModItems as WarfareItems

/**
 * Drives the mod without a game: start() does the loader's registration work once per process, and
 * player() builds the world and player that main and the tests act on.
 */
object Host {
    /**
     * Never reset, so every later start() in the same process, including one from each test class,
     * reuses the registries from the first.
     */
    private var started = false

    /** Loads Superb Warfare and this mod once; registries live for the whole process. */
    fun start() {
        if (started) return
        started = true
        val bus = FMLJavaModLoadingContext.get().modEventBus
        WarfareItems.ITEMS.register(bus)
        // Built reflectively as the loader would build it. Its init block adds the mod's deferred
        // registers and client-setup listener to this bus, so it must run before the events below
        // are posted.
        SbwHelldiver::class.java.getDeclaredConstructor().newInstance()
        // Posts one RegisterEvent per key, in list order. A RegistryObject on a key resolves only
        // after that key's event, which is why client setup waits for this loop.
        for (key in listOf(Registries.ITEM, Registries.MENU, Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE, Registries.f_279569_)) bus.post(RegisterEvent(key))
        bus.post(FMLClientSetupEvent())
        PonderIndex.registerAll()
    }

    /** A server with one online player, who is also the client's player. */
    fun player(): ServerPlayer {
        val level = Level(false, MinecraftServer())
        return ServerPlayer(level).also {
            // Listing the player online is what lets a bound machine find its carrier;
            // SampleContainerTest clears this list to see sends refused.
            level.server.playerList.players.add(it)
            // Also the client's player, so a menu opened on the server shows its screen in
            // Minecraft.getInstance().screen in this same process.
            Minecraft.getInstance().player = it
        }
    }
}

fun main() {
    Host.start()
    println("Creative tab: " + ModCreativeTabs.MAIN.get().getDisplayItems().joinToString { "${it.count} ${Registries.NAMES[it.item]}" + (it.tag?.let { tag -> " $tag" } ?: "") })

    val player = Host.player()
    val container = ItemStack(ModItems.SAMPLE_CONTAINER.get())
    player.inventory.setItem(0, container)
    player.inventory.setItem(5, ItemStack(ModItems.COMMON_SAMPLE.get(), 40))
    val item = container.item
    item.use(player.level(), player, InteractionHand.MAIN_HAND)
    val minecraft = Minecraft.getInstance()
    val screen = minecraft.screen!!
    // Takes the first three text draws of a fresh render as the three stored counts, so this
    // relies on the screen drawing those before any other text.
    fun counts() = GuiGraphics().also { screen.render(it, 0, 0, 0f) }.drawn.filter { it.startsWith("text") }.take(3)
    println("Screen opened: ${screen.title.string}; counts ${counts()}")
    // Deposit button of the first row at y 66; the tests find the next row 27 px lower. It takes
    // all 40 loose common samples from slot 5.
    screen.mouseClicked(214.0, 66.0, 0)
    println("After deposit: ${counts()}; loose ${player.inventory.getItem(5).count}")
    screen.mouseClicked(258.0, 66.0, 0)
    println("After take 1: ${counts()}; slot 1 holds ${player.inventory.getItem(1).count}")

    minecraft.setScreen(null)
    // From here on the player sneaks, so the next use flips auto-deposit and the later useOn binds
    // the machine.
    player.setShiftKeyDown(true)
    item.use(player.level(), player, InteractionHand.MAIN_HAND)
    player.inventory.setItem(7, ItemStack(ModItems.RARE_SAMPLE.get(), 12))
    // The tick runs the container's inventoryTick, which sweeps the 12 rare samples from slot 7
    // into storage now that auto-deposit is on.
    player.inventory.tick()
    println("Auto-deposit ${SampleStorage.automatic(container)}: rare stored ${SampleStorage.count(container, 1)}, slot 7 empty ${player.inventory.getItem(7).isEmpty}")

    val machine = SampleMachineBlockEntity(BlockPos(3, 1, 5))
    player.level().setBlockEntity(machine)
    item.useOn(UseOnContext(player, InteractionHand.MAIN_HAND, machine.blockPos))
    val sent = SampleStorage.send(machine, ItemStack(ModItems.SUPER_SAMPLE.get(), 3))
    println("Machine bound to ${machine.getOwner() == player.uuid}; sent $sent, super stored ${SampleStorage.count(container, 2)}")

    for ((id, boards) in PonderIndex.SCENES) for (board in boards) {
        val scene = PonderScene(board)
        var card = ""
        while (!scene.isFinished()) {
            scene.tick()
            // Keeps only the first text draw away from 0,0; once card is set, the scene just ticks
            // to its end.
            if (card.isEmpty()) card = GuiGraphics().also { scene.render(PonderUI(), it, 0f) }.drawn.firstOrNull { it.startsWith("text") && !it.endsWith("at 0,0") } ?: ""
        }
        println("Tutorial $id: ${scene.length} ticks, ${scene.keyframes.size} keyframes; first card $card")
    }
}
