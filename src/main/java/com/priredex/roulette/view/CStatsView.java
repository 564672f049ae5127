/*
 * Keeps and shows result statistics: a tally for each result value 0 to 36, drawn as stacked
 * coloured bars, plus a queue of recent results held to at most 50 entries. AddStats records one
 * result into both, Reset empties both, StatsSave writes them to a private SharedPreferences file,
 * and StatsLoad rebuilds them from it. The constructor builds the tally array and queue, and
 * OneInit registers the back and clear buttons that Render, UpdateTouch and Click look up.
 * Clearing resets and saves at once, and the back button returns to the playing state and restarts
 * the video.
 */
package com.priredex.roulette.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.priredex.noli.dxclass.CDX_Sprite;
import com.priredex.noli.utils.BtnNode.E_BTNEVENT_TYPE;
import com.priredex.noli.utils.CMyQueue;
import com.priredex.noli.utils.typedefine.E_TOUCH_STATE;
import com.priredex.roulette.CPlayDefine.E_PLAY_STATE;
import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.ButtonDefine.E_BTNOBJ_TYPE;
import com.priredex.roulette.Resource.ImageDefine.E_IMG_ID;
import com.priredex.roulette.play.CRouletteRule;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL11;

public class CStatsView
{
	private GD G = null;

	public CMyQueue<STATS_NODE> m_StatsNodeQ = null;
	public int m_nColCount = 0;
	/**
	 * One column per result value 0 to 36; AddStats needs stats in this range, or the tally update
	 * throws ArrayIndexOutOfBoundsException.
	 */
	int  SHELL_COL_COUNT = 37;
	/**
	 * At most this many segments are drawn per column, so a count of 130 still shows 100.
	 */
	int  SHELL_ROW_COUNT = 100;
	/**
	 * Column i is drawn at SHELL_START_X + i * SHELL_W, so column 0 sits at x -360 and column 36
	 * at -360 + 36 * 20.6 = 381.6; each hit adds a segment SHELL_H higher, starting from y -158.
	 */
	float  SHELL_START_X =  -360;
	float  SHELL_START_Y = -158;
	float  SHELL_W = 20.6f;
	float  SHELL_H = 5f;

	/**
	 * Total hits per result value, indexed by the value itself; dropping old results from the
	 * queue never lowers these counts.
	 */
	int[] m_StatsInfoCount = null;

//=============================================================================
// Constructor
//=============================================================================
	public CStatsView( GD obj )
	{
		G = obj;

		if( null == m_StatsNodeQ )
		{
			 // The queue's backing array has 50 slots, matching the limit of 50 that AddStats and
			 // StatsLoad keep.
			 STATS_NODE[] array = new STATS_NODE[ 50 ];
			m_StatsNodeQ = new CMyQueue< STATS_NODE >( G, array, 50  );
		}
		if( null == m_StatsInfoCount )
		{
			m_StatsInfoCount = new int[ SHELL_COL_COUNT ];
		}
	}

//=============================================================================
// One Time Init
//=============================================================================
	public void OneInit()
	{
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_STATS_BACK.value(), E_IMG_ID.IMG_STATS_BACK_BUTTON.value() , E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );
		G.g_pGame.CreateButton( E_BTNOBJ_TYPE.E_BTNOBJ_STATS_CLEAR.value(), E_IMG_ID.IMG_STATS_CLEAR_BUTTON.value()	 , E_BTNEVENT_TYPE.E_BTNEVENT_2IMAGE );

		Reset();
	}
//=============================================================================
// Destroy
//=============================================================================
	public void Destroy()
	{
		m_StatsNodeQ.Destroy();
	}

//=============================================================================
// Reset
//=============================================================================
	public void Reset()
	{
		m_nColCount = 0;
		m_StatsNodeQ.Reset();
		Arrays.fill( m_StatsInfoCount, 0); // 셋팅 .
	}

//=============================================================================
// Update
//=============================================================================
	public void Update( long nTime, float fElapsedTime )
	{

	}

//=============================================================================
// Render
//=============================================================================
	public void Render( GL11  gl, long nTime, float  fElapsedTime )
	{
		//-----------------------------------------------------------------------------
		// Background
		//-----------------------------------------------------------------------------
		G.g_pGame.RenderSP( gl, E_IMG_ID.IMG_STATS_BACKGROUND.value() );

		//-----------------------------------------------------------------------------
		// Render
		//-----------------------------------------------------------------------------

		for( int i=0 ; i<SHELL_COL_COUNT ; ++i )
		{
			int count = m_StatsInfoCount[i];
			int renderid;

			for( int j=0 ; j<count ; ++j )
			{
				if( j==SHELL_ROW_COUNT ) break;

				// The colour depends only on the column: 0 is green, odd values in 1-9 and 19-27
				// and even values in 12-18 and 30-36 are red, and the rest, such as 10, 11 or 29,
				// are black.
				if( i == 0 )
				{
					renderid = E_IMG_ID.IMG_ROULLETE_PROFIT_BAR_GREEN.value();
				}
				else if( 1 <= i && i <= 9 && i%2 == 1 )
				{
					renderid = E_IMG_ID.IMG_ROULLETE_PROFIT_BAR_RED.value();
				}
				else if( 12 <= i && i <= 18 && i%2 == 0 )
				{
					renderid = E_IMG_ID.IMG_ROULLETE_PROFIT_BAR_RED.value();
				}
				else if( 19 <= i && i <= 27 && i%2 == 1 )
				{
					renderid = E_IMG_ID.IMG_ROULLETE_PROFIT_BAR_RED.value();
				}
				else if( 30 <= i && i <= 36 && i%2 == 0 )
				{
					renderid = E_IMG_ID.IMG_ROULLETE_PROFIT_BAR_RED.value();
				}
				else
				{
					renderid = E_IMG_ID.IMG_ROULLETE_PROFIT_BAR_BLACK.value();
				}

				// One shared sprite per colour is moved before each draw, so every segment of a
				// colour reuses the same sprite object.
				CDX_Sprite pSprite = G.g_pGame.m_SPR_Image[ renderid ];
				pSprite.m_Position.x = SHELL_START_X + i * SHELL_W;
				pSprite.m_Position.y = SHELL_START_Y + j * SHELL_H;

				pSprite.UpdateScale( 1, 1, 1 );
				G.g_pGame.RenderSP( gl, renderid );
			} // End
		} // End

		//-----------------------------------------------------------------------------
		// Button
		//-----------------------------------------------------------------------------
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_STATS_BACK.value() ].Render( gl );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_STATS_CLEAR.value() ].Render( gl );
	}
//=============================================================================
// Touch
//=============================================================================
	public void UpdateTouch( E_TOUCH_STATE eTouchState, float pointx, float pointy )
	{
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_STATS_BACK.value() ].Update( eTouchState, pointx,  pointy );
		G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_STATS_CLEAR.value()].Update( eTouchState, pointx,  pointy );
	}

//=============================================================================
// Click
//=============================================================================
	public void Click()
	{
		if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_STATS_BACK.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CStats Click() E_BTNOBJ_STATS_BACK ***" );
			BTNOBJ_BACK();
		} // Back
		else if( G.g_pGame.m_CButton[ E_BTNOBJ_TYPE.E_BTNOBJ_STATS_CLEAR.value() ].IsUp( true ) )
		{
			G.LOG( this.getClass().getName(), "*** CStats Click() E_BTNOBJ_STATS_CLEAR ***" );
			// Reset clears the tallies and queue, and StatsSave then writes that empty state over
			// the stored values, so the clear survives a later StatsLoad.
			Reset();
			StatsSave(); // 통계 저장.
		}
	}

//=============================================================================
// Back
//=============================================================================
	public void BTNOBJ_BACK()
	{
		G.g_pGame.m_CPlay.SetPlayState( E_PLAY_STATE.E_PLAY_PLAYING );

		G.App.m_CControlManager.VideoShow();		// 최상위.

		int VideoIndex = G.g_pGame.m_CPlay.m_CPlayView.m_RoomInfo.VideoIndex;

		if( G.g_pGame.m_CPlay.m_CPlayView.m_CRule.m_eRuleState == CRouletteRule.E_ROULETTE_RULE.E_RULE_BETTING )
		{
			G.App.m_CControlManager.VideoPlay( G.DF_VIDEO_ONE_PLAY_NAME, G.DF_VIDEO_SEEK_START, true);
		}
		else
		{
			G.App.m_CControlManager.VideoPlay( G.DF_VIDEO_ONE_PLAY_NAME, G.DF_VIDEO_SEEK_START, true);
		}
	}

//=============================================================================
// 스탯 정보 추가.
//=============================================================================
	public void AddStats( int stats )
	{
		STATS_NODE node = null;

		while( true )
		{
			// Entries are popped until GetSize reports fewer than 50, then the new result is
			// stored; with 50 held, one pop leaves 49 and the new value becomes the 50th.
			if( m_StatsNodeQ.GetSize() < 50 )
			{
				// The node already held at the next slot is reused when GetAt returns one, and a
				// new STATS_NODE is made only for a null slot.
				node = m_StatsNodeQ.GetAt( m_StatsNodeQ.GetNextIndex() );

				if( node == null )
				{
					node = new STATS_NODE();
				}

				node.Set( stats );
				m_StatsNodeQ.push( node );

				// The tally rises even when a pop has just dropped an older result, so counts can
				// exceed the 50 results the queue holds.
				m_StatsInfoCount[stats]++;
				return;
			}

			m_StatsNodeQ.pop();
		}
	}

	//=============================================================================
// 스탯 정보 저장.
//=============================================================================
	public void StatsSave()
	{
		// All values go under keys StatsInfoCount0 to StatsInfoCount36, StatsSize, and
		// StatsResult0 upward.
		SharedPreferences statsTable = G.App.getSharedPreferences( G.DF_STATS_INFO_FILE, Context.MODE_PRIVATE );
		SharedPreferences.Editor statsEditor = statsTable.edit();

		int nSize;
		int nStart;
		STATS_NODE node;

		for( int i=0 ; i<SHELL_COL_COUNT ; ++i )
		{
			statsEditor.putInt( "StatsInfoCount" + i, m_StatsInfoCount[i] );	// 파일 저장.
		}

		nSize  = m_StatsNodeQ.GetSize();

		statsEditor.putInt( "StatsSize"	, nSize );

		nStart = m_StatsNodeQ.GetStartIndex();

		for( int i=0; i<nSize ; i++ )
		{
			int qindex = nStart + i;

			// Reads begin at the start index and wrap by the size, so start 3 with size 5 reads
			// slots 3, 4, 0, 1, 2 and saves them as StatsResult0 to StatsResult4.
			qindex %= nSize;

			node = m_StatsNodeQ.GetAt( qindex );

			// 결과는 순서대로 저장되고 로드할 때도 같은 순서로 다시 넣는다.
			statsEditor.putInt( "StatsResult" + i, node.stats );
		}
		// commit writes synchronously; none of the puts above are stored until this call.
		statsEditor.commit();  // 파일 적용.
	}

	//=============================================================================
// 스탯 정보 로드.
//=============================================================================
	public void StatsLoad()
	{
		int i = 0;
		int nSize = 0;

		// Reset first so loaded values replace whatever is in memory instead of adding to it.
		Reset();

		SharedPreferences statsTable = G.App.getSharedPreferences( G.DF_STATS_INFO_FILE, Context.MODE_PRIVATE );

		for( i=0 ; i<SHELL_COL_COUNT ; ++i )
		{
			// Missing keys read as 0, so with no saved file every tally stays zero.
			m_StatsInfoCount[i] = statsTable.getInt( "StatsInfoCount" + i, 0 );
		}

		nSize  = statsTable.getInt( "StatsSize", 0 );

		// With no saved results the queue stays empty while the tallies keep their loaded values.
		if( nSize < 1 )
		{
			return;
		}

		STATS_NODE node = null;

		int stats = 0;

		for(i=0 ;i<nSize; i++)
		{
			// Saved results are pushed back in saved order under the same 50-entry limit as
			// AddStats, but without touching m_StatsInfoCount, whose values were already restored
			// from their own keys.
			stats = statsTable.getInt( "StatsResult" + i, 0 );

			while( true )
			{
				if( m_StatsNodeQ.GetSize() < 50 )
				{
					node = m_StatsNodeQ.GetAt( m_StatsNodeQ.GetNextIndex() );

					if( node == null )
					{
						node = new STATS_NODE();
					}

					node.Set( stats );
					m_StatsNodeQ.push( node );
					break;
				}

				m_StatsNodeQ.pop();
			}
		}
	}
} // END CLASS
