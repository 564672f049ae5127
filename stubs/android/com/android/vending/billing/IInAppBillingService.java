// Stand-in for the AIDL-generated com.android.vending.billing.IInAppBillingService. It declares
// none of the store's calls; MainActivity only keeps the result of Stub.asInterface and checks it
// for null.
package com.android.vending.billing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInAppBillingService extends IInterface
{
	abstract static class Stub extends Binder implements IInAppBillingService
	{
		/**
		 * Returns null when nothing is bound. Otherwise it returns a wrapper that only hands back
		 * the binder, so the caller still sees that a service is bound.
		 */
		public static IInAppBillingService asInterface(final IBinder obj)
		{
			if( obj == null )
				return null;

			return new Stub()
			{
				public IBinder asBinder()
				{
					return obj;
				}
			};
		}
	}
}
