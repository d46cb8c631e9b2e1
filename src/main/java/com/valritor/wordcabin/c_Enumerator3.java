/*
 * Iterates a stack of products from index 0 upward.
 */
package com.valritor.wordcabin;

class c_Enumerator3{
	c_Stack3 m_stack=null;
	int m_index=0;
	public c_Enumerator3(){
	}
	public final c_Enumerator3 m_Enumerator_new(c_Stack3 t_stack){
		this.m_stack=t_stack;
		return this;
	}
	public final boolean p_HasNext(){
		// The length is re-read on every call, so pushes or pops during iteration change where it
		// stops.
		return this.m_index<this.m_stack.p_Length2();
	}
	public final c_Product p_NextObject(){
		this.m_index+=1;
		return this.m_stack.m_data[this.m_index-1];
	}
	public final c_Enumerator3 m_Enumerator_new2(){
		return this;
	}
}
