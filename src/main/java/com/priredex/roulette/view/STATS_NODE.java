/*
 * Holds one recorded result value for the CStatsView history queue.
 */
package com.priredex.roulette.view;

public class STATS_NODE
{
	public int stats = 0;

	public void Set( int  stats )
	{
		this.stats = stats;
	}
}
