package com.valritor.wordcabin;

/**
 * Sound and music volume sliders (row 0 and 1). Dragging applies the volume at once; letting go
 * saves it. The "ok" button reports to the scene, which may ignore it.
 */
class c_SettingsDialog extends c_ModalDialog{
	int m_dragged=-1;
	public final c_SettingsDialog m_SettingsDialog_new(float t_w,float t_h,c_Scene t_scene){
		super.m_ModalDialog_new(t_w,t_h,c_UIText.m_settings[bb_director.g_uiLanguageId],bb_std_lang.as(c_IDialogCallback.class,t_scene));
		p_addButton("ok",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_confirm.png","",1,c_Image.m_DefaultFlags)));
		return this;
	}
	/**
	 * Centre of slider row t_row, as a fraction of the dialog height. The bar spans 15%-85% of the
	 * width.
	 */
	public final float p_rowY(int t_row){
		return 0.4f+0.28f*(float)t_row;
	}
	public final float p_volume(int t_row){
		if(t_row==0){
			return bb_director.g_soundManager.p_masterSoundVolume2();
		}
		return bb_director.g_soundManager.p_masterMusicVolume2();
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		c_Point t_p=p_toLocal(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
		if(m_showIsOn && bb_input.g_TouchHit(0)!=0 && t_p.m_x>p_width()*0.1f && t_p.m_x<p_width()*0.9f){
			for(int t_i=0;t_i<2;t_i=t_i+1){
				if(Math.abs(t_p.m_y/p_height()-p_rowY(t_i))<0.07f){
					m_dragged=t_i;
				}
			}
		}
		if(m_dragged<0){
			return false;
		}
		float t_v=Math.max(0.0f,Math.min(1.0f,(t_p.m_x/p_width()-0.15f)/0.7f));
		if(m_dragged==0){
			bb_director.g_soundManager.p_masterSoundVolume(t_v);
		}else{
			bb_director.g_soundManager.p_masterMusicVolume(t_v);
		}
		if(bb_input.g_TouchDown(0)==0){
			bb_director.g_soundManager.p_saveMasterVolume();
			// A click lets the player hear the new sound volume.
			if(m_dragged==0){
				bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
			}
			m_dragged=-1;
		}
		return true;
	}
	public final void p_draw(){
		super.p_draw();
		float t_w=p_width();
		float t_h=p_height();
		float t_barH=t_h*0.035f;
		String[] t_labels={c_UIText.m_soundVolume[bb_director.g_uiLanguageId],c_UIText.m_musicVolume[bb_director.g_uiLanguageId]};
		for(int t_i=0;t_i<2;t_i=t_i+1){
			float t_y=t_h*p_rowY(t_i);
			float t_knobX=t_w*(0.15f+0.7f*p_volume(t_i));
			bb_uigraphics.g_setColor(c_ImageManager.m_COLOR_DLG_TEXT);
			bb_uigraphics.g_drawText(bb_uigraphics.g_smallFont,t_labels[t_i],t_w*0.5f,t_y-t_h*0.1f,t_h*0.055f,t_w*0.8f);
			bb_graphics.g_SetColor(205.0f,190.0f,165.0f);
			bb_uigraphics.g_drawRoundedRect(t_w*0.15f,t_y-t_barH*0.5f,t_w*0.7f,t_barH,t_barH*0.5f);
			bb_uigraphics.g_setColor(c_ImageManager.m_COLOR_DLG_HEADER);
			bb_uigraphics.g_drawRoundedRect(t_w*0.15f,t_y-t_barH*0.5f,t_knobX-t_w*0.15f,t_barH,t_barH*0.5f);
			bb_graphics.g_DrawCircle(t_knobX,t_y,t_barH*1.3f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_DrawCircle(t_knobX,t_y,t_barH*0.8f);
		}
	}
}
