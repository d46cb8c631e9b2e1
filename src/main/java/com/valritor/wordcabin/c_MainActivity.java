package com.valritor.wordcabin;

/**
 * Runs the director's active scene: update and input each frame, rendering, back presses and
 * resume.
 */
class c_MainActivity extends c_App{
	boolean m_backPressed=false;
	int m_lastUpdate=0;
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		return this;
	}
	/**
	 * Sets the update rate, starts the director's services and loads the saved data (which sets
	 * the UI language).
	 */
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		bb_director.g_init(this);
		c_Data.m_loadData();
		m_lastUpdate=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * The active scene takes input first, then updates by the time since the last update. A back
	 * press not consumed during the update is dropped.
	 */
	public int p_OnUpdate(){
		bb_asyncevent.g_UpdateAsyncEvents();
		int t_now=bb_app.g_Millisecs();
		int t_dt=t_now-m_lastUpdate;
		m_lastUpdate=t_now;
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_receiveInput();
		}
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_update(t_dt);
		}
		m_backPressed=false;
		return 0;
	}
	public int p_OnRender(){
		bb_graphics.g_Cls(.0f,.0f,.0f);
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_render();
		}
		return 0;
	}
	/**
	 * The time away is not counted as update time.
	 */
	public int p_OnResume(){
		m_lastUpdate=bb_app.g_Millisecs();
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onResume();
		}
		return 0;
	}
	/**
	 * Back does not close the app; the scenes ask p_isBackPressed.
	 */
	public int p_OnBack(){
		m_backPressed=true;
		return 0;
	}
	/**
	 * With t_keep the press stays for a later ask; otherwise asking consumes it.
	 */
	public final boolean p_isBackPressed(boolean t_keep){
		boolean t_pressed=m_backPressed;
		m_backPressed=t_keep && m_backPressed;
		return t_pressed;
	}
	public final void p_exitApp(){
		bb_app.g_EndApp();
	}
}
