/*
 * List of strings that can join its items with a separator.
 */
package com.valritor.wordcabin;

class c_StringList extends c_List2{
	public final c_StringList m_StringList_new2(){
		super.m_List_new();
		return this;
	}
	public final String p_Join(String t_separator){
		return android.text.TextUtils.join(t_separator,p_ToArray());
	}
}
