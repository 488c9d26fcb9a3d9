/*
 * Draws one image at its local origin, with the node sized to that image so its bounds match what
 * is drawn.
 */
package com.valritor.wordtower2;

class c_Sprite extends c_Node2d{
	c_Image m_image;
	public c_Sprite(){
		m_image=null;
	}
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		m_image=t_image;
		p_setSize(t_image.p_Width(),t_image.p_Height(),true,true);
		return this;
	}
	public final void p_draw(){
		bb_graphics.g_DrawImage(m_image,0.0f,0.0f);
	}
}
