package app.launch;

import cn.elmetro.zlddb.MyApp;

import kotlin.jvm.functions.Function0;

import strings.Localizer;

// Supplies the application instance and fails if it has not been set yet
public final class AppInstanceProvider implements Function0 {
    @Override
    public final Object invoke() {
        MyApp app;
        if (MyApp.instance != null)
            app = MyApp.instance;
        else
            throw new IllegalStateException(Localizer.decode("", ""));

        return app;
    }
}
