package com.valritor.wordtower2;

class c_DrawingPoint{
	float m_x;
	float m_y;
	public c_DrawingPoint(){
		m_x=.0f;
		m_y=.0f;
	}
	public final c_DrawingPoint m_DrawingPoint_new(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
	public final c_DrawingPoint m_DrawingPoint_new2(){
		return this;
	}
}
