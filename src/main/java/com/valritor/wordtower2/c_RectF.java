/*
 * Holds a rectangle as four edge coordinates; p_set assigns them without checking that left ≤
 * right or top ≤ bottom, and the no-argument initializer leaves all four edges at 0.
 */
package com.valritor.wordtower2;

//================================================================================
class c_RectF
{
    float m_left;
    float m_top;
    float m_right;
    float m_bottom;
	//--------------------------------------------------------------------------------
	c_RectF()
	{
		m_left = 0.0f;
		m_top = 0.0f;
		m_right = 0.0f;
		m_bottom = 0.0f;
	}
	//--------------------------------------------------------------------------------
	public final int p_set(float left,float top,float right,float bottom)
	{
		m_left = left;
		m_top = top;
		m_right = right;
		m_bottom = bottom;
        // The return value is always 0 and carries no information.
        return 0;
	}
	//--------------------------------------------------------------------------------
	public final c_RectF m_RectF_new2(float left,float top,float right,float bottom)
	{
		p_set(left,top,right,bottom);
		return this;
	}
	//--------------------------------------------------------------------------------
	public final c_RectF m_RectF_new()
	{
		return this;
	}
	//--------------------------------------------------------------------------------
	
}// end class c_RectF
