package com.valritor.wordcabin;

/**
 * One star of the puzzle end dialog: a dim grey slot until shown, then it pops up in colour.
 */
class c_AchievementStar extends c_Node2d implements c_IActionCallback{
	c_Sprite m_star=null;
	public final c_AchievementStar m_AchievementStar_new(float t_size){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		m_star=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags));
		m_star.p_setPosition(t_size*0.5f,t_size*0.5f);
		p_addChild(m_star);
		p_show2(false,0);
		return this;
	}
	/**
	 * Resets to the slot look; with t_show the star pops up after t_delayMs.
	 */
	public final void p_show2(boolean t_show,int t_delayMs){
		p_removeAllActions();
		m_star.p_removeAllActions();
		m_star.p_setSize(p_width(),p_height(),true,true);
		m_star.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_star.p_setAlpha(0.5f,true);
		if(t_show){
			p_addAction(new c_TimerAction().m_TimerAction_new(t_delayMs,0,this,false));
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		m_star.p_setColor2(c_UIGraphics.m_COLOR_WHITE);
		m_star.p_setAlpha(1.0f,true);
		m_star.p_resizeBy2(0.1f,true,true);
		m_star.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,400,null,23));
	}
}
