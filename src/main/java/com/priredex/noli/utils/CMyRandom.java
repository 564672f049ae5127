/*
 * Wrappers over Math.random that return values from 0 up to but not including 32767 or num, either
 * truncated to int or as float.
 */
package com.priredex.noli.utils;

public class CMyRandom {
	public int myrand() {
		return (int) (Math.random() * 32767);
	}

	public float myrandF() {
		return (float) (Math.random() * 32767);
	}

	public int myrand(int num) {
		return (int) (Math.random() * num);
	}

	public float myrandF(int num) {
		return (float) (Math.random() * num);
	}

	/**
	 * div is clamped to 1..num; num 10 and div 3 give cut 3 and myrand(3) + myrand(3)*3, so
	 * results span 0 to 8.
	 */
	public int myrand(int num, int div) {
		if (div < 1)
			div = 1;
		if (div > num)
			div = num;
		int cut = num / div;
		return myrand(cut) + (myrand(div) * cut);
	}
}
