package com.valritor.wordcabin;

class bb_tweening{
	static float g_Bounce=1.70158f;
	/**
	 * Tween id 26 eases in with a back swing; every other id is linear.
	 */
	static c_Tweener g_GetTweener(int t_id){
		if(t_id==26){
			return new c_EaseInBack().m_EaseInBack_new();
		}
		return new c_LinearTween().m_LinearTween_new();
	}
}
