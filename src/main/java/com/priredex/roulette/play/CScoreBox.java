/*
 * Animates a score panel for the roulette game: a box sprite glides from a start point to a target
 * point, then grows or shrinks toward a target scale, while its alpha fades toward a target value,
 * with the score number drawn on top. SetupPos runs Init, which resets every animation value, the
 * score and both fonts, then places the box and starts the move. SetupAlpha, SetScore and the
 * scale setters therefore have to come after it. Update advances position, then scale, then alpha
 * each frame from the elapsed time, and Render draws the sprite and number from that state.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.CMyFont;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.spobject.CSP_Object;

import javax.microedition.khronos.opengles.GL11;

public class CScoreBox extends CSP_Object 
{
	/**
	 * Its sign picks the font in Render: zero and positive use the plus font, negative the minus
	 * font.
	 */
	public int	m_nScore = 0;
	
	CMyFont m_CResultScoreboxAddFont = null;
	CMyFont m_CResultScoreboxSubFont = null;

	//-------------------------------------------------------------------------------------------------------------------
	// Variable
	//-------------------------------------------------------------------------------------------------------------------
	GD	G;
	
	public D3DXVECTOR3	m_vTargetPos;
	public D3DXVECTOR3	m_vTargetRot;
	public D3DXVECTOR3	m_vTargetScale;
	public D3DXVECTOR3	m_vVectorPos;		// 현재 위치에서 타겟 위치로의 벡터
	public D3DXVECTOR3	m_vNormalPos;		// 현재 위치에서 타겟 위치로의 벡터의 단위 벡터
	/**
	 * Target scale minus the scale at the time SetTargetScale ran; Update reads only the sign of
	 * its x part, to choose between growing and shrinking.
	 */
	public D3DXVECTOR3	m_vVectorScale;	

	public float		m_fTargetAlpha;
	/**
	 * Hides only the box sprite; the score number is still drawn when this is false.
	 */
	public boolean		m_bBoxVisible;

	/**
	 * True from SetTargetPotion until position and x scale both reach their targets; the scale
	 * phase only runs while it is set.
	 */
	public boolean	m_bMove;
	/**
	 * Rates per unit of fElapsedTime; the position speed multiplies the normalized direction, so
	 * each axis moves by its share of it.
	 */
	public float		m_fPosSpeed;
	public float		m_fScaleSpeed;
	public float		m_fAlphaSpeed;

	
	//-------------------------------------------------------------------------------------------------------------------
	// Functions
	//-------------------------------------------------------------------------------------------------------------------
	public CScoreBox(GD g)
	{
		G = g;

		m_vTargetPos = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		m_vTargetRot = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		m_vTargetScale = new D3DXVECTOR3(1.0f, 1.0f, 1.0f);
		m_vVectorPos = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		m_vNormalPos = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);
		m_vVectorScale = new D3DXVECTOR3(0.0f, 0.0f, 0.0f);

		m_fTargetAlpha = 1.0f;
		m_bBoxVisible = true;

	    m_bMove = false;
	    m_fPosSpeed = 1.0f;
	    m_fScaleSpeed = 1.0f;
	    m_fAlphaSpeed = 1.0f;
	    
	    // Both fonts are created once here and reconfigured on every Init.
	    m_CResultScoreboxAddFont = new CMyFont(G);
	    m_CResultScoreboxSubFont = new CMyFont(G);
	}
	
	public void	Init()
	{
		m_bActive = true;
		m_bVisible = true;

        m_dwRenderId = ImageDefine.E_IMG_ID.IMG_ROULETTE_SCOREBOX_BASE.value();
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[m_dwRenderId];
		
		m_Timer.SetWantFPS( pSprite.GetWantTimer() );

        m_nCurrentFrame = 0;
        m_nMaxFrame = pSprite.GetTotalFrame();
        m_dwAniCount = 0;
        m_dwMaxAniCount = 0xFFFFFFF;
        
        m_vPos.set(pSprite.m_Position);
        m_vRot.set(0.0f, 0.0f, 0.0f);
        m_vScale.set(1.0f, 1.0f, 1.0f);
        m_Color.set(1.0f, 1.0f, 1.0f, 1.0f);
        m_fAlpha = 1.0f;

    	// Targets start equal to the current state, so both difference vectors are zero and
    	// nothing animates until a setter gives new targets.
    	m_vTargetPos.set(m_vPos);
    	m_vTargetRot.set(m_vRot);
    	m_vTargetScale.set(m_vScale);
    	m_vVectorPos.set(m_vTargetPos.x - m_vPos.x, m_vTargetPos.y - m_vPos.y, m_vTargetPos.z - m_vPos.z);
    	m_vNormalPos.set(m_vVectorPos);
    	m_vVectorScale.set(m_vTargetScale.x - m_vScale.x, m_vTargetScale.y - m_vScale.y, m_vTargetScale.z - m_vScale.z);
    	G.g_CMyMath.normalizer(m_vNormalPos);

		m_fTargetAlpha = 1.0f;
		m_bBoxVisible = true;

	    m_bMove = false;
	    m_fPosSpeed = 1.0f;
	    m_fScaleSpeed = 1.0f;
	    m_fAlphaSpeed = 1.0f;
	    
	    // The score is reset here too, so SetScore must come after Init or SetupPos.
	    m_nScore = 0;
	    
	    m_CResultScoreboxAddFont.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_SCOREBOX_PLUS_FONT.value(), 1.0f, 1.1688f,
											(typedefine.E_FONT_FORMAT.DT_CENTER.value() | typedefine.E_FONT_FORMAT.DT_TOP.value()), CMyFont.E_MYFONT.E_MYFONT_COMMA_LEFT_MARK);
	    m_CResultScoreboxSubFont.Init(ImageDefine.E_IMG_ID.IMG_ROULETTE_SCOREBOX_MINUS_FONT.value(), 1.0f, 1.1688f,
												(typedefine.E_FONT_FORMAT.DT_CENTER.value() | typedefine.E_FONT_FORMAT.DT_TOP.value()), CMyFont.E_MYFONT.E_MYFONT_COMMA_LEFT_MARK);
	    
	    m_CResultScoreboxAddFont.SetScoreFlag(true);
	    m_CResultScoreboxSubFont.SetScoreFlag(true);
	}


	@Override
	public void Destroy()
	{
		m_vTargetPos = null;
		m_vTargetRot = null;
		m_vTargetScale = null;
		m_vVectorPos = null;
		m_vNormalPos = null;
		m_vVectorScale = null;	
		
	}

	

	public void SetupPos(float fStartX, float fStartY, float fTargetX, float fTargetY, float fPosSpeed)
	{
		Init();

		SetPotion(fStartX, fStartY);
		// Must follow SetPotion, since the direction is computed from the position current at this
		// call.
		SetTargetPotion(fTargetX, fTargetY);
		SetPosSpeed(fPosSpeed);
	}

	public void SetupAlpha(float fStartAlpha, float fTargetAlpha, float fAlphaSpeed)
	{
		m_fAlpha = fStartAlpha;
		m_fTargetAlpha = fTargetAlpha;
		m_fAlphaSpeed = fAlphaSpeed;
	}

	
	public void	SetScore(int nScore)
	{
		m_nScore  = nScore;
	}

	public void Update(long fTime, float fElapsedTime)
	{

		if (m_bMove)
		{
			if (m_vPos.x != m_vTargetPos.x)
			{
				// Each axis steps by its share of the direction, and the step snaps to the target
				// on overshoot. For example, normal x 0.6, elapsed 0.5 and speed 100 give +30.
				m_vPos.x += m_vNormalPos.x * fElapsedTime * m_fPosSpeed;

				// The sign of the direction decides which side counts as overshoot; a zero part
				// falls into the else branch.
				if (m_vNormalPos.x < 0.0f)
				{
					if (m_vPos.x < m_vTargetPos.x)
						m_vPos.x = m_vTargetPos.x;
				}
				else
				{
					if (m_vPos.x > m_vTargetPos.x)
						m_vPos.x = m_vTargetPos.x;
				}
			}

			if (m_vPos.y != m_vTargetPos.y)
			{
				m_vPos.y += m_vNormalPos.y * fElapsedTime * m_fPosSpeed;

				if (m_vNormalPos.y < 0.0f)
				{
					if (m_vPos.y < m_vTargetPos.y)
						m_vPos.y = m_vTargetPos.y;
				}
				else
				{
					if (m_vPos.y > m_vTargetPos.y)
						m_vPos.y = m_vTargetPos.y;
				}
			}

			// Scale animates only after both axes have arrived. x and y move by the same step, and
			// the direction comes from the x difference alone, so y snaps to its target only when
			// x does.
			if (m_vPos.x == m_vTargetPos.x && m_vPos.y == m_vTargetPos.y)
			{
				if (m_vScale.x != m_vTargetScale.x)
				{
					if(m_vVectorScale.x < 0.0f)
					{
						m_vScale.x += -m_fScaleSpeed * fElapsedTime;
						m_vScale.y += -m_fScaleSpeed * fElapsedTime;
					}
					else
					{
						m_vScale.x += m_fScaleSpeed * fElapsedTime;
						m_vScale.y += m_fScaleSpeed * fElapsedTime;
					}

					if(m_vVectorScale.x < 0.0f) 
					{
						if (m_vScale.x < m_vTargetScale.x)
						{
							m_vScale.x = m_vTargetScale.x;
							m_vScale.y = m_vTargetScale.y;
						}
					}
					else
					{
						if (m_vScale.x > m_vTargetScale.x)
						{
							m_vScale.x = m_vTargetScale.x;
							m_vScale.y = m_vTargetScale.y;
						}
					}
				}
			}

			// Alpha is not part of this test, so a fade can continue after IsMove turns false.
			if (m_vPos.x == m_vTargetPos.x && m_vPos.y == m_vTargetPos.y && m_vScale.x == m_vTargetScale.x)
			{
				m_bMove = false;
			}
		}
	

		// Alpha runs whether or not the box is moving. For example, 0 toward 1 at speed 2 with
		// elapsed 0.3 gives 0.6, then 1.2, which is clamped to 1.
		if (m_fAlpha != m_fTargetAlpha)
		{
			if (m_fTargetAlpha - m_fAlpha > 0.0f)
			{
				m_fAlpha += m_fAlphaSpeed * fElapsedTime;

				if (m_fAlpha > m_fTargetAlpha)
				{
					m_fAlpha = m_fTargetAlpha;
				}
			}
			else
			{
				m_fAlpha -= m_fAlphaSpeed * fElapsedTime;

				if (m_fAlpha < m_fTargetAlpha)
				{
					m_fAlpha = m_fTargetAlpha;
				}
			}
		}
		// m_fAlpha itself is left unclamped; only the colour passed to the sprite and font is held
		// between 0 and 1.
		m_Color.a = m_fAlpha;
	    if(m_Color.a > 1.0f)
	    		m_Color.a = 1.0f;
	    else if(m_Color.a < 0.0f)
	    		m_Color.a = 0.0f;

	}
	
	public void Render(GL11 gl)
	{
		if(m_bBoxVisible == true)
		{
			CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[m_dwRenderId];
			
			// Returning here also skips the score number.
			if (pSprite == null)
				return;
			
			pSprite.UpdateScale(m_vScale);
			pSprite.UpdateRotate(m_vRot);
			pSprite.UpdatePosition(m_vPos);
			pSprite.UpdateColor(m_Color);
			
			pSprite.Render(gl);
		}
		
		// The number is drawn at the box position with the box's alpha, whether or not the box
		// itself is shown.
		if(m_nScore >= 0){
			m_CResultScoreboxAddFont.RenderNum(gl, m_nScore,  m_vPos.x,  m_vPos.y,  m_Color.a);
		}
		else{
			m_CResultScoreboxSubFont.RenderNum(gl, m_nScore,  m_vPos.x,  m_vPos.y,  m_Color.a);
		}
	}


	public void SetPotion(float x, float y)
	{
		m_vPos.x = x;
		m_vPos.y = y;
	}

	public void SetTargetPotion(float x, float y)
	{
		m_vTargetPos.x = x;
		m_vTargetPos.y = y;
		
		m_vVectorPos.set(m_vTargetPos.x - m_vPos.x, m_vTargetPos.y - m_vPos.y, m_vTargetPos.z - m_vPos.z);

		m_vNormalPos.set(m_vVectorPos);
		G.g_CMyMath.normalizer(m_vNormalPos);
		
		m_bMove = true;
	}

	public void SetScale(float x, float y)
	{
		m_vScale.x = x;
		m_vScale.y = y;
	}

	/**
	 * Reads the current scale to form m_vVectorScale, so call SetScale first. It does not start
	 * motion; only SetTargetPotion sets m_bMove.
	 */
	public void SetTargetScale(float x, float y)
	{
		m_vTargetScale.x = x;
		m_vTargetScale.y = y;
		
		m_vVectorScale.set(m_vTargetScale.x - m_vScale.x, m_vTargetScale.y - m_vScale.y, m_vTargetScale.z - m_vScale.z);
	}
	
	public void SetPosSpeed(float speed)
	{
		m_fPosSpeed = speed;
	}
	
	public void SetScaleSpeed(float speed)
	{
		m_fScaleSpeed = speed;
	}
	
	public void SetAlphaSpeed(float speed)
	{
		m_fAlphaSpeed = speed;
	}

	public void SetBoxVisible(boolean bVisible)
	{
		m_bBoxVisible = bVisible;
	}

	/**
	 * Callers can poll this to learn when the position and scale animation has finished.
	 */
	public boolean IsMove()
	{
		return m_bMove;
	}
}
