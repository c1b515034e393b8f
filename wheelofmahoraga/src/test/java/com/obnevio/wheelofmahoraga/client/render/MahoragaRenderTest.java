/*
 * Tests, through the call log of GameSession.render, how the worn helmet changes how the player is
 * drawn. The render helper sets the main hand and sneaking on the client player and renders one
 * frame. It then requires that every matrix push was popped and that no line contains MISSING.
 * assertRun looks for a given run of consecutive log lines. After login the helmet draws a wheel
 * turned by age. It also hides the main arm and its sleeve in favour of a blade accessory, shows
 * both arms again once the render ends, and replaces the first-person hand. Any other head item
 * leaves the render vanilla.
 */
package com.obnevio.wheelofmahoraga.client.render;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnevio.wheelofmahoraga.WheelOfMahoraga;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.main.GameSession;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MahoragaRenderTest {
    /**
     * The texture bind that comes before every blade draw, shared by all blade checks.
     */
    private static final String ACC = "bindTexture wheelofmahoraga:textures/models/armor/mahoraga_hand_accessories.png (64x32)";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GameSession game;

    @Before
    public void logIn() throws Exception {
        game = new GameSession(WheelOfMahoraga.class, tmp.getRoot());
        game.login();
    }

    private List<String> render(EnumHandSide hand, boolean sneak) {
        game.clientPlayer.func_184819_a(hand);
        game.clientPlayer.func_70095_a(sneak);
        List<String> log = game.render();
        assertTrue(log.toString(), log.contains("matrix pushes left open: 0") && !log.toString().contains("MISSING"));
        return log;
    }

    private static void assertRun(List<String> log, String... lines) {
        assertTrue(log.toString(), Collections.indexOfSubList(log, Arrays.asList(lines)) >= 0);
    }

    @Test
    public void wornHelmetDrawsTheWheelTurnedByAge() throws Exception {
        // Five ticks of age give the wheel its 0.40 y rotation.
        for (int i = 0; i < 5; i++) {
            game.tick();
        }
        // The wheel hangs at pivot −11.50 above the head with 21 boxes. The head part of the wheel
        // model itself has no boxes.
        assertRun(render(EnumHandSide.RIGHT, false), "render helmet wheelofmahoraga:mahoraga_helmet with ModelMahoragaWheel",
                "bindTexture wheelofmahoraga:textures/models/armor/mahoraga_wheel.png (64x32)",
                "draw ModelMahoragaWheel.bipedHead pivot(0.00, 0.00, 0.00) rot(0.00, 0.00, 0.00) boxes 0",
                "draw ModelMahoragaWheel.wheel pivot(0.00, -11.50, 0.00) rot(0.00, 0.40, 0.00) boxes 21");
    }

    @Test
    public void bladeArmReplacesTheHiddenMainArmUntilTheRenderEnds() {
        List<String> log = render(EnumHandSide.RIGHT, false);
        // The right main arm is hidden and only the left arm is drawn. The accessory arm then
        // takes the hidden arm's pivot (−5, 2, 0).
        assertRun(log, "hidden ModelPlayer.bipedRightArm", "draw ModelPlayer.bipedLeftArm pivot(5.00, 2.00, 0.00) rot(0.00, 0.00, 0.00) boxes 1");
        assertTrue(log.contains("hidden ModelPlayer.bipedRightArmwear"));
        // The layer wraps its draw in a push and pop, and both arms are shown again afterwards, so
        // the hiding lasts only for this render.
        assertRun(log, "render layer LayerMahoragaHandAccessories", "pushMatrix", ACC,
                "draw ModelMahoragaHandAccessories.bipedRightArm pivot(-5.00, 2.00, 0.00) rot(0.00, 0.00, 0.00) boxes 17",
                "popMatrix", "after render: bipedRightArm shown, bipedLeftArm shown");
    }

    @Test
    public void firstPersonBladeReplacesTheVanillaHand() {
        // The first-person blade uses its own translate, rotate and scale, then cancels the hand
        // event so the vanilla hand is not drawn.
        assertRun(render(EnumHandSide.RIGHT, false), "first-person main hand", "pushMatrix", "translate(0.50, -0.42, -0.98)",
                "rotate(8.00, 0, 1, 0)", "rotate(0.00, 1, 0, 0)", "rotate(-7.00, 0, 0, 1)", "scale(0.72, 0.72, 0.72)", ACC,
                "draw ModelMahoragaHandAccessories.firstPersonRightRoot pivot(0.00, 0.00, 0.00) rot(0.00, 0.00, 0.00) boxes 15",
                "popMatrix", "vanilla hand not drawn: event canceled");
    }

    @Test
    public void leftMainHandHidesTheLeftArmAndSleeveAndDrawsBothBladesLeft() {
        // With the left hand as main hand, the sides swap. The left arm and its sleeve are hidden
        // and the blade takes the left pivot (5, 2, 0).
        List<String> log = render(EnumHandSide.LEFT, false);
        assertRun(log, "draw ModelPlayer.bipedRightArm pivot(-5.00, 2.00, 0.00) rot(0.00, 0.00, 0.00) boxes 1", "hidden ModelPlayer.bipedLeftArm");
        assertRun(log, "hidden ModelPlayer.bipedLeftArmwear", "draw ModelPlayer.bipedRightArmwear pivot(-5.00, 2.00, 0.00) rot(0.00, 0.00, 0.00) boxes 1");
        assertRun(log, ACC, "draw ModelMahoragaHandAccessories.bipedLeftArm pivot(5.00, 2.00, 0.00) rot(0.00, 0.00, 0.00) boxes 17",
                "popMatrix", "after render: bipedRightArm shown, bipedLeftArm shown");
        // The first-person transform is mirrored: the x translation and the y and z rotations
        // change sign.
        assertRun(log, "translate(-0.50, -0.42, -0.98)", "rotate(-8.00, 0, 1, 0)", "rotate(0.00, 1, 0, 0)", "rotate(7.00, 0, 0, 1)",
                "scale(0.72, 0.72, 0.72)", ACC, "draw ModelMahoragaHandAccessories.firstPersonLeftRoot pivot(0.00, 0.00, 0.00) rot(0.00, 0.00, 0.00) boxes 15");
    }

    @Test
    public void sneakingLowersOnlyTheThirdPersonBladeArm() {
        List<String> log = render(EnumHandSide.RIGHT, true);
        // Sneaking adds a 0.20 translate and a 0.40 x rotation to the third-person blade.
        assertRun(log, "pushMatrix", "translate(0.00, 0.20, 0.00)", ACC,
                "draw ModelMahoragaHandAccessories.bipedRightArm pivot(-5.00, 2.00, 0.00) rot(0.40, 0.00, 0.00) boxes 17", "popMatrix");
        // The first-person transform stays the same as when not sneaking.
        assertRun(log, "first-person main hand", "pushMatrix", "translate(0.50, -0.42, -0.98)");
    }

    @Test
    public void anyOtherHeadLeavesThePlayerAndHandVanilla() {
        for (ItemStack head : new ItemStack[]{ItemStack.EMPTY, new ItemStack(new Item().setRegistryName("minecraft", "iron_helmet"))}) {
            // syncClient passes the changed head slot to the client before rendering, so the
            // client sees the empty slot or the other helmet.
            game.player.func_184201_a(EntityEquipmentSlot.HEAD, head);
            game.syncClient();
            List<String> log = render(EnumHandSide.RIGHT, false);
            assertFalse(log.toString(), log.toString().contains("wheelofmahoraga") || log.toString().contains("hidden"));
            assertRun(log, "vanilla hand drawn", "draw ModelPlayer.bipedRightArm pivot(-5.00, 2.00, 0.00) rot(0.00, 0.00, 0.00) boxes 1");
        }
    }
}
