package com.valritor.wordcabin;

/**
 * Root node of a screen: device-sized with its origin at the top-left corner.
 */
class c_Scene extends c_Node2d{
	float m_minViewportX=.0f;
	float m_maxViewportX=.0f;
	float m_minViewportY=.0f;
	float m_maxViewportY=.0f;
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(.0f,.0f);
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),true,true);
		m_scene=this;
		return this;
	}
	/**
	 * Called by the director when the scene becomes active.
	 */
	public void p_onCreate(){
	}
	/**
	 * Called when the app resumes while this scene is active.
	 */
	public boolean p_onResume(){
		return false;
	}
	/**
	 * The top-most visible dialog (highest z first) takes the input and hides it from everything
	 * below; true means the input was taken.
	 */
	public boolean p_receiveInput(){
		for(int t_i=m_children.p_Size()-1;t_i>=0;t_i=t_i-1){
			c_ModalDialog t_dlg=bb_std_lang.as(c_ModalDialog.class,m_children.p_Get2(t_i));
			if(t_dlg!=null && t_dlg.p_visible()){
				t_dlg.p_receiveInput();
				return true;
			}
		}
		return false;
	}
	public final float p_safeTopY(){
		return c_UIGraphics.m_SAFE_TOP();
	}
	public final float p_safeBottomY(){
		return p_height()-c_UIGraphics.m_SAFE_BOTTOM();
	}
	public final float p_safeHeight(){
		return p_safeBottomY()-p_safeTopY();
	}
	public void p_showDialogShade(boolean t_show){
	}
}
