/*
 * Gives a count and indexed access to points held in an Object array.
 */
package com.valritor.wordcabin;

class c_ArrayList14{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final int p_Size(){
		return m_size;
	}
	public final c_Point p_Get2(int t_index){
		return (c_Point)m_elements[t_index];
	}
}
