package com.valritor.wordtower2;

// Stand-in for mojo's input module: the window (or a test) records events with g_Press*/g_Touch*,
// and they count as hits in the next frame (g_BeginFrame). The mouse is touch 0.
class bb_input{
	static int[] g_pending=new int[512];
	static int[] g_hits=new int[512];
	static java.util.ArrayDeque<Integer> g_pendingChars=new java.util.ArrayDeque<Integer>();
	static java.util.ArrayDeque<Integer> g_chars=new java.util.ArrayDeque<Integer>();
	static int g_pendingTouches,g_touches;
	static boolean g_down;
	static float g_x,g_y;
	static synchronized void g_PressKey(int key,int chr){
		if(key>0 && key<512){ g_pending[key]+=1; }
		if(chr>0){ g_pendingChars.add(chr); }
	}
	static synchronized void g_Touch(float x,float y,boolean down){
		if(down && !g_down){ g_pendingTouches+=1; }
		g_down=down;
		g_x=x;
		g_y=y;
	}
	static synchronized void g_BeginFrame(){
		g_hits=g_pending;
		g_pending=new int[512];
		g_chars=g_pendingChars;
		g_pendingChars=new java.util.ArrayDeque<Integer>();
		g_touches=g_pendingTouches;
		g_pendingTouches=0;
	}
	static int g_KeyHit(int key){ return g_hits[key]; }
	// No joystick on the device stand-in.
	static int g_JoyHit(int button,int unit){ return 0; }
	static int g_TouchHit(int index){ return index==0 ? g_touches : 0; }
	static int g_TouchDown(int index){ return index==0 && g_down ? 1 : 0; }
	static float g_TouchX(int index){ return g_x; }
	static float g_TouchY(int index){ return g_y; }
	// 0 when no character is left in this frame.
	static int g_GetChar(){
		Integer c=g_chars.poll();
		return c==null ? 0 : c;
	}
}
