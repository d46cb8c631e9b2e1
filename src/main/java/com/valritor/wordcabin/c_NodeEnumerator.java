/*
 * Walks a linked chain of nodes, following p_NextNode from the start node until it reaches null.
 */
package com.valritor.wordcabin;

class c_NodeEnumerator {
	c_Node m_node = null;
	public final c_NodeEnumerator m_NodeEnumerator_new(c_Node t_node) {
		this.m_node = t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return m_node!=null;
	}
	/**
	 * Call only after p_HasNext returns true, because m_node is null once the chain is exhausted.
	 */
	public final c_Node p_NextObject() {
		c_Node t_t = m_node;
		m_node = m_node.p_NextNode();
		return t_t;
	}
	public final c_NodeEnumerator m_NodeEnumerator_new2() {
		return this;
	}
}
