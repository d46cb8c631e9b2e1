/*
 * Array list of ints that wraps each appended value in a c_IntObject.
 */
package com.valritor.wordcabin;

class c_IntArrayList extends c_ArrayList10{
	public final c_IntArrayList m_IntArrayList_new(){
		super.m_ArrayList_new();
		return this;
	}
	public final void p_AddInt(int t_value){
		// Grows the storage first, so that the slot at m_size exists.
		p_EnsureCapacity(m_size+1);
		m_elements[m_size]=new c_IntObject().m_IntObject_new(t_value);
		m_size+=1;
	}
}
