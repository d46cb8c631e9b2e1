/*
 * A full-screen voucher result screen with a white background and, stacked top to bottom, a chest
 * picture, a message and an OK button. The constructor builds the nodes, then calls setState,
 * which picks the image and text for a state and lays them out again. VoucherManager calls
 * setState again on a scene that is already active. Tapping OK pops the scene.
 */
package com.valritor.wordcabin;

class c_VoucherScene extends c_Scene{
	c_Sprite m_picture=null;
	c_Label m_messageLabel=null;
	c_RoundedButton m_btnOk=null;
	/**
	 * Message tables indexed by interface language id, one for each of states 0 to 3.
	 */
	static String[] m_TXT_SUCCESS;
	static String[] m_TXT_INVALID;
	static String[] m_TXT_USED;
	static String[] m_TXT_WRONG_APP;
	public final c_VoucherScene m_VoucherScene_new(int t_state){
		super.m_Scene_new();
		c_Sprite t_background=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		// Stretched to the scene size with a top-left anchor so it covers the screen.
		t_background.p_setSize(p_width(),p_height(),true,true);
		t_background.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_background);
		// The scale makes the text height 3.5% of the safe height.
		m_messageLabel=(new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,p_safeHeight()*0.035f/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,p_width()*0.8f,0.0f,""));
		m_messageLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_messageLabel.p_setAnchorPoint(0.5f,0.0f);
		p_addChild(m_messageLabel);
		// The button is 6.5% of the safe height tall and three times that wide. For example, a
		// safe height of 1000 gives 65 by 195.
		float t_btnH=p_safeHeight()*0.065f;
		m_btnOk=(new c_RoundedButton().m_RoundedButton_new(t_btnH*3.0f,t_btnH,c_UIText.m_ok[bb_director.g_uiLanguageId].toUpperCase(),bb_uigraphics.g_smallFont,c_UIGraphics.m_COLOR_WHITE,c_UIGraphics.m_COLOR_W_RED,bb_std_lang.emptyIntArray,0.5f,0.8f));
		m_btnOk.p_setAnchorPoint(0.5f,0.0f);
		p_addChild(m_btnOk);
		// Must run after the label and button exist, since setState positions both.
		p_setState(t_state);
		return this;
	}
	public final c_VoucherScene m_VoucherScene_new2(){
		super.m_Scene_new();
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		boolean t_consumed=false;
		// Only a new touch inside the OK button is consumed; any other input returns false.
		if(bb_input.g_TouchHit(0)!=0 && m_btnOk.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			t_consumed=true;
			bb_director.g_popScene();
		}
		return t_consumed;
	}
	public final void p_setState(int t_state){
		c_Image t_chestImg=null;
		// State 0 shows an open chest; every other state shows a closed one.
		if(t_state==0){
			t_chestImg=bb_graphics.g_LoadImage("chest_open.png",1,c_Image.m_DefaultFlags);
		}else{
			t_chestImg=bb_graphics.g_LoadImage("chest_closed.png",1,c_Image.m_DefaultFlags);
		}
		// The sprite is created once and reused on later calls.
		if(m_picture==null){
			m_picture=(new c_Sprite().m_Sprite_new(t_chestImg));
			p_addChild(m_picture);
		}else{
			m_picture.p_setImage(t_chestImg,true,true);
		}
		// The scale factor is the target height, 20% of the safe height, divided by the current
		// height.
		m_picture.p_resizeBy2(p_safeHeight()*0.2f/m_picture.p_height(),true,true);
		m_picture.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.3f);
		// A state outside 0 to 3 keeps the previous text.
		if(t_state==0){
			m_messageLabel.p_setText(m_TXT_SUCCESS[bb_director.g_uiLanguageId],"");
		}else{
			if(t_state==1){
				m_messageLabel.p_setText(m_TXT_INVALID[bb_director.g_uiLanguageId],"");
			}else{
				if(t_state==2){
					m_messageLabel.p_setText(m_TXT_USED[bb_director.g_uiLanguageId],"");
				}else{
					if(t_state==3){
						m_messageLabel.p_setText(m_TXT_WRONG_APP[bb_director.g_uiLanguageId],"");
					}
				}
			}
		}
		// Both nodes are anchored top-centre. The label top sits 10% of the safe height below the
		// picture, and the button top sits one button height below the label.
		m_messageLabel.p_setPosition(p_width()*0.5f,m_picture.p_bottom()+p_safeHeight()*0.1f);
		m_btnOk.p_setPosition(p_width()*0.5f,m_messageLabel.p_bottom()+m_btnOk.p_height());
	}
}
