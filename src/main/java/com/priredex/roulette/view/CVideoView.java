/*
 * Wraps a vertical LinearLayout built on G.App and a VideoView reference: onCreate creates the
 * layout if it is null and configures it on every call, Destroy drops both references, and Reset
 * forwards to VideoPlay.
 */
package com.priredex.roulette.view;

import android.widget.LinearLayout;
import android.widget.VideoView;

import com.priredex.roulette.GD;

public class CVideoView
{
	public LinearLayout layoutLobby = null;

	VideoView m_videoView = null;

	GD G;

	///---------------------------------------------------------------------------
	public CVideoView( GD obj )
	{
		G = obj;
	}

	//---------------------------------------------------------------------------
	public void onCreate()
	{
		if( null == layoutLobby )
		{
			layoutLobby = new LinearLayout( G.App );
		}

		// As an ARGB int, 0xFFFFFF has alpha 0, so this background is fully transparent.
		layoutLobby.setBackgroundColor( 0xFFFFFF );
		layoutLobby.setOrientation( LinearLayout.VERTICAL );
		layoutLobby.setFocusable( false );			// 포커스 안 받는다.
	}

	//---------------------------------------------------------------------------
	void Destroy()
	{
		m_videoView = null;
		layoutLobby = null;
	}

	//---------------------------------------------------------------------------
	void Reset()
	{
		VideoPlay();
	}

	//---------------------------------------------------------------------------
	public void VideoPlay()
	{
	}

} // End of class
