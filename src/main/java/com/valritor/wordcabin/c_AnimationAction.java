/*
 * Steps a sprite's frame animation: elapsed time builds up until it reaches the frame delay, then
 * the frame changes. The target must be a c_Sprite.
 */
package com.valritor.wordcabin;

class c_AnimationAction extends c_Action
{
	public c_AnimationAction() {
	}
	public final c_AnimationAction m_AnimationAction_new(){
		super.m_Action_new();
		return this;
	}
	public final boolean p_isDone(c_Node2d t_target,int t_deltatime){
		return bb_std_lang.as(c_Sprite.class,t_target).m__finished;
	}
	public final void p_doStep(c_Node2d t_target,int t_deltatime){
		c_Sprite t_sprite=bb_std_lang.as(c_Sprite.class,t_target);
		t_sprite.m__elapsedTime+=t_deltatime;
		if(t_sprite.m__elapsedTime>=t_sprite.m__frameDelay){
			// The timer is reset to zero instead of being reduced by the delay, so leftover time
			// is dropped.
			t_sprite.m__elapsedTime=0;
			t_sprite.p_changeFrame();
		}
	}
	public final void p_onActivated(c_Node2d t_target){
	}
}
