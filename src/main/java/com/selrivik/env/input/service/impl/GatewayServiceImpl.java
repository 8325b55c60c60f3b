package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.Gateway;
import com.selrivik.env.input.mapper.GatewayMapper;
import com.selrivik.env.input.service.IGatewayService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 网关设备 服务实现类
 * </p>
 *
 */
@Service
public class GatewayServiceImpl extends ServiceImpl<GatewayMapper, Gateway> implements IGatewayService {

}
