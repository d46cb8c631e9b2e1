/*
 * Growable array list of c_Scene elements. Elements are stored as Object and cast on each read.
 * m_size counts the elements, while the array length is the capacity. m_modCount is increased on
 * each add, removal and growth. Get and RemoveAt check the index only when m_rangeChecking is set.
 */
package com.valritor.wordcabin;

class c_ArrayList extends c_IList
{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList() {
	}
	public final c_ArrayList m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList m_ArrayList_new2(int t_capacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_capacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[t_capacity];
		return this;
	}
	public final c_ArrayList m_ArrayList_new3(c_ICollection t_coll){
		super.m_IList_new();
		// Size equals the array length here, so the array is exactly full and the next add grows
		// it.
		m_elements=t_coll.p_ToArray();
		m_size=bb_std_lang.length(m_elements);
		return this;
	}
	public final int p_Size(){
		return m_size;
	}
	public final void p_RangeCheck(int t_index){
		if(t_index<0 || t_index>=m_size){
			bb_assert.g_AssertError("ArrayList.RangeCheck: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<"+String.valueOf(m_size));
		}
	}
	public final c_Scene p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_Scene.class,m_elements[t_index]);
	}
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Growth is 1.5 times plus one: capacity 10 becomes 16 and 0 becomes 1, or the
			// requested minimum if that is larger.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			// Growth also counts as a modification.
			m_modCount+=1;
		}
	}
	public final boolean p_Add(c_Scene t_elem){
		if(m_size+1>bb_std_lang.length(m_elements)){
			p_EnsureCapacity(m_size+1);
		}
		m_elements[m_size]=t_elem;
		m_size+=1;
		m_modCount+=1;
		return true;
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	public final c_Scene p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_Scene t_t=bb_std_lang.as(c_Scene.class,m_elements[t_index]);
		// Elements after the index shift left by one; removing index 2 from a list of size 5 moves
		// 2 elements.
		int t_numMoved=m_size-t_index-1;
		if(t_numMoved>0){
			for(int t_i=0;t_i<t_numMoved;t_i=t_i+1){
				m_elements[t_index+t_i]=m_elements[t_index+t_i+1];
			}
		}
		m_size-=1;
		// Clears the vacated last slot so that it holds no reference.
		m_elements[m_size]=null;
		m_modCount+=1;
		return t_t;
	}
	public final c_Scene p_RemoveLast(){
		// On an empty list this asks for index -1, which fails the range check when it is enabled.
		return p_RemoveAt(m_size-1);
	}
}
