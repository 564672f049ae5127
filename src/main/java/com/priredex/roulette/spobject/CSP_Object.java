/*
 * Holds the state of one animated object (id, type, visibility, transform and color) and steps its
 * frame index on timer ticks. Reset returns every field to its default. UpdateFrame advances the
 * frame, wraps it to loop the animation, and holds it on the last frame once the loop count
 * reaches its limit.
 */
package com.priredex.roulette.spobject;

import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.CMyTimer;

public class CSP_Object 
{
	public int m_dwId;
	public int m_dwType;
	public int m_dwInfo;
	public boolean m_bActive;
	public boolean m_bVisible;
	public int m_dwRenderId;
	public int m_dwRenderType;
	public CMyTimer m_Timer;
	public int m_nCurrentFrame;
	public int m_nMaxFrame;
	public int m_dwAniCount;
	public int m_dwMaxAniCount;
	public D3DXVECTOR3 m_vScale;
	public D3DXVECTOR3 m_vRot;
	public D3DXVECTOR3 m_vPos;
	public D3DXCOLOR m_Color;
	
	public float m_fAlpha;
	
	public CSP_Object()
	{
		m_Timer = new CMyTimer();
		
		m_vScale = new D3DXVECTOR3();
		m_vRot = new D3DXVECTOR3();
		m_vPos = new D3DXVECTOR3();
		m_Color = new D3DXCOLOR();
		
		Reset();
	}
	
	public void Destroy() 
	{
		// After this runs, Reset and UpdateFrame must not be called, because both dereference
		// these fields.
		if ( m_Timer != null ) 	{	m_Timer = null;	}
		if ( m_vScale != null )	{ m_vScale = null; }
		if ( m_vRot != null ) 	{ m_vRot = null; }
		if ( m_vPos != null ) 	{ m_vPos = null; }
		if ( m_Color != null ) 	{ m_Color = null; }
	}

	public void Reset()
	{
		m_dwId = 0;
		m_dwType = 0;
		m_dwInfo = 0;
		m_bActive = false;
		m_bVisible = false;
		m_dwRenderId = 0;
		m_dwRenderType = 0;
		m_Timer.Reset();
		m_nCurrentFrame = 0;
		m_nMaxFrame = 0;
		m_dwAniCount = 0;
		m_dwMaxAniCount = 0xFFFFFFF;
		m_vScale.set(1.0f, 1.0f, 1.0f);
		m_vRot.set(0.0f, 0.0f, 0.0f);
		m_vPos.set(0.0f, 0.0f, 0.0f);
		m_Color.set(1.0f, 1.0f, 1.0f, 1.0f);

		m_fAlpha = 1.0f;
	}

	public int UpdateFrame(long fTime) 
	{
		if (m_Timer.UpdateFrame(fTime))
		{
			if (m_dwAniCount < m_dwMaxAniCount)
			{
				m_nCurrentFrame += m_Timer.GetFrameRatio();
				
				// m_nMaxFrame must be above zero here, because the wrap divides by it. Example:
				// with 4 frames, frame 3 and a ratio of 2, the frame becomes 5, wraps to 1 and
				// counts one loop. If that loop reaches m_dwMaxAniCount, the frame is pinned at 3,
				// and the outer check keeps later ticks from moving it.
				if (m_nCurrentFrame > m_nMaxFrame-1) 
				{
					m_nCurrentFrame %= m_nMaxFrame;
					m_dwAniCount++;
					if (m_dwAniCount >= m_dwMaxAniCount)
					{
						m_nCurrentFrame = m_nMaxFrame-1;
					}
				}
			}
		}
		return m_nCurrentFrame;
	}
}
