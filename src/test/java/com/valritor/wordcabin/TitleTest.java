/*
 * Each test drives the game through a shared GameHost with taps, back presses and idles, then
 * reads static state such as bb_director, c_Data and bb_audio to check the outcome. Saved state is
 * checked by restarting the host and reading it again. Two tests seed progress straight through
 * c_Data, so the scenes build from those values rather than from play.
 */
package com.valritor.wordcabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The title through the running game: the language choice, the title's level chooser and Play,
 * settings, progress kept over a restart, the rate invitation, music and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class TitleTest{
	GameHost host=new GameHost();

	/** Taps the language button of t_id on the language scene. */
	void choose(int t_id) throws InterruptedException{
		// Button ids are decimal strings, so t_id is turned into text before comparing. Every
		// matching button is tapped, and none if the id is not offered.
		c_ArrayList6 t_buttons=((c_LanguageScene)bb_director.g_activeScene).m_buttons;
		for(int t_i=0;t_i<t_buttons.p_Size();t_i++){
			if(t_buttons.p_Get2(t_i).m_id.equals(""+t_id)){
				host.tap(t_buttons.p_Get2(t_i));
			}
		}
		host.idle(50);
	}
	c_TitleScene title(int t_language) throws InterruptedException{
		// A short idle lets the language scene appear before the tap, and the longer one after it
		// covers the switch to the title.
		host.start().idle(100);
		choose(t_language);
		host.idle(400);
		return (c_TitleScene)bb_director.g_activeScene;
	}
	c_PuzzleScene play(c_TitleScene t_title) throws InterruptedException{
		host.tap(t_title.m_playButton);
		host.idle(300);
		return (c_PuzzleScene)bb_director.g_activeScene;
	}
	void tapAndWait(c_Node2d t_node) throws InterruptedException{
		host.tap(t_node);
		host.idle(300);
	}

	@Test
	@Config(qualifiers="ja-"+GameHost.SCREEN)
	public void languageChoiceIsSavedAndReloadsPuzzlesAndFonts() throws Exception{
		host.start().idle(100);
		c_LanguageScene t_scene=(c_LanguageScene)bb_director.g_activeScene;
		// Under the Japanese locale four language buttons are offered, with Japanese (id 8) first.
		assertEquals(4,t_scene.m_buttons.p_Size());
		assertEquals("8",t_scene.m_buttons.p_Get2(0).m_id);
		choose(8);
		// Japanese loads its font behind the loading label first.
		assertSame(t_scene,bb_director.g_activeScene);
		assertFalse(t_scene.m_buttons.p_Get2(0).p_visible());
		host.idle(300);
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
		// With Japanese loaded, thin and bold text share one font object.
		assertSame(bb_.g_thinFont,bb_uigraphics.g_boldFont);
		host.restart();
		host.idle(100);
		assertEquals(8,bb_director.g_uiLanguageId);
		// The kana and ideograph blocks lie above U+3000, so a first character there shows puzzle
		// 1 was reloaded in Japanese after the restart.
		assertTrue(c_Data.m_puzzles.p_Get("1").m_wordList.p_Get2(0).m_word.charAt(0)>0x3000);

		tapAndWait(((c_TitleScene)bb_director.g_activeScene).m_languageButton);
		choose(0);
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
		assertNotSame(bb_.g_thinFont,bb_uigraphics.g_boldFont);
		// Upper-case Latin letters are below 'Z', so this checks the puzzles switched back to
		// language 0 without a restart.
		assertTrue(c_Data.m_puzzles.p_Get("1").m_wordList.p_Get2(0).m_word.charAt(0)<'Z');
		host.restart();
		host.idle(100);
		assertEquals(0,bb_director.g_uiLanguageId);
		tapAndWait(((c_TitleScene)bb_director.g_activeScene).m_languageButton);
		// Back on the language scene reached from the title finishes the activity.
		host.activity.onBackPressed();
		host.idle(50);
		assertTrue(host.activity.isFinishing());
	}
	@Test
	public void levelChooserStepsWithinUnlockedLevelsAndPlayStartsOrReplays() throws Exception{
		title(0);
		// Level 1 fully done and level 2 unlocked, as c_PuzzleScene records them.
		for(int t_i=0;t_i<10;t_i++){
			c_Data.m_markPuzzleAsSolved(c_Data.m_getPuzzleId(0,t_i),0);
		}
		c_Data.m_unlockLevel(1);
		c_Data.m_saveData();
		host.restart();
		host.idle(100);
		c_LevelChooser t_chooser=((c_TitleScene)bb_director.g_activeScene).m_levelChooser;
		tapAndWait(t_chooser.m_rightArrow);
		assertEquals(1,t_chooser.m_level);
		c_PuzzleScene t_puzzle=play((c_TitleScene)bb_director.g_activeScene);
		assertEquals(1,t_puzzle.m_level);
		assertFalse(t_puzzle.m_isReplay);
		// Back leaves the puzzle for the title.
		host.activity.onBackPressed();
		host.idle(100);
		t_chooser=((c_TitleScene)bb_director.g_activeScene).m_levelChooser;
		// Both left taps leave index 0, so the chooser stops at the first level.
		for(int t_i=0;t_i<2;t_i++){
			tapAndWait(t_chooser.m_leftArrow);
			assertEquals(0,t_chooser.m_level);
		}
		t_puzzle=play((c_TitleScene)bb_director.g_activeScene);
		assertEquals(0,t_puzzle.m_level);
		// Level 0 has all ten puzzles solved, so playing it counts as a replay, unlike the freshly
		// unlocked level 1.
		assertTrue(t_puzzle.m_isReplay);
	}

	@Test
	public void settingsVolumesApplyAndMusicStartsAtTheSavedVolume() throws Exception{
		c_TitleScene t_title=title(0);
		assertTrue(bb_audio.g_device.music.isPlaying());
		// Before any setting is changed, the music plays at half volume.
		assertEquals(0.5f,shadowOf(bb_audio.g_device.music).getLeftVolume(),0.001f);
		// A track that ended on its own is released when the next one plays.
		bb_director.g_soundManager.p_playMusic(bb_.g_MUSIC_FILE,0);
		MediaPlayer t_ended=bb_audio.g_device.music;
		shadowOf(t_ended).setState(ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
		assertEquals(0,bb_audio.g_device.MusicState());
		bb_director.g_soundManager.p_playMusic(bb_.g_MUSIC_FILE,1);
		assertEquals(ShadowMediaPlayer.State.END,shadowOf(t_ended).getState());
		tapAndWait(t_title.m_settingsButton);
		// Row 1 is the music slider, and its volume shows on the playing MediaPlayer at once.
		slide(t_title.m_settingsDialog,1,0.25f);
		assertEquals(0.25f,shadowOf(bb_audio.g_device.music).getLeftVolume(),0.01f);
		tapAndWait(t_title.m_settingsDialog.m_buttons[0]);
		assertFalse(t_title.m_settingsDialog.p_visible());
		host.restart();
		host.idle(100);
		assertTrue(bb_audio.g_device.music.isPlaying());
		assertEquals(0.25f,shadowOf(bb_audio.g_device.music).getLeftVolume(),0.01f);

		c_PuzzleScene t_puzzle=play((c_TitleScene)bb_director.g_activeScene);
		tapAndWait(t_puzzle.m_headerArea.m_settingsButton);
		slide(t_puzzle.m_settingsDialog,0,0.0f);
		// The click let go of the slider plays on channel 0 at the new sound volume.
		assertEquals(0.0f,bb_audio.g_device.channels[0].volume,0.001f);
		// A stored value of -1 would mean nothing was saved; here the new sound volume is stored
		// as 0.
		assertEquals(0,bb_director.g_sharedPreferences.p_GetItem3("sound_volume",-1));
	}
	/** Taps slider t_row of the settings dialog at t_volume. */
	void slide(c_SettingsDialog t_dialog,int t_row,float t_volume) throws InterruptedException{
		// The slider track spans 15% to 85% of the dialog width, so volume 0.25 taps at
		// 0.15+0.7*0.25=0.325 of it. p_rowY gives the row's height fraction, and p_toScene turns
		// that dialog-local point into scene coordinates for the tap.
		c_Point t_p=t_dialog.p_toScene(t_dialog.p_width()*(0.15f+0.7f*t_volume),t_dialog.p_height()*t_dialog.p_rowY(t_row));
		host.tap(t_p.m_x,t_p.m_y);
		host.idle(50);
	}

	@Test
	public void progressComesBackAfterRestart() throws Exception{
		c_TitleScene t_title=title(5);
		// Coins for as many hints as the first word takes, whichever letters they reveal.
		c_Data.m_addCoins(500);
		c_PuzzleScene t_puzzle=play(t_title);
		// Runs at most 60 hints and stops as soon as p_getSolvedCount(1) leaves 0, so the loop
		// cannot run on if hints stop solving.
		for(int t_i=0;t_i<60 && t_puzzle.m_currentPuzzle.p_getSolvedCount(1)==0;t_i++){
			tapAndWait(t_puzzle.m_fireplace.m_controlPanel.m_btns[2]);
		}
		int t_coins=c_Data.m_getCoinCount();
		assertTrue(t_coins<c_Data.m_START_COINS+500);
		host.restart();
		host.idle(100);
		assertEquals(5,bb_director.g_uiLanguageId);
		assertEquals(t_coins,c_Data.m_getCoinCount());
		t_puzzle=play((c_TitleScene)bb_director.g_activeScene);
		assertEquals(1,t_puzzle.m_currentPuzzle.p_getSolvedCount(1));
	}

	@Test
	public void rateInvitationAfterALevelPaysAndOpensTheMarket() throws Exception{
		c_TitleScene t_title=title(0);
		// Nine puzzles of level 1 done; the tenth is played.
		for(int t_i=0;t_i<9;t_i++){
			c_Data.m_markPuzzleAsSolved(c_Data.m_getPuzzleId(0,t_i),0);
		}
		c_Data.m_addCoins(500);
		c_Data.m_reloadPuzzles();
		c_PuzzleScene t_puzzle=play(t_title);
		// The reminder explainer comes first once a puzzle of the level is done.
		tapAndWait(t_puzzle.m_notificationPermissionDialog.m_buttons[0]);
		host.answerPermission(false);
		for(int t_i=0;t_i<60 && !t_puzzle.m_currentPuzzle.p_isSolved();t_i++){
			host.tap(t_puzzle.m_fireplace.m_controlPanel.m_btns[2]);
			host.idle(100);
		}
		// A long idle gives the game time to show the end dialog after the last hint.
		host.idle(3000);
		tapAndWait(t_puzzle.m_puzzleEndDialog.m_buttons[0]);
		assertTrue(t_puzzle.m_rateUsDialog.m_showIsOn);
		int t_coins=c_Data.m_getCoinCount();
		tapAndWait(t_puzzle.m_rateUsDialog.m_buttons[0]);
		// Accepting the rate invitation pays 25 coins and opens the game's market page.
		assertEquals(t_coins+25,c_Data.m_getCoinCount());
		Intent t_market=shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_market.getAction());
		assertEquals("market://details?id=com.valritor.wordcabin",t_market.getDataString());
		// The finished level and the unlocked one are kept.
		host.restart();
		host.idle(100);
		// After the restart, all ten puzzles of level 0 count as done and the chooser reaches
		// index 1.
		assertEquals(10,c_Data.m_getDoneCount(0));
		assertEquals(1,((c_TitleScene)bb_director.g_activeScene).m_levelChooser.m_maxLevel);
	}
}
