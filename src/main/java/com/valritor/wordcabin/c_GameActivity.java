/*
 * Sets up the game at startup and when it resumes. On create it seeds the random generator and
 * loads sounds into slots 0 to 9. It then starts ads and vouchers, picks a first scene by UI
 * language and opens the store with every SKU. On resume it clears delivered notifications and may
 * redeem a voucher from a deep link.
 */
package com.valritor.wordcabin;

class c_GameActivity extends c_MainActivity{
	public final c_GameActivity m_GameActivity_new(){
		super.m_MainActivity_new();
		return this;
	}
	/**
	 * Seeds the generator with the current time, so mitt order and shuffles differ between
	 * launches.
	 */
	public final void p_loadResources(){
		bb_random.g_Seed=nuts.nativeTimeMs();
		bb_director.g_soundManager.p_loadSound(0,"sounds/click.ogg",0,1.0f);
		bb_director.g_soundManager.p_loadSound(1,"sounds/click2.ogg",1,1.0f);
		bb_director.g_soundManager.p_loadSound(2,"sounds/chime2.ogg",2,1.0f);
		bb_director.g_soundManager.p_loadSound(3,"sounds/rustle.ogg",3,1.0f);
		bb_director.g_soundManager.p_loadSound(4,"sounds/crunch.ogg",4,1.0f);
		bb_director.g_soundManager.p_loadSound(5,"sounds/jump.ogg",5,0.5f);
		bb_director.g_soundManager.p_loadSound(6,"sounds/coins.ogg",6,1.0f);
		bb_director.g_soundManager.p_loadSound(7,"sounds/boing.ogg",7,1.0f);
		bb_director.g_soundManager.p_loadSound(8,"sounds/celebration.ogg",8,1.0f);
		bb_director.g_soundManager.p_loadSound(9,"sounds/ding.ogg",9,1.0f);
		bb_.g_MUSIC_FILE="music/music.ogg";
		// Sets the 0.5 music volume default only when none is stored, so a saved user volume is
		// kept.
		if(!bb_director.g_sharedPreferences.m_values.p_Contains("music_volume")){
			bb_director.g_soundManager.p_masterMusicVolume(0.5f);
			bb_director.g_soundManager.p_saveMasterVolume();
		}
	}
	public final void p_loadFonts(){
		// Languages 7, 8 and 9 share one font for thin, small and bold text, with a height
		// multiplier of 1.2. All others load three separate fonts, and language 2 gets the
		// Cyrillic bold font.
		if(bb_director.g_uiLanguageId==8 || bb_director.g_uiLanguageId==9 || bb_director.g_uiLanguageId==7){
			bb_textmanager.g_FONT_HEIGHT_MULTIPLIER=1.2f;
			String t_file="";
			if(bb_director.g_uiLanguageId==7){
				t_file="fonts/noto/noto_medium_white_46_zh.txt";
			}else{
				if(bb_director.g_uiLanguageId==8){
					t_file="fonts/noto/noto_medium_white_46_ja.txt";
				}else{
					if(bb_director.g_uiLanguageId==9){
						t_file="fonts/noto/noto_medium_white_42_ko.txt";
					}
				}
			}
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load(t_file,false);
			c_DrawingPoint t_dp=(new c_DrawingPoint()).m_DrawingPoint_new2();
			t_dp.m_y=-6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_dp);
			bb_.g_thinFont=bb_uigraphics.g_smallFont;
			bb_uigraphics.g_boldFont=bb_uigraphics.g_smallFont;
		}else{
			bb_textmanager.g_FONT_HEIGHT_MULTIPLIER=1.0f;
			String t_file2="";
			if(bb_director.g_uiLanguageId==2){
				t_file2="fonts/roboto/roboto_black_70_white_cyr.txt";
			}else{
				t_file2="fonts/roboto/roboto_black_63_white_euro.txt";
			}
			bb_.g_thinFont=c_BitmapFont.m_Load("fonts/roboto/roboto_light_35_white_combined.txt",false);
			c_DrawingPoint t_dp2=(new c_DrawingPoint()).m_DrawingPoint_new2();
			t_dp2.m_y=-6.0f;
			bb_.g_thinFont.p_Kerning2(t_dp2);
			bb_uigraphics.g_smallFont=c_BitmapFont.m_Load("fonts/roboto/roboto_regular_35_white_combined.txt",false);
			c_DrawingPoint t_dp3=(new c_DrawingPoint()).m_DrawingPoint_new2();
			t_dp3.m_y=-6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_dp3);
			bb_uigraphics.g_boldFont=c_BitmapFont.m_Load(t_file2,false);
			c_DrawingPoint t_dp4=(new c_DrawingPoint()).m_DrawingPoint_new2();
			// The bold font gets a larger upward kerning offset (-14) than the others (-6).
			t_dp4.m_y=-14.0f;
			bb_uigraphics.g_boldFont.p_Kerning2(t_dp4);
		}
	}
	@Override
	public final int p_OnCreate(){
		super.p_OnCreate();
		bb_.g_ratingInvitationMode=1;
		p_loadResources();
		bb_.g_adManager=(new c_AdManager()).m_AdManager_new("com.valritor.wordcabin.1");
		bb_.g_adManager.p_init();
		bb_.g_isPayingUser=bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
		bb_.g_voucherManager=(new c_VoucherManager()).m_VoucherManager_new((new c_VoucherHelper()).m_VoucherHelper_new(),true);
		// A negative language id means none is chosen yet. The language scene is shown then, and
		// fonts and puzzles are not loaded here.
		if(bb_director.g_uiLanguageId<0){
			c_LanguageScene t_s=(new c_LanguageScene()).m_LanguageScene_new();
			bb_director.g_replaceScene(t_s,true,true);
		}else{
			p_loadFonts();
			c_Data.m_reloadPuzzles();
			c_TitleScene t_s2=(new c_TitleScene()).m_TitleScene_new();
			bb_director.g_replaceScene(t_s2,true,true);
		}
		// The store is set up after the first scene on both paths.
		bb_purchasemanager.g_purchaseManager=(new c_PurchaseManager()).m_PurchaseManager_new((new c_PurchaseDataProcessor()).m_PurchaseDataProcessor_new());
		String[] t_skus=c_Data.m_getAllSkus();
		bb_purchasemanager.g_purchaseManager.p_addProducts(t_skus,1);
		bb_purchasemanager.g_purchaseManager.p_openStore();
		if(bb_.g_localNotifications!=null){
			bb_.g_localNotifications.removeDeliveredNotifications();
		}
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(bb_.g_localNotifications!=null){
			bb_.g_localNotifications.removeDeliveredNotifications();
		}
		// Skips deep links while no scene is active or the language scene is showing.
		if(bb_director.g_activeScene!=null && bb_std_lang.as(c_LanguageScene.class,bb_director.g_activeScene)==null){
			c_URL t_u=(new c_URL()).m_URL_new(bb_.g_deeplinkManager.getURL());
			// Redeems only when the host is "redeem" and the scheme is "wordcabin", passing the
			// uppercased path as the code.
			if(t_u.p_host().compareTo("redeem")==0){
				if(t_u.p_scheme().compareTo("wordcabin")==0){
					bb_.g_voucherManager.p_redeemVoucher(t_u.p_path().toUpperCase(),"wordcabin",bb_director.g_uiLanguageCode(false),1);
				}
			}
		}
		return super.p_OnResume();
	}
}
