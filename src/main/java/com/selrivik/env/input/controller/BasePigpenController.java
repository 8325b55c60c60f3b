package com.selrivik.env.input.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 猪舍 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/base-pigpen")
public class BasePigpenController {

}
