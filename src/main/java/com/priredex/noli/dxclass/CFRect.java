package com.priredex.noli.dxclass;

/**
 * Edges are stored as given; nothing keeps left <= right or top <= bottom.
 */
public class CFRect {
	
	public float left;
	public float top;
	public float right;
	public float bottom;
	
	public void set(float l, float t, float r, float b)
	{
		this.left = l;
		this.top = t;
		this.right = r;
		this.bottom = b;
	}
	
	public void set(CFRect rc)
	{
		this.left = rc.left;
		this.top = rc.top;
		this.right = rc.right;
		this.bottom = rc.bottom;
	}
	
}
