/*
 * Tween that scales a node's width and height by separate factors, measured from the size it has
 * when the action starts; the single-factor constructor scales both axes alike.
 */
package com.valritor.wordcabin;

/**
 * Resizes the node (children along) from its size at activation to that size times the factors.
 */
class c_ScaleAction extends c_TweenAction{
	float m__factorX=.0f;
	float m__factorY=.0f;
	float m__startW=.0f;
	float m__startH=.0f;
	public final c_ScaleAction m_ScaleAction_new(float t_factor,int t_durationMs,c_IActionCallback t_callback,int t_tweenId){
		return m_ScaleAction_new2(t_factor,t_factor,t_durationMs,t_callback,t_tweenId);
	}
	public final c_ScaleAction m_ScaleAction_new2(float t_factorX,float t_factorY,int t_durationMs,c_IActionCallback t_callback,int t_tweenId){
		p_initTween(t_durationMs,t_callback,t_tweenId);
		m__factorX=t_factorX;
		m__factorY=t_factorY;
		return this;
	}
	public final void p_begin(c_Node2d t_node){
		m__startW=t_node.p_width();
		m__startH=t_node.p_height();
	}
	public final void p_apply(c_Node2d t_node,float t_p){
		// Factor 2 at progress 0.5 gives 1.5 times the start size; children are scaled and moved
		// along.
		t_node.p_setSize(m__startW*(1.0f+(m__factorX-1.0f)*t_p),m__startH*(1.0f+(m__factorY-1.0f)*t_p),true,true);
	}
}
