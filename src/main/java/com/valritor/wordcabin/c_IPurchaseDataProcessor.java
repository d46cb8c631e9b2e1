/*
 * Receives products to restore, and saves one purchased product together with its quantity.
 */
package com.valritor.wordcabin;

interface c_IPurchaseDataProcessor{
	void p_restorePurchases(c_Product[] t_products);
	void p_savePurchase(c_Product t_product,int t_quantity);
}
