package com.valritor.wordtower2;

/**
 * A vertical list of tiles in a w x h window. Dragging scrolls it; a touch that is let go without
 * dragging taps the tile under it, and the callback gets the touch in scene coordinates.
 */
class c_Carousel extends c_Node2d{
	c_ArrayList6 m_tiles;
	boolean m_useScissor;
	c_ICarouselCallback m_callback;
	c_Node2d m_content;
	float m_scroll;
	float m_startScroll;
	float m_pressY;
	boolean m_pressed;
	boolean m_dragging;
	public c_Carousel(){
		m_tiles=new c_ArrayList6().m_ArrayList_new();
		m_useScissor=false;
		m_callback=null;
		m_content=null;
		m_scroll=0.0f;
		m_startScroll=0.0f;
		m_pressY=0.0f;
		m_pressed=false;
		m_dragging=false;
	}
	public final c_Carousel m_Carousel_new(int t_orientation,c_ICarouselCallback t_callback,float t_w,float t_h,boolean t_a){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		m_callback=t_callback;
		m_content=new c_Node2d().m_Node2d_new();
		m_content.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(m_content);
		return this;
	}
	public final void p_addTile(c_Node2d t_tile){
		t_tile.p_setAnchorPoint(0.0f,0.0f);
		t_tile.p_setPosition(0.0f,m_content.m_height);
		m_content.p_setSize(m_width,m_content.m_height+t_tile.p_height(),true,true);
		m_tiles.p_AddItem(t_tile);
		m_content.p_addChild(t_tile);
	}
	public final c_Node2d p_getTile(int t_i){
		return m_tiles.p_Get2(t_i);
	}
	public final float p_getScrollPosition(){
		return m_scroll;
	}
	/**
	 * 0 shows the first tile at the top; lower values scroll down, as far as the last tile.
	 */
	public final void p_setScrollPosition(float t_f){
		m_scroll=bb_math.g_Min2(0.0f,bb_math.g_Max2(t_f,m_height-m_content.m_height));
		m_content.p_setPosition(0.0f,m_scroll);
	}
	public final boolean p_receiveInput(){
		float t_x=bb_input.g_TouchX(0);
		float t_y=bb_input.g_TouchY(0);
		if(bb_input.g_TouchHit(0)!=0 && p_containsPoint(t_x,t_y)){
			m_pressed=true;
			m_dragging=false;
			m_pressY=t_y;
			m_startScroll=m_scroll;
			return true;
		}
		if(!m_pressed){
			return false;
		}
		if(bb_input.g_TouchDown(0)!=0){
			m_dragging=m_dragging || bb_math.g_Abs2(t_y-m_pressY)>10.0f;
			if(m_dragging){
				p_setScrollPosition(m_startScroll+t_y-m_pressY);
			}
			return true;
		}
		m_pressed=false;
		for(int t_i=0;t_i<m_tiles.p_Size() && !m_dragging;t_i=t_i+1){
			if(m_tiles.p_Get2(t_i).p_containsPoint(t_x,t_y)){
				m_callback.p_onCarouselTileTap(t_i,m_tiles.p_Get2(t_i),t_x,t_y);
			}
		}
		return true;
	}
	public final void p_render(){
		if(!m_useScissor){
			super.p_render();
			return;
		}
		c_Point t_topLeft=p_toScene(0.0f,0.0f);
		c_Point t_bottomRight=p_toScene(m_width,m_height);
		bb_graphics.g_SetScissor(t_topLeft.m_x,t_topLeft.m_y,t_bottomRight.m_x-t_topLeft.m_x,t_bottomRight.m_y-t_topLeft.m_y);
		super.p_render();
		bb_graphics.g_SetScissor(0.0f,0.0f,0.0f,0.0f);
	}
}
