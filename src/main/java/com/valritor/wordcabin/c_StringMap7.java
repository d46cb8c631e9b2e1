/*
 * Map keyed by strings, ordered by String.compareTo, which is case-sensitive.
 */
package com.valritor.wordcabin;

class c_StringMap7 extends c_Map9{
	public final c_StringMap7 m_StringMap_new(){
		super.m_Map_new();
		return this;
	}
	public final int p_Compare(String t_lhs,String t_rhs){
		return t_lhs.compareTo(t_rhs);
	}
}
