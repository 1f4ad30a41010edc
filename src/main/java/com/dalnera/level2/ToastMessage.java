/*
 * A Runnable that shows message as a long Android toast on the owning scene's game activity;
 * StoreItemButton posts it through runOnUiThread.
 */
package com.dalnera.level2;

import android.widget.Toast;

final class ToastMessage implements Runnable {

	private StoreScene owner;
	private String message;

	public ToastMessage(StoreScene owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(owner.game.activity, message, Toast.LENGTH_LONG).show();
	}

}
