package com.valritor.wordtower2;

// Stand-in for the Monkey runtime's base of thrown objects.
class ThrowableObject extends RuntimeException{
	ThrowableObject(){ super(); }
	ThrowableObject(String msg){ super(msg); }
}
