/*
 * Builds the four corner positions of a screen quad for drawing, packed as x,y pairs into a
 * native-order direct FloatBuffer. SetGeometry scales a fixed ±1 corner pattern by half the source
 * size, less the four clip insets, and rebuilds the buffer on each call. SetClipRect and
 * SetTileFrame set those insets, and then rebuild, so all three share the m_clip_* state. SetTile
 * must come before SetTileFrame, because the frame-to-cell mapping uses the grid counts that
 * SetTile derives.
 */
package com.priredex.noli.dxclass;

import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

//---- 렌더링용 정보를 가진다. 
public class CDX_Vertex {
	/**
	 * Scaled corner positions that SetGeometry writes and packs into floatVB.
	 */
	float[] m_bgVertices= new float[8];
	/**
	 * Unit sign pattern, in order left-top, left-bottom, right-top, right-bottom; SetGeometry
	 * multiplies each entry by a half extent.
	 */
	float[] bgVertices= new float[8];
	
	GD	G;//global pointer
	
	float		m_SourceWidth;// 설정된 텍스쳐 W
	float		m_TargetWidth;// 속성 W
	float		m_SourceHeight;//설정된 텍스쳐 H
	float		m_TargetHeight;//속성 H
	
	
	public class CTile {
		public float 		m_Tile_StartX;			// 타일 시작 좌표
		public float 		m_Tile_StartY;
		public int 		m_Tile_SizeW;			// 타일 크기
		public int 		m_Tile_SizeH;
		public float 		m_Tile_Gap;				// 타일 간격
		public int 		m_Tile_CountW;			// 타일 개수
		public int 		m_Tile_CountH;
		public int 		m_Tile_Frame;			// 타일 프레임
		public int 		m_Tile_MaxFrame;		// 타일 최대 프레임
		
		public CTile()
		{
			Reset();
		}
		public void Reset()
		{
			 m_Tile_StartX = 0;			
			 m_Tile_StartY = 0;		
			 m_Tile_SizeW = 1;			
			 m_Tile_SizeH = 1;		
			 m_Tile_Gap = 0;			
			 m_Tile_CountW = 1;			
			 m_Tile_CountH = 1;	
			 m_Tile_Frame = 0;
			 m_Tile_MaxFrame = 1;
		}
		
		public
		boolean IsTile()
		{
			// True once the grid holds more than one cell, or once SetTileTotalFrame sets a total
			// above 1.
			if(m_Tile_MaxFrame > 1) return true;
			return false;
		}
	}

	/**
	 * Insets from each edge; SetGeometry subtracts them from the half width or half height of the
	 * corners on that side.
	 */
	float			m_clip_sx;
	float			m_clip_sy;
	float			m_clip_ex;
	float			m_clip_ey;
	
	/**
	 * Replaced with a new buffer on every SetGeometry, so a reference taken earlier from
	 * GetViewport keeps the old positions.
	 */
	FloatBuffer floatVB;

	public	CTile		m_CTile ;	
	
	
	public
	FloatBuffer GetViewport() 
	{
		return floatVB;
	}
	
	public
	boolean	SetSize(float width, float height){
		
		if(width > 0)
			m_TargetWidth = width;
		
		if(height > 0)
			m_TargetHeight = height;
		
		// The geometry is rebuilt from the source size, so the new target size does not change the
		// corner positions.
		return SetGeometry(m_SourceWidth, m_SourceHeight);
		
	}
	public	float			GetWidth(){ return  m_TargetWidth; };
	public	float			GetHeight(){ return  m_TargetHeight; };
	
	public
	boolean	SetClipRect(float sx, float sy, float ex, float ey)
	{
		m_clip_sx	=	sx;		m_clip_sy	=	sy;	m_clip_ex=	ex;	m_clip_ey=	ey;		
		return SetGeometry(m_SourceWidth, m_SourceHeight);
	}
	

	
	
	public	int		GetTileFrame(){ return  m_CTile.m_Tile_Frame;	};
	public	void	SetTileTotalFrame(int	tileframe){  m_CTile.m_Tile_MaxFrame=tileframe;	};
	public	int		GetTileTotalFrame(){ return	 m_CTile.m_Tile_MaxFrame;};
	
	

	public
	boolean	OnCreateDevice()
	{
		return SetGeometry(m_SourceWidth, m_SourceHeight);
	}
	
	public
	boolean	OnResetDevice()
	{
		return SetGeometry(m_SourceWidth, m_SourceHeight);
	}
	
	public
	boolean OnLostDevice()
	{

		return true;
	}
	
	public
	boolean OnDestroyDevice()
	{
		return true;
	}	
	
	public
	CDX_Vertex(GD	g, float Width , float Height)
	{
		
	
		G	=  g;
		m_SourceWidth = Width;
		m_TargetWidth = Width;
		m_SourceHeight = Height;
		m_TargetHeight = Height;
		
		m_clip_sx	= 0;
		m_clip_sy	= 0;	
		m_clip_ex=	0;		
		m_clip_ey=	0;
		
		float zoomx =1.0f;
		float zoomy =1.0f;
		bgVertices[ 0] = -1.0f*zoomx;	 	bgVertices[ 1] =  1.0f*zoomx; 	//좌측 상단(left top) 
		bgVertices[ 2] = -1.0f*zoomx;		bgVertices[ 3] = -1.0f*zoomx; 	//좌측 하단(left bottom) 	
		bgVertices[ 4] =  1.0f*zoomx;		bgVertices[ 5] =  1.0f*zoomx; 	//우측 상단(right top) 
		bgVertices[ 6] =  1.0f*zoomx;		bgVertices[ 7] = -1.0f*zoomx; 		//우측 하단(right bottom) 	
		
		float offsetx = Width/480.0f;
		float offsety = Height/320.0f;
		zoomx =1.0f;
		zoomy =1.0f;
		bgVertices[ 0] = -1.0f*zoomx;	 	bgVertices[ 1] =  1.0f*zoomy; 	//좌측 상단(left top) 
		bgVertices[ 2] = -1.0f*zoomx;		bgVertices[ 3] = -1.0f*zoomy; 	//좌측 하단(left bottom) 	
		bgVertices[ 4] =  1.0f*zoomx;		bgVertices[ 5] =  1.0f*zoomy; 	//우측 상단(right top) 
		bgVertices[ 6] =  1.0f*zoomx;		bgVertices[ 7] = -1.0f*zoomy; 		//우측 하단(right bottom) 	
		
		// Until SetGeometry runs, for example through OnCreateDevice, the buffer holds the
		// unscaled ±1 corners.
		floatVB = createFloatBuffer(bgVertices);
		
		
		m_CTile =  new CTile();
		
		
	}
	

	public	void	SetTile(float startx, float starty,  int	tilew,	int tileh,  float gap)
	{
		
		m_CTile.m_Tile_StartX 		= startx;
		m_CTile.m_Tile_StartY 	= starty;
		m_CTile.m_Tile_SizeW	 		= tilew;
		m_CTile.m_Tile_SizeH 			= tileh;
		
		 
		m_CTile.m_Tile_Gap 				= gap;
		
		if(m_CTile.m_Tile_SizeW < 1) 
			m_CTile.m_Tile_SizeW = 1;
		if(m_CTile.m_Tile_SizeH < 1) 
			m_CTile.m_Tile_SizeH = 1;
		
		
		// Counts how many whole tiles fit the source by integer division, raised to at least 1; a
		// 128x64 source with 32x32 tiles gives 4x2, so 8 frames.
		m_CTile.m_Tile_CountW = (int) (m_SourceWidth / m_CTile.m_Tile_SizeW);
		m_CTile.m_Tile_CountH = (int) (m_SourceHeight / m_CTile.m_Tile_SizeH);
		
		if(m_CTile.m_Tile_CountW < 1) 
			m_CTile.m_Tile_CountW = 1;
		if(m_CTile.m_Tile_CountH < 1) 
			m_CTile.m_Tile_CountH = 1;
		
		
		m_CTile.m_Tile_MaxFrame = m_CTile.m_Tile_CountW * m_CTile.m_Tile_CountH;
		 m_CTile.m_Tile_Frame =0;		// 타일 프레임
		 

		// After this call, GetWidth and GetHeight report the size of one tile.
		m_TargetWidth = m_CTile.m_Tile_SizeW;   m_TargetHeight = m_CTile.m_Tile_SizeH;
		
	}


	public  
	void SetTileFrame(int	tileframe)
	{
		
		if(m_CTile.m_Tile_CountH < 1)
		{
			m_CTile.m_Tile_CountH =1;
		}
		
		// SetTile keeps the size at least 1, so zero here can only come from direct writes to the
		// public m_CTile fields.
		if(m_CTile.m_Tile_SizeW == 0)
		{
			m_CTile.m_Tile_SizeW = (int) m_TargetWidth;
		}
		
		if(m_CTile.m_Tile_SizeH == 0)
		{
			m_CTile.m_Tile_SizeH = (int) m_TargetHeight;
		}
		
		
		m_CTile.m_Tile_Frame =tileframe;		// 타일 프레임
		
		if(m_CTile.m_Tile_CountW < 1) 
			m_CTile.m_Tile_CountW	= 1;
		
		// Frames run row by row: with 4 columns, frame 5 is column 1, row 1.
		float	Wpos = (float)(m_CTile.m_Tile_Frame % m_CTile.m_Tile_CountW); // 프레임 X
		float	Hpos = (float)(m_CTile.m_Tile_Frame / m_CTile.m_Tile_CountW);
		
		m_clip_sx = m_CTile.m_Tile_StartX + (m_CTile.m_Tile_SizeW + m_CTile.m_Tile_Gap) * Wpos;
		m_clip_sy = m_CTile.m_Tile_StartY + (m_CTile.m_Tile_SizeH + m_CTile.m_Tile_Gap) * Hpos;
		// The end values hold the space left after the tile, not an end coordinate; SetGeometry
		// subtracts them from the half size.
		m_clip_ex = m_SourceWidth - m_clip_sx - m_CTile.m_Tile_SizeW;
		// With a 128x64 source, 32x32 tiles and frame 5, the insets are sx=32, sy=32, ex=64, ey=0,
		// which give corners x from -32 to 0 and y from 0 to -32.
		m_clip_ey = m_SourceHeight - m_clip_sy - m_CTile.m_Tile_SizeH;
		
		 SetGeometry(m_SourceWidth, m_SourceHeight);
	}

	public
	boolean SetGeometry()
	{
		return SetGeometry(m_SourceWidth, m_SourceHeight);
	}
	
	public
	boolean SetGeometry(float width, float height)
	{
		
		
		// With width 100, height 80 and zero insets, the corners are (-50,40), (-50,-40), (50,40)
		// and (50,-40); sx=10 moves the left x to -40.
		m_bgVertices[ 0] = 	(width/2-m_clip_sx)*bgVertices[ 0];    
		m_bgVertices[ 1] = 	(height/2-m_clip_sy)*bgVertices[ 1]; 
		
		m_bgVertices[ 2] = 	(width/2-m_clip_sx)*bgVertices[ 2]; 	
		m_bgVertices[ 3] = 	(height/2-m_clip_ey)*bgVertices[ 3]; 	
		
		m_bgVertices[ 4] = 	(width/2-m_clip_ex)*bgVertices[ 4];	
		m_bgVertices[ 5] = 	(height/2-m_clip_sy)*bgVertices[ 5]; 
		
		m_bgVertices[ 6] = 	(width/2-m_clip_ex)*bgVertices[ 6];	
		m_bgVertices[ 7] = 	(height/2-m_clip_ey)*bgVertices[ 7]; 
		
		
		floatVB = createFloatBuffer(m_bgVertices);
		
		return	true;
	}
	
	
    /**
     * Allocates 4 bytes per float in native byte order, then resets the position to 0 so that
     * readers start at the first value.
     */
    protected FloatBuffer createFloatBuffer(float[] data) 
    {
        FloatBuffer buf;
        ByteBuffer bb = ByteBuffer.allocateDirect(data.length * 4);
        bb.order(ByteOrder.nativeOrder());
        buf = bb.asFloatBuffer();
        buf.put(data);
        buf.position(0);
        return buf;
    }
	
	
	

}
