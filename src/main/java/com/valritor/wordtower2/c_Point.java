/*
 * Float x,y pair; m_Point_new sets both and returns this, and m_Point_new2 keeps zeros.
 */
package com.valritor.wordtower2;

class c_Point{
	float m_x;
	float m_y;
	public c_Point(){
		m_x=.0f;
		m_y=.0f;
	}
	public final c_Point m_Point_new(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
	public final c_Point m_Point_new2(){
		return this;
	}
}
