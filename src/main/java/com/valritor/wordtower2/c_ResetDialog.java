/*
 * A confirmation popup showing a wrapped erase warning above a red reset button and a green cancel
 * button. The layout follows c_RateUsDialog, and a touch closes the popup with the button's index:
 * 0 for reset, 1 for cancel.
 */
package com.valritor.wordtower2;

//================================================================================
class c_ResetDialog extends c_Popup
{
    c_RoundedButton m_buttons[];
	//--------------------------------------------------------------------------------
	c_ResetDialog()
	{
        m_buttons = new c_RoundedButton[2];
	}
	//--------------------------------------------------------------------------------
	public final c_ResetDialog m_ResetDialog_new(float w,float h,String t,
												c_IDialogCallback callback)
	{
		super.m_Popup_new(w,h,t,callback);
		// The label text is scaled to 3.5% of the device height relative to the font's native
		// height.
		float pxFontHeight=bb_app.g_DeviceHeight() * 0.035f * bb_manager_text.g_FONT_HEIGHT_MULTIPLIER;
		float s=pxFontHeight / bb_.g_thinFont.p_GetFontHeight();
	    c_Label helpLabel=(new c_Label()).m_Label_new(
	    					c_UIText.m_eraseWarning[bb_director.g_uiLanguageId],
							bb_.g_thinFont,s,
	                    	2,false,false,w * 0.9f,0.0f,"");
	  	helpLabel.p_setPosition(w * 0.5f,h * 0.32f);
		helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
	    p_addChild(helpLabel);

		m_buttons[0]=(new c_RoundedButton()).m_RoundedButton_new(100,25,
				c_UIText.m_reset[bb_director.g_uiLanguageId],
				bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_RED,
				bb_std_lang.emptyIntArray,0.2f,0.8f);
		m_buttons[1]=(new c_RoundedButton()).m_RoundedButton_new(100,25,
				c_UIText.m_cancel[bb_director.g_uiLanguageId],
				bb_.g_thinFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_GREEN,
				bb_std_lang.emptyIntArray,0.2f,0.8f);

	  	float posYFactor[]=new float[]{0.62f,0.82f};
	  	// Each button is scaled from 100x25 by the smaller of the factors that reach 5.5% of the
	  	// device height and 80% of the popup width, then centered horizontally.
	  	for(int i=0;i<bb_std_lang.length(m_buttons);i++)
		{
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
	public final c_ResetDialog m_ResetDialog_new2()
	{
		super.m_Popup_new2();
		return this;
	}
	//--------------------------------------------------------------------------------
	public final boolean p_receiveInput()
	{
		// Base popup handling takes precedence, and only an unhandled touch is tested against the
		// two buttons.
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
}// class c_ResetDialog
