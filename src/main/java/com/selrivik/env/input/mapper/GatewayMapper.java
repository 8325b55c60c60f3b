/*
 * Gateway data access: inherited MyBatis-Plus CRUD plus three custom queries that return gateways
 * and heartbeat or data view rows.
 */
package com.selrivik.env.input.mapper;

import cn.hutool.core.date.DateTime;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selrivik.env.input.entity.Gateway;
import com.selrivik.env.input.entity.vo.DataInfoVO;
import com.selrivik.env.input.entity.vo.HeartInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 网关设备 Mapper 接口
 * </p>
 *
 */
public interface GatewayMapper extends BaseMapper<Gateway> {

    /**
     * 获取需要处理的场
     */
    List<Gateway> getUploadFarm();

    List<HeartInfoVo> trackImport( @Param("dateTime") DateTime dateTime, @Param("gateWay") String gateWay);

    /**
     * Same binding, here by dateTime and deviceCode.
     */
    List<DataInfoVO> dataImport(@Param("dateTime") DateTime dateTime, @Param("deviceCode") String deviceCode);
}
