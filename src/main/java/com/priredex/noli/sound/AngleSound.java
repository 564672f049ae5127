package com.priredex.noli.sound;

import android.content.Context;

import com.priredex.roulette.MainActivity;

public class AngleSound extends AngleAudioObject{
	/**
	 * Used by every constructor that takes no topSounds argument.
	 */
	private static final int sDefaultSimultaneousSounds = 3;
	
	// Default is 3 simultaneous sounds.
	public AngleSound(Context context) {
		// Loads nothing; a sound must be loaded before it can play.
		super(context, sDefaultSimultaneousSounds);
	}
	
	public AngleSound(MainActivity a, String filename, int topSounds, float volume, boolean looping) {
		super(a, topSounds);
		// Volume and looping are applied only after the load.
		load(filename);
		setVolume(volume);
		setLoop(looping);
	}

	public AngleSound(MainActivity a, String filename) {
		super(a, sDefaultSimultaneousSounds);
		load(filename);
	}
	
	public AngleSound(MainActivity a, String filename, int topSounds) {
		super(a, topSounds);
		load(filename);
	}
	
    /**
     * Construct AngleSound object, loading from the given resource ID.
     * @param a The MainActivity object.
     * @param resID The resource ID of the sound in the raw folder.
     */	
	public AngleSound(MainActivity a, int resID) {
		super(a, sDefaultSimultaneousSounds);
		load(resID);
	}
	
    /**
     * Construct AngleSound object, loading from the given resource ID.
     * 
     * @param a The MainActivity object.
     * @param resID The resource ID of the sound in the raw folder.
     * @param topSounds The number of simultaneous sounds this track is allowed to play.
     */	
	public AngleSound(MainActivity a, int resID, int topSounds) {
		super(a, topSounds);
		load(resID);
	}
}
