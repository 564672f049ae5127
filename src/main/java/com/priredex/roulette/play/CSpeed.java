/*
 * Simulates one particle with mass, a constant global force, a drag force that scales with
 * velocity, and a life counter. Each step advances it by explicit integration and then resolves
 * the collisions chosen by a bit mask. Update runs local force, movement, the enabled collision
 * handlers and the life countdown in that order. Each handler rebuilds the step from oldp, p, v
 * and the stored t, so MoveParticle must run first. Line collisions bounce each axis off an
 * axis-aligned box. Curve collisions bounce in the x-y plane off a height profile, which needs
 * SetCollisionBound, then SetCollisionCurve, before GetHeight can sample it.
 */
package com.priredex.roulette.play;

import android.util.FloatMath;

import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;

public class CSpeed {
	boolean collision;
	int collisioncount;
	
	int life;
	public D3DXVECTOR3 p;
	public D3DXVECTOR3 oldp;
	D3DXVECTOR3 fglobal;
	D3DXVECTOR3 flocal;
	D3DXVECTOR3 air;
	D3DXVECTOR3 v;
	D3DXVECTOR3 a;
	D3DXVECTOR3 decel;
	float t;
	
	float m;
	
	D3DXVECTOR3 rot;
	float rotspeed;
	private float [] m_fLineResult = new float[2];
	
	public float Box_xmin;
	public float Box_xmax;
	public float Box_ymin;
	public float Box_ymax;
	public float Box_zmin;
	public float Box_zmax;
	
	//////////////////////////////////
	// height table for curve collision
	int	MAX_HARRAYTABLE = 100;
	/**
	 * Integer heights of the curve, allocated once at MAX_HARRAYTABLE entries; only the first
	 * m_iMaxCollisionTable entries are filled and read.
	 */
	int [] m_HarrayTable = null;
	int	m_iMaxCollisionTable = 0;
	
	int m_nCollisionType;

	/**
	 * Bit flags, so several can be ORed into m_nCollisionType; COLLISION_NULL is the empty mask
	 * each test compares against.
	 */
	public final int COLLISION_NULL		=0;
	public final int COLLISION_LINE_X	=1;
	public final int COLLISION_LINE_Y	=2;
	public final int COLLISION_LINE_Z	=4;
	public final int COLLISION_DECEL	=8;
	public final int COLLISION_CURVE	=16;
	public final int COLLISION_MEDAL	=32;
	public final int COLLISION_NAIL		=64;
	public final int COLLISION_LINE_ALL = COLLISION_LINE_X|COLLISION_LINE_Y|COLLISION_LINE_Z;
	public final int COLLISION_ALL		= COLLISION_LINE_X|COLLISION_LINE_Y|COLLISION_LINE_Z|COLLISION_DECEL|COLLISION_CURVE;
	
	public CSpeed(GD _G)
	{
		G = _G;
		oldp = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		p = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		fglobal = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		flocal = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		air = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		v = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		a = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		decel = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		rot = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
	}
	
	public void Reset()
	{
		oldp.set(0.0f, 0.0f, 0.0f);
		p.set(0.0f, 0.0f, 0.0f);
		m = 0.0f;
		fglobal.set(0.0f, 0.0f, 0.0f);
		flocal.set(0.0f, 0.0f, 0.0f);
		air.set(0.0f, 0.0f, 0.0f);
		t = 0.0f;
		v.set(0.0f, 0.0f, 0.0f);
		a.set(0.0f, 0.0f, 0.0f);
		decel.set(0.0f, 0.0f, 0.0f);
		life = 0;
		collision = false;
		collisioncount = 0;
		rot.set(0.0f, 0.0f, 0.0f);
		rotspeed = 1.0f;
		Box_xmax = 0.0f;
		Box_xmin = 0.0f; 
		Box_ymax = 0.0f;
		Box_ymin = 0.0f;
		Box_zmax = 0.0f;
		Box_zmin = 0.0f;
		
		m_nCollisionType = COLLISION_NULL;
		// Reset zeroes the table length, so GetHeight returns 0 everywhere until SetCollisionBound
		// and SetCollisionCurve run again.
		m_iMaxCollisionTable = 0;
		
	}
	public void SetCollisionType(int type)
	{
		m_nCollisionType = type;
	}
	public int GetCollisionType()
	{
		return m_nCollisionType;
	}
	public void SetPosition(D3DXVECTOR3 v)
	{
		p.set(v);
		// Matching oldp to p makes the GetDiffPos values zero until the next move.
		oldp.set(p);
	}
	public void SetPosition(float x, float y, float z)
	{
		p.set(x, y, z);
		oldp.set(p);
	}
	public void SetLife(int life)
	{
		this.life = life;
	}
	public void SetVelocity(D3DXVECTOR3 v)
	{
		this.v.set(v);
	}
	public void SetVelocity(float x, float y, float z)
	{
		this.v.set(x, y, z);
	}
	public void SetFglobal(D3DXVECTOR3 v)
	{
		this.fglobal.set(v); 
	}
	public void SetFglobal(float x, float y, float z)
	{
		this.fglobal.set(x, y, z);
	}
	public void SetAir(D3DXVECTOR3 v)
	{
		this.air.set(v);
	}
	public void SetAir(float x, float y, float z)
	{
		this.air.set(x, y, z);
	}
	public void SetMass(float m)
	{
		this.m = m;
	}
	public void SetTime(float t)
	{
		this.t = t;
	}
	public void SetDecel(D3DXVECTOR3 v)
	{
		this.decel.set(v);
	}
	public void SetDecel(float x, float y, float z)
	{
		this.decel.set(x, y, z);
	}
	public void SetCollisionState(boolean collision)
	{
		this.collision = collision;
	}
	public void SetCollisionCount(int count)
	{
		this.collisioncount = count;
	}
	public void SetRotation(D3DXVECTOR3 v)
	{
		rot.set(v);
	}
	public void SetRotation(float x, float y, float z)
	{
		rot.set(x, y, z);
	}
	public void SeRotationSpeed(float speed)
	{
		this.rotspeed = speed;
	}
	
	public int GetLife()
	{
		return life;
	}
	public boolean IsCollision()
	{
		return collision;
	}
	/**
	 * Displacement made by the last MoveParticle and collision pass, since MoveParticle copies p
	 * into oldp before moving.
	 */
	public float GetDiffPosX()
	{
		return p.x - oldp.x;
	}
	public float GetDiffPosY()
	{
		return p.y - oldp.y;
	}
	public float GetDiffPosZ()
	{
		return p.z - oldp.z;
	}
	
	public boolean GetCollisionState()
	{
		return collision;
	}
	public D3DXVECTOR3 GetRotation()
	{
		return rot;
	}
	public float GetRotationSpeed()
	{
		return rotspeed;
	}
	public D3DXVECTOR3 GetFglobal()
	{
		return fglobal;
	}
	
	
	/**
	 * The movement must come before the collision handlers, because they read oldp and t, which
	 * MoveParticle sets.
	 */
	public void Update(float fElapsedTime, float fSKIPRATIO)
	{
		
		UpdateLocalForce();
		MoveParticle(fElapsedTime, fSKIPRATIO);
		if((m_nCollisionType & COLLISION_DECEL) != COLLISION_NULL)				
		{
			DetectCollision_Decel(fSKIPRATIO);
		}
		if((m_nCollisionType & COLLISION_MEDAL) != COLLISION_NULL | (m_nCollisionType & COLLISION_NAIL) != COLLISION_NULL)				
			DetectCollision_Medal(fSKIPRATIO);
		if((m_nCollisionType & COLLISION_LINE_X) != COLLISION_NULL | (m_nCollisionType & COLLISION_LINE_Y) != COLLISION_NULL | (m_nCollisionType & COLLISION_LINE_Z) != COLLISION_NULL)				
			DetectCollision_Line(fSKIPRATIO);
		if((m_nCollisionType & COLLISION_CURVE) != COLLISION_NULL)			
			DetectCollision_Curve(fSKIPRATIO);
		UpdateLife();
	}
	/**
	 * A particle given life 1 still moves in this Update; life then drops to 0 and never goes
	 * below it.
	 */
	public void UpdateLife()
	{
		life--;
		if (life < 1)
			life = 0;
	}
	/**
	 * Drag opposes velocity per axis: v.x = 10 with air.x = 0.1 gives flocal.x = -1. When life is
	 * 0, flocal keeps its last value.
	 */
	public void UpdateLocalForce()
	{
		if (life > 0)
		{
			flocal.x = v.x * -air.x;
			flocal.y = v.y * -air.y;
			flocal.z = v.z * -air.z;
		}
	}
	GD G;
	/**
	 * Semi-implicit Euler, with velocity updated before position. With fglobal.y = -9.8, m = 1,
	 * v.y = 0 and ratiotime 0.5, v.y becomes -4.9 and p.y moves by -2.45. The rotation decays by a
	 * small factor each live step.
	 */
	public void MoveParticle(float fElapsedTime, float fSKIPRATIO)
	{
		t = fElapsedTime;
		float ratiotime = t * (0.0f + fSKIPRATIO);
		if (life > 0)
		{
			oldp.set(p);
			a.x = (fglobal.x + flocal.x) / m;
			a.y = (fglobal.y + flocal.y) / m;
			a.z = (fglobal.z + flocal.z) / m;
			v.x += a.x * ratiotime;
		    v.y += a.y * ratiotime;
			v.z += a.z * ratiotime;
			p.x += v.x * ratiotime; 
			p.y += v.y * ratiotime; 
			p.z += v.z * ratiotime;
			rot.x *= (0.9999980f);
			rot.y *= (0.9999980f);
			rot.z *= (0.9999980f);
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	//
	// collision resolution //
	//
	///////////////////////////////////////////////////////////////////////////////////////////////
	public
	void Collision_Decel(D3DXVECTOR3 p,D3DXVECTOR3 v,D3DXVECTOR3 decel, float ratiotime)
	{
		// Damps each axis by its own decel fraction and re-advances p by one step with the damped
		// velocity; decel 0 leaves v unchanged, decel 1 stops that axis.
		v.x = (v.x * (1 - decel.x));
		v.y = (v.y * (1 - decel.y));
		v.z = (v.z * (1 - decel.z));
		p.x = p.x + v.x * ratiotime; 
		p.y = p.y + v.y * ratiotime; 
		p.z = p.z + v.z * ratiotime;
	}
	public
	boolean Collision_Line(float p, float v, float decel, float boundmin, float boundmax, float ratiotime)
	{
		boolean bOk = false;
		float oldp, dt_before = 1, dt_after = 1;
		
		// Strictly inside the box means no bounce and m_fLineResult is left untouched.
		if ((p > boundmin) && (p < boundmax))
			return bOk;
		else
			oldp = p - v * ratiotime;
		
		// The step is split at the wall. With bounds 0..100, p -10, v -20, ratiotime 1 and decel
		// 0.5, oldp is 10, dt_before and dt_after are both 0.5, contact is at 0, v becomes 10 and
		// p ends at 5.
		if (p <= boundmin) {
			dt_before = (boundmin - oldp) * ratiotime / (p - oldp);
			dt_after = (p - boundmin) * ratiotime / (p - oldp);
			p = oldp + v * dt_before;
			v = -v * (1 - decel);
			p = p + v * dt_after;
			bOk = true;
		}
		// Uses the p already updated by the min branch, so a bounce off min that still ends beyond
		// max is reflected again.
		if (p >= boundmax) {
			dt_before = (boundmax - oldp) * ratiotime / (p - oldp);
			dt_after = (p - boundmax) * ratiotime / (p - oldp);
			p = oldp + v * dt_before;
			v = -v * (1 - decel);
			p = p + v * dt_after;
			bOk = true;
		}
		m_fLineResult[0] = p;
		m_fLineResult[1] = v;
		return bOk;
	}
	public
	boolean DetectCollision_Decel(float fSKIPRATIO)
	{
		boolean bResult = false;
		if (life > 0)
		{
			float ratiotime = t * (0.0f + fSKIPRATIO);
			// Discards the free move and replays the step from oldp with damped velocity.
			p.set(oldp);
			Collision_Decel(p, v, decel, ratiotime);
			bResult = true;
		}
		return bResult;
	}
	public
	boolean	DetectCollision_Medal(float fSKIPRATIO)
	{
		boolean bResult = false;
		if (life > 0)
		{
			float ratiotime = t * (0.0f + fSKIPRATIO);
			// Same replay as DetectCollision_Decel, applied when the medal or nail flag is set.
			p.set(oldp);
			Collision_Decel(p, v, decel, ratiotime);
			bResult = true;
		}
		return bResult;
	}
	public
	boolean DetectCollision_Line(float fSKIPRATIO)
	{
		boolean bResult = false;
		if (life > 0)
		{
			float ratiotime = t * (0.0f + fSKIPRATIO);

			if((m_nCollisionType & COLLISION_LINE_X) != COLLISION_NULL )			
			{
				if (Collision_Line(p.x, v.x, decel.x, Box_xmin, Box_xmax, ratiotime))
				{
					// v.x here is still the pre-bounce velocity. At min, rot.z becomes (rot.z -
					// |v.x|·t)/2; at max, it becomes (rot.z + |v.x|·t)/2.
					float rotDecrease = 0.0f;
					if(p.x <= Box_xmin)
					{
						 rotDecrease = (rot.z + (Math.abs(v.x*1)*t + 0)*1)/2.0f;
						 rot.z -= rotDecrease;
					}
					else if(p.x >= Box_xmax)
					{
						rotDecrease = (rot.z - (Math.abs(v.x*1)*t + 0)*1)/2.0f;
						rot.z -= rotDecrease;
					}
					
					p.x = m_fLineResult[0];
					v.x = m_fLineResult[1];
					bResult = true;
				}	
			}
			if((m_nCollisionType & COLLISION_LINE_Y) != COLLISION_NULL )			
				if (Collision_Line(p.y, v.y, decel.y, Box_ymin, Box_ymax, ratiotime))
				{
					p.y = m_fLineResult[0];
					v.y = m_fLineResult[1];
				}
			if((m_nCollisionType & COLLISION_LINE_Z) != COLLISION_NULL )			
				if (Collision_Line(p.z, v.z, decel.z, Box_zmin, Box_zmax, ratiotime))
				{
					p.z = m_fLineResult[0];
					v.z = m_fLineResult[1];
				}
		}
		return bResult;
	}
	public
	boolean DetectCollision_Curve(float fSKIPRATIO)
	{
		boolean bResult = false; 
		if (life > 0)
		{
			float ratiotime = t * (0.0f + fSKIPRATIO);
			
			float oldx, oldy, nx, ny, px, py, d, sine, cosine;
			float vn, vp, dh_before, dh_after, dt_before, dt_after; 
			float ddx = 5;
	
			// Runs only when the particle is at or below the surface height at its x.
			if (GetHeight(p.x) >= p.y) 
			{
				oldx = p.x - v.x * ratiotime; 
				oldy = p.y - v.y * ratiotime;
				// The surface slope is sampled over ddx = 5 units. (nx, ny) is perpendicular to
				// the tangent (px, py) = (5, h(x+5) - h(x)), and both have length d.
				nx = (GetHeight(p.x) - GetHeight(p.x + ddx));
				ny = ddx;
				px = ddx;
				py = (GetHeight(p.x + ddx) - GetHeight(p.x));
				d = FloatMath.sqrt( nx * nx + ny * ny );
	
				// A zero d would divide by zero, so the step is undone instead.
				if (d == 0.0f) {
					p.x = oldx; 
					p.y = oldy;
					return false;
				}
				sine = -1.0f * (py / d); 
				cosine = 1.0f * (px / d);
	
				// A decel of 1 on either axis undoes the step with no bounce and returns false.
				if ((decel.x == 1) || (decel.y == 1)) {
					p.x = oldx; 
					p.y = oldy;
					return false;
				}
				
				nx = nx / d; 
				ny = ny / d; 
				// Scaling the normal by 1 - decel weakens the rebound part of the reflected
				// velocity.
				nx *= (1 - decel.x); 
				ny *= (1 - decel.y); 
				px = px / d; 
				py = py / d;
	
				// vn = -(v * n)
				vn = -(v.x * nx + v.y * ny);
				// vp = v * p
				vp = (v.x * px + v.y * py);
				// Height gaps before and after the step decide where in the step contact happened.
				dh_before = Math.abs(oldy - GetHeight(oldx)); 
				dh_after = Math.abs(p.y - GetHeight(p.x));
	
				if ((dh_before + dh_after) == 0.0f) 
				{
					return false;
				}
				else
				{	 // split the step at the point of contact
					dt_before = ratiotime * dh_before / (dh_before + dh_after);
					dt_after = ratiotime * dh_after / (dh_before + dh_after);
					// new position and velocity
					p.x = oldx + v.x * dt_before; 
					p.y = oldy + v.y * dt_before;
					// Rebuilds the velocity from the negated normal part vn and the kept tangent
					// part vp, using the slope angle's sine and cosine.
					v.x = vn * sine + vp * cosine; 
					v.y = vn * cosine + (-vp) * sine;
					p.x += v.x * dt_after;
					p.y += v.y * dt_after;
						
					// rot.z is set from the new horizontal speed, with the opposite sign to v.x.
					if(v.x < 0)
					{
							rot.z = 1*(Math.abs(v.x*1)*t + 0); 
					}
					else if(v.x > 0)
					{
							rot.z = -1*(Math.abs(v.x*1)*t + 0); 
					}
					else 
					{
							rot.z = 0;
					}
					return true;
				}
			}
		}
		return bResult;
	}
	
	public void SetCollisionBound(float xmin, float xmax, float ymin, float ymax, float zmin, float zmax)
	{
		Box_xmin = xmin;
		Box_xmax = xmax;
		Box_ymin = ymin;
		Box_ymax = ymax;
		Box_zmin = zmin;
		Box_zmax = zmax;
		
		// One table entry per 15 units of box width plus 5 spare: xmin -400, xmax 400 gives 53 + 5
		// = 58 entries.
		m_iMaxCollisionTable = (int) ((Box_xmax - Box_xmin) / 15.0f)+5;
	}
	
	public void SetCollisionCurve(float stepangle, float angle, float ratio, float addh)
	{
		if(m_HarrayTable == null)
		{
			m_HarrayTable = new int[MAX_HARRAYTABLE];
		}
		// Fills nothing unless SetCollisionBound ran first, and stops at the array size.
		for (int i = 0; (i<m_iMaxCollisionTable) && (i<MAX_HARRAYTABLE); i++)
		{
			// The result is truncated to int: entry 0 is (int)(addh - ratio).
			m_HarrayTable[i] = (int) (-Math.cos(i * stepangle * 3.141592653589793d / angle) * (ratio) + addh);
		}
	}

	public float GetHeight(float x)
	{ 
		float h;		
		
		float screenw = 800.0f;
		float screenh = 480.0f;
		float pos = 15;  
      
		// Maps x to a distance from the right edge of an 800-wide view centred on 0. For x = 0, f
		// is 400, i is 26 and r is 10, so the height is (10/15)·table[27] + (5/15)·table[26].
		float f = (screenw - (x + screenw/2));
		int i = (int)(f / pos); 
		float r = (int)f % (int)pos; 

		// Both table[i] and table[i + 1] must exist; outside that range the height is 0.
		if ((i >= 0) && (i < m_iMaxCollisionTable - 1)) 
		{ 
			h = (r / pos) * m_HarrayTable[i + 1] + (Math.abs(pos - r) / pos) * m_HarrayTable[i];  
			// Shifts by half the 480 view height, then flips it so that larger table values give a
			// lower surface.
			h += screenh/2; 
			h = screenh - h;		
		}  
		else 
		{ 
			h = 0; 
		}
		return h;  
	}
}
