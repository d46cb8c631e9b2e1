/*
 * Walks a linked list of strings that ends back at its head node, yielding each node's string in
 * order.
 */
package com.valritor.wordcabin;

class c_Enumerator2{
	c_List2 m__list=null;
	c_Node5 m__curr=null;
	public c_Enumerator2(){
	}
	public final c_Enumerator2 m_Enumerator_new(c_List2 t_list){
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// A node whose successor no longer points back to it is treated as removed and skipped,
		// and the walk ends on reaching the head again.
		while(this.m__curr.m__succ.m__pred!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public final String p_NextObject(){
		String t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
}
