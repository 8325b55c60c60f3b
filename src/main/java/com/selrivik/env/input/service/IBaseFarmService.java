/*
 * Farm service contract: MyBatis-Plus CRUD for farm records, plus three gateway queries that the
 * implementation passes straight to the gateway mapper.
 */
package com.selrivik.env.input.service;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.BaseFarm;
import com.selrivik.env.input.entity.Gateway;
import com.selrivik.env.input.entity.vo.DataInfoVO;
import com.selrivik.env.input.entity.vo.HeartInfoVo;

import java.util.List;

/**
 * <p>
 * 场 服务类
 * </p>
 *
 */
public interface IBaseFarmService extends IService<BaseFarm> {
    List<Gateway> getUploadFarm();

    /**
     * Arguments keep the same order as the matching mapper method.
     */
    List<HeartInfoVo> trackImport(DateTime dateTime, String gateWay);

    List<DataInfoVO> dataImport(DateTime dateTime, String deviceCode);
}
