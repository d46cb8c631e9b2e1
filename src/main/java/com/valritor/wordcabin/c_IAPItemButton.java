/*
 * A purchase-list row made from a rounded base, a darker edge copy behind it, a big title, a faded
 * subtitle, and a coin icon with a cost label beneath. When extra-coins text is given, it also
 * gets a badge above the title. Every size and position comes from the button's height and width.
 * The constructor fills the cost label through p_setCostText, which can later be called again to
 * change the shown cost.
 */
package com.valritor.wordcabin;

class c_IAPItemButton extends c_Node2d{
	int m_index;
	c_Label m_bigLabel;
	c_Label m_smallLabel;
	c_Sprite m_coin;
	c_Label m_coinsLabel;
	c_Sprite m_infoLabel;
	boolean m_isEnabled=true;
	public final void p_setCostText(int t_coins,String t_extraCoins){
		// Empty extra text shows the cost in coins, or the localized "free" text when coins is
		// zero or negative; non-empty text is shown as given.
		if(t_extraCoins.length()<=0){
			t_extraCoins=c_UIText.m_free[bb_director.g_uiLanguageId];
			if(t_coins>0){
				t_extraCoins=String.valueOf(t_coins);
			}
		}
		m_coinsLabel.p_setText(t_extraCoins,"");
		// The resize is relative to the current height, so each call first resets the label to 85%
		// of the subtitle's height before the overflow check.
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height()*0.85f/m_coinsLabel.p_height(),true,true);
		if(m_coinsLabel.p_right()>this.p_width()){
			// With a centre anchor, the label fits when half its width is at most width - x. For
			// width 300, x 260 and label width 100, the factor is 40/100*2 = 0.8, which gives an
			// 80-wide label ending at 300.
			m_coinsLabel.p_resizeBy2((this.p_width()-m_coinsLabel.p_x())/m_coinsLabel.p_width()*2.0f,true,true);
		}
	}
	public final c_IAPItemButton m_IAPItemButton_new(int t_index,float t_width,float t_height,String t_bigText,String t_smallText,int t_cost,String t_extraCoins){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_index=t_index;
		c_RoundedRectangle t_base=new c_RoundedRectangle().m_RoundedRectangle_new(t_width,t_height,t_height*0.2f,bb_std_lang.emptyIntArray,false);
		t_base.p_setSize(t_width,t_height,true,true);
		t_base.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_base);
		c_RoundedRectangle t_edge=new c_RoundedRectangle().m_RoundedRectangle_new(t_width,t_height,t_height*0.2f,c_ImageManager.m_COLOR_IAP_BUTTON_EDGE,false);
		t_edge.p_setSize(t_width,t_height,true,true);
		// The edge sits 3% of the height lower, at z -1 behind the base, so only a strip shows
		// below the base.
		t_edge.p_setPosition(t_width*0.5f,t_height*0.53f);
		p_addChild2(t_edge,-1);
		float t_bigLabelSizePercent=0.47f;
		// Language ids 1 and 2 get a slightly smaller title, 45% of the height instead of 47%.
		if(bb_director.g_uiLanguageId==1 || bb_director.g_uiLanguageId==2){
			t_bigLabelSizePercent=0.45f;
		}
		m_bigLabel=new c_Label().m_Label_new(t_bigText,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_bigLabel.p_resizeBy2(t_bigLabelSizePercent*t_height/m_bigLabel.p_height(),true,true);
		m_bigLabel.p_setAnchorPoint(0.0f,1.0f);
		m_bigLabel.p_setPosition(t_width*0.04f,t_height*0.62f);
		p_addChild(m_bigLabel);
		m_bigLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		m_smallLabel=new c_Label().m_Label_new(t_smallText,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_smallLabel.p_resizeBy2(0.36f*t_height/m_smallLabel.p_height(),true,true);
		m_smallLabel.p_setAnchorPoint(0.0f,0.5f);
		m_smallLabel.p_setPosition(t_width*0.05f,t_height*0.7f);
		m_smallLabel.p_setAlpha(0.75f,true);
		p_addChild(m_smallLabel);
		m_smallLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		// The coin's centre is 5% of the width in from the right edge, less 28% of the height; the
		// cost label below it shares this x.
		float t_coinX=t_width*0.95f-t_height*0.28f;
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/coin.png","",1,c_Image.m_DefaultFlags));
		m_coin.p_resizeBy2(t_height*0.47f/m_coin.p_height(),true,true);
		m_coin.p_setAnchorPoint(0.5f,1.0f);
		m_coin.p_setPosition(t_coinX,t_height*0.57f);
		p_addChild(m_coin);
		m_coinsLabel=new c_Label().m_Label_new(" ",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_coinsLabel.p_resizeBy2(m_smallLabel.p_height()*0.85f/m_coinsLabel.p_height(),true,true);
		m_coinsLabel.p_setAnchorPoint(0.5f,0.5f);
		m_coinsLabel.p_setPosition(t_coinX,t_height*0.73f);
		// The empty string makes the cost label show t_cost. This call comes after the anchor and
		// position are set so the overflow check uses the final x.
		p_setCostText(t_cost,"");
		p_addChild(m_coinsLabel);
		m_coinsLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		if(t_extraCoins.length()>0){
			m_infoLabel=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
			c_Label t_text=new c_Label().m_Label_new(t_extraCoins,bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_text.p_setColor2(c_UIGraphics.m_COLOR_RED);
			// The badge is stretched to 105% of the text's width and 90% of its height, with the
			// text centred just below the middle at 54%.
			m_infoLabel.p_setSize(t_text.p_width()*1.05f,t_text.p_height()*0.9f,true,true);
			t_text.p_setPosition(m_infoLabel.p_width()*0.5f,m_infoLabel.p_height()*0.54f);
			m_infoLabel.p_addChild(t_text);
			// Takes the smaller ratio so the badge fits both the space above the title, top plus
			// 7.5% of the height, and the width left of the coin, minus 5% of the height.
			m_infoLabel.p_resizeBy2(bb_math.g_Min2((m_bigLabel.p_top()+0.075f*t_height)/m_infoLabel.p_height(),(m_coin.p_left()-t_height*0.05f)/m_infoLabel.p_width()),true,true);
			// The 0.85 vertical anchor at the title's top puts most of the badge above the title.
			m_infoLabel.p_setAnchorPoint(0.0f,0.85f);
			m_infoLabel.p_setPosition(t_height*0.05f,m_bigLabel.p_top());
			p_addChild(m_infoLabel);
		}
		return this;
	}
	public final c_IAPItemButton m_IAPItemButton_new2(){
		super.m_Node2d_new();
		return this;
	}
}
