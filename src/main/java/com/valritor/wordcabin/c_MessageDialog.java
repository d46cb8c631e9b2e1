/*
 * Shows a modal dialog with a single "ok" button and a message label, built on c_ModalDialog with
 * the callback passed through.
 */
package com.valritor.wordcabin;

class c_MessageDialog extends c_ModalDialog {
	c_Label m_textLabel;
	public c_MessageDialog() {
		m_textLabel = null;
	}
	public final c_MessageDialog m_MessageDialog_new(float t_w,float t_h,String t_title,String t_message,c_IDialogCallback t_callback) {
		super.m_ModalDialog_new(t_w,t_h,t_title,t_callback);
		p_addButton("ok",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_confirm.png","",1,c_Image.m_DefaultFlags)));
		// The text scale is 3.5% of the safe height divided by the small font's height; for
		// example, a safe height of 1000 and a font height of 35 give 1.0.
		m_textLabel = new c_Label().m_Label_new(t_message,bb_uigraphics.g_smallFont,(c_UIGraphics.m_SAFE_HEIGHT()*0.035F)/bb_uigraphics.g_smallFont.p_GetFontHeight(),2,false,false,m_content.p_width(),0.0F,"");
		m_textLabel.p_setColor2(c_ImageManager.m_COLOR_DLG_TEXT);
		m_textLabel.p_setPosition(m_content.p_width()*0.5F,m_content.p_height()*0.4F);
		m_content.p_addChild(m_textLabel);
		return this;
	}
	public final c_MessageDialog m_MessageDialog_new2() {
		super.m_ModalDialog_new2();
		return this;
	}
	/**
	 * Needs the first constructor, because m_MessageDialog_new2 leaves m_textLabel null.
	 */
	public final void p_setMsg(String t_title,String t_message) {
		m_textLabel.p_setText(t_message,"");
		p_setHeaderText(t_title);
	}
}
