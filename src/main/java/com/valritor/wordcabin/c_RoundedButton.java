package com.valritor.wordcabin;

/**
 * Rounded rectangle with a centred one-line text and an optional darker edge below it. Empty colour
 * arrays: white text, no edge.
 */
class c_RoundedButton extends c_Node2d{
	String m_text="";
	c_BitmapFont m_font=null;
	int[] m_textColor=new int[0];
	int[] m_bgColor=new int[0];
	int[] m_edgeColor=new int[0];
	float m_textHeight=.0f;
	float m_maxTextWidth=.0f;
	/**
	 * t_textHeight: glyph height as a fraction of the height; t_maxTextWidth: widest text as a fraction
	 * of the width.
	 */
	public final c_RoundedButton m_RoundedButton_new(float t_w,float t_h,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_bgColor,int[] t_edgeColor,float t_textHeight,float t_maxTextWidth){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_text=t_text;
		m_font=t_font;
		m_textColor=t_textColor;
		m_bgColor=t_bgColor;
		m_edgeColor=t_edgeColor;
		m_textHeight=t_textHeight;
		m_maxTextWidth=t_maxTextWidth;
		return this;
	}
	public void p_draw(){
		float t_r=p_height()*0.3f;
		if(bb_std_lang.length(m_edgeColor)>0){
			bb_uigraphics.g_setColor(m_edgeColor);
			bb_uigraphics.g_drawRoundedRect(0.0f,p_height()*0.06f,p_width(),p_height(),t_r);
		}
		bb_uigraphics.g_setColor(m_bgColor);
		bb_uigraphics.g_drawRoundedRect(0.0f,0.0f,p_width(),p_height(),t_r);
		bb_uigraphics.g_setColor(m_textColor);
		bb_uigraphics.g_drawText(m_font,m_text,p_width()*0.5f,p_height()*0.5f,p_height()*m_textHeight,p_width()*m_maxTextWidth);
	}
}
