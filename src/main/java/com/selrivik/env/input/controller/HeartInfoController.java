package com.selrivik.env.input.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 连接信息 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/heart-info")
public class HeartInfoController {

}
