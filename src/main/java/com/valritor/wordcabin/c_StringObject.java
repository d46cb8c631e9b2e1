/*
 * Boxes a string in an object so lists of objects can hold it.
 */
package com.valritor.wordcabin;

class c_StringObject{
	String m_value="";
	public final c_StringObject m_StringObject_new(String t_value){
		this.m_value=t_value;
		return this;
	}
	public final String p_ToString(){
		return m_value;
	}
}
