/*
 * Accumulates the step time in p_doStep, and p_isDone fires once the total reaches the delay. It
 * then calls the receiver, queues any chained next action on its node, and either restarts
 * (repeating) or reports itself finished. Activation resets the counter.
 */
package com.valritor.wordcabin;

//***** TimerAction *****
class c_TimerAction extends c_Action{
	int m__delay=0;
	c_IActionCallback m__callbackReceiver=null;
	int m__timerId=0;
	boolean m__isRepeated=false;
	int m__elapsedTime=0;
	/**
	 * The timer id is handed back through p_getId so a receiver can tell timers apart.
	 */
	public final void p_init4(int t_delay,int t_timerId,c_IActionCallback t_receiver,boolean t_isRepeated){
		this.m__delay=t_delay;
		this.m__callbackReceiver=t_receiver;
		this.m__timerId=t_timerId;
		this.m__isRepeated=t_isRepeated;
	}
	public final c_TimerAction m_TimerAction_new(int t_delay,int t_timerId,c_IActionCallback t_receiver,boolean t_isRepeated){
		super.m_Action_new();
		p_init4(t_delay,t_timerId,t_receiver,t_isRepeated);
		return this;
	}
	public final c_TimerAction m_TimerAction_new2(){
		super.m_Action_new();
		return this;
	}
	public final void p_onActivated(c_Node2d t_target){
		p_reset();
	}
	public final void p_reset(){
		this.m__elapsedTime=0;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_dt){
		// The comparison is >=, so a zero delay fires on the first check.
		if(this.m__elapsedTime>=this.m__delay){
			if(this.m__callbackReceiver!=null){
				this.m__callbackReceiver.p_onActionComplete(this,t_target);
			}
			if(p_nextAction()!=null){
				p_nextNode().p_addAction(p_nextAction());
			}
			// A repeating timer never reports done, so it stays active until something removes it.
			if(this.m__isRepeated){
				p_reset();
			}else{
				return true;
			}
		}
		return false;
	}
	public final void p_doStep(c_Node2d t_target,int t_dt){
		this.m__elapsedTime+=t_dt;
	}
	public final int p_getId(){
		return this.m__timerId;
	}
}
