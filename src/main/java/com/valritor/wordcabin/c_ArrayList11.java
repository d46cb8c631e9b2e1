/*
 * Stores particles in an Object array with a separate count. Slots at or beyond m_size are set to
 * null, so removed particles are not held. Removing shifts later elements left, which keeps their
 * order.
 */
package com.valritor.wordcabin;

/**
 * Growable array list of particles (an emitter's pool).
 */
class c_ArrayList11 extends c_ICollection11{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList11 m_ArrayList_new(){
		super.m_ICollection_new();
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final boolean p_Add9(c_Particle t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			// When full, capacity grows to half again plus one: 10, 16, 25.
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		return true;
	}
	public final c_Particle p_RemoveAt(int t_index){
		c_Particle t_t=(c_Particle)m_elements[t_index];
		System.arraycopy(m_elements,t_index+1,m_elements,t_index,m_size-t_index-1);
		m_size-=1;
		m_elements[m_size]=null;
		return t_t;
	}
	/**
	 * Only the first occurrence that is the same object is removed.
	 */
	public final boolean p_Remove4(c_Particle t_elem){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_elem){
				p_RemoveAt(t_i);
				return true;
			}
		}
		return false;
	}
	/**
	 * On an empty list the index is -1 and the call throws.
	 */
	public final c_Particle p_RemoveLast(){
		return p_RemoveAt(m_size-1);
	}
	public final Object[] p_ToArray(){
		return java.util.Arrays.copyOf(m_elements,m_size);
	}
}
