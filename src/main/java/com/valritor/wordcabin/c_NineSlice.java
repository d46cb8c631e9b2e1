package com.valritor.wordcabin;

/**
 * Image stretched to the node box by nine slices (see bb_uigraphics.g_drawNineSlice); starts at the image size.
 */
class c_NineSlice extends c_Node2d{
	c_Image m_image=null;
	int[] m_slices=new int[0];
	boolean m_scaleCorners=false;
	public final c_NineSlice m_NineSlice_new(c_Image t_image,int[] t_slices,boolean t_scaleCorners){
		super.m_Node2d_new();
		m_image=t_image;
		m_slices=t_slices;
		m_scaleCorners=t_scaleCorners;
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),true,true);
		return this;
	}
	public void p_draw(){
		bb_uigraphics.g_drawNineSlice(m_image,m_slices,m_scaleCorners,p_width(),p_height());
	}
}
