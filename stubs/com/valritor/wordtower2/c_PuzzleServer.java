package com.valritor.wordtower2;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

// Stand-in for the puzzle server: serves a folder over HTTP (GET with Content-Length and ETag, 304, 404).
class c_PuzzleServer{
	// Arguments: folder, port.
	public static void main(String[] args) throws IOException{
		m_start(new File(args[0]),Integer.parseInt(args[1]));
		System.out.println("Serving "+args[0]+" on port "+args[1]);
	}
	// Started in a background thread; stop it with stop(0).
	static HttpServer m_start(File folder,int port) throws IOException{
		HttpServer server=HttpServer.create(new InetSocketAddress(port),0);
		server.createContext("/",x->{
			String path=x.getRequestURI().getPath();
			File f=new File(folder,path);
			byte[] b=new byte[0];
			int code=404;
			if(!path.contains("..") && f.isFile()){
				b=Files.readAllBytes(f.toPath());
				String tag="\""+Integer.toHexString(b.length)+"-"+Integer.toHexString(Arrays.hashCode(b))+"\"";
				x.getResponseHeaders().set("ETag",tag);
				code=tag.equals(x.getRequestHeaders().getFirst("If-None-Match"))?304:200;
			}
			System.out.println(x.getRequestMethod()+" "+path+" "+code);
			x.sendResponseHeaders(code,code==200 && b.length>0?b.length:-1);
			if(code==200){
				x.getResponseBody().write(b);
			}
			x.close();
		});
		server.start();
		return server;
	}
}
