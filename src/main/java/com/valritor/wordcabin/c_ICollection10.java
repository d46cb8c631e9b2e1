/*
 * Abstract collection contract with only size and array conversion, no adding.
 */
package com.valritor.wordcabin;

abstract class c_ICollection10{
	public final c_ICollection10 m_ICollection_new(){
		return this;
	}
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
