package com.valritor.wordcabin;

/**
 * Listener told when a purchase ends (status, product, quantity, message) and when restoring
 * purchases ends.
 */
interface c_IPurchaseListener{
	void p_onPurchaseComplete(int t_status,c_Product t_product,int t_quantity,String t_message);
	void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products);
}
