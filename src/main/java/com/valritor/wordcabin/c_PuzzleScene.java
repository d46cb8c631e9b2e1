/*
 * Runs one level of the word game: it builds the background, fireplace input area, header and word
 * grid, owns every dialog and star emitter, and routes callbacks from all of them.
 * m_startPlayingAtLevel creates the scene and then calls p_initWith, which plans which of the
 * level's ten puzzles are crosswords, loads the remaining puzzles and starts the first one through
 * p_startNextPuzzle. Each solved word is animated as a streak and then settled by
 * p_finalizeSolvedWord, which saves progress unless in replay. When a puzzle is solved, a timer
 * action with id 1 opens the end dialog, and its "next" button either continues the queue or moves
 * to the next level. Coins, hidden words, level status and the tutorial flag live in c_Data and
 * shared preferences, not in the scene.
 */
package com.valritor.wordcabin;

class c_PuzzleScene extends c_Scene implements c_IPuzzleScene,c_IDialogCallback,c_IActionCallback,c_IPurchaseListener,c_ICurrencyCounter{
	c_Fireplace m_fireplace;
	c_HeaderArea m_headerArea;
	c_WordArea m_wordArea;
	c_Shade m_dlgShade;
	c_PuzzleEndDialog m_puzzleEndDialog;
	c_ExtraWordsDialog m_extraWordsDialog;
	c_PurchaseDialog m_purchaseDialog;
	c_Emitter[] m_starEmitters;
	c_MessageDialog m_msgDialog;
	int m_level;
	boolean m_isReplay;
	boolean[] m_puzzleIsCrossword;
	c_ArrayList12 m_puzzles;
	int m_solvedCount;
	c_CPAdDialog m_inhouseAdDialog;
	boolean m_isPendingSceneExit;
	c_PuzzleData m_currentPuzzle;
	c_MessageDialog m_notificationPermissionDialog;
	c_BonusDialog m_bonusDialog;
	c_SettingsDialog m_settingsDialog;
	c_RateUsDialog m_rateUsDialog;
	public c_PuzzleScene(){
		m_fireplace=null;
		m_headerArea=null;
		m_wordArea=null;
		m_dlgShade=null;
		m_puzzleEndDialog=null;
		m_extraWordsDialog=null;
		m_purchaseDialog=null;
		// Six emitters are fired together as the celebration burst in p_showNextButton; the loop
		// in the constructor sizes them from this array's length.
		m_starEmitters=new c_Emitter[6];
		m_msgDialog=null;
		m_level=0;
		m_isReplay=false;
		// One flag per puzzle position in a level; p_startNextPuzzle indexes it by m_solvedCount,
		// so the crossword/anagram choice follows the puzzle's position in the level rather than
		// the queue.
		m_puzzleIsCrossword=new boolean[10];
		m_puzzles=new c_ArrayList12().m_ArrayList_new();
		m_solvedCount=0;
		m_inhouseAdDialog=null;
		m_isPendingSceneExit=false;
		m_currentPuzzle=null;
		m_notificationPermissionDialog=null;
		m_bonusDialog=null;
		m_settingsDialog=null;
		m_rateUsDialog=null;
	}
	public final c_PuzzleScene m_PuzzleScene_new(){
		super.m_Scene_new();
		// The wall image is anchored near its fireplace line and scaled so that 0.87686 of its
		// height equals the safe height; the following checks then enlarge it until it covers the
		// full screen.
		c_Image t_bgImage=bb_director.g_imagePool.p_getCached("images/bg_wall.png","",1,c_Image.m_DefaultFlags);
		c_Sprite t_bgSprite=new c_Sprite().m_Sprite_new(t_bgImage);
		t_bgSprite.p_setAnchorPoint(0.5f,.88264f);
		t_bgSprite.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.921875f);
		t_bgSprite.p_resizeBy2(p_safeHeight()/(t_bgSprite.p_height()*.87686f),true,true);
		p_addChild(t_bgSprite);
		// Each cover check multiplies the size by the needed ratio, so only the dimension that
		// falls short triggers growth and the image keeps its aspect ratio.
		if(t_bgSprite.p_width()<p_width()){
			t_bgSprite.p_resizeBy2(p_width()/t_bgSprite.p_width(),true,true);
		}
		// y/(y-top) stretches the span above the anchor from (y-top) to y. The top edge then lands
		// at 0, assuming the resize keeps the anchor in place.
		if(t_bgSprite.p_top()>0.0f){
			t_bgSprite.p_resizeBy2(t_bgSprite.p_y()/(t_bgSprite.p_y()-t_bgSprite.p_top()),true,true);
		}
		// Same idea below the anchor: the span from y to bottom is scaled to reach the screen
		// height.
		if(t_bgSprite.p_bottom()<p_height()){
			t_bgSprite.p_resizeBy2((p_height()-t_bgSprite.p_y())/(t_bgSprite.p_bottom()-t_bgSprite.p_y()),true,true);
		}
		// Displayed-to-source height ratio of the background; the fireplace uses 80% of it so it
		// stays in proportion with the wall art.
		float t_scale=t_bgSprite.p_height()/(float)t_bgImage.p_Height();
		m_fireplace=new c_Fireplace().m_Fireplace_new(this);
		m_fireplace.p_resizeBy2(t_scale*0.8f,true,true);
		m_fireplace.p_setPosition(t_bgSprite.p_x(),t_bgSprite.p_y());
		p_addChild(m_fireplace);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*.075f,this,0.0f);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild2(m_headerArea,1);
		// The word grid fills the gap between the header's bottom and the top of the fireplace,
		// including its extras, and is anchored at that fireplace top.
		m_wordArea=new c_WordArea().m_WordArea_new(p_width()*.9f,m_fireplace.p_getTopWithExtras()-m_headerArea.p_bottom(),0.0f);
		m_wordArea.p_setAnchorPoint(0.5f,1.0f);
		m_wordArea.p_setPosition(p_width()*0.5f,m_fireplace.p_getTopWithExtras());
		p_addChild(m_wordArea);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		m_puzzleEndDialog=new c_PuzzleEndDialog().m_PuzzleEndDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.45f,"",this);
		m_puzzleEndDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.46f);
		m_puzzleEndDialog.p_visible2(false);
		p_addChild2(m_puzzleEndDialog,10);
		m_extraWordsDialog=new c_ExtraWordsDialog().m_ExtraWordsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.45f,c_TextManager.m_extraWords[bb_director.g_uiLanguageId],this);
		m_extraWordsDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.46f);
		m_extraWordsDialog.p_visible2(false);
		p_addChild2(m_extraWordsDialog,9);
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*0.45f,p_safeHeight()*0.53f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],this);
		m_purchaseDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,13);
		for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
			// A max of 20 particles at a rate of 2000 per second makes each emitter a near-instant
			// burst; p_fireEmitter resets the emitted count so the burst can be replayed.
			m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star_particle.png","",1,c_Image.m_DefaultFlags),null,null,true);
			m_starEmitters[t_i].p_setParticleSize(p_height()*0.03f,0.25f);
			m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=20;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(p_height()*0.3f,p_height()*0.01f);
			m_starEmitters[t_i].p_setFriction(0.9f);
			m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*0.02f);
			m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			p_addChild2(m_starEmitters[t_i],8);
			m_starEmitters[t_i].p_cacheParticles(15);
		}
		// The next periodic-bonus alarm is scheduled and saved each time the scene is built;
		// p_onResume compares the current date with it.
		c_Data.m_setNextBonusAlarm();
		c_Data.m_saveData();
		return this;
	}
	/**
	 * Returns false when the ad manager has no ad to show, which leaves the interstitial countdown
	 * at zero so the next puzzle tries again. The dialog is created once and reused with new title
	 * and text afterwards.
	 */
	public final boolean p_showInhouseAd(){
		if(!bb_.g_adManager.p_chooseNextAd()){
			return false;
		}
		String t_msg=bb_.g_adManager.p_adText();
		if(bb_.g_adManager.p_adCoins()>0){
			t_msg=t_msg+"\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId];
		}
		if(m_inhouseAdDialog==null){
			m_inhouseAdDialog=new c_CPAdDialog().m_CPAdDialog_new(0.45f*p_safeHeight(),0.65f*p_safeHeight(),bb_.g_adManager.p_adTitle(),t_msg,this);
			m_inhouseAdDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
			p_addChild2(m_inhouseAdDialog,11);
		}else{
			m_inhouseAdDialog.p_setHeaderText(bb_.g_adManager.p_adTitle());
			m_inhouseAdDialog.p_setText2(t_msg);
		}
		m_inhouseAdDialog.p_show(true);
		return true;
	}
	public final void p_exitScene(boolean t_allowAds){
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	public final void p_lockPuzzleAreas(boolean t_locked){
		m_fireplace.m_isLocked=t_locked;
	}
	/**
	 * An empty queue means the level has no puzzles left, so the player is sent back to the title
	 * scene.
	 */
	public final void p_startNextPuzzle(){
		if(m_puzzles.p_Size()==0){
			p_exitScene(true);
			return;
		}
		m_currentPuzzle=m_puzzles.p_RemoveFirst();
		// The countdown resets only when an ad is actually shown. With frequency 3, the counter
		// goes 3→2→1→0 over three puzzles, and the ad appears on the fourth.
		if(bb_.g_interstitialCountdown<=0){
			if(p_showInhouseAd()){
				bb_.g_interstitialCountdown=bb_.g_interstitialFrequency;
			}
		}else{
			bb_.g_interstitialCountdown-=1;
		}
		// The notification permission prompt appears only once the player has finished at least
		// one puzzle in this level, and only when the notifications service says to ask.
		if(c_Data.m_getDoneCount(m_level)>0){
			if(bb_.g_localNotifications.shouldAskPermission()){
				if(m_notificationPermissionDialog==null){
					m_notificationPermissionDialog=new c_MessageDialog().m_MessageDialog_new(0.4f*p_safeHeight(),0.6f*p_safeHeight(),c_UIText.m_notifications[bb_director.g_uiLanguageId],c_UIText.m_notificationExplainer[bb_director.g_uiLanguageId],this);
					m_notificationPermissionDialog.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
					p_addChild2(m_notificationPermissionDialog,16);
				}
				m_notificationPermissionDialog.p_show(true);
			}
		}
		m_fireplace.p_initWith2(m_currentPuzzle);
		// The tutorial keeps being shown until the first puzzle is solved, which sets
		// "tut_word_done" in p_finalizeSolvedWord.
		if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
			m_fireplace.p_showTutorial();
		}
		m_wordArea.p_initWith3(m_currentPuzzle,m_puzzleIsCrossword[m_solvedCount]);
		p_lockPuzzleAreas(false);
	}
	/**
	 * Must run after the scene is built, because it initializes the header and starts a puzzle. In
	 * replay, progress counting starts from 0; otherwise it resumes from the level's stored done
	 * count.
	 */
	public final void p_initWith(int t_level,boolean t_isReplay){
		m_level=t_level;
		m_isReplay=t_isReplay;
		// The crossword ratio falls linearly from MAX_TYPE_RATIO at level 0 to MIN_TYPE_RATIO at
		// the last level of the current UI language.
		float t_crosswordRatio=c_Data.m_MAX_TYPE_RATIO-(float)t_level*(c_Data.m_MAX_TYPE_RATIO-c_Data.m_MIN_TYPE_RATIO)/(float)(c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId]-1);
		float t_crosswordCount=0.0f;
		float t_anagramCount=0.0f;
		// Interleave crossword and anagram puzzles so the crossword share follows the level's ratio
		for(int t_i=0;t_i<10;t_i=t_i+1){
			// Crosswords are compared against anagrams plus one. With a ratio of 0.5, the pattern
			// is C A A C A A C A A C: 4 crosswords and 6 anagrams.
			if(t_crosswordCount/(t_anagramCount+1.0f)<t_crosswordRatio){
				m_puzzleIsCrossword[t_i]=true;
				t_crosswordCount+=1.0f;
				continue;
			}
			m_puzzleIsCrossword[t_i]=false;
			t_anagramCount+=1.0f;
		}
		m_puzzles=c_Data.m_getAllPuzzlesForLevel(t_level,t_isReplay);
		if(t_isReplay){
			m_solvedCount=0;
		}else{
			m_solvedCount=c_Data.m_getDoneCount(t_level);
		}
		m_headerArea.p_init5(t_level,m_solvedCount);
		p_startNextPuzzle();
	}
	/**
	 * The scene is constructed and handed to the director before p_initWith runs, so the puzzle
	 * setup happens on the scene that is already in place.
	 */
	public static void m_startPlayingAtLevel(int t_level,boolean t_isReplay){
		c_PuzzleScene t_puzzleScene=new c_PuzzleScene().m_PuzzleScene_new();
		bb_director.g_replaceScene(t_puzzleScene,true,true);
		t_puzzleScene.p_initWith(t_level,t_isReplay);
	}
	public final void p_refreshCurrencyCounter(){
		m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
	}
	/**
	 * The coin total is always updated in c_Data; t_animate only controls whether the header
	 * counter is refreshed now. Callers passing false rely on a later p_updateCoinCount.
	 */
	public final void p_addCoins(int t_delta,boolean t_animate){
		c_Data.m_addCoins(t_delta);
		if(t_animate){
			p_refreshCurrencyCounter();
		}
	}
	public final void p_showBonusDialog(){
		if(m_bonusDialog==null){
			m_bonusDialog=new c_BonusDialog().m_BonusDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
			m_bonusDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
			m_bonusDialog.p_visible2(false);
			p_addChild2(m_bonusDialog,15);
		}
		m_bonusDialog.p_show(true);
	}
	/**
	 * The next alarm is rescheduled before the bonus is added and saved, so a second resume right
	 * after does not pay again until the new alarm is due.
	 */
	public final boolean p_onResume(){
		p_refreshCurrencyCounter();
		c_Date t_nextBonusDate=c_Data.m_getBonusAlarm();
		if(t_nextBonusDate==null){
			return super.p_onResume();
		}
		c_Date t_current=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		if(t_current.p_Compare4(t_nextBonusDate)>=0){
			c_Data.m_setNextBonusAlarm();
			p_addCoins(c_Data.m_PERIODIC_BONUS,true);
			c_Data.m_saveData();
			p_showBonusDialog();
		}
		return super.p_onResume();
	}
	/**
	 * The base scene gets the first chance at input. After that, back or escape input leaves the
	 * level, and a touch is offered to the fireplace before the header.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene(true);
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_fireplace.p_receiveInput()){
				return true;
			}
			if(m_headerArea.p_receiveInput()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Resetting m_emittedParticleCount lets an emitter that already hit its 20-particle cap burst
	 * again.
	 */
	public final void p_fireEmitter(int t_i,float t_posX,float t_posY,float t_delay){
		m_starEmitters[t_i].p_setPosition(t_posX,t_posY);
		m_starEmitters[t_i].m_emittedParticleCount=0;
		m_starEmitters[t_i].p_setStartDelay(t_delay);
		m_starEmitters[t_i].m_emitting=true;
	}
	/**
	 * Emitter i fires at a random screen point after i×0.25 seconds, giving staggered bursts from
	 * 0 to 1.25 seconds.
	 */
	public final void p_showNextButton(){
		for(int t_emitter=0;t_emitter<bb_std_lang.length(m_starEmitters);t_emitter=t_emitter+1){
			p_fireEmitter(t_emitter,bb_random.g_Rnd3(p_width()),bb_random.g_Rnd3(p_height()),(float)t_emitter*0.25f);
		}
		m_puzzleEndDialog.p_setHeaderText(c_UIText.m_bravoText[bb_director.g_uiLanguageId][(int)bb_random.g_Rnd3(4.0f)]);
		int t_completionBonus=0;
		// The completion bonus is shown only on the level's last puzzle outside replay, using the
		// same clamped index as p_finalizeSolvedWord. For example, a 5-entry table gives level 7
		// the bonus at index 4.
		if(m_puzzles.p_Size()==0 && !m_isReplay){
			t_completionBonus=c_Data.m_levelBonus[bb_math.g_Min(m_level,bb_std_lang.length(c_Data.m_levelBonus)-1)];
		}
		// Integer division rounds the hidden-word count down to a multiple of 5: 13 hidden words
		// display as 10.
		int t_wordBonus=c_Data.m_getHiddenWordCount()/5*5;
		m_puzzleEndDialog.p_showWithStars(true,3,t_completionBonus,t_wordBonus,m_solvedCount);
		c_Data.m_applyHiddenWordBonus();
		c_Data.m_saveData();
		m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
	}
	public final void p_doRequestNotificationPermission(){
		bb_.g_localNotifications.setPermissionCallback(new c_PermissionCallback().m_PermissionCallback_new());
		bb_.g_localNotifications.askPermission();
	}
	/**
	 * Timer id 1 is scheduled by p_finalizeSolvedWord when a puzzle is done; id 200 is scheduled
	 * 250 ms after the notification dialog is answered.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		c_TimerAction t_timerAction=bb_std_lang.as(c_TimerAction.class,t_action);
		if(t_timerAction!=null){
			int t_id=t_timerAction.p_getId();
			if(t_id==1){
				m_headerArea.p_updateSolvedCount(m_solvedCount);
				m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
				p_showNextButton();
				// The correct-word sound is turned down to 0.1 before the completion sound plays;
				// one sound marks the end of the level and the other marks a single puzzle.
				bb_director.g_soundManager.p_setSoundVolumeLevel(bb_.g_SOUND_FOR_CORRECT_WORD,0.1f);
				if(m_puzzles.p_Size()==0){
					bb_director.g_soundManager.p_playSound(8,-1,1.0f);
				}else{
					bb_director.g_soundManager.p_playSound(2,-1,1.0f);
				}
			}else if(t_id==200){
				p_doRequestNotificationPermission();
			}
		}
	}
	/**
	 * Status 1 marks the word as solved at once, while the streak animates from the word display
	 * to either the extra-word box or the word's slot in the grid. The streak receives this scene
	 * and the word.
	 */
	public final void p_onWordSolved(c_WordData t_word){
		t_word.m_status=1;
		c_Point t_targetPos=null;
		if(t_word.m_isExtraWord){
			t_targetPos=m_fireplace.p_getExtraWordBoxScenePos();
		}else{
			t_targetPos=m_wordArea.p_getWordScenePos(t_word);
		}
		c_Streak t_streak=new c_Streak().m_Streak_new(m_fireplace.p_getWordDisplayScenePos(),t_targetPos,this,t_word);
		p_addChild2(t_streak,7);
	}
	public final void p_onSolvedWordRetried(c_WordData t_word){
		m_wordArea.p_animateSolvedWord(t_word);
	}
	public final void p_showPurchaseDialog(boolean t_show){
		m_purchaseDialog.p_show(t_show);
	}
	public final void p_showSettingsDialog(boolean t_show){
		if(t_show){
			if(m_settingsDialog==null){
				m_settingsDialog=new c_SettingsDialog().m_SettingsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.55f,this);
				m_settingsDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
				p_addChild2(m_settingsDialog,14);
				m_settingsDialog.p_visible2(false);
			}
			m_settingsDialog.p_show(true);
		}else{
			if(m_settingsDialog!=null){
				m_settingsDialog.p_show(false);
			}
		}
	}
	public final void p_showExtraWordsDialog(boolean t_show){
		if(t_show){
			if(m_currentPuzzle!=null){
				m_extraWordsDialog.p_setWords(m_currentPuzzle.m_wordList);
			}
		}
		m_extraWordsDialog.p_show(t_show);
	}
	/**
	 * t_streakDone is true only when the call comes at the end of a streak; a letter reveal passes
	 * false, so the fireplace is not told that an animation finished.
	 */
	public final void p_finalizeSolvedWord(c_WordData t_targetWordData,boolean t_streakDone){
		if(t_targetWordData.m_isExtraWord){
			if(!m_isReplay){
				// Hidden extra words count toward the hidden-word bonus only outside replay, and
				// only then is the puzzle saved.
				c_Data.m_setHiddenWordCount(c_Data.m_getHiddenWordCount()+1);
				m_currentPuzzle.p_save(t_targetWordData,true);
			}
		}else{
			m_wordArea.p_onWordSolved(t_targetWordData);
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_CORRECT_WORD,-1,1.0f);
			if(m_currentPuzzle.p_isSolved()){
				// Locking the fireplace blocks further word input until p_startNextPuzzle unlocks
				// it.
				p_lockPuzzleAreas(true);
				m_solvedCount+=1;
				if(!m_isReplay){
					if(m_puzzles.p_Size()==0){
						// The next level is unlocked, and the level bonus paid, only if it is not
						// already at status 1. Replaying the last puzzle of an unlocked level
						// therefore pays nothing again. The coin change is not animated because
						// the timer action refreshes the header.
						if(c_Data.m_getLevelStatus2(m_level+1)!=1){
							c_Data.m_unlockLevel(m_level+1);
							p_addCoins(c_Data.m_levelBonus[bb_math.g_Min(m_level,bb_std_lang.length(c_Data.m_levelBonus)-1)],false);
						}
					}
					m_currentPuzzle.p_save(t_targetWordData,true);
				}
				if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
					bb_director.g_sharedPreferences.p_AddPrim("tut_word_done",true);
					bb_director.g_sharedPreferences.p_commit(false);
					m_fireplace.p_hideTutorial();
				}
				// The end dialog is delayed until the final word's grid animation has played,
				// using the delay the word area reports for that word.
				p_addAction(new c_TimerAction().m_TimerAction_new(m_wordArea.p_getFinalWordDelayMs(t_targetWordData),1,this,false));
			}else if(!m_isReplay){
				m_currentPuzzle.p_save(t_targetWordData,true);
			}
		}
		if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
			m_fireplace.p_showTutorial();
		}
		if(t_streakDone){
			m_fireplace.p_onStreakAnimationComplete();
		}
	}
	public final void p_revealLetter2(){
		int t_coinCount=c_Data.m_getCoinCount();
		// The letter cost is looked up by level and clamped to the table's last entry. If the
		// player cannot afford it, the purchase dialog opens instead.
		int t_cost=c_Data.m_letterCost[bb_math.g_Min(bb_std_lang.length(c_Data.m_letterCost)-1,m_level)];
		if(t_coinCount>=t_cost){
			c_WordData t_targetWordData=m_wordArea.p_revealLetter2();
			// A null result means no letter was revealed, so no coins are charged.
			if(t_targetWordData!=null){
				p_addCoins(-t_cost,true);
				if(t_targetWordData.p_isSolved()){
					p_finalizeSolvedWord(t_targetWordData,false);
				}else{
					if(!m_isReplay){
						m_currentPuzzle.p_save(t_targetWordData,true);
					}
				}
			}
		}else{
			p_showPurchaseDialog(true);
		}
	}
	public final void p_showRateUsDialog(){
		if(m_rateUsDialog==null){
			m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.6f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
			m_rateUsDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
			m_rateUsDialog.p_visible2(false);
			p_addChild2(m_rateUsDialog,12);
		}
		m_rateUsDialog.p_show(true);
		bb_.g_ratingInvitationShown=true;
	}
	/**
	 * Reached from the end dialog. Queued puzzles continue the level; an empty queue may invite a
	 * rating and then advances to the next level.
	 */
	public final void p_onNextButtonPressed(){
		if(m_puzzles.p_Size()>0){
			p_startNextPuzzle();
		}else{
			boolean t_showRatingInvitation=false;
			// A rating invitation needs a mode below 2, a market URI and package id at index 1,
			// and a player who has not already rated.
			if(bb_.g_ratingInvitationMode<2 && bb_markets.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_Data.m_hasRated()){
				t_showRatingInvitation=true;
			}
			if(t_showRatingInvitation){
				p_showRateUsDialog();
			}
			int t_nextLevel=m_level+1;
			boolean t_isReplay=false;
			// Advances only to an existing level whose status is not 0. Replay carries over only
			// if that level already has 10 or more puzzles done. For example, replaying into a
			// level with 6 done switches to normal play from puzzle 6.
			if(t_nextLevel<c_Data.m_LEVEL_COUNT[bb_director.g_uiLanguageId] && c_Data.m_getLevelStatus2(t_nextLevel)!=0){
				int t_solvedCount=c_Data.m_getDoneCount(t_nextLevel);
				if(t_solvedCount>=10){
					t_isReplay=m_isReplay;
				}
				p_initWith(t_nextLevel,t_isReplay);
			}else{
				p_exitScene(true);
			}
		}
	}
	public final void p_initPurchaseRequest(int t_index){
		String t_sku=c_Data.m_getSku(t_index);
		bb_purchasemanager.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	public final void p_onButtonPressed(c_ModalDialog t_dlg,String t_buttonName){
		if(t_dlg==m_puzzleEndDialog){
			if(t_buttonName.compareTo("next")==0){
				p_onNextButtonPressed();
			}
		}else if(t_dlg==m_rateUsDialog){
			if(t_buttonName.compareTo("rate")==0){
				c_Data.m_setRated(true);
				// Rating pays a fixed 25 coins and is saved immediately, before the store page
				// opens.
				p_addCoins(25,true);
				c_Data.m_saveData();
				if(bb_markets.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
					bb_utilities.g_launchBrowser(bb_markets.g_marketUriBase[1]+bb_.g_packageId[1]);
				}
			}
		}else if(t_dlg==m_inhouseAdDialog){
			if(t_buttonName.compareTo("install")==0){
				// A click is recorded even when the ad offers no coins; coins are paid and saved
				// only when the ad's coin count is positive.
				bb_.g_adManager.p_setAdClicked();
				if(bb_.g_adManager.p_adCoins()>0){
					p_addCoins(bb_.g_adManager.p_adCoins(),true);
					c_Data.m_saveData();
				}
				bb_utilities.g_launchBrowser(bb_markets.g_marketUriBase[1]+bb_.g_adManager.p_appId());
			}else if(t_buttonName.compareTo("pause ad")==0){
				bb_.g_adManager.p_snoozeAd();
			}
			if(m_isPendingSceneExit){
				p_exitScene(false);
			}
		}else if(t_dlg==m_purchaseDialog){
			String t_trimmedId=t_buttonName.trim();
			if(t_trimmedId.length()>0 && t_trimmedId.compareTo("close")!=0){
				// Any button name other than "close" must be a number, or parseInt throws
				// NumberFormatException. Negative indices are ignored.
				int t_index=Integer.parseInt(t_trimmedId);
				if(t_index>=0){
					p_initPurchaseRequest(t_index);
				}
			}
		}else if(t_dlg==m_notificationPermissionDialog){
			// The permission request is deferred by 250 ms through timer id 200 instead of being
			// made from inside the dialog callback.
			p_addAction(new c_TimerAction().m_TimerAction_new(250,200,this,false));
		}
	}
	public final void p_showDialogShade(boolean t_show){
		m_dlgShade.p_show(t_show);
	}
	public final void p_showMessage(String t_title,String t_txt){
		// A single message dialog is reused; later calls only replace its title and text.
		if(m_msgDialog!=null){
			m_msgDialog.p_setMsg(t_title,t_txt);
		}else{
			m_msgDialog=new c_MessageDialog().m_MessageDialog_new(0.4f*p_safeHeight(),0.35f*p_safeHeight(),t_title,t_txt,this);
			m_msgDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
			m_msgDialog.p_visible2(false);
			p_addChild2(m_msgDialog,16);
		}
		m_msgDialog.p_show(true);
	}
	public final void p_onPurchaseComplete(int t_resultCode,c_Product t_product,int t_quantity,String t_extra){
		// Result 0 refreshes the header from c_Data, so the coin credit is expected to be there
		// already. Codes 2 and 3 show their own cancel text, 1 shows nothing, and any other code
		// uses error message index 4.
		if(t_resultCode==0){
			p_showMessage(c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_resultCode]);
			m_headerArea.p_updateCoinCount(c_Data.m_getCoinCount());
			bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_INAPP,-1,1.0f);
		}else if(t_resultCode==3){
			p_showMessage(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_resultCode]);
		}else if(t_resultCode==1){
		}else if(t_resultCode==2){
			p_showMessage(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_resultCode]);
		}else{
			p_showMessage(c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
		}
	}
	public final void p_onRestorePurchasesComplete(int t_resultCode,c_Product[] t_products){
	}
}
