/*
 * Eases from b toward b+c over duration d, reaching b+c at t equals d; the overshoot comes from
 * g_Bounce.
 */
package com.valritor.wordcabin;

//Easing equation
class c_EaseInBack implements c_Tweener{
	@Override
	public final float p_Do(float t,float b,float c,float d){
		float s=bb_tweening.g_Bounce;
		t/=d;
		return c*t*t*((s+1.0F)*t-s)+b;
	}
	public final c_EaseInBack m_EaseInBack_new(){
		return this;
	}
}
