/*
 * Empty-list head node: both neighbour links refer back to this node.
 */
package com.valritor.wordcabin;

class c_HeadNode3 extends c_Node11{
	public final c_HeadNode3 m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
