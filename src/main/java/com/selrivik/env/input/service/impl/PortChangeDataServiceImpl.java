package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.PortChangeData;
import com.selrivik.env.input.mapper.PortChangeDataMapper;
import com.selrivik.env.input.service.IPortChangeDataService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 端口状态表 服务实现类
 * </p>
 *
 */
@Service
public class PortChangeDataServiceImpl extends ServiceImpl<PortChangeDataMapper, PortChangeData> implements IPortChangeDataService {

}
