package com.valritor.wordcabin;

/**
 * Scene stack and the app-wide services. The top of the stack is the active scene.
 */
class bb_director{
	static c_MainActivity g_activity;
	static c_Scene g_activeScene;
	static c_ArrayList g_scenes;
	static c_ImagePool g_imagePool;
	static c_SoundManager g_soundManager;
	static c_SharedPreferences g_sharedPreferences;
	static int g_uiLanguageId=-1;
	static String[] g_langCodesLong={"en","es","ru","fr","it","de","pt","zh","ja","ko"};
	/**
	 * Called from c_MainActivity.p_OnCreate; the preferences load before the sound manager reads
	 * its volumes from them.
	 */
	static void g_init(c_MainActivity t_activity){
		g_activity=t_activity;
		g_activeScene=null;
		g_scenes=new c_ArrayList().m_ArrayList_new();
		g_imagePool=new c_ImagePool().m_ImagePool_new();
		g_sharedPreferences=new c_SharedPreferences().m_SharedPreferences_new();
		g_soundManager=new c_SoundManager().m_SoundManager_new();
	}
	static String g_uiLanguageCode(boolean t_lowerCase){
		String t_code=g_langCodesLong[g_uiLanguageId];
		return t_lowerCase ? t_code : t_code.toUpperCase();
	}
	static void g_activate(c_Scene t_scene,boolean t_create){
		g_scenes.p_Add(t_scene);
		g_activeScene=t_scene;
		if(t_create){
			t_scene.p_onCreate();
		}
	}
	/**
	 * Replaces the top scene, or with t_clearStack every scene; t_create calls the new scene's
	 * p_onCreate.
	 */
	static void g_replaceScene(c_Scene t_scene,boolean t_clearStack,boolean t_create){
		while(g_scenes.p_Size()>0){
			g_scenes.p_RemoveLast();
			if(!t_clearStack){
				break;
			}
		}
		g_activate(t_scene,t_create);
	}
	static void g_pushScene(c_Scene t_scene){
		g_activate(t_scene,true);
	}
	/**
	 * The scene below becomes active again as it was.
	 */
	static void g_popScene(){
		g_scenes.p_RemoveLast();
		g_activeScene=g_scenes.p_Get2(g_scenes.p_Size()-1);
	}
}
