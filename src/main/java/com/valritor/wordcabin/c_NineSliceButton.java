package com.valritor.wordcabin;

/**
 * Nine-slice image with a centred one-line text. An empty colour array means white (image untinted).
 */
class c_NineSliceButton extends c_NineSlice{
	String m_id="";
	String m_text="";
	c_BitmapFont m_font=null;
	int[] m_bgColor=new int[0];
	int[] m_textColor=new int[0];
	float m_labelY=.0f;
	float m_textHeight=.0f;
	/**
	 * t_labelY and t_textHeight are fractions of the button height (text centre, glyph height).
	 * With t_fitText the button widens so the text keeps half a height of margin.
	 */
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_bgColor,int[] t_textColor,c_Image t_image,int[] t_slices,boolean t_fitText,float t_labelY,float t_textHeight){
		super.m_NineSlice_new(t_image,t_slices,true);
		m_text=t_text;
		m_font=t_font;
		m_bgColor=t_bgColor;
		m_textColor=t_textColor;
		m_labelY=t_labelY;
		m_textHeight=t_textHeight;
		if(t_fitText){
			float t_w=t_font.p_TextWidth(t_text)*p_height()*t_textHeight/t_font.p_GetFontHeight()+p_height();
			if(t_w>p_width()){
				p_setSize(t_w,p_height(),true,true);
			}
		}
		return this;
	}
	public void p_draw(){
		bb_uigraphics.g_setColor(m_bgColor);
		super.p_draw();
		bb_uigraphics.g_setColor(m_textColor);
		bb_uigraphics.g_drawText(m_font,m_text,p_width()*0.5f,p_height()*m_labelY,p_height()*m_textHeight,p_width()-p_height()*0.5f);
	}
}
