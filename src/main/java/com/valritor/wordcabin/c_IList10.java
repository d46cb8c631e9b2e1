/*
 * Abstract list base over c_ICollection10, with a modification counter starting at 0 and range
 * checking on by default.
 */
package com.valritor.wordcabin;

abstract class c_IList10 extends c_ICollection10{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	public final c_IList10 m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
}
