package com.valritor.wordcabin;

/**
 * Text in a c_BitmapFont, tinted by the node colour. Mode 1 keeps each line whole; mode 2 wraps at
 * the maximum width (at spaces, or inside a word only when the word alone is too wide). Lines are
 * centred. Resizing scales the font and the wrap width.
 */
class c_Label extends c_Node2d{
	String m_text="";
	c_BitmapFont m_font=null;
	float m_fontScaleX=1.0f;
	float m_fontScaleY=1.0f;
	int m_mode=1;
	float m_maxWidth=.0f;
	java.util.ArrayList<String> m_lines=new java.util.ArrayList<String>();
	/**
	 * The two flags, the float after the width and the language code are not used.
	 */
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScale,int t_mode,boolean t_unused1,boolean t_unused2,float t_maxWidth,float t_unused3,Object t_langCode){
		super.m_Node2d_new();
		m_font=t_font;
		m_fontScaleX=t_fontScale;
		m_fontScaleY=t_fontScale;
		m_mode=t_mode;
		m_maxWidth=t_maxWidth;
		p_setText(t_text,"");
		return this;
	}
	public final String p_text(){
		return m_text;
	}
	public final void p_setText(String t_text,String t_langCode){
		m_text=t_text;
		m_lines.clear();
		float t_wrapW=m_maxWidth/m_fontScaleX;
		float t_w=.0f;
		for(String t_par : t_text.split("\n",-1)){
			String t_line="";
			if(m_mode==2){
				for(String t_word : t_par.split(" ",-1)){
					String t_try=t_line.length()==0 ? t_word : t_line+" "+t_word;
					if(m_font.p_TextWidth(t_try)<=t_wrapW){
						t_line=t_try;
						continue;
					}
					if(t_line.length()>0){
						m_lines.add(t_line);
						t_line="";
					}
					for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
						String t_try2=t_line+t_word.charAt(t_i);
						if(t_line.length()>0 && m_font.p_TextWidth(t_try2)>t_wrapW){
							m_lines.add(t_line);
							t_try2=t_word.substring(t_i,t_i+1);
						}
						t_line=t_try2;
					}
				}
			}else{
				t_line=t_par;
			}
			m_lines.add(t_line);
		}
		for(String t_line : m_lines){
			t_w=Math.max(t_w,m_font.p_TextWidth(t_line));
		}
		m_width=m_mode==2 ? m_maxWidth : t_w*m_fontScaleX;
		m_height=(m_lines.size()*m_font.p_GetFontHeight()+(m_lines.size()-1)*m_font.m_kernY)*m_fontScaleY;
	}
	public final void p_setFontScale2(float t_scale){
		m_fontScaleX=t_scale;
		m_fontScaleY=t_scale;
		p_setText(m_text,"");
	}
	public final float p_getFontScaleX(){
		return m_fontScaleX;
	}
	public final float p_getFontScaleY(){
		return m_fontScaleY;
	}
	/**
	 * Scales the font (and the wrap width) by the size ratio; an empty text follows the height.
	 */
	public void p_setSize(float t_w,float t_h,boolean t_scaleChildren,boolean t_moveChildren){
		float t_fy=m_height!=.0f ? t_h/m_height : 1.0f;
		float t_fx=m_width!=.0f ? t_w/m_width : t_fy;
		m_fontScaleX*=t_fx;
		m_fontScaleY*=t_fy;
		m_maxWidth*=t_fx;
		super.p_setSize(t_w,t_h,t_scaleChildren,t_moveChildren);
	}
	public void p_draw(){
		float t_step=(m_font.p_GetFontHeight()+m_font.m_kernY)*m_fontScaleY;
		for(int t_i=0;t_i<m_lines.size();t_i=t_i+1){
			String t_line=m_lines.get(t_i);
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Translate((m_width-m_font.p_TextWidth(t_line)*m_fontScaleX)*.5f,(float)t_i*t_step);
			bb_graphics.g_Scale(m_fontScaleX,m_fontScaleY);
			m_font.p_DrawText(t_line,.0f,.0f);
			bb_graphics.g_PopMatrix();
		}
	}
}
