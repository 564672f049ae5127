// Stand-in for the in-app billing helper's Inventory: the purchases owned and not yet consumed,
// by SKU.
package com.priredex.inapp;

import java.util.HashMap;

public class Inventory
{
	private final HashMap<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	/**
	 * Returns null when the SKU is not owned.
	 */
	public Purchase getPurchase(String sku)
	{
		return mPurchaseMap.get(sku);
	}

	void erasePurchase(String sku)
	{
		mPurchaseMap.remove(sku);
	}
}
