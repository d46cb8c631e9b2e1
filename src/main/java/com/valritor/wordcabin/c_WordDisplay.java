/*
 * Shows the word being spelled as a bold label over a faded black shadow label, offset sideways by
 * 4% of the height and vertically by half that, and draws a strike line when a word is wrong. Each
 * text change resets both labels and resizes the node to the label's width. The wrong-word
 * animation chains two completions: the line's scale action starts a 500 timer, and the timer's
 * end hides the line and notifies the fireplace.
 */
package com.valritor.wordcabin;

class c_WordDisplay extends c_Node2d implements c_IActionCallback{
	c_Fireplace m_fireplace=null;
	c_Label m_wordLabel=null;
	float m_shadowOffset=.0f;
	c_Label m_wordShadow=null;
	c_Sprite m_line=null;
	public final c_WordDisplay m_WordDisplay_new(float t_h,c_Fireplace t_fireplace){
		super.m_Node2d_new();
		m_fireplace=t_fireplace;
		p_setSize(1.0f,t_h,true,true);
		m_wordLabel=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_WORD_DISPLAY_TEXT);
		// Each label is scaled so its height equals the node height.
		m_wordLabel.p_resizeBy2(t_h/m_wordLabel.p_height(),true,true);
		m_wordLabel.p_setPosition(p_width()*0.5f,p_height()*0.53f);
		p_addChild(m_wordLabel);
		m_shadowOffset=t_h*0.04f;
		m_wordShadow=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_wordShadow.p_setColor2(c_UIGraphics.m_COLOR_BLACK);
		m_wordShadow.p_resizeBy2(t_h/m_wordShadow.p_height(),true,true);
		m_wordShadow.p_setPosition(p_width()*0.5f+m_shadowOffset,p_height()*0.53f-m_shadowOffset*0.5f);
		p_addChild2(m_wordShadow,-1);
		m_wordShadow.p_setAlpha(0.35f,true);
		m_line=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_line.p_setAnchorPoint(0.0f,0.5f);
		m_line.p_visible2(false);
		p_addChild(m_line);
		return this;
	}
	public final c_WordDisplay m_WordDisplay_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_text2(String t_s){
		m_wordLabel.p_setText(t_s,"");
		m_wordShadow.p_setText(t_s,"");
		// Width follows the text, and both labels are re-centred at 53% of the height.
		p_setSize(m_wordLabel.p_width(),p_height(),false,false);
		m_wordLabel.p_setPosition(p_width()*0.5f,p_height()*0.53f);
		m_wordShadow.p_setPosition(p_width()*0.5f+m_shadowOffset,p_height()*0.53f-m_shadowOffset*0.5f);
	}
	public final String p_text(){
		return m_wordLabel.p_text();
	}
	/**
	 * Removes only the last occurrence of the letter, keeping earlier copies; a letter not present
	 * leaves the text unchanged. Example: removing A from BANANA gives BANAN.
	 */
	public final void p_removeLetter(String t_letter){
		String t_currentWord=p_text();
		int t_index=t_currentWord.lastIndexOf(t_letter);
		if(t_index>=0){
			String t_beginning=bb_std_lang.slice(t_currentWord,0,t_index);
			t_beginning=t_beginning+bb_std_lang.slice(t_currentWord,t_index+1);
			p_text2(t_beginning);
		}
	}
	public final void p_addLetter(String t_s){
		p_text2(p_text()+t_s);
	}
	/**
	 * Earlier actions are cleared so a repeated wrong word restarts the line. The line, one unit
	 * wide, starts 10% of the height left of the node and is scaled along x to the width plus 20%
	 * of the height, so it overhangs both ends.
	 */
	public final void p_animateWrongWord(){
		m_line.p_removeAllActions();
		m_line.p_setSize(1.0f,p_height()*0.075f,true,true);
		m_line.p_setPosition(-p_height()*0.1f,p_height()*0.5f);
		m_line.p_addAction(new c_ScaleAction().m_ScaleAction_new2(p_width()+p_height()*0.2f,1.0f,200,this,0));
		m_line.p_visible2(true);
	}
	@Override
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(bb_std_lang.as(c_TimerAction.class,t_action)!=null){
			m_line.p_visible2(false);
			m_fireplace.p_onWrongWordAnimationComplete();
		}else{
			p_addAction(new c_TimerAction().m_TimerAction_new(500,0,this,false));
		}
	}
}
