/*
 * Abstract collection of c_Particle elements; subclasses supply adding, removing, size and
 * conversion to an Object array.
 */
package com.valritor.wordcabin;

abstract class c_ICollection11{
	public final c_ICollection11 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add9(c_Particle t_op);
	public abstract boolean p_Remove4(c_Particle t_op);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
