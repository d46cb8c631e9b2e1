/*
 * Credits a completed purchase by looking up the coins for the product's SKU and adding them. It
 * then marks the player as paying, both in preferences and in a global flag, and saves data.
 */
package com.valritor.wordcabin;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor {
	public final void p_savePurchase(c_Product t_product,int t_quantity) {
		if(bb_director.g_uiLanguageId>=0) {
			String t_prefix = c_UIText.m_language[bb_director.g_uiLanguageId];
		}
		int t_coins = c_Data.m_getSkuCoins(t_product.p_Identifier());
		c_Data.m_addCoins(t_coins);
		int t_index = c_Data.m_getSkuIndex(t_product.p_Identifier());
		// A negative index means the SKU is not listed, so the price lookup is skipped.
		if(t_index>=0){
			int t_skuPrice = bb_utilities.g_round(Float.parseFloat(c_Data.m_skuPrice[t_index].trim()));
		}
		bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
		bb_.g_isPayingUser = true;
		c_Data.m_saveData();
	}
	public final void p_restorePurchases(c_Product[] t_ownedProducts) {
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new() {
		return this;
	}
}
