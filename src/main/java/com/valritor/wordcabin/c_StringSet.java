package com.valritor.wordcabin;

/**
 * Set of strings, kept as the keys of a string map.
 */
class c_StringSet{
	c_StringMap5 m_map=null;
	public final c_StringSet m_StringSet_new(){
		m_map=new c_StringMap5().m_StringMap_new();
		return this;
	}
	public final boolean p_Contains(String t_value){
		return m_map.p_Contains(t_value);
	}
	public final void p_Insert4(String t_value){
		m_map.p_Set8(t_value,null);
	}
}
