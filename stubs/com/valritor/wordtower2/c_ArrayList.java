/*
 * Typed lists over one base backed by java.util.ArrayList, with inserts and successful removes
 * counted in m_modCount.
 */
package com.valritor.wordtower2;

// Stand-in for the Diddy-style list library: array lists with a modification count, their
// interfaces (c_IList, c_IList6) and enumerators.
class c_ListBase<T>{
	int m_modCount;
	java.util.ArrayList<T> m_items=new java.util.ArrayList<T>();
	int p_Size(){ return m_items.size(); }
	T p_Get2(int i){ return m_items.get(i); }
	final int p_IndexOf2(T o){ return m_items.indexOf(o); }
	final void p_AddItem(T o){ p_Insert(m_items.size(),o); }
	final void p_Insert(int i,T o){
		m_items.add(i,o);
		m_modCount+=1;
	}
	final void p_Remove(T o){
		if(m_items.remove(o)){ m_modCount+=1; }
	}
}
abstract class c_IList extends c_ListBase<c_LevelConfig>{
}
abstract class c_IList6 extends c_ListBase<c_Node2d>{
}
class c_ArrayList extends c_IList{
	final c_ArrayList m_ArrayList_new(){ return this; }
	final void p_Add(c_LevelConfig o){ p_AddItem(o); }
	final c_IEnumerator p_ObjectEnumerator(){ return new c_ListEnumerator().m_ListEnumerator_new(this); }
}
class c_ArrayList6 extends c_IList6{
	final c_ArrayList6 m_ArrayList_new(){ return this; }
	final c_IEnumerator2 p_ObjectEnumerator(){ return new c_ListEnumerator2().m_ListEnumerator_new(this); }
}
class c_ArrayList5 extends c_ListBase<c_Action>{
	final c_ArrayList5 m_ArrayList_new(){ return this; }
}
class c_ArrayList2 extends c_ListBase<c_PuzzleConfig>{
	final c_ArrayList2 m_ArrayList_new(){ return this; }
	final void p_Add2(c_PuzzleConfig o){ p_AddItem(o); }
}
class c_ArrayList10 extends c_ListBase<c_WordData>{
	final c_ArrayList10 m_ArrayList_new(){ return this; }
	final void p_Add8(c_WordData o){ p_AddItem(o); }
	final c_IEnumerator4 p_ObjectEnumerator(){ return new c_IEnumerator4(this); }
}
class c_ArrayList11 extends c_ListBase<c_PuzzleIcon>{
	final c_ArrayList11 m_ArrayList_new(){ return this; }
	final void p_Add9(c_PuzzleIcon o){ p_AddItem(o); }
	final c_IEnumerator3 p_ObjectEnumerator(){ return new c_IEnumerator3(this); }
}
abstract class c_IEnumerator{
	final c_IEnumerator m_IEnumerator_new(){ return this; }
	public abstract boolean p_HasNext();
	public abstract c_LevelConfig p_NextObject();
}
abstract class c_IEnumerator2{
	final c_IEnumerator2 m_IEnumerator_new(){ return this; }
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
/**
 * Reads by index without checking m_modCount, so, unlike Diddy's enumerators, a list changed
 * mid-loop throws no concurrent-modification error.
 */
class c_IEnumeratorBase<T>{
	c_ListBase<T> m_lst;
	int m_index;
	c_IEnumeratorBase(c_ListBase<T> lst){ m_lst=lst; }
	final boolean p_HasNext(){ return m_index<m_lst.p_Size(); }
	final T p_NextObject(){ return m_lst.p_Get2(m_index++); }
}
class c_IEnumerator3 extends c_IEnumeratorBase<c_PuzzleIcon>{
	c_IEnumerator3(c_ArrayList11 lst){ super(lst); }
}
class c_IEnumerator4 extends c_IEnumeratorBase<c_WordData>{
	c_IEnumerator4(c_ArrayList10 lst){ super(lst); }
}
