package com.valritor.wordtower2;

// Stand-in for the list library's assert module.
class bb_assert{
	static void g_AssertError(String msg){ throw new ThrowableObject(msg); }
}
