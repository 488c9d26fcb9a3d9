/*
 * Index-based, fail-fast enumerator over a list of level configs: it records the list's modCount
 * when created and asserts if the count has changed at any HasNext or NextObject.
 */
package com.valritor.wordtower2;

class c_ListEnumerator extends c_IEnumerator{
	c_IList m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	public c_ListEnumerator(){
		m_lst=null;
		m_expectedModCount=0;
		m_index=0;
		m_lastIndex=0;
	}
	public final c_ListEnumerator m_ListEnumerator_new(c_IList t_lst){
		super.m_IEnumerator_new();
		m_lst=t_lst;
		m_expectedModCount=t_lst.m_modCount;
		return this;
	}
	/**
	 * Leaves m_lst null, so enumerating needs the constructor that takes a list.
	 */
	public final c_ListEnumerator m_ListEnumerator_new2(){
		super.m_IEnumerator_new();
		return this;
	}
	public final void p_CheckConcurrency(){
		if(m_lst.m_modCount!=m_expectedModCount){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	public boolean p_HasNext(){
		p_CheckConcurrency();
		return m_index<m_lst.p_Size();
	}
	public c_LevelConfig p_NextObject(){
		p_CheckConcurrency();
		// The returned position is kept in m_lastIndex before the index moves on.
		m_lastIndex=m_index;
		m_index+=1;
		return m_lst.p_Get2(m_lastIndex);
	}
}
