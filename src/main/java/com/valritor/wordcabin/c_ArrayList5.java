/*
 * Keeps HTTP requests in a growable array, with appends and replacement by index.
 */
package com.valritor.wordcabin;

class c_ArrayList5{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList5 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_HttpRequest p_Get2(int t_index){
		return (c_HttpRequest)m_elements[t_index];
	}
	public final boolean p_Add5(c_HttpRequest t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		return true;
	}
	/**
	 * Replaces in place without changing m_size, so t_index should be below p_Size().
	 */
	public final void p_Set4(int t_index,c_HttpRequest t_elem){
		m_elements[t_index]=t_elem;
	}
}
