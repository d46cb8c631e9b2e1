package com.valritor.wordcabin;

/**
 * Monkey's store: products by id, opened and bought through BBBilling (Google Play). Results are
 * delivered on the game thread: 0 success, 1 cancelled by the user, -1 error.
 */
class c_MonkeyStore{
	c_StringMap7 m__prods=new c_StringMap7().m_StringMap_new();
	c_Stack3 m__products=new c_Stack3().m_Stack_new();
	BBBilling m__billing=new BBBilling(this);
	// 0 closed, 1 opening, 2 open, 3 buying
	int m__state=0;
	c_IOnOpenStoreComplete m__onOpen;
	c_IOnBuyProductComplete m__onBuy;
	c_Product m__buying;
	public final c_MonkeyStore m_MonkeyStore_new(){
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(String t_id:t_ids){
			c_Product t_product=new c_Product().m_Product_new();
			t_product.identifier=t_id;
			t_product.title="";
			t_product.description="";
			t_product.price="";
			t_product.type=t_type;
			m__prods.p_Set10(t_id,t_product);
			m__products.p_Push7(t_product);
		}
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		m__state=1;
		m__onOpen=t_onComplete;
		m__billing.p_Open();
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		m__state=3;
		m__onBuy=t_onComplete;
		m__buying=t_product;
		m__billing.p_Buy(t_product);
	}
	public final boolean p_IsOpen(){
		return m__state>=2 && m__billing.m_client.isReady();
	}
	public final boolean p_IsBusy(){
		return m__state==1 || m__state==3;
	}
	public final c_Product p_GetProduct(String t_id){
		return m__prods.p_Get(t_id);
	}
	public final c_Product[] p_GetProducts2(int t_type){
		c_Stack3 t_products=new c_Stack3().m_Stack_new();
		for(c_Product t_product:m__products.p_ToArray()){
			if(t_product.type==t_type){
				t_products.p_Push7(t_product);
			}
		}
		return t_products.p_ToArray();
	}
	/**
	 * Failures are reported only while opening (a connection lost later just closes the store); a
	 * success always is, as it may carry interrupted purchases that were consumed meanwhile.
	 */
	final void p_OnOpened(int t_result,c_Product[] t_interrupted){
		boolean t_report=m__state==1 || t_result==0;
		m__state=t_result==0 ? 2 : 0;
		if(t_report){
			m__onOpen.p_OnOpenStoreComplete(t_result,t_interrupted);
		}
	}
	/**
	 * A failure counts only for the purchase in progress (billing may report a failed launch twice).
	 */
	final void p_OnBought(int t_result,c_Product t_product){
		if(m__state==3){
			m__state=2;
		}else if(t_result!=0){
			return;
		}
		m__onBuy.p_OnBuyProductComplete(t_result,t_product);
	}
}
