/*
 * Spring-managed farm service: farm CRUD comes from ServiceImpl over BaseFarmMapper, while the
 * three gateway queries go to a separately injected GatewayMapper and return its results
 * unchanged.
 */
package com.selrivik.env.input.service.impl;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.BaseFarm;
import com.selrivik.env.input.entity.Gateway;
import com.selrivik.env.input.entity.vo.DataInfoVO;
import com.selrivik.env.input.entity.vo.HeartInfoVo;
import com.selrivik.env.input.mapper.BaseFarmMapper;
import com.selrivik.env.input.mapper.GatewayMapper;
import com.selrivik.env.input.service.IBaseFarmService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 场 服务实现类
 * </p>
 *
 */
@Service
public class BaseFarmServiceImpl extends ServiceImpl<BaseFarmMapper, BaseFarm> implements IBaseFarmService {
    /**
     * Injected by field rather than inherited, since ServiceImpl only supplies the farm mapper as
     * baseMapper.
     */
    @Autowired
    private GatewayMapper gatewayMapper;

    @Override
    public List<Gateway> getUploadFarm() {
        return gatewayMapper.getUploadFarm();
    }

    @Override
    public List<HeartInfoVo> trackImport(DateTime dateTime, String gateWay) {
        // No null check or conversion happens here, so an empty list or an exception comes
        // straight from the mapper.
        return gatewayMapper.trackImport(dateTime,gateWay);
    }

    @Override
    public List<DataInfoVO> dataImport(DateTime dateTime, String deviceCode) {

        return gatewayMapper.dataImport(dateTime,deviceCode);
    }


}
