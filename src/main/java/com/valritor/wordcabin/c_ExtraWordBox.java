/*
 * Shows a gift-box sprite scaled to a given height, with the node sized to match. p_animate plays
 * a hop-and-squash on the sprite.
 */
package com.valritor.wordcabin;

class c_ExtraWordBox extends c_Node2d{
	c_Sprite m_box=null;
	public c_ExtraWordBox(){
	}
	public final c_ExtraWordBox m_ExtraWordBox_new(float t_height){
		super.m_Node2d_new();
		this.m_box=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/gift_blue.png","",1,c_Image.m_DefaultFlags)));
		// The sprite is anchored at 40% across its bottom edge and placed at that point of the
		// node, so scaling grows it from its base.
		this.m_box.p_resizeBy2(t_height/this.m_box.p_height(),true,true);
		p_setSize(this.m_box.p_width(),this.m_box.p_height(),true,true);
		this.m_box.p_setAnchorPoint(0.4f,1.0f);
		this.m_box.p_setPosition(p_width()*0.4f,p_height());
		p_addChild(this.m_box);
		return this;
	}
	public final c_ExtraWordBox m_ExtraWordBox_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Resets the sprite's size and position, then runs two parallel chains, each 150 ms followed
	 * by 300 ms. The first lifts the base to 80% of the height and moves it back; the second
	 * scales by 1.25 and then by 0.8.
	 */
	public final void p_animate(){
		p_removeAllActions();
		this.m_box.p_setSize(p_width(),p_height(),true,true);
		this.m_box.p_setPosition(p_width()*0.4f,p_height());
		c_MoveToWithTweenAction t_moveTo=(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(this.m_box.p_x(),this.m_box.p_y(),300,null,26,-1));
		c_MoveToWithTweenAction t_moveTo2=(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(this.m_box.p_x(),p_height()*0.8f,150,null,1,-1));
		t_moveTo2.p_setNextAction(t_moveTo,this.m_box);
		this.m_box.p_addAction(t_moveTo2);
		c_ScaleAction t_scaler=(new c_ScaleAction().m_ScaleAction_new(1.25f,150,null,1));
		c_ScaleAction t_scaler2=(new c_ScaleAction().m_ScaleAction_new(0.8f,300,null,26));
		t_scaler.p_setNextAction(t_scaler2,this.m_box);
		this.m_box.p_addAction(t_scaler);
	}
}
