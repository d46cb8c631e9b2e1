/*
 * Keeps mitts in a growable array. Each add and clear bumps the inherited m_modCount, which the
 * enumerator compares against.
 */
package com.valritor.wordcabin;

/**
 * Growable array list of mitts. Its enumerator fails on changes made meanwhile.
 */
class c_ArrayList13 extends c_IList13{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList13 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_Mitt p_Get2(int t_index){
		return (c_Mitt)m_elements[t_index];
	}
	public final boolean p_Add11(c_Mitt t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	public final void p_Clear(){
		// Only the live slots are nulled, so old mitts are released while the capacity stays.
		java.util.Arrays.fill(m_elements,0,m_size,null);
		m_size=0;
		m_modCount+=1;
	}
	public final c_ListEnumerator2 p_ObjectEnumerator(){
		return new c_ListEnumerator2().m_ListEnumerator_new(this);
	}
}
