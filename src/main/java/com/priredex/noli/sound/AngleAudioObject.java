package com.priredex.noli.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.priredex.roulette.GD;

import java.io.IOException;

/**
 * One MediaPlayer per object. A failed load is logged and leaves no player, so play, stop and
 * the setters then do nothing. stop() pauses and rewinds rather than calling MediaPlayer.stop,
 * so play() can start again without a new prepare.
 */
public abstract class AngleAudioObject
{
	protected Context		mContext;
	protected MediaPlayer	mPlayer		= null;

	/**
	 * A MediaPlayer plays a single stream, so simultaneousSounds is not used.
	 */
	public AngleAudioObject(Context context, int simultaneousSounds)
	{
		mContext = context;
	}

	/**
	 * The asset must be stored uncompressed, because openFd cannot open a compressed entry.
	 */
	public void load(String assetPath)
	{
		delete();

		MediaPlayer mp = new MediaPlayer();
		try
		{
			AssetFileDescriptor afd = mContext.getAssets().openFd(assetPath);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mp.prepare();
			mPlayer = mp;
		}
		catch (IOException e)
		{
			GD.LOG(GD.L.L_E, getClass().getName(), "error : load " + assetPath + " " + e.toString());
			mp.release();
		}
	}

	public void load(int rawResId)
	{
		delete();

		// create returns a prepared player, or null if the resource cannot be played.
		mPlayer = MediaPlayer.create(mContext, rawResId);
		if( mPlayer == null )
		{
			GD.LOG(GD.L.L_E, getClass().getName(), "error : load resource " + rawResId);
		}
	}

	public void setVolume(float volume)
	{
		if( mPlayer != null )
		{
			mPlayer.setVolume(volume, volume);
		}
	}

	public void setLoop(boolean loop)
	{
		if( mPlayer != null )
		{
			mPlayer.setLooping(loop);
		}
	}

	public void play()
	{
		if( mPlayer != null )
		{
			mPlayer.start();
		}
	}

	public void stop()
	{
		if( mPlayer != null && mPlayer.isPlaying() )
		{
			mPlayer.pause();
			mPlayer.seekTo(0);
		}
	}

	public void delete()
	{
		if( mPlayer != null )
		{
			mPlayer.release();
			mPlayer = null;
		}
	}
}
