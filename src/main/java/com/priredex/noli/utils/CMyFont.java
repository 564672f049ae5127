/*
 * Draws an integer from sprites in the game's sprite array: each digit selects a frame of sprite
 * m_RenderId, and the sprites right after it hold the ',' mark and the sign. Init or the RenderNum
 * overloads set the type, sprite, scale, spacing and format bits, and SetRect turns an anchor
 * point into the layout rectangle according to those bits. The two-argument RenderNum does all
 * drawing, reusing one position, colour, rotation and scale for every digit, comma and sign, so
 * settings left by one call stay in effect for the next.
 */
package com.priredex.noli.utils;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.CFRect;
import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;

import javax.microedition.khronos.opengles.GL11;

public class CMyFont
{
	public enum E_MYFONT
	{
		E_MYFONT_NORMAL(0),
		E_MYFONT_COMMA(1),
		E_MYFONT_LEFT_MARK(2),			// '-' 가 붙는 폰트
		E_MYFONT_COMMA_LEFT_MARK(3);
		
		private final int	value;
		
		private E_MYFONT( int value ) { this.value = value; }
		
		public int value( ) { return value; }
	}
	
	E_MYFONT	m_Type;
	int			m_RenderId;
	
	D3DXVECTOR3	m_Rot;
	D3DXVECTOR3	m_Pos;
	D3DXVECTOR3	m_Scale;
	D3DXCOLOR		m_Color;
	int			m_Format;
	CFRect			m_CFRect;

	/**
	 * Digit pitch as a fraction of the scaled sprite width; 1.0 puts digits exactly one scaled
	 * width apart.
	 */
	float m_PosRatio;
	boolean m_Minus;
	/**
	 * When set, a zero gets no sign and any drawn sign moves a further half digit left.
	 */
	boolean m_bScoreFlag;

	GD G;

	public CMyFont( GD g )
	{
		G = g;
		
		m_Type		= E_MYFONT.E_MYFONT_NORMAL;
		m_RenderId	= 0;
		m_Rot		= null;
		m_Pos		= null;
		m_Scale		= null;
		m_Color		= null;
		m_Format	= 0;
		m_CFRect	= null;
		m_PosRatio	= 1.0f;
		m_Minus		= false;
		m_bScoreFlag = false;
		
		m_Rot		= new D3DXVECTOR3(0, 0, 0);
		m_Pos		= new D3DXVECTOR3(0, 0, 0);
		m_Scale		= new D3DXVECTOR3(1, 1, 1);
		m_Color		= new D3DXCOLOR(1, 1, 1, 1);
		m_Format	= 0;
		m_CFRect	= new CFRect();
		m_PosRatio	= 1.0f;		// 각 숫자사이에 간격을 의미..(마주보는 숫자의 픽셀 X)
		m_Minus		= false;
		m_bScoreFlag = false;
	}

	/**
	 * Takes the rectangle directly from l, t, r, b and, unlike the other Init, leaves m_bScoreFlag
	 * as it was.
	 */
	public void Init( float l, float t, float r, float b, int renderid, float scale, float posratio, int format, E_MYFONT type )
	{
		m_Type = type;
		m_RenderId  = renderid;
		m_Scale.x	= scale;
		m_Scale.y	= scale;
		m_Format	= format;
		m_CFRect.set( l, t, r, b );
		m_PosRatio  = posratio;
	}

	public void Init( int renderid, float scale, float posratio, int format, E_MYFONT type )
	{
		CDX_Sprite	pSPR_Temp =  G.g_pGame.m_SPR_Image[renderid]; 
		m_Type		= type;
		m_RenderId  = renderid;
		m_Scale.x	= scale;
		m_Scale.y	= scale;
		m_Format	= format;
		m_PosRatio  = posratio;
		m_bScoreFlag = false;
		// Runs after m_Format is set because SetRect picks which edges to move from those bits.
		SetRect(pSPR_Temp.m_Position.x, pSPR_Temp.m_Position.y);
	}

	public void Destroy( )
	{

	}

	public void RenderNum( GL11 gl, int num, float l, float t, float r, float b, E_MYFONT type, int format ) 
	{
		m_Type = type;
		m_CFRect.set( l, t, r, b );
		m_Format = format;

		RenderNum( gl, num ); 
	}
	
	public void RenderNum( GL11 gl, int num, float x, float y )
	{
		SetRect(x,y);

		RenderNum( gl, num );
	}

	public void RenderNum( GL11 gl, int num, float x, float y, float alpha )
	{
		SetRect( x, y );
		// The alpha stays in m_Color, so later RenderNum calls without an alpha keep drawing with
		// it.
		m_Color.a = alpha;

		RenderNum( gl, num );
	}

	public void RenderNum( GL11 gl, int num, float x, float y, ImageDefine.E_IMG_ID eImageId )
	{
		SetRect( x, y );
		// The sprite id also stays changed for later calls.
		m_RenderId = eImageId.value( );

		RenderNum( gl, num );
	}

	// Renders the digits, then the ',' marks and the '-' sign if the font type needs them.
	public void RenderNum( GL11 gl, int num )
	{
		// Sign Verification
		if( num < 0 )
		{
			m_Minus		= true;
			
			// Only the two mark types can show a negative number; for any other type nothing at
			// all is drawn.
			if( m_Type != E_MYFONT.E_MYFONT_LEFT_MARK &&
				m_Type != E_MYFONT.E_MYFONT_COMMA_LEFT_MARK )
			{
				// Nothing to do.
				return;
			}
			else
			{
				num *= -1;
			}
		}
		else
			m_Minus		= false;

		// number -> strNum
		String strNum = Integer.toString(num);

		// Number of digits
		int len = strNum.length();

		if (len < 1)
			return;

		// Digit sprite
		CDX_Sprite pSPR = G.g_pGame.m_SPR_Image[m_RenderId];
		if (pSPR == null)
			return;

		// Calculation of numbers width
		float POS_W = pSPR.GetWidth( ) * m_PosRatio * m_Scale.x;
		
		// Digit frame to draw
		int SeletedCount = 0;

		// Digits are spaced POS_W = sprite width × m_PosRatio × m_Scale.x apart; e.g. width 20,
		// ratio 0.8, scale 1.5 gives 24.
		for( int i=0; i<len; i++ )
		{
			// Subtracting 48, the code of '0', turns a digit character into frame 0 to 9; a digit
			// past the sprite's last frame is skipped but keeps its slot.
			SeletedCount = ( int )strNum.charAt( i ) - 48;
			
			if( SeletedCount > pSPR.GetTotalFrame( ) - 1 )
				continue;

			pSPR.SetCurrentTextureCount( SeletedCount );

			if( ( m_Format & typedefine.E_FONT_FORMAT.DT_RIGHT.value( ) ) != 0 )
			{
				// Right-aligned digits end at right, each earlier one POS_W further left; e.g. len
				// 3, POS_W 24, right 300 gives x 252, 276, 300.
				m_Pos.x = m_CFRect.right - ( len - 1 - i ) * POS_W;
			}
			else
			{
				m_Pos.x = m_CFRect.left + i * POS_W;
			}

			if( ( m_Format & typedefine.E_FONT_FORMAT.DT_BOTTOM.value( ) ) != 0 )
			{
				m_Pos.y = m_CFRect.bottom;
			}
			else
			{
				m_Pos.y = m_CFRect.top;
			}


			// Centered
			if( ( m_Format & typedefine.E_FONT_FORMAT.DT_CENTER.value( ) ) != 0)
			{
				// Centring overrides the left/right choice by centring the (len-1)·POS_W span;
				// e.g. left 0, right 200, len 3, POS_W 20 gives 80, 100, 120.
				m_Pos.x = m_CFRect.left + (m_CFRect.right-m_CFRect.left -((len-1)*POS_W)) / 2.0f + i * POS_W;
			}
			if( ( m_Format & typedefine.E_FONT_FORMAT.DT_VCENTER.value( ) ) != 0)
			{
				m_Pos.y = m_CFRect.top + (m_CFRect.bottom-m_CFRect.top)/2.0f;
			}

			// Rendering..
			pSPR.UpdateColor( m_Color );
			pSPR.UpdateRotate( m_Rot );
			pSPR.UpdatePosition( m_Pos );
			pSPR.UpdateScale( m_Scale );

			pSPR.Render( gl );
		}
		
		// Digits are drawn; draw the ',' marks if the font type needs them.
		if( ( m_Type == E_MYFONT.E_MYFONT_COMMA ||
			 m_Type == E_MYFONT.E_MYFONT_COMMA_LEFT_MARK ) &&
			 len > 3 )
		{
			// One comma per full group of three digits after the first, as ( len - 1 ) / 3 gives:
			// 4 to 6 digits need 1, 7 need 2.
			pSPR = G.g_pGame.m_SPR_Image[m_RenderId+1];
			if( pSPR == null )
				return;

			// ',' count
			int _nCommaCount = ( len - 1 ) / 3;

			// ',' Rendering
			for( int i=0; i<_nCommaCount; i++ )
			{
				if( ( m_Format & typedefine.E_FONT_FORMAT.DT_RIGHT.value( ) ) != 0 )
				{
					// Comma i sits half a digit right of the point 3(i+1) digits from the right
					// edge; e.g. right 300, POS_W 20 puts the first at 250, between digits at 240
					// and 260.
					m_Pos.x = m_CFRect.right - (POS_W * 3 * (i+1)) + (POS_W/2.0f);
				}
				else
				{
					// E.g. left 0, len 4, POS_W 20 gives 80 - 60 - 10 = 10, between the first two
					// digits at 0 and 20.
					m_Pos.x = m_CFRect.left + (len)*POS_W - (POS_W * 3 * (i+1)) - (POS_W/2.0f);
				}

				// Centered
				if( ( m_Format & typedefine.E_FONT_FORMAT.DT_CENTER.value( ) ) != 0)
				{
					// E.g. left 0, right 200, len 4, POS_W 20 gives 130 - 60 + 10 = 80, between
					// centred digits at 70 and 90.
					m_Pos.x = m_CFRect.left + (m_CFRect.right-m_CFRect.left +((len-1)*POS_W)) / 2.0f - (POS_W * 3 * (i+1)) + (POS_W/2.0f);
				}

				// Small position correction
				m_Pos.x += -1.25f;

				// Drawing ',' marks
				pSPR.UpdateColor( m_Color );
				pSPR.UpdateRotate( m_Rot );
				pSPR.UpdatePosition( m_Pos );
				pSPR.UpdateScale( m_Scale );

				pSPR.Render( gl );
			}						
		}

		// Any symbol
		if( !m_bScoreFlag || num != 0 )
		{
			// For the mark types the sign sprite is drawn whatever num's sign; only a zero with
			// the score flag set skips it.
			if( m_Type != E_MYFONT.E_MYFONT_LEFT_MARK &&
				m_Type != E_MYFONT.E_MYFONT_COMMA_LEFT_MARK )
			{
				// Nothing to do.
				return;
			}
			else
			{
				// In the comma type the comma sprite takes the slot right after the digits, so the
				// sign is two slots on.
				if(m_Type == E_MYFONT.E_MYFONT_COMMA_LEFT_MARK)
					pSPR = G.g_pGame.m_SPR_Image[m_RenderId+2];
				else
					pSPR = G.g_pGame.m_SPR_Image[m_RenderId+1];

				if( pSPR == null )
					return;

				// Index -1 runs the digit placement one slot before the leading digit, so the sign
				// lands POS_W left of it in every alignment.
				int i = -1;
				if( ( m_Format & typedefine.E_FONT_FORMAT.DT_RIGHT.value( ) ) != 0 )
				{
					m_Pos.x = m_CFRect.right - ( len - 1 - i ) * POS_W;
				}
				else
				{
					m_Pos.x = m_CFRect.left + i * POS_W;
				}

				// Centered
				if( ( m_Format & typedefine.E_FONT_FORMAT.DT_CENTER.value( ) ) != 0)
				{
					m_Pos.x = m_CFRect.left + (m_CFRect.right-m_CFRect.left -((len-1)*POS_W)) / 2.0f + i * POS_W;
				}

				if( m_bScoreFlag )
				{
					m_Pos.x += -POS_W/2.0f;
				}

				// Rendering..
				pSPR.UpdateColor( m_Color );
				pSPR.UpdateRotate( m_Rot );
				pSPR.UpdatePosition( m_Pos );
				pSPR.UpdateScale( m_Scale );

				pSPR.Render( gl );
			}
		}
	}

	public void SetRect( float x, float y )
	{
		// x becomes the right edge when DT_RIGHT is set, else the left edge; the other edge keeps
		// its earlier value.
		if( ( m_Format & typedefine.E_FONT_FORMAT.DT_RIGHT .value( ) ) != 0 )
			m_CFRect.right = x;
		else
			m_CFRect.left = x;

		if( ( m_Format & typedefine.E_FONT_FORMAT.DT_CENTER.value( ) ) != 0)
		{
			// NOTE : 편의를 위해서 100 넓이를 기준으로 한다..
			m_CFRect.left = x-100.0f;
			// Centring replaces both edges with a 200-unit span around x, so x becomes the centre
			// point.
			m_CFRect.right = x+100.0f;
		}

		if( ( m_Format & typedefine.E_FONT_FORMAT.DT_BOTTOM.value( ) ) != 0 )
			m_CFRect.bottom = y;
		else
			m_CFRect.top = y;

		if( ( m_Format & typedefine.E_FONT_FORMAT.DT_VCENTER.value( ) ) != 0)
		{
			// NOTE : 편의를 위해서 100 높이를 기준으로 한다..
			m_CFRect.top = y+100.0f;
			// With top y+100 and bottom y-100, RenderNum's vertical centre top + (bottom-top)/2
			// comes back to y.
			m_CFRect.bottom = y-100.0f;
		}
	}

	public void SetScoreFlag( boolean bScoreFlag )
	{
		m_bScoreFlag = bScoreFlag;
	}
}
