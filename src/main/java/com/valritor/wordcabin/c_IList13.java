/*
 * Abstract indexed list of c_Mitt items, read by index up to p_Size, with a modification counter.
 */
package com.valritor.wordcabin;

abstract class c_IList13{
	int m_modCount=0;
	public final c_IList13 m_IList_new(){
		return this;
	}
	public abstract c_Mitt p_Get2(int t_index);
	public abstract int p_Size();
}
