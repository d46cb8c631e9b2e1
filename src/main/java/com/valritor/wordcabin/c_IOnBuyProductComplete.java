/*
 * Callback that receives a purchase's integer result code and the product it concerns.
 */
package com.valritor.wordcabin;

interface c_IOnBuyProductComplete{
	void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
