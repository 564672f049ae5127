/*
 * Moves a sprite in a straight line to a target point, then grows or shrinks it to a target scale,
 * and only then fades its alpha. Setup runs Init, which takes the frame data and start position
 * from the sprite at the given index. It then sets the start and target points and the speed.
 * Update advances one stage per call by elapsed seconds. Render pushes position, rotation, scale
 * and colour into the shared sprite and draws it.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;
import com.priredex.roulette.spobject.CSP_Object;

import javax.microedition.khronos.opengles.GL11;

//=========================================================================================================
//Class		: CMarker
//Parent	: CSP_Object
//Summary	: Sprite that moves and scales toward a target, then pulses its alpha
//=========================================================================================================
public class CMarker extends CSP_Object {
	GD G;

	public 	D3DXVECTOR3 	m_vTargetPos, m_vTargetRot, m_vTargetScale;
	
	public 	D3DXVECTOR3		m_vVectorPos, m_vVectorScale;
	public 	D3DXVECTOR3		m_vNormalPos;		// 방향
	
	public 	boolean 		m_bMove;					// 움직임 여부
	public 	float 			m_fPosSpeed;				// Move Speed
	public 	float 			m_fScaleSpeed;			// Scale Speed
	public 	float			m_fFadeSpeed;			// Fade Speed
	
	public 	boolean			m_bFadeInOut;			// Fade in
	
	public CMarker(GD gd) {
		G = gd;
		
		m_vTargetPos 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vTargetRot 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vTargetScale 	= new D3DXVECTOR3(1.0f,1.0f,1.0f);
		m_vVectorPos 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vNormalPos 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vVectorScale 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		
		m_bMove 		= false;
		m_fPosSpeed 	= 1.0f;
		m_fScaleSpeed 	= 1.0f;
		m_fFadeSpeed 	= 1.0f;	

	}
	
	/**
	 * Targets are made equal to the current values, so the direction and scale deltas are zero and
	 * nothing moves until a target is set.
	 */
	public void Init(int nRenderId) {
		m_bActive = true;
		m_bVisible = true;
		
		m_dwRenderId = nRenderId;
		
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[m_dwRenderId];
		
		m_Timer.SetWantFPS(pSprite.GetWantTimer());
		m_nCurrentFrame = 0;
		m_nMaxFrame = pSprite.GetTotalFrame();
		m_dwAniCount = 0;
		m_dwMaxAniCount = 0x0FFFFFFF;
		m_vPos.set(pSprite.m_Position);
		m_vRot.set(0.0f,0.0f,0.0f);
		m_vScale.set(1.0f,1.0f,1.0f);
		m_Color.set(1.0f, 1.0f, 1.0f, 1.0f);
		m_fAlpha = 1.0f;
		m_bFadeInOut = false;
		
		m_vTargetPos.set(m_vPos);
		m_vTargetRot.set(m_vRot);
		m_vTargetScale.set(m_vScale);
		
		m_vVectorPos.set(m_vTargetPos.x - m_vPos.x, m_vTargetPos.y - m_vPos.y, m_vTargetPos.z - m_vPos.z);
		m_vNormalPos.set(m_vVectorPos);
		m_vVectorScale.set(m_vTargetScale.x - m_vScale.x, m_vTargetScale.y - m_vScale.y, m_vTargetScale.z - m_vScale.z);
		
		G.g_CMyMath.normalizer( m_vNormalPos );			// normalize 물리적 벡터값의 크기로 정규화시켜준다 (1로되어야함)
		
		m_bMove = false;
		m_fPosSpeed 	= 1.0f;
		m_fScaleSpeed 	= 1.0f;
		m_fFadeSpeed 	= 1.0f;
	}

	/**
	 * Order matters. Init resets the speeds and targets, and the direction is taken from the
	 * current position, so the start point comes before the target and the speed comes last.
	 */
	public void Setup(int nRenderId, float fStartX, float fStartY, float fTargetX, float fTargetY, float fPosSpeed) {
		Init(nRenderId);
		SetPotion(fStartX, fStartY);
		SetTargetPotion(fTargetX, fTargetY);
		SetPosSpeed(fPosSpeed);
	}
	
	/**
	 * Once the vectors are null, Init, Update and the target setters must not be called again.
	 */
	@Override
	public void Destroy() {
		m_vTargetPos 	= null;
		m_vTargetRot 	= null;
		m_vTargetScale 	= null;
		m_vVectorPos 	= null;
		m_vNormalPos 	= null;
		m_vVectorScale 	= null;
	}

	/**
	 * Each axis steps along the normalized direction and snaps to the target once it passes it, so
	 * the exact equality checks below can succeed. Example: going from (0,0) to (30,40) at speed
	 * 100 with 0.1 s frames, the direction is (0.6,0.8), each frame adds (6,8), and the marker
	 * arrives after five frames.
	 */
	public void Update(long fTime, float fElapsedTime) {
		if (m_bMove) {
			if (m_vPos.x != m_vTargetPos.x) {
				m_vPos.x += m_vNormalPos.x * fElapsedTime * m_fPosSpeed;
				if (m_vNormalPos.x < 0) {
					if (m_vPos.x < m_vTargetPos.x) m_vPos.x = m_vTargetPos.x;
				} else {
					if (m_vPos.x > m_vTargetPos.x) m_vPos.x = m_vTargetPos.x;
				}
			}
			if (m_vPos.y != m_vTargetPos.y) {
				m_vPos.y += m_vNormalPos.y * fElapsedTime * m_fPosSpeed;
				if (m_vNormalPos.y < 0) {
					if (m_vPos.y < m_vTargetPos.y) m_vPos.y = m_vTargetPos.y;
				} else {
					if (m_vPos.y > m_vTargetPos.y) m_vPos.y = m_vTargetPos.y;
				}
			}
			// Scaling starts only after arrival. The sign of the x delta sets its direction, y
			// takes the same step, and both snap to their targets when x passes its target.
			if (m_vPos.x == m_vTargetPos.x && m_vPos.y == m_vTargetPos.y && m_vScale.x != m_vTargetScale.x) {
				if (m_vVectorScale.x < 0) {
					m_vScale.x += -m_fScaleSpeed * fElapsedTime;
					m_vScale.y += -m_fScaleSpeed * fElapsedTime;
				} else {
					m_vScale.x += m_fScaleSpeed * fElapsedTime;
					m_vScale.y += m_fScaleSpeed * fElapsedTime;
				}
				if (m_vVectorScale.x < 0) {
					if (m_vScale.x < m_vTargetScale.x) {
						m_vScale.x = m_vTargetScale.x;
						m_vScale.y = m_vTargetScale.y;
					}
				} else {
					if (m_vScale.x > m_vTargetScale.x) {
						m_vScale.x = m_vTargetScale.x;
						m_vScale.y = m_vTargetScale.y;
					}
				}
			}
			
			if (m_vPos.x == m_vTargetPos.x && m_vPos.y == m_vTargetPos.y  && m_vScale.x == m_vTargetScale.x) {
				m_bMove = false;
			}
		} else {
			// With m_bFadeInOut set, alpha rises to 1 and clears the flag; otherwise it falls and
			// is held at 0.5. Init leaves the flag clear, so at speed 1 alpha drops from 1 to 0.5
			// in 0.5 s.
			if (m_bFadeInOut) {
				m_fAlpha += m_fFadeSpeed * fElapsedTime;
				
				if (m_fAlpha > 1.0f) {
					m_fAlpha = 1.0f;
					m_bFadeInOut = false;
				}
			} else {
				m_fAlpha += -m_fFadeSpeed * fElapsedTime;
				
				if (m_fAlpha < 0.5f) {
					m_fAlpha = 0.5f;
				}
			}
			
			m_Color.a = m_fAlpha;
		}
	}
	public void Render(GL11 gl) {
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[m_dwRenderId];
		if( pSprite != null )
		{
			pSprite.UpdateScale(m_vScale);
			pSprite.UpdateRotate(m_vRot);
			pSprite.UpdatePosition(m_vPos);
			pSprite.UpdateColor(m_Color);

			pSprite.Render(gl);
		}
	}
	
	public void SetPotion(float x, float y) {
		m_vPos.x = x;
		m_vPos.y = y;
	}
	
	public void SetTargetPotion(float x, float y) {
		m_vTargetPos.x = x;
		m_vTargetPos.y = y;

		m_vVectorPos.set(m_vTargetPos.x - m_vPos.x, m_vTargetPos.y - m_vPos.y, m_vTargetPos.z - m_vPos.z);
		m_vNormalPos.set(m_vVectorPos);
		G.g_CMyMath.normalizer(m_vNormalPos);

		m_bMove = true;
	}

	public void SetScale(float x, float y) {
		m_vScale.x = x;
		m_vScale.y = y;
	}
	
	/**
	 * Call SetScale first, because the delta is taken from the current scale and the sign of its x
	 * picks the scaling direction.
	 */
	public void SetTargetScale(float x, float y) {
		m_vTargetScale.x = x;
		m_vTargetScale.y = y;
		
		m_vVectorScale.set(m_vTargetScale.x - m_vScale.x, m_vTargetScale.y - m_vScale.y, m_vTargetScale.z - m_vScale.z);
	}
	
	public void SetPosSpeed(float speed) {
		m_fPosSpeed = speed;
	}
	
	public void SetScaleSpeed(float speed) {
		m_fScaleSpeed = speed;
	}
	
	public void SetFadeSpeed(float speed) {
		m_fFadeSpeed = speed;
	}
	
	public boolean IsMove() {
		return m_bMove;
	}
}
