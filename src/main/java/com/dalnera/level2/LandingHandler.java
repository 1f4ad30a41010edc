package com.dalnera.level2;

import org.a.c.a.l;
import org.a.c.f.b_2;

/**
 * Runs once per update until the player lands on the goal pole; the done flag keeps the landing
 * steps and the bonus award to a single run.
 */
final class LandingHandler
implements org.a.b.b.c
{
    private Level level;
    private org.a.c.e.d pole;
    private org.a.c.e.a_2 flag;
    private float poleY;
    private boolean done;

    LandingHandler(Level level, org.a.c.e.d pole, org.a.c.e.a_2 flag, float poleY) {
        this.level = level;
        this.pole = pole;
        this.flag = flag;
        this.poleY = poleY;
        this.done = false;
    }

    @Override
    public final void b_() {
    }

    @Override
    public final void a_(float secondsElapsed) {
        // While a boss fights (Enemy2 holds bossActive), the goal does not take the player.
        if (this.level.bossActive) {
            return;
        }
        // Landing needs contact, a living player, and player.G() above pole.G() minus a
        // quarter of player.I(); all four must hold on the same update.
        if (!this.done && this.pole.a(this.level.player) && !this.level.player.dead && this.level.player.G() > this.pole.G() - this.level.player.I() / 4.0f) {
            this.level.player.getBody().setActive(false);
            this.level.game.score = this.level.score;
            this.flag.a(new l(1.0f, this.flag.H(), this.poleY - this.pole.K() / 2.0f + this.flag.K() / 2.0f + 40.0f));
            this.level.player.halt();
            if (this.level.player.H() > this.pole.H() + this.pole.K() / 2.0f - 100.0f) {
                this.level.player.c(this.pole.H() + this.pole.K() / 2.0f - 100.0f);
            }
            // A small player (mode 0 or less) is placed 24 short of pole.G() instead of 28.
            if (this.level.player.mode <= 0) {
                this.level.player.b(this.pole.G() - 24.0f);
            } else {
                this.level.player.b(this.pole.G() - 28.0f);
            }
            this.level.stopped = true;
            this.level.landed = true;
            this.level.player.markGrounded();
            this.level.player.dropOut(this.poleY - this.pole.K() / 2.0f + this.level.player.K() / 2.0f - 5.0f, this.level);
            if (this.level.levelMusic != null) {
                this.level.levelMusic.f();
            }
            if (this.level.game.goalSound != null) {
                this.level.game.goalSound.e();
            }
            this.level.player.setInputLocked(true);
            // The speed bonus is getSpeedLevel() times 500: 500 at normal speed, 1000 after boost().
            this.level.score += this.level.player.getSpeedLevel() * 500;
            this.done = true;
            // This ratio picks the bonus tier: above 0.97 gives 2500, above 0.84 gives 2000, above
            // 0.71 gives 1500, above 0.58 gives 1000, and anything else gives 500. A ratio of 0.9
            // earns 2000.
            float ratio = this.level.player.H() / this.flag.H();
            b_2 pointsText = new b_2(this.level.player.G() + 100.0f, this.level.player.H(), this.level.game.font, "12345678", this.level.bufferManager);
            if (ratio > 0.97f) {
                this.level.addScore(2500);
                pointsText.a("2500");
            } else if (ratio > 0.84f) {
                this.level.addScore(2000);
                pointsText.a("2000");
            } else if (ratio > 0.71f) {
                this.level.addScore(1500);
                pointsText.a("1500");
            } else if (ratio > 0.58f) {
                this.level.addScore(1000);
                pointsText.a("1000");
            } else {
                this.level.addScore(500);
                pointsText.a("500");
            }
            pointsText.a(new l(1.0f, pointsText.H(), pointsText.H() + 130.0f, new ScaleCallback(this, pointsText)));
            this.level.c(pointsText);
        }
    }
}
