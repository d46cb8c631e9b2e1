package com.valritor.wordcabin;

abstract class c_IComparator{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
	public abstract int p_Compare3(Object t_lhs,Object t_rhs);
	/**
	 * Stable insertion sort of the first t_size elements. With no comparator, c_IComparable
	 * elements order by their p_Compare4 and the rest by c_DefaultComparator.
	 */
	public static void m_Sort(Object[] t_arr,int t_size,boolean t_reverse,c_IComparator t_cmp){
		c_IComparator t_def=new c_DefaultComparator().m_DefaultComparator_new();
		for(int t_i=1;t_i<t_size;t_i=t_i+1){
			Object t_x=t_arr[t_i];
			int t_j=t_i-1;
			while(t_j>=0){
				Object t_y=t_arr[t_j];
				int t_c;
				if(t_cmp!=null){
					t_c=t_cmp.p_Compare3(t_y,t_x);
				}else if(t_y instanceof c_IComparable){
					t_c=((c_IComparable)t_y).p_Compare4(t_x);
				}else{
					t_c=t_def.p_Compare3(t_y,t_x);
				}
				if(t_reverse?t_c>=0:t_c<=0){
					break;
				}
				t_arr[t_j+1]=t_y;
				t_j-=1;
			}
			t_arr[t_j+1]=t_x;
		}
	}
}
