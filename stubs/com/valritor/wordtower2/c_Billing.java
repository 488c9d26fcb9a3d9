package com.valritor.wordtower2;

// Stand-in for the store's billing service: every purchase is answered as not paid (status 3,
// cancelled) on the next async-event update. Only tests set m_paid.
class c_Product{
	String m_identifier;
	c_Product(String identifier){ m_identifier=identifier; }
}
class c_Billing implements c_IAsyncEventSource{
	static boolean m_paid=false;
	c_IPurchaseListener m_listener;
	String m_sku;
	static void m_BuyProductAsync(String sku,c_IPurchaseListener listener){
		c_Billing b=new c_Billing();
		b.m_sku=sku;
		b.m_listener=listener;
		bb_asyncevent.g_AddAsyncEventSource(b);
	}
	public void p_UpdateAsyncEvents(){
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m_listener.p_onPurchaseComplete(m_paid ? 0 : 3,new c_Product(m_sku),0,"");
	}
}
