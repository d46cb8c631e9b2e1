/*
 * Callback that receives an integer result code and the array of products reported as owned.
 */
package com.valritor.wordcabin;

interface c_IOnGetOwnedProductsComplete{
	void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
