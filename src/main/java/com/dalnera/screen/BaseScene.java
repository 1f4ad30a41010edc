/*
 * Abstract scene base that copies game, engine, activity, buffer manager and camera from the Game
 * singleton, then calls initScene(). Subclasses supply setup, back-key, key-down, disposal and id.
 */
package com.dalnera.screen;

import android.app.Activity;
import android.view.KeyEvent;

import com.dalnera.screens.Game;

import org.a.c.c.e;

public abstract class BaseScene extends e
{
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	public Game game;
	public org.a.b.a_2 engine;
	protected Activity activity;
	public org.a.f.e.e bufferManager;
	public org.a.b.a.a_2 camera;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------            
	public BaseScene(){
		this.game=Game.getInstance();
		this.engine=game.engine;
		this.activity=game.activity;
		this.bufferManager=game.vertexBufferObjectManager;
		this.camera=game.camera;

		// Runs from this constructor, before any subclass field initializers, so initScene may use
		// only the fields set above.
		initScene();
	}

	/**
	 * variant is ignored; this only delegates to the no-argument constructor.
	 */
	public BaseScene(byte variant){
		this();
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------
	public abstract void initScene();

	public abstract void onBackKeyPressed();

	public abstract void disposeScene();

	public abstract int getSceneId();

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);
}
