package cn.com.talteria.stucard.app.base;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * View contract used by presenters. bindAutoDispose supplies the converter that ends subscriptions
 * with the view's scope.
 */
public interface BaseView
{
    <T> AutoDisposeConverter<T> bindAutoDispose();

    void hideLoading();

    void onError(Throwable th);

    void showLoading();
}
