package com.valritor.wordcabin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Store: the purchase dialog, opened from the coin counter and from a hint with too few coins,
 * lists the SKUs with the store's price when known, else the configured one; a buy on this host
 * (Play's billing unavailable) ends in the cancel message and no coins; a purchase asked of the closed
 * store is made once it opens, and one the store reports as done adds and saves the SKU's coins and
 * shows the success message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers=GameHost.SCREEN)
public class StoreTest{
	GameHost host=new GameHost();
	/** The first puzzle, with SKU 0's store price set to t_price ("" = not known). */
	c_PuzzleScene puzzle(String t_price) throws Exception{
		host.start().idle(500);
		host.tap(((c_LanguageScene)bb_director.g_activeScene).m_buttons.p_Get2(0));
		host.idle(500);
		bb_purchasemanager.g_purchaseManager.p_getProduct(c_Data.m_getSku(0)).price=t_price;
		host.tap(((c_TitleScene)bb_director.g_activeScene).m_playButton);
		host.idle(1000);
		return (c_PuzzleScene)bb_director.g_activeScene;
	}
	void msg(c_PuzzleScene t_scene,int t_i){
		assertTrue(t_scene.m_msgDialog.p_visible());
		assertEquals(c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_i],t_scene.m_msgDialog.m_textLabel.p_text());
	}
	@Test
	public void dialogFromCounterAndHintThenBuyFails() throws Exception{
		c_PuzzleScene t_scene=puzzle("1,09 €");
		c_PurchaseDialog t_dialog=t_scene.m_purchaseDialog;
		host.tap(t_scene.m_headerArea.m_coinCounter);
		host.idle(500);
		assertTrue(t_dialog.p_visible());
		assertTrue(t_dialog.m_iapButtons[0].m_smallLabel.p_text().endsWith(" 1,09 €"));
		assertTrue(t_dialog.m_iapButtons[2].m_smallLabel.p_text().endsWith(" $"+c_Data.m_skuPrice[2]));
		host.tap(t_dialog.m_buttons[0]);
		host.idle(500);
		assertFalse(t_dialog.p_visible());
		// 50 start coins pay five letters
		for(int t_i=0;t_i<6;t_i++){
			host.tap(t_scene.m_fireplace.m_controlPanel.m_btns[2]);
			host.idle(300);
		}
		assertTrue(t_dialog.p_visible());
		assertEquals(0,c_Data.m_getCoinCount());
		host.tap(t_dialog.m_iapButtons[1]);
		host.idle(500);
		msg(t_scene,3);
		assertEquals(0,c_Data.m_getCoinCount());
	}
	@Test
	public void reportedPurchaseAddsAndSavesCoins() throws Exception{
		c_PuzzleScene t_scene=puzzle("");
		c_MonkeyStore t_store=bb_purchasemanager.g_purchaseManager.m__store;
		BillingResult t_ok=BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
		Purchase t_purchase=new Purchase("{\"productId\":\""+c_Data.m_getSku(1)+"\",\"purchaseToken\":\"t\",\"purchaseState\":0}","");
		// As Play answers: the closed store opens at the request, and the bought pack is consumed
		t_store.m__billing=new BBBilling(t_store){
			void p_Open(){
				m_main.post(()->m_store.p_OnOpened(0,new c_Product[0]));
			}
			void p_Buy(c_Product t_product){
				m_main.post(()->p_Consumed(t_ok,t_purchase));
			}
		};
		host.tap(t_scene.m_headerArea.m_coinCounter);
		host.idle(500);
		host.tap(t_scene.m_purchaseDialog.m_iapButtons[1]);
		host.idle(500);
		msg(t_scene,0);
		host.restart();
		host.idle(500);
		assertEquals(50+c_Data.m_skuCoins[1],c_Data.m_getCoinCount());
	}
}
