/*
 * Registers one provider service with the router: loadInto adds an entry that maps the service
 * interface's full name to ToolScreenServiceProvider, under path
 * /toolscreen/provider/ToolScreenService in group toolscreen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolScreenServiceProvider;

public class ARouter$$Providers$$toolscreen implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // The key is the interface name, so lookups by service type find this entry, and a later
        // put with the same key replaces it.
        providers.put("com.obraren.tool.router.service.IToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenServiceProvider.class, "/toolscreen/provider/ToolScreenService", "toolscreen", null, -1, Integer.MIN_VALUE));
    }
}
