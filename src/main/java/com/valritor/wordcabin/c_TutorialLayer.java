/*
 * Holds a hand node that plays tap gestures and a flag for whether one is running. doTapAt starts
 * a tap and sets the flag, and hideHand stops the hand's actions, hides it and clears the flag.
 */
package com.valritor.wordcabin;

class c_TutorialLayer extends c_Node2d{
	c_Hand m_hand=null;
	boolean m__isActive=false;
	public final c_TutorialLayer m_TutorialLayer_new(float w,float h){
		super.m_Node2d_new();
		p_setSize(w,h,true,true);
		// Only this constructor creates the hand.
		m_hand=(new c_Hand().m_Hand_new(c_UIGraphics.m_SAFE_HEIGHT()*0.08f,15.0f,this));
		p_addChild(m_hand);
		m_hand.p_visible2(false);
		return this;
	}
	public final c_TutorialLayer m_TutorialLayer_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_doTapAt(float t_x,float t_y,boolean t_repeat){
		m_hand.p_doTapAt(t_x,t_y,t_repeat);
		m__isActive=true;
	}
	public final void p_hideHand(){
		m_hand.p_removeAllActions();
		m_hand.p_visible2(false);
		m__isActive=false;
	}
}
