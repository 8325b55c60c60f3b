package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.HeartInfo;
import com.selrivik.env.input.mapper.HeartInfoMapper;
import com.selrivik.env.input.service.IHeartInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 端口状态表 服务实现类
 * </p>
 *
 */
@Service
public class HeartInfoServiceImpl extends ServiceImpl<HeartInfoMapper, HeartInfo> implements IHeartInfoService {

}
