/*
 * Builds the title screen: a background that covers the screen, a play button with a level
 * chooser, language and settings buttons, a hidden settings dialog and, when level 1's status is
 * 1, an ad area. Touches go through the chooser, play, ad, settings and language handlers in
 * priority order. On create it starts the music and redeems voucher deep links, and on resume it
 * grants a periodic coin bonus. Purchase results appear in a reusable popup, and dialogs stack on
 * layers 10 to 13 above the background.
 */
package com.valritor.wordcabin;

//***** TitleScene *****
class c_TitleScene extends c_Scene implements c_IDialogCallback,c_IPurchaseListener,c_IActionCallback{
	c_Shade m_dlgShade=null;
	c_NineSliceButton m_playButton=null;
	c_LevelChooser m_levelChooser=null;
	c_Sprite m_languageButton=null;
	c_Sprite m_settingsButton=null;
	c_SettingsDialog m_settingsDialog=null;
	c_AdArea m_adArea=null;
	c_BonusDialog m_bonusDialog=null;
	c_MessageDialog m_msgPopup=null;
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		c_Sprite t_bgSprite=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/bg_title.jpg","",1,c_Image.m_DefaultFlags));
		// The larger ratio makes the image cover both dimensions: a 1000×2000 image on a 1080×1920
		// screen scales by max(0.96, 1.08) = 1.08, and the bottom-centre anchor crops the
		// overflow.
		float t_scaleFactor=bb_math.g_Max2(p_height()/t_bgSprite.p_height(),p_width()/t_bgSprite.p_width());
		t_bgSprite.p_resizeBy2(t_scaleFactor,true,true);
		t_bgSprite.p_setAnchorPoint(0.5f,1.0f);
		t_bgSprite.p_setPosition(p_width()*0.5f,p_height());
		p_addChild(t_bgSprite);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_dlgShade,10);
		m_dlgShade.p_visible2(false);
		m_playButton=new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_play[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,c_UIGraphics.m_COLOR_BLACK,bb_director.g_imagePool.p_getCached("images/btn_bg_red.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_BTN_BG_SLICES,true,0.52f,0.5f);
		// The play button is scaled to 12% of the safe height.
		m_playButton.p_resizeBy2(p_safeHeight()*0.12f/m_playButton.p_height(),true,true);
		m_playButton.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.4f);
		p_addChild(m_playButton);
		float t_d=p_safeHeight()*0.12f;
		int t_lastLevelIndex=c_Data.m_getLastUnlockedLevelIndex();
		// The last unlocked level is passed for two parameters.
		m_levelChooser=new c_LevelChooser().m_LevelChooser_new(t_d*1.5f,t_d,t_lastLevelIndex,t_lastLevelIndex);
		m_levelChooser.p_setAnchorPoint(0.5f,1.0f);
		m_levelChooser.p_setPosition(p_width()*0.5f,m_playButton.p_top()-m_playButton.p_height()*0.5f);
		p_addChild(m_levelChooser);
		float t_buttonMargin=p_safeHeight()*0.0075f;
		float t_buttonSize=p_safeHeight()*0.085f;
		m_languageButton=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/btn_language.png",1,c_Image.m_DefaultFlags));
		m_languageButton.p_resizeBy2(t_buttonSize/m_languageButton.p_height(),true,true);
		m_languageButton.p_setPosition(t_buttonMargin+t_buttonSize*0.5f,p_safeBottomY()-t_buttonMargin-t_buttonSize*0.5f);
		p_addChild(m_languageButton);
		m_languageButton.p_setAngle(2.0f);
		m_settingsButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_settings.png","",1,c_Image.m_DefaultFlags));
		m_settingsButton.p_resizeBy2(t_buttonSize/m_settingsButton.p_height(),true,true);
		m_settingsButton.p_setPosition(p_width()-t_buttonMargin-t_buttonSize*0.5f,m_languageButton.p_y());
		p_addChild(m_settingsButton);
		m_settingsButton.p_setAngle(-1.5f);
		m_settingsDialog=new c_SettingsDialog().m_SettingsDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.55f,this);
		m_settingsDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
		p_addChild2(m_settingsDialog,11);
		m_settingsDialog.p_visible2(false);
		// The ad area is built only when level 1 has status 1; otherwise m_adArea stays null.
		int t_nextLevelIndex=1;
		if(c_Data.m_getLevelStatus2(t_nextLevelIndex)==1){
			m_adArea=new c_AdArea().m_AdArea_new(p_safeHeight()*0.45f,p_safeHeight()*0.2f);
			m_adArea.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.75f);
			p_addChild(m_adArea);
			if(!m_adArea.p_init()){
				// retry the ad setup until it succeeds
				p_addAction(new c_TimerAction().m_TimerAction_new(500,1,this,true));
			}
		}
		return this;
	}
	public final void p_onCreate(){
		super.p_onCreate();
		bb_director.g_soundManager.p_playMusic(bb_.g_MUSIC_FILE,1);
		c_URL t_url=new c_URL().m_URL_new(bb_.g_deeplinkManager.getURL());
		// Only links with scheme wordcabin and host redeem are used; the uppercased path becomes
		// the voucher code.
		if(t_url.p_host().compareTo("redeem")==0 && t_url.p_scheme().compareTo("wordcabin")==0){
			bb_.g_voucherManager.p_redeemVoucher(t_url.p_path().toUpperCase(),"wordcabin",bb_director.g_uiLanguageCode(false),1);
		}
	}
	public final void p_showBonusDialog(){
		// The bonus dialog is created once on first use and reused afterwards.
		if(m_bonusDialog==null){
			m_bonusDialog=new c_BonusDialog().m_BonusDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
			m_bonusDialog.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
			m_bonusDialog.p_visible2(false);
			p_addChild2(m_bonusDialog,13);
		}
		m_bonusDialog.p_show(true);
	}
	public final boolean p_onResume(){
		c_Date t_nextBonusDate=c_Data.m_getBonusAlarm();
		if(t_nextBonusDate==null){
			return super.p_onResume();
		}
		c_Date t_now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		// At or past the alarm, the next alarm is set and the coins are added and saved before the
		// dialog appears.
		if(t_now.p_Compare4(t_nextBonusDate)>=0){
			c_Data.m_setNextBonusAlarm();
			c_Data.m_addCoins(c_Data.m_PERIODIC_BONUS);
			c_Data.m_saveData();
			p_showBonusDialog();
		}
		return super.p_onResume();
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// Normal touch handling runs only when neither escape, joystick button 6 nor the
		// activity's back press is reported.
		if(bb_input.g_KeyHit(27)==0 && bb_input.g_JoyHit(6,0)==0 && !bb_director.g_activity.p_isBackPressed(true)){
			if(bb_input.g_TouchHit(0)!=0){
				if(m_levelChooser.p_receiveInput()){
					return true;
				}
				if(m_playButton.p_visible() && m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					// A level counts as fully done once its done count reaches 10.
					boolean t_fullyDone=c_Data.m_getDoneCount(m_levelChooser.m_level)>=10;
					c_PuzzleScene.m_startPlayingAtLevel(m_levelChooser.m_level,t_fullyDone);
					return true;
				}else{
					if(m_adArea!=null && m_adArea.p_receiveInput()){
						return true;
					}else{
						// The settings button accepts touches within extra margins of a quarter of
						// its width and height.
						if(m_settingsButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),m_settingsButton.p_width()*0.25f,m_settingsButton.p_height()*0.25f)){
							bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
							m_settingsDialog.p_show(true);
							return true;
						}else{
							if(m_languageButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
								bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
								bb_director.g_replaceScene(new c_LanguageScene().m_LanguageScene_new(),true,true);
								return true;
							}
						}
					}
				}
			}
			return false;
		}else{
			if(bb_director.g_activity.p_isBackPressed(false)){
				bb_director.g_activity.p_exitApp();
			}
		}
		// Back and escape input is always reported as consumed, whether or not the app exits.
		return true;
	}
	public final void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products){
	}
	public final void p_showDialogShade(boolean t_shade){
		m_dlgShade.p_show(t_shade);
	}
	public final void p_onButtonPressed(c_ModalDialog t_dialog,String t_buttonFunc){
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_target){
		// Runs on each timer tick; the timer exists only when m_adArea was created, so it is
		// non-null here.
		if(m_adArea.p_init()){
			p_removeAction(t_action);
		}
	}
	public final void p_showPopup(String t_head,String t_msg){
		// An existing popup is reused with new text instead of building another.
		if(m_msgPopup!=null){
			m_msgPopup.p_setMsg(t_head,t_msg);
		}else{
			m_msgPopup=new c_MessageDialog().m_MessageDialog_new(p_safeHeight()*0.4f,p_safeHeight()*0.35f,t_head,t_msg,this);
			m_msgPopup.p_setPosition(p_width()*0.5f,c_UIGraphics.m_SAFE_TOP()+p_safeHeight()*0.5f);
			m_msgPopup.p_visible2(false);
			p_addChild2(m_msgPopup,12);
		}
		m_msgPopup.p_show(true);
	}
	public final void p_onPurchaseComplete(int t_status,c_Product t_product,int t_errorCode,String t_errorString){
		// Status 0 gives a success heading, 2 and 3 give a cancelled heading with the status's own
		// message, and any other status uses message 4 under an error heading.
		if(t_status==0){
			p_showPopup(c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_status]);
		}else{
			if(t_status==3){
				p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_status]);
			}else{
				if(t_status==2){
					p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_status]);
				}else{
					p_showPopup(c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
				}
			}
		}
	}
}
