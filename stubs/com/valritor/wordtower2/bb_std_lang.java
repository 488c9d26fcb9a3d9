package com.valritor.wordtower2;

// Stand-in for the Monkey runtime's language module (strings, arrays, casts, printing).
class bb_std_lang{
	static final float D2R=(float)(Math.PI/180.0);
	static final int[] emptyIntArray=new int[0];
	// Literal separator; empty pieces are kept.
	static String[] split(String s,String sep){
		if(s.length()==0){ return new String[0]; }
		return s.split(java.util.regex.Pattern.quote(sep),-1);
	}
	// Negative indices count from the end; indices are clamped to the string.
	static String slice(String s,int from){ return slice(s,from,s.length()); }
	static String slice(String s,int from,int to){
		int n=s.length();
		if(from<0){ from=Math.max(0,n+from); }
		if(to<0){ to=Math.max(0,n+to); }
		from=Math.min(from,n);
		to=Math.min(to,n);
		return from<to ? s.substring(from,to) : "";
	}
	static int length(Object[] a){ return a==null ? 0 : a.length; }
	static int length(int[] a){ return a==null ? 0 : a.length; }
	static String replace(String s,String find,String with){ return s.replace(find,with); }
	static void print(String s){ System.out.println(s); }
	static void debugLog(String s){ System.err.println(s); }
	static <T> T as(Class<T> c,Object o){ return c.isInstance(o) ? c.cast(o) : null; }
	static String fromChars(int[] chars){ return new String(chars,0,chars.length); }
}
