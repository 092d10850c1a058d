/*
 * ARouter registers this class under its route path, so navigation by IToolScreenService returns
 * it; its init has nothing to set up.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tool.router.service.IToolScreenService;

@Route(path = "/toolscreen/provider/ToolScreenService")
public class ToolScreenServiceProvider implements IToolScreenService {
    @Override
    public void init(Context context) {
    }
}
