/*
 * Integer x,y pair; m_PointInt_new sets both and returns this.
 */
package com.valritor.wordtower2;

class c_PointInt{
	int m_x;
	int m_y;
	public c_PointInt(){
		m_x=0;
		m_y=0;
	}
	public final c_PointInt m_PointInt_new(int t_x,int t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
