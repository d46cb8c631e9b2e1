package com.valritor.wordcabin;

/**
 * Settings kept as one JSON text in the activity's SharedPreferences, so they survive restarts.
 */
class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		c_JSONObject t_saved=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(p_store().getString("prefs","{}")));
		if(t_saved!=null){
			m_values=t_saved.m_values;
		}
		return this;
	}
	public final android.content.SharedPreferences p_store(){
		return BBAndroidGame.AndroidGame().GetActivity().getSharedPreferences("wordcabin",0);
	}
	/**
	 * The flag is not used; the write is synchronous.
	 */
	public final void p_commit(boolean t_unused){
		p_store().edit().putString("prefs",p_ToJSONString()).commit();
	}
}
