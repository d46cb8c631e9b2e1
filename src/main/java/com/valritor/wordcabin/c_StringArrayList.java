/*
 * Growable list that wraps each added string in a string object and removes entries by index,
 * shifting later ones down.
 */
package com.valritor.wordcabin;

class c_StringArrayList{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_StringArrayList m_StringArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final void p_AddString(String t_value){
		if(m_size==bb_std_lang.length(m_elements)){
			// Grows by half plus one: 10 slots become 16.
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=new c_StringObject().m_StringObject_new(t_value);
		m_size+=1;
	}
	public final c_StringObject p_RemoveAt(int t_index){
		c_StringObject t_t=(c_StringObject)m_elements[t_index];
		System.arraycopy(m_elements,t_index+1,m_elements,t_index,m_size-t_index-1);
		m_size-=1;
		// Clears the freed last slot.
		m_elements[m_size]=null;
		return t_t;
	}
}
