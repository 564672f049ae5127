package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.priredex.noli.sound.AngleAudioObject;
import com.priredex.roulette.Resource.ImageDefine;
import com.priredex.roulette.Resource.SoundDefine;

import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Start-up jobs from a fresh boot: the login path on a new device, the start without a server, and
 * the loader filling every resource slot in two languages.
 */
public class StartTest extends OnlineTest {
	/** A new device: the loader runs through, the automatic login is refused and the login screen shows. */
	@Test
	public void newDeviceLoadsAndEndsOnTheLoginScreen() {
		boot("E_PLAY_LOGIN");
		assertEquals("E_GAME_PLAY", phone.gameMode());
		assertTrue(phone.until("dialog", 10));
		assertEquals("Failure: Login information is invalid.", phone.lastDialog());
		assertTrue(phone.ok());
		// Two visible edit fields mean the login screen's id and password inputs are up.
		assertEquals(2, phone.visibleEditTexts().size());
	}

	/** Without a server the start ends at NETWORK_NOT_USE and, after OK, the login screen. */
	@Test
	public void withoutServerTheStartEndsAtNetworkNotUse() {
		// Stopping the server before boot makes the first connection fail.
		server.stop();
		boot("dialog");
		assertEquals("Roulette: Network unavailable. Please check your connection.", phone.lastDialog());
		assertTrue(phone.ok());
		assertTrue(phone.until("E_PLAY_LOGIN", 10));
	}

	@Test
	public void loaderFillsEveryImageSoundAndMusicInEnglish() throws Exception {
		assertEverythingLoaded("en");
	}

	@Test
	@Config(qualifiers = "ko-w800dp-h480dp-land-mdpi")
	public void loaderFillsEveryImageSoundAndMusicInKorean() throws Exception {
		assertEverythingLoaded("ko");
	}

	private void assertEverythingLoaded(String language) throws Exception {
		boot("E_GAME_PLAY");
		CFighter game = phone.gd().g_pGame;
		// The Config qualifiers pick the locale, which the app turns into g_LanguageDir.
		assertEquals(language, phone.gd().g_LanguageDir);
		for (int id = 0; id < ImageDefine.E_IMG_ID.IMG_MAX.value(); id++)
			assertNotNull("image " + id, game.m_SPR_Image[id]);
		// Sounds are counted through the sound object's private handles map, which must hold one
		// entry per sound id up to SND_MAX.
		assertEquals(SoundDefine.E_SND_ID.SND_MAX.value(), ((Map<?, ?>) field(game.m_Sound.getClass(), game.m_Sound, "handles")).size());
		for (int id = 0; id < SoundDefine.E_MUSIC_ID.MUSIC_MAX.value(); id++)
			assertNotNull("music " + id, field(AngleAudioObject.class, game.m_Music[id], "mPlayer"));
	}
}
