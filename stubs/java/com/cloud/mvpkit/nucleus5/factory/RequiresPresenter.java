// Stand-in for the maker's private mvpkit library: names the presenter class a view creates.
package com.cloud.mvpkit.nucleus5.factory;

import com.cloud.mvpkit.nucleus5.presenter.Presenter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequiresPresenter {
    Class<? extends Presenter> value();
}
