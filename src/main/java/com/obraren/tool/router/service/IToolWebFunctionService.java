/*
 * A marker ARouter provider interface, implemented and routed by ToolWebFunctionServiceProvider.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IToolWebFunctionService extends IProvider {
}
