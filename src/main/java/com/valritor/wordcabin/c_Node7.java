/*
 * Holds one node of a string-keyed binary tree whose values are puzzle data, with parent and child
 * links and a color tag.
 */
package com.valritor.wordcabin;

class c_Node7 {
	String m_key = "";
	c_Node7 m_right = null;
	c_Node7 m_left = null;
	c_PuzzleData m_value = null;
	int m_color = 0;
	c_Node7 m_parent = null;
	public final c_Node7 m_Node_new(String t_key,c_PuzzleData t_value,int t_color,c_Node7 t_parent) {
		this.m_key = t_key;
		this.m_value = t_value;
		this.m_color = t_color;
		this.m_parent = t_parent;
		return this;
	}
	/**
	 * Adds this subtree's node count to t_n by recursion; for example, a node with two leaf
	 * children and t_n of 0 returns 3.
	 */
	public final int p_Count2(int t_n) {
		if(m_left!=null) {
			t_n = m_left.p_Count2(t_n);
		}
		if(m_right!=null) {
			t_n = m_right.p_Count2(t_n);
		}
		return t_n + 1;
	}
	public final c_Node7 m_Node_new2() {
		return this;
	}
}
