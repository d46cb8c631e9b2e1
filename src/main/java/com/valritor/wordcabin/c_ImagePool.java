package com.valritor.wordcabin;

/**
 * Loads each image path once.
 */
class c_ImagePool{
	c_StringMap2 m_images=new c_StringMap2().m_StringMap_new();
	public final c_ImagePool m_ImagePool_new(){
		return this;
	}
	/**
	 * The second argument is not used.
	 */
	public final c_Image p_getCached(String t_path,String t_unused,int t_frames,int t_flags){
		c_Image t_img=m_images.p_Get(t_path);
		if(t_img==null){
			t_img=bb_graphics.g_LoadImage(t_path,t_frames,t_flags);
			m_images.p_Set5(t_path,t_img);
		}
		return t_img;
	}
}
