/*
 * Keeps word data in a growable array. It finds entries by the same object and sorts them in place
 * with the shared stable sort.
 */
package com.valritor.wordcabin;

class c_ArrayList7{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList7 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_WordData p_Get2(int t_index){
		return (c_WordData)m_elements[t_index];
	}
	public final boolean p_Add7(c_WordData t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		return true;
	}
	public final int p_IndexOf3(c_WordData t_elem){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			// Matches the same object, not an equal word.
			if(m_elements[t_i]==t_elem){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Stable. With no comparator the words order by their p_Compare4.
	 */
	public final void p_Sort(boolean t_reverse,c_IComparator t_comp){
		// With t_reverse the order is descending; only the first m_size slots are sorted.
		c_IComparator.m_Sort(m_elements,m_size,t_reverse,t_comp);
	}
}
