/*
 * Sets up the shared request queue, image loader and payment helper once per process. It then
 * holds the logged-in user, the settings and the personal center data for all screens to read and
 * write.
 */
package traffic.china.com.traffic;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import traffic.china.com.traffic.bean.MeEntiy;
import traffic.china.com.traffic.bean.SettingEntity;
import traffic.china.com.traffic.bean.UserEntity;
import traffic.china.com.traffic.utils.VolleyHelper;
import traffic.china.com.traffic.utils.WxPayHelper;

/**
 * 应用入口：初始化网络请求队列和图片加载，保存当前登录用户、设置和个人中心信息
 */
public class TrafficApplication extends Application {

    /**
     * 当前登录的用户，未登录时为 null
     */
    private UserEntity userEntity;
    /**
     * Like the user, setting and meEntiy are null until some screen sets them, and they live only
     * in memory, so they are lost when the process dies.
     */
    private SettingEntity setting;
    private MeEntiy meEntiy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, so every helper is ready when the
        // first screen uses it.
        VolleyHelper.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        WxPayHelper.getInstance().init(this);
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public SettingEntity getSetting() {
        return setting;
    }

    public void setSetting(SettingEntity setting) {
        this.setting = setting;
    }

    public MeEntiy getMeEntiy() {
        return meEntiy;
    }

    public void setMeEntiy(MeEntiy meEntiy) {
        this.meEntiy = meEntiy;
    }
}
