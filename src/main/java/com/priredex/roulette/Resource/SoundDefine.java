/*
 * Numbers music tracks and sound effects with two independent static counters, one per enum. Each
 * list therefore starts at 0, and the same integer can name both a track and an effect: MUSIC_BGM
 * and SND_BUTTON both get 0. Each *_MAX constant receives the count of entries above it, 2 for
 * music and 13 for effects.
 */
package com.priredex.roulette.Resource;

public class SoundDefine {

	//Sound ID Define
	public static int sound_id_count = 0;
	public static int music_id_count = 0;

	public static enum E_MUSIC_ID{
		MUSIC_BGM(music_id_count++),
		LOBBY_BGM(music_id_count++),
		MUSIC_MAX(music_id_count++);

		private final int value;
		private E_MUSIC_ID(int value) {
            this.value = value;
        }
        public int value(){
            return value;
        }
	}

	public static enum E_SND_ID{
		SND_BUTTON(sound_id_count++),
		SND_ROOM_MOVE_BUTTON(sound_id_count++),
		SND_ROOM_JOIN(sound_id_count++),
		SND_CHIP_SELECT(sound_id_count++),
		SND_CHIP_BET(sound_id_count++),
		SND_WHEEL_SPIN(sound_id_count++),
		SND_MARKER(sound_id_count++),
		SND_CHIP_MOVE(sound_id_count++),
		SND_PLAY_WIN(sound_id_count++),
		SND_BET_DOWN(sound_id_count++),
		SND_BET_END(sound_id_count++),
		SND_BET_TIME(sound_id_count++),
		SND_NO_MORE_BET(sound_id_count++),
		SND_MAX(sound_id_count++);

		private final int value;
		private E_SND_ID(int value) {
            this.value = value;
        }
        public int value(){
            return value;
        }
	}
}
