/*
 * Drives one GameHost through a first start, a tap on the first language button and a restart,
 * checking bb_director.g_activeScene after each idle. The title after the restart relies on the
 * saved choice, and back pressed there must finish the activity.
 */
package com.valritor.wordcabin;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Start: the first run shows the language scene, later runs the title scene. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class StartTest{
	@Test
	public void firstRunChoosesLanguageThenTitle() throws Exception{
		GameHost t_host=new GameHost().start();
		t_host.idle(500);
		assertTrue(bb_director.g_activeScene instanceof c_LanguageScene);
		Bitmap t_frame=t_host.frame();
		int[] t_px=new int[t_frame.getWidth()*t_frame.getHeight()];
		t_frame.getPixels(t_px,0,t_frame.getWidth(),0,0,t_frame.getWidth(),t_frame.getHeight());
		// More than one distinct pixel value means the frame is not one blank fill.
		assertTrue(Arrays.stream(t_px).distinct().count()>1);

		t_host.tap(((c_LanguageScene)bb_director.g_activeScene).m_buttons.p_Get2(0));
		t_host.idle(500);
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);

		t_host.restart();
		t_host.idle(500);
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
		t_host.activity.onBackPressed();
		t_host.idle(100);
		assertTrue(t_host.activity.isFinishing());
	}
}
