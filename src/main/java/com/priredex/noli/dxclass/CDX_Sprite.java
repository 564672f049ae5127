/*
 * Holds one animated, textured quad. OnCreateTexure_IOS is called once per frame image and appends
 * a CDX_Texture carrying its GL texture name, its size and its coordinates; OnCreateVerTex_IOS
 * then builds the CDX_Vertex from the first frame's size. OnFrameMove advances m_nCurrentTexture
 * at the rate set by SetWantTimer. Render draws that frame as a four-vertex triangle strip, first
 * turning m_Position and m_Scale into screen-ratio-scaled draw values. OnLostDevice deletes the GL
 * textures and empties the list, so frames must be created again before the next Render.
 */
package com.priredex.noli.dxclass;

import com.priredex.noli.utils.CMyTimer;
import com.priredex.roulette.GD;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL11;

public class CDX_Sprite 
{
	// VARIABLE
	private GD							G			 			= null;			// Global Define

	/**
	 * When true, SetPosition uses m_Position with an offset based on the screen and sprite size
	 * instead of the ratio-scaled m_DrawPos.
	 */
	boolean m_bSidePosition = false;
	boolean m_bTile				= false;

	public CDX_Vertex							            m_pDX_Vertex		=	null;
	/**
	 * One entry per animation frame. A CopyOnWriteArrayList iterates over a snapshot, so an add or
	 * clear does not disturb a for-each that is already running here.
	 */
	public CopyOnWriteArrayList<CDX_Texture>	        m_pDX_Texture		=	null;
	public int 												            m_dwIndex;

		// VARIABLE - ANIMATION
	public	CMyTimer											            m_MyTimer					;
	public	boolean											            m_bVisible				;
	/**
	 * Index into m_pDX_Texture of the frame Render draws. Render refuses to draw when it is past
	 * m_TotalCount - 1 or past the last list index.
	 */
	public	int													                m_nCurrentTexture		;
	public	int													                m_nJumpPos				;
	/**
	 * Counts completed loops through the frames; OnFrameMove stops advancing once this reaches
	 * m_dwMaxAniCount.
	 */
	public	int													                m_dwAniCount			;
	public	int													                m_dwMaxAniCount			;
	/**
	 * 1 steps forward and -1 steps backward; any other value leaves the frame unchanged.
	 */
	public	int													                m_nFrameDirection		;
	public	D3DXCOLOR											            m_Color						;
	public	D3DXVECTOR3										            m_Rotate						;
	public	D3DXVECTOR3										            m_Position					;	
	public	D3DXVECTOR3										            m_Scale						;
	/**
	 * m_DrawPos and m_DrawScale are recomputed in every Render. SetPosition and SetScale read
	 * them, so calling those outside Render uses the values from the last draw.
	 */
	private	D3DXVECTOR3										            m_DrawPos						;
	private	D3DXVECTOR3										            m_DrawScale						;
	public	String												                m_strFileName 				;
	public	int 													                m_StartNum					;
	public	int 													                m_TotalCount  			;
	public	String 												                m_strIdName  				;
	public	float 												                m_fWantTimer				;
	
	/**
	 * Extra factors multiplied into the draw scale on top of m_Scale and the screen ratios.
	 */
	public  float 											                m_ImageScaleX			;
	public  float 											                m_ImageScaleY			;
	
	short indices[] = {0, 1, 2, 1, 3, 2};
	
	/**
	 * Crop as four ints {x, y, width, height}. It stays null until OnCreateTexure_IOS runs, and
	 * SetCrop does nothing before then.
	 */
	int m_Crop [] = null;
	public boolean m_FlipHorizontal = false;
	public boolean m_FlipVertical = false;

	public CDX_Sprite( GD g )
	{
		G	 						          	= g;

		m_strFileName            		=	"";
		m_StartNum           				=	0;
		m_TotalCount         				=	1;
		m_strIdName          				=	"";
		m_fWantTimer         				=	0.0f;
		m_bTile										= false;

		m_pDX_Texture						= new CopyOnWriteArrayList<CDX_Texture>();

			// Animation - CONSTRUCT
		m_MyTimer		  		            =	new CMyTimer	() ;
		m_bVisible			                =	true					;		
		m_nCurrentTexture	                =	0						;	
		m_nJumpPos						=   1						;            
		m_dwAniCount		                =	0						;	
		m_dwMaxAniCount		                =	268435455				;	
		m_nFrameDirection	                =   1						;	

		m_Color  			 				= 	new D3DXCOLOR	()		;
		m_Rotate 			                =	new D3DXVECTOR3	()		;
		m_Position			                =	new D3DXVECTOR3	()		; 
		m_Scale			 					=	new D3DXVECTOR3	()		;
		m_DrawPos			                =	new D3DXVECTOR3	()		; 
		m_DrawScale			                =	new D3DXVECTOR3	()		;
		
		m_Color	 	.set(1.f, 1.f, 1.f, 1.f );
		m_Rotate	.set(0.f, 0.f, 0.f );
		m_Position	.set(0.f, 0.f, 0.f );
		m_Scale  	.set(1.f, 1.f, 1.f );
		
		m_ImageScaleX					= 1.0f;
		m_ImageScaleY					= 1.0f;

		m_FlipHorizontal 				= false;
		m_FlipVertical 					= false;	
	}

	public void SetFlipHorizontal(boolean bFlip)	
	{ 
		m_FlipHorizontal = bFlip; 
		SetCrop();
	}

	public void SetFlipVertical(boolean bFlip)	
	{ 
		m_FlipVertical = bFlip; 
		SetCrop();
	}
	
	public boolean OneTimeSceneInit(int dwObjectType)
	{
		return true;
	}

	public boolean OnCreateDevice(int nWidth, int nHeight)
	{
		return true;
	}

	/**
	 * Wraps an existing GL texture name pData as a new frame: fWidth and fHeight are the frame
	 * size, and nTexW and nTexH the size of the whole texture. Each call also overwrites the
	 * sprite position and resets the crop. In tile mode the column count is m_TotalCount, capped
	 * at how many frames fit across nImgWidth. For example, 10 frames 64 wide on a 256-wide image
	 * give 4 columns and 3 rows. m_TotalCount must be set first, and nImgWidth must be at least
	 * fWidth, or the remainder divides by zero.
	 */
	public boolean OnCreateTexure_IOS(int pData, float	fStartX, float	fStartY,
															    float	 fWidth, float	fHeight,
															    int    nTexW,  int   nTexH,
															    boolean 	bTile , int   nTileFrame, int nImgWidth , int nImgHeight)
	{
		CDX_Texture newtexture = new CDX_Texture();

		newtexture.m_pTexture = pData;
		newtexture.m_Width     = fWidth;
		newtexture.m_Height   = fHeight;
		newtexture.m_TexWidth   = nTexW;
		newtexture.m_TexHeight = nTexH;
		
		m_Crop = new int[4]; 
		m_Crop[0] = 0;
		m_Crop[1] = (int)fHeight;
		m_Crop[2] = (int)fWidth;
		m_Crop[3] = (int)-fHeight;
		
		m_Position.x		=	fStartX;
		m_Position.y		=	fStartY;
		m_bTile		=	bTile;
	
		if( m_bTile )
		{
			newtexture.m_nTileFrame = nTileFrame;

			if( m_TotalCount <= ((int)(nImgWidth/fWidth)) )
				newtexture.m_nTileWCount = m_TotalCount;
			else
				newtexture.m_nTileWCount = (int)(nImgWidth/fWidth);

			int remainder = m_TotalCount % (newtexture.m_nTileWCount);

			// Example: 7 frames over 4 columns leaves a remainder, so rows = (7 + 4 - 1) / 4 = 2.
			if(  remainder != 0)
				newtexture.m_nTileHCount = (m_TotalCount + newtexture.m_nTileWCount - 1) / (newtexture.m_nTileWCount);
			else
				newtexture.m_nTileHCount = m_TotalCount / (newtexture.m_nTileWCount);
		}

		// Fills the frame's coordinate buffer now, so Render can read it without further setup.
		newtexture.SetTexCoord();
		     
		m_pDX_Texture.add( newtexture );
		return true;
	}

	/**
	 * Builds the quad from the first frame's size, or 0 by 0 when no frame exists yet. It retries
	 * up to 10 times while CDX_Vertex.OnCreateDevice fails. errcode keeps the result of the last
	 * attempt, so true is returned, and OnResetDevice runs, only after an attempt succeeds.
	 */
	public boolean OnCreateVerTex_IOS()
	{
		boolean bReturn;
		int checkcount = 10;
		int errcode = 0;
		while( checkcount > 0  )
		{
			CDX_Texture pTex = null;  
			float tex_w = 0.f, tex_h = 0.f; 

			// Reads only the first element; on an empty list pTex stays null instead of throwing.
			for(CDX_Texture cdxtex : m_pDX_Texture)
			{
				pTex = cdxtex;
				break;
			}
      if( pTex != null )
      {
         tex_w = pTex.m_Width;
         tex_h = pTex.m_Height;
      }
			checkcount--;
			
			m_pDX_Vertex = new CDX_Vertex(	G, tex_w, tex_h);
			if( m_pDX_Vertex == null )
			{
				GD.LOG( this.getClass().getName() , " CHECK : m_pDX_Vertex = new CDX_Vertex() Fail !!! - check " + checkcount + ", " + m_strFileName );
				errcode = 2;
			}
			else
			{
				if( !m_pDX_Vertex.OnCreateDevice() )
				{
					m_pDX_Vertex = null;
					GD.LOG( this.getClass().getName() , " ERROR : m_pDX_Vertex->OnCreateDevice() Fail !!! - " + m_strFileName );
					errcode = 1;
				}
				else
				{
					errcode = 0;
					break;
				}
			}
		}
		if ( errcode == 1 || errcode == 2 )
		{
			bReturn = false;
		}
		else
		{
			OnResetDevice();
			bReturn = true;
		}
		return bReturn;
	}

	public boolean OnResetDevice()
	{
		return true;
	}

	/**
	 * Advances at most once per timer tick; m_MyTimer decides from fTime and m_fWantTimer whether
	 * a frame is due. (int)(m_nJumpPos * (0.5f + 0.5f)) equals m_nJumpPos, so each tick moves
	 * m_nJumpPos frames in m_nFrameDirection. At least one frame must exist for the wrap loops to
	 * end.
	 */
	public boolean OnFrameMove(long fTime, float fElapsedTime)
	{
			m_MyTimer.SetWantFPS(m_fWantTimer);
			if( m_MyTimer.UpdateFrame(fTime) )
			{
					{
							float fSKIPRATIO = 0.5f;

							if( m_dwAniCount < m_dwMaxAniCount )
								{
									if( m_nFrameDirection == 1 )
									{
											// Example with 5 frames, at frame 4 and a jump of 2:
											// index 6 wraps to 1 and m_dwAniCount rises by one.
											// When that rise reaches m_dwMaxAniCount, the index is
											// pinned to the last frame and later ticks skip the
											// block.
											m_nCurrentTexture = m_nCurrentTexture + (int)(m_nJumpPos * (0.5f + fSKIPRATIO));
											while( m_nCurrentTexture > m_pDX_Texture.size()-1 ) // 한번싸이클돌면 0으로 된다(root) ex> size - 1 + 1  = 0 x > size
											{
													m_nCurrentTexture =  m_nCurrentTexture - m_pDX_Texture.size();
													m_dwAniCount = m_dwAniCount + 1;
													if( m_dwAniCount == m_dwMaxAniCount )
															m_nCurrentTexture = m_pDX_Texture.size()-1;
											}  
									}  
									else
									if(  m_nFrameDirection == -1 )
									{
											// Backward mirror: with 5 frames at frame 0 and a jump
											// of 1, index -1 wraps to 4. When the loop count
											// reaches the maximum, the sprite stays on frame 0.
											m_nCurrentTexture = m_nCurrentTexture - (int)(m_nJumpPos * (0.5f + fSKIPRATIO));
											while( m_nCurrentTexture < 0 )
											{
													m_nCurrentTexture = m_nCurrentTexture + m_pDX_Texture.size();
													m_dwAniCount = m_dwAniCount + 1;
													if( m_dwAniCount == m_dwMaxAniCount )
															m_nCurrentTexture = 0;
											} 
									}
							}
					}
			}

			return true;
		}

	public boolean OnFrameRender( double fTime, float		fElapsedTime )
	{
		return true;
	}

	/**
	 * Releases the vertex data. When a GL context is given, it also deletes every frame's texture
	 * name and empties the list; with gl null the frames stay listed.
	 */
	public boolean OnLostDevice( GL11 gl)
	{
		if( m_pDX_Vertex != null )
			m_pDX_Vertex.OnLostDevice();

		if( gl != null )
		{
			int i = 0;
			int textures[] = new int[m_pDX_Texture.size()];
			for(CDX_Texture cdxtex : m_pDX_Texture)
			{
				textures[i++] = cdxtex.m_pTexture;
			}
			gl.glDeleteTextures(i, textures, 0);
			m_pDX_Texture.clear();
		}
		
		return true;
	}

	public boolean OnDestroyDevice( GL11 gl)
	{
		OnLostDevice( gl);

		return true;
	}

	/**
	 * Needs m_pDX_Vertex from OnCreateVerTex_IOS. In tile mode the count comes from the vertex's
	 * tile data, otherwise it is m_TotalCount.
	 */
	public int GetTotalFrame()
	{
		if (m_pDX_Vertex.m_CTile.IsTile() )
			return ( m_pDX_Vertex.GetTileTotalFrame() );
		else
			return ( m_TotalCount );
	}

	public float GetWantTimer(){return m_fWantTimer;}

	public void SetSidePosition( boolean bSide ){ m_bSidePosition = bSide; }
	public void SetFileName( String filename ){ m_strFileName = filename; }
	public void SetStartNum( int startnum ){ m_StartNum = startnum; }
	public void SetTotalCount( int totalcount ){ m_TotalCount = totalcount; }
	public void SetIdName( String idname ){ m_strIdName = idname; }
	public void SetWantTimer( float wanttimer ){ m_fWantTimer = wanttimer; }

	public void SetAniCount( int count ) { m_dwAniCount = count; }
	public void SetAniCountMax( int count ) { m_dwMaxAniCount = count; }
	public int GetIndex() { return m_dwIndex; }
	public void SetIndex( int index ) { m_dwIndex = index; }

	/**
	 * Both read from m_pDX_Vertex, so they work only after OnCreateVerTex_IOS has built it.
	 */
	public float GetWidth() { return m_pDX_Vertex.GetWidth(); }
	public float GetHeight(){ return m_pDX_Vertex.GetHeight(); }

	public void SetCurrentTextureCount( int curcount ) { m_nCurrentTexture = curcount; }

		public void UpdateColor(D3DXCOLOR color)
		{
			m_Color.set( color );
		}
		
		public void UpdateColor(float r, float g, float b, float a)
		{
			m_Color.set( r, g, b, a );
		}
		
		public void SetColor( GL11 gl)
		{
			gl.glColor4f( m_Color.r, m_Color.g, m_Color.b, m_Color.a  );
			return	;
		}
		
		public void UpdateRotate(D3DXVECTOR3 rot)
		{
			m_Rotate.set( rot );
		}
		
		/**
		 * Rotates in degrees about X, then Y, then Z. Because GL post-multiplies the current
		 * matrix, vertices are turned about Z first.
		 */
		public void SetRotate( GL11 gl)
		{
		gl.glRotatef( m_Rotate.x, 1.0f , 0.0f , 0.0f );
		gl.glRotatef( m_Rotate.y, 0.0f, 1.0f, 0.f );
		gl.glRotatef( m_Rotate.z, 0.0f, 0.0f, 1.f );
		}

		public void UpdatePosition(D3DXVECTOR3 pos)
		{
			m_Position.set( pos );
		}
		
		public void UpdatePosition(float  x, float  y, float  z)
		{
			m_Position.set( x, y, z );
		}

		/**
		 * Each coordinate is cast to int before conversion, so fractions of a unit are lost. In
		 * side mode, with screen width 480, sprite width 100 and ratio 1, x = 0 becomes 0 - (480 -
		 * 100) / 2 = -190, and y is negated before its offset is added.
		 */
		public void SetPosition( GL11 gl)
		{
			if( m_bSidePosition )
				gl.glTranslatex(G.FixedFromInt((int)(m_Position.x - (G.DF_SCREEN_WIDTH-(GetWidth()*G.DF_SCREEN_RATIO_W))/2.0f )) , G.FixedFromInt((int)(-m_Position.y + (G.DF_SCREEN_HEIGHT-(GetHeight()*G.DF_SCREEN_RATIO_H))/2.0f )), G.FixedFromInt((int)m_Position.z));
			else
				gl.glTranslatex(G.FixedFromInt((int) m_DrawPos.x ), G.FixedFromInt((int) m_DrawPos.y ), G.FixedFromInt((int) m_DrawPos.z ));
		}

		public void UpdateScale(D3DXVECTOR3 scale)
		{
			m_Scale.set( scale );
		}

		public void UpdateScale(float  x, float  y, float  z)
		{
			m_Scale.set( x, y, z );
		}

		public void SetScale( GL11 gl)
		{
			gl.glScalef( m_DrawScale.x, m_DrawScale.y, m_DrawScale.z );
		}

		public D3DXVECTOR3 GetScale() { return m_Scale; }

		public void SetImageScale(float  x, float  y)
		{
			m_ImageScaleX = x;
			m_ImageScaleY = y;
		}

		/**
		 * Applies the same clip margins to the vertex and to every frame, each of which rebuilds
		 * its coordinates. It returns the vertex's result, or false without touching the frames
		 * when no vertex exists yet.
		 */
		public boolean SetClipRect(float sx, float sy, float ex, float ey)
		{
			boolean hr = false;
			
			if( m_pDX_Vertex != null )
			{
				hr = m_pDX_Vertex.SetClipRect(sx,sy,ex,ey);

				for(CDX_Texture cdxtex : m_pDX_Texture)
				{
					cdxtex.SetClipRect(sx, sy, ex, ey);
				}
			}
			
			return hr;
		}

		/**
		 * Logs and returns false when the vertex or frames are missing or the frame index is out
		 * of range. An invisible sprite returns true without drawing. All matrix work happens
		 * between push and pop on a fresh identity, so this sprite's transform does not carry over
		 * to other draws.
		 */
		public boolean Render( GL11 gl)
		{
			if( m_pDX_Vertex == null ) { GD.LOG( GD.L.L_E  , this.getClass().getName() , "vertex null" ); return false; }
			if( m_pDX_Texture.size() < 1 ) { GD.LOG( GD.L.L_E  , this.getClass().getName() , "tex size " + m_pDX_Texture.size() ); return false; }
			if( m_bVisible != true ) { return true; }
			if( m_nCurrentTexture > m_TotalCount - 1 || m_nCurrentTexture > m_pDX_Texture.size() - 1 ) { GD.LOG( GD.L.L_E  , this.getClass().getName() , "cur tex " + m_nCurrentTexture + " / " + m_TotalCount ); return false;}

			int error = 0;
			CDX_Texture pTex = m_pDX_Texture.get( m_nCurrentTexture ); 
			int pTX = pTex.GetTexTure();

			FloatBuffer pVB = m_pDX_Vertex.GetViewport();

			FloatBuffer pTC = pTex.GetTexCoord();

			gl.glPushMatrix();
			gl.glLoadIdentity();

			gl.glEnableClientState(gl.GL_VERTEX_ARRAY);
			gl.glEnableClientState(gl.GL_TEXTURE_COORD_ARRAY);	
			
			// GL_COMBINE holds only for this draw. It is set back to GL_MODULATE afterwards, and
			// both client arrays are disabled again.
			gl.glTexEnvx(gl.GL_TEXTURE_ENV, gl.GL_TEXTURE_ENV_MODE, gl.GL_COMBINE);

			// Must be set before SetPosition reads it; for example, x = 100 with a width ratio of
			// 1.5 draws at 150.
			m_DrawPos.set(m_Position.x * G.DF_SCREEN_RATIO_W,
			              m_Position.y * G.DF_SCREEN_RATIO_H,
			              m_Position.z);

				SetPosition( gl);
				SetRotate( gl );

				m_DrawScale.set(m_Scale.x * G.DF_SCREEN_RATIO_W * m_ImageScaleX,
				                m_Scale.y * G.DF_SCREEN_RATIO_H * m_ImageScaleY,
				                m_Scale.z);
			
			// Scale comes after translate and rotate, so it acts on the vertices first and does
			// not stretch the offset.
			SetScale( gl);
			// Declares clockwise triangles front-facing, which matters once State3D has enabled
			// face culling.
			gl.glFrontFace( gl.GL_CW );
			
			SetColor( gl );

	      	gl.glBindTexture(gl.GL_TEXTURE_2D, pTX );

			if( error != 0 ) { GD.LOG( GD.L.L_E  , "CDX_Sprite" , "gl.glVertexPointer " + error ); };		
			gl.glVertexPointer(2, gl.GL_FLOAT, 0, pVB);
			if( error != 0 ) { GD.LOG( GD.L.L_E  , "CDX_Sprite" , "gl.glVertexPointer " + error ); };				
			gl.glTexCoordPointer(2, gl.GL_FLOAT, 0, pTC);
			if( error != 0 ) { GD.LOG( GD.L.L_E  , "CDX_Sprite" , "gl.glVertexPointer " + error ); };
			// Two floats per vertex come from pVB and two from pTC; four vertices as a strip make
			// the two triangles of the quad.
			gl.glDrawArrays(gl.GL_TRIANGLE_STRIP, 0, 4);
			if( error != 0 ) { GD.LOG( GD.L.L_E  , "CDX_Sprite", "gl.glDrawArrays " + error );};

			gl.glPopMatrix();
			gl.glTexEnvx(gl.GL_TEXTURE_ENV, gl.GL_TEXTURE_ENV_MODE, gl.GL_MODULATE);
			gl.glDisableClientState(gl.GL_VERTEX_ARRAY);
			gl.glDisableClientState(gl.GL_TEXTURE_COORD_ARRAY);
			return true;
		}
		
		/**
		 * Copies the shorts into a direct buffer in native byte order, two bytes each, and rewinds
		 * it to 0 so reads begin at the first index.
		 */
		protected ShortBuffer createIndexBuffer(short[] array)
		{
				ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 2);
				byteBuffer.order(ByteOrder.nativeOrder());
				
				ShortBuffer indexBuffer = byteBuffer.asShortBuffer();
				indexBuffer.put(array);
				indexBuffer.position(0);
				return indexBuffer;
		}
		
		/**
		 * Rebuilds the crop from the vertex size, negating the width for a horizontal flip. Index
		 * 1 holds the height in both vertical cases; index 3 is +height when flipped and -height
		 * otherwise. Once m_Crop exists, m_pDX_Vertex must exist too, because GetWidth reads it.
		 */
		public void SetCrop()
		{
			if( m_Crop != null )
			{ 	
				if( m_FlipHorizontal )
				{
					m_Crop[0] = 0;
					m_Crop[2] = -(int)GetWidth();
				}
				else
				{
					m_Crop[0] = 0;
					m_Crop[2] = (int)GetWidth();
				} 
				if( m_FlipVertical )
				{
					m_Crop[1] = (int)GetHeight();
					m_Crop[3] = (int)GetHeight();
				}
				else
				{
					m_Crop[1] = (int)GetHeight();
					m_Crop[3] = (int)-GetHeight();
				} 
			}
		}
};
