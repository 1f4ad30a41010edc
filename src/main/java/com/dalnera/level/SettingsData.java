package com.dalnera.level;

import com.dalnera.enemy.Enemy;

import java.io.Serializable;

/**
 * Serializing this holder requires the Enemy it wraps to be serializable too.
 */
public final class SettingsData implements Serializable{
	
	private Enemy data;
	
	public SettingsData() {
	}

	public SettingsData(String filePath, Enemy data) 
	{
		
		this.data = data;
	}
	
	public Enemy getData() {
		return this.data;
	}
}
