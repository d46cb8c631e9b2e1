package com.valritor.wordcabin;

/**
 * Fades the node's alpha down to a minimum and back once per period for the duration, then restores
 * the alpha it had. A blink added while another runs on the node replaces it and restores that
 * one's alpha.
 */
class c_BlinkAlphaAction extends c_TweenAction{
	float m__minAlpha=.0f;
	int m__period=0;
	float m__origAlpha=.0f;
	public final c_BlinkAlphaAction m_BlinkAlphaAction_new(float t_minAlpha,int t_periodMs,int t_durationMs,c_IActionCallback t_callback){
		p_initTween(t_durationMs,t_callback,0);
		m__minAlpha=t_minAlpha;
		m__period=t_periodMs;
		return this;
	}
	public final void p_begin(c_Node2d t_node){
		m__origAlpha=t_node.p_alpha();
		for(c_Action t_a : t_node.m_actions.toArray(new c_Action[0])){
			c_BlinkAlphaAction t_blink=bb_std_lang.as(c_BlinkAlphaAction.class,t_a);
			if(t_blink!=null && t_blink!=this){
				m__origAlpha=t_blink.m__origAlpha;
				t_node.p_removeAction(t_blink);
			}
		}
	}
	public final void p_apply(c_Node2d t_node,float t_p){
		float t_phase=m__elapsed<m__duration ? (float)(m__elapsed%m__period)/(float)m__period : .0f;
		t_node.p_setAlpha(m__minAlpha+(m__origAlpha-m__minAlpha)*Math.abs(1.0f-2.0f*t_phase),true);
	}
}
