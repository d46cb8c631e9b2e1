/*
 * Growable stack of products that only supports pushing and copying out.
 */
package com.valritor.wordcabin;

class c_Stack3{
	c_Product[] m_data=new c_Product[0];
	int m_length=0;
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final void p_Push7(c_Product t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// A full array grows to twice its length plus 10, so an empty stack gets 10 slots.
			m_data=java.util.Arrays.copyOf(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final c_Product[] p_ToArray(){
		return java.util.Arrays.copyOf(m_data,m_length);
	}
}
