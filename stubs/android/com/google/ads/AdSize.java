// Stand-in for the legacy AdMob SDK's com.google.ads.AdSize: only the two sizes MainActivity uses.
package com.google.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize IAB_BANNER = new AdSize(468, 60);

	private final int mWidth;
	private final int mHeight;

	/**
	 * Sizes are in dp.
	 */
	public AdSize(int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}
}
