// Stand-in for the in-app billing helper (IabHelper). There is no store connection: nothing is
// ever paid. Setup succeeds, the inventory holds no purchase, and a purchase flow ends in
// "Billing unavailable" with a null purchase.
package com.priredex.inapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	/**
	 * What the stand-in store holds as paid and not consumed: always empty.
	 */
	private static final Inventory sOwned = new Inventory();

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	// Setup, query and consume results arrive later on the main thread, as the real helper's do.
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mDisposed = false;

	public IabHelper(Context ctx, String base64PublicKey)
	{
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		post(new Runnable()
		{
			public void run()
			{
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
	{
		post(new Runnable()
		{
			public void run()
			{
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), sOwned);
			}
		});
	}

	/**
	 * The result goes straight to the listener on the caller's thread.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData)
	{
		if( mDisposed )
			return;

		Purchase purchase = sOwned.getPurchase(sku);
		if( purchase != null )
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
		else
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
					"Billing unavailable: this build has no store connection."), null);
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		post(new Runnable()
		{
			public void run()
			{
				sOwned.erasePurchase(purchase.getSku());
				listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
			}
		});
	}

	/**
	 * Results not yet delivered are dropped.
	 */
	public void dispose()
	{
		mDisposed = true;
		mHandler.removeCallbacksAndMessages(null);
	}

	private void post(Runnable r)
	{
		if( !mDisposed )
			mHandler.post(r);
	}
}
