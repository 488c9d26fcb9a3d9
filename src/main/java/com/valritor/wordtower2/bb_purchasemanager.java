package com.valritor.wordtower2;

class bb_purchasemanager{
	static c_PurchaseManager g_purchaseManager;
}
/**
 * Sends purchase requests to the store and, for a paid one, adds its coins before the active
 * scene hears of it.
 */
class c_PurchaseManager implements c_IPurchaseListener{
	public final c_PurchaseManager m_PurchaseManager_new(){
		return this;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		c_Billing.m_BuyProductAsync(t_sku,this);
	}
	public final void p_onPurchaseComplete(int t_status,c_Product t_product,int t_errorCode,String t_msg){
		if(t_status==0){
			bb_.g_currencyManager.p_addCoins(bb_.g_currencyManager.p_coinsForSku(t_product.m_identifier));
		}
		c_IPurchaseListener t_listener=bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_status,t_product,t_errorCode,t_msg);
		}
	}
	public final void p_onRestorePurchasesComplete(int t_status,c_Product[] t_products){
	}
}
