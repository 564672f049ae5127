/*
 * Counts frames and, each time more than 1000 ms pass since the window began, sets the FPS to the
 * count over elapsed seconds and restarts the window.
 */
package com.priredex.noli.utils;

public class CMyFPS
{
	private long	m_lLastTime;
	private int		m_nFrameCount;
	private float	m_fFPS;

	public CMyFPS( )
	{
		Reset( );
	}
	
	public void Reset( )
	{
		m_nFrameCount	= 0;
		m_lLastTime	= 0;
		m_fFPS			= 0;
	}
	
	public float UpdateFPS( long lTime )
	{
		m_nFrameCount++;

		if( m_lLastTime == 0 || lTime < m_lLastTime )
			m_lLastTime = lTime;

		if( lTime - m_lLastTime > 1000 )
		{
			// E.g. 61 frames over 1020 ms gives 61 / 1.02, about 59.8.
			m_fFPS		= (float)m_nFrameCount / ((lTime - m_lLastTime) / 1000.0f);
			m_lLastTime = lTime;
			m_nFrameCount = 0;
		}

		return m_fFPS;
	}
	
	public float GetFPS( )
	{
		return m_fFPS;
	}
}
