/*
 * Declares the sound operations behind an int-keyed API: registering sounds and sound paths with a
 * loop flag, playing and stopping them, and starting, stopping, pausing and resuming music by
 * index.
 */
package com.priredex.noli.sound;

public interface  Sound  
{
	public void DestroyPath();
	
	public void addSound(int path, boolean loop);
	public void addSoundPath(int path, boolean loop);
	
	public void playSound(int path);
	public void playSoundPath(int index);
	public void startSoundPath();
	public void startSound();
	public void stopCurrentSoundPath();
	public void stopCurrentSoundPath(int	index);
	public void stopSound();
	public void stopSound(int	index);
	public void startMusic(int	index);
	public void stopMusic(int	index);
	
	public void pauseMusic(int index);
	public void resumeMusic(int index);
	
}
