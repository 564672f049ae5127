/*
 * Describes one sprite frame: a GL texture name, the frame and texture sizes, clip margins and an
 * optional tile position. SetTexCoord turns these into eight texture coordinates in a direct float
 * buffer. SetTexCoord, also reached through SetClipRect, must run before GetTexCoord, because
 * floatTB starts null.
 */
package com.priredex.noli.dxclass;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CDX_Texture 
{
	public int		m_pTexture;

	public float	m_Width;
	public float	m_Height;
	public float	m_TexWidth;
	public float	m_TexHeight;

	public float	m_clip_sx;
	public float	m_clip_sy;
	public float	m_clip_ex;
	public float	m_clip_ey;
	
	FloatBuffer   floatTB;

	public boolean m_bTile;
	public int		 m_nTileFrame;
	public int	   m_nTileWCount;
	public int	   m_nTileHCount;


	float m_bgTexCoords_new[] = new float[8];

	public CDX_Texture()
	{
		m_pTexture				= 0;
		m_Width							= 0;
		m_Height						= 0;
		m_TexWidth						= 0;
		m_TexHeight						= 0;
		m_clip_sx						= 0;
		m_clip_sy						= 0;
		m_clip_ex						= 0;
		m_clip_ey						= 0;
		
		m_bTile							= false;
		m_nTileFrame					= 0;
		m_nTileWCount					= 0;
		m_nTileHCount					= 0;


		return	;
	}

	public boolean OnCreateDevice(float fWidth , float fHeight)
	{


		return	true;
	}

	public boolean OnResetDevice()
	{
		return	true;
	}
	
	public boolean OnLostDevice()
	{
		return	true;
	}
	
	/**
	 * Drops the coordinate array, so SetTexCoord cannot run on this object afterwards.
	 */
	public boolean OnDestroyDevice()
	{
		m_pTexture = 0;
		m_bgTexCoords_new = null;
		
		return true;
	}
	
	public boolean InitDevice() {

	

		return	true;
	}

	public boolean SetTexture() 
	{

		
		return	true;
	}

	public int GetTexTure() 
	{

		return	m_pTexture;
	}
	
	/**
	 * Writes four (u, v) pairs: (u0,v0), (u0,v1), (u1,v0), (u1,v1), the vertex order of a triangle
	 * strip. Each edge is inset by half a texel plus its clip margin.
	 */
	public boolean SetTexCoord()
	{
		if ( m_bTile )
		{
			// Frame 5 with 4 columns is column 1, row 1, because the integer division happens
			// before the float store. With 64-pixel frames on a 256 texture, u0 = (64 + 0.5 +
			// clip) / 256.
			float posw = m_nTileFrame % m_nTileWCount;
			float posh = m_nTileFrame / m_nTileWCount;

			float r = 0.5f;

			float w1 = m_Width * posw;				
			float w2 = m_Width * (posw + 1);				
			float h1 = m_Height * posh;				
			float h2 = m_Height* (posh + 1);	
			
			m_bgTexCoords_new[0] = ( w1+r + m_clip_sx)/m_TexWidth;
			m_bgTexCoords_new[1] = ( h1+r + m_clip_sy)/m_TexHeight;
			m_bgTexCoords_new[2] = m_bgTexCoords_new[0];
			m_bgTexCoords_new[3] = ( h2-r - m_clip_ey)/m_TexHeight;
			m_bgTexCoords_new[4] = ( w2-r - m_clip_ex)/m_TexWidth; 
			m_bgTexCoords_new[5] = m_bgTexCoords_new[1];
			m_bgTexCoords_new[6] = m_bgTexCoords_new[4];
			m_bgTexCoords_new[7] = m_bgTexCoords_new[3];
		}
		else
		{
			float r = 1.0f;
			m_bgTexCoords_new[0] = 0.f;
			m_bgTexCoords_new[1] = 0.f;
			m_bgTexCoords_new[2] = 0.f;
			m_bgTexCoords_new[3] = 1.f*r;
			m_bgTexCoords_new[4] = 1.f*r;
			m_bgTexCoords_new[5] = 0.f;
			m_bgTexCoords_new[6] = 1.f*r;
			m_bgTexCoords_new[7] = 1.f*r;

			// This branch divides by the frame size, not the texture size: width 100 gives u from
			// 0.005 to 0.995.
			r = 0.5f;
			m_bgTexCoords_new[0] = ( m_clip_sx+r)/m_Width;
			m_bgTexCoords_new[1] = ( m_clip_sy+r)/m_Height;
			m_bgTexCoords_new[2] = m_bgTexCoords_new[0];
			m_bgTexCoords_new[3] = ( m_Height-r - m_clip_ey)/m_Height;
			m_bgTexCoords_new[4] = ( m_Width-r - m_clip_ex)/m_Width; 
			m_bgTexCoords_new[5] = m_bgTexCoords_new[1];
			m_bgTexCoords_new[6] = m_bgTexCoords_new[4];
			m_bgTexCoords_new[7] = m_bgTexCoords_new[3];
		}
		
		// A new buffer is allocated on every call, so a buffer already returned by GetTexCoord
		// keeps the old coordinates.
		floatTB = getFloatBuffer(m_bgTexCoords_new);
		
		return	true;
	}
	
	public FloatBuffer GetTexCoord()
	{
		return	floatTB;
	}

	public boolean SetClipRect(float sx, float sy, float ex, float ey)
	{
		m_clip_sx = sx;
		m_clip_sy = sy;
		m_clip_ex = ex;
		m_clip_ey = ey;

		return SetTexCoord();
	}
	
	/**
	 * Four bytes per float (length << 2), native order, and position reset to 0 so reads start at
	 * the first coordinate.
	 */
	protected FloatBuffer getFloatBuffer(float[] array) 
	{
		 ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length << 2);
		 byteBuffer.order(ByteOrder.nativeOrder());
		 
		 FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
		 floatBuffer.put(array);
		 floatBuffer.position(0);
		 
		 return floatBuffer;
	}
};
