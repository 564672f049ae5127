/*
 * Three-component float vector whose arithmetic methods change this instance and return it, so
 * that calls can be chained.
 */
package com.priredex.noli.dxclass;

public class D3DXVECTOR3 {

	public float x;
	public float y;
	public float z;

	public D3DXVECTOR3()
	{
		this.x = 0;
		this.y = 0;
		this.z = 0;
	}
	
	
	/**
	 * The array needs at least three elements; any past index 2 are ignored.
	 */
	public D3DXVECTOR3(float[] pf)
	{
		this.x = pf[0];
		this.y = pf[1];
		this.z = pf[2];
	}
	
	
	public D3DXVECTOR3 (D3DXVECTOR3 v)
	{
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
	}
	
	public D3DXVECTOR3 (float fx, float fy, float fz)
	{
		this.x = fx;
		this.y = fy;
		this.z = fz;
	}
	
	

	
	public void set(float[] pf)
	{
		this.x = pf[0];
		this.y = pf[1];
		this.z = pf[2];
	}
	
	
	public void set(D3DXVECTOR3 v)
	{
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
	}
	
	public void set(float fx, float fy, float fz)
	{
		this.x = fx;
		this.y = fy;
		this.z = fz;
	}
	
	/**
	 * Changes this vector in place, not a copy; chaining add then mul applies both to the same
	 * object.
	 */
	public D3DXVECTOR3 add(D3DXVECTOR3 v)
	{
		this.x += v.x;
		this.y += v.y;
		this.z += v.z;
		
		return this;
	}
	

	public D3DXVECTOR3 sub(D3DXVECTOR3 v)
	{
		this.x -= v.x;
		this.y -= v.y;
		this.z -= v.z;
		
		return this;
	}

	public D3DXVECTOR3 mul(float f)
	{
		this.x *= f;
		this.y *= f;
		this.z *= f;
		
		return this;
	}	

	/**
	 * Multiplies by the reciprocal; under float rules a zero divisor yields infinities, or NaN for
	 * a zero component.
	 */
	public D3DXVECTOR3 div(float f)
	{
		float fInv = 1/f;
		
		this.x *= fInv;
		this.y *= fInv;
		this.z *= fInv;
		
		return this;
	}	
	
	/**
	 * Uses exact float equality, so values that differ by rounding compare as unequal.
	 */
	public boolean equal(D3DXVECTOR3 v)
	{
		if(this.x == v.x && this.y == v.y && this.z == v.z)
			return true;
		
		return false;
	}
	
	
	
}
