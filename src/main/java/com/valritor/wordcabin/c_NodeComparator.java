/*
 * Orders scene nodes by z-order: the result is negative when the left node has the lower z-order.
 */
package com.valritor.wordcabin;

class c_NodeComparator extends c_IComparator {
	public final c_NodeComparator m_NodeComparator_new() {
		super.m_IComparator_new();
		return this;
	}
	public final int p_Compare3(Object t_lhs,Object t_rhs) {
		return bb_std_lang.as(c_Node2d.class, t_lhs).p_zOrder() - bb_std_lang.as(c_Node2d.class, t_rhs).p_zOrder();
	}
}
