package com.valritor.wordtower2;

import java.io.File;

// Stand-in for Monkey's brl.filesystem, over bb_app.g_RealFile(path).
class bb_filesystem{
	// 0 none, 1 file, 2 folder.
	static int g_FileType(String path){
		File f=bb_app.g_RealFile(path);
		return f.isDirectory()?2:(f.isFile()?1:0);
	}
	static boolean g_CreateDir(String path){ return bb_app.g_RealFile(path).mkdir(); }
	static boolean g_DeleteFile(String path){
		File f=bb_app.g_RealFile(path);
		return f.isFile() && f.delete();
	}
}
