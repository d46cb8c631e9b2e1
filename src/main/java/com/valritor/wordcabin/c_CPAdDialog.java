/*
 * Shows a modal promoting an app install, with body text, an install button and a remind label,
 * and reports which one was tapped to the dialog's callback. p_receiveInput gives the base dialog
 * first claim on a touch, then tests the install button before the remind label, hiding the dialog
 * before calling back with "install" or "pause ad".
 */
package com.valritor.wordcabin;

class c_CPAdDialog extends c_ModalDialog
{
	c_NineSliceButton m_downloadButton;
	c_Label m_textLabel;
	c_Label m_pauseButton;
	public final c_CPAdDialog m_CPAdDialog_new(float t_width,float t_height,String t_title,String t_text,c_IDialogCallback t_callback){
		super.m_ModalDialog_new(t_width,t_height,t_title,t_callback);
		this.m_downloadButton=(new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_install[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,c_UIGraphics.m_COLOR_BLACK,bb_director.g_imagePool.p_getCached("images/btn_bg_red.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_BTN_BG_SLICES,true,0.52f,0.5f));
		// Takes the smaller of two ratios so the button is no taller than 8.5% of the safe height
		// and no wider than 80% of the content; ratios of 0.5 and 0.4 give 0.4.
		this.m_downloadButton.p_resizeBy2(bb_math.g_Min2(c_UIGraphics.m_SAFE_HEIGHT()*0.085f/this.m_downloadButton.p_height(),m_content.p_width()*0.8f/this.m_downloadButton.p_width()),true,true);
		this.m_downloadButton.p_setAnchorPoint(0.5f,1.0f);
		// With the bottom-centre anchor, the button's bottom edge sits 0.75 button heights above
		// the content bottom, leaving room for the remind label below it.
		this.m_downloadButton.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()-this.m_downloadButton.p_height()*0.75f);
		m_content.p_addChild(this.m_downloadButton);
		float t_bodyHeight=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_textmanager.g_FONT_HEIGHT_MULTIPLIER;
		this.m_textLabel=(new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,t_bodyHeight/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,""));
		// Centred halfway between the content top and the install button's top edge.
		this.m_textLabel.p_setPosition(m_content.p_width()*0.5f,this.m_downloadButton.p_top()*0.5f);
		this.m_textLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		m_content.p_addChild(this.m_textLabel);
		float t_ph=c_UIGraphics.m_SAFE_HEIGHT()*0.035f*bb_textmanager.g_FONT_HEIGHT_MULTIPLIER;
		this.m_pauseButton=(new c_Label().m_Label_new(c_UIText.m_remind[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,t_ph/bb_uigraphics.g_boldFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0f,""));
		this.m_pauseButton.p_setAnchorPoint(0.5f,1.0f);
		this.m_pauseButton.p_setPosition(m_content.p_width()*0.5f,m_content.p_height()-this.m_pauseButton.p_height()*0.5f);
		this.m_pauseButton.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		this.m_pauseButton.p_setAlpha(0.9f,true);
		m_content.p_addChild(this.m_pauseButton);
		return this;
	}
	public final c_CPAdDialog m_CPAdDialog_new2(){
		super.m_ModalDialog_new2();
		return this;
	}
	public final void p_setText2(String t_text){
		// Only the text changes; the label keeps the position computed in the constructor.
		this.m_textLabel.p_setText(t_text,"");
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(this.m_downloadButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
				// The dialog is hidden before the callback runs, so the callback sees it already
				// closed.
				p_show(false);
				m_callback.p_onButtonPressed(this,"install");
				return true;
			}else{
				if(this.m_pauseButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,"pause ad");
					return true;
				}
			}
		}
		return false;
	}
}
