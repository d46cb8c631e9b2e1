package com.valritor.wordcabin;

/**
 * Filled rectangle with round corners; an empty colour array means white.
 */
class c_RoundedRectangle extends c_Node2d{
	float m_radius=.0f;
	int[] m_fill=new int[0];
	/**
	 * t_radius is relative to the given height, so the corners keep their shape when resized. Every
	 * caller passes false for t_unused.
	 */
	public final c_RoundedRectangle m_RoundedRectangle_new(float t_w,float t_h,float t_radius,int[] t_color,boolean t_unused){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_radius=t_radius/t_h;
		m_fill=t_color;
		return this;
	}
	public void p_draw(){
		bb_uigraphics.g_setColor(m_fill);
		bb_uigraphics.g_drawRoundedRect(0.0f,0.0f,p_width(),p_height(),p_height()*m_radius);
	}
}
