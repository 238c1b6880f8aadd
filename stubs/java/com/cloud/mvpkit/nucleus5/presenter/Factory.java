// Stand-in for the maker's private mvpkit library: builds a restartable's request when it is started.
package com.cloud.mvpkit.nucleus5.presenter;

public interface Factory<T> {
    T create();
}
