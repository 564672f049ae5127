/*
 * Moves a sprite toward a target point, then scales it toward a target scale, while separately
 * easing its alpha toward a target alpha. SetupPos runs Init and sets the start point, target and
 * speed; SetupAlpha sets the alpha ramp. Update moves first, scales after arrival, and steps alpha
 * on every call. Render pushes the state into the sprite at m_dwRenderId. Init sets that index to
 * -1, so nothing is drawn until the caller assigns one.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;
import com.priredex.roulette.spobject.CSP_Object;

import javax.microedition.khronos.opengles.GL11;

//=========================================================================================================
//Class		: CObjectMove
//Parent	: CSP_Object
//Summary	: Sprite that moves, scales and fades toward target values
//=========================================================================================================
public class CObjectMove extends CSP_Object {
	GD G;

	public 	D3DXVECTOR3 	m_vTargetPos, m_vTargetRot, m_vTargetScale;
	
	public 	D3DXVECTOR3		m_vVectorPos, m_vVectorScale;
	public 	D3DXVECTOR3		m_vNormalPos;				// 방향
	public	float			m_fTargetAlpha;				// Alpha
	
	public 	boolean 		m_bMove;					// 움직임 여부
	public 	float 			m_fPosSpeed;				// Move Speed
	public 	float 			m_fScaleSpeed;				// Scale Speed
	public 	float			m_fAlphaSpeed;				// Fade Speed
	
	public CObjectMove(GD gd) {
		G = gd;
		
		m_vTargetPos 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vTargetRot 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vTargetScale 	= new D3DXVECTOR3(1.0f,1.0f,1.0f);
		m_vVectorPos 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vNormalPos 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vVectorScale 	= new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_fTargetAlpha 	= 1.0f;
		
		m_bMove 		= false;
		m_fPosSpeed 	= 1.0f;
		m_fScaleSpeed 	= 1.0f;
		m_fAlphaSpeed 	= 1.0f;
	}
	
	/**
	 * Restores the origin, unit scale and full alpha, with targets equal to the current values, so
	 * no motion or fade runs until a target is set.
	 */
	public void Init() {
		m_bActive = true;
		m_bVisible = true;
		
		m_dwRenderId = -1;
		
		m_vPos.set(0.0f,0.0f,0.0f);
		m_vRot.set(0.0f,0.0f,0.0f);
		m_vScale.set(1.0f,1.0f,1.0f);
		m_Color.set(1.0f, 1.0f, 1.0f, 1.0f);
		m_fAlpha = 1.0f;
		
		m_vTargetPos.set(m_vPos);
		m_vTargetRot.set(m_vRot);
		m_vTargetScale.set(m_vScale);
		
		m_vVectorPos.set(m_vTargetPos.x - m_vPos.x, m_vTargetPos.y - m_vPos.y, m_vTargetPos.z - m_vPos.z);
		m_vNormalPos.set(m_vVectorPos);
		m_vVectorScale.set(m_vTargetScale.x - m_vScale.x, m_vTargetScale.y - m_vScale.y, m_vTargetScale.z - m_vScale.z);
		
		G.g_CMyMath.normalizer( m_vNormalPos );			// normalize 물리적 벡터값의 크기로 정규화시켜준다 (1로되어야함)
		
		m_fTargetAlpha 	= 1.0f;
		m_bMove 		= false;
		m_fPosSpeed 	= 1.0f;
		m_fScaleSpeed 	= 1.0f;
		m_fAlphaSpeed 	= 1.0f;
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
	 * Init runs first and resets alpha and the speeds, so call SetupAlpha and any scale setters
	 * after this. The start point is set before the target because the direction is taken from the
	 * current position.
	 */
	public void SetupPos(float fStartX, float fStartY, float fTargetX, float fTargetY, float fPosSpeed) {
		Init();
		SetPotion(fStartX, fStartY);
		SetTargetPotion(fTargetX, fTargetY);
		SetPosSpeed(fPosSpeed);
	}
	
	public void SetupAlpha(float fStartAlpha, float fTargetAlpha, float fAlphaSpeed) {
		m_fAlpha = fStartAlpha;
		m_fTargetAlpha = fTargetAlpha;
		m_fAlphaSpeed = fAlphaSpeed;
	}

	/**
	 * Each axis steps along the normalized direction and snaps to the target once it passes it,
	 * which lets the exact equality checks succeed. An axis already on its target is skipped.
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
			// Scaling waits for arrival. The sign of the x delta picks the direction for both
			// axes, and y snaps to its target together with x.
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
		}
		
		// The sign of the remaining gap picks the step direction, and the result is clamped at the
		// target. Example: from 0 to 1 at speed 2 with 0.1 s frames, alpha gains 0.2 per frame and
		// arrives after five frames.
		if (m_fAlpha != m_fTargetAlpha) {
			if (m_fTargetAlpha - m_fAlpha > 0) {
				m_fAlpha += m_fAlphaSpeed * fElapsedTime;
				if (m_fAlpha > m_fTargetAlpha) m_fAlpha = m_fTargetAlpha;
			} else {
				m_fAlpha -= m_fAlphaSpeed * fElapsedTime;
				if (m_fAlpha < m_fTargetAlpha) m_fAlpha = m_fTargetAlpha;
			}
		}
		// SetupAlpha can put m_fAlpha outside 0..1, so only the colour copy is clamped.
		m_Color.a = m_fAlpha;
		
		if (m_Color.a > 1.0f) {
			m_Color.a = 1.0f;
		} else if (m_Color.a < 0.0f) {
			m_Color.a = 0.0f;
		}
	}
	
	public void Render(GL11 gl) {
		// Drawing is skipped while the index is negative, including right after Init.
		if (m_dwRenderId >= 0) {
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
	
	public void SetAlphaSpeed(float speed) {
		m_fAlphaSpeed = speed;
	}
	
	public boolean IsMove() {
		return m_bMove;
	}
	
	/**
	 * The getters return the live vectors and colour, so changes made through them alter this
	 * object's state.
	 */
	public D3DXVECTOR3 GetScale() {
		return m_vScale;
	}
	
	public D3DXVECTOR3 GetRotation() {
		return m_vRot;
	}
	
	public D3DXVECTOR3 GetPosition() {
		return m_vPos;
	}
	
	public D3DXCOLOR GetColor() {
		return m_Color;
	}
}
