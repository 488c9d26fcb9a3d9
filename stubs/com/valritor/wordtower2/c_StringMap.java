package com.valritor.wordtower2;

// Stand-in for monkey.map's string-keyed maps, set and stack.
class c_StringMap<V>{
	/**
	 * Keys iterate in insertion order here, unlike monkey.map, whose StringMap is a tree that
	 * iterates its keys in sorted order.
	 */
	java.util.LinkedHashMap<String,V> m_map=new java.util.LinkedHashMap<String,V>();
	final V p_Get(String key){ return m_map.get(key); }
	final boolean p_Set2(String key,V value){ return m_map.put(key,value)==null; }
	final boolean p_Contains(String key){ return m_map.containsKey(key); }
}
class c_StringMap2 extends c_StringMap<c_ArrayList>{
	final c_StringMap2 m_StringMap_new(){ return this; }
}
class c_StringMap3 extends c_StringMap<c_Image>{
}
class c_StringMap4 extends c_StringMap<c_BitmapFont>{
}
class c_StringSet{
	java.util.HashSet<String> m_set=new java.util.HashSet<String>();
	final c_StringSet m_StringSet_new(){ return this; }
	final boolean p_Contains(String s){ return m_set.contains(s); }
	final void p_Insert(String s){ m_set.add(s); }
}
class c_StringStack{
	java.util.ArrayList<String> m_items=new java.util.ArrayList<String>();
	final c_StringStack m_StringStack_new2(){ return this; }
	final void p_Push10(String s){ m_items.add(s); }
	final String p_Join(String sep){ return String.join(sep,m_items); }
	final int p_Length2(){ return m_items.size(); }
	final String p_Get2(int i){ return m_items.get(i); }
	final c_Enumerator4 p_ObjectEnumerator(){ return new c_Enumerator4(m_items.iterator()); }
}
class c_Enumerator4{
	java.util.Iterator<String> m_it;
	c_Enumerator4(java.util.Iterator<String> it){ m_it=it; }
	final boolean p_HasNext(){ return m_it.hasNext(); }
	final String p_NextObject(){ return m_it.next(); }
}
