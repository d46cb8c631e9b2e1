/*
 * Keeps JSON objects in a growable array that is only appended to and read by index.
 */
package com.valritor.wordcabin;

class c_ArrayList9{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList9 m_ArrayList_new(){
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_JSONObject p_Get2(int t_index){
		return (c_JSONObject)m_elements[t_index];
	}
	public final boolean p_Add8(c_JSONObject t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			// Full at 10, capacity becomes 16.
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		return true;
	}
}
