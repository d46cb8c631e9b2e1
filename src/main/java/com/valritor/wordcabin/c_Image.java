package com.valritor.wordcabin;

/**
 * Frames of one size on a surface. Drawn with its handle (default 0,0) at the given point. Flag 1
 * (mid handle) puts the handle at the frame centre.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	int m_flags=0;
	c_Frame[] m_frames=new c_Frame[0];
	float m_tx=.0f;
	float m_ty=.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_Frames(){
		return m_frames.length;
	}
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	public final void p_SetHandle(float t_tx,float t_ty){
		m_tx=t_tx;
		m_ty=t_ty;
	}
	/**
	 * Frames side by side across the whole surface.
	 */
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		return p_Init2(t_surf,0,0,t_surf.Width()/t_nframes,t_surf.Height(),t_nframes,t_iflags,0,0,t_surf.Width());
	}
	/**
	 * Frames of t_w by t_h from (t_x,t_y), row by row within a source area t_srcw wide at
	 * (t_srcx,t_srcy) on the surface.
	 */
	public final c_Image p_Init2(gxtkSurface t_surf,int t_x,int t_y,int t_w,int t_h,int t_nframes,int t_iflags,int t_srcx,int t_srcy,int t_srcw){
		m_surface=t_surf;
		m_width=t_w;
		m_height=t_h;
		m_flags=t_iflags;
		m_frames=new c_Frame[t_nframes];
		int t_ix=t_x;
		int t_iy=t_y;
		for(int t_i=0;t_i<t_nframes;t_i++){
			if(t_ix+t_w>t_srcw){
				t_ix=0;
				t_iy+=t_h;
			}
			m_frames[t_i]=new c_Frame().m_Frame_new(t_ix+t_srcx,t_iy+t_srcy);
			t_ix+=t_w;
		}
		if((m_flags&1)!=0){
			p_SetHandle(t_w*.5f,t_h*.5f);
		}
		return this;
	}
	/**
	 * A new image over part of this one's first frame, sharing its surface.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_nframes,int t_flags){
		return new c_Image().m_Image_new().p_Init2(m_surface,t_x,t_y,t_width,t_height,t_nframes,t_flags,m_frames[0].m_x,m_frames[0].m_y,m_width);
	}
}
