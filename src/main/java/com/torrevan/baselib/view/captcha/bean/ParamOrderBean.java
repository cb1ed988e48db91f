package com.torrevan.baselib.view.captcha.bean;

/**
 * 订单的相关参数
 */
public class ParamOrderBean {
}
