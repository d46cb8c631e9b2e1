/*
 * Keeps puzzle data in a growable array that p_Add10 appends to and p_RemoveFirst takes from the
 * front.
 */
package com.valritor.wordcabin;

class c_ArrayList12{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList12 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final boolean p_Add10(c_PuzzleData t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		return true;
	}
	public final c_PuzzleData p_RemoveFirst(){
		c_PuzzleData t_t=(c_PuzzleData)m_elements[0];
		// The list must not be empty; with size 0 the copy length is -1 and the call throws.
		System.arraycopy(m_elements,1,m_elements,0,m_size-1);
		m_size-=1;
		m_elements[m_size]=null;
		return t_t;
	}
}
