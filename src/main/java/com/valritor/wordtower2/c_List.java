/*
 * Circular doubly linked list of JSON items around a head sentinel, so an empty list is the head
 * alone.
 */
package com.valritor.wordtower2;

class c_List{
	c_Node2 m__head;
	public c_List(){
		m__head=(new c_HeadNode().m_HeadNode_new());
	}
	public final c_Node2 p_AddLast(c_JSONDataItem t_data){
		// Links a new node between the current last node and the head, making it the last.
		return (new c_Node2().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List m_List_new2(c_JSONDataItem[] t_data){
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i=t_i+1){
			p_AddLast(t_data[t_i]);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator().m_Enumerator_new(this));
	}
	/**
	 * Walks the successors until it is back at the head.
	 */
	public final int p_Count(){
		int t_n=0;
		c_Node2 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_List m_List_new(){
		return this;
	}
}
