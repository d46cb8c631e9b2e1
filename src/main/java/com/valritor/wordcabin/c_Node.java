/*
 * Red-black tree node holding a JSON item under a String key, with a parent link for upward walks.
 */
package com.valritor.wordcabin;

class c_Node{
	String m_key="";
	c_Node m_right=null;
	c_Node m_left=null;
	c_JSONDataItem m_value=null;
	int m_color=0;
	c_Node m_parent=null;
	public final c_Node m_Node_new(String t_key,c_JSONDataItem t_value,int t_color,c_Node t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	/**
	 * In-order successor (next larger key), or null after the last node.
	 */
	public final c_Node p_NextNode(){
		c_Node t_node=m_right;
		// A right subtree means the successor is its leftmost node.
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		// With no right subtree, climb while coming from a right child; the first parent reached
		// from its left is the successor.
		t_node=this;
		c_Node t_parent=m_parent;
		while(t_parent!=null && t_node==t_parent.m_right){
			t_node=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
