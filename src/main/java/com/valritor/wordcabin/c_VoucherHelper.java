/*
 * On result 0 it credits the coin amount at index 2 of m_skuCoins, saves, and refreshes the active
 * scene's counter if that scene has one.
 */
package com.valritor.wordcabin;

class c_VoucherHelper implements c_IVoucherCallback{
	@Override
	public final void p_onVoucherResult(String t_code,int t_result){
		if(t_result==0){
			c_Data.m_addCoins(c_Data.m_skuCoins[2]);
			c_Data.m_saveData();
			c_ICurrencyCounter t_cctr=bb_std_lang.as(c_ICurrencyCounter.class,bb_director.g_activeScene);
			if(t_cctr!=null){
				t_cctr.p_refreshCurrencyCounter();
			}
		}
	}
	public final c_VoucherHelper m_VoucherHelper_new(){
		return this;
	}
}
