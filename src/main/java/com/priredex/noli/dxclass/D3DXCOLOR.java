/*
 * Plain RGBA colour holder: every constructor and set copies the four float channels field by
 * field, and the no-argument form starts all four at zero, alpha included.
 */
package com.priredex.noli.dxclass;

public class D3DXCOLOR {

	public float r;
	public float g;
	public float b;
	public float a;

	public D3DXCOLOR()
	{
		this.r = 0;
		this.g = 0;
		this.b = 0;
		this.a = 0;
	}
	
	/**
	 * Reads the fields of c directly, so a null c throws NullPointerException.
	 */
	public D3DXCOLOR (D3DXCOLOR c)
	{
		this.r = c.r;
		this.g = c.g;
		this.b = c.b;
		this.a = c.a;
	}
	
	public D3DXCOLOR (float fr, float fg, float fb, float fa)
	{
		this.r = fr;
		this.g = fg;
		this.b = fb;
		this.a = fa;
	}
	
	/**
	 * Copies the values, so a shared colour passed in is never aliased.
	 */
	public void set(D3DXCOLOR c)
	{
		this.r = c.r;
		this.g = c.g;
		this.b = c.b;
		this.a = c.a;
	}
	
	public void set(float fr, float fg, float fb, float fa)
	{
		this.r = fr;
		this.g = fg;
		this.b = fb;
		this.a = fa;
	}
	
}
