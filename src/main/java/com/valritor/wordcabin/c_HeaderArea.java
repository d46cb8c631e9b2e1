/*
 * Builds the puzzle screen's top bar and routes taps on it to the puzzle scene. The bar has a wood
 * board background and a centred sign holding the level and solved labels. It also has exit and
 * settings buttons on the left and a coin counter on the right. The constructor fills the labels
 * with placeholder text, level 99 and 0 of 10, and sizes them from that text. init5 later writes
 * the real level and solved count and rereads the coin total. p_receiveInput checks the three
 * controls in a fixed order.
 */
package com.valritor.wordcabin;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver{
	c_IPuzzleScene m_puzzleScene;
	c_Label m_levelLabel;
	c_Label m_solvedLabel;
	c_Sprite m_exitButton;
	c_Sprite m_settingsButton;
	c_CoinCounter m_coinCounter;
	int m_puzzleCount;
	public final c_HeaderArea m_HeaderArea_new(float t_width,float t_height,c_IPuzzleScene t_puzzleScene,float t_cornerRadius){
		super.m_Node2d_new();
		this.p_setSize(t_width,t_height,true,true);
		m_puzzleScene=t_puzzleScene;
		c_Sprite t_boardBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/wood_board.png","",1,c_Image.m_DefaultFlags));
		// Takes the larger of the two scale ratios so the board covers the full height and
		// overhangs the width by 4. For a 400x100 image in a 1000x150 header, max(1.5, 2.51) gives
		// about 1004x251, and the bottom-centre anchor pushes the extra height above the top.
		t_boardBg.p_resizeBy2(bb_math.g_Max2(t_height/t_boardBg.p_height(),(t_width+4.0f)/t_boardBg.p_width()),true,true);
		t_boardBg.p_setAnchorPoint(0.5f,1.0f);
		t_boardBg.p_setPosition(t_width*0.5f,t_height);
		this.p_addChild2(t_boardBg,-2);
		c_NineSlice t_boardSign=new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached("images/bg_header.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_BG_HEADER_AREA_HEADER_SLICES,true);
		// height/0.31054688 is about 3.22 times the height, capped at 40% of the width. A 1000x150
		// header gives min(483, 400) = 400.
		t_boardSign.p_setSize(bb_math.g_Min2(t_height/0.31054688f,t_width*0.4f),t_height,true,true);
		// The vertical anchor of 0.95 at the header's bottom leaves 5% of the sign hanging below
		// the header.
		t_boardSign.p_setAnchorPoint(0.5f,0.95f);
		t_boardSign.p_setPosition(t_width*0.5f,t_height);
		this.p_addChild2(t_boardSign,1);
		m_levelLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The scale is worked out once from this placeholder text, which is 35% of the sign's
		// height; init5 only replaces the text.
		m_levelLabel.p_setText(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(99),"");
		m_levelLabel.p_resizeBy2(t_boardSign.p_height()*0.35f/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
		// With a top anchor, the label's top sits 15% of the sign's height down from the sign's
		// top.
		m_levelLabel.p_setPosition(t_boardSign.p_width()*0.5f,t_boardSign.p_height()*0.15f);
		m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_LEVEL_COUNT_TEXT);
		t_boardSign.p_addChild(m_levelLabel);
		m_solvedLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_solvedLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(0)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(10),"");
		m_solvedLabel.p_resizeBy2(t_boardSign.p_height()*0.25f/m_solvedLabel.p_height(),true,true);
		m_solvedLabel.p_setAnchorPoint(0.5f,0.0f);
		// The solved label starts 20% of the level label's height above that label's bottom, so the
		// two overlap slightly.
		m_solvedLabel.p_setPosition(t_boardSign.p_width()*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
		m_solvedLabel.p_setColor2(c_ImageManager.m_COLOR_LEVEL_COUNT_TEXT);
		t_boardSign.p_addChild(m_solvedLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_back.png","",1,c_Image.m_DefaultFlags));
		m_exitButton.p_resizeBy2(t_height*0.7f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.5f);
		// The exit button is 70% of the header height. Its left edge is inset by 10% of the
		// height, and it is centred vertically.
		m_exitButton.p_setPosition(t_height*0.1f,t_height*0.5f);
		this.p_addChild(m_exitButton);
		m_settingsButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_settings.png","",1,c_Image.m_DefaultFlags));
		m_settingsButton.p_resizeBy2(m_exitButton.p_height()*0.8f/m_settingsButton.p_height(),true,true);
		m_settingsButton.p_setAnchorPoint(0.0f,0.5f);
		// The settings button is 80% of the exit button's height. The gap is exit width / 0.8 *
		// 0.1 = 0.125 of the exit width, so a 100-wide exit button gives a gap of 12.5.
		m_settingsButton.p_setPosition(m_exitButton.p_right()+m_exitButton.p_width()/0.8f*0.1f,m_exitButton.p_y());
		this.p_addChild(m_settingsButton);
		m_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_height*0.5f);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		// The counter's right edge is inset from the bar's right end by 10% of the height,
		// mirroring the exit button's left inset.
		m_coinCounter.p_setPosition(t_width-t_height*0.1f,t_height*0.5f);
		m_coinCounter.p_value3(c_Data.m_getCoinCount());
		this.p_addChild(m_coinCounter);
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_init5(int t_index,int t_puzzlesSolved){
		// t_index is zero-based, so index 0 shows as level 1.
		m_levelLabel.p_setText(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_index+1),"");
		// The count is fixed at 10. p_updateSolvedCount relies on it, so calling that before init5
		// shows "of 0".
		m_puzzleCount=10;
		m_solvedLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_puzzlesSolved)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
		m_coinCounter.p_value3(c_Data.m_getCoinCount());
	}
	public final void p_updateCoinCount(int t_coinCount){
		m_coinCounter.p_value3(t_coinCount);
	}
	public final boolean p_receiveInput(){
		// Reacts only to a new hit of touch 0. The first control containing the point plays the UI
		// sound, calls the scene and returns true so the touch counts as handled. If nothing
		// matches, it returns false.
		if(bb_input.g_TouchHit(0)!=0){
			if(m_exitButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_exitButton.p_width()*0.05f,m_exitButton.p_height()*0.2f)){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				m_puzzleScene.p_exitScene(true);
				return true;
			}else{
				// Dividing by 0.8 undoes the 80% size, so the vertical slack equals the exit
				// button's: settings height * 0.2 / 0.8 = exit height * 0.2.
				if(m_settingsButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_settingsButton.p_width()*0.05f/0.8f,m_settingsButton.p_height()*0.2f/0.8f)){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					m_puzzleScene.p_showSettingsDialog(true);
					return true;
				}else{
					// The coin counter gets no horizontal slack and 25% of its height of vertical
					// slack.
					if(m_coinCounter.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),0.0f,m_coinCounter.p_height()*0.25f)){
						bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
						m_puzzleScene.p_showPurchaseDialog(true);
						return true;
					}
				}
			}
		}
		return false;
	}
	public final void p_updateSolvedCount(int t_puzzlesSolved){
		m_solvedLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_puzzlesSolved)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" "+String.valueOf(m_puzzleCount),"");
	}
}
