/*
 * RGB colour triples (0..255) shared by the UI, and the small font that c_Game loads at start-up.
 */
package com.valritor.wordtower2;

class c_ImageManager{
	static int[] m_COLOR_D_RED=new int[]{192,57,43};
	static int[] m_COLOR_D_GREEN=new int[]{39,150,96};
	static int[][] m_PALETTE=new int[][]{{231,76,60},{230,126,34},{241,196,15},{46,204,113},{52,152,219},{155,89,182}};
}
class c_UIGraphics{
	static int[] m_COLOR_WHITE=new int[]{255,255,255};
	static int[] m_COLOR_GREY_64=new int[]{64,64,64};
	static int[] m_COLOR_GREY_192=new int[]{192,192,192};
}
class bb_uigraphics{
	static c_BitmapFont g_smallFont;
}
