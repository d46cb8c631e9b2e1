/*
 * Lets an object compare itself with another; the shared sort uses it when given no comparator.
 */
package com.valritor.wordcabin;

interface c_IComparable{
	public int p_Compare4(Object t_other);
}
