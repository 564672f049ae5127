/*
 * Builds the main activity through create, start and resume and checks the start-up wiring: the
 * application object records the activity, a GL surface fills the content view, and the game sits
 * in its loading mode.
 */
package com.priredex.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest {
	@Test
	public void startsWithGdAndGlViewAndLoadsTheGame() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
		// The application context is the GD object, so this cast throws if it is not a GD.
		GD g = (GD) activity.getApplicationContext();
		assertSame(activity, g.App);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		assertEquals(CPlayDefine.E_GAME_MODE.E_GAME_LOADING, g.g_pGame.m_GameMode);
	}
}
