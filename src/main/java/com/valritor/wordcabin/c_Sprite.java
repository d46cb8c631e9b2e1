package com.valritor.wordcabin;

/**
 * Draws one frame of an image stretched over its box. Frames advance through c_AnimationAction.
 */
class c_Sprite extends c_Node2d{
	c_Image m_image=null;
	int m_frame=0;
	boolean m_loop=true;
	boolean m_mirrorY=false;
	c_Point m_speed=new c_Point().m_Point_new();
	int m__frameDelay=0;
	int m__elapsedTime=0;
	boolean m__finished=false;
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		p_setImage(t_image,true,true);
		return this;
	}
	public final c_Sprite m_Sprite_new2(c_Image t_image,float t_fps,int t_startFrame,boolean t_loop,boolean t_autoStart){
		m_Sprite_new(t_image);
		m_frame=t_startFrame;
		m__frameDelay=(int)(1000.0f/t_fps);
		m_loop=t_loop;
		if(t_autoStart){
			p_startAnimation();
		}
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The size becomes the image's frame size (flags as in p_setSize).
	 */
	public final void p_setImage(c_Image t_image,boolean t_scaleChildren,boolean t_moveChildren){
		m_image=t_image;
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),t_scaleChildren,t_moveChildren);
	}
	public final void p_startAnimation(){
		m__finished=false;
		m__elapsedTime=0;
		p_addAction(new c_AnimationAction().m_AnimationAction_new());
	}
	/**
	 * After the last frame a looping sprite starts over; otherwise it stays there, finished.
	 */
	public final void p_changeFrame(){
		if(m_frame<m_image.p_Frames()-1){
			m_frame+=1;
		}else if(m_loop){
			m_frame=0;
		}else{
			m__finished=true;
		}
	}
	public void p_draw(){
		if(m_image==null){
			return;
		}
		float t_sx=p_width()/(float)m_image.p_Width();
		float t_sy=p_height()/(float)m_image.p_Height();
		if(m_mirrorY){
			bb_graphics.g_DrawImage2(m_image,p_width()-m_image.p_HandleX()*t_sx,m_image.p_HandleY()*t_sy,.0f,-t_sx,t_sy,m_frame);
		}else{
			bb_graphics.g_DrawImage2(m_image,m_image.p_HandleX()*t_sx,m_image.p_HandleY()*t_sy,.0f,t_sx,t_sy,m_frame);
		}
	}
}
