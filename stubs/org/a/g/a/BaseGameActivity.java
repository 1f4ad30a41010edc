// Stand-in for AndEngine's BaseGameActivity: runs the game's creation callbacks and the engine loop; draws nothing.
package org.a.g.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * onCreate: engine, resources, scene (set on the engine when the callback gets it), populate,
 * then the engine loop runs while the activity is resumed. Touches on the content view are
 * mapped to camera coordinates (y up) and handed to the engine; a view without a size passes
 * its raw coordinates on unchanged.
 */
public abstract class BaseGameActivity extends Activity {
    private org.a.b.a_2 engine;
    private final org.a.f.c.TextureManager textureManager = new org.a.f.c.TextureManager();
    private final org.a.f.a.FontManager fontManager = new org.a.f.a.FontManager();

    protected abstract org.a.b.a_2 onCreateEngine();

    protected abstract void onCreateResources();

    protected abstract void onCreateScene(org.a.g.a_2.b callback);

    protected abstract void onPopulateScene(org.a.c.c.e scene);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = new View(this);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                final org.a.b.a.b camera = BaseGameActivity.this.engine.getCamera();
                float x = event.getX(), y = event.getY();
                if (v.getWidth() > 0 && v.getHeight() > 0) {
                    x = x * camera.i() / v.getWidth();
                    y = camera.j() - y * camera.j() / v.getHeight();
                }
                return BaseGameActivity.this.engine.onTouch(event.getActionMasked(), x, y);
            }
        });
        setContentView(view);
        this.engine = onCreateEngine();
        onCreateResources();
        onCreateScene(new org.a.g.a_2.b() {
            @Override
            public void a(final org.a.c.c.e scene) {
                BaseGameActivity.this.engine.a(scene);
                onPopulateScene(scene);
            }
        });
        this.engine.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.engine.start();
    }

    @Override
    protected void onPause() {
        this.engine.stop();
        super.onPause();
    }

    public org.a.b.a_2 getEngine() {
        return this.engine;
    }

    public org.a.f.c.TextureManager l() {
        return this.textureManager;
    }

    public org.a.f.a.FontManager m() {
        return this.fontManager;
    }
}
