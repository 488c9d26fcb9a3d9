/*
 * Adds a message label and one close button to a c_Popup. Input is first offered to the popup, and
 * only if the popup leaves it unhandled does a touch on button 0 close the popup with index 0.
 */
package com.valritor.wordtower2;

/**
 * A title, a message and a close button (button 0).
 */
class c_TextPopup extends c_Popup{
	c_Label m_msgLabel;
	c_RoundedButton[] m_buttons;
	public c_TextPopup(){
		m_msgLabel=null;
		m_buttons=null;
	}
	public final c_TextPopup m_TextPopup_new(float t_w,float t_h,String t_title,String t_msg,c_IDialogCallback t_callback,float t_textHeight){
		super.m_Popup_new(t_w,t_h,t_title,t_callback);
		// The scale makes the text t_textHeight of the device height tall; 0.04 on a
		// 1000-pixel-high device with a 50-pixel font gives 0.8.
		m_msgLabel=new c_Label().m_Label_new(t_msg,bb_.g_thinFont,bb_app.g_DeviceHeight()*t_textHeight/bb_.g_thinFont.p_GetFontHeight(),1,false,false,t_w*0.9f,0.0f,"");
		m_msgLabel.p_setPosition(t_w*0.5f,t_h*0.45f);
		m_msgLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_msgLabel);
		// Two empty colour arrays mean the text stays white and no border colour is passed.
		m_buttons=new c_RoundedButton[]{new c_RoundedButton().m_RoundedButton_new((int)(t_w*0.6f),(int)(t_h*0.16f),c_UIText.m_close[bb_director.g_uiLanguageId],bb_.g_thinFont,bb_std_lang.emptyIntArray,c_UIGraphics.m_COLOR_GREY_192,bb_std_lang.emptyIntArray,0.2f,0.6f)};
		m_buttons[0].p_setPosition(t_w*0.5f,t_h*0.82f);
		p_addChild(m_buttons[0]);
		return this;
	}
	public final void p_setMsg(String t_title,String t_msg){
		m_headerLabel.p_setText2(t_title,"");
		m_msgLabel.p_setText2(t_msg,"");
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// Only index 0 closes the popup; any other result leaves the input unhandled.
		if(p_touchedButton(m_buttons)==0){
			return p_close(0);
		}
		return false;
	}
}
