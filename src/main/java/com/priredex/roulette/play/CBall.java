/*
 * Keeps the roulette ball's position, rotation and scale and draws the ball image with them. Reset
 * and the setters change only the three stored vectors. Render copies the vectors into the sprite
 * at the ball image index and then draws that index, so the new values show only on the next
 * Render.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;

import javax.microedition.khronos.opengles.GL11;

public class CBall {
	GD G;
	D3DXVECTOR3 m_vPos, m_vRot, m_vScale;
	
	public CBall(GD gd) {
		G = gd;
		m_vPos = new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vRot = new D3DXVECTOR3(0.0f,0.0f,0.0f);
		m_vScale = new D3DXVECTOR3(1.0f,1.0f,1.0f);
	}
	
	public void Reset() {
		m_vPos.set(0.0f,0.0f,0.0f);
		m_vRot.set(0.0f,0.0f,0.0f);
		m_vScale.set(1.0f,1.0f,1.0f);
	}
	
	public void Update(float fElapsedTime, float fSKIPRATIO) {
		
	}

	/**
	 * The sprite in m_SPR_Image is shared by index, so scale, rotation and position are pushed on
	 * every call rather than once.
	 */
	public void Render(GL11 gl, long nTime, float fElapsedTime) {
		int renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_WHEEL_BALL.value();
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[renderid];
		
		pSprite.UpdateScale(m_vScale);
		pSprite.UpdateRotate(m_vRot);
		pSprite.UpdatePosition(m_vPos);
		
		G.g_pGame.RenderSP(gl, renderid);
	}
	
	public void SetPosition(D3DXVECTOR3 vPos) {
		m_vPos.set(vPos);
	}
	
	public void SetPosition(float x, float y, float z) {
		m_vPos.set(x, y, z);
	}
	
	public void SetScale(float x, float y, float z) {
		m_vScale.set(x, y, z);
	}

	public void SetRotation(float x, float y, float z) {
		m_vRot.set(x, y, z);
	}
}
