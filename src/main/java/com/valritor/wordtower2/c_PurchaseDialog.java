/*
 * Builds a popup with a green button per coin pack, labelled with its coin count, and a grey close
 * button in the UI language, stacked down the dialog. Input first lets the base popup handle back.
 * Otherwise a new touch on a button closes the dialog through p_close, which hides it and reports
 * the index to the callback.
 */
package com.valritor.wordtower2;

/**
 * One button per coin pack (button i buys pack i) and a close button, which gives -1.
 */
class c_PurchaseDialog extends c_Popup{
	c_RoundedButton[] m_buttons;
	public c_PurchaseDialog(){
		m_buttons=null;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_w,float t_h,String t_title,int t_currency,c_IDialogCallback t_callback,boolean t_a){
		super.m_Popup_new(t_w,t_h,t_title,t_callback);
		int t_packs=c_CurrencyManager.m_PACKS.length;
		// One extra slot for the close button, which comes last.
		m_buttons=new c_RoundedButton[t_packs+1];
		for(int t_i=0;t_i<=t_packs;t_i=t_i+1){
			String t_text=t_i<t_packs ? String.valueOf(c_CurrencyManager.m_PACK_COINS[t_i])+" coins" : c_UIText.m_close[bb_director.g_uiLanguageId];
			m_buttons[t_i]=new c_RoundedButton().m_RoundedButton_new((int)(t_w*0.7f),(int)(t_h*0.13f),t_text,bb_.g_thinFont,bb_std_lang.emptyIntArray,t_i<t_packs ? c_ImageManager.m_COLOR_D_GREEN : c_UIGraphics.m_COLOR_GREY_192,bb_std_lang.emptyIntArray,0.2f,0.6f);
			// Centres step 0.18 of the height down from 0.3; with three packs, the close button
			// sits at 0.84.
			m_buttons[t_i].p_setPosition(t_w*0.5f,t_h*(0.3f+0.18f*t_i));
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		int t_i=p_touchedButton(m_buttons);
		if(t_i>=0){
			return p_close(t_i<m_buttons.length-1 ? t_i : -1);
		}
		return false;
	}
}
