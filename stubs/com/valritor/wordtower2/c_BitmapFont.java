package com.valritor.wordtower2;

import java.awt.Font;

// Stand-in for the bitmap-font library: a font file in the data folder gives the face and the line
// height ("info face=..." and "common lineHeight=..." lines), and text is drawn with that system font.
class c_BitmapFont{
	Font m_font;
	int m_height;
	static c_BitmapFont m_Load(String path){
		String txt=bb_app.g_LoadString(path);
		if(txt.length()==0){ throw new ThrowableObject("cannot load font "+path); }
		c_BitmapFont f=new c_BitmapFont();
		java.util.regex.Matcher face=java.util.regex.Pattern.compile("face=\"([^\"]*)\"").matcher(txt);
		java.util.regex.Matcher height=java.util.regex.Pattern.compile("lineHeight=(\\d+)").matcher(txt);
		f.m_height=height.find() ? Integer.parseInt(height.group(1)) : 32;
		f.m_font=new Font(face.find() ? face.group(1) : Font.SANS_SERIF,Font.PLAIN,f.m_height).deriveFont(f.m_height*0.8f);
		return f;
	}
	final int p_GetFontHeight(){ return m_height; }
	final float p_GetTxtWidth(String text){
		return (float)m_font.getStringBounds(text,new java.awt.font.FontRenderContext(null,true,true)).getWidth();
	}
	// Draws text with its top-left corner at x,y in the current colour, alpha and matrix.
	final void p_DrawText(String text,float x,float y){
		if(bb_graphics.g_canvas==null){ return; }
		bb_graphics.g_canvas.setFont(m_font);
		bb_graphics.g_canvas.drawString(text,x,y+m_height*0.78f);
	}
}
