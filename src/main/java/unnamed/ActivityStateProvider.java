/*
 * An ARouter provider that App finds by this interface and tells about activities being created
 * and destroyed and about the user leaving and returning.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ActivityStateProvider extends IProvider {
    void onBackToApp(Activity activity);

    void onLeaveApp(Activity activity);

    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}
