package com.valritor.wordtower2;

/**
 * Text in a bitmap font, scaled by m_scale. With a wrap width the text breaks into lines no wider
 * than it; with a maximum width a wider text is scaled down to fit. Lines are centred unless the
 * alignment is 0 (left). The colour is white unless set.
 */
class c_Label extends c_Node2d{
	String m_text;
	c_BitmapFont m_font;
	int m_align;
	float m_wrapWidth;
	float m_maxWidth;
	String[] m_lines;
	public c_Label(){
		m_text="";
		m_font=null;
		m_align=0;
		m_wrapWidth=0.0f;
		m_maxWidth=0.0f;
		m_lines=new String[0];
	}
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_scale,int t_align,boolean t_a,boolean t_b,float t_wrapWidth,float t_maxWidth,String t_c){
		super.m_Node2d_new();
		m_font=t_font;
		m_scale=t_scale;
		m_align=t_align;
		m_wrapWidth=t_wrapWidth;
		m_maxWidth=t_maxWidth;
		p_setText2(t_text,"");
		if(m_maxWidth>0.0f && p_width()>m_maxWidth){
			m_scale=m_maxWidth/m_width;
		}
		return this;
	}
	public final void p_setText2(String t_text,String t_c){
		m_text=t_text;
		c_StringStack t_lines=new c_StringStack().m_StringStack_new2();
		String t_line="";
		String[] t_words=bb_std_lang.split(t_text," ");
		for(int t_i=0;t_i<t_words.length;t_i=t_i+1){
			String t_next=t_line.length()==0 ? t_words[t_i] : t_line+" "+t_words[t_i];
			if(m_wrapWidth>0.0f && t_line.length()>0 && m_font.p_GetTxtWidth(t_next)*m_scale>m_wrapWidth){
				t_lines.p_Push10(t_line);
				t_next=t_words[t_i];
			}
			t_line=t_next;
		}
		t_lines.p_Push10(t_line);
		m_lines=new String[t_lines.p_Length2()];
		float t_width=0.0f;
		for(int t_i=0;t_i<m_lines.length;t_i=t_i+1){
			m_lines[t_i]=t_lines.p_Get2(t_i);
			t_width=bb_math.g_Max2(t_width,m_font.p_GetTxtWidth(m_lines[t_i]));
		}
		p_setSize(t_width,m_font.p_GetFontHeight()*m_lines.length,true,true);
	}
	public final void p_draw(){
		int[] t_color=m_color!=null ? m_color : c_UIGraphics.m_COLOR_WHITE;
		bb_graphics.g_SetColor(t_color[0],t_color[1],t_color[2]);
		for(int t_i=0;t_i<m_lines.length;t_i=t_i+1){
			float t_x=m_align==0 ? 0.0f : (m_width-m_font.p_GetTxtWidth(m_lines[t_i]))*0.5f;
			m_font.p_DrawText(m_lines[t_i],t_x,t_i*m_font.p_GetFontHeight());
		}
	}
}
