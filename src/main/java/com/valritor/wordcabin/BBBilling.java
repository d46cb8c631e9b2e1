package com.valritor.wordcabin;

import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * c_MonkeyStore's Android part over Play Billing. Billing may answer on any thread, so every answer is
 * handled on the main (game) thread. Coin packs (type 1) are consumed before they count as bought, so a
 * purchase is granted once: one whose consumption failed is consumed and reported when the store opens
 * next. p_Consumed is where a finished consumption lands (a test may call it with a Purchase built from
 * JSON).
 */
class BBBilling implements BillingClientStateListener,PurchasesUpdatedListener{
	c_MonkeyStore m_store;
	BillingClient m_client;
	Handler m_main=new Handler(Looper.getMainLooper());
	// While the store opens: the coin packs found bought and now consumed, and the steps still to finish
	ArrayList<c_Product> m_interrupted=new ArrayList<c_Product>();
	int m_consuming;
	BBBilling(c_MonkeyStore t_store){
		m_store=t_store;
	}
	static int p_Code(BillingResult t_result){
		switch(t_result.getResponseCode()){
		case BillingClient.BillingResponseCode.OK:
			return 0;
		case BillingClient.BillingResponseCode.USER_CANCELED:
			return 1;
		}
		return -1;
	}
	c_Product p_Product(Purchase t_purchase){
		return m_store.p_GetProduct(t_purchase.getProducts().get(0));
	}
	void p_Open(){
		if(m_client==null){
			m_client=BillingClient.newBuilder(BBAndroidGame.AndroidGame().GetActivity()).setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
		}
		m_client.startConnection(this);
	}
	public void onBillingServiceDisconnected(){
		m_main.post(()->m_store.p_OnOpened(-1,null));
	}
	public void onBillingSetupFinished(BillingResult t_result){
		if(p_Code(t_result)!=0){
			m_main.post(()->m_store.p_OnOpened(-1,null));
			return;
		}
		List<QueryProductDetailsParams.Product> t_query=new ArrayList<QueryProductDetailsParams.Product>();
		for(c_Product t_product:m_store.m__products.p_ToArray()){
			t_query.add(QueryProductDetailsParams.Product.newBuilder().setProductId(t_product.identifier).setProductType(BillingClient.ProductType.INAPP).build());
		}
		m_client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(t_query).build(),(t_r,t_details)->{
			if(p_Code(t_r)!=0){
				m_main.post(()->m_store.p_OnOpened(-1,null));
				return;
			}
			m_client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),(t_r2,t_purchases)->m_main.post(()->p_Opened(t_r2,t_details,t_purchases)));
		});
	}
	void p_Opened(BillingResult t_result,List<ProductDetails> t_details,List<Purchase> t_purchases){
		if(p_Code(t_result)!=0){
			m_store.p_OnOpened(-1,null);
			return;
		}
		for(ProductDetails t_d:t_details){
			c_Product t_product=m_store.p_GetProduct(t_d.getProductId());
			t_product._productDetails=t_d;
			t_product.title=t_d.getTitle();
			t_product.description=t_d.getDescription();
			t_product.price=t_d.getOneTimePurchaseOfferDetails().getFormattedPrice();
			t_product.valid=true;
		}
		m_interrupted.clear();
		m_consuming=1;
		for(Purchase t_purchase:t_purchases){
			c_Product t_product=p_Product(t_purchase);
			if(t_product==null || t_purchase.getPurchaseState()!=Purchase.PurchaseState.PURCHASED){
				continue;
			}
			if(t_product.type==1){
				m_consuming+=1;
				p_Consume(t_purchase);
			}else{
				t_product.owned=true;
			}
		}
		p_OpenDone();
	}
	void p_OpenDone(){
		m_consuming-=1;
		if(m_consuming==0){
			m_store.p_OnOpened(0,m_interrupted.toArray(new c_Product[0]));
		}
	}
	void p_Buy(c_Product t_product){
		BillingResult t_result=null;
		if(t_product._productDetails!=null){
			t_result=m_client.launchBillingFlow(BBAndroidGame.AndroidGame().GetActivity(),BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(t_product._productDetails).build())).build());
		}
		int t_code=t_result==null ? -1 : p_Code(t_result);
		if(t_code!=0){
			m_main.post(()->m_store.p_OnBought(t_code,t_product));
		}
	}
	/**
	 * Purchases that come while nothing was ever bought here are left for the next opening.
	 */
	public void onPurchasesUpdated(BillingResult t_result,List<Purchase> t_purchases){
		m_main.post(()->{
			if(m_store.m__onBuy==null){
				return;
			}
			boolean t_bought=false;
			if(p_Code(t_result)==0){
				for(Purchase t_purchase:t_purchases){
					if(t_purchase.getPurchaseState()==Purchase.PurchaseState.PURCHASED && p_Product(t_purchase)!=null){
						p_Consume(t_purchase);
						t_bought=true;
					}
				}
			}
			// A pending payment counts as cancelled here; it is reported when the store opens after it cleared.
			if(!t_bought){
				m_store.p_OnBought(p_Code(t_result)==0 ? 1 : p_Code(t_result),m_store.m__buying);
			}
		});
	}
	void p_Consume(Purchase t_purchase){
		m_client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(t_purchase.getPurchaseToken()).build(),(t_r,t_token)->m_main.post(()->p_Consumed(t_r,t_purchase)));
	}
	void p_Consumed(BillingResult t_result,Purchase t_purchase){
		c_Product t_product=p_Product(t_purchase);
		if(m_consuming==0){
			m_store.p_OnBought(p_Code(t_result)==0 ? 0 : -1,t_product);
			return;
		}
		if(p_Code(t_result)==0){
			m_interrupted.add(t_product);
		}
		p_OpenDone();
	}
}
