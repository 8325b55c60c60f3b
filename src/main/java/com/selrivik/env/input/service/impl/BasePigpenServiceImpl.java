package com.selrivik.env.input.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selrivik.env.input.entity.BasePigpen;
import com.selrivik.env.input.mapper.BasePigpenMapper;
import com.selrivik.env.input.service.IBasePigpenService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 栏 服务实现类
 * </p>
 *
 */
@Service
public class BasePigpenServiceImpl extends ServiceImpl<BasePigpenMapper, BasePigpen> implements IBasePigpenService {

}
