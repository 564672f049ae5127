// Stand-in for the in-app billing helper's Purchase: a plain record of one store purchase. The
// stand-in helper never makes one itself.
package com.priredex.inapp;

public class Purchase
{
	private final String mSku;
	private final String mOrderId;
	private final String mDeveloperPayload;
	private final String mOriginalJson;
	private final String mSignature;
	private final String mPackageName;
	private final long mPurchaseTime;
	private final int mPurchaseState;

	public Purchase(String sku, String orderId, String developerPayload, String originalJson,
			String signature, String packageName, long purchaseTime, int purchaseState)
	{
		mSku = sku;
		mOrderId = orderId;
		mDeveloperPayload = developerPayload;
		mOriginalJson = originalJson;
		mSignature = signature;
		mPackageName = packageName;
		mPurchaseTime = purchaseTime;
		mPurchaseState = purchaseState;
	}

	public String getSku() { return mSku; }
	public String getOrderId() { return mOrderId; }
	public String getDeveloperPayload() { return mDeveloperPayload; }
	public String getOriginalJson() { return mOriginalJson; }
	public String getSignature() { return mSignature; }
	public String getPackageName() { return mPackageName; }
	public long getPurchaseTime() { return mPurchaseTime; }
	public int getPurchaseState() { return mPurchaseState; }
}
