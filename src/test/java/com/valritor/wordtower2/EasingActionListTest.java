/*
 * Unit tests for the tweening functions, rotation actions and the game's lists and enumerators,
 * run without starting the game. Each easing is sampled at nine points, then sampled again after
 * every other easing has been called and compared. The rotation tests trace angles through given
 * millisecond steps.
 */
package com.valritor.wordtower2;

import static org.junit.Assert.*;
import org.junit.Test;

public class EasingActionListTest{
	/**
	 * Tolerance for float results that pass through trigonometry or division.
	 */
	static final float E=1e-3f;

	static float tw(int type,float t,float b,float c,float d){
		return bb_tweening.g_Tweening(type,t,b,c,d);
	}

	@Test
	public void easingsMeetEndsAndMidpointsAndRepeat(){
		float b=10,c=20,d=2;
		for(int k=0;k<bb_tweening.g_tweeners.length;k++){
			String m="type "+k;
			// A null slot returns b unchanged, checked with zero tolerance.
			if(bb_tweening.g_tweeners[k]==null){
				assertEquals(m,b,tw(k,0.7f,b,c,d),0);
				continue;
			}
			assertEquals(m,b,tw(k,0,b,c,d),E);
			assertEquals(m,b+c,tw(k,d,b,c,d),E);
			// Easings whose index is a positive multiple of three must pass through b+c/2 at half
			// time; type 0 is checked the same way further down.
			if(k>0 && k%3==0){
				assertEquals(m,b+c/2,tw(k,d/2,b,c,d),E);
			}
			float[] first=new float[9];
			for(int i=0;i<9;i++){
				first[i]=tw(k,d*i/8,b,c,d);
			}
			// Elastic with other c and d, and every easing once more, must not leave state behind.
			tw(28,0.3f,0,-500,7);
			for(int j=0;j<bb_tweening.g_tweeners.length;j++){
				tw(j,0.4f,3,50,1);
			}
			for(int i=0;i<9;i++){
				assertEquals(m+" t="+i,first[i],tw(k,d*i/8,b,c,d),0);
				// Depends on t/d only and is linear in c, so no cached power or amplitude.
				assertEquals(m+" t="+i,first[i],b+c*tw(k,3*d*i/8,0,1,3*d),E);
			}
		}
		// The out-of-range indexes -1 and 99 return b.
		assertEquals(b,tw(-1,1,b,c,d),0);
		assertEquals(b,tw(99,1,b,c,d),0);
		assertEquals(b+c/2,tw(0,d/2,b,c,d),E);
		boolean below=false;
		for(int i=1;i<100;i++){
			// Samples 99 points; a single point below b−E is enough.
			below|=tw(28,d*i/100,b,c,d)<b-E;
		}
		assertTrue("ease-in elastic swings below b",below);
	}

	static class Cb implements c_IActionCallback{
		c_Action action;
		c_Node2d node;
		int calls;
		public void p_onActionComplete(c_Action a,c_Node2d n){
			action=a;
			node=n;
			calls++;
		}
	}

	@Test
	public void timedRotationEndsOnFinalAngleQueuesNextAndCallsBack(){
		c_Node2d node=new c_Node2d().m_Node2d_new();
		c_Node2d other=new c_Node2d().m_Node2d_new();
		Cb cb=new Cb();
		node.p_setAngle(100);
		c_RotateAction r=new c_RotateAction().m_RotateAction_new3(-90,2,cb);
		c_Action next=new c_RotateAction().m_RotateAction_new(10);
		r.m_nextAction=next;
		r.m_nextNode=other;
		node.p_addAction(r);
		// The node turns at −90 per second for 2 s. After two 700 ms steps the angle is 100−126 =
		// −26, and the action is still running.
		node.p_updateActions(700);
		node.p_updateActions(700);
		assertEquals(100-126,node.p_angle(),E);
		assertEquals(0,cb.calls);
		assertEquals(0,other.m_actions.p_Size());
		// The third step would reach −189, but the angle snaps to the −180 total, giving −80
		// stored as 280. Only then does the callback fire, once, and next is queued on the other
		// node.
		node.p_updateActions(700);
		// Overshoot snaps to 100-180, normalized.
		assertEquals(280,node.p_angle(),E);
		assertEquals(1,cb.calls);
		assertSame(r,cb.action);
		assertSame(node,cb.node);
		assertEquals(0,node.m_actions.p_Size());
		assertSame(next,other.m_actions.p_Get2(0));
	}

	@Test
	public void endlessRotationTurnsSpinnerAndPuzzleIconRepeats(){
		c_Spinner s=new c_Spinner().m_Spinner_new(10,-360);
		// Turning at −360 per second for 250 ms gives −90.
		s.p_updateActions(250);
		assertEquals(-90,s.p_angle(),E);
		// After a thousand one-second steps, the endless action must still be the only one.
		for(int i=0;i<1000;i++){
			s.p_updateActions(1000);
		}
		assertEquals(1,s.m_actions.p_Size());
		float a=s.p_angle();
		s.p_updateActions(100);
		// 100 ms more turns the spinner by −36; the tolerance of 1 allows for drift over the long
		// run.
		assertEquals(a-36,s.p_angle(),1);

		c_PuzzleIcon icon=new c_PuzzleIcon().m_PuzzleIcon_new2();
		icon.m_tokenLabel=new c_Label();
		icon.p_addChild(icon.m_tokenLabel);
		icon.p_animate();
		// The token label turns 180 in 500 ms, so 360 per second.
		icon.p_updateActions(500);
		assertEquals(180,icon.m_tokenLabel.p_angle(),E);
		icon.p_updateActions(600);
		// At 1100 ms the turn snaps to 0 instead of 36, dropping the overshoot. One action
		// remains, so the turn restarts, and 250 ms more gives 90.
		assertEquals(0,icon.m_tokenLabel.p_angle(),E);
		assertEquals(1,icon.m_tokenLabel.m_actions.p_Size());
		icon.p_updateActions(250);
		assertEquals(90,icon.m_tokenLabel.p_angle(),E);
	}

	@Test
	public void listsHoldAndRemoveItems(){
		c_JSONArray arr=(c_JSONArray)c_JSONData.m_ReadJSON("[1,\"x\",3]");
		assertEquals(3,arr.m_values.p_Count());
		c_Enumerator e=arr.m_values.p_ObjectEnumerator();
		StringBuilder sb=new StringBuilder();
		while(e.p_HasNext()){
			sb.append(e.p_NextObject().p_ToString()).append(',');
		}
		assertEquals("1,x,3,",sb.toString());
		assertEquals(0,new c_List().m_List_new().p_Count());
		c_JSONDataItem[] items={new c_JSONPrimitive(7),new c_JSONPrimitive(8)};
		c_List l=new c_List().m_List_new2(items);
		// The list is circular through its head, so the head's predecessor is the last item added.
		assertSame(items[1],l.m__head.m__pred.m__data);

		c_Particle p=new c_Particle(),q=new c_Particle();
		c_List2 l2=new c_List2().m_List_new2(new c_Particle[]{p,q,p,p,q,p});
		// RemoveEach2 must drop all four p nodes, including adjacent ones, leaving two q nodes
		// whose links agree in both directions.
		l2.p_RemoveEach2(p);
		int n=0;
		for(c_Node10 x=l2.m__head.m__succ;x!=l2.m__head;x=x.m__succ,n++){
			assertSame(q,x.m__data);
			assertSame(x,x.m__pred.m__succ);
		}
		assertEquals(2,n);
		assertSame(q,l2.m__head.m__pred.m__data);
	}

	@Test
	public void enumeratorsFailFastOnModification(){
		c_ArrayList a=new c_ArrayList().m_ArrayList_new();
		c_LevelConfig c1=new c_LevelConfig();
		a.p_AddItem(c1);
		a.p_AddItem(new c_LevelConfig());
		c_IEnumerator e=a.p_ObjectEnumerator();
		assertSame(c1,e.p_NextObject());
		a.p_AddItem(new c_LevelConfig());
		// Adding an item after the enumerator was made makes its next HasNext throw
		// ThrowableObject.
		assertThrows(ThrowableObject.class,()->e.p_HasNext());

		c_ArrayList6 b=new c_ArrayList6().m_ArrayList_new();
		c_Node2d n1=new c_Node2d();
		b.p_AddItem(n1);
		b.p_AddItem(new c_Node2d());
		c_IEnumerator2 f=b.p_ObjectEnumerator();
		assertTrue(f.p_HasNext());
		b.p_Remove(n1);
		// Removing an item from a c_ArrayList6 in the same way makes NextObject throw.
		assertThrows(ThrowableObject.class,()->f.p_NextObject());
	}
}
