/*
 * Circular linked list of particles around a head sentinel, with removal by reference identity.
 */
package com.valritor.wordtower2;

class c_List2{
	c_Node10 m__head;
	public c_List2(){
		m__head=(new c_HeadNode2().m_HeadNode_new());
	}
	public final c_Node10 p_AddLast2(c_Particle t_data){
		return (new c_Node10().m_Node_new(m__head,m__head.m__pred,t_data));
	}
	public final c_List2 m_List_new2(c_Particle[] t_data){
		for(int t_i=0;t_i<bb_std_lang.length(t_data);t_i=t_i+1){
			p_AddLast2(t_data[t_i]);
		}
		return this;
	}
	/**
	 * Removes every node holding that exact particle, not only the first, and returns 0 whatever
	 * was removed.
	 */
	public final int p_RemoveEach2(c_Particle t_value){
		c_Node10 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// Take the successor before the node may be unlinked
			c_Node10 t_succ=t_node.m__succ;
			if(p_Equals7(t_node.m__data,t_value)){
				t_node.p_Remove5();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove4(c_Particle t_value){
		p_RemoveEach2(t_value);
	}
	public final c_List2 m_List_new(){
		return this;
	}
	/**
	 * Compares by identity, so two distinct particles never match.
	 */
	public final boolean p_Equals7(c_Particle t_x,c_Particle t_y){
		return t_x==t_y;
	}
}
