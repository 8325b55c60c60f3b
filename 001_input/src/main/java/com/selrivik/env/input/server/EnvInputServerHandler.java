package com.selrivik.env.input.server;

import com.alibaba.fastjson.JSONArray;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;
import io.netty.util.CharsetUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component
@ChannelHandler.Sharable
public class EnvInputServerHandler extends ChannelInboundHandlerAdapter {
	private static final Logger log = LogManager.getLogger(EnvInputServerHandler.class);

	private static final AttributeKey<StringBuilder> ASK_TEXT_KEY = AttributeKey.valueOf("envInputAskText");

	private StringBuilder askTextSb = null;

	public void appendClientAsk(String s) {
		if (null == askTextSb) {
			askTextSb = new StringBuilder();
		}
		askTextSb.append(s);
	}

	private StringBuilder askTextBuffer(ChannelHandlerContext ctx) {
		Attribute<StringBuilder> attr = ctx.channel().attr(ASK_TEXT_KEY);
		StringBuilder sb = attr.get();
		if (null == sb) {
			sb = new StringBuilder();
			StringBuilder existing = attr.setIfAbsent(sb);
			if (null != existing) {
				sb = existing;
			}
		}
		return sb;
	}

	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		ByteBuf data = (ByteBuf) msg;
		// 字节转字符串
		String clientAskText = data.toString(CharsetUtil.UTF_8);
		askTextBuffer(ctx).append(clientAskText);
	}

	@Override
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
		StringBuilder channelAskText = askTextBuffer(ctx);
		if (channelAskText.toString().indexOf("end") != -1) {
			handleClientAskCmd(channelAskText.toString(), ctx);
			// 清除收到的缓存文本
			channelAskText.delete(0, channelAskText.length());
		}

	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		if (cause.getMessage() != null && cause.getMessage().indexOf("Connection reset") != -1) {
			log.info("相关采集器设备正在重启:" + cause.toString());
		}
		ctx.close();
	}

	/**
	 * 处理客户端请求消息并回复应答消息
	 * 
	 * @param clientAskText
	 * @throws IOException
	 * @throws ParseException
	 */
	private void handleClientAskCmd(String clientAskText, ChannelHandlerContext ctx)
			throws ParseException, IOException {
		// 去除换行符
		clientAskText = clientAskText.replaceAll("\r", "").replaceAll("\n", "");

		// 解析客户端上传的消息包
		JSONArray askJa = parseAskCmdPackage(clientAskText);

		// 分开单独的指令
		for (int i = 0; i < askJa.size(); i++) {
			String askText = askJa.getString(i);
			askCmdActuator(askText, ctx);
		}
	}

	/**
	 * 指令执行器
	 * 
	 * @param askText
	 * @param ctx
	 * @throws ParseException
	 * @throws IOException
	 */
	private void askCmdActuator(String askText, ChannelHandlerContext ctx) throws ParseException, IOException {
		System.out.println("======>接收设备请求:" + askText);
		String[] dataArray = askText.split("\\+");
		String cmdHeader = dataArray[0];// 获取指令头
		// 校验
		if (!cmdHeader.trim().equalsIgnoreCase("hm")) {
			log.info("当前命令是非hm命令[" + askText + "]");
			return;
		}

		String cmd = dataArray[1];
		switch (cmd) {
		case "1":// 温度
			getTemp(dataArray, ctx);
			break;
		case "2":// 充电状态
			getChargingStatus(dataArray, ctx);
			break;
		case "3":// 漏电状态
			getLeakageStatus(dataArray, ctx);
			break;
		case "4":// 心跳
			getHear(dataArray, ctx);
			break;
		default:
			break;

		}
	}

	private void getHear(String[] dataArray, ChannelHandlerContext ctx) {
		String ans = "hm+4+1+end";
		answerCmd(ans, ctx);
	}

	private void getLeakageStatus(String[] dataArray, ChannelHandlerContext ctx) {
		String ans = "hm+3+1+end";
		answerCmd(ans, ctx);
	}

	private void getChargingStatus(String[] dataArray, ChannelHandlerContext ctx) {
		String ans = "hm+2+1+end";
		answerCmd(ans, ctx);
	}

	private void getTemp(String[] dataArray, ChannelHandlerContext ctx) {
		String ans = "hm+1+1+end";
		answerCmd(ans, ctx);
	}

	/**
	 * 回复客户端相关应答指令
	 * 
	 * @param answerText
	 */
	public void answerCmd(String answerText, ChannelHandlerContext ctx) {
		log.info(String.format("应答数据--->%s", answerText));
		ctx.writeAndFlush(Unpooled.copiedBuffer(answerText.getBytes()));
	}

	/**
	 * 校验耳标编号合法性
	 * 
	 * @param earmark 耳标编号
	 * @return
	 */
	public boolean checkValidEarmark(String earmark) {
		if (!earmark.trim().equalsIgnoreCase("ffffffffffffffff") &&
				!earmark.trim().equalsIgnoreCase("0000000000000000")) {
			return false;
		}
		return true;
	}

	/**
	 * 解析客户端上传的消息包
	 * 
	 * @param text
	 */
	public JSONArray parseAskCmdPackage(String text) {

		String key = "end";
		Pattern pattern = Pattern.compile(key);
		Matcher matcher = pattern.matcher(text);
		int count = 0;
		while (matcher.find())
			count++;

		JSONArray dataJa = new JSONArray();

		if (count == 1) {
			dataJa.add(text);
		} else {// 粘包处理

			int endIndex = 0;
			for (int i = 0; i < count; i++) {
				endIndex = text.indexOf("end");
				dataJa.add(text.substring(0, endIndex + 3));
				text = text.substring(endIndex + 3, text.length());
			}
		}
		return dataJa;
	}

}
