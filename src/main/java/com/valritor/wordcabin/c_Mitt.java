/*
 * Draws a hanging mitt that carries one letter: a background sprite, a loop above it and a letter
 * circle with a label, all pivoting around the loop. Selection dims the letter circle, and hit
 * tests and letter distances are worked out in the background sprite's space. p_animate2 resets
 * the angle and starts a timer with the mitt as its callback. The timer's completion calls
 * p_doAnimate, which swings the mitt from -25 back to 0.
 */
package com.valritor.wordcabin;

class c_Mitt extends c_Node2d implements c_IActionCallback {
	c_Sprite m_bg;
	c_Sprite m_loop;
	c_Sprite m_letterBg;
	c_Label m_letterLabel;
	boolean m_isSelected;
	public c_Mitt() {
		m_bg = null;
		m_loop = null;
		m_letterBg = null;
		m_letterLabel = null;
		m_isSelected = false;
	}
	public final c_Mitt m_Mitt_new(int t_index) {
		super.m_Node2d_new();
		// t_index must be valid for m_MITTS, m_LOOP_OFFSET_X and m_LETTER_BG_X.
		m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached(c_ImageManager.m_MITTS[t_index],"",1,c_Image.m_DefaultFlags));
		m_loop = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/mitt_loop.png","",1,c_Image.m_DefaultFlags));
		// The height is 97% of the background plus the loop, so the bottom-aligned background
		// overlaps the loop by 3% of its own height.
		p_setSize(m_bg.p_width(),m_bg.p_height()*0.97F+m_loop.p_height(),true,true);
		m_bg.p_setPosition(p_width()*0.5F,p_height()-m_bg.p_height()*0.5F);
		p_addChild(m_bg);
		m_loop.p_setAnchorPoint(0.5F,0.25F);
		m_loop.p_setPosition(p_width()*0.5F+m_LOOP_OFFSET_X[t_index]*m_loop.p_width(),m_loop.p_height()*0.25F);
		p_addChild2(m_loop,-1);
		// Pivot the whole mitt around its hanging loop
		p_setAnchorPoint(m_loop.p_x()/p_width(),m_loop.p_y()/p_height());
		m_letterBg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// Scales the letter circle so its width becomes half the node's width.
		m_letterBg.p_resizeBy2((p_width()*0.5F)/m_letterBg.p_width(),true,true);
		m_letterBg.p_setPosition(m_bg.p_width()*m_LETTER_BG_X[t_index],m_bg.p_height()*0.68F);
		m_bg.p_addChild(m_letterBg);
		m_letterLabel = new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0F,1,false,false,0.0F,0.0F,"");
		m_letterLabel.p_setColor2(c_ImageManager.m_COLOR_MITT_LETTERS);
		m_letterLabel.p_resizeBy2(m_letterBg.p_height()/m_letterLabel.p_height(),true,true);
		m_letterLabel.p_setPosition(m_letterBg.p_width()*0.5F,m_letterBg.p_height()*0.54F);
		m_letterBg.p_addChild(m_letterLabel);
		return this;
	}
	public final c_Mitt m_Mitt_new2() {
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Rotates only the background sprite; the loop and the node's own angle are left unchanged.
	 */
	public final void p_setMittAngle(float t_value) {
		m_bg.p_setAngle(t_value);
	}
	public final void p_letter(String t_letter) {
		m_letterLabel.p_setText(t_letter,"");
	}
	public final String p_letter2() {
		return m_letterLabel.p_text();
	}
	public final boolean p_selected() {
		return m_isSelected;
	}
	public final void p_selected2(boolean t_value) {
		m_isSelected = t_value;
		if (m_isSelected) {
			m_letterBg.p_setAlpha(0.5F,true);
		} else {
			m_letterBg.p_setAlpha(1.0F,true);
		}
	}
	public final boolean p_bgContainsPoint(float t_X,float t_Y) {
		return m_bg.p_containsPoint(t_X,t_Y);
	}
	/**
	 * The point is moved into background-local coordinates, where the letter circle's position is
	 * also given, since the circle is a child of m_bg.
	 */
	public final float p_getDistToLetterFrom(float t_X,float t_Y) {
		c_Point t_lp = m_bg.p_toLocal(t_X,t_Y);
		return bb_utilities.g_distanceBetween(t_lp.m_x,t_lp.m_y,m_letterBg.p_x(),m_letterBg.p_y());
	}
	public final void p_animate2(int t_offset) {
		p_setAngle(0.0F);
		p_addAction(new c_TimerAction().m_TimerAction_new(t_offset,0,this,false));
	}
	public final void p_toggleSelected() {
		p_selected2(!m_isSelected);
	}
	/**
	 * Exchanges only the label text; each mitt keeps its own selection state.
	 */
	public final void p_swapLetterWith(c_Mitt t_other) {
		String t_tmp = t_other.p_letter2();
		t_other.p_letter(p_letter2());
		p_letter(t_tmp);
	}
	public final void p_doAnimate() {
		// Clearing actions first means that a restart during a swing begins again from -25.
		p_removeAllActions();
		p_setAngle(-25.0F);
		p_addAction(new c_RotateToAction().m_RotateToAction_new(0.0F,60.0F,null,23));
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node) {
		p_doAnimate();
	}
	/**
	 * Per-index fraction of the background width that sets the letter circle's x.
	 */
	static float[] m_LETTER_BG_X;
	/**
	 * Per-index horizontal shift of the loop, in multiples of the loop's width, from the node's
	 * centre.
	 */
	static float[] m_LOOP_OFFSET_X;
}
