package com.valritor.wordtower2;

class c_Config{
	// One flag per entry of bb_director.g_langCodesLong.
	static int[] m_langActive=new int[]{1,0};
}
