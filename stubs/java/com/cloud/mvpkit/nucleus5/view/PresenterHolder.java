// Stand-in for the maker's private mvpkit library: keeps a view's presenter across recreation and destroys it with the view.
package com.cloud.mvpkit.nucleus5.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cloud.mvpkit.nucleus5.factory.RequiresPresenter;
import com.cloud.mvpkit.nucleus5.presenter.Presenter;

public class PresenterHolder extends ViewModel {
    private Presenter presenter;

    @SuppressWarnings("unchecked")
    static <P extends Presenter> P get(ViewModelStoreOwner owner, Bundle savedState) {
        RequiresPresenter annotation = owner.getClass().getAnnotation(RequiresPresenter.class);
        if (annotation == null) {
            return null;
        }
        PresenterHolder holder = new ViewModelProvider(owner).get(PresenterHolder.class);
        if (holder.presenter == null) {
            try {
                holder.presenter = annotation.value().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            holder.presenter.create(savedState);
        }
        return (P) holder.presenter;
    }

    @Override
    protected void onCleared() {
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
