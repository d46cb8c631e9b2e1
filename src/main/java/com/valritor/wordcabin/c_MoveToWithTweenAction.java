/*
 * Tweens a node's position in a straight line to a fixed target.
 */
package com.valritor.wordcabin;

class c_MoveToWithTweenAction extends c_TweenAction{
	float m__toX=.0f;
	float m__toY=.0f;
	float m__fromX=.0f;
	float m__fromY=.0f;
	/**
	 * The last argument is not used.
	 */
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_x,float t_y,int t_durationMs,c_IActionCallback t_callback,int t_tweenId,int t_unused){
		p_initTween(t_durationMs,t_callback,t_tweenId);
		m__toX=t_x;
		m__toY=t_y;
		return this;
	}
	public final void p_begin(c_Node2d t_node){
		// The start point is read when the action begins, not when it is built.
		m__fromX=t_node.p_x();
		m__fromY=t_node.p_y();
	}
	public final void p_apply(c_Node2d t_node,float t_p){
		// At t_p 0.25, going from x 0 to 100, the node sits at 25.
		t_node.p_setPosition(m__fromX+(m__toX-m__fromX)*t_p,m__fromY+(m__toY-m__fromY)*t_p);
	}
}
