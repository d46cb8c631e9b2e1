/*
 * A modal end-of-puzzle dialog that animates up to three stars, a coin reward and a bonus that
 * converts extra words into coins. The constructor builds every widget hidden. p_showWithStars
 * stores the counts, picks a layout and starts timer 0. When the base dialog's show scale
 * completes, p_onActionComplete reveals the stars and either the coin or a delayed bonus row.
 * Timer ids route the later steps: 0 restores music volume, 2 lays out the bonus row, and 1 counts
 * extra words down. Each coin scale that finishes starts the next round of five, with
 * m_extraWords, m_countedWords and m_countedCoins carried between callbacks.
 */
package com.valritor.wordcabin;

class c_PuzzleEndDialog extends c_ModalDialog{
	c_Node2d m_starContainer;
	c_Sprite m_lights;
	c_AchievementStar m_stars[]=new c_AchievementStar[3];
	c_Label m_solvedCountLabel;
	c_Label m_endLevelLabel;
	float m_coinSize;
	c_CoinCountButton m_coin;
	c_Sprite m_ewStar;
	float m_ewStarSize;
	c_Label m_extraWordsLabel;
	c_Sprite m_arrow;
	int m_starCount;
	int m_coins;
	int m_extraWords;
	int m_countedWords;
	c_TimerAction m_countdownTimer;
	int m_countedCoins;
	public final c_PuzzleEndDialog m_PuzzleEndDialog_new(float t_w,float t_h,String t_title,c_IDialogCallback t_callback){
		super.m_ModalDialog_new(t_w,t_h,t_title,t_callback);
		p_addButton("next",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_next.png","",1,c_Image.m_DefaultFlags)));
		// The star row is 8.5% of the safe height tall. Stars are drawn at 90% of that height and
		// the coin at 60%.
		float t_starsH=c_UIGraphics.m_SAFE_HEIGHT()*0.085f;
		float t_starRealSize=t_starsH*0.9f;
		m_starContainer=new c_Node2d().m_Node2d_new();
		m_starContainer.p_setSize(m_content.p_width(),t_starsH,true,true);
		m_starContainer.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.35f);
		m_content.p_addChild(m_starContainer);
		m_lights=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/lights.png","",1,c_Image.m_DefaultFlags));
		// The lights are scaled to the content height and anchored at (0.5, 0.6) so they center on
		// the middle star's position. They are added to the star container before the stars.
		m_lights.p_resizeBy2(m_content.p_height()/m_lights.p_height(),true,true);
		m_lights.p_setAnchorPoint(0.5f,0.6f);
		m_lights.p_setPosition(m_starContainer.p_width()*0.5f,t_starRealSize*0.5f);
		m_starContainer.p_addChild2(m_lights,-1);
		// The middle star is full size and sits at the top of the row. The side stars are 75%
		// size, offset by 0.9 star sizes, sit on the row's bottom and are tilted 5 degrees
		// outward.
		float t_sSizes[]={t_starRealSize*0.75f,t_starRealSize,t_starRealSize*0.75f};
		float t_sPosX[]={m_starContainer.p_width()*0.5f-t_starRealSize*0.9f,m_starContainer.p_width()*0.5f,m_starContainer.p_width()*0.5f+t_starRealSize*0.9f};
		float t_sPosY[]={m_starContainer.p_height()-t_sSizes[0]*0.5f,t_starRealSize*0.5f,m_starContainer.p_height()-t_sSizes[0]*0.5f};
		float t_sAngle[]={5.0f,0.0f,-5.0f};
		for(int t_i=0;t_i<bb_std_lang.length(m_stars);t_i=t_i+1){
			m_stars[t_i]=new c_AchievementStar().m_AchievementStar_new(t_sSizes[t_i]);
			m_stars[t_i].p_setPosition(t_sPosX[t_i],t_sPosY[t_i]);
			m_stars[t_i].p_setAngle(t_sAngle[t_i]);
			m_starContainer.p_addChild(m_stars[t_i]);
		}
		m_solvedCountLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_solvedCountLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		// The smaller of the two scale factors is used, so the label is at most 2.7% of the safe
		// height tall and at most 95% of the content width wide.
		m_solvedCountLabel.p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.027f/m_solvedCountLabel.p_height(),m_content.p_width()*0.95f/m_solvedCountLabel.p_width()),true,true);
		m_solvedCountLabel.p_setPosition(m_content.p_width()*0.5f,m_starContainer.p_bottom()+m_solvedCountLabel.p_height());
		m_content.p_addChild(m_solvedCountLabel);
		m_solvedCountLabel.p_visible2(false);
		m_endLevelLabel=new c_Label().m_Label_new(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_endLevelLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		m_endLevelLabel.p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.027f/m_endLevelLabel.p_height(),m_content.p_width()*0.95f/m_endLevelLabel.p_width()),true,true);
		m_endLevelLabel.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()-m_endLevelLabel.p_height());
		m_content.p_addChild(m_endLevelLabel);
		m_endLevelLabel.p_visible2(false);
		m_coinSize=t_starsH*0.6f;
		m_coin=new c_CoinCountButton().m_CoinCountButton_new(m_coinSize);
		m_content.p_addChild(m_coin);
		m_coin.p_visible2(false);
		m_ewStar=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags));
		// The extra-word star is drawn 10% larger than the coin, and m_ewStarSize is the size
		// restored after each counting round.
		m_ewStarSize=m_coinSize*1.1f;
		m_ewStar.p_resizeBy2(m_ewStarSize/m_ewStar.p_width(),true,true);
		m_content.p_addChild(m_ewStar);
		m_extraWordsLabel=new c_Label().m_Label_new("0",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_ewStar.p_addChild(m_extraWordsLabel);
		m_ewStar.p_visible2(false);
		m_arrow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow.png","",1,c_Image.m_DefaultFlags));
		m_arrow.p_resizeBy2(m_coinSize*0.4f/m_arrow.p_width(),true,true);
		m_content.p_addChild(m_arrow);
		m_arrow.p_visible2(false);
		return this;
	}
	public final c_PuzzleEndDialog m_PuzzleEndDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	/**
	 * Stars below t_count appear 500 ms apart, so t_count=3 gives delays of 0, 500 and 1000. The
	 * rest are hidden.
	 */
	public final void p_showStars(int t_count){
		int t_d=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_stars);t_i=t_i+1){
			if(t_i<t_count){
				m_stars[t_i].p_show2(true,t_d);
				t_d+=500;
			}else{
				m_stars[t_i].p_show2(false,0);
			}
			// The lights are reset on every call, even with t_count=0. They are shrunk to 1% of the
			// content height and, after a 1000 ms wait and a fade-in, the 100x scale brings them
			// back to full content height.
			if(t_i==2){
				m_lights.p_removeAllActions();
				m_lights.p_visible2(true);
				m_lights.p_setAlpha(0.0f,true);
				m_lights.p_resizeBy2(m_content.p_height()*0.01f/m_lights.p_height(),true,true);
				c_TimerAction t_tm=new c_TimerAction().m_TimerAction_new(1000,0,null,false);
				c_FadeAction t_fa=new c_FadeAction().m_FadeAction_new(1.0f,0.01f,null);
				t_tm.p_setNextAction(t_fa,m_lights);
				t_fa.p_setNextAction(new c_ScaleAction().m_ScaleAction_new(100.0f,2000,null,23),m_lights);
				m_lights.p_addAction(t_tm);
			}
		}
	}
	public final void p_showWithStars(boolean t_show,int t_starCount,int t_coins,int t_extraWords,int t_solvedCount){
		// Every optional widget is hidden first, so a dialog shown again starts from the same
		// state. While the dialog is showing, music plays at 40% of the master volume until timer
		// 0 fires after t_delay.
		p_show(t_show);
		m_starCount=t_starCount;
		m_coins=t_coins;
		m_extraWords=t_extraWords;
		m_coin.p_visible2(false);
		m_ewStar.p_visible2(false);
		m_arrow.p_visible2(false);
		m_lights.p_visible2(false);
		m_solvedCountLabel.p_visible2(false);
		m_endLevelLabel.p_visible2(false);
		if(t_show){
			bb_audio.g_SetMusicVolume(bb_director.g_soundManager.p_masterMusicVolume2()*0.4f);
			int t_delay;
			// With coins, the stars move up to 30% height, the unlock label shows and the delay is
			// 4100 ms. With no coins but at least 5 extra words, the stars also move up to leave
			// room for the bonus row. Otherwise the "solved N of 10" label shows, with 10 written
			// in as fixed text.
			if(m_coins>0){
				m_starContainer.p_setPosition(m_starContainer.p_x(),m_content.p_height()*0.3f);
				m_endLevelLabel.p_visible2(true);
				m_endLevelLabel.p_setText(c_UIText.m_nextLevelUnlocked[bb_director.g_uiLanguageId],"");
				t_delay=4100;
			}else{
				if(m_extraWords>=5){
					m_starContainer.p_setPosition(m_starContainer.p_x(),m_content.p_height()*0.3f);
				}else{
					m_starContainer.p_setPosition(m_starContainer.p_x(),m_content.p_height()*0.35f);
					m_solvedCountLabel.p_visible2(true);
					m_solvedCountLabel.p_setText(c_UIText.m_solved[bb_director.g_uiLanguageId]+" "+String.valueOf(t_solvedCount)+" "+c_UIText.m_of[bb_director.g_uiLanguageId]+" 10","");
				}
				t_delay=1500;
			}
			// Showing zero stars hides all three and resets the lights before the dialog grows in;
			// the real count appears only when the show scale completes.
			p_showStars(0);
			p_addAction(new c_TimerAction().m_TimerAction_new(t_delay,0,this,false));
		}
	}
	public final void p_startWordBonusTransfer(){
		// Runs only while at least five extra words remain, which is the cost of one coin. The
		// star grows by 20% during the countdown, and any running countdown is removed first so
		// that only one timer 1 ticks every 200 ms.
		if(m_extraWords>=5){
			m_ewStar.p_resizeBy2(m_ewStarSize*1.2f/m_ewStar.p_width(),true,true);
			m_countedWords=0;
			if(p_hasAction(m_countdownTimer)){
				p_removeAction(m_countdownTimer);
			}
			m_countdownTimer=new c_TimerAction().m_TimerAction_new(200,1,this,true);
			p_addAction(m_countdownTimer);
		}
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		super.p_onActionComplete(t_action,t_source);
		// This branch fires once, when the base class's show scale completes on this dialog while
		// it is being shown.
		if(t_action==m_scaleAction && m_showIsOn && t_source==this){
			p_showStars(m_starCount);
			if(m_coins>0){
				m_coin.p_setPosition(m_content.p_width()*0.5f,m_endLevelLabel.p_top()-m_coinSize*0.5f);
				m_coin.p_visible2(true);
				// In the coin branch, the extra-word bonus is folded straight into the count: 1
				// coin with 12 extra words shows 1+12/5 = 3.
				m_coin.p_setCoinCount(String.valueOf(m_coins+m_extraWords/5));
				m_coin.p_resizeBy2(m_coinSize*0.1f/m_coin.p_width(),true,true);
				m_coin.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,500,null,23));
			}else{
				if(m_extraWords>=5){
					// Without coins, timer 2 lays out the bonus row 1500 ms after the stars start.
					p_addAction(new c_TimerAction().m_TimerAction_new(1500,2,this,false));
				}
			}
		}else{
			if(bb_std_lang.as(c_TimerAction.class,t_action)!=null){
				int t_acId=bb_std_lang.as(c_TimerAction.class,t_action).p_getId();
				if(t_acId==0){
					bb_audio.g_SetMusicVolume(bb_director.g_soundManager.p_masterMusicVolume2());
				}else if(t_acId==1){
					// Each tick moves one word out of the star. For example, with 12 extra words
					// the count goes 12 down to 7, coin 1 pops in, and the coin's scale completion
					// restarts the countdown. After 7 down to 2 and coin 2, fewer than five
					// remain, so counting stops with 2 still shown.
					m_extraWords-=1;
					m_countedWords+=1;
					m_extraWordsLabel.p_setText(String.valueOf(m_extraWords),"");
					if(m_extraWords==0){
						// The label is hidden at zero, so a starting total of 10 ends with an
						// empty star after two coins.
						m_extraWordsLabel.p_visible2(false);
					}
					if(m_countedWords>=5){
						p_removeAction(m_countdownTimer);
						m_countedCoins+=1;
						m_coin.p_setCoinCount(String.valueOf(m_countedCoins));
						m_coin.p_resizeBy2(m_coinSize*0.1f/m_coin.p_width(),true,true);
						m_coin.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,500,this,23));
						m_ewStar.p_resizeBy2(m_ewStarSize/m_ewStar.p_width(),true,true);
					}
				}else if(t_acId==2){
					// The coin sits at 65% of the width with a blank count, the star at 35%, and
					// the arrow between them. m_countedCoins restarts at 0 before the first
					// transfer.
					m_coin.p_setPosition(m_content.p_width()*0.65f,m_endLevelLabel.p_top()-m_coin.p_height()*0.5f);
					m_coin.p_visible2(true);
					m_coin.p_setCoinCount(" ");
					m_coin.p_resizeBy2(m_coinSize/m_coin.p_width(),true,true);
					m_ewStar.p_setPosition(m_content.p_width()*0.35f,m_coin.p_y()-m_coin.p_height()*0.05f);
					m_ewStar.p_visible2(true);
					m_extraWordsLabel.p_visible2(true);
					m_extraWordsLabel.p_setText(String.valueOf(m_extraWords),"");
					m_extraWordsLabel.p_resizeBy2(bb_math.g_Min2(m_ewStar.p_height()*0.5f/m_extraWordsLabel.p_height(),m_ewStar.p_width()*0.6f/m_extraWordsLabel.p_width()),true,true);
					m_extraWordsLabel.p_setPosition(m_ewStar.p_width()*0.5f,m_ewStar.p_height()*0.55f);
					m_ewStar.p_resizeBy2(m_ewStarSize/m_ewStar.p_width(),true,true);
					m_arrow.p_setPosition(m_content.p_width()*0.505f,m_coin.p_y());
					m_arrow.p_visible2(true);
					m_endLevelLabel.p_setText(c_TextManager.m_extraWordBonus[bb_director.g_uiLanguageId],"");
					m_endLevelLabel.p_visible2(true);
					m_countedCoins=0;
					p_startWordBonusTransfer();
					return;
				}
			}else{
				if(bb_std_lang.as(c_ScaleAction.class,t_action)!=null){
					// Only coin scales continue the transfer. The scales created during counting
					// pass this dialog as their listener, which is how each round chains to the
					// next.
					if(t_source==m_coin){
						p_startWordBonusTransfer();
					}
				}
			}
		}
	}
}
