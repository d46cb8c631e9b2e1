/*
 * Builds the fireplace puzzle board and runs word entry on it. Each mitt carries one letter of the
 * root word. Tapping a mitt toggles it and adds or removes its letter in the word display. The
 * control panel's buttons check, clear, reveal or shuffle. p_checkWord hands a new match to the
 * scene and blocks input through m_isAnimating until the scene calls p_onStreakAnimationComplete.
 * A wrong word locks the control panel until p_onWrongWordAnimationComplete. p_initWith2 must run
 * before input or tutorial calls, since they read m_puzzleData.
 */
package com.valritor.wordcabin;

class c_Fireplace extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene=null;
	c_ExtraWordBox m_extraWordBox=null;
	c_WordDisplay m_wordDisplay=null;
	c_ControlPanel m_controlPanel=null;
	c_TutorialLayer m_tutorial=null;
	c_PuzzleData m_puzzleData=null;
	c_WordData m_pendingWordData=null;
	c_ArrayList13 m_mitts=(new c_ArrayList13()).m_ArrayList_new();
	/**
	 * The node takes its size from the foreground sprite, and every child is placed as a fraction
	 * of that size. The z-orders are -2 for the shadow, -1 for the flames, 0 for the default
	 * children and 1 for the tutorial. The control panel's width is the flame width (0.38 of the
	 * node width) plus one panel height.
	 */
	public final c_Fireplace m_Fireplace_new(c_IPuzzleScene t_puzzleScene){
		super.m_Node2d_new();
		this.m_puzzleScene=t_puzzleScene;
		c_Sprite t_sprite=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/fireplace_fg.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_sprite.p_width(),t_sprite.p_height(),true,true);
		t_sprite.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(t_sprite);
		c_Sprite t_bgShadow=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/fireplace_bg_shadow.png","",1,c_Image.m_DefaultFlags));
		t_bgShadow.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(t_bgShadow,-2);
		c_Image t_flames=bb_graphics.g_LoadImage2("images/fire.png",213,170,8,c_Image.m_DefaultFlags);
		c_Sprite t_sprite2=(new c_Sprite()).m_Sprite_new2(t_flames,12.0f,0,true,false);
		// Scales the flames uniformly so that their width is 38% of the fireplace width.
		t_sprite2.p_resizeBy2(((p_width()*0.38f)/t_sprite2.p_width()),true,true);
		t_sprite2.p_setAnchorPoint(0.5f,1.0f);
		t_sprite2.p_setPosition(p_width()*0.51f,p_height()*0.85f);
		t_sprite2.p_startAnimation();
		p_addChild2(t_sprite2,-1);
		m_extraWordBox=(new c_ExtraWordBox()).m_ExtraWordBox_new(p_height()*0.17f);
		m_extraWordBox.p_setPosition(p_width()*0.7f,p_height()*0.9f);
		p_addChild(m_extraWordBox);
		m_wordDisplay=(new c_WordDisplay()).m_WordDisplay_new(p_height()*0.12f,(this));
		m_wordDisplay.p_setAnchorPoint(0.5f,1.0f);
		m_wordDisplay.p_setPosition(p_width()*0.52f,p_height()*0.043f);
		p_addChild(m_wordDisplay);
		m_controlPanel=(new c_ControlPanel()).m_ControlPanel_new(p_width()*0.38f+(p_height()*0.12f),p_height()*0.12f,(this));
		m_controlPanel.p_setPosition(p_width()*0.52f,p_height()*0.072f);
		p_addChild(m_controlPanel);
		// The anchor is set only after all children are placed relative to the node's own size.
		p_setAnchorPoint(0.5f,0.91039f);
		// The tutorial layer exists only while the "tut_word_done" preference is false. Every
		// tutorial method checks m_tutorial for null.
		if(!bb_director.g_sharedPreferences.p_GetItem5("tut_word_done",false)){
			m_tutorial=(new c_TutorialLayer()).m_TutorialLayer_new(p_width(),p_height());
			m_tutorial.p_setAnchorPoint(0.0f,0.0f);
			p_addChild2(m_tutorial,1);
		}
		return this;
	}
	/**
	 * Adds no children and leaves every component field null.
	 */
	public final c_Fireplace m_Fireplace_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The word display is anchored at its bottom near the top of the node, so its local top can be
	 * negative. Min with 0 lets it only raise the result, never lower it.
	 */
	public final float p_getTopWithExtras(){
		return p_top()+(bb_math.g_Min2(0.0f,m_wordDisplay.p_top()));
	}
	boolean m_isLocked=false;
	boolean m_isAnimating=false;
	/**
	 * Removes the previous mitts before building one mitt per letter of the root word. The letters
	 * are drawn from a shrinking list at random, so the mitts hold a random permutation.
	 */
	public final void p_initWith2(c_PuzzleData t_puzzle){
		m_puzzleData=t_puzzle;
		m_pendingWordData=null;
		c_IEnumerator2 t_=m_mitts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Mitt t_m=t_.p_NextObject();
			p_removeChild(t_m);
		}
		m_mitts.p_Clear();
		c_StringArrayList t_letterList=(new c_StringArrayList()).m_StringArrayList_new();
		int t_numLetters=t_puzzle.m_rootWord.m_word.length();
		for(int t_i=0;t_i<t_numLetters;t_i=t_i+1){
			t_letterList.p_AddString(bb_std_lang.slice(t_puzzle.m_rootWord.m_word,t_i,t_i+1));
		}
		float t_x1=p_width()*0.22f;
		float t_width=p_width()*0.56f;
		float t_gap=t_width/(float)((t_numLetters-1));
		float t_y1=p_height()*0.20f;
		float t_y2=p_height()*0.15f;
		// Mitts hang along two parabolic arcs, each spanning half the width
		float t_a=(t_y2-t_y1)/((t_width*0.25f)*(t_width*0.25f));
		for(int t_i2=0;t_i2<t_numLetters;t_i2=t_i2+1){
			int t_randIx=(int)(bb_random.g_Rnd3((float)(t_letterList.p_Size())));
			c_StringObject t_s=t_letterList.p_RemoveAt(t_randIx);
			String t_letter=t_s.p_ToString();
			int t_flip=(int)(bb_random.g_Rnd3(2.0f));
			c_Mitt t_mitt=(new c_Mitt()).m_Mitt_new(t_flip);
			t_mitt.p_resizeBy2(((p_height()*0.35f)/t_mitt.p_height()),true,true);
			float t_curX=t_x1+t_gap*(float)((t_i2));
			float t_curXOffset=t_curX-t_x1;
			// An offset of exactly w/2 is not wrapped, so it stays at the end of the first arc.
			if(t_curXOffset>t_width*0.5f){
				t_curXOffset-=t_width*0.5f;
			}
			float t_curY=t_y1+t_a*((t_curXOffset-t_width*0.25f)*(t_curXOffset-t_width*0.25f));
			t_mitt.p_setPosition(t_curX,t_curY);
			float t_minAngle=-5.0f;
			float t_maxAngle=5.0f;
			// Tilts each mitt by a random angle between -5 and 5.
			t_mitt.p_setMittAngle(t_minAngle+bb_random.g_Rnd3(t_maxAngle-t_minAngle));
			t_mitt.p_letter(t_letter);
			p_addChild(t_mitt);
			m_mitts.p_Add11(t_mitt);
		}
	}
	/**
	 * Returns the first unselected mitt with this letter, or null. Selected mitts are skipped, so
	 * repeated letters resolve to the next free mitt.
	 */
	public final c_Mitt p_getMittWithLetter(String t_letter){
		for(int t_i=0;t_i<m_mitts.p_Size();t_i=t_i+1){
			c_Mitt t_mitt=m_mitts.p_Get2(t_i);
			if(!t_mitt.p_selected() && t_mitt.p_letter2().compareTo(t_letter)==0){
				return t_mitt;
			}
		}
		return null;
	}
	/**
	 * Picks where the tutorial hand should tap. An exact match points at button 0, unless it is an
	 * extra word with a non-extra word still continuing it. Otherwise, a longer word starting with
	 * the current text points at the mitt for its next letter. If nothing matches and nothing
	 * continues, it points at button 1. Empty text points at the first letter of a random unsolved
	 * word. If no target is found, the hand is hidden.
	 */
	public final void p_moveTutorialHand(){
		if(m_tutorial!=null && m_tutorial.p_visible()){
			c_Point t_currentToMove=null;
			if(m_wordDisplay.p_text().length()>0){
				c_WordData t_currentWord=m_puzzleData.p_getMatchFor(m_wordDisplay.p_text(),false);
				c_WordData t_nextWord=m_puzzleData.p_getWordThatStartsFrom(m_wordDisplay.p_text(),false);
				if(t_currentWord!=null && (t_currentWord.m_isExtraWord==false || t_nextWord==null || t_nextWord.m_isExtraWord==true)){
					c_Point t_p=m_controlPanel.p_getButtonPos(0);
					if(t_p!=null){
						// Button positions are relative to the control panel, so the panel's left
						// and top are added.
						t_currentToMove=(new c_Point()).m_Point_new2(m_controlPanel.p_left()+t_p.m_x,m_controlPanel.p_top()+t_p.m_y);
					}
				}else{
					if(t_nextWord!=null){
						String t_nextLetter=bb_std_lang.slice(t_nextWord.m_word,m_wordDisplay.p_text().length(),m_wordDisplay.p_text().length()+1);
						c_Mitt t_m=p_getMittWithLetter(t_nextLetter);
						if(t_m!=null){
							// Converts the centre of the mitt's letter background from scene space
							// into this node's local space.
							c_Point t_p2=t_m.m_letterBg.p_toScene(t_m.m_letterBg.p_width()*0.5f,t_m.m_letterBg.p_height()*0.5f);
							t_p2=p_toLocal(t_p2.m_x,t_p2.m_y);
							t_currentToMove=(new c_Point()).m_Point_new2(t_p2.m_x,t_p2.m_y);
						}
					}else{
						if(t_currentWord==null && t_nextWord==null){
							c_Point t_p3=m_controlPanel.p_getButtonPos(1);
							if(t_p3!=null){
								t_currentToMove=(new c_Point()).m_Point_new2(m_controlPanel.p_left()+t_p3.m_x,m_controlPanel.p_top()+t_p3.m_y);
							}
						}
					}
				}
			}else{
				c_WordData t_unsolvedWord=m_puzzleData.p_getRandomUnsolvedWord();
				if(t_unsolvedWord!=null){
					String t_cs=bb_std_lang.slice(t_unsolvedWord.m_word,0,1);
					c_Mitt t_m2=p_getMittWithLetter(t_cs);
					if(t_m2!=null){
						c_Point t_p22=t_m2.m_letterBg.p_toScene(t_m2.m_letterBg.p_width()*0.5f,t_m2.m_letterBg.p_height()*0.5f);
						t_p22=p_toLocal(t_p22.m_x,t_p22.m_y);
						t_currentToMove=(new c_Point()).m_Point_new2(t_p22.m_x,t_p22.m_y);
					}
				}
			}
			if(t_currentToMove!=null){
				m_tutorial.p_doTapAt(t_currentToMove.m_x,t_currentToMove.m_y,true);
			}else{
				m_tutorial.p_hideHand();
			}
		}
	}
	public final void p_showTutorial(){
		if(m_tutorial==null){
			return;
		}
		m_tutorial.p_visible2(true);
		p_moveTutorialHand();
	}
	/**
	 * When mitt backgrounds overlap, the tap goes to the mitt whose letter is nearest the point.
	 * It returns null when no background contains the point.
	 */
	public final c_Mitt p_getMittUnder(float t_x,float t_y){
		float t_bestDist=9999999.0f;
		c_Mitt t_bestMitt=null;
		for(int t_i=0;t_i<m_mitts.p_Size();t_i=t_i+1){
			c_Mitt t_mitt=m_mitts.p_Get2(t_i);
			if(t_mitt.p_bgContainsPoint(t_x,t_y)){
				float t_dist=t_mitt.p_getDistToLetterFrom(t_x,t_y);
				if(t_dist<t_bestDist){
					t_bestDist=t_dist;
					t_bestMitt=t_mitt;
				}
			}
		}
		return t_bestMitt;
	}
	/**
	 * Resets entry: all mitts are deselected, the text is emptied, edit mode is turned off and the
	 * tutorial hand is moved again.
	 */
	public final void p_clear(){
		for(int t_i=0;t_i<m_mitts.p_Size();t_i=t_i+1){
			c_Mitt t_mitt=m_mitts.p_Get2(t_i);
			t_mitt.p_selected2(false);
		}
		m_wordDisplay.p_text2("");
		m_controlPanel.p_setEditMode(false,true);
		p_moveTutorialHand();
	}
	public final void p_checkWord(){
		String t_word=m_wordDisplay.p_text();
		// Passing true asks for a match used for solving, while p_moveTutorialHand passes false.
		c_WordData t_match=m_puzzleData.p_getMatchFor(t_word,true);
		if(t_match!=null){
			if(!t_match.p_isSolved()){
				m_pendingWordData=t_match;
				// Blocks tap input until the scene reports the end of the streak animation.
				m_isAnimating=true;
				m_puzzleScene.p_onWordSolved(t_match);
			}else{
				if(t_match.m_isExtraWord){
					m_extraWordBox.p_animate();
				}else{
					m_puzzleScene.p_onSolvedWordRetried(t_match);
				}
				// A retried solved word is cleared at once, with no animation lock.
				p_clear();
			}
		}else{
			// Empty text with no match does nothing.
			if(m_wordDisplay.p_text().length()>0){
				// Keeps the panel locked until the wrong-word animation reports completion.
				m_controlPanel.m_isLocked=true;
				m_wordDisplay.p_animateWrongWord();
			}
		}
	}
	/**
	 * Swaps letters between mitts, not positions, so the order of m_mitts is unchanged. Only
	 * indices from size-1 down to size/2 pick a partner, so 6 mitts get 3 swaps (at 5, 4 and 3).
	 */
	public final void p_shuffle(){
		for(int t_i=m_mitts.p_Size()-1;t_i>=m_mitts.p_Size()/2;t_i=t_i+-1){
			int t_ix=(int)(bb_random.g_Rnd3((float)(t_i)));
			m_mitts.p_Get2(t_i).p_swapLetterWith(m_mitts.p_Get2(t_ix));
		}
		for(int t_j=0;t_j<m_mitts.p_Size();t_j=t_j+1){
			// Staggers the animations so the last mitt starts first. With 6 mitts the delays are
			// 250, 200, 150, 100, 50 and 0.
			m_mitts.p_Get2(t_j).p_animate2((m_mitts.p_Size()-1-t_j)*50);
		}
	}
	/**
	 * Button indices are 0 check, 1 clear, 2 reveal a letter through the scene, and 3 shuffle.
	 * Shuffle also plays sound 3.
	 */
	public final void p_onControlPanelButtonPressed(int t_i){
		bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
		if(t_i==0){
			if(m_tutorial!=null){
				m_tutorial.p_hideHand();
			}
			p_checkWord();
		}else{
			if(t_i==1){
				p_clear();
			}else{
				if(t_i==2){
					m_puzzleScene.p_revealLetter2();
				}else{
					if(t_i==3){
						bb_director.g_soundManager.p_playSound(3,-1,1.0f);
						p_shuffle();
						p_moveTutorialHand();
					}
				}
			}
		}
	}
	@Override
	public final boolean p_receiveInput(){
		// A mitt under the touch takes priority, then the control panel, then the extra word box.
		// A true return means the touch was consumed.
		if(m_isLocked==false && m_isAnimating==false && bb_input.g_TouchHit(0)!=0){
			c_Mitt t_mitt=p_getMittUnder(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
			if(t_mitt!=null){
				t_mitt.p_animate2(0);
				// m_isSelected still holds the state from before this tap, because the toggle
				// comes after.
				if(t_mitt.m_isSelected){
					m_wordDisplay.p_removeLetter(t_mitt.p_letter2());
					if(m_wordDisplay.p_text().length()==0){
						m_controlPanel.p_setEditMode(false,true);
					}
				}else{
					m_wordDisplay.p_addLetter(t_mitt.p_letter2());
					m_controlPanel.p_setEditMode(true,true);
				}
				t_mitt.p_toggleSelected();
				p_moveTutorialHand();
				return true;
			}else{
				if(m_controlPanel.p_receiveInput()){
					return true;
				}else{
					if(m_extraWordBox.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						m_extraWordBox.p_animate();
						// The extra words dialog opens only when p_getSolvedCount(2) is positive.
						// The box animates either way.
						if(m_puzzleData.p_getSolvedCount(2)>0){
							m_puzzleScene.p_showExtraWordsDialog(true);
						}
						return true;
					}
				}
			}
		}
		return false;
	}
	public final c_Point p_getExtraWordBoxScenePos(){
		c_Point t_p=m_extraWordBox.p_toScene(m_extraWordBox.p_width()*0.5f,m_extraWordBox.p_height()*0.5f);
		return (new c_Point()).m_Point_new2(t_p.m_x,t_p.m_y);
	}
	public final c_Point p_getWordDisplayScenePos(){
		c_Point t_p=m_wordDisplay.p_toScene(m_wordDisplay.p_width()*0.5f,m_wordDisplay.p_height()*0.5f);
		return (new c_Point()).m_Point_new2(t_p.m_x,t_p.m_y);
	}
	public final void p_hideTutorial(){
		if(m_tutorial==null){
			return;
		}
		m_tutorial.p_hideHand();
		m_tutorial.p_visible2(false);
	}
	/**
	 * Clears the entry even when no word is pending, then re-enables taps.
	 */
	public final void p_onStreakAnimationComplete(){
		if(m_pendingWordData!=null){
			if(m_pendingWordData.m_isExtraWord){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_CORRECT_WORD,-1,1.0f);
				m_extraWordBox.p_animate();
			}
			p_clear();
		}else{
			bb_std_lang.print("WARINING: pendingWordData is Null");
			p_clear();
		}
		m_isAnimating=false;
		p_moveTutorialHand();
	}
	public final void p_onWrongWordAnimationComplete(){
		m_controlPanel.m_isLocked=false;
		p_clear();
	}
}
