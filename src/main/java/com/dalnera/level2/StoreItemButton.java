/*
 * Handles a press on one store item's buy button by branching on the id at its index in the owning
 * StoreScene's parallel arrays. Coin items compare the scene's coins with itemCosts, subtract the
 * cost, commit the new total to the scene's prefs, refresh coinsLabel, set an unlock flag in this
 * button's own prefs and post a ToastMessage to the UI thread. The offerwall and rewarded-video
 * ids hand off to other components. All purchase work happens on the g() event, and only when an
 * earlier f() event set pressed and canScroll is still true.
 */
package com.dalnera.level2;

import android.content.SharedPreferences;

import billing.BillingHelper;

import com.dalnera.AdManager;

import org.a.c.e.b_2;

final class StoreItemButton extends b_2 {

	/**
	 * Index into every StoreScene item array, fixed at construction.
	 */
	private int itemIndex;
	final StoreScene owner;
	/**
	 * Set on the f() event and cleared on j() or i(), so a g() event without a prior f() on this
	 * button buys nothing.
	 */
	private boolean pressed = false;
	/**
	 * The prefs passed in by StoreScene (its in_app_billing_prefs file), which receive unlock
	 * flags; coins are stored in owner.prefs instead, a separate file.
	 */
	private SharedPreferences prefs;

	StoreItemButton(StoreScene store, float x, float y, org.a.f.c.c.c region, org.a.f.e.e bufferManager, int itemIndex, SharedPreferences prefs) {
		super(x, y, region, bufferManager);

		this.owner = store;
		this.itemIndex = itemIndex;
		this.prefs = prefs;
	}

	@Override
	public boolean a(org.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if (pSceneTouchEvent.f()) {

			pressed = true;
			// canScroll is raised here and lowered by the callback below, so the purchase branch
			// runs only if the g() event comes before that callback fires.
			owner.canScroll = true;
			a(new org.a.b.b.a.b(0.3f, new org.a.b.b.a.a_2() {
				@Override
				public void a(org.a.b.b.a.b pEntityModifier) {

					owner.canScroll = false;
				}
			}));

		} else if (pSceneTouchEvent.g() && pressed && owner.canScroll) {
			// The click sound may be absent, so it is only played when present.
			if (owner.game.clickSound != null) {
				owner.game.clickSound.e();
			}
			if (owner.itemIds[itemIndex] != null) {

				// Ids are tested in a fixed chain of equals checks; an id that matches none falls
				// to the final else.
				if (owner.itemIds[itemIndex].equals("TAPJOY_OFFERWALL")) {
					try {
						// Failures from the offerwall request are caught and printed, so the touch
						// handler still returns normally.
						owner.game.activity.offerwallPlacement.requestContent();
					} catch (Exception x) {
						x.printStackTrace();
					}

				} else if (owner.itemIds[itemIndex].equals("WATCH_VIDEO_REWARDED")) {
					AdManager.showRewardedVideo(false);
				} else if (owner.itemIds[itemIndex].equals("mushroom")) {

					// The check allows spending down to exactly zero: with 200 coins and a cost of
					// 200, coins becomes 0; with 150 nothing changes and the no-coins toast is
					// shown.
					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						// commit() writes synchronously, so the new total is stored before the
						// label and unlock flag are updated.
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						// The flag key comes from itemUnlockKeys at the same index, which here is
						// the id string itself, written to this button's prefs.
						prefs.edit().putBoolean(owner.itemUnlockKeys[itemIndex], true).commit();

						// ToastMessage is posted through runOnUiThread, which runs it on the
						// activity's UI thread.
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_successfull)));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				} else if (owner.itemIds[itemIndex].equals("flower")) {

					// Same coin purchase steps as the mushroom branch, with this index's cost and
					// unlock key.
					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						prefs.edit().putBoolean(owner.itemUnlockKeys[itemIndex], true).commit();

						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_successfull)));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				} else if (owner.itemIds[itemIndex].equals("star")) {

					// Same coin purchase steps, with this index's cost and unlock key.
					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						prefs.edit().putBoolean(owner.itemUnlockKeys[itemIndex], true).commit();

						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_successfull)));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				} else if (owner.itemIds[itemIndex].equals("hidden_block")) {

					// Same coin purchase steps, with this index's cost and unlock key.
					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						prefs.edit().putBoolean(owner.itemUnlockKeys[itemIndex], true).commit();

						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_successfull)));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				}  else if (owner.itemIds[itemIndex].equals("Unlocknworld_2")) {

					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						// World unlocks write a key one below the world number: Unlocknworld_2
						// sets world_unlocked1, not its itemUnlockKeys entry.
						prefs.edit().putBoolean("world_unlocked1", true).commit();

						// The toast text here is a literal, not a string resource.
						owner.game.activity.runOnUiThread(new ToastMessage(owner, "World 2 Unlocked"));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				}  else if (owner.itemIds[itemIndex].equals("Unlocknworld_3")) {

					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						// Unlocknworld_3 sets world_unlocked2.
						prefs.edit().putBoolean("world_unlocked2", true).commit();

						owner.game.activity.runOnUiThread(new ToastMessage(owner, "World 3 Unlocked"));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				}else if (owner.itemIds[itemIndex].equals("Unlocknworld_4")) {

					if (owner.coins >= owner.itemCosts[itemIndex]) {

						owner.coins = owner.coins - owner.itemCosts[itemIndex];
						owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
						owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
								+ String.valueOf(owner.coins));

						// Unlocknworld_4 sets world_unlocked3.
						prefs.edit().putBoolean("world_unlocked3", true).commit();

						owner.game.activity.runOnUiThread(new ToastMessage(owner, "World 4 Unlocked"));

					} else {
						owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
								.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
					}
				} else {

					// There is no helper instance here, so this call cannot complete
					((BillingHelper) null).launchPurchaseFlow(owner.game.activity, owner.itemIds[itemIndex], "inapp", 10001,
							owner.game.activity.purchaseFinishedListener, "");
				}
			} else {

				// Reached for a null id at this index; StoreScene builds no button for a null id
				// while its filter is on.
				if (owner.coins >= owner.itemCosts[itemIndex]) {

					owner.coins = owner.coins - owner.itemCosts[itemIndex];
					owner.prefs.edit().putInt("coinsCollectedGP", owner.coins).commit();
					owner.coinsLabel.a(owner.game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " "
							+ String.valueOf(owner.coins));

					prefs.edit().putBoolean(owner.itemUnlockKeys[itemIndex], true).commit();

					owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
							.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_successfull)));

				} else {
					owner.game.activity.runOnUiThread(new ToastMessage(owner, owner.game.activity
							.getString(com.PJMasks.PJmasksrunadventure.R.string.store_purchase_no_coins)));
				}
			}
		} else if (pSceneTouchEvent.j()) {
			// j() and i() both clear pressed, so a later g() event does not buy.
			pressed = false;

		} else if (pSceneTouchEvent.i()) {
			pressed = false;
		}

		// Every event, whether handled above or not, is also passed to the base class, and its
		// result is returned.
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

}
