/*
 * Stateless math helpers: angle conversion, integer max and min, rounding up to a multiple of 4,
 * and vector lengths and distances in three or two dimensions computed with float square roots.
 */
package com.priredex.noli.utils;

import android.util.FloatMath;

import com.priredex.noli.dxclass.D3DXVECTOR3;

public class CMyMath {
	public double toDegree(double r) {
		return (180.0 / Math.PI) * r;
	}

	public double toRadian(double d) {
		return (Math.PI / 180.0) * d;
	}

	public int max(int a, int b) {
		return a > b ? a : b;
	}

	public int min(int a, int b) {
		return a < b ? a : b;
	}

	/**
	 * Scales v in place to unit length; a zero vector gives 0/0, so every component becomes NaN.
	 */
	public void normalizer(D3DXVECTOR3 v) {
		float mag = android.util.FloatMath.sqrt(v.x * v.x + v.y * v.y
				+ v.z * v.z);
		v.x /= mag;
		v.y /= mag;
		v.z /= mag;
	}

	/**
	 * Rounds up to the next multiple of 4: 5 becomes 8 and 8 stays 8, because adding 3 and then
	 * clearing the two low bits drops the remainder.
	 */
	public int Get4Multiple(int n) {
		return (n + 3) & ~3;
	}

	public float GetLength(D3DXVECTOR3 p1, D3DXVECTOR3 p2) {
		return android.util.FloatMath.sqrt((p2.x - p1.x) * (p2.x - p1.x)
				+ (p2.y - p1.y) * (p2.y - p1.y) + (p2.z - p1.z)
				* (p2.z - p1.z));
	}

	public float GetLength(D3DXVECTOR3 vDirection) {
		return android.util.FloatMath.sqrt(vDirection.x * vDirection.x
				+ vDirection.y * vDirection.y + vDirection.z * vDirection.z);
	}

	public float GetLength(float p1x, float p1y, float p2x, float p2y) {
		return android.util.FloatMath.sqrt((p2x - p1x) * (p2x - p1x)
				+ (p2y - p1y) * (p2y - p1y));
	}
}
