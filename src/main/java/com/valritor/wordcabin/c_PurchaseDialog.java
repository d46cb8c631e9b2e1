/*
 * Builds a modal shop dialog with one button per coin package, stacked and centered vertically in
 * the content area. Each button shows a localized title, a price and a coin count, with a ribbon
 * added when that package has info text. A tap on an enabled button hides the dialog and passes
 * the button's index to the callback as a string.
 */
package com.valritor.wordcabin;

class c_PurchaseDialog extends c_ModalDialog {
	c_IAPItemButton[] m_iapButtons = new c_IAPItemButton[0];
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback) {
		super.m_ModalDialog_new(t_width,t_height,t_title,t_callback);
		p_addButton("close",new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/btn_erase.png","",1,c_Image.m_DefaultFlags)));
		// The button count follows m_skuCoins while the price list follows m_skuPrice, so
		// m_skuPrice needs at least as many entries as m_skuCoins.
		m_iapButtons = new c_IAPItemButton[bb_std_lang.length(c_Data.m_skuCoins)];
		float t_contentHeight = m_content.p_height();
		float t_contentWidth = m_content.p_width();
		float t_buttonHeight = t_contentWidth * 0.2f;
		float t_buttonOffsetY = t_buttonHeight * 1.15f;
		// Centers the stack of buttons. For example, content of 500 by 800 with four buttons gives
		// a height of 100, a step of 115 and a first y of (800 - 345 - 100) / 2 = 177.5.
		float t_y = (t_contentHeight - (float)(bb_std_lang.length(m_iapButtons) - 1) * t_buttonOffsetY - t_buttonHeight) * 0.5f;
		String[] t_prices = bb_std_lang.stringArray(bb_std_lang.length(c_Data.m_skuPrice));
		for(int t_i=0;t_i<bb_std_lang.length(t_prices);t_i=t_i+1){
			c_Product t_prod = bb_purchasemanager.g_purchaseManager.p_getProduct(c_Data.m_getSku(t_i));
			// Prefers the store's localized price text; when there is no product or no price,
			// falls back to the configured price with a dollar sign.
			if(t_prod!=null && t_prod.p_Price().length()>0) {
				t_prices[t_i] = t_prod.p_Price();
			} else {
				t_prices[t_i] = "$" + c_Data.m_skuPrice[t_i];
			}
		}
		for(int t_i2=0;t_i2<bb_std_lang.length(m_iapButtons);t_i2=t_i2+1){
			m_iapButtons[t_i2] = new c_IAPItemButton().m_IAPItemButton_new(t_i2,t_contentWidth,t_buttonHeight,c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][t_i2],c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId] + " " + t_prices[t_i2],c_Data.m_skuCoins[t_i2],c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][t_i2]);
			m_iapButtons[t_i2].p_setAnchorPoint(0.5f,0.0f);
			m_iapButtons[t_i2].p_setPosition(m_content.p_width() * 0.5f,t_y);
			t_y += t_buttonOffsetY;
			m_content.p_addChild(m_iapButtons[t_i2]);
			if(c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][t_i2].length()>0) {
				c_Sprite t_ribbon = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/ribbon.png","",1,c_Image.m_DefaultFlags));
				// Scales the ribbon so its height is 80 percent of the button height.
				t_ribbon.p_resizeBy2((t_buttonHeight * 0.8f) / t_ribbon.p_height(),true,true);
				t_ribbon.p_setAnchorPoint(0.18f,0.5f);
				// The ribbon is a child of the dialog, not of the content, so the content's top is
				// added to place it at the button's vertical middle.
				t_ribbon.p_setPosition(0.0f,m_content.p_top() + m_iapButtons[t_i2].p_y() + m_iapButtons[t_i2].p_height() * 0.5f);
				p_addChild2(t_ribbon,-1);
			}
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2() {
		super.m_ModalDialog_new2();
		return this;
	}
	public final boolean p_receiveInput() {
		if(super.p_receiveInput()) {
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0) {
			for(int t_i=0;t_i<bb_std_lang.length(m_iapButtons);t_i=t_i+1){
				// Only the first enabled button under the touch point acts, because the method
				// returns right after handling it.
				if(m_iapButtons[t_i].m_isEnabled && m_iapButtons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))) {
					bb_director.g_soundManager.p_playSound(bb_.g_SOUND_FOR_UI_BUTTONS,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,String.valueOf(m_iapButtons[t_i].m_index));
					return true;
				}
			}
		}
		return false;
	}
}
