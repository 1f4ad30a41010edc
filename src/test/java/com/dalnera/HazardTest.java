package com.dalnera;

import static com.dalnera.Play.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.dalnera.enemy.Enemy;
import com.dalnera.level2.Level;
import com.dalnera.obstacles.MovingHazard;
import com.dalnera.obstacles.OscillatingPlatform;
import com.dalnera.obstacles.SpinningBar;
import com.dalnera.obstacles.SpinningPlatform;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.a.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The enemies, traps and moving obstacles of the levels, met as a player meets them: the level is
 * chosen on the level list and played with the HUD's pad (left half 100, right half 300), jump
 * (1110) and fire (930) buttons. A far spot is reached by placing the player there first.
 */
@RunWith(RobolectricTestRunner.class)
public class HazardTest {
    private Play play;
    private Level level;

    @Test
    public void levelOneStompsTheWalkerTakesTrapPiecesAndPressesTheSwitch() {
        play = Play.start(1);
        level = play.game.level;
        final Enemy walker = hazard("WalkingEnemy");
        // between its hops at the player, the walker rests: a jump from a run lands on it
        play.until(() -> walker.body.getLinearVelocity().y == 0 && walker.G() < 300, 9);
        jumpOnto(walker, 120, 0.05f);
        assertEquals(1, level.enemiesKilled);
        assertEquals(100, level.score);
        assertFalse(level.player.dead);
        play.run(3.5f);
        assertFalse(walker.C());

        final a_2 piece = hazard("TrapBase");
        walkTo(piece.G() - 20);
        play.jump();
        play.run(0.6f);
        assertEquals(1, level.trapCount);
        assertFalse(piece.C());

        final org.a.c.e.a_2 button = hazard("Switch");
        // a press each 0.3 s while the player stands on it: two steps down, then it is used up
        place(button.G() - 250);
        jumpOnto(button, 50, 0.05f);
        play.run(1.5f);
        assertFalse(button.C());
        assertEquals(0, level.remainingSwitches);
    }

    @Test
    public void levelTwoStompsTheHopperIsHurtByTheChaserAndRidesThePlatform() {
        buy("mushroom");
        play = Play.start(2);
        level = play.game.level;
        final Enemy hopper = hazard("HoppingEnemy");
        play.until(() -> hopper.G() - level.player.G() < 80, 6);
        play.jump();
        play.until(hopper::isStunned, 1.5f);
        assertEquals(1, level.enemiesKilled);
        assertEquals(1, level.player.mode);

        // the platform, of random speed, carries a player who jumps as it comes in and lets go
        final MovingHazard platform = hazard("MovingHazard");
        walkTo(880);
        play.until(() -> platform.body.getLinearVelocity().x < 0 && platform.G() < 1090 && platform.G() > 1060, 3);
        jumpOnto(platform, 1000, 0.05f);
        play.run(0.3f);
        assertTrue(level.player.H() > platform.H());
        assertTrue(ridden(platform, 0.5f) > 50);

        // once in view, the chaser hops after the player walking at it, whom its touch shrinks
        final Enemy chaser = hazard("ChasingEnemy");
        place(chaser.G() + 250);
        play.touch(MotionEvent.ACTION_DOWN, 100, 150);
        assertTrue(play.until(() -> level.player.mode == 0, 6));
        play.touch(MotionEvent.ACTION_UP, 100, 150);
        assertTrue(chaser.isActive() && Math.abs(chaser.G() - level.player.G()) < 100);
        assertFalse(level.player.dead);
    }

    @Test
    public void levelThreeShootsTheShellStompsTheFlyerAndBouncesOnTheTrampoline() {
        buy("flower");
        play = Play.start(3);
        level = play.game.level;
        // a shot squashes the shell, which no jump can
        final Enemy shell = hazard("ShellEnemy");
        walkTo(500);
        fire();
        assertTrue(play.until(shell::isStunned, 1));
        assertEquals(1, level.enemiesKilled);

        // the flyer goes up, comes back down and rests a second: a jump lands on it then
        final Enemy flyer = hazard("FlyingEnemy");
        place(flyer.G() - 250);
        play.until(() -> flyer.isActive() && flyer.H() > 500, 3);
        walkTo(flyer.G() - 90);
        play.until(() -> flyer.H() < 100, 5);
        jumpOnto(flyer, 90, 0.05f);
        assertTrue(flyer.isStunned());
        assertEquals(2, level.enemiesKilled);

        // the trampoline throws a player landing on it high up
        final a_2 trampoline = hazard("DropPlatform");
        place(trampoline.G() - 180);
        jumpOnto(trampoline, 100, 0.05f);
        assertTrue(play.until(() -> level.player.H() > 500, 2));
    }

    @Test
    public void levelFourStompsTheRollerIsHurtByTheSpikeAndRidesTheRisingPlatform() {
        buy("mushroom");
        play = Play.start(4);
        level = play.game.level;
        final Enemy roller = hazard("RollingEnemy");
        play.until(() -> roller.G() - level.player.G() < 80, 6);
        play.jump();
        play.until(roller::isStunned, 1.5f);
        assertEquals(1, level.enemiesKilled);
        assertEquals(100, level.score);

        hazard("RollingSpike");
        place(1300);
        assertTrue(play.until(() -> level.player.mode == 0, 6));
        assertFalse(level.player.dead);

        final MovingHazard lift = hazard("MovingHazard");
        place(lift.G() - 100);
        play.until(() -> lift.body.getLinearVelocity().y < 0 && lift.H() < 240, 4);
        jumpOnto(lift, 1000, 0.25f);
        assertTrue(play.until(() -> level.player.H() > 300, 2));
    }

    @Test
    public void levelFiveCurlsAndKicksSpikeADropsThePlatformAndIsHurtBySpikeB() {
        buy("mushroom");
        play = Play.start(5);
        level = play.game.level;
        final Enemy spikeA = hazard("RollingSpikeA");
        walkTo(250);
        play.until(() -> spikeA.G() - level.player.G() < 60, 8);
        play.jump();
        play.until(spikeA::isPaused, 1.5f);
        assertEquals(1, spikeA.health);
        assertEquals(0, level.enemiesKilled);
        // curled up it is kicked by the next jump on it
        play.run(0.5f);
        jumpOnto(spikeA, 120, 0.05f);
        assertTrue(spikeA.kicked && Math.abs(spikeA.body.getLinearVelocity().x) > 15);

        // the platform over the pit gives way under the player
        final MovingHazard drop = hazard("MovingHazard");
        jumpOnto(drop, 90, 0.05f);
        assertTrue(play.until(() -> drop.body.getType() == BodyType.DynamicBody, 1.5f));
        final float top = drop.H();
        play.run(0.2f);
        assertTrue(drop.H() < top - 5);
        // let go once, however long the player stays on it
        play.run(1);
        assertEquals(1, ((List<?>) Play.get(drop, a_2.class, "updateHandlers")).size());

        hazard("RollingSpikeB");
        place(1300);
        assertTrue(play.until(() -> level.player.mode == 0, 6));
        assertFalse(level.player.dead);
    }

    @Test
    public void levelSixStompsTheSliderIsHurtBySliderTwoAndRidesTheZigzagPlatform() {
        buy("mushroom");
        play = Play.start(6);
        level = play.game.level;
        // it rises out of the ground now and then, but not with the player close by: a jump on it
        // from there, while it is down, stomps it
        final Enemy slider = hazard("SlidingEnemy");
        walkTo(slider.G() - 75);
        play.until(() -> slider.H() < 97, 5);
        jumpOnto(slider, 100, 0.05f);
        assertEquals(1, level.enemiesKilled);

        hazard("SlidingEnemy2");
        place(1540);
        assertTrue(play.until(() -> level.player.mode == 0, 6));

        // a jump as it comes down, then a run after it, lands on the zigzag platform
        final OscillatingPlatform zigzag = hazard("OscillatingPlatform");
        place(2300);
        play.until(() -> zigzag.H() < 70, 9);
        place(2515);
        play.until(() -> zigzag.body.getLinearVelocity().y < 0 && zigzag.H() < 150, 9);
        jumpOnto(zigzag, 1000, 0.05f);
        assertTrue(ridden(zigzag, 0.5f) > 50);
    }

    @Test
    public void levelSevenIsHurtByTheDiverStandsOnTheDropperAndTiltsTheBarOnItsHinge() {
        buy("mushroom");
        play = Play.start(7);
        level = play.game.level;
        // the diver drops from the top as the level starts, onto a player walking under it
        final Enemy diver = hazard("DivingEnemy");
        walkTo(diver.G());
        assertTrue(play.until(() -> level.player.mode == 0, 2));
        assertTrue(play.until(diver::isStunned, 2));

        // the dropper falls when the player comes near and then stays as ground to stand on
        final Enemy dropper = hazard("DropperEnemy");
        place(1500);
        walkTo(dropper.G() - 110);
        walkTo(1550);
        assertTrue(play.until(() -> "ground".equals(dropper.body.getUserData()), 3));
        assertTrue(dropper.H() < 130);
        jumpOnto(dropper, 120, 0.3f);
        assertEquals(dropper.H() + dropper.K() / 2 + 43, level.player.H(), 2);

        // the bar tilts under the player as far as its hinge lets it and stays on the hinge
        final a_2 bar = hazard("SpinningBar");
        final Body pivot = (Body) Play.get(bar, SpinningBar.class, "pivot");
        final Vector2 hinge = pivot.getJointList().get(0).joint.getAnchorA().cpy();
        assertEquals(bar.G(), hinge.x * 32, 1);
        place(bar.G() - 200);
        jumpOnto(bar, 150, 0.05f);
        play.run(0.3f);
        assertEquals(0.55f, pivot.getAngle(), 0.05f);
        assertEquals(0, pivot.getPosition().dst(hinge) * 32, 1);
    }

    @Test
    public void levelEightStompsTheDroppingBlockIsHurtByTheDroppingPlatformAndRidesTheWheel() {
        buy("mushroom");
        play = Play.start(8);
        level = play.game.level;
        // the first stomp drops the block to the ground, the second ends it
        final Enemy block = hazard("DroppingBlock");
        walkTo(block.G() - 70);
        comingDown(block);
        jumpOnto(block, 100, 0.25f);
        assertEquals(BodyType.DynamicBody, block.body.getType());
        play.run(1);
        jumpOnto(block, 100, 0.05f);
        assertTrue(block.isStunned());
        assertEquals(1, level.enemiesKilled);

        // it drops to the player's height and then shoots off to the left
        hazard("DroppingPlatform");
        place(1450);
        assertTrue(play.until(() -> level.player.mode == 0, 4));

        // a high jump as a car of the wheel leaves its lowest point comes down on the car, which
        // carries the player round
        final a_2[] cars = (a_2[]) Play.get(hazard("SpinningPlatform"), SpinningPlatform.class, "parts");
        place(2640);
        final a_2 car = first(List.of(cars), c -> c.H() < 110 && c.G() > 2770 && c.G() < 2800, 6);
        jump(0.25f);
        play.run(1.2f);
        assertTrue(ridden(car, 0.5f) > 30);
    }

    @Test
    public void levelNineBouncesOffTheSpinnerStompsTheLiftEnemyAndRidesTheLiftsDown() {
        play = Play.start(9);
        level = play.game.level;
        // the spinner takes no hit: a jump on it only bounces the player off
        final Enemy spinner = hazard("FallingPlatform");
        walkTo(spinner.G() - 150);
        final int score = level.score;
        jumpOnto(spinner, 120, 0.05f);
        assertTrue(level.score >= score + 100);
        assertFalse(spinner.isStunned() || level.player.dead);
        assertEquals(0, level.enemiesKilled);

        // the lifts of the row go down one after another; one jumped on from the pipe beside them
        // takes the player down
        place(1250, 200);
        final a_2 lift = first(play.children("FallingObstacle"), l -> l.H() > 240 && l.H() < 250, 3);
        jumpOnto(lift, 1000, 0.05f);
        final float above = level.player.H() - lift.H();
        final float y = level.player.H();
        play.run(0.2f);
        assertEquals(above, level.player.H() - lift.H(), 2);
        assertTrue(level.player.H() < y - 30);

        // the lift enemy goes up and down: a high jump lands on it as it comes down
        final Enemy lifter = hazard("LiftPlatform");
        place(lifter.G() - 70);
        comingDown(lifter);
        jumpOnto(lifter, 100, 0.25f);
        assertTrue(lifter.isStunned());
        assertEquals(1, level.enemiesKilled);
    }

    @Test
    public void levelElevenIsHurtByTheBoulderStompsThePatrollerAndDiesOnTheShooter() {
        buy("mushroom");
        play = Play.start(11);
        level = play.game.level;
        // the boulder rolls in from far off and runs the player over
        final Enemy boulder = hazard("SinkingWall");
        assertTrue(play.until(() -> level.player.mode == 0, 8));
        assertTrue(boulder.a(level.player));

        // the patroller goes to and fro: a jump as it comes stomps it
        final Enemy patroller = hazard("MovingPlatform");
        walkTo(300);
        assertTrue(play.until(() -> patroller.body.getLinearVelocity().x < 0 && patroller.G() > level.player.G()
                && patroller.G() - level.player.G() < -patroller.body.getLinearVelocity().x * 32 * 0.55f + 15, 10));
        play.jump();
        assertTrue(play.until(patroller::isStunned, 1.5f));
        assertEquals(1, level.enemiesKilled);

        // the shooter's touch ends the run of a small player
        final a_2 shooter = hazard("ShooterEnemy");
        place(shooter.G() - 200);
        walkTo(shooter.G());
        assertTrue(play.until(() -> level.player.dead, 1));
    }

    @Test
    public void levelTwelveStandsOnTheTimedPlatformIsHurtByTheShooterAndDiesOnTheTurret() {
        buy("mushroom");
        play = Play.start(12);
        level = play.game.level;
        // the timed platform is there for four seconds and away for four
        final Enemy timed = hazard("TimedEnemy");
        walkTo(timed.G() - 130);
        play.until(timed::C, 6);
        jumpOnto(timed, 120, 0.25f);
        assertEquals(timed.H() + timed.K() / 2 + 43, level.player.H(), 2);
        assertTrue(play.until(() -> !timed.C(), 5));
        play.run(0.5f);
        assertEquals(107, level.player.H(), 1);

        final a_2 shooter = hazard("ShooterEnemy");
        place(shooter.G() - 200);
        walkTo(shooter.G());
        assertTrue(play.until(() -> level.player.mode == 0, 1));

        // the turret leaps out of the pit beside the player, now small, whose run it ends
        final a_2 turret = hazard("LaserTurret");
        place(turret.G() - 150);
        walkTo(turret.G() - 45);
        assertTrue(play.until(() -> level.player.dead, 5));
        assertEquals(turret.G() - 45, level.player.G(), 5);
    }

    @Test
    public void levelThirteenSensorsTellTheWayAcrossAndTheForceZoneSendsThePlayerBack() {
        play = Play.start(13);
        level = play.game.level;
        final a_2 zone = hazard("ForceZone");
        place(2500);
        walkTo(2620);
        assertTrue(level.movingLeft);
        // a long running jump clears the zone; back on the ground the right sensor turns the way
        walkTo(2580);
        play.touch(MotionEvent.ACTION_DOWN, 300, 150);
        play.run(0.1f);
        jump(0.3f);
        play.until(() -> level.player.G() > zone.G() + zone.I() / 2 + 40 && level.player.footContacts > 0, 2);
        play.touch(MotionEvent.ACTION_UP, 300, 150);
        walkTo(2989);
        assertFalse(level.movingLeft);
        // the zone sends the player back to the pipe's way out, dropped from the top
        walkTo(2900);
        play.run(0.4f);
        assertEquals(level.warpReturnX, level.player.G(), 1);
    }

    @Test
    public void theBossHoldsTheGoalUntilItIsShotDownThenTheLevelFinishes() {
        buy("flower");
        play = Play.start(70);
        level = play.game.level;
        final Enemy boss = hazard("Enemy2");
        place(3500);
        assertTrue(boss.isActive() && level.bossActive);
        walkTo(3720);
        play.run(0.5f);
        assertFalse(level.landed);

        // it stands and shoots along the ground: the player jumps its shots and fires back
        walkTo(3600);
        for (int i = 0; i < 150 && !boss.isStunned(); i++) {
            final boolean shot = ((List<?>) Play.get(level, a_2.class, "children")).stream().anyMatch(c -> c.getClass().getEnclosingClass() == boss.getClass()
                    && ((a_2) c).C() && Math.abs(((a_2) c).G() - level.player.G()) < 150);
            if (shot && level.player.footContacts > 0) {
                jump(0.2f);
            } else if (i % 3 == 0) {
                fire();
            } else {
                play.run(0.15f);
            }
        }
        assertEquals(1, level.enemiesKilled);
        // its last pose held, it falls away and lets the level finish
        assertTrue(play.until(() -> !level.bossActive, 4));
        walkTo(3720);
        assertTrue(play.until(() -> play.texts().contains("Level complete!"), 10));
    }

    @Test
    public void aBossWhoseSoundDidNotLoadStillFallsAndLetsTheLevelGo() {
        buy("star");
        play = Play.start(10);
        level = play.game.level;
        final Enemy boss = hazard("Enemy2");
        place(2700);
        assertTrue(boss.isActive() && level.bossActive);
        play.game.boss1WalkSound = null;
        play.beatBoss();
        assertTrue(boss.isStunned());
        assertFalse(level.bossActive);
    }

    /**
     * The way the player goes in the seconds given without a touch; each step it keeps its place
     * on the platform.
     */
    private float ridden(final a_2 platform, final float seconds) {
        final float onX = level.player.G() - platform.G();
        float way = 0;
        for (int i = 0; i < seconds * 60; i++) {
            final float x = level.player.G();
            play.run(1 / 60f);
            way += Math.abs(level.player.G() - x);
            assertEquals(onX, level.player.G() - platform.G(), 2);
        }
        return way;
    }

    /** A store item bought before the game starts. */
    private static void buy(final String item) {
        prefs("in_app_billing_prefs").edit().putBoolean(item, true).commit();
    }

    /** Waits for one of the entities to pass the test and gives it. */
    private a_2 first(final List<a_2> entities, final Predicate<a_2> test, final float seconds) {
        final a_2[] found = new a_2[1];
        play.until(() -> (found[0] = entities.stream().filter(test).findFirst().orElse(null)) != null, seconds);
        return found[0];
    }

    /** Waits until the entity comes down below 150. */
    private void comingDown(final a_2 entity) {
        final float[] last = { entity.H() };
        play.until(() -> {
            final boolean down = entity.H() < last[0] && entity.H() < 150;
            last[0] = entity.H();
            return down;
        }, 6);
    }

    /** Holds the pad's right (or left) half until the player's x passes toX. */
    private void walkTo(final float toX) {
        final float pad = toX > level.player.G() ? 300 : 100;
        play.touch(MotionEvent.ACTION_DOWN, pad, 150);
        play.until(() -> pad == 300 ? level.player.G() >= toX : level.player.G() <= toX, 10);
        play.touch(MotionEvent.ACTION_UP, pad, 150);
    }

    /**
     * Runs at the target until as near as given, jumps (the button held the seconds given: the
     * longer, the higher), steers over it, lets go above it or on landing and waits to land.
     */
    private void jumpOnto(final a_2 target, final float near, final float hold) {
        final float side = Math.signum(target.G() - level.player.G());
        final float pad = side > 0 ? 300 : 100;
        play.touch(MotionEvent.ACTION_DOWN, pad, 150);
        play.until(() -> side * (target.G() - level.player.G()) < near, 5);
        play.touch(MotionEvent.ACTION_UP, pad, 150);
        jump(hold);
        play.run(0.1f);
        play.touch(MotionEvent.ACTION_DOWN, pad, 150);
        final BooleanSupplier landed = () -> level.player.footContacts > 0 && level.player.getBody().getLinearVelocity().y <= 0;
        play.until(() -> side * (level.player.G() - target.G()) >= -10 || landed.getAsBoolean(), 1);
        play.touch(MotionEvent.ACTION_UP, pad, 150);
        play.run(0.1f);
        play.until(landed, 1.5f);
    }

    private void jump(final float hold) {
        play.touch(MotionEvent.ACTION_DOWN, 1110, 110);
        play.run(hold);
        play.touch(MotionEvent.ACTION_UP, 1110, 110);
    }

    private void fire() {
        play.tap(930, 110);
    }

    /** Setup step for a far spot: the player is put on the ground at x, and the camera follows. */
    private void place(final float x) {
        place(x, 128);
    }

    private void place(final float x, final float y) {
        level.player.getBody().setTransform(x / 32, y / 32, 0);
        play.run(0.5f);
    }

    /** The level's first child whose class extends the kind named. */
    @SuppressWarnings("unchecked")
    private <T> T hazard(final String kind) {
        return (T) play.children(kind).get(0);
    }
}
