/*
 * A touch button that is polled once per frame. Update takes the touch state and point, hit-tests
 * them against rcArea and moves the button through NORMAL, FOCUS, DOWN, EVENT and UP. Process
 * advances timers and the slide and swing motions, turning EVENT into UP and UP back into NORMAL.
 * Render picks an image slot and a tint from the state. The shared flags g_bBtnOneDownFlag (one
 * button holds the press) and g_bBtnEventFlag (an event is running) are reached through G and
 * coordinate all buttons. Construct, call Setup to copy the node and compute the hit area, then
 * poll with IsDown, IsEvent or IsUp.
 */
package com.priredex.roulette;

import android.util.FloatMath;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.dxclass.CFRect;
import com.priredex.noli.dxclass.D3DXCOLOR;
import com.priredex.noli.dxclass.D3DXVECTOR3;
import com.priredex.noli.utils.BtnNode;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.Resource.SoundDefine;

import javax.microedition.khronos.opengles.GL11;

public class CButton
{
	/**
	 * Set by the constructor. Every read or write of the shared flags, sprites, sounds and screen
	 * ratios goes through it.
	 */
	private GD						G							= null;
	
	/**
	 * Holds position, scale, rotation, image ids, hit rectangle, colour and event type. Setup
	 * copies into it, and it is null after Destroy.
	 */
	public BtnNode					m_Node 						= null;
	public BtnNode.E_BTNSTATE_STATE m_eState;
	/**
	 * True only while this button set g_bBtnOneDownFlag. Process clears it once the shared flag
	 * has been cleared elsewhere.
	 */
	public boolean					m_bBtnOneDownFlag			= false;
	/**
	 * Counts Process calls spent in UP, so UP survives exactly one extra frame for callers to see
	 * through IsUp.
	 */
	public int						m_dwUpCount;

	/**
	 * Tint Render uses whenever the button is disabled. It defaults to half grey with full alpha.
	 */
	public D3DXCOLOR				dark_rgba					= null;
	
	public D3DXCOLOR				m_DrawColor					= null;
	/**
	 * Scratch vectors overwritten on every Render, so drawing allocates nothing per frame.
	 */
	public D3DXVECTOR3				vDrawPos					= null;
	public D3DXVECTOR3				vDrawRot					= null;
	
	/**
	 * Units per second that a released slider moves toward either end during its event.
	 */
	public final float				EVENT_TOUCH_W_SPEED			= 500;
	private final float				EVENT_UP_DELAY_TIME			= 0.1f;

	/**
	 * Seconds accumulated in EVENT, or in DOWN for the slider type, and compared against
	 * m_fEventUpDelayTimeMax.
	 */
	public float					m_fEventTime;
	/**
	 * Chosen per event type by Setup. A zero value makes 2IMAGE and MOVE go straight from DOWN to
	 * UP on release.
	 */
	public float 					m_fEventUpDelayTimeMax;

	public boolean					m_bVisible;
	public boolean					m_bEnable;
	public boolean					m_bSound;
	/**
	 * Extra draw offset applied while pressed, used only by 2IMAGE and MOVE in the DOWN state.
	 */
	public float					m_fDownMoveW;
	public float					m_fDownMoveH;
	/**
	 * Offset added to both the hit test and the draw position. It holds the slider fill for
	 * TOUCH_W_MOVE, the drag delta for TOUCH_MOVE, and the sway for SWING.
	 */
	public float					m_fScrollW;
	public float					m_fScrollH;
	public float					m_fRotationZ;
	/**
	 * When true, a touch-down takes the press even if another button holds the shared lock.
	 */
	public boolean					m_bMultiTouch;
	/**
	 * Point of the last accepted touch-down. TOUCH_MOVE measures its drag from it.
	 */
	public float					m_fTouchDownX;
	public float					m_fTouchDownY;
	
	public float SetDownMoveW()
	{
		return m_fDownMoveW;
	}
	public float SetDownMoveH()
	{
		return m_fDownMoveH;
	}	
	public float GetScrollW()
	{
		return m_fScrollW;
	}
	public float GetScrollH()
	{
		return m_fScrollH;
	}	
	public BtnNode.E_BTNSTATE_STATE GetState()
	{
		return m_eState;
	}
	public void SetState(BtnNode.E_BTNSTATE_STATE state)
	{
		m_eState = state;
	}

	/**
	 * Hiding a pressed button returns it to NORMAL and drops both the local and the shared lock,
	 * so other buttons can take a press at once. Showing a button changes nothing else.
	 */
	public void SetVisible(boolean bool)
	{
		m_bVisible = bool;
		if (m_bVisible==false)
		{
			if (m_bBtnOneDownFlag)
			{
				m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
				m_dwUpCount = 0;
				G.g_bBtnOneDownFlag = false;
				m_bBtnOneDownFlag = false;
			}
		}
	}
	/**
	 * Disabling a pressed button releases the lock exactly as hiding does.
	 */
	public void SetEnable(boolean bool)
	{
		m_bEnable = bool;
		if (m_bEnable==false)
		{
			if (m_bBtnOneDownFlag)
			{
				m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
				m_dwUpCount = 0;
				G.g_bBtnOneDownFlag = false;
				m_bBtnOneDownFlag = false;
			}
		}
	}
	
	public void SetScale(float x, float y, float z)
	{
		m_Node.scale.set(x, y, z);
	}
	public void SetRotation(float x, float y, float z)
	{
		m_Node.rotation.set(x, y, z);
	}

	public void SetMultiTouch(boolean bMulti)
	{
		m_bMultiTouch = bMulti;
	}
	/**
	 * Slot 0 is normal, 1 is down and 2 is disabled. Setup rewrites every slot from slot 0, so set
	 * these only after Setup.
	 */
	public void SetNormalImage(int renderid)
	{
		m_Node.nImageId[0] = renderid;
	}
	public void SetDownImage(int renderid)
	{
		m_Node.nImageId[1] = renderid;
	}
	public void SetDisableImage(int renderid)
	{
		m_Node.nImageId[2] = renderid;
	}
	

	public boolean IsVisible()
	{
		return m_bVisible;
	}
	public boolean IsEnable()
	{
		return m_bEnable;
	}
	/**
	 * Returns the node's own vector. Changing it moves the drawn button but not rcArea, which is
	 * recomputed only by Setup and SetPos.
	 */
	public D3DXVECTOR3 GetPos()
	{
		return m_Node.vPos;
	}
	public float GetPosX()
	{
		return m_Node.vPos.x;
	}
	public float GetPosY()
	{
		return m_Node.vPos.y;
	}	
	public float GetPosZ()
	{
		return m_Node.vPos.z;
	}
	public int GetNormalImage()
	{
		return m_Node.nImageId[0];
	}	
	
		
	public D3DXVECTOR3 GetScale()
	{
		return m_Node.scale;
	}	
	

	/**
	 * Reset runs before m_Node exists; it touches only state fields and G, so the order is fine.
	 * Creating a button therefore clears g_bBtnOneDownFlag.
	 */
	public CButton( GD g_ )
	{
		G = g_;
		Reset();
		
		m_fEventTime = 0.0f;
		m_fEventUpDelayTimeMax = EVENT_UP_DELAY_TIME;
		
		m_Node = new BtnNode();
		m_Node.eEvent = BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_NONE;
		m_bVisible = true;
		m_bEnable = true;
		m_bSound = true;
		
		m_fDownMoveW = 0.0f;
		m_fDownMoveH = 0.0f;
		m_fScrollW = 0.0f;
		m_fScrollH = 0.0f;
		m_fRotationZ = 0.0f;
		
		m_bMultiTouch = false;
		
		dark_rgba = new D3DXCOLOR();
		dark_rgba.set(0.5f, 0.5f, 0.5f, 1.0f);
		
		m_DrawColor = new D3DXCOLOR();
		
		vDrawPos = new D3DXVECTOR3();
		vDrawPos.set(1,1,1);

		vDrawRot = new D3DXVECTOR3();
		vDrawRot.set(0,0,0);
		
		m_fTouchDownX = 0;
		m_fTouchDownY = 0;

		m_fEventUpDelayTimeMax = EVENT_UP_DELAY_TIME;
	}
	
	
	/**
	 * Afterwards any method that reaches m_Node throws NullPointerException, so the button must
	 * not be used again.
	 */
	public void Destroy()
	{
		if( m_Node != null )
		{
			m_Node.Destroy();
			m_Node = null;
		}
					
		dark_rgba = null;
		m_DrawColor = null;
		vDrawPos = null;
		vDrawRot = null;

	}
		
	/**
	 * Returns to NORMAL and clears g_bBtnOneDownFlag whether or not this button set it. Scroll
	 * offsets, rotation and event time are kept.
	 */
	public void Reset()
	{	
		m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
		m_dwUpCount = 0;
		G.g_bBtnOneDownFlag = false;
		m_bBtnOneDownFlag = false;
		
		m_fTouchDownX = 0;
		m_fTouchDownY = 0;
	}
	
	/**
	 * Polling check. With bReset_ true, a true result also resets the button, so the next poll
	 * returns false until it is pressed again.
	 */
	public boolean IsDown( boolean bReset_ )
	{
		boolean bResult = false;
 
		if( m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN )
		{
			bResult = true;
			if( bReset_ )
				this.Reset();
		}
		
		
		return bResult;
	}
	
	public boolean IsEvent( boolean bReset_ )
	{
		boolean bResult = false;
 
		if( m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT )
		{
			bResult = true;
			if( bReset_ )
				this.Reset();
		}
		
		
		return bResult;
	}
	
	/**
	 * Besides the optional reset, seeing UP also clears g_bBtnEventFlag, so touches reach other
	 * buttons again without waiting for Process.
	 */
	public boolean IsUp( boolean bReset_ )
	{
		boolean bResult = false;
		
		
		if( m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP )
		{
			bResult = true;
			if( bReset_ )
				this.Reset();

			if (G.g_bBtnEventFlag)
				G.g_bBtnEventFlag = false;
		}
		
		
		return bResult;
	}
	
	
	/**
	 * A null pNode_ keeps the current node. It then collapses all image slots to slot 0, and
	 * two-image types take id+1 as the down image, so id 12 gives slots {12,13,12}.
	 */
	public boolean Setup( BtnNode pNode_ )
	{
		if( pNode_ != null )
		{
			m_Node.set(pNode_);
		}
		
		m_eState = m_Node.eState;
		
		
		// Every state starts with the normal image.
		int renderid = m_Node.nImageId[0];
		
		for (int i=0; i<m_Node.nImageId.length; i++) 
		{
			m_Node.nImageId[i] = renderid;
		}

		// Two-image buttons use the next image id for the down state.
		if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE ||
			m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE )
		{
			m_Node.nImageId[0] = renderid;
			m_Node.nImageId[1] = renderid + 1;
			m_Node.nImageId[2] = renderid;	
		}
		
		// Delay per type: TOUCH_W_MOVE waits 7 s of holding before it fires by itself, TOUCH_MOVE
		// uses 0.2 s, SWING runs its sway for 1.0 s, and every other type uses 0.1 s.
		if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE )
		{
			m_fEventUpDelayTimeMax = EVENT_UP_DELAY_TIME;
		}
		else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_MOVE )
		{
			m_fEventUpDelayTimeMax = EVENT_UP_DELAY_TIME;
		}
		else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE )
		{
			m_fEventUpDelayTimeMax = 7.0f;			
		}
		else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_MOVE )
		{
			m_fEventUpDelayTimeMax = 0.2f;			
		}
		else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_SWING )
		{
			m_fEventUpDelayTimeMax = 1.0f;			
		}
		else
		{
			m_fEventUpDelayTimeMax = EVENT_UP_DELAY_TIME;
		}

		if( m_Node.eType == BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_IMAGE )
		{
			float x = m_Node.vPos.x;
			float y = m_Node.vPos.y;
			D3DXVECTOR3 scale = m_Node.scale;
			CDX_Sprite pSprite = null;
			
			// An id of -1 means no image, so the sprite lookup is skipped and the size stays as
			// stored.
			if( m_Node.nImageId[0] != -1 )
			{				
				pSprite = G.g_pGame.m_SPR_Image[m_Node.nImageId[0]];
			}
			
			if( pSprite != null )
			{				
				if( m_Node.width == 0 )
					m_Node.width = pSprite.GetWidth();
				if( m_Node.height == 0 )
					m_Node.height = pSprite.GetHeight();
			}
			
			
			// The area is centred on vPos with y growing upward, so top is above bottom. For
			// x=100, width 40 and scale 1 it gives left 80 and right 120.
			m_Node.rcArea.left = x - (m_Node.width/2) * scale.x;
			m_Node.rcArea.right = x + (m_Node.width/2) * scale.x;
			m_Node.rcArea.top = y + (m_Node.height/2) * scale.y;
			m_Node.rcArea.bottom = y - (m_Node.height/2) * scale.y;
		}
		else if( m_Node.eType == BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_TEXT )
		{
			float x		= m_Node.vPos.x;
			float y		= m_Node.vPos.y;
			D3DXVECTOR3 scale	= m_Node.scale;
			CDX_Sprite pSprite	= null;
			int len		= m_Node.szText.length();
			
			if( m_Node.nImageId[0] != -1 )
				pSprite = G.g_pGame.m_SPR_Image[m_Node.nImageId[0]];
			
			// With no text, rcArea is read as extents around vPos, so it must hold distances
			// rather than an absolute rectangle when Setup runs.
			if( len == 0 )
			{
				m_Node.rcArea.left		= x - m_Node.rcArea.left;
				m_Node.rcArea.right		= x + m_Node.rcArea.right;
				m_Node.rcArea.top		= y + m_Node.rcArea.top;
				m_Node.rcArea.bottom	= y - m_Node.rcArea.bottom;
			}
			else
			{
				if( pSprite != null )
				{				
					if( m_Node.width == 0 )
						m_Node.width = pSprite.GetWidth();
					if( m_Node.height == 0 )
						m_Node.height = pSprite.GetHeight();
				}
			
				m_Node.rcArea.left		= x - m_Node.width * scale.x;
				// The first glyph spans a full width each side, and each further glyph adds
				// width/1.5. For width 30, scale 1 and three characters, right is x+30+20*2 =
				// x+70.
				m_Node.rcArea.right 	= (x + ((m_Node.width/1.5f) * scale.x)*(len-1) + (m_Node.width * scale.x));
				m_Node.rcArea.top 		= y + m_Node.height * scale.y;
				m_Node.rcArea.bottom	= y - m_Node.height * scale.y;
			}
		}
		
		return true;
	}
	
	/**
	 * Advances the button by fElapsedTime seconds; it is meant to be called once per frame.
	 */
	public void Process( float fElapsedTime  )
	{

		// Mirrors a shared lock release into the local flag, so a button never thinks it holds a
		// lock that is already free.
		if (!G.g_bBtnOneDownFlag)
		{
			m_bBtnOneDownFlag = false;
		}

		if (m_bVisible == false || m_bEnable == false)
		{
			if (m_eState != BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL && m_bBtnOneDownFlag)
			{
				G.g_bBtnOneDownFlag = false;
			}

			// A SWING caught mid-event snaps back to rest and frees the event flag, so its sway
			// does not resume when the button is shown again.
			if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT)
			{
				if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_SWING)
				{
					m_fScrollW = 0.0f;
					m_fRotationZ = 0.0f;
					m_fEventTime = 0.0f;

					if (G.g_bBtnEventFlag)
					{
						G.g_bBtnEventFlag = false;
					}
					G.g_bBtnOneDownFlag = false;
				}
			}

			m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
			m_dwUpCount = 0;
			// While hidden or disabled the button is forced back to NORMAL every frame. It also
			// releases the shared lock if it holds it in any non-normal state, so a hidden button
			// can never keep other buttons from taking a press.
			return;
		}

		
		// The first Process call in UP only counts to 1. The second returns to NORMAL and clears
		// both shared flags.
		if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP)
		{
			if (m_dwUpCount > 0)
			{				
				m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
				m_dwUpCount = 0;
				
				if (G.g_bBtnEventFlag)
				{
					G.g_bBtnEventFlag = false;
				}	
				G.g_bBtnOneDownFlag = false;
			}
			else
			{
				m_dwUpCount++;
			}
		}
		else if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT)
		{	
			m_fEventTime += fElapsedTime;

			// The slider settles on the nearer end at 500 units/s. For width 200, scroll 60 and
			// steps of 0.016 s, it loses 8 per frame and reaches 0 in about 8 frames; either end
			// sets UP.
			if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
			{
				if (m_fScrollW < (m_Node.width/2))
				{
					m_fScrollW -= EVENT_TOUCH_W_SPEED * fElapsedTime;
					if (m_fScrollW < 0)
					{
						m_fScrollW = 0;
						G.g_bBtnEventFlag = false;
						m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;
						GD.LOG(this.getClass().getName(), "BUTTON UP");
						G.g_bBtnOneDownFlag = false;
					}
				}
				else
				{
					m_fScrollW += EVENT_TOUCH_W_SPEED * fElapsedTime;
					if (m_fScrollW > m_Node.width)
					{
						m_fScrollW = m_Node.width;
						G.g_bBtnEventFlag = false;
						m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;
						GD.LOG(this.getClass().getName(), "BUTTON UP");
						G.g_bBtnOneDownFlag = false;
					}
				}
			}
			else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_MOVE)
			{	
				// After the 0.1 s delay the button reports UP and plays the button sound if sound
				// is on.
				if (m_fEventTime > m_fEventUpDelayTimeMax)
				{
					m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;
					m_fEventTime = 0.0f;

					if (G.g_bBtnEventFlag)
					{
						G.g_bBtnEventFlag = false;
					}	
					G.g_bBtnOneDownFlag = false;
					
					if (m_bSound)
					{
						G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_BUTTON.value());
					}				
				}
			}
			else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_SWING)
			{	
				// The swing has two halves of the delay. In the first, offset and rotation fall by
				// sin(t)*20 and sin(t)*80, clamped at -40 and -90; in the second they climb back.
				// The steps are taken per call rather than per second.
				if (m_fEventTime > m_fEventUpDelayTimeMax)
				{
					m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;
					
					m_fScrollW = 0.0f;
					m_fRotationZ = 0.0f;

					m_fEventTime = 0.0f;

					if (G.g_bBtnEventFlag)
					{
						G.g_bBtnEventFlag = false;
					}	
					G.g_bBtnOneDownFlag = false;
				}
				else
				{
					if (m_fEventTime < m_fEventUpDelayTimeMax/2)
					{
						m_fScrollW -= FloatMath.sin(m_fEventTime*1.0f) * 20.0f;				
						if (m_fScrollW < -40.0f)
						{
							m_fScrollW = -40.0f;
						}	

						m_fRotationZ -= FloatMath.sin(m_fEventTime*1.0f) * 80.0f;				
						if (m_fRotationZ < -90.0f)
						{
							m_fRotationZ = -90.0f;
						}	
						
					}
					else
					{
						m_fScrollW += FloatMath.sin((m_fEventTime-(m_fEventUpDelayTimeMax/2))*1.0f) * 20.0f;		
						// Once the returning offset passes 4 it is set to -2, and the rotation is
						// capped at 0, so the swing ends near rest.
						if (m_fScrollW > 4.0f)
						{
							m_fScrollW = -2.0f;
						}

						m_fRotationZ += FloatMath.sin((m_fEventTime-(m_fEventUpDelayTimeMax/2))*1.0f) * 80.0f;		
						if (m_fRotationZ > 0.0f)
						{
							m_fRotationZ = 0.0f;
						}
					}
				}				
			}
			else
			{	
				// Every other type reports UP after its delay and plays the button sound if sound
				// is on.
				if (m_fEventTime > m_fEventUpDelayTimeMax)
				{	
					m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;
					m_fEventTime = 0.0f;

					if (G.g_bBtnEventFlag)
					{
						G.g_bBtnEventFlag = false;
					}	
					
					G.g_bBtnOneDownFlag = false;
					

					if (m_bSound)
					{
						G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_BUTTON.value());
					}
				}			
			}
		}
		else if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
		{
			// Holding a slider down past the 7 s delay fires its event without a release.
			if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
			{
				m_fEventTime += fElapsedTime;
				if (m_fEventTime > m_fEventUpDelayTimeMax)
				{
					m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT;
					m_fEventTime = 0.0f;					
					G.g_bBtnEventFlag = true;
				}				
			}
			m_dwUpCount = 0;
		}
		else
		{
			// In NORMAL or FOCUS, a stale event flag is cleared once this button is NORMAL. A lock
			// this button still holds is released while it sits in NORMAL.
			m_dwUpCount = 0;
			
			if (G.g_bBtnEventFlag)
			{
				if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL)
				{
					G.g_bBtnEventFlag = false;
				}	
			}
			else
			{
				if (G.g_bBtnOneDownFlag)
				{
					if (m_bBtnOneDownFlag)
					{
						if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL)
						{
							G.g_bBtnOneDownFlag = false;
							m_bBtnOneDownFlag = false;
						}	
					}
					
				}
			}
		}
	}
	
	// Returns true while the button has focus or an event is running.
	public boolean Update( typedefine.E_TOUCH_STATE eTouchState_, float pointx_, float pointy_ )
	{
		// Margin of 16 design units on every side. The rectangle plus scroll is scaled by the
		// screen ratio before it is compared with the point: for left 80, right 120 and ratio 1.5,
		// x must lie between 96 and 204.
		float _ADDAREAW = 16;
		float _ADDAREAH = 16;
		boolean bEventEnable = false; 

		if (m_bVisible == false || m_bEnable == false)
		{
			return false;
		}
	

		// While any event runs, every CButton returns true here without hit-testing or changing
		// state, so touches are held off until the event flag clears.
		if( G.g_bBtnEventFlag)
		{
			bEventEnable = true;
		}
		else if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT)
		{
			bEventEnable = true;
		}
		else
		{
			bEventEnable = false;
			

			if( (m_Node.rcArea.left - _ADDAREAW + m_fScrollW) * G.DF_SCREEN_RATIO_W < pointx_ && pointx_ < (m_Node.rcArea.right + _ADDAREAW + m_fScrollW) * G.DF_SCREEN_RATIO_W )
			{				
				if( (m_Node.rcArea.bottom - _ADDAREAH + m_fScrollH) * G.DF_SCREEN_RATIO_H < pointy_ && pointy_ < (m_Node.rcArea.top + _ADDAREAH + m_fScrollH) * G.DF_SCREEN_RATIO_H )
				{				
					bEventEnable = true;
				}				
			}
	

			// A held slider keeps tracking after the finger leaves its area.
			if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
			{
				if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
				{
					bEventEnable = true;
				}
			}
			

			// TOUCH_MOVE counts as hit everywhere, so it reacts to touches anywhere on the screen.
			if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_MOVE)
			{
				bEventEnable = true;
			}
			

			if( bEventEnable )
			{
				// A hit with no touch is hover, shown as FOCUS.
				if( eTouchState_ == typedefine.E_TOUCH_STATE.E_TOUCH_NONE )
				{

					m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_FOCUS;
				}
				else if( eTouchState_ == typedefine.E_TOUCH_STATE.E_TOUCH_DOWN )
				{
					// A press is taken only when no other button holds the lock, unless
					// multi-touch is allowed. Taking it sets both the local and the shared flag.
					if( G.g_bBtnOneDownFlag == false || m_bMultiTouch)
					{
						m_fTouchDownX = pointx_;
						m_fTouchDownY = pointy_;
						m_fEventTime = 0.0f;
						m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN;
						
						m_bBtnOneDownFlag = true;
						G.g_bBtnOneDownFlag = true;			
					}
				}
				else if( eTouchState_ == typedefine.E_TOUCH_STATE.E_TOUCH_MOVE )
				{
					if (m_eState != BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
					{
						m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_FOCUS;	
					}
					else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
					{						
						// The slider fill is the touch x minus the node x, clamped to 0..width.
						m_fScrollW = pointx_ - m_Node.vPos.x;
						if (m_fScrollW < 0)
						{
							m_fScrollW = 0;
						}
						if (m_fScrollW > m_Node.width)
						{
							m_fScrollW = m_Node.width;
						}	
					}
					else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_MOVE)
					{						
						// Drag offset from the touch-down point, applied to both the hit area and
						// the drawing.
						m_fScrollW = pointx_ - m_fTouchDownX;
						m_fScrollH = pointy_ - m_fTouchDownY;
					}
				}
				else if( eTouchState_ == typedefine.E_TOUCH_STATE.E_TOUCH_UP )
				{
					// Releasing a pressed SWING starts its event and plays the sound immediately;
					// a release without a press just returns it to NORMAL.
					if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_SWING)
					{
						if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT;
							m_fEventTime = 0.0f;				
							G.g_bBtnEventFlag = true;	
							
							if (m_bSound)
							{
								G.g_pGame.PlaySound(SoundDefine.E_SND_ID.SND_BUTTON.value());
							}
							GD.LOG(this.getClass().getName(), "BUTTON EVENT");
						}
						else
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
						}
					}
					else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
					{
						// On release the fill is fixed and the event starts; Process then slides
						// the fill to whichever end is nearer.
						if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
						{
							m_fScrollW = pointx_ - m_Node.vPos.x;
							if (m_fScrollW < 0)
							{
								m_fScrollW = 0;
							}
							if (m_fScrollW > m_Node.width)
							{
								m_fScrollW = m_Node.width;
							}	
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT;	
							m_fEventTime = 0;
							G.g_bBtnEventFlag = true;	
							GD.LOG(this.getClass().getName(), "BUTTON EVENT");
						}
						else
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
						}
					}
					else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_MOVE)
					{
						// A pressed TOUCH_MOVE stays DOWN after release and keeps its drag offset.
						if (m_eState != BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
						}
					}
					else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE)
					{
						if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
						{
							// With a zero delay the button reports UP at once and never sets the
							// event flag.
							if (m_fEventUpDelayTimeMax == 0)
							{
								m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;	
							}
							else
							{
								m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT;	
								m_fEventTime = 0;
								G.g_bBtnEventFlag = true;
								GD.LOG(this.getClass().getName(), "BUTTON EVENT");
							}
						}
						else
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
						}
					}
					else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_MOVE)
					{
						if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
						{
							if (m_fEventUpDelayTimeMax == 0)
							{
								m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP;	
							}
							else
							{
								m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT;	
								m_fEventTime = 0;
								G.g_bBtnEventFlag = true;
								GD.LOG(this.getClass().getName(), "BUTTON EVENT");
							}
						}
						else
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
						}
					}
					else								
					{
						// The default type enters EVENT but clears g_bBtnEventFlag, so other
						// buttons keep hit-testing while its 0.1 s delay runs.
						if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN)
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT;	
							m_fEventTime = 0;
							G.g_bBtnEventFlag = false;
							GD.LOG(this.getClass().getName(), "BUTTON EVENT");
						}
						else
						{
							m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
						}
					}
				}
			}
			else
			{
				
				// A touch outside the area drops the shared lock if this button was pressed or
				// just released, and hover or press returns to NORMAL.
				if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN || m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP)
				{
					G.g_bBtnOneDownFlag = false;
				}

				if( m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_FOCUS || m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN || m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_UP )
				{
					m_eState = BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_NORMAL;
				}
			}
		}
		
		return bEventEnable;
	}

		
	/**
	 * Draws only image buttons. Text buttons draw nothing here, and hidden buttons return at once.
	 */
	public void Render(GL11 gl)
	{
		int renderid = -1;
		
		if (m_bVisible == false)
		{
			return;
		}
	

		if( m_Node.eType == BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_IMAGE )
		{
			D3DXVECTOR3 vScale = m_Node.scale;
			
			m_DrawColor.set(m_Node.color);

			// Scroll and extra rotation are applied on top of the node's own position and
			// rotation.
			vDrawPos.set(m_Node.vPos.x + m_fScrollW, m_Node.vPos.y + m_fScrollH, m_Node.vPos.z); 
			vDrawRot.set(m_Node.rotation.x, m_Node.rotation.y, m_Node.rotation.z + m_fRotationZ);		
			
			// 2IMAGE shows the down image shifted by the press offset, and MOVE only shifts. The
			// slider switches images at half width and is tinted 0.5 below half and one third from
			// half to just under full.
			if( m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_DOWN )
			{

				renderid = m_Node.nImageId[0];
				
				if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE)
				{
					renderid = m_Node.nImageId[1];
					vDrawPos.x = vDrawPos.x + m_fDownMoveW;
					vDrawPos.y = vDrawPos.y + m_fDownMoveH;
				}
				else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_MOVE)
				{
					vDrawPos.x = vDrawPos.x + m_fDownMoveW;
					vDrawPos.y = vDrawPos.y + m_fDownMoveH;							
				}
				else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
				{
					if (m_fScrollW >= (m_Node.width/2))
					{
						renderid = m_Node.nImageId[1];
					}
					
					// Darken while the slider is dragged

					if (0< m_fScrollW && m_fScrollW < (m_Node.width/2))
					{						
						m_DrawColor.set(0.5f, 0.5f, 0.5f, 1);
					}
					else if ((m_Node.width/2) <= m_fScrollW && m_fScrollW < (m_Node.width))
					{						
						m_DrawColor.set(0.33333333f, 0.33333333f, 0.33333333f, 1);
					}
				}					
		
				
				// Disabled overrides the image with slot 2 and the tint with dark_rgba, whatever
				// the state.
				if( m_bEnable == false )
				{
					renderid = m_Node.nImageId[2];

					m_DrawColor.set(dark_rgba);
				}
				
				// An id of -1 means no image, so nothing is drawn.
				if( renderid != -1 )
				{
					G.g_pGame.RenderSP( gl , renderid, vDrawPos, m_DrawColor, vScale, vDrawRot );
				}			
			}
			else if( m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT )
			{			
				// In EVENT, 2IMAGE keeps the down image but loses the press offset.
				renderid = m_Node.nImageId[0];
				
				m_DrawColor.set(m_Node.color);
				
				if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE)
				{
					renderid = m_Node.nImageId[1];
				}
				else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
				{
					if (m_fScrollW >= (m_Node.width/2))
					{
						renderid = m_Node.nImageId[1];
					}	

					// Darken while the slider is dragged
					if (0< m_fScrollW && m_fScrollW < (m_Node.width/2))
					{						
						m_DrawColor.set(0.5f, 0.5f, 0.5f, 1);
					}
					else if ((m_Node.width/2) <= m_fScrollW && m_fScrollW < (m_Node.width))
					{						
						m_DrawColor.set(0.33333333f, 0.33333333f, 0.33333333f, 1);
					}
				}
				else if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_SWING)
				{	

				}
				
				if( m_bEnable == false )
				{
					renderid = m_Node.nImageId[2];
					m_DrawColor.set(dark_rgba);
				}
				
				if( renderid != -1 )
				{
					G.g_pGame.RenderSP( gl, renderid, vDrawPos, m_DrawColor, vScale, vDrawRot );
				}
			}
			else
			{
				// NORMAL, FOCUS and UP draw slot 0 in the node colour. A slider still reflects its
				// fill.
				renderid = m_Node.nImageId[0];
				m_DrawColor.set(m_Node.color);

				if (m_Node.eEvent == BtnNode.E_BTNEVENT_TYPE.E_BTNEVENT_TOUCH_W_MOVE)
				{
					if (m_fScrollW >= (m_Node.width/2))
					{
						renderid = m_Node.nImageId[1];
					}					
					
					// Darken while the slider is dragged
					if (0< m_fScrollW && m_fScrollW < (m_Node.width/2))
					{						
						m_DrawColor.set(0.5f, 0.5f, 0.5f, 1);
					}
					else if ((m_Node.width/2) <= m_fScrollW && m_fScrollW < (m_Node.width))
					{						
						m_DrawColor.set(0.33333333f, 0.33333333f, 0.33333333f, 1);
					}
				}
				else if (m_eState == BtnNode.E_BTNSTATE_STATE.E_BTNSTATE_EVENT)
				{	
				}
							
	
				if( m_bEnable == false )
				{
					renderid = m_Node.nImageId[2];
					m_DrawColor.set(dark_rgba);
				}

				
				if( renderid != -1 )
				{
					G.g_pGame.RenderSP( gl, renderid, vDrawPos, m_DrawColor, vScale, vDrawRot );
				}				
			}
		}
		else if( m_Node.eType == BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_TEXT )
		{			
			
		}
	}
	
	/**
	 * Sets the hit rectangle directly. A later SetPos on an image button recomputes it and
	 * overwrites this.
	 */
	public void SetArea( CFRect rc_)
	{
		m_Node.rcArea.set( rc_ );
	}
	
	public void SetArea( float l, float t, float r, float b)
	{
		m_Node.rcArea.set( l, t, r, b );
	}
	
	public void SetSound(boolean bSound_)
	{
		m_bSound = bSound_;
	}
	
	public void SetScrollW(float scroll_)
	{
		m_fScrollW = scroll_;
	}
	public void SetScrollH(float scroll_)
	{
		m_fScrollH = scroll_;
	}	
	
	/**
	 * Image buttons get their centred area recomputed as in Setup. Text buttons only move vPos, so
	 * their hit area stays where it was.
	 */
	public void SetPos( float ptx, float pty )
	{
		m_Node.vPos.x = ptx;
		m_Node.vPos.y = pty;
		
		if( m_Node.eType == BtnNode.E_BTNTYPE_TYPE.E_BTNTYPE_IMAGE )
		{
			float x = m_Node.vPos.x;
			float y = m_Node.vPos.y;
			float scalex = m_Node.scale.x;
			float scaley = m_Node.scale.y;
		
			CDX_Sprite pSprite = null;
			
			if( m_Node.nImageId[0] != -1 )
			{				
				pSprite = G.g_pGame.m_SPR_Image[m_Node.nImageId[0]];
			}
			
			if( pSprite != null )
			{				
				if( m_Node.width == 0 )
					m_Node.width = pSprite.GetWidth();
				if( m_Node.height == 0 )
					m_Node.height = pSprite.GetHeight();
			}
			
			
			m_Node.rcArea.left = x - (m_Node.width/2) * scalex;
			m_Node.rcArea.right = x + (m_Node.width/2) * scalex;
			m_Node.rcArea.top = y + (m_Node.height/2) * scaley;
			m_Node.rcArea.bottom = y - (m_Node.height/2) * scaley;
		}
	}
	
	/**
	 * Keeps y and recomputes the area through SetPos.
	 */
	public void SetPosX( float pos_)
	{
		SetPos(pos_, m_Node.vPos.y);
	}
	
	public void SetPosY( float pos_)
	{
		SetPos(m_Node.vPos.x, pos_);
	}	
	
	/**
	 * Tint used by Render while the button is disabled.
	 */
	public void SetDisableColor(float r, float g, float b, float a)
	{
		dark_rgba.set(r,g,b,a);
	}
	
	public void SetDisableColor(D3DXCOLOR color)
	{
		dark_rgba.set(color);
	}	
		
	/**
	 * Base tint Render copies on every frame for enabled drawing.
	 */
	public void SetEnableColor(float r, float g, float b, float a)
	{
		m_Node.color.set(r,g,b,a);
	}	
	
	/**
	 * Overrides the per-type delay. Setup replaces it, so call this afterwards; zero makes 2IMAGE
	 * and MOVE go straight to UP on release.
	 */
	public void SetEventUpDelayTime(float delay)
	{
		m_fEventUpDelayTimeMax = delay;
	}	
	
	
}
