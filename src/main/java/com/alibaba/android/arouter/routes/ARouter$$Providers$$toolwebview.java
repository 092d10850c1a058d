/*
 * Registers one provider service with the router: loadInto maps the web function service
 * interface's full name to ToolWebFunctionServiceProvider, reachable at
 * /toolwebview/provider/webviewService in group toolwebview.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolWebFunctionServiceProvider;

public class ARouter$$Providers$$toolwebview implements IProviderGroup {
    /**
     * The method only adds to the map it is given, so calling it again overwrites the same key
     * instead of adding a second entry.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The path's first segment must match the group "toolwebview".
        providers.put("com.obraren.tool.router.service.IToolWebFunctionService", RouteMeta.build(RouteType.PROVIDER, ToolWebFunctionServiceProvider.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, Integer.MIN_VALUE));
    }
}
