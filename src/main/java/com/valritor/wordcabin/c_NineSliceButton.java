package com.valritor.wordcabin;

/**
 * c_NineSlice background with a one-line label. An empty colour array keeps the image's colours or
 * white text.
 */
class c_NineSliceButton extends c_Node2d{
	String m_id="";
	c_NineSlice m_bg=null;
	c_Label m_label=null;
	float m_labelY=.0f;
	float m_textHeight=.0f;
	/**
	 * t_labelY (label centre) and t_textHeight are fractions of the height. The button starts at the
	 * image size; with t_fitText it widens so the text keeps half a height of margin.
	 */
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_bgColor,int[] t_textColor,c_Image t_image,int[] t_slices,boolean t_fitText,float t_labelY,float t_textHeight){
		super.m_Node2d_new();
		m_labelY=t_labelY;
		m_textHeight=t_textHeight;
		m_bg=new c_NineSlice().m_NineSlice_new(t_image,t_slices,true);
		m_bg.p_setAnchorPoint(0.0f,0.0f);
		if(bb_std_lang.length(t_bgColor)>0){
			m_bg.p_setColor2(t_bgColor);
		}
		p_addChild(m_bg);
		m_label=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f,"");
		if(bb_std_lang.length(t_textColor)>0){
			m_label.p_setColor2(t_textColor);
		}
		p_addChild(m_label);
		float t_w=m_bg.p_width();
		float t_h=m_bg.p_height();
		if(t_fitText){
			t_w=Math.max(t_w,m_label.p_width()*t_h*t_textHeight/m_label.p_height()+t_h);
		}
		p_setSize(t_w,t_h,true,true);
		return this;
	}
	/**
	 * The background takes the size; the label is refitted to t_textHeight of the height, at most the
	 * width less half a height.
	 */
	public final void p_setSize(float t_w,float t_h,boolean t_scaleChildren,boolean t_moveChildren){
		super.p_setSize(t_w,t_h,false,false);
		m_bg.p_setSize(t_w,t_h,true,true);
		m_label.p_resizeBy2(Math.min(t_h*m_textHeight/m_label.p_height(),(t_w-t_h*0.5f)/m_label.p_width()),true,true);
		m_label.p_setPosition(t_w*0.5f,t_h*m_labelY);
	}
}
