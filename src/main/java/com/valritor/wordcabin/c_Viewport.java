/*
 * A node anchored at its top-left corner. It takes the scene's size when attached, and its
 * position is clamped to the scene's viewport bounds.
 */
package com.valritor.wordcabin;

class c_Viewport extends c_Node2d{
	public final c_Viewport m_Viewport_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	@Override
	public final void p_setPosition(float t_newX,float t_newY){
		// The scene must be set before the node is moved, since the bounds are read from it.
		super.p_setPosition(bb_math.g_Clamp2(t_newX,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(t_newY,p_scene().m_minViewportY,p_scene().m_maxViewportY));
	}
	@Override
	public final void p_setScene(c_Scene t_newScene){
		super.p_setScene(t_newScene);
		p_setSize(t_newScene.p_width(),t_newScene.p_height(),true,true);
	}
}
