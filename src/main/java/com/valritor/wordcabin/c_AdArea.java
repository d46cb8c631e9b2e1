/*
 * Shows a single promoted app as a panel with a translucent background strip, an icon slot, a
 * title, a short description and an install button. Every size is a fraction of the given height.
 * The sized constructor builds the layout hidden and with empty text. p_init asks the global ad
 * manager for an ad, fills and refits the labels, starts an async icon load and plays a scale-up,
 * or hides the panel when no ad is chosen. p_OnLoadImageComplete puts the loaded icon over the
 * placeholder, and p_receiveInput opens the market page on a button tap and then calls p_init
 * again.
 */
package com.valritor.wordcabin;

class c_AdArea extends c_Node2d implements c_IOnLoadImageComplete, c_IUserInputReceiver
{
	
	float m_textLeft=.0f;
	float m_maxTextWidth=.0f;
	c_Node2d m_content=null;
	c_Label m_titleLabel=null;
	c_Label m_descLabel=null;
	c_RoundedButton m_installButton=null;
	c_Sprite m_iconPlaceholder=null;
	c_Sprite m_icon=null;
	String m_iconURL="";
	public c_AdArea() {
	}
	public final c_AdArea m_AdArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		// Content is the panel width minus this padding, and 90% of the panel height, centered in
		// the panel.
		float t_padding=t_height*.1f;
		// The background is five device widths wide and centered on the panel, so it extends well
		// past the panel on both sides whatever the panel width.
		float t_bgWidth=bb_app.g_DeviceWidth()*5;
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(t_bgWidth,t_height,true,true);
		t_bg.p_setPosition(t_width*.5f,t_height*.5f);
		t_bg.p_setAlpha(.35f,true);
		p_addChild(t_bg);
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setSize(t_width-t_padding,t_height*.9f,true,true);
		m_content.p_setPosition(t_width*.5f,t_height*.5f);
		p_addChild(m_content);
		m_iconPlaceholder=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_black_16.png","",1,c_Image.m_DefaultFlags));
		m_iconPlaceholder.p_setSize(m_content.p_height()*.5f,m_content.p_height()*.5f,true,true);
		m_iconPlaceholder.p_setAlpha(.25f,true);
		m_iconPlaceholder.p_setAnchorPoint(0.0f,0.0f);
		m_content.p_addChild(m_iconPlaceholder);
		// Text begins to the right of the icon square, which is half the content height, after a
		// gap of 8% of the panel height; m_maxTextWidth is the rest of the content width.
		m_textLeft=m_iconPlaceholder.p_right()+t_height*.08f;
		m_maxTextWidth=m_content.p_width()-m_textLeft;
		m_titleLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The title scale is the smaller of two factors: one makes it 16% of the content height,
		// the other fits it in m_maxTextWidth. If these are 2.0 and 1.5, it is scaled by 1.5, so
		// it stays within both limits.
		m_titleLabel.p_resizeBy2(bb_math.g_Min2(m_content.p_height()*.16f/m_titleLabel.p_height(),m_maxTextWidth/m_titleLabel.p_width()),true,true);
		m_titleLabel.p_setAnchorPoint(0.0f,0.0f);
		m_titleLabel.p_setPosition(m_textLeft,m_content.p_height()*.02f);
		m_content.p_addChild(m_titleLabel);
		// The font scale sets the description line height to 80% of the title height.
		m_descLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,(m_titleLabel.p_height()*.8f)/bb_uigraphics.g_smallFont.p_GetFontHeight(),1,false,false,m_maxTextWidth,0.0f,"");
		// The scale shrinks by 5% per pass until the description fits between the title bottom and
		// 110% of the icon bottom.
		while(m_descLabel.p_height()>m_iconPlaceholder.p_bottom()*1.1f-m_titleLabel.p_bottom()){
			m_descLabel.p_setFontScale2(m_descLabel.p_getFontScaleX()*.95f);
		}
		m_descLabel.p_setAnchorPoint(0.0f,0.0f);
		m_descLabel.p_setPosition(m_textLeft,m_titleLabel.p_bottom());
		m_content.p_addChild(m_descLabel);
		// The strip is the part of the content below 110% of the icon bottom. The button is 65% of
		// the strip tall and four times as wide as it is tall, so a 40-unit strip gives a button
		// 26 by 104.
		float t_stripHeight=(m_content.p_height()-m_iconPlaceholder.p_bottom()*1.1f);
		float t_buttonHeight=t_stripHeight*.65f;
		float t_buttonWidth=t_buttonHeight/.25f;
		c_RoundedButton t_installButton=new c_RoundedButton().m_RoundedButton_new(t_buttonWidth,t_buttonHeight,c_UIText.m_install[bb_director.g_uiLanguageId],bb_uigraphics.g_smallFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_INSTALL_BTN_BG,bb_std_lang.emptyIntArray,0.5f,0.8f);
		t_installButton.p_setPosition(m_content.p_width()*.5f,m_content.p_height()-t_stripHeight*.5f);
		m_content.p_addChild(t_installButton);
		m_installButton=t_installButton;
		// Stays hidden until p_init finds an ad.
		p_visible2(false);
		return this;
	}
	/**
	 * Runs only the base constructor and creates none of the child nodes that the other methods
	 * use.
	 */
	public final c_AdArea m_AdArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final boolean p_init(){
		// p_chooseNextAd is false before the ad data has loaded or when no ad is eligible; the
		// panel is then hidden.
		if(bb_.g_adManager.p_chooseNextAd()){
			m_iconPlaceholder.p_visible2(true);
			m_titleLabel.p_setText(bb_.g_adManager.p_adTitle(),"");
			// Refit with the same rule as in the constructor, because the title text has changed.
			m_titleLabel.p_resizeBy2(bb_math.g_Min2(m_content.p_height()*.16f/m_titleLabel.p_height(),m_maxTextWidth/m_titleLabel.p_width()),true,true);
			// Reset the description scale first, so a long earlier ad does not leave the font
			// shrunk.
			m_descLabel.p_setFontScale2((m_titleLabel.p_height()*.8f)/bb_uigraphics.g_smallFont.p_GetFontHeight());
			String t_descText=bb_.g_adManager.p_adText();
			// Only the first line of the ad text is shown, trimmed.
			t_descText=bb_std_lang.split(t_descText,"\n")[0].trim();
			m_descLabel.p_setText(t_descText,"");
			// Same 5% shrink rule as the constructor, applied to the new text.
			while(m_descLabel.p_height()>m_iconPlaceholder.p_bottom()*1.1f-m_titleLabel.p_bottom()){
				m_descLabel.p_setFontScale2(m_descLabel.p_getFontScaleX()*.95f);
				m_descLabel.p_setText(t_descText,"");
			}
			// Drops the previous ad's icon; the placeholder was made visible above, so it shows
			// until a new icon arrives.
			if(m_icon!=null){
				m_content.p_removeChild(m_icon);
			}
			String t_iconURL=bb_.g_adManager.p_iconUrl();
			if(t_iconURL.length()>0){
				// The latest requested URL is recorded so that p_OnLoadImageComplete can ignore
				// results from older requests.
				m_iconURL=t_iconURL;
				bb_asyncloaders.g_LoadImageAsync(t_iconURL,1,c_Image.m_DefaultFlags,this);
			}
			p_visible2(true);
			// The panel is shrunk to 10% and a ScaleAction with a factor of 10.0 is queued, so 0.1
			// × 10 brings it back to full size.
			p_resizeBy2(.1f,true,true);
			p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,500,null,23));
			return true;
		}
		p_visible2(false);
		if(m_icon!=null){
			m_content.p_removeChild(m_icon);
		}
		return false;
	}
	/**
	 * Returns true for a touch on the install button while the panel is visible, even when the ad
	 * has no app id.
	 */
	public final boolean p_receiveInput(){
		boolean t_res=false;
		if(p_visible()){
			if(bb_input.g_TouchHit(0)!=0 && m_installButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				t_res=true;
				if(bb_.g_adManager.p_appId().length()>0){
					// Marking the click sets the ad's skip counter high, so the p_init call below
					// passes over it and shows another ad or hides the panel.
					bb_.g_adManager.p_setAdClicked();
					bb_utilities.g_launchBrowser(bb_markets.g_marketUriBase[1]+bb_.g_adManager.p_appId());
					p_init();
				}
			}
		}
		return t_res;
	}
	/**
	 * Ignores results for any URL other than the latest request, and failed loads that deliver a
	 * null image.
	 */
	public final void p_OnLoadImageComplete(c_Image t_image,String t_url,c_IAsyncEventSource t_source){
		if(t_url.compareTo(m_iconURL)!=0){
			return;
		}
		if(t_image==null){
			return;
		}
		if(m_icon!=null){
			m_content.p_removeChild(m_icon);
		}
		m_icon=new c_Sprite().m_Sprite_new(t_image);
		// The icon takes the placeholder's size and center, and the placeholder is hidden under
		// it.
		m_icon.p_setSize(m_iconPlaceholder.p_width(),m_iconPlaceholder.p_height(),true,true);
		m_icon.p_setPosition(m_iconPlaceholder.p_centerX(),m_iconPlaceholder.p_centerY());
		m_content.p_addChild(m_icon);
		m_iconPlaceholder.p_visible2(false);
	}
}
