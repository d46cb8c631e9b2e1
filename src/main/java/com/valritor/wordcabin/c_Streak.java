package com.valritor.wordcabin;

/**
 * A glowing dot with a fading tail that flies in scene coordinates from the word display to the
 * solved word's place, then removes itself and lets the scene finalize the word.
 */
class c_Streak extends c_Node2d{
	c_Point m_from=null;
	c_Point m_to=null;
	c_PuzzleScene m_scene=null;
	c_WordData m_word=null;
	int m_elapsed=0;
	float m_progress=.0f;
	public final c_Streak m_Streak_new(c_Point t_from,c_Point t_to,c_PuzzleScene t_scene,c_WordData t_word){
		super.m_Node2d_new();
		m_from=t_from;
		m_to=t_to;
		m_scene=t_scene;
		m_word=t_word;
		float t_d=c_UIGraphics.m_SAFE_HEIGHT()*0.03f;
		p_setSize(t_d,t_d,true,true);
		p_setPosition(t_from.m_x,t_from.m_y);
		return this;
	}
	/**
	 * The flight takes 450 ms.
	 */
	public final void p_update(int t_dt){
		super.p_update(t_dt);
		m_elapsed+=t_dt;
		m_progress=Math.min(1.0f,(float)m_elapsed/450.0f);
		p_setPosition(m_from.m_x+(m_to.m_x-m_from.m_x)*m_progress,m_from.m_y+(m_to.m_y-m_from.m_y)*m_progress);
		if(m_progress>=1.0f){
			p_parent2().p_removeChild(this);
			m_scene.p_finalizeSolvedWord(m_word,true);
		}
	}
	/**
	 * The tail reaches back up to 24% of the path, drawn as shrinking, fading dots.
	 */
	public final void p_draw(){
		bb_graphics.g_SetColor(255.0f,225.0f,110.0f);
		for(int t_k=6;t_k>=0;t_k=t_k-1){
			float t_back=Math.min(m_progress,(float)t_k*0.04f);
			bb_graphics.g_SetAlpha(p_effectiveAlpha()*(1.0f-(float)t_k/7.0f));
			bb_graphics.g_DrawCircle(p_width()*0.5f-(m_to.m_x-m_from.m_x)*t_back,p_height()*0.5f-(m_to.m_y-m_from.m_y)*t_back,p_width()*0.5f*(1.0f-(float)t_k*0.1f));
		}
	}
}
