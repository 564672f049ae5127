/*
 * Plays game sound effects through one Android SoundPool, loaded either from raw resource ids or
 * from asset files described by the resource manager's sound nodes. Callers register ids with
 * addSound or addSoundPath, then startSound or startSoundPath builds a new pool sized to the
 * registered count, loads each id and stores its load handle in the shared handles map. playSound
 * and playSoundPath look up that handle, start playback and keep the returned stream id in
 * streamIds so the stopCurrentSoundPath methods can halt it. stopSound and stopSoundPath release
 * the pool, and DestroyPath clears and nulls every map, after which the guarded play and
 * stop-current methods return at once.
 */
package com.priredex.noli.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.JetPlayer;
import android.media.SoundPool;

import com.priredex.roulette.GD;
import com.priredex.roulette.Resource.CResourceManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class SoundPoolManager implements Sound
{
	// Context
	private Context   context;

	// SoundPool
	SoundPool soundPool;

	// Data and variables
	private HashMap<Integer, Boolean> sounds;
	/**
	 * Maps each registered id to the sound id returned by SoundPool.load; both start methods write
	 * into this one map.
	 */
	private HashMap<Integer, Integer> handles;
	
	// Sound Path and variables
	private HashMap<Integer, Boolean> soundspath;
	/**
	 * Maps an id to the stream id of its latest play call, so replaying an id overwrites the
	 * earlier entry.
	 */
	private HashMap<Integer, Integer> streamIds;
	// Sound events
	private LinkedList<SoundPoolEvent> soundEvents;
		
	boolean finished =  false;
	
	public int currentPlayer;
	
	GD G;
	
	JetPlayer musicPlayer;
	
	private final boolean musicPlayer_load = false;
	
	/** Create the sound pool manager
	 * @param g
	 */
	public SoundPoolManager(GD g)
	{
		G = g;
		context = G.App;
	
		// Data and variables
		soundEvents = new LinkedList<SoundPoolEvent>();
		sounds = new HashMap<Integer, Boolean>();
		handles = new HashMap<Integer, Integer>();
		
		//Path
		streamIds = new HashMap<Integer, Integer>();
		soundspath = new HashMap<Integer, Boolean>();
		
		finished =  false;
	}

	/** Add a sound resource
	 * @param resid  
	 * @param loop
	 */
	@Override
	public void addSound(int resid, boolean loop)
	{
		sounds.put(resid, loop);		
	}

	@Override
	public void addSoundPath(int soundid, boolean loop)
	{
		int nIndex = 0;
		// Retries the put up to 10 times, running a garbage collection after any Exception or
		// Error, and gives up silently after the tenth failure.
		while( nIndex < 10 )
		{
			try
			{
				soundspath.put(soundid, loop);
				break;
			}
			catch (Exception e)	
			{
				GD.LOG("SOUND", "error : addSoundPath soundid " + soundid);
				System.gc();
				nIndex++;
			} 
			catch ( Error e ) 
			{
				GD.LOG("SOUND", "error : addSoundPath soundid " + soundid);
				System.gc();
				nIndex++;
			}
		}
	}
	
	@Override
	public void startSound()
	{
		// The max-streams argument is the number of registered sounds, so with 5 sounds at most 5
		// streams play at once; the third argument is the source quality.
		soundPool = new SoundPool(sounds.size(), AudioManager.STREAM_MUSIC, 100);

		Iterator<Integer> i = sounds.keySet().iterator();
		int nHandle;
		
		while (i.hasNext())
		{
			nHandle = i.next();
			
			// Every load gets priority 1; the returned handle, not the resource id, is what play
			// needs later.
			int soundhandle = soundPool.load(context, nHandle, 1);
			handles.put(nHandle, soundhandle);
		}

	}
	
	@Override
	public void stopSound()
	{
		try
		{
			Iterator<Integer> i = sounds.keySet().iterator();
			int nHandle;
			
			while (i.hasNext())
			{
				nHandle = i.next();
				
				soundPool.pause(handles.get(nHandle));
				soundPool.stop(handles.get(nHandle));
			}
		}
		catch( Exception e )
		{
			
		}
		finally
		{
			try
			{
				// Release runs in finally so the pool is freed even when stopping throws, for
				// example on an id with no handle, whose null Integer fails to unbox.
				soundPool.release(); 
			}
			catch (Exception e2)
			{
				
			}
		}
	}
	
	@Override
	public void startSoundPath()
	{
		soundPool = new SoundPool(soundspath.size(), AudioManager.STREAM_MUSIC, 100);

		// HashMap visits keys in no fixed order, so the break below can skip ids other than those
		// registered after the missing one.
		Iterator<Integer> i = soundspath.keySet().iterator();
		int nHandle;
		
		while (i.hasNext())
		{
			try
			{
				nHandle = i.next();
			
				CResourceManager.SOUNDINFONODE pSoundInfo = G.g_pGame.m_pResourceManager.GetSoundNode(nHandle);
				
				if( pSoundInfo != null )
				{
					AssetFileDescriptor afd;
					// The path is dir joined directly to name, so dir needs its own trailing
					// separator; an IOException from openFd skips only this id and the loop goes
					// on.
					afd = G.App.getAssets().openFd(pSoundInfo.dir + pSoundInfo.name);
					int soundhandle = soundPool.load(afd, 1);
					handles.put(nHandle, soundhandle);
					afd.close();
				}
				else
				{
					GD.LOG(GD.L.L_E, getClass().getName(), "error : loadSound GetSoundNode nIndexID " + nHandle);
					// Stop loading at the first missing sound node
					break;
				}
			}			
			catch (IOException e) 
			{
				e.printStackTrace();
			}
		}
	}
	
	public void stopSoundPath()
	{
		try
		{
			Iterator<Integer> i = soundspath.keySet().iterator();
			int nHandle;
			
			while (i.hasNext())
			{
				nHandle = i.next();
				
				soundPool.pause(handles.get(nHandle));
				soundPool.stop(handles.get(nHandle));
			}
		}
		catch( Exception e )
		{
			
		}
		finally
		{
			try
			{
				soundPool.release(); 
			}
			catch (Exception e2)
			{
				
			}
		}
	}

	/** Stop a sound
	 */
	@Override
	public void stopSound(int resid)
	{
	}

	/** Play a sound
	 * @param resid
	 */
	@Override
	public void playSound(int resid)
	{
		// soundEvents is nulled only by DestroyPath, so this check turns playing into a no-op
		// after destruction.
		if( soundEvents == null )
			return;

		try
		{
			AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			int streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

			// The current music-stream volume is passed as both left and right volume, with
			// priority 1, no loop (0) and rate 1.0.
			int streamID = soundPool.play(handles.get(resid), streamVolume, streamVolume, 1, 0, 1.0f);
			
			int maxvolume = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Flags 0 sets the music stream to its maximum without showing any volume UI.
			mgr.setStreamVolume(AudioManager.STREAM_MUSIC, maxvolume, 0);
			
			streamIds.put(resid, streamID);
		}
		catch( Exception e )
		{
		}
	}

	@Override
	public void playSoundPath(int soundid)
	{
		if( soundEvents == null )
		{
			return;
		}

		try
		{
			// A missing sound node or handle throws here and the empty catch ends the call, so
			// nothing plays and no stream id is stored.
			float volume = G.g_pGame.m_pResourceManager.GetSoundNode(soundid).volume;
			int streamVolume = (int)(1.0f * volume);
			
			int streamID = soundPool.play(handles.get(soundid), streamVolume, streamVolume, 1, 0, 1.0f);
			
			streamIds.put(soundid, streamID);
		}
		catch( Exception e )
		{
		}
	}
	
	@Override
	public void stopCurrentSoundPath()
	{
		if( soundEvents == null )
		{
			return;
		}
		
		try
		{
			Iterator<Integer> i = streamIds.keySet().iterator();
			int nHandle;
			Integer nStreamId;
			
			while (i.hasNext())
			{
				nHandle = i.next();

				nStreamId = streamIds.get(nHandle);
				
				if( nStreamId != null )
				{
					soundPool.pause(nStreamId);
					soundPool.stop(nStreamId);
				}
				// Removing through the iterator empties the map while walking it without a
				// ConcurrentModificationException.
				i.remove();

			}
		}
		catch( Exception e )
		{
		}
	}
	
	@Override
	public void stopCurrentSoundPath(int soundid)
	{
		if( soundEvents == null )
		{
			return;
		}
		
		try
		{
			Integer nStreamId = streamIds.get(soundid);
				
			if( nStreamId != null )
			{
				soundPool.pause(nStreamId);
				soundPool.stop(nStreamId);
					
				streamIds.remove(soundid);
			}

		}
		catch( Exception e )
		{
		}
	}
	
	@Override
	public void DestroyPath()
	{
		// Nulling soundEvents is what makes every method guarded by that check return early
		// afterward.
		if( soundspath != null )
		{
			soundspath.clear();
			soundspath = null;
		}
		
		if( streamIds != null )
		{
			streamIds.clear();
			streamIds = null;
		}
		
		if( handles != null )
		{
			handles.clear();
			handles = null;
		}

		if( sounds != null )
		{
			sounds.clear();
			sounds = null;
		}

		if( soundEvents != null )
		{
			soundEvents.clear();
			soundEvents = null;
		}
	}

	@Override
	public void startMusic(int resid)
	{
			
	}
	
	@Override
	public void stopMusic(int resid)
	{
		
	}
	
	@Override
	public void pauseMusic(int resid)
	{
		
	}
	
	@Override
	public void resumeMusic(int resid)
	{
		
	}
	
}
