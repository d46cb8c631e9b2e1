/*
 * Growable array list of c_IntObject elements, stored as Object and cast on read. It keeps the
 * same size, capacity, growth and range-check rules as the c_Scene list, and m_modCount rises on
 * each structural change.
 */
package com.valritor.wordcabin;

class c_ArrayList10 extends c_IList10
{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList10() {
	}
	public final c_ArrayList10 m_ArrayList_new(){
		super.m_IList_new();
		m_elements=new Object[10];
		return this;
	}
	public final c_ArrayList10 m_ArrayList_new2(int t_capacity){
		super.m_IList_new();
		bb_assert.g_AssertGreaterThanOrEqualInt(t_capacity,0,"ArrayList.New: Illegal Capacity:");
		m_elements=new Object[t_capacity];
		return this;
	}
	public final c_ArrayList10 m_ArrayList_new3(c_ICollection10 t_coll){
		super.m_IList_new();
		// The new list is exactly full, so the first add grows it.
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
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(m_elements);
		if(t_minCapacity>t_oldCapacity){
			// Grows to 1.5 times plus one, for example 10 to 16, or to the requested minimum if
			// that is larger.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			m_elements=(Object[])bb_std_lang.resize(m_elements,t_newCapacity,Object.class);
			m_modCount+=1;
		}
	}
	public final c_IntObject p_Get2(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		return bb_std_lang.as(c_IntObject.class,m_elements[t_index]);
	}
	public final Object[] p_ToArray(){
		Object[] t_arr=new Object[m_size];
		for(int t_i=0;t_i<m_size;t_i=t_i+1){
			t_arr[t_i]=m_elements[t_i];
		}
		return t_arr;
	}
	public final c_IntObject p_RemoveAt(int t_index){
		if(m_rangeChecking){
			p_RangeCheck(t_index);
		}
		c_IntObject t_t=bb_std_lang.as(c_IntObject.class,m_elements[t_index]);
		// Shifts the later elements left; removing the last element moves none.
		int t_numMoved=m_size-t_index-1;
		if(t_numMoved>0){
			for(int t_i=0;t_i<t_numMoved;t_i=t_i+1){
				m_elements[t_index+t_i]=m_elements[t_index+t_i+1];
			}
		}
		m_size-=1;
		// Clears the freed slot after the shift.
		m_elements[m_size]=null;
		m_modCount+=1;
		return t_t;
	}
}
