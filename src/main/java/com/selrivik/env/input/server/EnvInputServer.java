/*
 * Starts the Netty TCP server that collectors connect to. run binds the port from
 * env-input.tcp-port with one acceptor thread and a default-sized worker group. It adds the same
 * shared handler bean to the pipeline of every accepted connection. It then blocks the calling
 * thread until the server channel closes. When it returns, or when binding fails, both event-loop
 * groups are shut down gracefully.
 */
package com.selrivik.env.input.server;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 采集器TCP服务
 */
@Component
public class EnvInputServer {
	private static final Logger log = LogManager.getLogger(EnvInputServer.class);

	@Value("${env-input.tcp-port}")
	private int port;

	@Autowired
	private EnvInputServerHandler envInputServerHandler;

	/**
	 * 启动TCP服务并阻塞至服务关闭
	 *
	 * @throws InterruptedException
	 */
	public void run() throws InterruptedException {
		EventLoopGroup bossGroup = new NioEventLoopGroup(1);
		EventLoopGroup workerGroup = new NioEventLoopGroup();
		try {
			ServerBootstrap bootstrap = new ServerBootstrap();
			bootstrap.group(bossGroup, workerGroup).channel(NioServerSocketChannel.class).childHandler(new ChannelInitializer<SocketChannel>() {
				@Override
				protected void initChannel(SocketChannel ch) {
					// One handler instance serves every connection; this works because the handler
					// is marked @Sharable and keeps each connection's text buffer in a channel
					// attribute.
					ch.pipeline().addLast(envInputServerHandler);
				}
			});
			ChannelFuture future = bootstrap.bind(port).sync();
			log.info(String.format("采集器TCP服务已启动,端口--> %d", port));
			// Blocks here, so the caller gets control back only after the server channel has
			// closed.
			future.channel().closeFuture().sync();
		} finally {
			workerGroup.shutdownGracefully();
			bossGroup.shutdownGracefully();
		}
	}
}
