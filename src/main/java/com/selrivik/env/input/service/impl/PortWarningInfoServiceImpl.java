/*
 * Spring bean giving port warning records the generic MyBatis-Plus service behaviour over
 * PortWarningInfoMapper, with nothing added.
 */
package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.PortWarningInfo;
import com.selrivik.env.input.mapper.PortWarningInfoMapper;
import com.selrivik.env.input.service.IPortWarningInfoService;

import org.springframework.stereotype.Service;

/**
 * Registration as a bean lets callers inject it by its interface.
 */
@Service
public class PortWarningInfoServiceImpl extends ServiceImpl<PortWarningInfoMapper, PortWarningInfo> implements IPortWarningInfoService {

}
