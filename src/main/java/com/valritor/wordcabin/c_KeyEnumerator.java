/*
 * Walks c_Node10 nodes from a starting node through p_NextNode and yields each key; p_NextObject
 * must follow a true p_HasNext, because it dereferences the current node.
 */
package com.valritor.wordcabin;

class c_KeyEnumerator{
	c_Node10 m__node=null;
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node10 t_node){
		this.m__node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m__node!=null;
	}
	public final String p_NextObject(){
		c_Node10 t_t=m__node;
		m__node=m__node.p_NextNode();
		return t_t.m_key;
	}
}
