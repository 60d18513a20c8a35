/*
 * Builds the mod's Ponder tutorials for the survival content and scripts them on a SceneBuilder.
 * Each MachineDeployment entry gets the machine scene registered twice, and there is one tactical
 * terminal scene and one sample container scene. Each scene interleaves world edits with idle
 * ticks, so the order of calls is the timeline; captions, control hints and info cards are sized
 * to match those idles. Cards are TerminalCard overlay elements that work out their age from the
 * scene clock and pass it to a paint lambda, which animates highlights, counters and progress
 * bars. The shared root, facing and center values anchor every machine and terminal placement.
 */
package com.example.sbwhelldiver.client.ponder

import com.example.sbwhelldiver.client.ArrowGlyph
import com.example.sbwhelldiver.init.ModEntities
import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.survival.MachineContainerEntity
import com.example.sbwhelldiver.survival.MachineDeployment
import com.example.sbwhelldiver.survival.MachineLayout
import com.example.sbwhelldiver.survival.SampleMachineBlockEntity
import com.example.sbwhelldiver.survival.TacticalTerminalBlock
import com.example.sbwhelldiver.survival.TacticalTerminalHold
import com.example.sbwhelldiver.survival.TacticalTerminalOffers
import net.createmod.catnip.math.Pointing
import net.createmod.ponder.api.PonderPalette
import net.createmod.ponder.api.element.PonderOverlayElement
import net.createmod.ponder.api.registration.PonderPlugin
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper
import net.createmod.ponder.api.scene.SceneBuilder
import net.createmod.ponder.api.scene.SceneBuildingUtil
import net.createmod.ponder.foundation.PonderIndex
import net.createmod.ponder.foundation.PonderScene
import net.createmod.ponder.foundation.ui.PonderUI
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.phys.Vec3

object HelldiverPonder : PonderPlugin {
    /**
     * Anchor block of the machine layouts and the terminal; ports are rotated by facing and offset
     * from it, and center, derived from it, is where captions point and where the beacon and
     * container fall.
     */
    private val root = BlockPos(4, 1, 4)
    private val facing = Direction.NORTH
    private val center = Vec3.m_82539_(root)

    /**
     * Adds this object to PonderIndex, which later calls registerScenes through the PonderPlugin
     * interface.
     */
    fun register() = PonderIndex.addPlugin(this)
    override fun getModId() = "sbw_helldiver"

    override fun registerScenes(helper: PonderSceneRegistrationHelper<ResourceLocation>) {
        // Every entry registers under the shared "stratagem_beacon" id, so that id collects one
        // storyboard per machine, while each "<id>_container" id gets only its own machine; both
        // use the schematic "survival/<machine.id>".
        MachineDeployment.entries.forEach { machine ->
            helper.addStoryBoard(id("stratagem_beacon"), "survival/" + machine.id, { s, u -> machineScene(s, u, machine) })
            helper.addStoryBoard(id(machine.id + "_container"), "survival/" + machine.id, { s, u -> machineScene(s, u, machine) })
        }
        helper.addStoryBoard(id("tactical_terminal"), "survival/tactical_terminal", ::tacticalScene)
        helper.addStoryBoard(id("sample_container"), "survival/sample_container", ::sampleScene)
    }

    /**
     * Timeline: a floating sample with a storage card, an auto-deposit card, binding to a
     * refinery, a 71-tick refinery run, then the terminal hold-to-buy card.
     */
    private fun sampleScene(scene: SceneBuilder, util: SceneBuildingUtil) {
        val world = scene.world()
        val sample = ItemStack(ModItems.SAMPLE_CONTAINER.get())
        val inventoryPos = Vec3(2.5, 2.0, 2.5)
        val refineryPos = BlockPos(3, 1, 5)
        val terminalPos = BlockPos(6, 1, 4)
        scene.title("sample_container", Component.m_237115_("item.sbw_helldiver.sample_container").string)
        scene.configureBasePlate(0, 0, 9)
        scene.scaleSceneView(0.8f)
        scene.showBasePlate()
        // place writes the current and previous position together, so the entity sits at
        // inventoryPos from its first frame.
        world.createItemEntity(inventoryPos, Vec3.f_82478_, sample).also { entity ->
            world.modifyEntity(entity) {
                it.m_20242_(true)
                it.place(inventoryPos)
            }
        }
        scene.idle(15)
        scene.caption(inventoryPos, 100)
        scene.overlay().showControls(inventoryPos, Pointing.DOWN, 80).rightClick().withItem(sample)
        // One row per sample tier; only the common row counts: 0 before age 35, 64 until age 70,
        // then 63. This follows the deposit highlight (age 25..40) and the take-one highlight (age
        // 60..75).
        scene.card(100) { g, x, y, age ->
            g.text("sample_storage", x + 6, y + 3)
            repeat(3) { row ->
                val top = y + 13 + row * 14
                g.m_280168_().m_85836_()
                g.m_280168_().m_252880_((x + 6).toFloat(), top.toFloat(), 0f)
                g.m_280168_().m_85841_(0.75f, 0.75f, 1f)
                g.stack(ItemStack(when (row) { 0 -> ModItems.COMMON_SAMPLE.get(); 1 -> ModItems.RARE_SAMPLE.get(); else -> ModItems.SUPER_SAMPLE.get() }), 0, 0)
                g.m_280168_().m_85849_()
                val count = if (row != 0) 0 else if (age < 35) 0 else if (age < 70) 64 else 63
                g.label(Component.m_237113_(count.toString()), x + 22, top + 2)
                listOf("sample_deposit", "sample_take_one", "sample_take_stack").forEachIndexed { button, key ->
                    val left = x + 54 + button * 39
                    // && binds tighter than ||, so only row 0 lights, and only button 0 in 25..40
                    // or button 1 in 60..75.
                    val highlighted = row == 0 && (button == 0 && age in 25f..40f || button == 1 && age in 60f..75f)
                    g.m_280509_(left, top, left + 37, top + 12, if (highlighted) 0xFF927B29.toInt() else 0xFF28414C.toInt())
                    g.text(key, left + 2, top + 2)
                }
            }
        }
        scene.idle(100)
        scene.caption(inventoryPos, 95)
        scene.overlay().showControls(inventoryPos, Pointing.DOWN, 65).rightClick().whileSneaking().withItem(sample)
        scene.card(95) { g, x, y, age ->
            g.text("sample_auto", x + 8, y + 8)
            g.stack(ItemStack(ModItems.COMMON_SAMPLE.get(), 5), x + 10, y + 28)
            g.label(Component.m_237113_("→"), x + 42, y + 32)
            g.stack(sample, x + 62, y + 26)
            // The count jumps from 63 to 68 at age 45, adding the five common samples moved into
            // the inventory spot.
            g.label(Component.m_237113_(if (age < 45) "63" else "68"), x + 88, y + 32)
        }
        // moveItem itself idles 21 ticks, so with the following idle(74) this step lasts 95 ticks,
        // matching the caption and card.
        scene.moveItem(ItemStack(ModItems.COMMON_SAMPLE.get(), 5), BlockPos(1, 1, 2), BlockPos(2, 1, 2))
        scene.idle(74)
        val refinery = util.select().position(refineryPos)
        world.showSection(refinery, Direction.DOWN)
        val refineryCenter = Vec3.m_82512_(refineryPos)
        scene.caption(refineryCenter, 100)
        scene.overlay().showControls(refineryCenter.m_82520_(0.0, 0.5, -1.0), Pointing.DOWN, 80).rightClick().whileSneaking().withItem(sample)
        scene.overlay().showOutline(PonderPalette.GREEN, "sample_binding", refinery, 100)
        scene.card(100) { g, x, y, _ ->
            g.stack(MachineDeployment.BIOPROCESSOR, x + 8, y + 8)
            g.stack(MachineDeployment.REFINERY, x + 36, y + 8)
            g.label(Component.m_237113_("→"), x + 70, y + 15)
            g.stack(sample, x + 92, y + 10)
            g.text("sample_bound", x + 8, y + 39)
        }
        scene.idle(100)
        scene.caption(inventoryPos, 110)
        // 71 one-tick steps: Working is true for ticks 0..69 and false on tick 70, leaving
        // WorkTicks at 70 and the machine stopped.
        repeat(71) { tick ->
            world.modifyBlockEntityNBT(refinery, SampleMachineBlockEntity::class.java) { tag ->
                tag.m_128379_("Working", tick < 70)
                tag.m_128356_("WorkTicks", tick.toLong())
            }
            scene.idle(1)
        }
        scene.moveItem(ItemStack(ModItems.COMMON_SAMPLE.get(), 5), refineryPos, BlockPos(2, 1, 2))
        scene.idle(19)
        world.hideSection(refinery, Direction.DOWN)
        // Parts 0..3 of the terminal are shown one at a time at the positions
        // TacticalTerminalBlock.position derives from terminalPos and facing.
        repeat(4) { part -> world.showSection(util.select().position(TacticalTerminalBlock.position(terminalPos, facing, part)), Direction.DOWN) }
        val terminalCenter = Vec3.m_82512_(terminalPos)
        scene.caption(terminalCenter, 125)
        scene.overlay().showControls(terminalCenter.m_82520_(0.5, 0.5, -0.5), Pointing.DOWN, 70).rightClick()
        scene.card(125) { g, x, y, age ->
            val hold = (age - 30).toDouble()
            val progress = TacticalTerminalHold.maskProgress(hold)
            val ready = hold >= TacticalTerminalHold.TICKS
            g.m_280509_(x + 5, y + 5, x + 169, y + 28, 0xFF284654.toInt())
            g.m_280509_(x + 5, y + 5, x + 5 + (164 * progress).toInt(), y + 28, 0xFFF2F0DD.toInt())
            // Above 0.85 progress the light fill lies behind the text, so the text switches to the
            // dark color.
            g.text(if (ready) "purchase_complete" else "destroyer_refill", x + 10, y + 12, color = if (progress > 0.85) 0xFF17262C.toInt() else 0xFFF2F0DD.toInt())
            g.stack(sample, x + 8, y + 34)
            g.text("sample_terminal", x + 32, y + 39)
        }
        scene.idle(125)
        scene.markAsFinished()
    }

    /**
     * Runs call code, beacon drop, machine pick, material cost, arrival countdown, container drop,
     * crowbar unpacking, energy/input/output ports and repacking, in that fixed order.
     */
    private fun machineScene(scene: SceneBuilder, util: SceneBuildingUtil, machine: MachineDeployment) {
        val world = scene.world()
        scene.title(machine.id + "_deployment", Component.m_237115_(machine.translation).string)
        scene.configureBasePlate(0, 0, 9)
        scene.scaleSceneView(if (machine == MachineDeployment.REFINERY) 0.61f else 0.75f)
        scene.showBasePlate()

        scene.idle(12)
        scene.overlay().showControls(center.m_82520_(0.0, 0.8, 0.0), Pointing.DOWN, 62).rightClick().withItem(ItemStack(ModItems.BEACON.get()))
        scene.caption(center, 65)
        scene.card(65) { g, x, y, age ->
            g.text("call_command", x + 10, y + 9)
            // Each arrow of callCode lights 6 ticks after the one before it.
            g.arrows(MachineDeployment.callCode, x + 10, y + 23, age)
        }
        scene.idle(65)

        // Created 7 blocks above center, then lowered over 20 ticks by descent; descent(10, 20) =
        // 7 × 0.5 × 0.5 = 1.75 blocks.
        val beacon = world.createEntity { level ->
            checkNotNull(ModEntities.EQUIPMENT_BEACON.get().m_20615_(level)).also {
                it.place(center.m_82520_(0.0, 7.0, 0.0))
            }
        }
        scene.addKeyframe()
        // Starts at tick 1, so the first frame is already below 7, and tick 20 lands exactly on
        // center.
        for (tick in 1..20) {
            world.modifyEntity(beacon) { it.place(center.m_82520_(0.0, descent(tick, 20), 0.0)) }
            scene.idle(1)
        }
        // Start is set to the current game time minus tick, so the elapsed time the entity can
        // compute equals tick on each of the 44 frames of Phase 1.
        repeat(44) { tick ->
            world.modifyEntity(beacon) {
                it.editEntity { tag ->
                    tag.m_128405_("Phase", 1)
                    tag.m_128405_("Machine", -1)
                    tag.m_128356_("Start", it.m_9236_().m_46467_() - tick)
                    tag.m_128347_("Ground", center.f_82480_)
                }
            }
            scene.idle(1)
        }
        // Phase 2 restarts the clock: Start is the current game time.
        world.modifyEntity(beacon) {
            it.editEntity { tag ->
                tag.m_128405_("Phase", 2)
                tag.m_128405_("Machine", -1)
                tag.m_128356_("Start", it.m_9236_().m_46467_())
                tag.m_128347_("Ground", center.f_82480_)
            }
        }
        scene.caption(center.m_82520_(0.0, 2.0, 0.0), 63)
        scene.overlay().showControls(center.m_82520_(0.0, 1.6, 0.65), Pointing.DOWN, 43).rightClick()
        scene.idle(48)

        // Lists every machine in 26 px rows. The shown machine's row is highlighted from age 13,
        // and its arrows animate from age 18 (first arrow at 24). Other rows pass -1, which keeps
        // all their arrows unlit.
        scene.card(89) { g, x, y, age ->
            MachineDeployment.entries.forEachIndexed { index, item ->
                val top = y + 5 + index * 26
                if (item == machine && age >= 13) g.m_280509_(x + 4, top, x + 170, top + 25, 0xFF234450.toInt())
                g.stack(item, x + 7, top + 2)
                g.label(Component.m_237115_(item.translation), x + 32, top + 3)
                g.arrows(item.code, x + 32, top + 13, if (item == machine) age - 18 else -1f)
            }
        }
        scene.idle(89)
        scene.caption(center, 88)
        scene.card(111) { g, x, y, age ->
            g.stack(machine, x + 6, y + 5)
            g.label(Component.m_237115_(machine.translation), x + 32, y + 10)
            // One stack per material requirement, in 26 px columns.
            machine.materials.forEachIndexed { index, requirement -> g.stack(ItemStack(requirement.item, requirement.count), x + 8 + index * 26, y + 24) }
            // Six copies of direction 1 light one every 6 ticks from age 28, so all are lit by age
            // 64.
            g.arrows(List(6) { 1 }, x + 8, y + 44, age - 28)
        }
        scene.idle(111)
        scene.caption(center, 78)
        scene.card(78) { g, x, y, age ->
            g.stack(machine, x + 8, y + 9)
            // Integer countdown: age 0 gives 10, age 39 gives 10 − 390/78 = 5, age 77 gives 10 − 9
            // = 1. coerceAtLeast(1) keeps it from reaching 0.
            g.text("arrival_time", x + 36, y + 16, (10 - age.toInt() * 10 / 78).coerceAtLeast(1))
        }
        // Only 54 of the card's 78 ticks pass here; the remaining 24 overlap the Phase 3 loop
        // below.
        scene.idle(54)

        // Start = now − tick·60/23 with integer division, so the elapsed time runs 0, 2, 5, … up
        // to 60 on tick 23, going through Phase 3 faster than real time.
        repeat(24) { tick ->
            world.modifyEntity(beacon) {
                it.editEntity { tag ->
                    tag.m_128405_("Phase", 3)
                    tag.m_128405_("Machine", machine.ordinal)
                    tag.m_128356_("Start", it.m_9236_().m_46467_() - tick * 60L / 23)
                    tag.m_128347_("Ground", center.f_82480_)
                }
            }
            scene.idle(1)
        }
        // m_146870_ is called on the beacon before the container entity takes its place.
        world.modifyEntity(beacon) { it.m_146870_() }
        val container = world.createEntity { level ->
            checkNotNull(ModEntities.MACHINE_CONTAINER.get().m_20615_(level)).also {
                // Configured with the shown machine, root and facing, an empty tag, false and the
                // current game time as the flight start.
                it.configure(machine, root, facing, CompoundTag(), false, level.m_46467_())
                it.place(center.m_82520_(0.0, 7.0, 0.0))
                it.sampleClientFlight()
            }
        }
        // descent(tick + 1, 24) covers ticks 1..24, so the last frame rests on center;
        // sampleClientFlight runs again after each placement.
        repeat(24) { tick ->
            world.modifyEntity(container) {
                it.place(center.m_82520_(0.0, descent(tick + 1, 24), 0.0))
                (it as MachineContainerEntity).sampleClientFlight()
            }
            scene.idle(1)
        }
        val crowbar = ItemStack(com.atsuishio.superbwarfare.init.ModItems.CROWBAR.get())
        scene.caption(center.m_82520_(0.0, 1.0, 0.0), 55)
        scene.overlay().showControls(center.m_82520_(0.0, 1.25, 0.0), Pointing.DOWN, 55).rightClick().withItem(crowbar)
        scene.idle(55)
        // Only the root block is selected, and it carries the SampleMachineBlockEntity whose NBT
        // is driven below.
        val assembled = util.select().position(root)
        world.showSection(assembled, Direction.DOWN)
        // Phase 2 for 40 ticks with elapsed equal to tick; Kind, Facing and Root are rewritten
        // each frame along with Start.
        repeat(40) { tick ->
            world.modifyEntity(container) {
                it.editEntity { tag ->
                    tag.m_128405_("Kind", machine.ordinal)
                    tag.m_128405_("Facing", facing.m_122416_())
                    tag.m_128405_("Phase", 2)
                    tag.m_128356_("Root", root.m_121878_())
                    tag.m_128356_("Start", it.m_9236_().m_46467_() - tick)
                }
            }
            scene.idle(1)
        }
        world.modifyEntity(container) { it.m_146870_() }

        // World positions of the three ports: MachineLayout's offset for this machine, rotated by
        // facing and added to root.
        val input = machine.port(MachineLayout.Port.INPUT)
        val output = machine.port(MachineLayout.Port.OUTPUT)
        val energy = machine.port(MachineLayout.Port.ENERGY)
        // BIOPROCESSOR gets one vanilla input item and 5 samples; every other machine gets the
        // other item and 6 samples.
        val rawMaterial = ItemStack(if (machine == MachineDeployment.BIOPROCESSOR) Items.f_42583_ else Items.f_151050_, 5)
        val sample = ItemStack(ModItems.COMMON_SAMPLE.get(), if (machine == MachineDeployment.BIOPROCESSOR) 5 else 6)
        // The feeding and receiving blocks are shown at these positions, derived from the port
        // positions with m_121945_(facing).
        val inputSource = input.m_121945_(facing)
        val outputTarget = output.m_121945_(facing)
        scene.overlay().showOutline(PonderPalette.GREEN, MachineLayout.Port.ENERGY, util.select().position(energy), 65)
        scene.caption(Vec3.m_82512_(energy), 65)
        scene.idle(65)
        world.showSection(util.select().position(inputSource), Direction.DOWN)
        scene.overlay().showOutline(PonderPalette.INPUT, MachineLayout.Port.INPUT, util.select().position(input), 61)
        scene.caption(Vec3.m_82512_(input), 61)
        scene.idle(38)
        scene.moveItem(rawMaterial, inputSource, input)
        scene.caption(center, 100)
        // 101 frames: Working stays true through WorkTicks 99 and is false on the final frame,
        // which leaves WorkTicks at 100.
        repeat(101) { tick ->
            world.modifyBlockEntityNBT(assembled, SampleMachineBlockEntity::class.java) { tag ->
                tag.m_128356_("WorkTicks", tick.toLong())
                tag.m_128379_("Working", tick < 100)
            }
            scene.idle(1)
        }
        world.hideSection(util.select().position(inputSource), Direction.UP)
        world.showSection(util.select().position(outputTarget), Direction.DOWN)
        scene.overlay().showOutline(PonderPalette.OUTPUT, MachineLayout.Port.OUTPUT, util.select().position(output), 65)
        scene.caption(Vec3.m_82512_(output), 65)
        // moveItem spends 21 ticks, so with idle(43) the output step lasts 64 of the caption's 65
        // ticks.
        scene.moveItem(sample, output, outputTarget)
        scene.idle(43)
        scene.caption(center, 70)
        scene.overlay().showControls(center.m_82520_(0.0, 1.0, 1.0), Pointing.DOWN, 55).rightClick().whileSneaking().withItem(crowbar)
        scene.idle(44)
        world.hideSection(assembled, Direction.DOWN)
        // Any machine other than BIOPROCESSOR drops REFINERY_CONTAINER.
        val packed = if (machine == MachineDeployment.BIOPROCESSOR) ModItems.BIOPROCESSOR_CONTAINER else ModItems.REFINERY_CONTAINER
        world.createItemEntity(center.m_82520_(0.0, 0.25, 0.0), Vec3.f_82478_, ItemStack(packed.get()))
        scene.idle(26)
        scene.markAsFinished()
    }

    /**
     * Shows the four-part terminal, a menu card with cycling categories, then a hold-to-buy card
     * priced from TacticalTerminalOffers.destroyerCall.
     */
    private fun tacticalScene(scene: SceneBuilder, util: SceneBuildingUtil) {
        val world = scene.world()
        scene.title("tactical_terminal", localized("tactical_title").string)
        scene.configureBasePlate(0, 0, 9)
        scene.showBasePlate()
        repeat(4) { world.showSection(util.select().position(TacticalTerminalBlock.position(root, facing, it)), Direction.DOWN) }
        scene.idle(20)
        scene.caption(center, 63)
        scene.overlay().showControls(center.m_82520_(0.5, 1.25, -0.45), Pointing.DOWN, 55).rightClick()
        scene.idle(63)
        val common = ModItems.COMMON_SAMPLE.get()
        val rare = ModItems.RARE_SAMPLE.get()
        val destroyerCost = TacticalTerminalOffers.destroyerCall
        scene.caption(center, 88)
        // A 2×2 grid: column index % 2 × 82 px, row index / 2 × 17 px. The highlight moves every
        // 15 ticks (ages 0–14 on index 0, 15–29 on index 1, …) and wraps after 60.
        scene.card(112) { g, x, y, age ->
            g.text("tactical_title", x + 8, y + 6)
            listOf("orbital", "eagle", "sentry", "defense").forEachIndexed { index, key ->
                val left = x + 6 + index % 2 * 82
                val top = y + 20 + index / 2 * 17
                g.m_280509_(left, top, left + 78, top + 15, if (index == (age / 15).toInt() % 4) 0xFF326075.toInt() else 0xFF182E39.toInt())
                g.text(key, left + 4, top + 4)
            }
        }
        scene.idle(112)
        scene.caption(center, 82)
        scene.card(108) { g, x, y, age ->
            val hold = age.toDouble() - 25
            val progress = TacticalTerminalHold.maskProgress(hold)
            val ready = hold >= TacticalTerminalHold.TICKS
            g.m_280509_(x + 5, y + 5, x + 169, y + 29, 0xFF284654.toInt())
            g.m_280509_(x + 5, y + 5, x + 5 + (164 * progress).toInt(), y + 29, 0xFFF2F0DD.toInt())
            g.text(if (ready) "purchase_complete" else "destroyer_refill", x + 11, y + 13, color = if (progress > 0.85) 0xFF17262C.toInt() else 0xFFF2F0DD.toInt())
            g.stack(ItemStack(common, destroyerCost.common), x + 10, y + 35)
            g.stack(ItemStack(rare, destroyerCost.rare), x + 36, y + 35)
        }
        scene.idle(108)
        scene.markAsFinished()
    }

    // Helpers ----------------------------------------------------------------

    private fun SceneBuilder.moveItem(stack: ItemStack, from: BlockPos, to: BlockPos) {
        // Starts 0.65 above the source center and ends 0.35 above the target center. With 21 steps
        // of tick/20, step 20 lands exactly on end. Motion is re-zeroed every frame, so only the
        // scripted path moves it. The builder is blocked 21 ticks, then the entity is removed with
        // m_146870_.
        val start = Vec3.m_82512_(from).m_82520_(0.0, 0.65, 0.0)
        val end = Vec3.m_82512_(to).m_82520_(0.0, 0.35, 0.0)
        val entity = world().createItemEntity(start, Vec3.f_82478_, stack)
        repeat(21) { tick ->
            world().modifyEntity(entity) {
                it.m_20242_(true)
                it.m_20256_(Vec3.f_82478_)
                it.place(start.m_165921_(end, tick / 20.0))
            }
            idle(1)
        }
        world().modifyEntity(entity) { it.m_146870_() }
    }

    /**
     * Converts a layout port of this machine into a world position for the fixed root and facing.
     */
    private fun MachineDeployment.port(port: MachineLayout.Port): BlockPos =
        root.m_121955_(MachineLayout.rotate(MachineLayout.portOffset(this, port), facing))

    /**
     * change edits the tag returned by m_20240_, and the edited tag goes back through m_20258_;
     * keys that change writes replace the same keys read from the entity.
     */
    private fun Entity.editEntity(change: (CompoundTag) -> Unit) {
        val tag = m_20240_(CompoundTag())
        change(tag)
        m_20258_(tag)
    }

    /**
     * Sets the position with m_6034_ and copies the same coordinates into f_19854_, f_19855_ and
     * f_19856_, so those fields are never left at an older position after a scripted move.
     */
    private fun Entity.place(pos: Vec3) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_)
        f_19854_ = pos.f_82479_
        f_19855_ = pos.f_82480_
        f_19856_ = pos.f_82481_
    }

    // Height above the ground, falling quadratically from 7 blocks to 0 over the duration.
    private fun descent(tick: Int, duration: Int) = 7.0 * (1.0 - tick.toDouble() / duration) * (1.0 - tick.toDouble() / duration)

    /**
     * attachKeyFrame makes each caption a seek point in the scene timeline.
     */
    private fun SceneBuilder.caption(pos: Vec3, duration: Int) = overlay().showText(duration).text("").pointAt(pos).attachKeyFrame()

    /**
     * The card's start is the scene time when this instruction runs, not when card is called, so
     * it lines up with the idles before it.
     */
    private fun SceneBuilder.card(duration: Int, paint: (GuiGraphics, Int, Int, Float) -> Unit) = addInstruction { context ->
        context.addElement(TerminalCard(context.currentTime, duration, paint))
    }

    /**
     * Glyphs sit 13 px apart and the one at index i lights once age ≥ (i + 1) × 6; any negative
     * age leaves every glyph unlit.
     */
    private fun GuiGraphics.arrows(code: List<Int>, x: Int, y: Int, age: Float) = code.forEachIndexed { index, direction ->
        val color = if (age >= (index + 1) * 6) 0xFFFFDF71.toInt() else 0xFFAEC0C6.toInt()
        ArrowGlyph.forEachPixel(direction) { dx, dy -> m_280509_(x + index * 13 + dx, y + dy, x + index * 13 + dx + 1, y + dy + 1, color) }
    }

    /**
     * Draws the stack with m_280480_, then m_280370_ with the client font at the same spot.
     */
    private fun GuiGraphics.stack(stack: ItemStack, x: Int, y: Int) {
        m_280480_(stack, x, y)
        m_280370_(Minecraft.m_91087_().f_91062_, stack, x, y)
    }

    /**
     * Draws machine.icon at 20×20 from a full 128×128 texture.
     */
    private fun GuiGraphics.stack(machine: MachineDeployment, x: Int, y: Int) {
        m_280411_(machine.icon, x, y, 20, 20, 0f, 0f, 128, 128, 128, 128)
    }

    private fun GuiGraphics.text(key: String, x: Int, y: Int, vararg args: Any, color: Int = 0xFFF2F0DD.toInt()) =
        label(localized(key, *args), x, y, color)

    private fun GuiGraphics.label(value: Component, x: Int, y: Int, color: Int = 0xFFF2F0DD.toInt()) =
        m_280614_(Minecraft.m_91087_().f_91062_, value, x, y, color, false)

    /**
     * Every key is prefixed, so "sample_auto" becomes "tutorial.sbw_helldiver.sample_auto"; args
     * fill that translation.
     */
    private fun localized(key: String, vararg args: Any): MutableComponent = Component.m_237110_("tutorial.sbw_helldiver.$key", *args)

    /**
     * All storyboard ids share the "sbw_helldiver" namespace, the same as getModId.
     */
    private fun id(path: String): ResourceLocation = ResourceLocation("sbw_helldiver", path)

    /**
     * An overlay panel that exists for duration ticks from start and calls paint with its top-left
     * corner and its age in ticks.
     */
    private class TerminalCard(
        private val start: Int,
        private val duration: Int,
        private val paint: (GuiGraphics, Int, Int, Float) -> Unit,
    ) : PonderOverlayElement {
        // Only setVisible changes this flag; the time window in render decides visibility
        // separately.
        private var shown = true
        override fun isVisible() = shown
        override fun setVisible(visible: Boolean) { shown = visible }

        override fun render(scene: PonderScene, ui: PonderUI, g: GuiGraphics, partial: Float) {
            // Adding partial makes the age fractional between ticks, so arrows, bars and the
            // slide-in move smoothly.
            val age = scene.currentTime - start + partial
            // Draws nothing before start and from duration on, which also covers seeking backwards
            // past the card.
            if (age < 0f || age >= duration) return
            val width = 174
            val height = 58
            val x = 8
            // The card rests 109 px above ui.f_96544_. It slides up over its first 6 ticks: 6 px
            // lower at age 0, 3 px at age 3, and 0 from age 6 on.
            val y = ui.f_96544_ - 109 + (6 * (1 - age / 6).coerceAtLeast(0f)).toInt()
            g.m_280168_().m_85836_()
            // A 250 z offset keeps the card drawn over the 3D scene.
            g.m_280168_().m_252880_(0f, 0f, 250f)
            g.m_280509_(x, y, x + width, y + height, 0xFF09151C.toInt())
            g.m_280637_(x, y, width, height, 0xFF78949A.toInt())
            paint(g, x, y, age)
            g.m_280262_()
            g.m_280168_().m_85849_()
        }
    }
}
