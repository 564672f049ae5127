package com.priredex.noli.dxclass;

/**
 * Edges are stored as given; nothing keeps left <= right or top <= bottom.
 */
public class FRECT {
	
	public float left;
	public float top;
	public float right;
	public float bottom;
	
}
