/*
 * Callback given a voucher code and its integer result.
 */
package com.valritor.wordcabin;

interface c_IVoucherCallback{
	void p_onVoucherResult(String t_code,int t_result);
}
