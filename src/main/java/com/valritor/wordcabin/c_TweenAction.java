package com.valritor.wordcabin;

/**
 * An action that runs for a set time; p_apply gets the tweened progress (0 to 1) each step.
 */
abstract class c_TweenAction extends c_Action{
	int m__duration=0;
	int m__elapsed=0;
	c_Tweener m__tween=null;
	c_IActionCallback m__callback=null;
	public final void p_initTween(int t_durationMs,c_IActionCallback t_callback,int t_tweenId){
		super.m_Action_new();
		m__duration=t_durationMs;
		m__callback=t_callback;
		m__tween=bb_tweening.g_GetTweener(t_tweenId);
	}
	/**
	 * Re-adding the action starts it again from the node's state at that time.
	 */
	public void p_onActivated(c_Node2d t_node){
		m__elapsed=0;
		p_begin(t_node);
	}
	public abstract void p_begin(c_Node2d t_node);
	public abstract void p_apply(c_Node2d t_node,float t_progress);
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsed=Math.min(m__elapsed+t_dt,m__duration);
		p_apply(t_node,m__duration>0 ? m__tween.p_Do((float)m__elapsed,.0f,1.0f,(float)m__duration) : 1.0f);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m__elapsed<m__duration){
			return false;
		}
		p_finish(t_node,m__callback);
		return true;
	}
}
