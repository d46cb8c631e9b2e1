package com.valritor.wordcabin;

/**
 * Base of the game's dialogs: a panel with a title band and m_content below it for the subclass's
 * controls. Buttons added with p_addButton hide the dialog and report their name to m_callback.
 * Showing and hiding scale the whole dialog (m_scaleAction, completed in p_onActionComplete); dialogs
 * start hidden. The scene's c_Scene.p_receiveInput hands input to the topmost visible dialog.
 */
class c_ModalDialog extends c_Node2d implements c_IActionCallback{
	c_Node2d m_content=null;
	c_IDialogCallback m_callback=null;
	String m_headerText="";
	float m_fullWidth=.0f;
	c_Node2d[] m_buttons=new c_Node2d[0];
	String[] m_buttonNames=new String[0];
	c_Action m_scaleAction=null;
	boolean m_showIsOn=false;
	public final c_ModalDialog m_ModalDialog_new(float t_w,float t_h,String t_title,c_IDialogCallback t_callback){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_fullWidth=t_w;
		m_headerText=t_title;
		m_callback=t_callback;
		// Below the title band (14% of the height), above the buttons' upper halves.
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setSize(t_w*0.92f,t_h*0.86f-t_w*0.12f,true,true);
		m_content.p_setAnchorPoint(0.0f,0.0f);
		m_content.p_setPosition(t_w*0.04f,t_h*0.14f);
		p_addChild(m_content);
		p_visible2(false);
		return this;
	}
	public final c_ModalDialog m_ModalDialog_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setHeaderText(String t_text){
		m_headerText=t_text;
	}
	/**
	 * Buttons share the bottom edge evenly, each a fifth of the width high and half hanging below it.
	 */
	public final void p_addButton(String t_name,c_Node2d t_button){
		int t_n=m_buttons.length+1;
		m_buttons=java.util.Arrays.copyOf(m_buttons,t_n);
		m_buttonNames=java.util.Arrays.copyOf(m_buttonNames,t_n);
		m_buttons[t_n-1]=t_button;
		m_buttonNames[t_n-1]=t_name;
		t_button.p_resizeBy2(p_width()*0.2f/t_button.p_height(),true,true);
		p_addChild(t_button);
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			m_buttons[t_i].p_setPosition(p_width()*(float)(t_i+1)/(float)(t_n+1),p_height());
		}
	}
	/**
	 * Showing grows the dialog from a tenth of its size, hiding shrinks it to a tenth and then hides
	 * it. The scene's shade goes off only when no other dialog of the scene is still open.
	 */
	public void p_show(boolean t_show){
		if(t_show==m_showIsOn){
			return;
		}
		m_showIsOn=t_show;
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		float t_factor=0.1f;
		if(t_show){
			if(!p_visible()){
				p_resizeBy2(m_fullWidth*0.1f/p_width(),true,true);
				p_visible2(true);
			}
			t_factor=m_fullWidth/p_width();
			p_scene().p_showDialogShade(true);
		}else{
			boolean t_otherOpen=false;
			c_ArrayList4 t_siblings=p_parent2().m_children;
			for(int t_i=0;t_i<t_siblings.p_Size();t_i=t_i+1){
				c_ModalDialog t_dlg=bb_std_lang.as(c_ModalDialog.class,t_siblings.p_Get2(t_i));
				if(t_dlg!=null && t_dlg!=this && t_dlg.m_showIsOn){
					t_otherOpen=true;
				}
			}
			if(!t_otherOpen){
				p_scene().p_showDialogShade(false);
			}
		}
		m_scaleAction=new c_ScaleAction().m_ScaleAction_new(t_factor,250,this,23);
		p_addAction(m_scaleAction);
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(t_action==m_scaleAction && !m_showIsOn){
			p_visible2(false);
		}
	}
	public boolean p_receiveInput(){
		if(m_showIsOn && bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_buttons.length;t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,m_buttonNames[t_i]);
					return true;
				}
			}
		}
		return false;
	}
	public void p_draw(){
		float t_w=p_width();
		float t_h=p_height();
		float t_border=t_w*0.02f;
		bb_uigraphics.g_setColor(c_ImageManager.m_COLOR_DLG_HEADER);
		bb_uigraphics.g_drawRoundedRect(0.0f,0.0f,t_w,t_h,t_w*0.06f);
		bb_uigraphics.g_setColor(c_ImageManager.m_COLOR_DLG_BG);
		bb_uigraphics.g_drawRoundedRect(t_border,t_h*0.14f,t_w-2.0f*t_border,t_h*0.86f-t_border,t_w*0.04f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_uigraphics.g_drawText(bb_uigraphics.g_boldFont,m_headerText,t_w*0.5f,t_h*0.07f,t_h*0.075f,t_w*0.9f);
	}
}
