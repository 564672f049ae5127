/*
 * Shows a coloured slot outline that blinks for a fixed time. SetEmotion picks the colour and
 * restarts the fade. Update swings a fade value up and down, clamps it into the alpha, and clears
 * the state after DF_FADE_TIME seconds. Render draws the outline for the colour at the given point
 * with that alpha.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine;

import javax.microedition.khronos.opengles.GL11;

public class CEmotion {
	GD G;
	
	/**
	 * The bounce limits lie beyond 0 and 1, so at each turn the outline stays fully clear or fully
	 * opaque for a moment.
	 */
	public final float DF_FADE_TIME = 5.0f;
	public final float DF_FADE_SPEED = 4.0f;
	public final float DF_FADE_START = 0.33f;
	public final float DF_FADE_MIN = -0.2f;
	public final float DF_FADE_MAX = 1.5f;
	
	public enum E_EMOTION_STATE {
		E_EMOTION_NONE		(0),
		E_EMOTION_BLUE		(1),
		E_EMOTION_YELLOW	(2),
		E_EMOTION_RED		(3);
		
		private final int value;
		private E_EMOTION_STATE(int value) {this.value = value;}
		public int value(){return value;}
	}

	public E_EMOTION_STATE m_eEmotion = null;
	float m_fFade, m_fAlpha, m_fFadeTime;
	int m_nFlag;
	
	public CEmotion(GD gd) {
		m_fFadeTime = 0.0f;
		G = gd;
		Reset();
	}
	
	public void Reset() {
		m_eEmotion = E_EMOTION_STATE.E_EMOTION_NONE;
		m_fFade = DF_FADE_START;
		
		m_nFlag = 1;
		m_fAlpha = 0.0f;
		m_fFadeTime = 0.0f;
	}
	
	public void SetEmotion(E_EMOTION_STATE eState) {
		m_eEmotion = eState;
		m_fFade = 1.0f / 3.0f;
		
		m_nFlag = 1;
		m_fAlpha = 0.0f;
		m_fFadeTime = 0.0f;
	}
	
	/**
	 * Example at speed 4 from 1/3: the fade reaches 1 after about 0.17 s and 1.5 after about 0.29
	 * s, then falls. Each swing between -0.2 and 1.5 takes 0.425 s.
	 */
	public void Update(float fElapsedTime) {
		if (m_fFadeTime < DF_FADE_TIME) {
			m_fFadeTime += fElapsedTime;
			m_fFade += m_nFlag * fElapsedTime * DF_FADE_SPEED;
			
			if (m_fFade < DF_FADE_MIN) { 
				m_fFade = DF_FADE_MIN; 
				m_nFlag = 1; 
			} else if (m_fFade > DF_FADE_MAX) { 
				m_fFade = DF_FADE_MAX; 
				m_nFlag = -1; 
			}
			
			if (m_fFade < 0.0f) {
				m_fAlpha = 0.0f;
			} else if (m_fFade > 1.0f) {
				m_fAlpha = 1.0f;
			} else {
				m_fAlpha = m_fFade;
			}
		} else {
			// Pinning the timer keeps later calls in this branch until SetEmotion resets it;
			// clearing the state stops Render.
			m_fFadeTime = DF_FADE_TIME;
			m_eEmotion = E_EMOTION_STATE.E_EMOTION_NONE;
		}
	}
	
	public void Render(GL11 gl, float posx, float posy) {
		if (m_eEmotion != E_EMOTION_STATE.E_EMOTION_NONE) {
			int renderid = -1;
			
			if (m_eEmotion == E_EMOTION_STATE.E_EMOTION_BLUE) {
				renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_SLOT_OUTLINE_BLUE.value();
			} else if (m_eEmotion == E_EMOTION_STATE.E_EMOTION_YELLOW) {
				renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_SLOT_OUTLINE_YELLOW.value();
			} else if (m_eEmotion == E_EMOTION_STATE.E_EMOTION_RED) {
				renderid = ImageDefine.E_IMG_ID.IMG_ROULETTE_SLOT_OUTLINE_RED.value();
			}
			
			if (renderid != -1) {
				CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[renderid]; 
				pSprite.m_Position.x = posx; 
				pSprite.m_Position.y = 0.0f + posy; 
				pSprite.UpdateColor(1.0f, 1.0f, 1.0f, m_fAlpha); 
				G.g_pGame.RenderSP(gl, renderid); 
			}
		}
	}
}
