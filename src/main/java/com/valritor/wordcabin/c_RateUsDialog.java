package com.valritor.wordcabin;

/**
 * Rating invitation with a "rate" and a "close" text button, both reported to the puzzle scene.
 * Rating mode 1 (the default) promises the coins the scene pays for rating.
 */
class c_RateUsDialog extends c_ModalDialog{
	public final c_RateUsDialog m_RateUsDialog_new(float t_w,float t_h,String t_title,c_PuzzleScene t_scene){
		super.m_ModalDialog_new(t_w,t_h,t_title,t_scene);
		int t_lang=bb_director.g_uiLanguageId;
		String t_text=c_UIText.m_rateInvitationStart[t_lang]+"\n"+c_UIText.m_rateInvitationFree[t_lang];
		if(bb_.g_ratingInvitationMode==1){
			t_text=c_UIText.m_rateInvitationStart[t_lang]+"\n"+c_UIText.m_rateInvitationWithCoins[t_lang];
		}
		c_Label t_label=new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,c_UIGraphics.m_SAFE_HEIGHT()*0.035f/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,"");
		t_label.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		t_label.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()*0.3f);
		m_content.p_addChild(t_label);
		String[] t_names={"rate","close"};
		String[] t_texts={c_UIText.m_rate[t_lang],c_UIText.m_close[t_lang]};
		String[] t_images={"images/btn_bg_green.png","images/btn_bg_red.png"};
		for(int t_i=0;t_i<2;t_i=t_i+1){
			c_NineSliceButton t_button=new c_NineSliceButton().m_NineSliceButton_new(t_texts[t_i].toUpperCase(),bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,c_UIGraphics.m_COLOR_BLACK,bb_director.g_imagePool.p_getCached(t_images[t_i],"",1,c_Image.m_DefaultFlags),c_ImageManager.m_BTN_BG_SLICES,true,0.52f,0.5f);
			p_addButton(t_names[t_i],t_button);
		}
		// p_addButton put them on the bottom edge; these text buttons stack inside the panel instead.
		for(int t_i2=0;t_i2<2;t_i2=t_i2+1){
			m_buttons[t_i2].p_resizeBy2(bb_math.g_Min2(t_h*0.12f/m_buttons[t_i2].p_height(),t_w*0.8f/m_buttons[t_i2].p_width()),true,true);
			m_buttons[t_i2].p_setPosition(t_w*0.5f,t_h*(0.66f+0.18f*(float)t_i2));
		}
		return this;
	}
}
