/*
 * Receives text commands from collectors over TCP, stores their readings and raises alarms. Bytes
 * from each connection are decoded as UTF-8 and appended to a buffer held on that channel. When a
 * read burst ends, everything up to the last "end" is cut off and split into single commands, and
 * any trailing fragment waits for more data. Each command is split on "+", checked for the hm
 * header, routed by the field two places before "end" (v2.0 or anything else) and then by command
 * type. Handlers reply with an hm acknowledgement, write rows through the MyBatis-Plus services,
 * and on alarm flags save a warning row, message subscribed accounts, push a websocket message and
 * post to the monitoring platform.
 */
package com.selrivik.env.input.server;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selrivik.env.input.c.MyNativeClass;
import com.selrivik.env.input.config.WeChatMessage;
import com.selrivik.env.input.config.WeChatMessage2;
import com.selrivik.env.input.entity.BaseFarm;
import com.selrivik.env.input.entity.BasePigpen;
import com.selrivik.env.input.entity.EnvData;
import com.selrivik.env.input.entity.Gateway;
import com.selrivik.env.input.entity.HeartInfo;
import com.selrivik.env.input.entity.PortChangeData;
import com.selrivik.env.input.entity.PortWarningInfo;
import com.selrivik.env.input.entity.SysAccountMultilevel;
import com.selrivik.env.input.entity.Terminal;
import com.selrivik.env.input.entity.TerminalPort;
import com.selrivik.env.input.entity.vo.AlarmInfoVO;
import com.selrivik.env.input.service.IBaseFarmService;
import com.selrivik.env.input.service.IBasePigpenService;
import com.selrivik.env.input.service.IEnvDataService;
import com.selrivik.env.input.service.IGatewayService;
import com.selrivik.env.input.service.IHeartInfoService;
import com.selrivik.env.input.service.IPortChangeDataService;
import com.selrivik.env.input.service.IPortWarningInfoService;
import com.selrivik.env.input.service.ISysAccountMultilevelService;
import com.selrivik.env.input.service.ITerminalPortService;
import com.selrivik.env.input.service.ITerminalService;
import com.selrivik.env.input.timer.ElePostTimer;
import com.selrivik.env.input.utils.ElePostUtils;
import com.selrivik.env.input.ws.WebsocketWorkerUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;
import io.netty.util.CharsetUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * Sharable because EnvInputServer adds this one Spring bean to every connection, so state for each
 * connection must live in channel attributes rather than in fields.
 */
@ChannelHandler.Sharable
@Component
public class EnvInputServerHandler extends ChannelInboundHandlerAdapter {
	private static final Logger log = LogManager.getLogger(EnvInputServerHandler.class);

	private StringBuilder askTextSb = null;

	// 每个连接各自的指令缓存
	private static final AttributeKey<StringBuilder> ASK_TEXT_KEY = AttributeKey.valueOf(EnvInputServerHandler.class, "askText");

	// 环境配置数据
	@Autowired
	private IEnvDataService envDataService;
	// 端口
	@Autowired
	private ITerminalPortService terminalPortService;
	// 小区
	@Autowired
	private IBaseFarmService baseFarmService;
	// 猪舍
	@Autowired
	private IBasePigpenService basePigpenService;
	// 告警
	@Autowired
	private IPortWarningInfoService portWarningInfoService;
	// 功率、电流数据
	@Autowired
	private IPortChangeDataService portChangeDataService;
	// 终端
	@Autowired
	private ITerminalService terminalService;
	// 心跳
	@Autowired
	private IHeartInfoService heartInfoService;
	// 网关
	@Autowired
	private IGatewayService gatewayService;
	/**
	 * Source of the accounts that receive alarm template messages; their subscribe flag is cleared
	 * after each message.
	 */
	@Autowired
	private ISysAccountMultilevelService sysAccountMultilevelService;
	// 监控平台地址
	@Value("${env-input.platform-url:" + ElePostTimer.BASE_URL + "}")
	private String platformUrl;

	/**
	 * 添加客户端指令文本，TCPServer客户端指令多次接收，最终处理
	 *
	 * @param text
	 */
	public void appendClientAsk(String text) {
		// 非空时直接追加，为空时创建再追加
		if (this.askTextSb == null) {
			this.askTextSb = new StringBuilder();
		}

		this.askTextSb.append(text);
	}

	/**
	 * 获取当前连接的指令缓存
	 *
	 * @param ctx 上下文
	 * @return 指令缓存
	 */
	private StringBuilder channelAskText(ChannelHandlerContext ctx) {
		// Gets or creates the buffer for this connection.
		Attribute<StringBuilder> attr = ctx.channel().attr(ASK_TEXT_KEY);
		StringBuilder sb = attr.get();
		if (sb == null) {
			sb = new StringBuilder();
			// If another call stored a builder first, setIfAbsent returns that one and it is used
			// instead, so both callers append to the same builder and no text is lost.
			StringBuilder existing = attr.setIfAbsent(sb);
			if (existing != null) {
				sb = existing;
			}
		}
		return sb;
	}

	/**
	 * 数据读取事件
	 */
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		// The pipeline holds no decoder, so raw ByteBufs arrive here.
		ByteBuf data = (ByteBuf) msg;
		// 获取客户端指令
		String clientAskText = data.toString(CharsetUtil.UTF_8);
		// Released straight after decoding because this handler is the last in the pipeline and
		// keeps only the string copy; skipping this would leak the buffer.
		data.release();
		// Only buffers here; commands run in channelReadComplete, so a command split across
		// several TCP reads is reassembled before it is parsed.
		channelAskText(ctx).append(clientAskText);
	}

	/**
	 * 数据读取完毕事件
	 */
	public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
		StringBuilder channelSb = channelAskText(ctx);
		// 获取完整命令,末个end之后的半条命令留待后续数据
		int lastEnd = channelSb.lastIndexOf("end");
		// With no "end" in the buffer, the text is kept for later reads. For the buffer
		// "hm+1+9+a+b+endhm+2", the last "end" is at index 11, so fullLength is 14. That handles
		// "hm+1+9+a+b+end" and leaves "hm+2".
		if (lastEnd != -1) {
			int fullLength = lastEnd + 3;
			String fullText = channelSb.substring(0, fullLength);
			// 清理指令
			channelSb.delete(0, fullLength);
			handleClientAskCmd(fullText, ctx);
		}
	}

	/**
	 * 通信异常事件
	 */
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		// A connection reset is logged as a collector restart; other errors are not logged here.
		// The connection is closed in every case.
		if (cause.getMessage() != null && cause.getMessage().indexOf("Connection reset") != -1) {
			log.info("相关采集器设备正在重启:" + cause.toString());
		}
		ctx.close();
	}

	/**
	 * 处理客户端指令数据
	 * 
	 * @param clientAskText 客户端数据hm+1+end
	 * @param ctx           响应信息
	 * @throws IOException
	 */
	private void handleClientAskCmd(String clientAskText, ChannelHandlerContext ctx) throws IOException {
		// 剔除换行符
		clientAskText = clientAskText.replaceAll("\r", "").replaceAll("\n", "");
		// 解析请求报文
		JSONArray askJa = this.parseAskCmdPackage(clientAskText);
		// 执行请求集合
		for (int i = 0; i < askJa.size(); i++) {
			// 获取请求指令
			String askText = askJa.getString(i);
			// 执行请求
			askCmdActuator(askText, ctx);
		}
	}

	/**
	 * 指令执行器,命令按“+”分隔,倒数第三段为版本号,命令类别分为: 1.心跳 2.传感器数据 3.功率数据 4.电流数据 5.末次电流数据
	 * 
	 * @param askText 客户端数据hm+1+end
	 * @param ctx     响应信息
	 * @throws IOException
	 */
	private void askCmdActuator(String askText, ChannelHandlerContext ctx) throws IOException {
		// Every command received is also printed to standard output.
		System.out.println("======>接收设备请求:" + askText);
		// split takes a regex, hence the escaped +. For example, "hm+1+G+v2.0+x+end" gives [hm, 1,
		// G, v2.0, x, end], and the version is read from index length-3 = 3.
		String[] dataArray = askText.split("\\+");
		// 识别是否是hm字符串
		String cmdHeader = dataArray[0]; // 命令内容
		// The header is matched ignoring case and surrounding spaces; other commands are only
		// logged and get no reply.
		if (cmdHeader.trim().equalsIgnoreCase("hm")) { // 校验当前命令头是否为hm
			// A command with fewer than three fields throws here. The exception leaves
			// channelReadComplete, so Netty calls exceptionCaught, which closes the connection and
			// skips the rest of the batch.
			String version = dataArray[dataArray.length - 3];
			// 版本判断
			if ("v2.0".equals(version)) {
				askCmdActuatorV2(askText, ctx, dataArray);
			} else {
				askCmdActuatorV1(askText, ctx, dataArray);
			}
		} else {
			log.info("当前命令是非hm命令[" + askText + "]");
		}
	}

	/**
	 * 执行版本V2请求
	 * 
	 * @param askText   客户端数据hm+1+end
	 * @param ctx       响应信息
	 * @param dataArray
	 * @throws IOException
	 */
	private void askCmdActuatorV2(String askText, ChannelHandlerContext ctx, String[] dataArray) throws IOException {
		// V2 commands carry no port number, so the V2 handlers fix the port code to "1" and every
		// later field sits one place earlier than in V1.
		String cmd = dataArray[1]; // 命令类别
		switch (cmd) {
		case "1": // 地址获取
			getHeart(askText, dataArray, ctx, 2);
			break;
		case "2": // 传感器数据获取
			getChuanGanData2(askText, dataArray, ctx);
			break;
		case "3": // 功率数据获取
			savePower2(askText, dataArray, ctx);
			break;
		case "4": // 电流数据获取
			saveElectric2(askText, dataArray, ctx);
			break;
		case "5": // 末次电流数据获取
			saveBeforeElectric2(askText, dataArray, ctx);
			break;
		default:
			log.error(String.format("未知指令 --> %s", askText));
			// An unknown type still gets a reply, the same string used to acknowledge current
			// data.
			answerCmd("hm+4+1+end", ctx); // 来点没用的反馈
			break;
		}
	}

	/**
	 * 末次电流数据
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @param ctx       响应信息
	 */
	private synchronized void saveBeforeElectric2(String askText, String[] dataArray, ChannelHandlerContext ctx) {
		// V2 layout is [2] gateway, [3] terminal, [4] sequence number, [5] comma-separated current
		// list. Synchronized on the shared handler, so two connections cannot both miss the row
		// and insert duplicates, and so the files used by predict are not used by two calls at
		// once.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = "1"; // 端口编号 1
		String num = dataArray[4]; // 当前序列編號 88
		// 查询参数
		String eleData = dataArray[5];
		Date now = new Date();
		// 查询参数
		try {
			// One sample set is built from several commands that share port code and sequence
			// number. Whichever of commands 3, 4 and 5 arrives first creates the row, and the
			// others fill it in. If more than one row matches, getOne throws and the catch below
			// logs it.
			PortChangeData portChangeData = portChangeDataService.getOne(
					new QueryWrapper<PortChangeData>().eq("terminal_port_code", gateWayCode + terminaCode + terminalPortCode).eq("num", num));
			// 无功率参数
			if (ObjectUtils.isEmpty(portChangeData)) {
				// On this path no reply is sent and no evaluation runs. For an evaluation, the
				// collector must send this command after the power and current commands for the
				// same sequence.
				portChangeData = new PortChangeData();
				portChangeData.setNum(Integer.parseInt(num));
				portChangeData.setCreateTime(now);
				portChangeData.setGatwayCode(gateWayCode);
				portChangeData.setTerminalCode(gateWayCode + terminaCode);
				portChangeData.setTerminalPortCode(gateWayCode + terminaCode + terminalPortCode);
				portChangeData.setBeforeElectricCurrent(eleData);
				portChangeDataService.save(portChangeData);
			} else {
				portChangeData.setBeforeElectricCurrent(eleData);
				portChangeDataService.updateById(portChangeData);
				// The evaluation needs all eight values, present and previous, so a partly filled
				// row is stored and nothing else happens.
				if (changeDataIsAll(portChangeData)) {
					// Result 1 means the predictor classed the change as charging. Any other
					// value, including the 0 that predict returns on errors, counts as not
					// charging.
					int i = getStatusEle2(portChangeData);
					TerminalPort terminalPort = terminalPortService.getOne(new QueryWrapper<TerminalPort>().eq("device_code", portChangeData.getTerminalPortCode()));
					System.out.println("---->" + i);
					if (i == 1) {
						// Unlike the other handlers, this one replies only after the evaluation
						// and puts the result, 1 or 0, in the third field.
						String ans = "hm+5+1+end";
						answerCmd(ans, ctx);
						// With no matching port row, the warning row and account messages are
						// skipped, but the platform alarm below is still posted.
						if (terminalPort != null) {
							this.saveChargingWarning(portChangeData, terminalPort);
						}
						EnvData envData = new EnvData();
						envData.setActivePower(portChangeData.getActivePower());
						envData.setGatwayCode(portChangeData.getGatwayCode());
						// Only active power and gateway code are filled in, so the alarm sent
						// carries no voltage, current, temperature or leakage. Code 12 also leaves
						// its error value unset in pushAlarm.
						this.pushAlarm(terminaCode + terminalPortCode, 12, envData);

					} else {
						String ans = "hm+5+0+end";
						answerCmd(ans, ctx);
					}
					// Saves the latest verdict on the port, clearing the flag when the evaluation
					// says no.
					if (terminalPort != null) {
						terminalPort.setChargingWarning(i == 1 ? 1 : 0);
						terminalPortService.updateById(terminalPort);
					}
				}
			}
		} catch (Exception e) {
			// Any failure is logged and the command is otherwise dropped. This covers a bad
			// sequence number, several matching rows, or an exception from the warning, message or
			// alarm steps.
			log.error(String.format("点位查询失败--> %s", askText));
			log.error(e);
		}
	}

	/**
	 * 通过外部检测程序判断当前点位是否在充电
	 * 
	 * @param portChangeData
	 * @return
	 */
	private int getStatusEle2(PortChangeData portChangeData) {
		// Builds two vectors for the predictor: three previous powers (active, reactive, apparent)
		// followed by the previous current items, then the same for the present sample. For
		// example, previous powers 10, 2, 11 and previous currents "3,4" give [10, 2, 11, 3, 4].
		// Current items stay strings, so they pass through unparsed.
		String[] lastEleData = portChangeData.getBeforeElectricCurrent().split(",");
		String[] lastGlData = new String[3];
		lastGlData[0] = String.valueOf(portChangeData.getBeforeActivePower());
		lastGlData[1] = String.valueOf(portChangeData.getBeforeReactivePower());
		lastGlData[2] = String.valueOf(portChangeData.getBeforeApparentPower());
		String[] curretEleData = portChangeData.getElectricCurrent().split(",");
		String[] curretGlData = new String[3];
		curretGlData[0] = String.valueOf(portChangeData.getActivePower());
		curretGlData[1] = String.valueOf(portChangeData.getReactivePower());
		curretGlData[2] = String.valueOf(portChangeData.getApparentPower());
		Object[] ints = Stream.concat(Arrays.stream(lastGlData), Arrays.stream(lastEleData)).toArray();
		Object[] ints1 = Stream.concat(Arrays.stream(curretGlData), Arrays.stream(curretEleData)).toArray();
		return predict(ints, ints1);
	}

	/**
	 * Runs the classifier as a separate process through files. Each array is written as one
	 * comma-joined line to temp_input.txt in the working directory. The program is then started
	 * with the input and output file names and awaited, and the last line of temp_output.txt is
	 * parsed as the result. A write failure, start failure, interruption, non-zero exit or read
	 * failure returns 0. The file names are fixed, so concurrent calls would overwrite each other;
	 * the handler that calls this is synchronized on the shared instance.
	 */
	public int predict(Object[] array1, Object[] array2) {
		// 定义临时文件路径
		String tempInputFile = "temp_input.txt";
		// 将数组写入输入文件
		try (BufferedWriter writer = new BufferedWriter(new FileWriter(tempInputFile))) {
			String array1String = Arrays.stream(array1).map(Object::toString).collect(Collectors.joining(","));
			writer.write(array1String);
			writer.newLine();
			String array2String = Arrays.stream(array2).map(Object::toString).collect(Collectors.joining(","));
			writer.write(array2String);
			writer.newLine();
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
		// 调用C程序
		String cProgramPath = "/root/svm_detection_c/predict";
		String tempOutputFile = "temp_output.txt";
		// The program gets the input and output file names, both relative to the process working
		// directory.
		ProcessBuilder processBuilder = new ProcessBuilder(cProgramPath, tempInputFile, tempOutputFile);
		try {
			Process process = processBuilder.start();
			// waitFor blocks the Netty worker thread until the program exits.
			int exitCode = process.waitFor();
			if (exitCode != 0) {
				System.err.println("C program execution failed with exit code: " + exitCode);
				return 0;
			}
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
			return 0;
		}
		// 读取输出结果
		try (BufferedReader reader = new BufferedReader(new FileReader(tempOutputFile))) {
			// Starts as "1", so an empty output file yields 1; otherwise the last line wins, so
			// lines "0" then "1" give 1. A non-numeric last line throws NumberFormatException,
			// which is not caught here and reaches the caller's catch.
			String str = "1";
			String line;
			while ((line = reader.readLine()) != null) {
				System.out.println("line" + line);
				str = line;
			}

			return Integer.parseInt(str);
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 电流数据
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @param ctx       响应信息
	 */
	private synchronized void saveElectric2(String askText, String[] dataArray, ChannelHandlerContext ctx) {
		// Acknowledges before parsing, so the collector gets the acknowledgement even if storing
		// fails below.
		String ans = "hm+4+1+end";
		answerCmd(ans, ctx);
		// V2 layout is [2] gateway, [3] terminal, [4] sequence number, [5] present current list,
		// stored as the raw comma-separated string.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = "1"; // 端口编号 1
		String num = dataArray[4]; // 当前序列編號 88
		// 查询参数
		String eleData = dataArray[5];
		Date now = new Date();
		// 查询参数
		try {
			// Same port-and-sequence lookup as the other sample handlers; this one sets only the
			// present current list and never triggers an evaluation.
			PortChangeData portChangeData = portChangeDataService.getOne(
					new QueryWrapper<PortChangeData>().eq("terminal_port_code", gateWayCode + terminaCode + terminalPortCode).eq("num", num));
			// 无功率参数
			if (ObjectUtils.isEmpty(portChangeData)) {
				portChangeData = new PortChangeData();
				portChangeData.setNum(Integer.parseInt(num));
				portChangeData.setCreateTime(now);
				portChangeData.setGatwayCode(gateWayCode);
				portChangeData.setTerminalCode(gateWayCode + terminaCode);
				portChangeData.setTerminalPortCode(gateWayCode + terminaCode + terminalPortCode);
				portChangeData.setElectricCurrent(eleData);
				portChangeDataService.save(portChangeData);
			} else {
				portChangeData.setElectricCurrent(eleData);
				portChangeDataService.updateById(portChangeData);
			}
		} catch (Exception e) {
			log.error(String.format("点位查询失败--> %s", askText));
			log.error(e);
		}
	}

	/**
	 * 功率数据获取
	 * 
	 * @param askText   客户端数据hm+1+end
	 * @param dataArray
	 * @param ctx       响应信息
	 */
	private synchronized void savePower2(String askText, String[] dataArray, ChannelHandlerContext ctx) {
		// Acknowledged before parsing, as in the other sample handlers.
		String ans = "hm+3+1+end";
		answerCmd(ans, ctx);
		// V2 layout is [2] gateway, [3] terminal, [4] sequence number, [5] present powers and [6]
		// previous powers, each three comma-separated integers.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = "1"; // 端口编号 1
		String num = dataArray[4]; // 当前序列編號 88
		// 查询参数
		int[] splitPower = Arrays.stream(dataArray[5].split(",")).mapToInt(Integer::parseInt).toArray();
		int[] splitBeforePower = Arrays.stream(dataArray[6].split(",")).mapToInt(Integer::parseInt).toArray();
		Date now = new Date();
		// 查询参数
		try {
			PortChangeData portChangeData = portChangeDataService.getOne(
					new QueryWrapper<PortChangeData>().eq("terminal_port_code", gateWayCode + terminaCode + terminalPortCode).eq("num", num));
			// 无功率参数
			if (ObjectUtils.isEmpty(portChangeData)) {
				// A new row gets all six power values at once; the current lists come from
				// commands 4 and 5.
				portChangeData = new PortChangeData(gateWayCode + terminaCode + terminalPortCode, gateWayCode + terminaCode, gateWayCode, splitPower[0],
						splitPower[1], splitPower[2], splitBeforePower[0], splitBeforePower[1], splitBeforePower[2], now, Integer.parseInt(num)); // 末次
				portChangeDataService.save(portChangeData);
			} else {
				// An existing row, created by a current command, has its six power values
				// overwritten.
				portChangeData.setActivePower(splitPower[0]);
				portChangeData.setReactivePower(splitPower[1]);
				portChangeData.setApparentPower(splitPower[2]);
				portChangeData.setBeforeActivePower(splitBeforePower[0]);
				portChangeData.setBeforeReactivePower(splitBeforePower[1]);
				portChangeData.setBeforeApparentPower(splitBeforePower[2]);
				portChangeDataService.updateById(portChangeData);
			}
		} catch (Exception e) {
			log.error(String.format("点位查询失败--> %s", askText));
			log.error(e);
		}
	}

	/**
	 * 判断当前点位是否有充电记录
	 * 
	 * @param portChangeData
	 * @return
	 */
	private int getStatusEle(PortChangeData portChangeData) {

		// Builds the same vectors as getStatusEle2, but parses every current item as an integer
		// and asks a native library call instead of the external program; both vectors are printed
		// to standard output first.
		int[] lastEleData = Arrays.stream(portChangeData.getBeforeElectricCurrent().split(",")).mapToInt(Integer::parseInt).toArray();
		int[] lastGlData = new int[3];
		lastGlData[0] = portChangeData.getBeforeActivePower();
		lastGlData[1] = portChangeData.getBeforeReactivePower();
		lastGlData[2] = portChangeData.getBeforeApparentPower();
		int[] curretEleData = Arrays.stream(portChangeData.getElectricCurrent().split(",")).mapToInt(Integer::parseInt).toArray();
		int[] curretGlData = new int[3];
		curretGlData[0] = portChangeData.getActivePower();
		curretGlData[1] = portChangeData.getReactivePower();
		curretGlData[2] = portChangeData.getApparentPower();
		int[] ints = IntStream.concat(Arrays.stream(lastGlData), Arrays.stream(lastEleData)).toArray();
		int[] ints1 = IntStream.concat(Arrays.stream(curretGlData), Arrays.stream(curretEleData)).toArray();
		System.out.println("last");
		for (int i : ints) {
			System.out.print(i + ",");
		}
		System.out.println();
		System.out.println("curretData");
		for (int i : ints1) {
			System.out.print(i + ",");
		}
		System.out.println();
		return MyNativeClass.LibraryshowChar.LIBRARY_CHAR.current_detection(ints, ints1);
	}

	/**
	 * 保存充电告警
	 * 
	 * @param portChangeData 功率、电流数据
	 * @param terminalPort   点位
	 */
	private void saveChargingWarning(PortChangeData portChangeData, TerminalPort terminalPort) {

		// 猪舍信息
		BasePigpen basePigpen = basePigpenService.getById(terminalPort.getLocationId()); // 栋舍信息
		// other2 is a comma-separated ancestor path whose index 1 is the parent building id. A
		// path with fewer than two entries, or a missing pigpen row, throws here, and the
		// exception is logged by saveBeforeElectric2.
		BasePigpen basePigpen1 = basePigpenService.getById(basePigpen.getOther2().split(",")[1]); // 栋舍信息
		// 存储告警
		PortWarningInfo portWarningInfo = new PortWarningInfo();
		portWarningInfo.setGatwayCode(portChangeData.getGatwayCode());
		portWarningInfo.setTerminalCode(portChangeData.getTerminalCode());
		portWarningInfo.setTerminalPortCode(portChangeData.getTerminalPortCode());
		portWarningInfo.setLocationId(terminalPort.getLocationId());
		portWarningInfo.setFarmId(terminalPort.getFarmId());
		portWarningInfo.setWarningType(2);
		Date now = new Date();
		portWarningInfo.setCreateTime(now);
		portWarningInfo.setContent(String.format("%s 充电预警", basePigpen.getBuildName()));
		portWarningInfo.setWarningType(2);
		// The warning row is saved before any message is sent, so it stays recorded even if a push
		// fails.
		portWarningInfoService.save(portWarningInfo); // 存储到数据库
		// 这里添加公众号消息推送功能
		List<SysAccountMultilevel> list = sysAccountMultilevelService
				.list(new QueryWrapper<SysAccountMultilevel>().eq("last_farm_id", terminalPort.getFarmId()).eq("subscribe", 1));
		// Each subscribed account of the farm is messaged through both official accounts, then has
		// subscribe set to 0, so it gets no further alarm of any type while the flag stays 0.
		for (SysAccountMultilevel sysAccountMultilevel : list) {
			// The building name fills the building field, and the pen name minus that prefix fills
			// the pen field. For example, building "A1" and pen "A1-03" give "A1" and "-03". A pen
			// name shorter than the building name makes substring throw.
			WeChatMessage.sendMsg(now, "充电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
					sysAccountMultilevel.getWechatId());
			WeChatMessage2.sendMsg(now, "充电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
					sysAccountMultilevel.getWechatId());
			sysAccountMultilevel.setSubscribe(0);
			sysAccountMultilevelService.updateById(sysAccountMultilevel);
		}
		// The websocket message goes to the whole farm whether or not anyone is subscribed, and
		// uses the full pen name.
		WebsocketWorkerUtil.sendWarningMessage(terminalPort.getFarmId(), String.format("%s 充电预警", basePigpen.getBuildName()));
	}

	/**
	 * 监測是否兩次數據都齊全
	 * 
	 * @param portChangeData
	 * @return
	 */
	private boolean changeDataIsAll(PortChangeData portChangeData) {
		// All four present/previous pairs must be set. For example, a row with both power triples
		// but no previous current returns false, so the evaluation waits for the last-current
		// command.
		if (portChangeData.getActivePower() == null || portChangeData.getBeforeActivePower() == null) {
			return false;
		}
		if (portChangeData.getReactivePower() == null || portChangeData.getBeforeReactivePower() == null) {
			return false;
		}
		if (portChangeData.getApparentPower() == null || portChangeData.getBeforeApparentPower() == null) {
			return false;
		}
		if (portChangeData.getElectricCurrent() == null || portChangeData.getBeforeElectricCurrent() == null) {
			return false;
		}
		return true;
	}

	/**
	 * 获取传感器数据
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @throws IOException
	 */
	private void getChuanGanData2(String askText, String[] dataArray, ChannelHandlerContext ctx) throws IOException {
		// Acknowledged before parsing, so even a malformed report gets a success reply.
		String ans = "hm+2+1+end";
		answerCmd(ans, ctx);
		// V2 layout is [2] gateway, [3] terminal, [4]-[7] voltage, current, temperature and
		// leakage in tenths, [8] three powers, and [9] two alarm flags, high temperature then
		// leakage.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = "1"; // 端口编号 1
		// Each reading is divided by ten by getNum; a non-numeric field throws out of the handler
		// to exceptionCaught.
		String voltage = getNum(dataArray[4]); // 电压
		String electriCurrent = getNum(dataArray[5]); // 电流
		String temp = getNum(dataArray[6]); // 温度
		String leakageValue = getNum(dataArray[7]); // 漏电流
		Date now = new Date();

		// 功率配置
		int[] splitPower = Arrays.stream(dataArray[8].split(",")).mapToInt(Integer::parseInt).toArray();

		// 告警状态(0 正常 1 报警)
		int[] splitStatus = Arrays.stream(dataArray[9].split(",")).mapToInt(Integer::parseInt).toArray();
		// 存储环境配置
		EnvData envData = new EnvData(gateWayCode + terminaCode + terminalPortCode, gateWayCode + terminaCode, gateWayCode, voltage, electriCurrent,
				temp, leakageValue, splitPower[0], splitPower[1], splitPower[2], splitStatus[0], 0, splitStatus[1], askText, now);
		// The raw reading is saved for every report, even when no port row matches. Where V1
		// passes its second alarm flag, V2 passes 0.
		envDataService.save(envData);
		// Ports are matched on the full joined code; gateway 2, terminal 1 and the fixed port 1
		// give 211.
		TerminalPort terminalPort = terminalPortService.getOne(new QueryWrapper<TerminalPort>().eq("device_code", gateWayCode + terminaCode + terminalPortCode));
		// 确定端口id
		if (ObjectUtils.isEmpty(terminalPort)) { // 无端口数据
			log.info(String.format("无端口设备--> %s", askText));
			return;
		}
		terminalPort.setVoltage(voltage);
		terminalPort.setElectricCurrent(electriCurrent);
		terminalPort.setTemp(temp);
		terminalPort.setLeakageValue(leakageValue);
		terminalPort.setActivePower(splitPower[0]);
		terminalPort.setReactivePower(splitPower[1]);
		terminalPort.setApparentPower(splitPower[2]);
		terminalPort.setHeightTempWarning(splitStatus[0]);
		// The charging flag is reset to 0 on every V2 sensor report; only the last-current
		// evaluation sets it back to 1.
		terminalPort.setChargingWarning(0);
		terminalPort.setLeakageWarning(splitStatus[1]);
		terminalPort.setUpdateTime(now);
		// Any sensor report marks the port online.
		terminalPort.setStatus(1);
		terminalPortService.updateById(terminalPort); // 更新端口数据 包括环境

		// 存储告警信息
		this.saveWarning2(gateWayCode, terminaCode, terminalPortCode, terminalPort, splitStatus, now, envData);
	}

	/**
	 * 存储告警(V2,状态为 高温、漏电)
	 * 
	 * @param gateWayCode      网关编号
	 * @param terminaCode      终端编号
	 * @param terminalPortCode 端口编号
	 * @param terminalPort     点位配置
	 * @param splitStatus      告警状态
	 * @param now              当前时间
	 * @param envData          环境数据
	 */
	private void saveWarning2(String gateWayCode, String terminaCode, String terminalPortCode, TerminalPort terminalPort, int[] splitStatus, Date now,
			EnvData envData) throws IOException {
		// 是否存在告警
		if (splitStatus[0] == 0 && splitStatus[1] == 0) {
			// When both flags are 0, nothing is looked up or sent.
			return;
		}
		// 小区id
		Integer farmId = terminalPort.getFarmId(); // 小区id
		// 猪舍id
		Integer locationId = terminalPort.getLocationId(); // 舍id
		// 猪舍信息
		BasePigpen basePigpen = basePigpenService.getById(locationId); // 栋舍信息
		// Unlike V1, the farm row is not checked; only a missing pigpen stops the alarm.
		if (ObjectUtils.isEmpty(basePigpen)) {
			log.info(String.format("无栋舍数据--> %s", terminalPort.toString()));
			return;
		}
		// Loads the parent building through index 1 of the ancestor path; fewer than two entries
		// throws out of the handler.
		BasePigpen basePigpen1 = basePigpenService.getById(basePigpen.getOther2().split(",")[1]); // 栋舍信息
		// 存储告警
		PortWarningInfo portWarningInfo = new PortWarningInfo();
		portWarningInfo.setGatwayCode(gateWayCode);
		portWarningInfo.setTerminalCode(gateWayCode + terminaCode);
		portWarningInfo.setTerminalPortCode(gateWayCode + terminaCode + terminalPortCode);
		portWarningInfo.setLocationId(locationId);
		portWarningInfo.setFarmId(farmId);
		portWarningInfo.setWarningType(farmId);
		portWarningInfo.setCreateTime(now);
		if (splitStatus[0] == 1) { // 高温预警
			portWarningInfo.setContent(String.format("%s 高温预警", basePigpen.getBuildName()));
			portWarningInfo.setWarningType(1);
			// Clearing the id before each save makes a second alarm in the same report insert a
			// new row rather than reuse the id filled in by the first insert.
			portWarningInfoService.save(portWarningInfo.setId(null)); // 存储到数据库
			// 这里添加公众号消息推送功能
			List<SysAccountMultilevel> list = sysAccountMultilevelService
					.list(new QueryWrapper<SysAccountMultilevel>().eq("last_farm_id", farmId).eq("subscribe", 1));
			// This loop sets subscribe to 0. If both flags are set, the leakage query below finds
			// none of these accounts, so that leakage alarm reaches only the websocket and the
			// platform.
			for (SysAccountMultilevel sysAccountMultilevel : list) {
				WeChatMessage.sendMsg(now, "高温预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				WeChatMessage2.sendMsg(now, "高温预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				sysAccountMultilevel.setSubscribe(0);
				sysAccountMultilevelService.updateById(sysAccountMultilevel);
			}
			WebsocketWorkerUtil.sendWarningMessage(farmId, String.format("%s 高温预警", basePigpen.getBuildName()));
			// Code 2 makes pushAlarm send the temperature as the error value.
			this.pushAlarm(terminaCode + terminalPortCode, 2, envData);
		}
		if (splitStatus[1] == 1) { // 漏电预警
			portWarningInfo.setContent(String.format("%s 漏电预警", basePigpen.getBuildName()));
			portWarningInfo.setWarningType(3);
			portWarningInfoService.save(portWarningInfo.setId(null)); // 存储到数据库
			// 这里添加公众号消息推送功能
			List<SysAccountMultilevel> list = sysAccountMultilevelService
					.list(new QueryWrapper<SysAccountMultilevel>().eq("last_farm_id", farmId).eq("subscribe", 1));
			for (SysAccountMultilevel sysAccountMultilevel : list) {
				WeChatMessage.sendMsg(now, "漏电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				WeChatMessage2.sendMsg(now, "漏电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				sysAccountMultilevel.setSubscribe(0);
				sysAccountMultilevelService.updateById(sysAccountMultilevel);
			}
			WebsocketWorkerUtil.sendWarningMessage(farmId, String.format("%s 漏电预警", basePigpen.getBuildName()));
			// Code 1 makes pushAlarm send the leakage value as the error value.
			this.pushAlarm(terminaCode + terminalPortCode, 1, envData);
		}
	}

	/**
	 * 执行版本V1请求
	 * 
	 * @param askText   客户端数据hm+1+end
	 * @param ctx       响应信息
	 * @param dataArray
	 * @throws IOException
	 */
	private void askCmdActuatorV1(String askText, ChannelHandlerContext ctx, String[] dataArray) throws IOException {
		// V1 commands carry the port number at [4], so every later field sits one place further on
		// than in V2.
		String cmd = dataArray[1]; // 命令类别
		switch (cmd) {
		case "1": // 地址获取
			// Version 1 makes getHeart read the terminal number from [3].
			getHeart(askText, dataArray, ctx, 1);
			break;
		case "2": // 传感器数据获取
			getChuanGanData(askText, dataArray, ctx);
			break;
		case "3": // 功率数据获取
			savePower(askText, dataArray, ctx);
			break;
		case "4": // 电流数据获取
			saveElectric(askText, dataArray, ctx);
			break;
		case "5": // 末次电流数据获取
			saveBeforeElectric(askText, dataArray, ctx);
			break;
		default:
			log.error(String.format("未知指令 --> %s", askText));
			answerCmd("hm+4+1+end", ctx); // 来点没用的反馈
			break;
		}
	}

	/**
	 * 末次电流数据
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @param ctx       响应信息
	 */
	private synchronized void saveBeforeElectric(String askText, String[] dataArray, ChannelHandlerContext ctx) {
		// The V1 last-current command only stores the list and always acknowledges with 1; it
		// never runs an evaluation, because V1 reports charging as the second alarm flag of its
		// sensor data.
		String ans = "hm+5+1+end";
		answerCmd(ans, ctx);
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		// V1 layout is [2] gateway, [3] terminal, [4] port, [5] sequence number, [6] previous
		// current list.
		String terminalPortCode = dataArray[4]; // 端口编号 1
		String num = dataArray[5]; // 当前序列編號 88
		// 查询参数
		String eleData = dataArray[6];
		Date now = new Date();
		// 查询参数
		try {
			PortChangeData portChangeData = portChangeDataService.getOne(
					new QueryWrapper<PortChangeData>().eq("terminal_port_code", gateWayCode + terminaCode + terminalPortCode).eq("num", num));
			// 无功率参数
			if (ObjectUtils.isEmpty(portChangeData)) {
				portChangeData = new PortChangeData();
				portChangeData.setNum(Integer.parseInt(num));
				portChangeData.setCreateTime(now);
				portChangeData.setGatwayCode(gateWayCode);
				portChangeData.setTerminalCode(gateWayCode + terminaCode);
				portChangeData.setTerminalPortCode(gateWayCode + terminaCode + terminalPortCode);
				portChangeData.setBeforeElectricCurrent(eleData);
				portChangeDataService.save(portChangeData);
			} else {
				portChangeData.setBeforeElectricCurrent(eleData);
				portChangeDataService.updateById(portChangeData);
			}
		} catch (Exception e) {
			log.error(String.format("点位查询失败--> %s", askText));
			log.error(e);
		}
	}

	/**
	 * 电流数据
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @param ctx       响应信息
	 */
	private synchronized void saveElectric(String askText, String[] dataArray, ChannelHandlerContext ctx) {
		String ans = "hm+4+1+end";
		answerCmd(ans, ctx);
		// V1 layout is [2] gateway, [3] terminal, [4] port, [5] sequence number, [6] present
		// current list, stored as given.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = dataArray[4]; // 端口编号 1
		String num = dataArray[5]; // 当前序列編號 88
		// 查询参数
		String eleData = dataArray[6];
		Date now = new Date();
		// 查询参数
		try {
			PortChangeData portChangeData = portChangeDataService.getOne(
					new QueryWrapper<PortChangeData>().eq("terminal_port_code", gateWayCode + terminaCode + terminalPortCode).eq("num", num));
			// 无功率参数
			if (ObjectUtils.isEmpty(portChangeData)) {
				portChangeData = new PortChangeData();
				portChangeData.setNum(Integer.parseInt(num));
				portChangeData.setCreateTime(now);
				portChangeData.setGatwayCode(gateWayCode);
				portChangeData.setTerminalCode(gateWayCode + terminaCode);
				portChangeData.setTerminalPortCode(gateWayCode + terminaCode + terminalPortCode);
				portChangeData.setElectricCurrent(eleData);
				portChangeDataService.save(portChangeData);
			} else {
				portChangeData.setElectricCurrent(eleData);
				portChangeDataService.updateById(portChangeData);
			}
		} catch (Exception e) {
			log.error(String.format("点位查询失败--> %s", askText));
			log.error(e);
		}
	}

	/**
	 * Reverses the order of comma-separated items, so "1,2,3" becomes "3,2,1". Items are not
	 * trimmed, an input without commas comes back unchanged, and trailing empty items are dropped
	 * by split, so "1,2," gives "2,1".
	 */
	public String reverseWithComma(String input) {
		// 使用逗号分割字符串
		String[] parts = input.split(",");
		// 反转数组
		List<String> partList = Arrays.asList(parts);
		// Arrays.asList is a fixed-size view backed by the array, so reversing it in place is
		// allowed.
		Collections.reverse(partList);
		// 使用逗号重新连接字符串
		StringBuilder reversedBuilder = new StringBuilder();
		for (int i = 0; i < partList.size(); i++) {
			reversedBuilder.append(partList.get(i));
			if (i < partList.size() - 1) {
				reversedBuilder.append(",");
			}
		}
		return reversedBuilder.toString();
	}

	/**
	 * 功率数据获取
	 * 
	 * @param askText   客户端数据hm+1+end
	 * @param dataArray
	 * @param ctx       响应信息
	 */
	private synchronized void savePower(String askText, String[] dataArray, ChannelHandlerContext ctx) {
		String ans = "hm+3+1+end";
		answerCmd(ans, ctx);
		// V1 layout is [2] gateway, [3] terminal, [4] port, [5] sequence number, [6] present
		// powers and [7] previous powers, each three comma-separated integers parsed before the
		// try, as in savePower2.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = dataArray[4]; // 端口编号 1
		String num = dataArray[5]; // 当前序列編號 88
		// 查询参数
		int[] splitPower = Arrays.stream(dataArray[6].split(",")).mapToInt(Integer::parseInt).toArray();
		int[] splitBeforePower = Arrays.stream(dataArray[7].split(",")).mapToInt(Integer::parseInt).toArray();
		Date now = new Date();
		// 查询参数
		try {
			PortChangeData portChangeData = portChangeDataService.getOne(
					new QueryWrapper<PortChangeData>().eq("terminal_port_code", gateWayCode + terminaCode + terminalPortCode).eq("num", num));
			// 无功率参数
			if (ObjectUtils.isEmpty(portChangeData)) {
				portChangeData = new PortChangeData(gateWayCode + terminaCode + terminalPortCode, gateWayCode + terminaCode, gateWayCode, splitPower[0],
						splitPower[1], splitPower[2], splitBeforePower[0], splitBeforePower[1], splitBeforePower[2], now, Integer.parseInt(num)); // 末次
				portChangeDataService.save(portChangeData);
			} else {
				portChangeData.setActivePower(splitPower[0]);
				portChangeData.setReactivePower(splitPower[1]);
				portChangeData.setApparentPower(splitPower[2]);
				portChangeData.setBeforeActivePower(splitBeforePower[0]);
				portChangeData.setBeforeReactivePower(splitBeforePower[1]);
				portChangeData.setBeforeApparentPower(splitBeforePower[2]);
				portChangeDataService.updateById(portChangeData);
			}
		} catch (Exception e) {
			log.error(String.format("点位查询失败--> %s", askText));
			log.error(e);
		}
	}

	/**
	 * 地址数据获取(心跳)
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @param ctx       响应信息
	 * @param version
	 * @throws IOException
	 */
	private void getHeart(String askText, String[] dataArray, ChannelHandlerContext ctx, int version) throws IOException {
		// The acknowledgement goes out before the database updates, whatever their result.
		String ans = "hm+1+1+end";
		answerCmd(ans, ctx);
		String gateWayCode = dataArray[2]; // 网關編號 2
		// V2 heartbeats carry no terminal number, so terminal 1 is assumed; a V2 heartbeat from
		// gateway 2 updates terminal 21.
		String terminaCode = version == 1 ? dataArray[3] : "1"; // 终端編號 1
		// 所有的点位都更新心跳
		TerminalPort terminalPort = new TerminalPort();
		// Only status is set on this template entity, and MyBatis-Plus skips null fields by
		// default, so the update writes that one column.
		terminalPort.setStatus(1);
		// likeRight is a prefix match, so every port whose code starts with the terminal code is
		// set online; prefix 21 matches 211 and 212.
		terminalPortService.update(terminalPort, new UpdateWrapper<TerminalPort>().likeRight("device_code", gateWayCode + terminaCode));
		// 修改终端
		Terminal terminal = new Terminal();
		terminal.setStatus(1);
		// The terminal row must match the joined code exactly.
		terminalService.update(terminal, new UpdateWrapper<Terminal>().eq("device_code", gateWayCode + terminaCode));
		// 修改网关
		Gateway gateway = new Gateway();
		gateway.setStatus(1);
		gatewayService.update(gateway, new UpdateWrapper<Gateway>().eq("device_code", gateWayCode));
		// 保存心跳信息
		HeartInfo heartInfo = new HeartInfo(new Date(), gateWayCode + terminaCode, gateWayCode, askText);
		// Each heartbeat is also kept as a row holding its raw text.
		heartInfoService.save(heartInfo);
	}

	/**
	 * 获取传感器数据
	 * 
	 * @param askText   客户端数据
	 * @param dataArray
	 * @throws IOException
	 */
	private void getChuanGanData(String askText, String[] dataArray, ChannelHandlerContext ctx) throws IOException {
		// Acknowledged before parsing, as in the V2 sensor handler.
		String ans = "hm+2+1+end";
		answerCmd(ans, ctx);
		// V1 layout is [2] gateway, [3] terminal, [4] port, [5]-[8] voltage, current, temperature
		// and leakage in tenths, [9] three powers, and [10] three alarm flags: high temperature,
		// charging and leakage.
		String gateWayCode = dataArray[2]; // 网關編號 2
		String terminaCode = dataArray[3]; // 终端編號 1
		String terminalPortCode = dataArray[4]; // 端口编号 1
		String voltage = getNum(dataArray[5]); // 电压
		String electriCurrent = getNum(dataArray[6]); // 电流
		String temp = getNum(dataArray[7]); // 温度
		String leakageValue = getNum(dataArray[8]); // 漏电流
		Date now = new Date();

		// 功率配置
		int[] splitPower = Arrays.stream(dataArray[9].split(",")).mapToInt(Integer::parseInt).toArray();

		// 告警状态(0 正常 1 报警)
		int[] splitStatus = Arrays.stream(dataArray[10].split(",")).mapToInt(Integer::parseInt).toArray();
		// 存储环境配置
		EnvData envData = new EnvData(gateWayCode + terminaCode + terminalPortCode, gateWayCode + terminaCode, gateWayCode, voltage, electriCurrent, temp,
				leakageValue, splitPower[0], splitPower[1], splitPower[2], splitStatus[0], splitStatus[1], splitStatus[2], askText, now);
		// The raw reading is saved for every report, even when no port row matches.
		envDataService.save(envData);
		TerminalPort terminalPort = terminalPortService.getOne(new QueryWrapper<TerminalPort>().eq("device_code", gateWayCode + terminaCode + terminalPortCode));
		// 确定端口id
		if (ObjectUtils.isEmpty(terminalPort)) { // 无端口数据
			log.info(String.format("无端口设备--> %s", askText));
			return;
		}
		terminalPort.setVoltage(voltage);
		terminalPort.setElectricCurrent(electriCurrent);
		terminalPort.setTemp(temp);
		terminalPort.setLeakageValue(leakageValue);
		terminalPort.setActivePower(splitPower[0]);
		terminalPort.setReactivePower(splitPower[1]);
		terminalPort.setApparentPower(splitPower[2]);
		terminalPort.setHeightTempWarning(splitStatus[0]);
		// Unlike V2, the charging flag is taken straight from the collector.
		terminalPort.setChargingWarning(splitStatus[1]);
		terminalPort.setLeakageWarning(splitStatus[2]);
		terminalPort.setUpdateTime(now);
		terminalPort.setStatus(1);
		terminalPortService.updateById(terminalPort); // 更新端口数据 包括环境

		// 存储告警信息
		this.saveWarning(gateWayCode, terminaCode, terminalPortCode, terminalPort, splitStatus, now, envData);
	}

	/**
	 * 存储告警(V1,状态为 高温、充电、漏电)
	 * 
	 * @param gateWayCode      网关编号
	 * @param terminaCode      终端编号
	 * @param terminalPortCode 端口编号
	 * @param terminalPort     点位配置
	 * @param splitStatus      告警状态
	 * @param now              当前时间
	 * @param envData          环境数据
	 */
	private void saveWarning(String gateWayCode, String terminaCode, String terminalPortCode, TerminalPort terminalPort, int[] splitStatus, Date now,
			EnvData envData) throws IOException {
		// 是否存在告警
		if (splitStatus[0] == 0 && splitStatus[1] == 0 && splitStatus[2] == 0) {
			// Returns unless at least one of the three flags is set.
			return;
		}
		// 小区id
		Integer farmId = terminalPort.getFarmId(); // 小区id
		// 猪舍id
		Integer locationId = terminalPort.getLocationId(); // 舍id
		// 小区数据
		BaseFarm baseFarm = baseFarmService.getById(farmId);
		// 猪舍信息
		BasePigpen basePigpen = basePigpenService.getById(locationId);
		// 校验数据生效
		if (ObjectUtils.isEmpty(baseFarm)) {
			log.info(String.format("无小区数据--> %s", terminalPort.toString()));
			return;
		}
		if (ObjectUtils.isEmpty(basePigpen)) {
			log.info(String.format("无栋舍数据--> %s", terminalPort.toString()));
			return;
		}
		// Parent building from index 1 of the ancestor path; a shorter path throws out of the
		// handler.
		BasePigpen basePigpen1 = basePigpenService.getById(basePigpen.getOther2().split(",")[1]); // 栋舍信息

		// 存储告警
		PortWarningInfo portWarningInfo = new PortWarningInfo();
		portWarningInfo.setGatwayCode(gateWayCode);
		portWarningInfo.setTerminalCode(gateWayCode + terminaCode);
		portWarningInfo.setTerminalPortCode(gateWayCode + terminaCode + terminalPortCode);
		portWarningInfo.setLocationId(locationId);
		portWarningInfo.setFarmId(farmId);
		portWarningInfo.setWarningType(1);
		portWarningInfo.setCreateTime(now);

		if (splitStatus[0] == 1) { // 高温预警
			portWarningInfo.setContent(String.format("%s 高温预警", basePigpen.getBuildName()));
			portWarningInfo.setWarningType(1);
			// Id cleared so each alarm of the same report is inserted as its own row.
			portWarningInfoService.save(portWarningInfo.setId(null)); // 存储到数据库
			// 这里添加公众号消息推送功能
			List<SysAccountMultilevel> list = sysAccountMultilevelService
					.list(new QueryWrapper<SysAccountMultilevel>().eq("last_farm_id", farmId).eq("subscribe", 1));
			// This loop sets subscribe to 0, so a charging or leakage alarm later in the same
			// report finds none of these accounts and reaches only the websocket and the platform.
			for (SysAccountMultilevel sysAccountMultilevel : list) {
				WeChatMessage.sendMsg(now, "高温预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				WeChatMessage2.sendMsg(now, "高温预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				sysAccountMultilevel.setSubscribe(0);
				sysAccountMultilevelService.updateById(sysAccountMultilevel);
			}
			WebsocketWorkerUtil.sendWarningMessage(farmId, String.format("%s 高温预警", basePigpen.getBuildName()));
			this.pushAlarm(terminaCode + terminalPortCode, 2, envData);
		}
		if (splitStatus[1] == 1) { // 充电预警
			portWarningInfo.setContent(String.format("%s 充电预警", basePigpen.getBuildName()));
			portWarningInfo.setWarningType(2);
			portWarningInfoService.save(portWarningInfo.setId(null)); // 存储到数据库
			// 这里添加公众号消息推送功能
			List<SysAccountMultilevel> list = sysAccountMultilevelService
					.list(new QueryWrapper<SysAccountMultilevel>().eq("last_farm_id", farmId).eq("subscribe", 1));
			for (SysAccountMultilevel sysAccountMultilevel : list) {
				WeChatMessage.sendMsg(now, "充电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				WeChatMessage2.sendMsg(now, "充电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				sysAccountMultilevel.setSubscribe(0);
				sysAccountMultilevelService.updateById(sysAccountMultilevel);
			}
			WebsocketWorkerUtil.sendWarningMessage(farmId, String.format("%s 充电预警", basePigpen.getBuildName()));
			// Code 12 matches neither case in pushAlarm, so no error value is sent for a charging
			// alarm.
			this.pushAlarm(terminaCode + terminalPortCode, 12, envData);
		}
		if (splitStatus[2] == 1) { // 漏电预警
			portWarningInfo.setContent(String.format("%s 漏电预警", basePigpen.getBuildName()));
			portWarningInfo.setWarningType(3);
			portWarningInfoService.save(portWarningInfo.setId(null)); // 存储到数据库
			// 这里添加公众号消息推送功能
			List<SysAccountMultilevel> list = sysAccountMultilevelService
					.list(new QueryWrapper<SysAccountMultilevel>().eq("last_farm_id", farmId).eq("subscribe", 1));
			for (SysAccountMultilevel sysAccountMultilevel : list) {
				WeChatMessage.sendMsg(now, "漏电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				WeChatMessage2.sendMsg(now, "漏电预警", basePigpen1.getBuildName(), basePigpen.getBuildName().substring(basePigpen1.getBuildName().length()),
						sysAccountMultilevel.getWechatId());
				sysAccountMultilevel.setSubscribe(0);
				sysAccountMultilevelService.updateById(sysAccountMultilevel);
			}
			WebsocketWorkerUtil.sendWarningMessage(farmId, String.format("%s 漏电预警", basePigpen.getBuildName()));
			// Code 1 sends the leakage value as the error value.
			this.pushAlarm(terminaCode + terminalPortCode, 1, envData);
		}
	}

	/**
	 * 推送告警信息
	 * 
	 * @param deviceId
	 * @param errorCode
	 * @param envData
	 * @throws IOException
	 */
	private void pushAlarm(String deviceId, Integer errorCode, EnvData envData) throws IOException {
		// Builds a single alarm item and posts it under the gateway code to the platform URL plus
		// the alarm path. The device id is terminal plus port number without the gateway code, so
		// terminal 1 and port 1 give 11.
		AlarmInfoVO alarmInfoVO = new AlarmInfoVO();
		alarmInfoVO.setDevice_id(deviceId); // 设备id
		alarmInfoVO.setError_code(errorCode); // 告警code 1--漏电2--高温
		// Only codes 1 and 2 set an error value; any other code leaves it unset and just prints a
		// line.
		switch (errorCode) {
		case 1:
			alarmInfoVO.setError_value(envData.getLeakageValue());
			break;
		case 2:
			alarmInfoVO.setError_value(envData.getTemp());
			break;
		default:
			System.out.println("充电报警");
		}
		// The frequency is always sent as 50.
		alarmInfoVO.setFrequency(50);
		alarmInfoVO.setLeakage(envData.getLeakageValue());
		alarmInfoVO.setVolt_a(envData.getVoltage());
		alarmInfoVO.setCurr_a(envData.getElectricCurrent());
		alarmInfoVO.setTemp_a(envData.getTemp());
		alarmInfoVO.setPower_a(envData.getActivePower());
		ArrayList<AlarmInfoVO> list = new ArrayList<>(); // 定义存储最终数据的集合
		list.add(alarmInfoVO);
		// An exception from the post is caught and logged by saveBeforeElectric2. The sensor
		// handlers do not catch it, so it reaches exceptionCaught, which closes the connection and
		// skips the rest of the batch.
		ElePostUtils.heartPost(platformUrl + ElePostTimer.ALARM_URL, envData.getGatwayCode(), list);
	}

	/**
	 * 数值缩小10倍并保留一位小数
	 * 
	 * @param num
	 * @return
	 */
	private String getNum(String num) {
		// Divides by ten and keeps one decimal, rounding half up, so "2205" gives "220.5" and "37"
		// gives "3.7". A non-numeric value throws NumberFormatException.
		return String.format("%.1f", Double.parseDouble(num) / 10);
	}

	/**
	 * 应答命令
	 *
	 * @param answerText 应答文本
	 * @param ctx        上下文
	 */
	public void answerCmd(String answerText, ChannelHandlerContext ctx) {
		log.info(String.format("应答数据--->%s", answerText));
		// getBytes uses the platform default charset; every reply sent here is plain ASCII text.
		ctx.writeAndFlush(Unpooled.copiedBuffer(answerText.getBytes()));
	}

	/**
	 * 校验地址是否为全f或全0
	 * 
	 * @param earmark
	 * @return
	 */
	public boolean checkValidEarmark(String earmark) {
		// Returns true only when the trimmed value is sixteen f characters in any case or sixteen
		// zeros; every other value gives false.
		if (!earmark.trim().equalsIgnoreCase("ffffffffffffffff") && !earmark.trim().equalsIgnoreCase("0000000000000000")) {
			return false;
		}
		return true;
	}

	/**
	 * 解析请求指令数据包,按end拆分为多条请求
	 *
	 * @param text
	 * @return
	 */
	public JSONArray parseAskCmdPackage(String text) {
		// 获取end标识个数
		String key = "end";
		// "end" has no regex metacharacters, so the pattern matches it literally.
		Pattern pattern = Pattern.compile(key);
		Matcher matcher = pattern.matcher(text);

		int count = 0; // 初始化计数器

		// 使用 find() 方法在文本中查找字符串
		while (matcher.find()) {
			count++; // 每找到一次，计数器加一
		}
		JSONArray dataJa = new JSONArray();
		// 仅有一条请求
		if (count == 1) {
			dataJa.add(text);
		} else if (count > 1) {
			// 多条请求时,动态加入数组
			int p1;
			// Each pass cuts the text up to and including the next "end". For example,
			// "hm+1+a+endhm+2+b+end" gives "hm+1+a+end" and "hm+2+b+end"; any text after the last
			// "end" is dropped.
			for (int i = 0; i < count; i++) {
				p1 = text.indexOf("end");
				dataJa.add(text.substring(0, p1 + 3));
				text = text.substring(p1 + 3, text.length());
			}
		}
		return dataJa;
	}

}
