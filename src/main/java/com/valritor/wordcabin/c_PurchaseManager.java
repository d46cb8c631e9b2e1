/*
 * Wraps the store for in-app purchases. A purchase request opens the store first when needed and
 * remembers one pending SKU, which is bought once opening succeeds. Store results arrive through
 * the completion methods, which credit successful purchases through the data processor and then
 * tell the active scene if it listens. Status 0 means success; this class itself reports 2 when
 * the store is busy, -1 for an unknown product and 3 when opening fails.
 */
package com.valritor.wordcabin;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete {
	c_IPurchaseDataProcessor m__dataProcessor = null;
	c_MonkeyStore m__store = null;
	String m__pendingSku = "";
	boolean m__hasPendingPurchase = false;
	boolean m__hasPendingRestore = false;
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor t_dataProcessor) {
		m__dataProcessor = t_dataProcessor;
		m__store = new c_MonkeyStore().m_MonkeyStore_new();
		return this;
	}
	public final void p_addProducts(String[] t_identifiers,int t_quantity) {
		m__store.p_AddProducts(t_identifiers,t_quantity);
	}
	public final void p_openStore() {
		m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String t_identifier) {
		return m__store.p_GetProduct(t_identifier);
	}
	/**
	 * The listener is whichever scene is active when a result arrives, viewed as a purchase
	 * listener; there is none when no scene is active.
	 */
	public final c_IPurchaseListener p_getListener() {
		if(bb_director.g_activeScene!=null) {
			return bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return null;
	}
	public final void p_sendPurchaseRequest(String t_identifier) {
		c_IPurchaseListener t_listener = p_getListener();
		// A busy store rejects the request at once with status 2 instead of queuing it.
		if(m__store.p_IsBusy()) {
			if(t_listener!=null) {
				t_listener.p_onPurchaseComplete(2,null,0,"");
			}
			return;
		}
		if(m__store.p_IsOpen()) {
			c_Product t_product = m__store.p_GetProduct(t_identifier);
			if(t_product!=null) {
				m__store.p_BuyProductAsync(t_product,this);
			} else {
				if(t_listener!=null) {
					t_listener.p_onPurchaseComplete(-1,null,0,"");
				}
				bb_std_lang.print("ERROR: product " + t_identifier + " not found");
			}
		} else {
			// Only one SKU is held, so a second request before the store opens replaces the first.
			m__pendingSku = t_identifier;
			m__hasPendingPurchase = true;
			p_openStore();
		}
	}
	public final void p_OnBuyProductComplete2(int t_status,c_Product t_product,int t_quantity,String t_message) {
		// Coins are credited only on status 0, but the listener hears every status.
		if(t_status==0) {
			if(m__dataProcessor!=null) {
				m__dataProcessor.p_savePurchase(t_product,t_quantity);
			}
		}
		c_IPurchaseListener t_listener = p_getListener();
		if(t_listener!=null) {
			t_listener.p_onPurchaseComplete(t_status,t_product,t_quantity,t_message);
		}
	}
	public final void p_OnBuyProductComplete(int t_status,c_Product t_product) {
		p_OnBuyProductComplete2(t_status,t_product,1,"");
	}
	public final void p_OnOpenStoreComplete(int t_status,c_Product[] t_products) {
		if(t_status==0) {
			// Each product handed in when the store opens is treated as a successful purchase and
			// credited.
			for(int t_i=0;t_i<bb_std_lang.length(t_products);t_i=t_i+1){
				p_OnBuyProductComplete(0,t_products[t_i]);
			}
			c_Product[] t_storeProducts = m__store.p_GetProducts2(2);
			c_Stack3 t_ownedProducts = new c_Stack3().m_Stack_new();
			c_Product[] t_=t_storeProducts;
			int t_2=0;
			while(t_2<bb_std_lang.length(t_)) {
				c_Product t_product = t_[t_2];
				t_2=t_2+1;
				// Collects the products the store marks as owned, for the restore step.
				if(t_product.p_isOwned()) {
					t_ownedProducts.p_Push7(t_product);
				}
			}
			if(m__dataProcessor!=null) {
				m__dataProcessor.p_restorePurchases(t_ownedProducts.p_ToArray());
			}
			// Starts the request queued by p_sendPurchaseRequest now that the store is open.
			if(m__hasPendingPurchase) {
				m__hasPendingPurchase = false;
				m__store.p_BuyProductAsync(m__store.p_GetProduct(m__pendingSku),this);
			}
		} else {
			c_IPurchaseListener t_listener = p_getListener();
			// On failure, any waiting restore or purchase is cleared and reported with status 3.
			if(m__hasPendingRestore) {
				m__hasPendingRestore = false;
				if(t_listener!=null) {
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			if(m__hasPendingPurchase) {
				m__hasPendingPurchase = false;
				if(t_listener!=null) {
					t_listener.p_onPurchaseComplete(3,null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_status,c_Product[] t_ownedProducts) {
		if(t_status==0) {
			if(m__dataProcessor!=null) {
				m__dataProcessor.p_restorePurchases(t_ownedProducts);
			}
			// After a successful owned-products query, any queued purchase is started too; the
			// listener gets the restore result whatever the status.
			if(m__hasPendingPurchase) {
				m__hasPendingPurchase = false;
				m__store.p_BuyProductAsync(m__store.p_GetProduct(m__pendingSku),this);
			}
		}
		c_IPurchaseListener t_listener = p_getListener();
		if(t_listener!=null) {
			t_listener.p_onRestorePurchasesComplete(t_status,t_ownedProducts);
		}
	}
	public final c_PurchaseManager m_PurchaseManager_new2() {
		return this;
	}
}
