package com.priredex.noli.sound;

import com.priredex.roulette.MainActivity;

/**
 * Music plays as a single stream, so the base class gets a simultaneous-sound count of 1.
 */
public class AngleMusic extends AngleAudioObject{
	
	public AngleMusic(MainActivity a) {
		super(a, 1);  // music, no need to track multiple sounds ids.
	}
	
    /**
     * Construct Music object, loading from the given resource ID.
     * @param a The MainActivity object.
     * @param resID The resource ID of the music in the raw folder.
     */
    public AngleMusic(MainActivity a, int resID) {
        super(a,1);  // music, no need to track multiple sounds.
        load(resID);
    }
}
