/*
 * Builds a sideways-scrolling store screen: it loads the coin total from the play_games prefs,
 * places one box per shown item on scrollLayer with an icon, name, price and StoreItemButton, and
 * adds a back button. The item arrays are parallel, each of length 15 and indexed by the same i.
 * StoreItemButton reads itemIds, itemCosts, itemUnlockKeys, coins, prefs and coinsLabel straight
 * from this scene. Touch drags move scrollLayer between minScroll and maxScroll, and reloadCoins
 * rereads the stored total and refreshes the label.
 */
package com.dalnera.level2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.a.c.f.b_2;

import com.dalnera.screens.Game;

public final class StoreScene extends org.a.c.c.e {

	Game game;
	private org.a.c.a_2 scrollLayer;
	private float touchStart = 0.f;
	/**
	 * maxScroll is scrollLayer's G() at construction; minScroll comes from the last shown box and
	 * stays 0 if no box is shown.
	 */
	private float maxScroll, minScroll;

	/**
	 * scrollStart holds scrollLayer's G() when a drag begins; scrollPos is the candidate value
	 * before clamping.
	 */
	private float scrollStart, scrollPos;
	/**
	 * Resolved from Game's instance during field initialisation, before the constructor body runs,
	 * because the name and price arrays below need it.
	 */
	private Activity activity = Game.getInstance().activity;
	private String[] itemNames = { activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_remove_ads),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_100_coins), "1000 coins",
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_free_invite),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_strawberry),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_lollipop),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_shield),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_show_hidden),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_unlock_world2),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_unlock_world3),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_unlock_world4),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_100_coins),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_1000_coins),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_5000_coins),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_10000_coins) };
	private String[] itemPrices = { "1$", activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_free),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_free_tapjoy),
			activity.getString(com.PJMasks.PJmasksrunadventure.R.string.store_free_invite), "200", "300", "200", "300", "2000",
			"2800", "3500", "1$", "3$", "9$", "13$" };
	/**
	 * null marks an entry with no id; such entries are never shown while the filter is on.
	 */
	String[] itemIds = { null, "WATCH_VIDEO_REWARDED", "TAPJOY_OFFERWALL", "INVITE_FRIENDS", "mushroom",
			"flower", "star", "hidden_block", "Unlocknworld_2", "Unlocknworld_3", "Unlocknworld_4", null, null, null, null };
	private int[] itemIcons = { 0, 8, 8, 8, 1, 2, 3, 4, 5, 6, 7, 8, 8, 8, 8 };
	/**
	 * Coin cost per index, 0 for entries not bought with coins.
	 */
	int[] itemCosts = { 0, 0, 0, 0, 200, 300, 200, 300, 2000, 2800, 3500, 0, 0, 0, 0 };
	/**
	 * Unlock flag key per index, written by StoreItemButton for coin items other than the world
	 * unlocks.
	 */
	String[] itemUnlockKeys = { null, null, null, null, "mushroom", "flower",
			"star", "hidden_block", "Unlocknworld_2", "Unlocknworld_3", "Unlocknworld_4", null, null, null, null };
	int coins;
	boolean fromLevelHud;
	private org.a.f.e.e bufferManager;
	org.a.b.a.a_2 camera;
	/**
	 * Shared with StoreItemButton, which raises and lowers it around each press.
	 */
	boolean canScroll = true;
	org.a.c.c.e parentScene;
	b_2 coinsLabel;
	org.a.a.a.a_2 levelMusic;
	SharedPreferences prefs;
	private int worldIndex;
	private boolean filterEnabled;

	@SuppressWarnings("deprecation")
	public StoreScene(org.a.b.a.a_2 camera, final Game game, org.a.f.e.e bufferManager, org.a.c.c.e parentScene, org.a.b.a_2 engine,
			boolean fromLevelHud, int worldIndex, org.a.a.a.a_2 levelMusic) {

		this.fromLevelHud = fromLevelHud;
		this.camera = camera;
		this.game = game;
		this.bufferManager = bufferManager;
		this.parentScene = parentScene;
		this.worldIndex = worldIndex;
		this.levelMusic = levelMusic;
		// Game's storeOpen flag and storeScene field are set here and at the end of the
		// constructor, so Game sees this scene as open once it is built.
		game.storeOpen = true;
		prefs = Game.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		coins = prefs.getInt("coinsCollectedGP", 0);
		filterEnabled = true;
		// A separate prefs file handed to every buy button for unlock flags, while coins stay in
		// prefs.
		SharedPreferences billingPrefs = game.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
		scrollLayer = new org.a.c.a_2(G(), H());
		// Read right after scrollLayer is created, so maxScroll is its starting value.
		maxScroll = scrollLayer.G();
		b(camera.m() - 600f, camera.n() - 352f);
		a(false);

		org.a.c.e.d background = new org.a.c.e.d(2475, 352, 5000, 730, game.storeBackgroundRegion, bufferManager) {
			@Override
			protected void b(org.a.f.d.d glState, org.a.b.a.b camera) {
				super.b(glState, camera);
				glState.d();
			}
		};

		c(background);

		c(scrollLayer);

		coinsLabel = new b_2(600f, 650, game.font, game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins)
				+ " XXXXXXXXXXXXXXXXX" + String.valueOf(coins), game.vertexBufferObjectManager);
		coinsLabel.a(game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " " + String.valueOf(coins));
		c(coinsLabel);

		// Worlds step by 1250: 0 gives 2475, 1 gives 1225 and 2 gives -25. Any other value,
		// negatives included, falls through to -1275.
		if (this.worldIndex == 0) {
			background.b(2475);
		} else if (this.worldIndex == 1) {
			background.b(1225);
		} else if (this.worldIndex == 2) {
			background.b(-25);
		} else {
			background.b(-1275);
		}

		boolean showItem = false;

		int itemsCount = 0;
		// Loops over all 15 indices; itemsCount counts only shown ones, so boxes are packed
		// without gaps.
		for (int i = 0; i < itemIds.length; i++) {

			// With the filter on, only the listed item ids are shown
			if (!filterEnabled) {
				showItem = true;
			} else {
				// With these arrays the shown indices are 1, 2 and 4 to 10, nine boxes in all;
				// index 3's id INVITE_FRIENDS matches none of the listed strings.
				if (filterEnabled && itemIds[i] != null) {
					if (itemIds[i].equals("INVITE_FRIENDS[Romve]")
							|| itemIds[i].equals("TAPJOY_OFFERWALL")
							|| itemIds[i].equals("WATCH_VIDEO_REWARDED")
							|| itemIds[i].equals("mushroom")
							|| itemIds[i].equals("flower")
							|| itemIds[i].equals("star")
							|| itemIds[i].equals("hidden_block")
							|| itemIds[i].equals("Unlocknworld_2")
							|| itemIds[i].equals("Unlocknworld_3")
							|| itemIds[i].equals("Unlocknworld_4")) {
						showItem = true;
					} else {
						showItem = false;
					}
				} else {
					showItem = false;
				}
			}

			if (showItem) {

				itemsCount++;

				// Boxes start at 150 and step by 260: the first shown item is at 150, the second
				// at 410 and the ninth at 2230.
				org.a.c.b.b boxBack = new org.a.c.b.b(150 + 260 * (itemsCount - 1), 400, 220, 400, bufferManager);
				boxBack.a(org.a.h.a.b.a_2.b_3);
				boxBack.j(0.5f);

				scrollLayer.c(boxBack);

				org.a.c.e.e infoIcon = new org.a.c.e.e(boxBack.I() / 2, boxBack.K() / 6 * 4, game.storeItemsRegion, bufferManager);
				infoIcon.i(itemIcons[i]);
				infoIcon.h(1.4f);
				boxBack.c(infoIcon);

				b_2 infoLabel = new b_2(boxBack.I() / 2, boxBack.K() / 8 * 7f, game.font, itemNames[i],
						new org.a.c.f.c(org.a.h.a.a.a_2.CENTER), bufferManager);
				infoLabel.h(0.7f);
				boxBack.c(infoLabel);

				b_2 priceLabel = new b_2(boxBack.I() / 2, boxBack.K() / 8 * 3f, game.font, itemPrices[i],
						new org.a.c.f.c(org.a.h.a.a.a_2.CENTER), bufferManager);
				priceLabel.h(0.7f);

				boxBack.c(priceLabel);

				// The button gets the array index i, not itemsCount, so it looks up the right
				// entry in every array.
				StoreItemButton buyButton = new StoreItemButton(this, boxBack.I() / 2, boxBack.K() / 8f, game.buyButtonRegion, bufferManager, i, billingPrefs);
				e(buyButton);
				boxBack.c(buyButton);
				// Overwritten for every shown box, so the last box sets the limit; for example, a
				// G() of 2000 with cameraWidth 1200 gives -(2000 - 1200 + 150) = -950.
				minScroll = -(boxBack.G() - game.cameraWidth + 150);

			}
		}

		org.a.c.e.b_2 touchBackButton = new BackButton.Store(this, 600f, 85f, game.backButtonRegion, bufferManager);
		touchBackButton.h(0.7f);
		e(touchBackButton);
		c(touchBackButton);

		game.storeScene = this;
		b(true);
	}

	@Override
	public boolean a(org.a.e.b.a_2 touchEvent) {

		// f() records the drag start value from b() and scrollLayer's current G().
		if (touchEvent.f()) {
			touchStart = touchEvent.b();
			scrollStart = scrollLayer.G();

		} else if (touchEvent.g()) {

			// Resetting touchStart to 0 stops further drag moves until the next f() event, since
			// moves need touchStart > 0.
			touchStart = 0;

		} else if (touchEvent.h() && touchStart > 0) {
			// scrollPos shifts scrollStart by the change in b(): starting at 0 with touchStart 500
			// and b() now 300 gives -200.
			scrollPos = scrollStart - (touchStart - touchEvent.b());

			// Values at or above scrollStart are capped at maxScroll and lower ones are floored at
			// minScroll; for example, with minScroll -950, -200 is applied as is and -1200 becomes
			// -950.
			if (scrollPos >= scrollStart) {
				if (scrollPos <= maxScroll) {
					scrollLayer.b(scrollPos);
				} else {
					scrollLayer.b(maxScroll);
				}
			} else if (scrollPos >= minScroll) {
				scrollLayer.b(scrollPos);
			} else {
				scrollLayer.b(minScroll);
			}
		}
		// The event is always passed on to the base scene as well.
		return super.a(touchEvent);
	}

	/**
	 * Rereads coinsCollectedGP from prefs, so any change committed there shows in coins and the
	 * label.
	 */
	public void reloadCoins() {

		coins = prefs.getInt("coinsCollectedGP", 0);
		coinsLabel.a(game.activity.getString(com.PJMasks.PJmasksrunadventure.R.string.coins) + " " + String.valueOf(coins));
	}
}
