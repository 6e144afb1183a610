// Stand-in for androidx.hilt:hilt-work (not served here): the wrapper module that the app's
// generated component lists, installing WorkerFactoryModule.
package androidx.hilt.work;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module(includes = WorkerFactoryModule.class)
@InstallIn(SingletonComponent.class)
public final class HiltWrapper_WorkerFactoryModule {
    private HiltWrapper_WorkerFactoryModule() {
    }
}
