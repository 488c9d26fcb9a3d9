package com.valritor.wordtower2;

/**
 * A t_width x t_height button in t_color with its text centred, t_textHeight of its height tall;
 * an empty text colour means white.
 */
class c_RoundedButton extends c_Node2d{
	c_Label m_label;
	public c_RoundedButton(){
		m_label=null;
	}
	public final c_RoundedButton m_RoundedButton_new(int t_width,int t_height,String t_text,c_BitmapFont t_font,int[] t_textColor,int[] t_color,int[] t_borderColor,float t_radius,float t_textHeight){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		p_setColor2(t_color);
		m_label=new c_Label().m_Label_new(t_text,t_font,t_height*t_textHeight/t_font.p_GetFontHeight(),1,false,false,0.0f,t_width*0.9f,"");
		m_label.p_setPosition(t_width*0.5f,t_height*0.5f);
		if(t_textColor.length==3){
			m_label.p_setColor2(t_textColor);
		}
		p_addChild(m_label);
		return this;
	}
}
