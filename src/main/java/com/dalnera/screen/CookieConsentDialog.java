package com.dalnera.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.PJMasks.PJmasksrunadventure.R;
import com.dalnera.screens.Game;

/**
 * A dialog shown on the first run that tells the user about cookies
 * and links to Google's partner privacy page.
 */
public final class CookieConsentDialog
{
	private AlertDialog.Builder dialogBuilder;

	/**
	 * Default CookieConsentDialog constructor.
	 * 
	 * @param activity the Activity associated with this Dialog.
	 */
	public CookieConsentDialog(final Activity activity)
	{
		// The flag lives in its own private preferences file, apart from the game's other
		// settings.
		final SharedPreferences prefs = activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE);
		// Check whether this is the first time that the application is being run. This result will
		// be "true" until the dialog has been closed once.
		final boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
		// The flag becomes false only when the close button is pressed. The dialog cannot be
		// cancelled, so every first run keeps showing it until then.
		if (isFirstRun){
			// Set up the dialog message.
			final Spanned message = Html.fromHtml(Game.getInstance().activity.getString(R.string.cookies_message1)
					+ "<a href=\"http://www.google.com/intl/pl/policies/privacy/partners/\"> "+Game.getInstance().activity.getString(R.string.cookies_message2)+"</a>");
			// Initialize the AlertDialog builder.
			dialogBuilder = new AlertDialog.Builder(activity);
			dialogBuilder.setTitle(Game.getInstance().activity.getString(R.string.cookies_title));
			dialogBuilder.setMessage(message);

			// Prevent the user from cancelling the dialog.
			dialogBuilder.setCancelable(false);

			// Make the dialog button dismiss the dialog.
			dialogBuilder.setNeutralButton(Game.getInstance().activity.getString(R.string.cookies_close), new DialogInterface.OnClickListener()
			{
				// commit writes synchronously, so the flag is stored before the dialog goes away.
				@Override
				public final void onClick(DialogInterface dialogInterface, int which)
				{

					// Update the SharedPreferences to indicate that the application has been run.
					prefs.edit().putBoolean("isFirstRun", false).commit();
				}
			});

			// Display the dialog.
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public final void run()
				{
					// The message view can only be looked up after show(), so its colour and link
					// handling are set afterwards.
					AlertDialog dialog = dialogBuilder.create();
					dialog.show();
					TextView textView = dialog.findViewById(android.R.id.message);
					textView.setTextColor(activity.getResources().getColor(android.R.color.primary_text_dark_nodisable));
					// Without this movement method the privacy link is shown but cannot be tapped.
					textView.setMovementMethod(LinkMovementMethod.getInstance());
				}
			});

		}
	}
}
