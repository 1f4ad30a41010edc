/*
 * Routes Box2D contact callbacks to Level state by matching the String tags or SettingsData
 * objects stored as body user data. Foot fixtures touching ground keep a groundContacts count and
 * drive the player's landing and falling animation. Player contacts with traps and enemies set and
 * clear trapContact and enemyContact. Stars become sensors or stay solid depending on height,
 * bullets get an upward speed, and kicked enemies are knocked out through knockOut(). Because
 * Box2D does not guarantee which fixture is A, most rules appear twice with the roles swapped.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.dalnera.level.SettingsData;
import com.dalnera.enemy.Enemy;

final class PhysicsContactListener implements ContactListener {
    private Level level;

    PhysicsContactListener(Level level) {
        this.level = level;
    }

    /**
     * Knocks the enemy out on the next update: its body may not change while the world steps.
     */
    private void knockOut(final Enemy enemy) {
        this.level.game.engine.a(new Runnable() {
            @Override
            public void run() {
                enemy.bounceOff(-1);
            }
        });
    }

    @Override
    public final void beginContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        // Every branch below calls equals() on both bodies' user data, so a body without user data
        // must be skipped here.
        if (fixtureA.getBody().getUserData() == null || fixtureB.getBody().getUserData() == null) {
            return;
        }
        // The rules form one else-if chain, so each contact triggers at most one of them.
        if (fixtureB.getBody().getUserData().equals("player")
                && fixtureA.getBody().getUserData().equals("ground")) {
            // Only the foot fixture counts. Other player fixtures touching ground change nothing.
            if (fixtureB.getUserData().toString().equals("foot")) {
                // Any foot landing sets canHitBlock again, even when other ground contacts are
                // already open.
                level.canHitBlock = true;
                // The landing reactions run only for the first of several overlapping ground
                // contacts. For example, landing across the seam between two ground bodies raises
                // groundContacts to 2 but calls markGrounded() once.
                if (level.groundContacts == 0) {
                    level.player.markGrounded();
                    level.player.liftOff = false;
                    level.player.updateAnimation();
                    // halt() is used only when the player's x speed is exactly zero and
                    // footContacts is positive.
                    if (fixtureB.getBody().getLinearVelocity().x == 0.0f
                            && level.player.footContacts > 0) {
                        level.player.halt();
                    }
                    // A player still walking on touchdown brakes, then walks on or idles.
                    if (level.player.wasWalking() && !level.player.liftOff) {
                        this.level.player.brake();
                    }
                }
                // Counted for every foot-ground begin; the matching decrement is in endContact.
                level.groundContacts++;
            }
        } else if (fixtureA.getBody().getUserData().equals("player")
                && fixtureB.getBody().getUserData().equals("ground")) {
            // The same handling as above, with the player as fixture A.
            if (fixtureA.getUserData().toString().equals("foot")) {
                level.canHitBlock = true;
                if (level.groundContacts == 0) {
                    level.player.markGrounded();
                    level.player.liftOff = false;
                    level.player.updateAnimation();
                    if (fixtureA.getBody().getLinearVelocity().x == 0.0f
                            && level.player.footContacts > 0) {
                        level.player.halt();
                    }
                    if (level.player.wasWalking() && !level.player.liftOff) {
                        this.level.player.brake();
                    }
                }
                level.groundContacts++;
            }
        } else if (fixtureB.getBody().getUserData().equals("player")
                && fixtureA.getBody().getUserData().equals("trap")) {
            // trapContact is one flag, not a count, so the end of contact with any trap clears it
            // even while another trap still touches.
            level.trapContact = true;
        } else if (fixtureB.getBody().getUserData().equals("trap")
                && fixtureA.getBody().getUserData()
                        .equals("player")) {
            level.trapContact = true;
        } else if (fixtureB.getBody().getUserData().equals("star")
                && fixtureA.getBody().getUserData()
                        .equals("ground")) {
            // The star becomes a sensor when its centre is lower than the ground body's y by more
            // than the two first-fixture radii together. For example, ground y 5 with radii 0.5
            // and 0.3 gives a limit of 4.2, so a star at y 4 becomes a sensor and one at y 6 stays
            // solid.
            if (fixtureB.getBody().getPosition().y < (fixtureA.getBody().getPosition()
                    .y
                    - fixtureA.getBody().getFixtureList()
                            .get(0).getShape()
                            .getRadius())
                    - fixtureB.getBody().getFixtureList()
                            .get(0).getShape()
                    .getRadius()) {
                fixtureB.getBody().getFixtureList()
                        .get(0).setSensor(true);
            } else {
                fixtureB.getBody().getFixtureList()
                        .get(0).setSensor(false);
            }
        } else if (fixtureB.getBody().getUserData().equals("ground")
                && fixtureA.getBody().getUserData().equals("star")) {
            // The same test with the star as fixture A.
            if (fixtureA.getBody().getPosition().y < (fixtureB.getBody().getPosition()
                    .y
                    - fixtureB.getBody().getFixtureList()
                            .get(0).getShape()
                            .getRadius())
                    - fixtureA.getBody().getFixtureList()
                            .get(0).getShape()
                    .getRadius()) {
                fixtureA.getBody().getFixtureList()
                        .get(0).setSensor(true);
            } else {
                fixtureA.getBody().getFixtureList()
                        .get(0).setSensor(false);
            }
        } else if (fixtureB.getBody().getUserData().equals("bullet") && (
                fixtureA.getBody().getUserData().equals("ground") || fixtureA.getBody()
                        .getUserData().equals("physics"))) {
            // A bullet touching ground or a physics body keeps its x speed and gets y speed 8,
            // whatever its y speed was before.
            fixtureB.getBody()
                    .setLinearVelocity(new com.badlogic.gdx.math.Vector2(fixtureB.getBody().getLinearVelocity().x, 8.0f));
        } else if (!(!fixtureB.getBody().getUserData().equals("ground")
                && !fixtureB.getBody().getUserData().equals("physics")
                || !fixtureA.getBody().getUserData().equals("bullet"))) {
            // The negated condition means that fixture B is ground or physics and fixture A is a
            // bullet, which is the swapped form of the rule above.
            fixtureA.getBody()
                    .setLinearVelocity(new com.badlogic.gdx.math.Vector2(fixtureA.getBody().getLinearVelocity().x, 8.0f));
        } else if (fixtureB.getBody().getUserData().equals("player")
                && (fixtureA.getBody().getUserData() instanceof SettingsData)) {
            // Like trapContact, enemyContact is a single flag shared by all enemies.
            level.enemyContact = true;
        } else if ((fixtureB.getBody().getUserData() instanceof SettingsData)
                && fixtureA.getBody().getUserData().equals("player")) {
            level.enemyContact = true;
        } else if ((fixtureB.getBody().getUserData() instanceof SettingsData)
                && fixtureA.getBody().getUserData().equals("trap")) {
            // Only a kicked enemy is knocked out by the trap. Any other enemy passes it
            // untouched.
            Enemy enemy = ((SettingsData) fixtureB.getBody()
                    .getUserData()).getEnemy();
            if (enemy.kicked) {
                knockOut(enemy);
                // kicked is cleared at once while bounceOff() runs later through knockOut(), so a
                // second trap contact before then does not queue a second knock-out.
                enemy.kicked = false;
            }
        } else if ((fixtureA.getBody().getUserData() instanceof SettingsData)
                && fixtureB.getBody().getUserData().equals("trap")) {
            Enemy enemy = ((SettingsData) fixtureA.getBody()
                    .getUserData()).getEnemy();
            if (enemy.kicked) {
                knockOut(enemy);
                enemy.kicked = false;
            }
        } else if ((fixtureB.getBody().getUserData() instanceof SettingsData)
                && (fixtureA.getBody().getUserData() instanceof SettingsData)) {
            // If both enemies are kicked, each one that is not stunned bounces. If only one is
            // kicked, the other bounces. If neither does, both x speeds are flipped, but only when
            // neither enemy is stunned.
            Enemy enemyA = ((SettingsData) fixtureA.getBody()
                    .getUserData()).getEnemy();
            Enemy enemyB = ((SettingsData) fixtureB.getBody()
                    .getUserData()).getEnemy();
            if (enemyA.kicked && enemyB.kicked) {
                if (!enemyA.isStunned()) {
                    knockOut(enemyA);
                }
                if (!enemyB.isStunned()) {
                    knockOut(enemyB);
                }
            } else if (enemyA.kicked) {
                if (!enemyB.isStunned()) {
                    knockOut(enemyB);
                }
            } else if (enemyB.kicked) {
                if (!enemyA.isStunned()) {
                    knockOut(enemyA);
                }
            } else if (!enemyA.isStunned() && !enemyB.isStunned()) {
                // When neither enemy is kicked, both turn around. Only the x speed is negated and
                // the y speed is kept.
                fixtureA.getBody().setLinearVelocity(
                        -fixtureA.getBody().getLinearVelocity().x,
                        fixtureA.getBody().getLinearVelocity().y);
                fixtureB.getBody().setLinearVelocity(
                        -fixtureB.getBody().getLinearVelocity().x,
                        fixtureB.getBody().getLinearVelocity().y);
            }
        }
    }

    @Override
    public final void endContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        if (fixtureA.getBody().getUserData() == null || fixtureB.getBody().getUserData() == null) {
            return;
        }
        // Only ground-player, trap-player and enemy-player pairs are undone here. The star, bullet
        // and enemy rules from beginContact have no end action.
        if (fixtureA.getBody().getUserData().equals("ground")
                && fixtureB.getBody().getUserData().equals("player")) {
            // The end is counted only while footContacts is positive and the player body is
            // active. Otherwise groundContacts keeps its value.
            if (fixtureB.getUserData().toString().equals("foot")
                    && level.player.footContacts > 0
                    && level.player.getBody().isActive()) {
                // Only leaving the last ground piece ends grounding. After a jump the jump frame
                // shows; otherwise the player falls, and a living one (life state 2) gets y speed
                // 3.8.
                if (level.groundContacts == 1) {
                    level.player.clearFoot();
                    level.player.updateAnimation();
                    if (level.player.footContacts > 0) {
                        if (level.player.liftOff) {
                            level.player.playIdle();
                            level.player.liftOff = false;
                        } else {
                            level.player.resumeAnimation();
                            if (level.player.getLifeState() == 2) {
                                level.player.getBody()
                                        .setLinearVelocity(level.player.getBody().getLinearVelocity().x,
                                        3.8f);
                            }
                        }
                    }
                }
                // Clamped at zero so that an end without a counted begin cannot leave the count
                // negative. A negative count would stop the next landing from matching
                // groundContacts == 0.
                level.groundContacts--;
                if (level.groundContacts < 0) {
                    level.groundContacts = 0;
                }
            }
        } else if (fixtureB.getBody().getUserData().equals("ground")
                && fixtureA.getBody().getUserData().equals("player")) {
            // The same handling as above, with the player as fixture A.
            if (fixtureA.getUserData().toString().equals("foot")
                    && level.player.footContacts > 0
                    && level.player.getBody().isActive()) {
                if (level.groundContacts == 1) {
                    level.player.clearFoot();
                    level.player.updateAnimation();
                    if (level.player.footContacts > 0) {
                        if (level.player.liftOff) {
                            level.player.playIdle();
                            level.player.liftOff = false;
                        } else {
                            level.player.resumeAnimation();
                            if (level.player.getLifeState() == 2) {
                                level.player.getBody()
                                        .setLinearVelocity(level.player.getBody().getLinearVelocity().x,
                                        3.8f);
                            }
                        }
                    }
                }
                level.groundContacts--;
                if (level.groundContacts < 0) {
                    level.groundContacts = 0;
                }
            }
        } else if (fixtureB.getBody().getUserData().equals("player")
                && fixtureA.getBody().getUserData().equals("trap")) {
            level.trapContact = false;
        } else if (fixtureB.getBody().getUserData().equals("trap")
                && fixtureA.getBody().getUserData()
                        .equals("player")) {
            level.trapContact = false;
        } else if (fixtureB.getBody().getUserData().equals("player")
                && (fixtureA.getBody().getUserData() instanceof SettingsData)) {
            level.enemyContact = false;
        } else if ((fixtureB.getBody().getUserData() instanceof SettingsData)
                && fixtureA.getBody().getUserData()
                        .equals("player")) {
            level.enemyContact = false;
        }
    }

    @Override
    public final void preSolve(Contact contact, Manifold manifold) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();
        if (fixtureA != null && fixtureB != null && fixtureA.getBody().getUserData() != null
                && fixtureB.getBody().getUserData() != null) {
            if (fixtureB.getBody().getUserData().equals("player")
                    && (fixtureA.getBody().getUserData() instanceof SettingsData)) {
                // setEnabled(false) lasts only for the current step, so it is applied again on
                // each step while the bodies overlap. The player and enemy pass through each
                // other, while beginContact and endContact still report the touch and keep
                // enemyContact updated.
                contact.setEnabled(false);
            } else if ((fixtureB.getBody().getUserData() instanceof SettingsData)
                    && fixtureA.getBody().getUserData()
                            .equals("player")) {
                contact.setEnabled(false);
            }
        }
    }

    @Override
    public final void postSolve(Contact contact, ContactImpulse contactImpulse) {
    }
}
