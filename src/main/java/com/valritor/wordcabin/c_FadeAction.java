/*
 * Fades a node's alpha linearly to a target over a time given in seconds. On completion it can
 * start a chained action on another node and notify a callback.
 */
package com.valritor.wordcabin;

class c_FadeAction extends c_Action{
	float m__finalAlpha=.0f;
	int m__timeMs=0;
	c_IActionCallback m__receiver=null;
	int m__elapsedTime=0;
	float m__origAlpha=.0f;
	float m__rate=.0f;
	public c_FadeAction(){
	}
	public final void p_init7(float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		this.m__finalAlpha=t_finalAlpha;
		this.m__timeMs=(int)(t_timeSec*1000.0f);
		this.m__receiver=t_receiver;
	}
	public final c_FadeAction m_FadeAction_new(float t_finalAlpha,float t_timeSec,c_IActionCallback t_receiver){
		super.m_Action_new();
		p_init7(t_finalAlpha,t_timeSec,t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		this.m__elapsedTime=0;
		this.m__origAlpha=t_node.p_alpha();
		// The starting alpha is captured when the action activates, not when it is built. For
		// example, going from 1 to 0 over 500 ms gives a rate of -0.002 per ms.
		this.m__rate=(this.m__finalAlpha-this.m__origAlpha)/(float)this.m__timeMs;
	}
	/**
	 * On completion the alpha is set exactly to the target, because the last step may overshoot
	 * it. The chained action, if any, starts on its node and the receiver is notified.
	 */
	public final boolean p_isDone(c_Node2d t_node,int t_delta){
		if(this.m__elapsedTime>=this.m__timeMs){
			t_node.p_setAlpha(this.m__finalAlpha,true);
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			if(this.m__receiver!=null){
				this.m__receiver.p_onActionComplete(this,t_node);
			}
			return true;
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_node,int t_delta){
		this.m__elapsedTime+=t_delta;
		// Alpha is recomputed from the total elapsed time rather than added step by step, so
		// rounding errors do not build up.
		t_node.p_setAlpha(this.m__origAlpha+this.m__rate*(float)this.m__elapsedTime,true);
	}
}
