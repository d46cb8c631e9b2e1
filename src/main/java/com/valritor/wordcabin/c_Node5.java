/*
 * String entry of a doubly linked list, inserted between its two non-null neighbours as it is
 * constructed.
 */
package com.valritor.wordcabin;

class c_Node5{
	c_Node5 m__succ=null;
	c_Node5 m__pred=null;
	String m__data="";
	public final c_Node5 m_Node_new(c_Node5 t_succ,c_Node5 t_pred,String t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node5 m_Node_new2(){
		return this;
	}
}
