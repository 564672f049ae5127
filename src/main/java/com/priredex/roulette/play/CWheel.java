/*
 * Animates a roulette wheel and its ball sprite and settles on a winning pocket, optionally one
 * supplied from outside. SpinStart arms a per-frame state machine in Update. Its start step
 * configures a CSpeed physics object whose x position stands for wheel angle. The spinning step
 * reads a per-frame spin angle from that object, brakes it, then snaps the wheel to a pocket edge
 * or a forced target. The ball-move step slides the ball back to rest and reads the result through
 * UpdateWheelNum. The wheel, ball and window sprites live in the game's shared image array, and
 * this class writes their rotation, position and scale.
 */
package com.priredex.roulette.play;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;

import javax.microedition.khronos.opengles.GL11;

public class CWheel
{
	/**
	 * Each enum constant increments this counter in declaration order, so the states get values 0
	 * through 4.
	 */
	public static int wheel_id_count = 0;

	public enum E_WHEEL_STATE
	{
		E_WHEEL_STOP(CWheel.wheel_id_count++),
		E_WHEEL_SPIN_START(CWheel.wheel_id_count++),
		E_WHEEL_SPINNING(CWheel.wheel_id_count++),
		E_WHEEL_BALL_MOVE(CWheel.wheel_id_count++),
		E_WHEEL_SPIN_END(CWheel.wheel_id_count++);

		private final int value;

		private E_WHEEL_STATE(int value)
		{
			this.value = value;
		}

		public int value()
		{
			return value;
		}
	};
	
	public E_WHEEL_STATE m_eWheelState;
	
	// Numbers in wheel order, indexed by angle slot
	final int DF_WHEEL_NUM_TABLE[] = 
		{0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26};		

	final public int DF_WHEEL_NUM_COUNT = 37;
	/**
	 * One pocket spans 360/37, about 9.73 degrees.
	 */
	final public float DF_WHEEL_ONE_NUM_ANGLE = 360.f / DF_WHEEL_NUM_COUNT;
	
	final public float DF_WHEEL_BREAK_START_TIME = 1.f;
	final public float DF_WHEEL_MIN_SPEED = 5.f;
	/**
	 * Snap threshold: once the distance to the next pocket boundary drops under 5.5 degrees, the
	 * wheel finishes its turn in one step.
	 */
	final public float DF_WHEEL_MIN_ANGLE = 5.5f;
	final public float DF_WHEEL_MIN_TIME = 2.f;
	final public float DF_WHEEL_MAX_TIME = 12.f;
	
	D3DXVECTOR3 DF_BALL_MIN_POS = new D3DXVECTOR3(-355.f, 191.f, 0.f);
	/**
	 * The far rest point is 30 right and 30 up of the near one, at (-325, 161); the ball moves
	 * only inside this box.
	 */
	D3DXVECTOR3 DF_BALL_MAX_POS = new D3DXVECTOR3(DF_BALL_MIN_POS.x+30.f, DF_BALL_MIN_POS.y-30.f, 0.f);
	
	CSpeed m_CSpeed = null;
	float m_fSpinTime;
	float m_fSpinAngle = 0.f;
	float m_fSpinTotalAngle = 0.f;
	int m_nWheelNum = 0;
	/**
	 * -1 means no target pocket, so the wheel may stop on any boundary.
	 */
	int m_nServerWheelNum = -1;
	
	GD G;
	
	public CWheel(GD gd)
	{
		G = gd;
		m_CSpeed = new CSpeed(G);
		m_fSpinAngle = 0.f;
		m_fSpinTotalAngle = 0.f;
		m_nWheelNum = 0;
		m_nServerWheelNum = -1;
	}
	
	public void OneInit()
	{
		Reset();
	}
	
	public void Reset()
	{
		m_eWheelState = E_WHEEL_STATE.E_WHEEL_STOP;
		
		m_CSpeed.Reset();
		m_fSpinTime = 0.f;
		m_fSpinTotalAngle = 0.f;
		
		m_nWheelNum = 0;
		
		int renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
		CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[renderid];
		if (pSprite != null)
			pSprite.m_Rotate.z = m_fSpinAngle + 1.f;
		
		renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BALL.value();
		pSprite = G.g_pGame.m_SPR_Image[renderid];
		if (pSprite != null)
		{
			pSprite.m_Position.set(DF_BALL_MIN_POS);
		}
	}
	
	public void Update(long nTime, float fElapsedTime)
	{
		if (m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPIN_START)
		{
			m_CSpeed.Reset();
			m_CSpeed.SetCollisionType(0);
			m_CSpeed.SetLife(268435455);
			
			// A constant force of 700 along x with no air drag drives the first, accelerating
			// second of the spin.
			m_CSpeed.SetFglobal(700.f, 0.f, 0.f);
			m_CSpeed.SetAir(0.f, 0.f, 0.f);
			
			m_CSpeed.SetMass(1.f);
			
			m_eWheelState = E_WHEEL_STATE.E_WHEEL_SPINNING;
			m_fSpinTime = 0.f;
		}
		else if (m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPINNING)
		{
			float backupSpinTime = m_fSpinTime;
			m_fSpinTime += fElapsedTime;
			if (m_fSpinTime > DF_WHEEL_BREAK_START_TIME)
			{
				// Drag grows linearly after the first second; at 3 seconds it is 3.0.
				m_CSpeed.SetAir((m_fSpinTime-DF_WHEEL_BREAK_START_TIME)*1.5f, 0.f, 0.f);
				
				// Only on the frame that crosses the one-second mark, the same random offset is
				// added to old and current x, so the absolute angle shifts while their difference
				// does not.
				if (backupSpinTime <= DF_WHEEL_BREAK_START_TIME)
				{
					float random_angle = G.g_CMyRandom.myrand(360);
					m_CSpeed.oldp.x += random_angle;
					m_CSpeed.p.x += random_angle;
				}
			}
			m_CSpeed.Update(fElapsedTime, 1.f);	
			
			float spin = m_CSpeed.GetDiffPosX();			
			
			boolean bSpinStop = false;
			if (m_fSpinTime > DF_WHEEL_BREAK_START_TIME)
			{
				if ((spin < DF_WHEEL_MIN_SPEED) || (m_fSpinTime > DF_WHEEL_MAX_TIME*0.75f))
				{
					if (spin < 0.f)
					{
						m_CSpeed.Reset();
						m_CSpeed.SetLife(0);
						m_CSpeed.oldp.set(m_CSpeed.p);						
					}
					
					// Before 9 seconds (0.75 of 12), a slow spin is held at 6 per frame; after
					// that it is fixed at exactly 5, which the snap test below relies on.
					if (m_fSpinTime < DF_WHEEL_MAX_TIME*0.75f)
					{
						if (spin < DF_WHEEL_MIN_SPEED+1.f)
						{
							spin = DF_WHEEL_MIN_SPEED+1.f;
						}
						else
						{
							m_CSpeed.Reset();
							m_CSpeed.SetLife(0);
							m_CSpeed.oldp.set(m_CSpeed.p);
						}
					}
					else
					{
						spin = DF_WHEEL_MIN_SPEED;
					}
				}
				
				if (spin == DF_WHEEL_MIN_SPEED)
				{
					if (m_fSpinTime > DF_WHEEL_MAX_TIME*0.75f)
					{
						// With an angle of 104: index 10, next boundary 107.03, diff 3.03, which
						// is under 5.5, so this frame's spin becomes 3.03 and the wheel stops on
						// the boundary.
						int cur_index = (int)(m_fSpinAngle/DF_WHEEL_ONE_NUM_ANGLE);
						float next_angle = (cur_index+1)*DF_WHEEL_ONE_NUM_ANGLE;
						float diff = next_angle-m_fSpinAngle;
						if (diff < DF_WHEEL_MIN_ANGLE)
						{
							if (m_nServerWheelNum == -1)
							{								
								spin = diff;
								bSpinStop = true;
							}
							else
							{
								int nWheelNum = GetWheelNum(m_fSpinAngle+diff);
								
								if (m_nServerWheelNum == nWheelNum)
								{
									// Rounds the landing angle to the nearest pocket multiple so
									// the rest angle is an exact boundary.
									diff = Math.round((m_fSpinAngle+diff)/DF_WHEEL_ONE_NUM_ANGLE)*DF_WHEEL_ONE_NUM_ANGLE-m_fSpinAngle;
									spin = diff;
									bSpinStop = true;
								}
							}
						}
					}
				}
			}
			
			m_fSpinAngle += spin;
			// A single subtraction wraps the angle, which holds only while one frame's spin is
			// under 360.
			if (m_fSpinAngle > 360.f)
			{
				m_fSpinAngle -= 360.f;
			}

			m_fSpinTotalAngle += spin;
			
			if (m_fSpinTime > DF_WHEEL_MIN_TIME)
			{
				if (m_fSpinTime > DF_WHEEL_MAX_TIME)
				{
					bSpinStop = true;
					
					// Forced stop at 12 seconds: the target pocket's angle minus 14 pockets,
					// wrapped into range. UpdateWheelNum adds 14.5 pockets back, which lands
					// mid-pocket on the target. A target of -1 matches nothing in the table and
					// resolves to index 0.
					float diff_angle = (GetRealAngle(m_nServerWheelNum)-DF_WHEEL_ONE_NUM_ANGLE*14.f);
					if (diff_angle < 0.f)
						diff_angle += 360.f;
					m_fSpinAngle = diff_angle;
				}
				
				if (bSpinStop)
				{
					m_eWheelState = E_WHEEL_STATE.E_WHEEL_BALL_MOVE;
					
					GD.LOG("CWheel", "Spin Total Angle " + m_fSpinTotalAngle);
				}
			}
			
			int renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
			// Unlike Reset and Render, this path reads the sprites without a null check.
			G.g_pGame.m_SPR_Image[renderid].m_Rotate.z = m_fSpinAngle + 1.f;
			
			renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BALL.value();
			CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[renderid];
			// The ball's rotation direction is picked at random on every frame.
			int ball_random = G.g_CMyRandom.myrand(2);
					
			if (ball_random == 0)
			{
				pSprite.m_Rotate.z += 1.f * spin;
			}
			else
			{
				pSprite.m_Rotate.z -= 1.f * spin;
			}
			
			// During the first second the ball moves out toward the far point by the spin amount,
			// clamped per axis.
			if (m_fSpinTime < DF_WHEEL_BREAK_START_TIME)
			{
				pSprite.m_Position.x += spin/DF_WHEEL_BREAK_START_TIME;
				if (pSprite.m_Position.x > DF_BALL_MAX_POS.x)
					pSprite.m_Position.x	= DF_BALL_MAX_POS.x;
				
				pSprite.m_Position.y += -spin/DF_WHEEL_BREAK_START_TIME;
				if (pSprite.m_Position.y < DF_BALL_MAX_POS.y)
					pSprite.m_Position.y	= DF_BALL_MAX_POS.y;
			}
			
			if (m_fSpinTime > DF_WHEEL_BREAK_START_TIME)
			{
				// Once the spin is below 1.5, the ball drifts back toward the near point by a
				// fifth of the spin.
				if (spin < 1.5f)
				{
					pSprite.m_Position.x += -spin/5.f;
					if (pSprite.m_Position.x < DF_BALL_MIN_POS.x)
						pSprite.m_Position.x	= DF_BALL_MIN_POS.x;
					
					pSprite.m_Position.y += spin/5.f;
					if (pSprite.m_Position.y > DF_BALL_MIN_POS.y)
						pSprite.m_Position.y	= DF_BALL_MIN_POS.y;
				}
			}
		}
		else if (m_eWheelState == E_WHEEL_STATE.E_WHEEL_BALL_MOVE)
		{
			int renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BALL.value();
			CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[renderid];
			// The ball moves 2 units per frame on each axis and is clamped exactly to the rest
			// point, so the equality test below can become true.
			if (pSprite.m_Position.x > DF_BALL_MIN_POS.x)
			{
				pSprite.m_Position.x += -2.f;
				if (pSprite.m_Position.x < DF_BALL_MIN_POS.x)
					pSprite.m_Position.x	= DF_BALL_MIN_POS.x;
			}
		
			if (pSprite.m_Position.y < DF_BALL_MIN_POS.y)
			{
				pSprite.m_Position.y += 2.f;
				if (pSprite.m_Position.y > DF_BALL_MIN_POS.y)
					pSprite.m_Position.y	= DF_BALL_MIN_POS.y;
			}
			
			if (pSprite.m_Position.x == DF_BALL_MIN_POS.x && pSprite.m_Position.y == DF_BALL_MIN_POS.y)
			{
				UpdateWheelNum();
				
				GD.LOG("CWheel", "WheelNum "+ m_nWheelNum);
				m_eWheelState = E_WHEEL_STATE.E_WHEEL_SPIN_END;
			}
		}
	}
	
	public void Render(GL11 gl, long nTime, float fElapsedTime)
	{
		int renderid;
		CDX_Sprite pSprite;
		renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
		pSprite = G.g_pGame.m_SPR_Image[renderid];
		if (pSprite != null)
			pSprite.m_Scale.x = 1.f/G.DF_SCREEN_RATIO_W*G.DF_SCREEN_RATIO_H;
		
		renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_WINDOW.value();
		pSprite = G.g_pGame.m_SPR_Image[renderid];
		if (pSprite != null)
			pSprite.m_Scale.x = 1.f/G.DF_SCREEN_RATIO_W*G.DF_SCREEN_RATIO_H;
			
		renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BALL.value();
		pSprite = G.g_pGame.m_SPR_Image[renderid];
		if (pSprite != null)
			pSprite.m_Scale.x = 1.f/G.DF_SCREEN_RATIO_W*G.DF_SCREEN_RATIO_H;
		
		renderid = E_IMG_ID.IMG_ROULETTE_WHEEL_BASE.value();
		G.g_pGame.RenderSP(gl, renderid);
		
		G.g_pGame.RenderSP(gl, E_IMG_ID.IMG_ROULETTE_WHEEL_BALL.value());
		
		G.g_pGame.RenderSP(gl, E_IMG_ID.IMG_ROULETTE_WHEEL_WINDOW.value());
	}
	
	/**
	 * num is the target pocket, or -1 for a free stop. The wheel angle is kept, so the next spin
	 * starts from the current rest position.
	 */
	public void SpinStart(int num)
	{
		m_CSpeed.Reset();
		m_fSpinTime = 0.f;
		m_fSpinTotalAngle = 0.f;
		m_eWheelState = E_WHEEL_STATE.E_WHEEL_SPIN_START;
		
		m_nServerWheelNum = num;
	}
	
	public boolean IsSpinning()
	{
		// The start state is excluded, so this returns false between SpinStart and the next
		// Update.
		return (m_eWheelState == E_WHEEL_STATE.E_WHEEL_SPINNING || m_eWheelState == E_WHEEL_STATE.E_WHEEL_BALL_MOVE) ? true : false;
	}
	
	/**
	 * Leaves the wheel angle, the total angle and the ball position as they are.
	 */
	public void SpinReset()
	{
		m_CSpeed.Reset();
		m_fSpinTime = 0.f;
		m_eWheelState = E_WHEEL_STATE.E_WHEEL_STOP;
	}
	
	public float GetSpinAngle()
	{
		return m_fSpinAngle;
	}
	
	void UpdateWheelNum()
	{
		// The 14-pocket offset maps the wheel angle to the pocket under the fixed marker. The
		// extra half pocket makes truncation pick the nearest pocket.
		float real_angle = m_fSpinAngle+DF_WHEEL_ONE_NUM_ANGLE*14.f+DF_WHEEL_ONE_NUM_ANGLE*0.5f;

		while (real_angle >= 360.f)
		{
			real_angle -= 360.f;
		}

		int angleindex = (int)(real_angle/DF_WHEEL_ONE_NUM_ANGLE);
		// Guards against float rounding producing index 37.
		if (angleindex > 36)
			angleindex = 36;
	
		m_nWheelNum = DF_WHEEL_NUM_TABLE[angleindex];
	}
	
	/**
	 * Same mapping as UpdateWheelNum for any angle, without storing the result.
	 */
	int GetWheelNum(float cur_angle)
	{
		float real_angle = cur_angle+DF_WHEEL_ONE_NUM_ANGLE*14.f+DF_WHEEL_ONE_NUM_ANGLE*0.5f;

		while (real_angle >= 360.f)
		{
			real_angle -= 360.f;
		}

		int angleindex = (int)(real_angle/DF_WHEEL_ONE_NUM_ANGLE);
		if (angleindex > 36)
			angleindex = 36;
	
		return DF_WHEEL_NUM_TABLE[angleindex];
	}
	
	public int GetWheelNum()
	{
		return m_nWheelNum;
	}
	
	float GetRealAngle(int nWheelNum)
	{
		int angleindex = GetAngleIndex(nWheelNum);
		
		return angleindex*DF_WHEEL_ONE_NUM_ANGLE;
	}
	
	/**
	 * Linear search through the table; a number not in the table returns 0, the index of the 0
	 * pocket.
	 */
	int GetAngleIndex(int nWheelNum)
	{
		int angleindex = 0;
		
		for (int i = 0; i<DF_WHEEL_NUM_TABLE.length; i++)
		{
			if (nWheelNum == DF_WHEEL_NUM_TABLE[i])
			{
				angleindex = i;
				break;
			}
		}
		
		return angleindex;
	}
}
