/*
 * Serializable holder for one Enemy, which is set by the two-argument constructor and read back
 * through getEnemy.
 */
package com.dalnera.level;

import com.dalnera.enemy.Enemy;

import java.io.Serializable;

public final class SettingsData implements Serializable{
	
	private Enemy enemy;
	
	public SettingsData() {
	}

	public SettingsData(String tag, Enemy enemy) 
	{
		
		this.enemy = enemy;
	}
	
	public Enemy getEnemy() {
		return this.enemy;
	}
}
