/*
 * Float max, min and abs, and an int clamp, each done by java.lang.Math.
 */
package com.valritor.wordtower2;

// Stand-in for Monkey's math module.
class bb_math{
	static float g_Max2(float a,float b){ return Math.max(a,b); }
	static float g_Min2(float a,float b){ return Math.min(a,b); }
	static float g_Abs2(float a){ return Math.abs(a); }
	static int g_Clamp(int v,int lo,int hi){ return Math.max(lo,Math.min(hi,v)); }
}
