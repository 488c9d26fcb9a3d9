/*
 * A popup asking the player to rate the app, with a wrapped message and two stacked buttons. The
 * message and header depend on bb_.g_ratingInvitationMode, and the index of a touched button is
 * passed to p_close.
 */
package com.valritor.wordtower2;

//================================================================================
class c_RateUsDialog extends c_Popup
{
    c_Label m_helpLabel;
    c_RoundedButton m_buttons[];
	//--------------------------------------------------------------------------------
	c_RateUsDialog()
	{
		m_helpLabel = null;
        m_buttons = new c_RoundedButton[2];
	}
	//--------------------------------------------------------------------------------
	public final c_RateUsDialog m_RateUsDialog_new(float w,float h,String t,
												c_IDialogCallback callback)
	{
		super.m_Popup_new(w,h,t,callback);
		// The font scale aims for a text height of 3.5% of the device height; dividing by the
		// font's native height turns that pixel size into a scale factor.
		float pxFontHeight=bb_app.g_DeviceHeight() * 0.035f * bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
		float s=pxFontHeight / bb_.g_thinFont.p_GetFontHeight();
		String str=c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		// Mode 0 appends a text formatted with the rating coin amount; any other mode appends a
		// different text and replaces the header.
		if(bb_.g_ratingInvitationMode==0)
		{
			str+=bb_utilities.g_formatString(c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId],
								new String[]{String.valueOf(c_BonusManager.m_COINS_FOR_RATING)});
		}else
		{
			str+=c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			m_headerLabel.p_setText2(c_UIText.m_rate[bb_director.g_uiLanguageId],"");
		}
	    m_helpLabel=(new c_Label()).m_Label_new(str,bb_.g_thinFont,s,
	                    2,
						false,false,w * 0.9f,0.0f,"");
	  	m_helpLabel.p_setPosition(w * 0.5f,h * 0.4f);
		m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
	    p_addChild(m_helpLabel);

	  	float posYFactor[]=new float[]{0.69f,0.85f};
		String texts[]={
			c_UIText.m_rate[bb_director.g_uiLanguageId],
			c_UIText.m_close[bb_director.g_uiLanguageId]};
		int btnColors[][]={c_ImageManager.m_COLOR_D_RED,c_UIGraphics.m_COLOR_GREY_192};
	  	for(int i=0;i<bb_std_lang.length(m_buttons);i++)
		{
			// Buttons are built at 100x25 and then scaled uniformly by the smaller of two factors;
			// e.g. device height 1000 and w 500 give min(55/25, 400/100) = 2.2.
			m_buttons[i]=(new c_RoundedButton()).m_RoundedButton_new(100,25,
					texts[i],bb_.g_thinFont,bb_std_lang.emptyIntArray,btnColors[i],
					bb_std_lang.emptyIntArray,0.2f,0.8f);

			//size and place buttons
			m_buttons[i].p_resizeBy2(
					bb_math.g_Min2(bb_app.g_DeviceHeight()*0.055f / m_buttons[i].p_height(),
								  (0.8f*w)/m_buttons[i].p_width()),true,true);
			m_buttons[i].p_setPosition(0.5f * w,posYFactor[i] * h);
			p_addChild(m_buttons[i]);
		}
	    return this;
	}
	//--------------------------------------------------------------------------------
	public final c_RateUsDialog m_RateUsDialog_new2()
	{
		super.m_Popup_new2();
		return this;
	}
	//--------------------------------------------------------------------------------
	public final boolean p_receiveInput()
	{
		// The base popup gets the input first; otherwise a touch closes with index 0 for the rate
		// button or 1 for the close button.
		if(super.p_receiveInput())
		{
			return true;
		}
		int i=p_touchedButton(m_buttons);
		if(i>=0)
		{
			return p_close(i);
		}
		return false;
	}
	//--------------------------------------------------------------------------------
}// end class c_RateUsDialog
