package com.valritor.wordtower2;

// Stand-in for Monkey's os module (file paths).
class bb_filepath{
	// The part before the last "/", "" when there is none.
	static String g_ExtractDir(String path){
		int i=path.lastIndexOf('/');
		return i<0?"":path.substring(0,i);
	}
}
