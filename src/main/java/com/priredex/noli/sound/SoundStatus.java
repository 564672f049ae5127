/*
 * Holds integer codes for a looping sound's state: not started, paused, playing.
 */
package com.priredex.noli.sound;

class SoundStatus {

	public static final int STATUS_LOOPING_NOT_STARTED = 0;

	public static final int STATUS_LOOPING_PAUSED = 1;

	public static final int STATUS_LOOPING_PLAYING = 2;

	public SoundStatus() {}
	
}
