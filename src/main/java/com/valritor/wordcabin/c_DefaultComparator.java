/*
 * Orders boxed ints, floats or strings by value, but only when both sides are boxed the same way.
 * Strings compare with compareTo, which is case-sensitive. Any other pair is decided only by
 * identity and null: equal references give 0, a null side sorts first, and the remaining mixed
 * pairs, such as an int and a float, return 0 as if equal.
 */
package com.valritor.wordcabin;

class c_DefaultComparator extends c_IComparator{
	public final c_DefaultComparator m_DefaultComparator_new(){
		super.m_IComparator_new();
		return this;		
	}
	@Override
	public final int p_Compare3(Object lhs,Object rhs){
		if((bb_std_lang.as(c_IntObject.class, lhs)!=null) && (bb_std_lang.as(c_IntObject.class, rhs)!=null)){
			if(bb_std_lang.as(c_IntObject.class, lhs).m_value < bb_std_lang.as(c_IntObject.class, rhs).m_value){
				return -1;
			}else if(bb_std_lang.as(c_IntObject.class, lhs).m_value > bb_std_lang.as(c_IntObject.class, rhs).m_value){
				return 1;
			}else{
				return 0;
			}
		}else if((bb_std_lang.as(c_FloatObject.class, lhs)!=null) && (bb_std_lang.as(c_FloatObject.class, rhs)!=null)){
			if(bb_std_lang.as(c_FloatObject.class, lhs).m_value < bb_std_lang.as(c_FloatObject.class, rhs).m_value){
				return -1;
			}else if(bb_std_lang.as(c_FloatObject.class, lhs).m_value > bb_std_lang.as(c_FloatObject.class, rhs).m_value){
				return 1;
			}else{
				return 0;
			}			
		}else if((bb_std_lang.as(c_StringObject.class, lhs)!=null) && (bb_std_lang.as(c_StringObject.class, rhs)!=null)){
			if(bb_std_lang.as(c_StringObject.class, lhs).m_value.compareTo(bb_std_lang.as(c_StringObject.class, rhs).m_value)<0){
				return -1;
			}else if(bb_std_lang.as(c_StringObject.class, lhs).m_value.compareTo(bb_std_lang.as(c_StringObject.class, rhs).m_value)>0){
				return 1;
			}else{
				return 0;
			}			
		}else if(lhs==rhs){
			return 0;
		}else if(lhs==null){
			return -1;
		}else if(rhs==null){
			return 1;
		}
		return 0;
	}
}
