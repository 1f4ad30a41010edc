/*
 * Builds a boss body whose four-vertex polygon depends on the variant, and keeps it inactive until
 * onActivate. onActivate then switches the game to boss music and marks the level's boss as
 * active. After a callback created with 0.8F, it sets the variant's health, delays, velocity,
 * sounds and repeating attack handlers. onHit spends health. At zero it plays a per-variant
 * frameTimes sequence whose listener calls onFinished. Otherwise it may set immune for a blink.
 * The direction, delays and turning fields are shared between the jump handlers of variants 3 and
 * 4.
 */
package com.dalnera.enemy;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.SettingsData;
import com.dalnera.level2.Level;
import com.dalnera.obstacles.Player;
import com.dalnera.screens.Game;

/**
 * A boss enemy whose variant, 1 to 8, selects its collision shape, health, move speed and attack
 * pattern. Subclasses supply onFinished, run after the death frames, and fireShot, used by variants
 * 7 and 8.
 */
public abstract class Enemy2
  extends Enemy
{
  /**
   * Either 1 or -1 once variants 3 and 4 start turning; it is multiplied into both the pause
   * velocity and the jump velocity.
   */
  int direction = 1;
  /**
   * Only values 1 to 8 get set-up behaviour in onActivate. Any other value takes the last polygon
   * in the constructor and hits the default case there.
   */
  private int variant;
  /**
   * Read only by onHit, and only when health is still above zero after the hit.
   */
  private boolean blinksWhenHit;
  
  /**
   * The level and player are kept for onActivate and its handlers, which read player.dead,
   * player.G() and level.bossActive.
   */
  public Enemy2(float x, float y, org.a.f.c.c.c region, org.a.f.e.e bufferManager, int health, org.a.d.a.a.d physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera, int variant, Player player, Level level, boolean blinksWhenHit)
  {
    super(x, y, region, bufferManager, health, physicsWorld, bodyType, fixtureDef, camera);

    this.level = level;
    this.player = player;
    this.variant = variant;
    this.blinksWhenHit = blinksWhenHit;
    
    // Variants 2 and 4 pass 1.2F to h, and variants 7 and 8 pass 0.8F; the others never call h.
    // These calls come before I() and K() are read below.
    i(0.0F);
    if ((variant == 2) || (variant == 4)) {
      h(1.2F);
    } else if ((variant == 7) || (variant == 8)) {
      h(0.8F);
    }
    // For example, a value of 64 from I() gives halfWidth = 1.0. Then rightX = 0.6, and variants 1
    // and 2 widen that to 0.72.
    float halfWidth = I() * 0.5F / 32.0F;
    float halfHeight = K() * 0.5F / 32.0F;
    // The box is not centred vertically. With halfHeight = 1, the common top edge is
    // 0.7 * topY = 0.42 while the bottom is bottomY = -0.88, and variant 5 doubles the bottom to
    // -1.76.
    float topY = 3.0F * halfHeight / 5.0F;
    float bottomY = -4.4F * halfHeight / 5.0F;
    // leftX is always the negation of rightX, so every polygon below is symmetric about x = 0.
    float rightX = 3.0F * halfWidth / 5.0F;
    float leftX = -3.0F * halfWidth / 5.0F;
    // Collision shape depends on the variant
    Vector2[] vertices = (this.variant == 1) || (this.variant == 2) ? new Vector2[] { new Vector2(6.0F * rightX / 5.0F, bottomY), new Vector2(rightX * 6.0F / 5.0F, 0.7F * topY), new Vector2(6.0F * leftX / 5.0F, 0.7F * topY), new Vector2(leftX * 6.0F / 5.0F, bottomY) } : (this.variant == 3) || (this.variant == 4) ? new Vector2[] { new Vector2(rightX, bottomY), new Vector2(rightX, 0.7F * topY), new Vector2(leftX, 0.7F * topY), new Vector2(leftX, bottomY) } : this.variant == 5 ? new Vector2[] { new Vector2(rightX, 2.0F * bottomY), new Vector2(rightX, topY), new Vector2(leftX, topY), new Vector2(leftX, 2.0F * bottomY) } : this.variant == 6 ? new Vector2[] { new Vector2(rightX, 0.9F * bottomY), new Vector2(rightX, 0.9F * topY), new Vector2(leftX, 0.9F * topY), new Vector2(leftX, 0.9F * bottomY) } : new Vector2[] { new Vector2(4.0F * rightX / 5.0F, 1.05F * bottomY), new Vector2(rightX * 4.0F / 5.0F, 0.7F * topY), new Vector2(4.0F * leftX / 5.0F, 0.7F * topY), new Vector2(leftX * 4.0F / 5.0F, 1.05F * bottomY) };
    // StaticBody is passed whatever bodyType the caller gave. Variant 6 becomes kinematic in
    // onActivate, and variants 5 and 6 become dynamic at death.
    this.body = android.support.v4.app.b.a(physicsWorld, this, vertices, BodyDef.BodyType.StaticBody, fixtureDef);
    

    physicsWorld.a(new org.a.d.a.a.b(this, this.body, true, false));
    // The user data pairs the tag "enemy" with this object; Box2D itself ignores user data.
    this.body.setUserData(new SettingsData("enemy", this));
    // An inactive Box2D body takes no part in collisions or simulation until onActivate sets it
    // active.
    this.body.setActive(false);
    // Fixed rotation stops contacts from turning the body, which matches the zero angle passed to
    // setTransform for variant 6.
    this.body.setFixedRotation(true);
  }
  
  @Override
  public final void createBody(org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef) {}
  
  /**
   * Assigned only when health reaches zero. Its length depends on the variant.
   */
  private long[] frameTimes;
  private Player player;
  private Level level;
  @Override
  public final void onActivate()
  {
    if (this.variant == 6) {
      this.body.setType(BodyDef.BodyType.KinematicBody);
    }
    this.body.setActive(true);
    Game.getInstance().bossFight = true;
    Game.getInstance().level.levelMusic.f();
    Game.getInstance().level.levelMusic = Game.getInstance().bossMusic;
    Game.getInstance().bossMusic.a(0);
    a(new org.a.b.b.a.b(0.6F, new org.a.b.b.a.a_2()
    {
      @Override
      public final void a(org.a.b.b.a.b timerHandler)
      {
        // By now levelMusic refers to bossMusic, assigned just above, so e() goes to the boss
        // track when it is non-null.
        if (Game.getInstance().level.levelMusic != null) {
          Game.getInstance().level.levelMusic.e();
        }
      }
     }));
    
    this.level.bossActive = true;
    // Health, delays and movement are only set inside this later callback, not when the body
    // becomes active.
    a(new org.a.b.b.a.b(0.8F, new org.a.b.b.a.a_2()
    {
      @Override
      public final void a(org.a.b.b.a.b timerHandler)
      {
        // Health per variant is 7, 10, 8, 12, 8, 8, 8 and 10 for variants 1 to 8. The default case
        // changes nothing.
        switch (Enemy2.this.variant)
        {
        case 1: 
          Enemy2.this.health = 7;
          Enemy2.this.delays = new long[] { 100L, 100L, 100L, 100L, 100L };
          Enemy2.this.a(Enemy2.this.delays);
          Enemy2.this.body.setLinearVelocity(new Vector2(-9.0F, 0.0F));
          // activeSound is what onHit calls f() on at death.
          Game.getInstance().activeSound = Game.getInstance().boss1WalkSound;
          if (Game.getInstance().boss1WalkSound != null)
          {
            Game.getInstance().boss1WalkSound.a(true);
            Game.getInstance().boss1WalkSound.e();
          }
          break;
        case 2: 
          Enemy2.this.health = 10;
          Enemy2.this.delays = new long[] { 100L, 100L, 100L, 100L, 100L };
          Enemy2.this.a(Enemy2.this.delays);
          Enemy2.this.body.setLinearVelocity(new Vector2(-13.0F, 0.0F));
          Game.getInstance().activeSound = Game.getInstance().boss1WalkSound;
          if (Game.getInstance().boss1WalkSound != null)
          {
            Game.getInstance().boss1WalkSound.a(true);
            Game.getInstance().boss1WalkSound.e();
          }
          break;
        case 3: 
          Enemy2.this.health = 8;
          Enemy2.this.delays = new long[] { 80L, 80L, 80L, 80L };
          Enemy2.this.a(Enemy2.this.delays);
          Enemy2.this.body.setLinearVelocity(new Vector2(-8.0F, 0.0F));
          Game.getInstance().activeSound = Game.getInstance().boss2WalkSound;
          if (Game.getInstance().boss2WalkSound != null) {
            Game.getInstance().boss2WalkSound.e();
          }
          // Runs with each elapsed-time value. While the vertical velocity is non-zero it calls
          // aa() and i(4) when Z() holds. When the vertical velocity is zero, Z() is false and no
          // turn is pending, it handles the landing: g(true) if facing 1, sounds if the player
          // lives, and a(delays) again.
          Enemy2.this.a(new org.a.b.b.c()
          {
            @Override
            public final void b_() {}
            
            @Override
            public final void a_(float secondsElapsed)
            {
              if (Enemy2.this.body.getLinearVelocity().y != 0.0F)
              {
                if (Enemy2.this.Z())
                {
                  Enemy2.this.aa();
                  Enemy2.this.i(4);
                }
              }
              else if ((!Enemy2.this.Z()) && (!Enemy2.this.turning))
              {
                if (Enemy2.this.direction == 1) {
                  Enemy2.this.g(true);
                }
                if (!Enemy2.this.player.dead)
                {
                  if (Game.getInstance().boss2GroundSound != null) {
                    Game.getInstance().boss2GroundSound.e();
                  }
                  if (Game.getInstance().boss2WalkSound != null) {
                    Game.getInstance().boss2WalkSound.e();
                  }
                }
                Enemy2.this.a(Enemy2.this.delays);
              }
            }
          });
          // Created with 1.5F and true. On each call while the player lives, it picks a direction:
          // -1 when player.G() is below this.G(), otherwise 1, equal values included. It sets
          // turning, and schedules the jump 0.5F later.
          Enemy2.this.a(new org.a.b.b.a.b(1.5F, true, new org.a.b.b.a.a_2()
          {
            @Override
            public final void a(org.a.b.b.a.b timerHandler)
            {
              if (!Enemy2.this.player.dead)
              {
                timerHandler.b(4.5F);
                if (Enemy2.this.player.G() < Enemy2.this.G()) {
                  Enemy2.this.direction = -1;
                } else {
                  Enemy2.this.direction = 1;
                  Enemy2.this.g(true);
                }
                Enemy2.this.aa();
                // turning keeps the landing branch above from firing during the pause, when the
                // vertical velocity is 0.
                Enemy2.this.turning = true;
                Enemy2.this.i(4);
                if (Game.getInstance().boss2WalkSound != null) {
                  Game.getInstance().boss2WalkSound.h();
                }
                if (Game.getInstance().boss2GroundSound != null) {
                  Game.getInstance().boss2GroundSound.e();
                }
                // A near-zero horizontal velocity whose sign follows direction, held until the
                // jump callback.
                Enemy2.this.body.setLinearVelocity(Enemy2.this.direction * 0.001F, 0.0F);
                Enemy2.this.a(new org.a.b.b.a.b(0.5F, new org.a.b.b.a.a_2()
                {
                  @Override
                  public final void a(org.a.b.b.a.b timerHandler)
                  {
                    if (Game.getInstance().boss2JumpSound != null) {
                      Game.getInstance().boss2JumpSound.e();
                    }
                    // For direction -1 this gives a jump velocity of (-8, 20).
                    Enemy2.this.body.setLinearVelocity(Enemy2.this.direction * 8.0F, 20.0F);
                    Enemy2.this.turning = false;
                  }
                }));
              }
            }
          }));
          
          break;
        // Same pattern as variant 3, except for health 12, b(3.5F) instead of b(4.5F), and a jump
        // velocity of (direction × 8, 26).
        case 4: 
          Enemy2.this.health = 12;
          Enemy2.this.delays = new long[] { 80L, 80L, 80L, 80L };
          Enemy2.this.a(Enemy2.this.delays);
          Game.getInstance().activeSound = Game.getInstance().boss2WalkSound;
          if (Game.getInstance().boss2WalkSound != null) {
            Game.getInstance().boss2WalkSound.e();
          }
          Enemy2.this.body.setLinearVelocity(new Vector2(-8.0F, 0.0F));
          Enemy2.this.a(new org.a.b.b.c()
          {
            @Override
            public final void b_() {}
            
            @Override
            public final void a_(float secondsElapsed)
            {
              if (Enemy2.this.body.getLinearVelocity().y != 0.0F)
              {
                if (Enemy2.this.Z())
                {
                  Enemy2.this.aa();
                  Enemy2.this.i(4);
                }
              }
              else if ((!Enemy2.this.Z()) && (!Enemy2.this.turning))
              {
                if (Enemy2.this.direction == 1) {
                  Enemy2.this.g(true);
                }
                if (!Enemy2.this.player.dead)
                {
                  if (Game.getInstance().boss2GroundSound != null) {
                    Game.getInstance().boss2GroundSound.e();
                  }
                  if (Game.getInstance().boss2WalkSound != null) {
                    Game.getInstance().boss2WalkSound.e();
                  }
                }
                Enemy2.this.a(Enemy2.this.delays);
              }
            }
          });
          Enemy2.this.a(new org.a.b.b.a.b(1.5F, true, new org.a.b.b.a.a_2()
          {
            @Override
            public final void a(org.a.b.b.a.b timerHandler)
            {
              if (!Enemy2.this.player.dead)
              {
                timerHandler.b(3.5F);
                if (Enemy2.this.player.G() < Enemy2.this.G()) {
                  Enemy2.this.direction = -1;
                } else {
                  Enemy2.this.direction = 1;
                  Enemy2.this.g(true);
                }
                Enemy2.this.aa();
                Enemy2.this.turning = true;
                Enemy2.this.i(4);
                if (Game.getInstance().boss2WalkSound != null) {
                  Game.getInstance().boss2WalkSound.h();
                }
                if (Game.getInstance().boss2GroundSound != null) {
                  Game.getInstance().boss2GroundSound.e();
                }
                Enemy2.this.body.setLinearVelocity(Enemy2.this.direction * 0.001F, 0.0F);
                Enemy2.this.a(new org.a.b.b.a.b(0.5F, new org.a.b.b.a.a_2()
                {
                  @Override
                  public final void a(org.a.b.b.a.b timerHandler)
                  {
                    if (Game.getInstance().boss2JumpSound != null) {
                      Game.getInstance().boss2JumpSound.e();
                    }
                    Enemy2.this.body.setLinearVelocity(Enemy2.this.direction * 8.0F, 26.0F);
                    Enemy2.this.turning = false;
                  }
                }));
              }
            }
          }));
          
          break;
        case 5: 
          Enemy2.this.health = 8;
          Game.getInstance().activeSound = Game.getInstance().boss5Sound;
          if (Game.getInstance().boss5Sound != null)
          {
            Game.getInstance().boss5Sound.a(true);
            Game.getInstance().boss5Sound.e();
          }
          Enemy2.this.delays = new long[] { 60L, 60L, 60L, 60L, 60L };
          // Only the horizontal part is set; the current vertical velocity is kept. Variant 5 gets
          // no attack handler.
          Enemy2.this.body.setLinearVelocity(new Vector2(-8.0F, Enemy2.this.body.getLinearVelocity().y));
          
          Enemy2.this.a(Enemy2.this.delays);
          break;
        case 6: 
          Enemy2.this.health = 8;
          Enemy2.this.delays = new long[] { 80L, 80L, 80L, 80L };
          Game.getInstance().activeSound = Game.getInstance().boss6AttackSound;
          // The nine pairs below are offsets from these two values. The x offsets are 0, -50,
          // -100, -200, -350, -500, -600, -650 and -700. The y offsets are 0, -100, -200, -300,
          // -350, -300, -200, -100 and 0. The last pair is therefore level with the first and 700
          // to its left.
          float startX = Enemy2.this.G();
          float startY = Enemy2.this.H();
          final org.a.c.a.m.a_2 waypoints = new org.a.c.a.m.a_2(9).a(startX, startY).a(startX - 50.0F, startY - 100.0F).a(startX - 100.0F, startY - 200.0F).a(startX - 200.0F, startY - 300.0F).a(startX - 350.0F, startY - 350.0F).a(startX - 500.0F, startY - 300.0F).a(startX - 600.0F, startY - 200.0F).a(startX - 650.0F, startY - 100.0F).a(startX - 700.0F, startY);
          
          // Way back: the same points in reverse order
          final org.a.c.a.m.a_2 reversedWaypoints = new org.a.c.a.m.a_2(waypoints.c());
          // The start index 8 matches the nine pairs added above, so adding or removing a pair
          // requires changing it.
          for (int i = 8; i >= 0; i--) {
            reversedWaypoints.a(waypoints.a()[i], waypoints.b()[i]);
          }
          // Two objects, each created with 4.0F, are combined. The a() callback of the first
          // starts a 2.0F object over waypoints, and the second starts one over reversedWaypoints;
          // both skip this when the player is dead. The inner callbacks set a velocity of +0.001
          // or -0.001 and call e() on the attack sound.
          Enemy2.this.a(new org.a.c.a.i(new org.a.c.a.p(new org.a.c.a.c(4.0F, new org.a.h.g.g.a_2()
          {
            @Override
            public final void a(org.a.h.g.g modifier, Object item)
            {
              if (!Enemy2.this.player.dead) {
                Enemy2.this.a(new org.a.c.a.m(2.0F, waypoints, new org.a.h.g.g.a_2()
                {
                  @Override
                  public final void a(org.a.h.g.g modifier, Object item)
                  {
                    Enemy2.this.body.setLinearVelocity(0.001F, 0.0F);
                  }
                  
                  @Override
                  public final void b(org.a.h.g.g modifier, Object item)
                  {
                    if (Game.getInstance().boss6AttackSound != null) {
                      Game.getInstance().boss6AttackSound.e();
                    }
                  }
                }));
              }
            }
            
            @Override
            public final void b(org.a.h.g.g modifier, Object item) {}
          }), new org.a.c.a.c(4.0F, new org.a.h.g.g.a_2()
          {
            @Override
            public final void a(org.a.h.g.g modifier, Object item)
            {
              if (!Enemy2.this.player.dead) {
                Enemy2.this.a(new org.a.c.a.m(2.0F, reversedWaypoints, new org.a.h.g.g.a_2()
                {
                  @Override
                  public final void a(org.a.h.g.g modifier, Object item)
                  {
                    Enemy2.this.body.setLinearVelocity(-0.001F, 0.0F);
                  }
                  
                  @Override
                  public final void b(org.a.h.g.g modifier, Object item)
                  {
                    if (Game.getInstance().boss6AttackSound != null) {
                      Game.getInstance().boss6AttackSound.e();
                    }
                  }
                }));
              }
            }
            
            @Override
            public final void b(org.a.h.g.g modifier, Object item) {}
          }))));
          

          // Unless isStunned() is true, each call moves the body to G() and H() divided by 32, the
          // same divisor the constructor uses for its shape.
          Enemy2.this.a(new org.a.b.b.c()
          {
            @Override
            public final void b_() {}
            
            @Override
            public final void a_(float secondsElapsed)
            {
              if (!Enemy2.this.isStunned()) {
                Enemy2.this.body.setTransform(Enemy2.this.G() / 32.0F, Enemy2.this.H() / 32.0F, 0.0F);
              }
            }
          });
          Enemy2.this.a(Enemy2.this.delays);
          break;
        case 7: 
          Enemy2.this.delays = new long[] { 160L, 160L };
          Enemy2.this.a(Enemy2.this.delays);
          Enemy2.this.health = 8;
          // Created with 1.5F and true. Each call while the player lives calls b(4.0F) and fires
          // once.
          Enemy2.this.a(new org.a.b.b.a.b(1.5F, true, new org.a.b.b.a.a_2()
          {
            @Override
            public final void a(org.a.b.b.a.b timerHandler)
            {
              if (!Enemy2.this.player.dead)
              {
                timerHandler.b(4.0F);
                Enemy2.this.fireShot();
              }
            }
          }));
          break;
        case 8: 
          Enemy2.this.delays = new long[] { 160L, 160L };
          Enemy2.this.a(Enemy2.this.delays);
          // Compared with variant 7, this variant has health 10, calls b(4.8F), and fires three
          // times per call instead of once.
          Enemy2.this.health = 10;
          Enemy2.this.a(new org.a.b.b.a.b(1.5F, true, new org.a.b.b.a.a_2()
          {
            @Override
            public final void a(org.a.b.b.a.b timerHandler)
            {
              if (!Enemy2.this.player.dead)
              {
                timerHandler.b(4.8F);
                // fireShot runs once in each of three repetitions of a 0.8 s step.
                Enemy2.this.a(new org.a.c.a.i(new org.a.c.a.c(0.8F, new org.a.h.g.g.a_2()
                {
                  @Override
                  public final void a(org.a.h.g.g modifier, Object item) {}
                  
                  @Override
                  public final void b(org.a.h.g.g modifier, Object item)
                  {
                    Enemy2.this.fireShot();
                  }
                }), 3));
              }
            }
          }));
          
          break;
        default:
          break;
        }
      }
    }));
  }
  
  @Override
  public final void onHit()
  {
    // takeHit runs only when not immune, but the health check below runs either way. For example,
    // variant 1 at health 7 needs seven non-immune hits.
    super.onHit();
    if (!this.immune) {
      takeHit(1);
    }
    if (this.health <= 0)
    {
      // For variants 1 to 6 this is the sound chosen in onActivate; this class never sets
      // activeSound for variants 7 and 8.
      if (Game.getInstance().activeSound != null) {
        Game.getInstance().activeSound.f();
      }
      if ((this.variant == 1) || (this.variant == 2))
      {
        if (Game.getInstance().boss1WalkSound != null) {
          Game.getInstance().boss1WalkSound.h();
        }
        this.frameTimes = new long[] { 0L, 0L, 0L, 0L, 0L, 150L, 150L, 150L, 150L, 2000L };
      }
      else if ((this.variant == 3) || (this.variant == 4))
      {
        // Any exception here, including a NullPointerException from a null sound, is caught, so
        // the death sequence still runs.
        try
        {
          Game.getInstance().boss2WalkSound.h();
        }
        catch (Exception e) {}
        // The entries in each table sum to 2600 for variants 1 and 2, 2300 for variants 3 to 6,
        // and 2600 for variants 7 and 8.
        this.frameTimes = new long[] { 0L, 0L, 0L, 0L, 0L, 150L, 150L, 2000L };
      }
      else if ((this.variant == 5) || (this.variant == 6))
      {
        // A dynamic body is moved by Box2D under forces and world gravity from now on, so the body
        // can fall.
        this.body.setType(BodyDef.BodyType.DynamicBody);
        
        this.frameTimes = new long[] { 0L, 0L, 0L, 0L, 0L, 150L, 150L, 2000L };
      }
      else if ((this.variant == 7) || (this.variant == 8))
      {
        this.frameTimes = new long[] { 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 150L, 150L, 150L, 150L, 2000L };
      }
      stun();
      // The horizontal velocity is cleared but the vertical part is kept, so a body in mid-jump
      // still moves vertically.
      this.body.setLinearVelocity(0.0F, this.body.getLinearVelocity().y);
      U();
      T();
      j(1.0F);
      // bossActive is set again at death so the level stays held until onFinished.
      this.level.bossActive = true;
      aa();
      
      // The listener's c() is the only non-empty callback, and it hands control to the subclass
      // through onFinished.
      a(this.frameTimes, false, new org.a.c.e.a_2.a_3()
      {
        @Override
        public final void a() {}
        
        @Override
        public final void b() {}
        
        @Override
        public final void a(int frameIndex) {}
        
        @Override
        public final void c()
        {
          Enemy2.this.onFinished();
        }
      });
    }
    else if (this.blinksWhenHit)
    {
      // Blink while briefly invulnerable
      this.immune = true;
      // The sequence pairs two 0.1F steps, (1 to 0) then (0 to 1), and repeats them 5 times, 1.0
      // in total. immune is cleared only in its a() callback, so hits before then skip takeHit.
      a(new org.a.c.a.i(new org.a.c.a.p(new org.a.c.a.a_2(0.1F, 1.0F, 0.0F), new org.a.c.a.a_2(0.1F, 0.0F, 1.0F)), 5, new org.a.h.g.g.a_2()
      {
        @Override
        public final void a(org.a.h.g.g modifier, Object item) {
          Enemy2.this.immune = false;
        }
        
        @Override
        public final void b(org.a.h.g.g modifier, Object item) {}
      }));
    }
  }
  
  /**
   * Called only from the death listener, after the frameTimes sequence.
   */
  public abstract void onFinished();
  
  /**
   * Called by the repeating handlers of variants 7 and 8 while the player is alive.
   */
  public abstract void fireShot();
  
  /**
   * Set per variant in onActivate, with 5 entries for variants 1, 2 and 5, 4 for variants 3, 4 and
   * 6, and 2 for variants 7 and 8. The landing branch of variants 3 and 4 reuses it.
   */
  long[] delays;
  /**
   * True from a turn until the nested 0.5F callback sets the jump velocity.
   */
  boolean turning = false;
}
