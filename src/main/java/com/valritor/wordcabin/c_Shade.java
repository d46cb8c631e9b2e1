package com.valritor.wordcabin;

/**
 * Black at 60% over its box, dimming what lies below the dialogs.
 */
class c_Shade extends c_Node2d{
	boolean m_fadeIn=false;
	public final c_Shade m_Shade_new(boolean t_fadeIn){
		super.m_Node2d_new();
		m_fadeIn=t_fadeIn;
		return this;
	}
	/**
	 * With m_fadeIn, showing a hidden shade fades it in over 0.2 s.
	 */
	public final void p_show(boolean t_show){
		if(t_show && m_fadeIn && !p_visible()){
			p_removeAllActions();
			p_setAlpha(0.0f,true);
			p_addAction(new c_FadeAction().m_FadeAction_new(1.0f,0.2f,null));
		}
		p_visible2(t_show);
	}
	public void p_draw(){
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(p_effectiveAlpha()*0.6f);
		bb_graphics.g_DrawRect(0.0f,0.0f,p_width(),p_height());
	}
}
