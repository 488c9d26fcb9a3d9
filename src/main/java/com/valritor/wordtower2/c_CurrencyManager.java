package com.valritor.wordtower2;

/**
 * Coin balance (currency 0), kept in the saved state, and the coin packs on sale.
 */
class c_CurrencyManager{
	static String[] m_PACKS=new String[]{"coins_small","coins_medium","coins_large"};
	static int[] m_PACK_COINS=new int[]{100,250,600};
	public final c_CurrencyManager m_CurrencyManager_new(){
		return this;
	}
	public final String p_SKUPrefix(){
		return "com.valritor.wordtower2.";
	}
	public final String p_getSku(int t_currency,int t_productIndex){
		return p_SKUPrefix()+m_PACKS[t_productIndex];
	}
	public final int p_getBalance(int t_currency){
		return c_ProgressManager.m_getState().p_GetItem3("coins",0);
	}
	public final void p_addCoins(int t_coins){
		c_ProgressManager.m_getState().p_AddPrim("coins",p_getBalance(0)+t_coins);
		c_ProgressManager.m_saveData();
	}
	/**
	 * Coins of the pack a SKU names; 0 for any other SKU.
	 */
	public final int p_coinsForSku(String t_sku){
		for(int t_i=0;t_i<m_PACKS.length;t_i=t_i+1){
			if(p_getSku(0,t_i).compareTo(t_sku)==0){
				return m_PACK_COINS[t_i];
			}
		}
		return 0;
	}
}
class c_BonusManager{
	static int m_COINS_FOR_RATING=50;
}
