// Stand-in for the legacy AdMob SDK's com.google.ads.AdView: a plain banner view that fetches
// nothing and shows a fixed "AD" label on a solid background.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdView extends RelativeLayout
{
	private final AdSize mAdSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId)
	{
		super(activity);
		mAdSize = adSize;
	}

	/**
	 * Shows the placeholder banner at the ad size; a second call replaces it.
	 */
	public void loadAd(AdRequest request)
	{
		removeAllViews();

		float density = getResources().getDisplayMetrics().density;
		TextView banner = new TextView(getContext());
		banner.setText("AD");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setGravity(Gravity.CENTER);
		addView(banner, new RelativeLayout.LayoutParams((int)(mAdSize.getWidth() * density), (int)(mAdSize.getHeight() * density)));
	}

	public void destroy()
	{
		removeAllViews();
	}
}
