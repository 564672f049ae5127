package com.priredex.noli.utils;

/**
 * Sorts in place, over the first n entries only.
 */
public class CMySort
{
	public CMySort()
	{
	}
	
	/**
	 * Largest first, so a[0] holds the largest of a[0..n-1] afterwards.
	 */
	public void bubbleSortDescending(Integer[] a, int n)
	{
		for(int i = 0; i < n - 1; i++)
		{
			for(int j = 0; j < n - 1 - i; j++)
			{
				if(a[j] < a[j + 1])
				{
					Integer temp = a[j];
					a[j] = a[j + 1];
					a[j + 1] = temp;
				}
			}
		}
	}
}
