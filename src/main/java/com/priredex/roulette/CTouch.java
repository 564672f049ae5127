/*
 * Turns raw screen touches into centred, y-up coordinates and forwards down, move and up events to
 * the game while it is not loading. m_bFlag marks a press in progress: Down sets it, Up and Cancel
 * clear it, and Move and Up forward events only while it is set. Process runs each frame: it
 * stamps the frame time used by Down and Up, steps every button and then lets the game handle
 * clicks.
 */
package com.priredex.roulette;

import com.priredex.noli.dxclass.CGPoint;
import com.priredex.noli.utils.PointQueue;
import com.priredex.noli.utils.typedefine;
import com.priredex.roulette.Resource.ButtonDefine;

public class CTouch 
{
    GD G = null;
    public PointQueue          m_Queue = null;
    public boolean             m_bFlag;
    public CGPoint				m_Down = null;
    public CGPoint				m_Current = null;
    public CGPoint				m_Move = null;
    public CGPoint				m_Up = null;

    public long          m_DownTime;
    public long          m_UpTime;
    public long          m_CurrentTime;

    public typedefine.E_TOUCH_STATE        m_eState;

    /**
     * Points seen in the current press: 1 on Down, plus one for each Move and one for the Up. So a
     * down, two moves and an up give 4.
     */
    public int             nNodeCount;	

    public CTouch (GD g)
	{
		G = g;
		Reset();
	}
    
    public boolean IsFlag(){ return m_bFlag; }
    public int GetCount(){ return m_Queue.GetSize(); }

    public void Reset()
    {
    	// The queue and points are allocated once and then reused, so Reset can be called again
    	// without creating new objects.
    	if(m_Queue == null) m_Queue = new PointQueue(100);
        m_Queue.Clear();

        m_bFlag = false;

        if(m_Down == null) m_Down = new CGPoint();
        if(m_Current == null) m_Current = new CGPoint();
        if(m_Move == null) m_Move = new CGPoint();
        if(m_Up == null) m_Up = new CGPoint();

        m_CurrentTime = 0;
        m_DownTime    = 0;
        m_UpTime      = 0;
        m_eState = typedefine.E_TOUCH_STATE.E_TOUCH_NONE;
        nNodeCount = 0;
    }

    /**
     * Moves the origin to the screen centre to match the orthographic projection in EAGLView. With
     * a width of 800, x 0 becomes -400 and x 800 becomes 400.
     */
    public float GetScreenPosX(float touchx)
    {
		return (touchx - (G.DF_SCREEN_WIDTH / 2.0f));
    }

    public float GetScreenPosY(float touchy)
    {
		// Negated because touch y grows downward while the projection's y grows upward. With a
		// height of 480, touch y 0 becomes 240.
		return -(touchy - (G.DF_SCREEN_HEIGHT / 2.0f));
    }
    
    public void  Down(float pointx, float pointy)
    {
		if(G.g_pGame.m_GameMode != CPlayDefine.E_GAME_MODE.E_GAME_LOADING)
		{
			float ptx = GetScreenPosX(pointx);
			float pty = GetScreenPosY(pointy);
			m_Queue.Clear();
			m_bFlag = true;
			m_Down.set(ptx, pty);
			m_Current.set(ptx, pty);
			// Uses the time stamped by the last Process call, not the event's own time.
			m_DownTime  = m_CurrentTime;
			nNodeCount = 1;
	
			G.g_pGame.UpdateTouch(typedefine.E_TOUCH_STATE.E_TOUCH_DOWN, ptx, pty);
	
			m_eState = typedefine.E_TOUCH_STATE.E_TOUCH_DOWN;
		}
    }

    public void  Move(float pointx, float pointy)
    {	
		if(G.g_pGame.m_GameMode != CPlayDefine.E_GAME_MODE.E_GAME_LOADING)
		{
			if(m_bFlag)
			{
				float ptx = GetScreenPosX(pointx);
				float pty = GetScreenPosY(pointy);
				m_Current.set(ptx, pty);
				m_Move.set(ptx, pty);
				nNodeCount++;
				G.g_pGame.UpdateTouch(typedefine.E_TOUCH_STATE.E_TOUCH_MOVE, ptx, pty);
			}		
			m_eState = typedefine.E_TOUCH_STATE.E_TOUCH_MOVE;
		}
    }

    public void  Up(float pointx, float pointy)
    {
		if(G.g_pGame.m_GameMode != CPlayDefine.E_GAME_MODE.E_GAME_LOADING)
		{
			if(m_bFlag)
			{
				float ptx = GetScreenPosX(pointx);
				float pty = GetScreenPosY(pointy);
				m_Up.set(ptx, pty);
				m_Current.set(ptx, pty);
				m_UpTime  = m_CurrentTime;

				nNodeCount++;
				
				G.g_pGame.UpdateTouch(typedefine.E_TOUCH_STATE.E_TOUCH_UP, ptx, pty);
			}
	
			m_bFlag = false;
			m_eState = typedefine.E_TOUCH_STATE.E_TOUCH_UP;
		}
    }
    /**
     * Handled like Up, including reporting E_TOUCH_UP to the game, so a cancelled press ends the
     * same way as a lift.
     */
    public void  Cancel(float pointx, float pointy)
    {
		if(G.g_pGame.m_GameMode != CPlayDefine.E_GAME_MODE.E_GAME_LOADING)
		{
			if(m_bFlag)
			{
				float ptx = GetScreenPosX(pointx);
				float pty = GetScreenPosY(pointy);
				m_Up.set(ptx, pty);
				m_Current.set(ptx, pty);
				m_UpTime  = m_CurrentTime;
		
				nNodeCount++;
				
				G.g_pGame.UpdateTouch(typedefine.E_TOUCH_STATE.E_TOUCH_UP, ptx, pty);
			}
	
			m_bFlag = false;
			m_eState = typedefine.E_TOUCH_STATE.E_TOUCH_UP;
		}
    }
	
    public void  Process(long nTime, float fElapsedTime)
    {
    	m_CurrentTime = nTime;

    	boolean bOneDownFlagCheck = false;
    	
		for(int i = 0; i < ButtonDefine.E_BTNOBJ_TYPE.E_BTNOBJ_MAX.value(); i++)
		{
			G.g_pGame.m_CButton[i].Process(fElapsedTime);
            if(G.g_pGame.m_CButton[i].m_bBtnOneDownFlag) bOneDownFlagCheck = true;
		}
		
		// The shared one-down flag is cleared only when no button still holds its own flag.
		if(!bOneDownFlagCheck)	G.g_bBtnOneDownFlag = false;	
		
        G.g_pGame.Click();
    }

    /**
     * Returns the next queued point, or the latest position when the queue is empty.
     */
    public CGPoint GetPop()
    {
		CGPoint point;
		if(m_bFlag)
		{
		if(m_Queue.GetSize() < 1) point = m_Current;
		else                      point = m_Queue.pop();
		}
		else
		{
		if(m_Queue.GetSize() < 1) point = m_Current;
		else                      point = m_Queue.pop();
		}
		
		return point;
    }
}
