/*
 * Rotates a node to a fixed angle. The tween starts with zero duration, and p_begin sets the
 * duration from the angle still to cover and the speed.
 */
package com.valritor.wordcabin;

/**
 * Turns the node to an angle at a speed in degrees per second.
 */
class c_RotateToAction extends c_TweenAction{
	float m__toAngle=.0f;
	float m__speed=.0f;
	float m__fromAngle=.0f;
	public final c_RotateToAction m_RotateToAction_new(float t_angle,float t_degreesPerSecond,c_IActionCallback t_callback,int t_tweenId){
		p_initTween(0,t_callback,t_tweenId);
		m__toAngle=t_angle;
		m__speed=t_degreesPerSecond;
		return this;
	}
	public final void p_begin(c_Node2d t_node){
		m__fromAngle=t_node.p_angle();
		// E.g. from 30 to 120 at 90 per second: 1000 ms.
		m__duration=(int)(Math.abs(m__toAngle-m__fromAngle)/m__speed*1000.0f);
	}
	public final void p_apply(c_Node2d t_node,float t_p){
		t_node.p_setAngle(m__fromAngle+(m__toAngle-m__fromAngle)*t_p);
	}
}
