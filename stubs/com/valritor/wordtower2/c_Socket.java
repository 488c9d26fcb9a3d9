package com.valritor.wordtower2;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;

// Stand-in for Monkey's brl.socket: java.net work on background threads, completions delivered by p_UpdateAsyncEvents.
interface c_IOnConnectComplete{ void p_OnConnectComplete(boolean success,c_Socket s); }
interface c_IOnSendComplete{ void p_OnSendComplete(c_DataBuffer buf,int offset,int count,c_Socket s); }
interface c_IOnReceiveComplete{ void p_OnReceiveComplete(c_DataBuffer buf,int offset,int count,c_Socket s); }
class c_Socket implements c_IAsyncEventSource{
	final Socket m_socket=new Socket();
	final ConcurrentLinkedQueue<Runnable> m_done=new ConcurrentLinkedQueue<Runnable>();
	/**
	 * The protocol argument is ignored and the socket is always a TCP client, unlike Monkey's
	 * Socket, whose "server" and "datagram" protocols give other kinds of socket.
	 */
	final c_Socket m_Socket_new(String protocol){ return this; }
	// Runs the work on a daemon thread and queues the completion it returns.
	final void p_Run(Supplier<Runnable> work){
		Thread t=new Thread(()->m_done.add(work.get()));
		t.setDaemon(true);
		t.start();
	}
	final void p_ConnectAsync(String host,int port,c_IOnConnectComplete cb){
		bb_asyncevent.g_AddAsyncEventSource(this);
		p_Run(()->{
			boolean ok=true;
			try{
				m_socket.connect(new InetSocketAddress(host,port),5000);
				m_socket.setSoTimeout(15000);
			}catch(Exception e){
				ok=false;
			}
			boolean r=ok;
			return ()->cb.p_OnConnectComplete(r,this);
		});
	}
	final void p_SendAsync(c_DataBuffer buf,int offset,int count,c_IOnSendComplete cb){
		p_Run(()->{
			int n=count;
			try{
				m_socket.getOutputStream().write(buf.m_data,offset,count);
			}catch(Exception e){
				n=0;
			}
			int r=n;
			return ()->cb.p_OnSendComplete(buf,offset,r,this);
		});
	}
	// count <= 0 when the peer closed or on error.
	final void p_ReceiveAsync(c_DataBuffer buf,int offset,int count,c_IOnReceiveComplete cb){
		p_Run(()->{
			int n;
			try{
				n=m_socket.getInputStream().read(buf.m_data,offset,count);
			}catch(Exception e){
				n=0;
			}
			int r=n;
			return ()->cb.p_OnReceiveComplete(buf,offset,r,this);
		});
	}
	public final void p_UpdateAsyncEvents(){
		Runnable r;
		while((r=m_done.poll())!=null){
			r.run();
		}
	}
	final void p_Close(){
		try{
			m_socket.close();
		}catch(Exception e){
		}
	}
}
