/*
 * Keeps child nodes in a growable array. Lookup and removal match the same object, not an equal
 * one, and removal shifts later nodes left, so drawing order is kept.
 */
package com.valritor.wordcabin;

/**
 * Growable array list of nodes (a node's children).
 */
class c_ArrayList4 extends c_IList4{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public final c_ArrayList4 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final c_Node2d p_Get2(int t_index){
		return (c_Node2d)m_elements[t_index];
	}
	public final boolean p_Add4(c_Node2d t_elem){
		if(m_size==bb_std_lang.length(m_elements)){
			// When full, capacity becomes size*3/2+1: 10 grows to 16.
			m_elements=(Object[])bb_std_lang.resize(m_elements,m_size*3/2+1,Object.class);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		return true;
	}
	public final int p_IndexOf2(c_Node2d t_elem){
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			if(m_elements[t_i]==t_elem){
				return t_i;
			}
		}
		// -1 means the node is not in the list.
		return -1;
	}
	public final c_Node2d p_RemoveAt(int t_index){
		c_Node2d t_t=(c_Node2d)m_elements[t_index];
		System.arraycopy(m_elements,t_index+1,m_elements,t_index,m_size-t_index-1);
		m_size-=1;
		// Clearing the freed last slot keeps the removed node from being held.
		m_elements[m_size]=null;
		return t_t;
	}
	public final boolean p_Remove3(c_Node2d t_elem){
		int t_i=p_IndexOf2(t_elem);
		if(t_i<0){
			// An absent node leaves the list unchanged.
			return false;
		}
		p_RemoveAt(t_i);
		return true;
	}
	/**
	 * Stable: equal elements keep their order.
	 */
	public final void p_Sort(boolean t_reverse,c_IComparator t_comp){
		// Only the first m_size slots are sorted; with t_reverse the order is descending.
		c_IComparator.m_Sort(m_elements,m_size,t_reverse,t_comp);
	}
}
