/*
 * Mutable box for one int, read back with p_ToInt.
 */
package com.valritor.wordcabin;

class c_IntObject{
	int m_value=0;
	public final c_IntObject m_IntObject_new(int t_value){
		this.m_value=t_value;
		return this;
	}
	public final int p_ToInt(){
		return m_value;
	}
}
