/*
 * Abstract list base over c_ICollection, with a modification counter starting at 0 and range
 * checking on by default.
 */
package com.valritor.wordcabin;

abstract class c_IList extends c_ICollection{
	int m_modCount=0;
	boolean m_rangeChecking=true;
	/**
	 * Runs the collection's setup and returns this, so construction can be chained.
	 */
	public final c_IList m_IList_new(){
		super.m_ICollection_new();
		return this;
	}
}
