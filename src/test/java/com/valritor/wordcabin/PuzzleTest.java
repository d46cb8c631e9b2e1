package com.valritor.wordcabin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Puzzle play through the running game: words on the mitts, puzzle and level ends, hints,
 * shuffle, found extra words, layouts per slot and the tutorial hand;
 * and the rules they rest on: the level's crossword ratio, letter cost and level bonus past the
 * tables' ends, hidden-word coins and level unlocking. Words come from the scene's puzzle data,
 * mitts are found by their letters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class PuzzleTest{
	GameHost m_host;

	/** First run: chooses English and lands on the title. */
	void start() throws Exception{
		m_host=new GameHost().start();
		m_host.idle(500);
		m_host.tap(((c_LanguageScene)bb_director.g_activeScene).m_buttons.p_Get2(0));
		m_host.idle(500);
	}
	/** Saves level t_level unlocked with its first t_done puzzles solved, and restarts over it. */
	void progress(int t_level,int t_done) throws Exception{
		c_Data.m_unlockLevel(t_level);
		for(int t_i=0;t_i<t_done;t_i++){
			c_Data.m_markPuzzleAsSolved(c_Data.m_getPuzzleId(t_level,t_i),0);
		}
		c_Data.m_saveData();
		m_host.restart();
		m_host.idle(500);
	}
	/** Play on the title (the chooser stands at the last unlocked level). */
	c_PuzzleScene play() throws Exception{
		m_host.tap(((c_TitleScene)bb_director.g_activeScene).m_playButton);
		m_host.idle(1000);
		closeNotice();
		return scene();
	}
	/** Closes the notification explainer and denies the permission, if the scene shows it. */
	void closeNotice() throws Exception{
		c_MessageDialog t_dlg=scene().m_notificationPermissionDialog;
		if(t_dlg!=null && t_dlg.m_showIsOn){
			m_host.tap(t_dlg.m_buttons[0]);
			m_host.idle(500);
			m_host.answerPermission(false);
		}
	}
	c_PuzzleScene scene(){
		return (c_PuzzleScene)bb_director.g_activeScene;
	}
	void type(String t_word) throws Exception{
		for(int t_i=0;t_i<t_word.length();t_i++){
			m_host.tap(scene().m_fireplace.p_getMittWithLetter(t_word.substring(t_i,t_i+1)).m_letterBg);
			m_host.idle(50);
		}
	}
	/** Taps control panel button t_i: 0 confirm, 1 erase, 2 hint, 3 shuffle. */
	void button(int t_i) throws Exception{
		m_host.tap(scene().m_fireplace.m_controlPanel.m_btns[t_i]);
		m_host.idle(50);
	}
	void enter(String t_word) throws Exception{
		type(t_word);
		button(0);
		m_host.idle(500);
	}
	/** Enters every unsolved main word and waits for the end dialog. */
	c_PuzzleEndDialog solve() throws Exception{
		c_ArrayList7 t_words=scene().m_currentPuzzle.m_mainWords;
		for(int t_i=0;t_i<t_words.p_Size();t_i++){
			if(!t_words.p_Get2(t_i).p_isSolved()){
				enter(t_words.p_Get2(t_i).m_word);
			}
		}
		m_host.idle(1700);
		return scene().m_puzzleEndDialog;
	}
	void next() throws Exception{
		m_host.tap(scene().m_puzzleEndDialog.m_buttons[0]);
		m_host.idle(600);
		closeNotice();
	}
	c_WordData extra(){
		c_ArrayList7 t_words=scene().m_currentPuzzle.m_wordList;
		for(int t_i=0;;t_i++){
			if(t_words.p_Get2(t_i).m_isExtraWord){
				return t_words.p_Get2(t_i);
			}
		}
	}
	c_Streak streak(){
		c_ArrayList4 t_nodes=scene().m_children;
		for(int t_i=0;t_i<t_nodes.p_Size();t_i++){
			if(t_nodes.p_Get2(t_i) instanceof c_Streak){
				return (c_Streak)t_nodes.p_Get2(t_i);
			}
		}
		return null;
	}
	boolean[] slots(boolean... t_first){
		boolean[] t_all=new boolean[10];
		for(int t_i=0;t_i<10;t_i++){
			t_all[t_i]=t_first[t_i%t_first.length];
		}
		return t_all;
	}

	@Test
	public void wordsOnTheMitts() throws Exception{
		start();
		c_PuzzleScene t_scene=play();
		c_Fireplace t_fp=t_scene.m_fireplace;
		c_WordData t_main=t_scene.m_currentPuzzle.m_mainWords.p_Get2(0);
		type(t_main.m_word);
		assertEquals(t_main.m_word,t_fp.m_wordDisplay.p_text());
		button(1);
		assertEquals("",t_fp.m_wordDisplay.p_text());

		type(t_main.m_word.substring(0,2));
		button(0);
		assertTrue(t_fp.m_wordDisplay.m_line.p_visible());
		m_host.idle(1000);
		assertFalse(t_fp.m_wordDisplay.m_line.p_visible());
		assertEquals("",t_fp.m_wordDisplay.p_text());

		type(t_main.m_word);
		button(0);
		assertEquals(t_scene.m_wordArea.p_getWordScenePos(t_main).m_y,streak().m_to.m_y,0.01f);
		m_host.idle(1000);
		c_LetterTile[] t_tiles=t_scene.m_wordArea.m_wordTiles[0].m_tiles;
		assertTrue(t_main.p_isSolved() && Arrays.stream(t_tiles).allMatch(t_t->t_t.m_letterLabel.p_visible()));

		c_WordData t_extra=extra();
		type(t_extra.m_word);
		button(0);
		assertEquals(t_fp.p_getExtraWordBoxScenePos().m_y,streak().m_to.m_y,0.01f);
		m_host.idle(1000);
		assertTrue(t_extra.p_isSolved());
		assertEquals(1,c_Data.m_getHiddenWordCount());

		type(t_main.m_word);
		button(0);
		assertNull(streak());
		assertTrue(t_tiles[0].m_letterLabel.m_actions.stream().anyMatch(t_a->t_a instanceof c_BlinkAlphaAction));
		assertEquals("",t_fp.m_wordDisplay.p_text());
		// A second retry while the letters still blink leaves them at full opacity once it ends.
		type(t_main.m_word);
		button(0);
		m_host.idle(2500);
		assertTrue(Arrays.stream(t_tiles).allMatch(t_t->t_t.m_letterLabel.p_alpha()==1.0f));
	}

	@Test
	public void puzzleAndLevelEnd() throws Exception{
		start();
		progress(0,8);
		c_PuzzleScene t_scene=play();
		int t_coins=c_Data.m_getCoinCount();
		c_PuzzleEndDialog t_dlg=solve();
		assertTrue(t_dlg.m_showIsOn);
		assertEquals(3,t_dlg.m_starCount);
		assertEquals("Solved 9 of 10",t_dlg.m_solvedCountLabel.p_text());
		float t_music=bb_director.g_soundManager.p_masterMusicVolume2();
		assertEquals(t_music*0.4f,bb_audio.g_device.musicVolume,1e-6f);
		m_host.idle(1500);
		assertEquals(t_music,bb_audio.g_device.musicVolume,1e-6f);
		assertEquals(0,c_Data.m_getLevelStatus2(1));

		next();
		assertEquals("10",t_scene.m_currentPuzzle.m_id);
		c_Data.m_setHiddenWordCount(4);
		enter(extra().m_word);
		solve();
		assertEquals(20,t_dlg.m_coins);
		assertEquals("21",t_dlg.m_coin.m_coinLabel.p_text());
		assertEquals(t_coins+21,c_Data.m_getCoinCount());
		assertEquals(0,c_Data.m_getHiddenWordCount());
		assertEquals(1,c_Data.m_getLevelStatus2(1));

		next();
		assertEquals(1,t_scene.m_level);
		assertEquals("11",t_scene.m_currentPuzzle.m_id);
		// The last level's ratio, 0.5: a crossword, then two lists.
		assertArrayEquals(slots(true,false,false,true,false,false,true,false,false,true),t_scene.m_puzzleIsCrossword);
	}

	@Test
	public void revealLetterForCoins() throws Exception{
		start();
		c_PuzzleScene t_scene=play();
		button(2);
		assertEquals(50-10,c_Data.m_getCoinCount());
		c_WordData t_word=t_scene.m_currentPuzzle.p_getWordWithRevealedLetters();
		c_LetterTile[] t_tiles=t_scene.m_wordArea.m_wordTiles[t_scene.m_currentPuzzle.m_mainWords.p_IndexOf3(t_word)].m_tiles;
		assertEquals(1,Arrays.stream(t_tiles).filter(t_t->t_t.m_letterLabel.p_visible()).count());

		c_Data.m_addCoins(9-40);
		button(2);
		m_host.idle(300);
		assertTrue(t_scene.m_purchaseDialog.m_showIsOn);
		assertEquals(9,c_Data.m_getCoinCount());
		assertEquals(1,t_word.p_revealedLetterCount());
	}

	@Test
	public void shuffleMitts() throws Exception{
		start();
		c_ArrayList13 t_mitts=play().m_fireplace.m_mitts;
		String[] t_before=new String[t_mitts.p_Size()];
		for(int t_i=0;t_i<t_before.length;t_i++){
			t_before[t_i]=t_mitts.p_Get2(t_i).p_letter2();
		}
		button(3);
		String[] t_after=new String[t_before.length];
		for(int t_i=0;t_i<t_after.length;t_i++){
			t_after[t_i]=t_mitts.p_Get2(t_i).p_letter2();
		}
		// The first puzzle's letters differ, so a shuffle changes their order.
		assertFalse(Arrays.equals(t_before,t_after));
		Arrays.sort(t_before);
		Arrays.sort(t_after);
		assertArrayEquals(t_before,t_after);
	}

	@Test
	public void foundExtraWords() throws Exception{
		start();
		c_PuzzleScene t_scene=play();
		m_host.tap(t_scene.m_fireplace.m_extraWordBox);
		m_host.idle(300);
		assertFalse(t_scene.m_extraWordsDialog.m_showIsOn);
		String t_word=extra().m_word;
		enter(t_word);
		m_host.tap(t_scene.m_fireplace.m_extraWordBox);
		m_host.idle(300);
		assertTrue(t_scene.m_extraWordsDialog.m_showIsOn);
		assertEquals(t_word,t_scene.m_extraWordsDialog.m_wordsLabel.p_text());
	}

	@Test
	public void layoutPerSlot() throws Exception{
		start();
		progress(0,1);
		c_PuzzleScene t_scene=play();
		// The first level's ratio, 1.0: crossword and list by turns. Slot 1 is a list.
		assertArrayEquals(slots(true,false),t_scene.m_puzzleIsCrossword);
		assertFalse(t_scene.m_wordArea.m_isCrosswordMode);
		assertEquals(t_scene.m_currentPuzzle.m_mainWords.p_Size(),t_scene.m_wordArea.m_tileBlocks.length);
	}

	@Test
	public void tutorialHandUntilFirstPuzzle() throws Exception{
		start();
		c_TutorialLayer t_tutorial=play().m_fireplace.m_tutorial;
		assertTrue(t_tutorial.p_visible() && t_tutorial.m_hand.p_visible());
		solve();
		assertFalse(t_tutorial.p_visible());
		next();
		assertFalse(t_tutorial.p_visible());
		m_host.restart();
		m_host.idle(500);
		assertNull(play().m_fireplace.m_tutorial);
	}

	@Test
	public void levelPastTheTables() throws Exception{
		start();
		progress(1,9);
		c_Data.m_letterCost=new int[]{3};
		c_Data.m_levelBonus=new int[]{7};
		c_Data.m_setHiddenWordCount(7);
		c_PuzzleScene t_scene=play();
		assertEquals(1,t_scene.m_level);
		button(2);
		assertEquals(50-3,c_Data.m_getCoinCount());
		c_PuzzleEndDialog t_dlg=solve();
		// Bonus 7, and 7 hidden words give 1 coin and leave 2.
		assertEquals(7,t_dlg.m_coins);
		assertEquals(5,t_dlg.m_extraWords);
		assertEquals(50-3+7+1,c_Data.m_getCoinCount());
		assertEquals(2,c_Data.m_getHiddenWordCount());
		assertEquals(1,c_Data.m_getLevelStatus2(2));
		// There is no level 2: next leaves for the title.
		m_host.tap(t_dlg.m_buttons[0]);
		m_host.idle(1000);
		assertTrue(bb_director.g_activeScene instanceof c_TitleScene);
	}
}
