/*
 * An ARouter provider that RouterManager looks up by this interface.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AdCoreService extends IProvider {
    void initialize(Application application, boolean flag);
}
