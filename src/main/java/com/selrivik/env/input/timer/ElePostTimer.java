/*
 * Pushes gateway, heartbeat and flow records for each uploadable gateway to a remote platform as
 * JSON posts. Each method first gets the gateways from baseFarmService.getUploadFarm(), then
 * builds a payload per gateway and hands it to ElePostUtils along with baseUrl plus a fixed
 * endpoint path. trackImport and dataImport run on the env-input.upload-cron schedule and can also
 * be triggered by GET /test/test1 and /test/test2. gateWayImport runs only through GET /test/test.
 * Results are printed to standard output and not checked.
 */
package com.selrivik.env.input.timer;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.selrivik.env.input.entity.BasePigpen;
import com.selrivik.env.input.entity.Gateway;
import com.selrivik.env.input.entity.vo.DataInfoVO;
import com.selrivik.env.input.entity.vo.HeartInfoVo;
import com.selrivik.env.input.service.IBaseFarmService;
import com.selrivik.env.input.service.IBasePigpenService;
import com.selrivik.env.input.utils.ElePostUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 上传数据
 */
@RestController
@RequestMapping("/test")
public class ElePostTimer {

    public static final String BASE_URL = "https://south.bowaniot.com";
    public static final String GATEWAY_INFO_URL = "/airswitch/message/elec/gateway/info/import";
    public static final String TRACK_URL = "/airswitch/message/elec/track/import";
    public static final String DATA_URL = "/airswitch/message/elec/data/import";
    public static final String ALARM_URL = "/airswitch/message/elec/alarm/import";
    @Autowired
    private IBaseFarmService baseFarmService;
    @Autowired
    private IBasePigpenService basePigpenService;
    /**
     * Platform root is taken from env-input.platform-url and falls back to BASE_URL when the
     * property is absent. Every post joins it with a path constant that starts with a slash, so
     * the configured value should not end with one.
     */
    @Value("${env-input.platform-url:" + BASE_URL + "}")
    private String baseUrl;

    //网关情况
    @GetMapping("/test")
    public void gateWayImport() throws IOException {
        System.out.println("----网关传输开始----");
        List<Gateway> gateways = baseFarmService.getUploadFarm();
        for (Gateway gateway : gateways) {
            // The gateway's locationId is looked up as a pigpen, and that pigpen's lng and lat
            // become the reported coordinates.
            BasePigpen byId = basePigpenService.getById(gateway.getLocationId());
            HashMap<String, Object> dataMap = new HashMap<>();
            dataMap.put("mode", null);
            dataMap.put("version", "v1.0");
            dataMap.put("np", null);
            dataMap.put("heartbeat", null);
            dataMap.put("longitude", byId.getLng());
            dataMap.put("latitude", byId.getLat());
            dataMap.put("imsi", null);
            dataMap.put("iccid", null);
            // Sent with basePost, so the gateway's device code goes out under gateway_id. An
            // IOException here leaves the loop and skips the remaining gateways for this run.
            String result = ElePostUtils.basePost(baseUrl + GATEWAY_INFO_URL, gateway.getDeviceCode(), dataMap);
            System.out.println("result--->" + result);
        }
        System.out.println("----网关传输结束----");
    }

    //心跳传输
    @GetMapping("/test1")
    @Scheduled(cron = "${env-input.upload-cron}")
    public void trackImport() throws IOException {
        System.out.println("----心跳传输开始----");
        List<Gateway> gateways = baseFarmService.getUploadFarm();
        for (Gateway gateway : gateways) {
            Date date = new Date();
            // Cutoff one minute before the current time, recomputed for each gateway; a run at
            // 10:05:30 passes 10:04:30 to the service together with the device code.
            DateTime dateTime = DateUtil.offsetMinute(date, -1);
            List<HeartInfoVo> heartInfoVos = baseFarmService.trackImport(dateTime, gateway.getDeviceCode());
            String result = ElePostUtils.heartPost(baseUrl + TRACK_URL, gateway.getDeviceCode(), heartInfoVos);
            System.out.println("result--->" + result);
        }
        System.out.println("----心跳传输结束----");
    }

    @GetMapping("/test2")
    @Scheduled(cron = "${env-input.upload-cron}")
    public void dataImport() throws IOException {
        System.out.println("----流水传输开始----");
        List<Gateway> gateways = baseFarmService.getUploadFarm();
        for (Gateway gateway : gateways) {
            Date date = new Date();
            DateTime dateTime = DateUtil.offsetMinute(date, -1);
            List<DataInfoVO> dataInfoVOS = baseFarmService.dataImport(dateTime, gateway.getDeviceCode());
            // Flow records also go through heartPost, so their envelope carries device_id instead
            // of gateway_id.
            String result = ElePostUtils.heartPost(baseUrl + DATA_URL, gateway.getDeviceCode(), dataInfoVOS);
            System.out.println("result--->" + result);
        }
        System.out.println("----流水传输结束----");
    }

}
