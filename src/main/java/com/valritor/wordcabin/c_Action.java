package com.valritor.wordcabin;

/**
 * A node runs its actions each update: p_onActivated when added, then p_doStep and p_isDone until
 * done. A next action, if set, is added to its node when this one finishes.
 */
abstract class c_Action{
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public abstract void p_onActivated(c_Node2d t_node);
	public abstract void p_doStep(c_Node2d t_node,int t_dt);
	public abstract boolean p_isDone(c_Node2d t_node,int t_dt);
	public final void p_setNextAction(c_Action t_action,c_Node2d t_node){
		m__nextAction=t_action;
		m__nextNode=t_node;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	/**
	 * Starts the next action, then tells the callback.
	 */
	public final void p_finish(c_Node2d t_node,c_IActionCallback t_callback){
		if(m__nextAction!=null){
			m__nextNode.p_addAction(m__nextAction);
		}
		if(t_callback!=null){
			t_callback.p_onActionComplete(this,t_node);
		}
	}
}
