/*
 * Holds one sound request, made of an event type chosen from the constants below and the id of the
 * sound it applies to.
 */
package com.priredex.noli.sound;

class SoundPoolEvent 
{
	public static final int SOUND_PLAY = 0;
	public static final int SOUND_STOP = 1;
	public static final int SOUND_MUSIC_PLAY = 2;
	public static final int SOUND_MUSIC_PAUSE = 3;
	public static final int SOUND_MUSIC_STOP = 4;
	public static final int SOUND_MUSIC_RESUME = 5;
	
	/**
	 * One of the SOUND_* constants above; the constructor does not check it.
	 */
	public int eventType;
	public int eventSound;
	
	public SoundPoolEvent(int	eventtype, int	eventsound)
	{
		eventType 	  = 	eventtype;
		eventSound = eventsound;
	}
}
