/*
 * Mutable 2D point with float coordinates, set either from another point or from two values.
 */
package com.priredex.noli.dxclass;

public class CGPoint 
{
	public float x = 0;
	public float y = 0;

	public CGPoint()
	{
		this.x = 0;
		this.y = 0;
	}
	
	public CGPoint(float fx, float fy)
	{
		this.x = fx;
		this.y = fy;
	}

	
	public void set(CGPoint pt)
	{
		this.x = pt.x;
		this.y = pt.y;
	}
	
	public void set(float fx, float fy)
	{
		this.x = fx;
		this.y = fy;
	}
}
