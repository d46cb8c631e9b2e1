/*
 * Abstract collection of c_Scene elements; subclasses supply adding, size and array conversion.
 */
package com.valritor.wordcabin;

abstract class c_ICollection{
	public final c_ICollection m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add(c_Scene t_op);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
