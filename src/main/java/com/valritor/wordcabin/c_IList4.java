/*
 * Abstract indexed list of c_Node2d items, read by index up to p_Size, with a modification
 * counter.
 */
package com.valritor.wordcabin;

abstract class c_IList4{
	int m_modCount=0;
	public final c_IList4 m_IList_new(){
		return this;
	}
	public abstract c_Node2d p_Get2(int t_index);
	public abstract int p_Size();
}
