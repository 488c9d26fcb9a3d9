package com.valritor.wordtower2;

// Stand-in for monkey.list's node of a list of particles (c_List2); c_HeadNode2 is its sentinel.
class c_Node10{
	c_Node10 m__succ;
	c_Node10 m__pred;
	c_Particle m__data;
	final c_Node10 m_Node_new(c_Node10 succ,c_Node10 pred,c_Particle data){
		m__succ=succ;
		m__pred=pred;
		m__data=data;
		succ.m__pred=this;
		pred.m__succ=this;
		return this;
	}
	// Unlinks the node from its list.
	final int p_Remove5(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
class c_HeadNode2 extends c_Node10{
	final c_HeadNode2 m_HeadNode_new(){
		m__succ=this;
		m__pred=this;
		return this;
	}
}
